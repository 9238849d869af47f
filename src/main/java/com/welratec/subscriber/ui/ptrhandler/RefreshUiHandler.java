/*
 * Callbacks for each pull-to-refresh UI stage and for header movement; HandlerChain implements it
 * to forward each call to many listeners.
 */
package com.welratec.subscriber.ui.ptrhandler;

import in.srain.cube.views.ptr.PtrFrameLayout;

public interface RefreshUiHandler {

    void onUiReset(PtrFrameLayout frame);

    void onUiRefreshPrepare(PtrFrameLayout frame);

    void onUiRefreshBegin(PtrFrameLayout frame);

    void onUiRefreshComplete(PtrFrameLayout frame);

    void onUiPositionChange(PtrFrameLayout frame, boolean isUnderTouch, byte status, in.srain.cube.views.ptr.indicator.PtrIndicator ptrIndicator);

}
