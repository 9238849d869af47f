/*
 * Adds a presenter and a reusable loading dialog to SimpleActivity. The presenter is created and
 * attached once the content is ready and detached on destroy, while the error, empty and content
 * view callbacks do nothing unless a subclass overrides them.
 */
package com.welratec.subscriber.subscriberup.base;

import com.welratec.subscriber.fragment.LoadingDialogFragment;

/**
 * BaseActivity
 */
public abstract class BaseActivity<T extends BasePresenter> extends SimpleActivity implements BaseView {

    /**
     * presenter
     */
    protected T presenter;

    /**
     * Loading dialog
     */
    protected LoadingDialogFragment loadingDialog;

    @Override
    protected void onContentReady() {
        super.onContentReady();

        // initPresenter must assign presenter here; if it stays null, attach and detach are simply
        // skipped.
        initPresenter();

        if (presenter != null) {
            presenter.attachView(this);
        }
    }

    @Override
    protected void onDestroy() {
        if (presenter != null) {
            presenter.detachView();
        }
        super.onDestroy();
    }

    protected abstract void initPresenter();

    @Override
    public void showError(String message) {

    }

    @Override
    public void showEmpty() {

    }

    @Override
    public void showContent() {

    }

    /**
     * show loading dialog with message
     *
     * @param message message
     * @param cancelable cancelable
     */
    @Override
    public void showLoading(String message, boolean cancelable) {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialogFragment();
        }
        loadingDialog.setMessage(message);
        loadingDialog.setCancelable(cancelable);
        // Showing a fragment that is already added would fail, so a repeat call only updates the
        // message and cancelability.
        if (!loadingDialog.isAdded()) {
            loadingDialog.show(getSupportFragmentManager(), null);
        }
    }

    @Override
    public void hideLoading() {
        if (loadingDialog != null) {
            // Unlike dismiss, this does not throw when the activity state has already been saved.
            loadingDialog.dismissAllowingStateLoss();
        }
    }
}
