/*
 * State calls every MVP page answers; BaseFragment gives the first three empty bodies and backs
 * loading with a dialog.
 */
package com.welratec.subscriber.subscriberup.base;

/**
 * MVP 中页面的公共接口：加载框和内容、空、出错三种状态。
 */
public interface BaseView {

    void showError(String message);

    void showEmpty();

    void showContent();

    void showLoading(String message, boolean cancelable);

    void hideLoading();
}
