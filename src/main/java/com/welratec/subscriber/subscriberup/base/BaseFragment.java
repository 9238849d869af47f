/*
 * Base for MVP fragments: a subclass supplies a layout id, a step that creates the presenter and a
 * step that starts loading. onCreateView inflates and binds the layout. onViewCreated then runs
 * initPresenter, attaches the presenter and calls initData. onDestroyView detaches the presenter,
 * cancelling its requests, before the views are unbound. One loading dialog is reused across
 * calls.
 */
package com.welratec.subscriber.subscriberup.base;

import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.welratec.subscriber.fragment.LoadingDialogFragment;

/**
 * MVP 碎片的基类：加载布局并绑定视图，创建展示者并在视图存续期间挂上它。
 */
public abstract class BaseFragment<T extends BasePresenter> extends Fragment implements BaseView {

    protected T presenter;

    private LoadingDialogFragment loadingDialog;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // If initPresenter leaves presenter null, attach and detach are skipped and initData still
        // runs.
        initPresenter();
        if (presenter != null) {
            presenter.attachView(this);
        }
        initData();
    }

    @Override
    public void onDestroyView() {
        if (presenter != null) {
            presenter.detachView();
        }
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    protected abstract void initPresenter();

    @LayoutRes
    protected abstract int getLayoutId();

    protected abstract void initData();

    @Override
    public void showError(String message) {
    }

    @Override
    public void showEmpty() {
    }

    @Override
    public void showContent() {
    }

    @Override
    public void showLoading(String message, boolean cancelable) {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialogFragment();
        }
        loadingDialog.setMessage(message);
        loadingDialog.setCancelable(cancelable);
        // A repeated showLoading while the dialog is up only updates its message and cancel flag
        // instead of showing it twice.
        if (!loadingDialog.isAdded()) {
            loadingDialog.show(getChildFragmentManager(), null);
        }
    }

    @Override
    public void hideLoading() {
        if (loadingDialog != null) {
            // Allowing state loss avoids the exception a normal dismiss throws once the fragment's
            // state has been saved, such as when a request ends while the app is in the
            // background.
            loadingDialog.dismissAllowingStateLoss();
        }
    }
}
