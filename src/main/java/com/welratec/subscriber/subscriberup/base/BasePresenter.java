/*
 * Every request a subclass registers with addSubscription is cancelled together in detachView,
 * which also clears view.
 */
package com.welratec.subscriber.subscriberup.base;

import com.welratec.subscriber.app.AppContext;
import com.welratec.subscriber.params.ApiService2;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

/**
 * MVP 中展示者的基类：持有页面（attachView 到 detachView 之间），收集请求订阅并在 detachView 时取消。
 */
public abstract class BasePresenter<V extends BaseView> {

    protected V view;

    /**
     * Read from AppContext each time a presenter is constructed.
     */
    protected ApiService2 apiService = AppContext.getInstance().getApiService();

    private CompositeSubscription subscriptions = new CompositeSubscription();

    public void attachView(V view) {
        this.view = view;
    }

    public void detachView() {
        // Once unsubscribed, a CompositeSubscription unsubscribes anything added later straight
        // away, so requests started after detachView are cancelled as soon as they are added.
        subscriptions.unsubscribe();
        view = null;
    }

    protected void addSubscription(Subscription subscription) {
        subscriptions.add(subscription);
    }

    protected boolean isViewAttached() {
        return view != null;
    }
}
