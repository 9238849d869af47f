/*
 * Implements every PtrUIHandler callback with an empty body, so a subclass registered with a
 * PtrFrameLayout overrides only the ones it needs. It is abstract, so it is only used through a
 * subclass.
 */
package com.welratec.subscriber.ui.ptr;

import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrUIHandler;
import in.srain.cube.views.ptr.indicator.PtrIndicator;

/**
 * 下拉刷新界面回调的空实现，子类只覆盖需要的回调。
 */
public abstract class PtrUiHandler implements PtrUIHandler {

    @Override
    public void onUIReset(PtrFrameLayout frame) {
    }

    @Override
    public void onUIRefreshPrepare(PtrFrameLayout frame) {
    }

    @Override
    public void onUIRefreshBegin(PtrFrameLayout frame) {
    }

    @Override
    public void onUIRefreshComplete(PtrFrameLayout frame) {
    }

    @Override
    public void onUIPositionChange(PtrFrameLayout frame, boolean isUnderTouch, byte status, PtrIndicator ptrIndicator) {
    }
}
