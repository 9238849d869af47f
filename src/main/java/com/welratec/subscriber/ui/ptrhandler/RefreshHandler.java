/*
 * Restates the two PtrHandler callbacks: whether a refresh may start, and the start of a refresh.
 */
package com.welratec.subscriber.ui.ptrhandler;

import android.view.View;

import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

public interface RefreshHandler extends PtrHandler {
    boolean checkCanDoRefresh(final PtrFrameLayout frame, final View content, final View header);
    void onRefreshBegin(PtrFrameLayout frame);
}
