/*
 * Gives ui fragments shared request plumbing. onAttach reads the application's three ApiService2
 * instances, subclasses register request subscriptions through addSubscription, and onDestroy
 * unsubscribes them all at once. It also keeps one reusable loading dialog and an optional
 * LoadStateView.
 */
package com.welratec.subscriber.ui.fragment;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.view.View;

import com.welratec.lib.common.ToastUtils;
import com.welratec.subscriber.R;
import com.welratec.subscriber.app.AppContext;
import com.welratec.subscriber.fragment.LoadingDialogFragment;
import com.welratec.subscriber.params.ApiService2;
import com.welratec.subscriber.ui.widget.LoadStateView;
import com.welratec.subscriber.ui.widget.RefreshResult;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

/**
 * ui 页面碎片的基类：取应用的三个接口服务，收集请求订阅（销毁时取消），管理加载框和加载状态视图。
 */
public class BaseFragment extends Fragment {
    /**
     * Set in onAttach, so the app and the services are null before the fragment is attached.
     */
    protected AppContext app;

    protected ApiService2 apiService;
    protected ApiService2 apiServiceSecondary;
    protected ApiService2 apiServiceTertiary;

    /**
     * After onDestroy unsubscribes it, CompositeSubscription unsubscribes at once anything added
     * later.
     */
    private CompositeSubscription compositeSubscription = new CompositeSubscription();
    private LoadingDialogFragment loadingDialog;
    private LoadStateView loadStateView;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        app = (AppContext) context.getApplicationContext();
        apiService = app.getApiService();
        apiServiceSecondary = app.getApiServiceSecondary();
        apiServiceTertiary = app.getApiServiceTertiary();
    }

    protected void addSubscription(Subscription s) {
        compositeSubscription.add(s);
    }

    /**
     * The same dialog instance is reused. The isAdded check stops a second call from adding it
     * twice; such a call only updates its message and cancelability.
     */
    public void showLoading(String msg, boolean cancelable) {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialogFragment();
        }
        loadingDialog.setMessage(msg);
        loadingDialog.setCancelable(cancelable);
        if (!loadingDialog.isAdded()) {
            loadingDialog.show(getChildFragmentManager(), null);
        }
    }

    public void hideLoading() {
        if (loadingDialog != null) {
            // Allowing state loss lets the dialog be dismissed after the host has saved its state,
            // for example when a response arrives in the background.
            loadingDialog.dismissAllowingStateLoss();
        }
    }

    /**
     * Finds the loadStateView in root and lets it show the loading, empty and error states over content.
     */
    protected void initLoadStateView(View root, View content, boolean hideContentWhenLoading) {
        loadStateView = (LoadStateView) root.findViewById(R.id.loadStateView);
        // Layouts without a loadStateView leave the field null, and setLoadState and
        // setReloadListener then do nothing.
        if (loadStateView != null) {
            loadStateView.setContentView(content);
            loadStateView.setHideContentViewWhenLoading(hideContentWhenLoading);
        }
    }

    protected void setLoadState(RefreshResult state) {
        if (loadStateView != null) {
            loadStateView.setLoadState(state);
        }
    }

    protected void setReloadListener(LoadStateView.ReloadListener reloadListener) {
        if (loadStateView != null) {
            loadStateView.setReloadListener(reloadListener);
        }
    }

    /**
     * Hides the loading dialog and shows the no_net string with a duration of 2000. The activity
     * check skips the toast once the fragment is detached.
     */
    protected void onRequestError() {
        hideLoading();
        if (getActivity() != null) {
            ToastUtils.show(getActivity(), R.string.no_net, 2000);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels every request still registered, so their callbacks do not run against the
        // destroyed fragment.
        compositeSubscription.unsubscribe();
    }
}
