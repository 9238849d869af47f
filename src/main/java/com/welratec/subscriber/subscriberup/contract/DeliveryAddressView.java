/*
 * Only holds the Callback that DeliveryAddressPresenter drives; that presenter also casts the
 * Callback to Activity, so implementations must be activities.
 */
package com.welratec.subscriber.subscriberup.contract;

import android.content.Intent;

import com.welratec.subscriber.subscriberup.base.BaseView;
import com.welratec.subscriber.ui.adapter.AddressAdapter;

/**
 * 收货地址列表页与其展示者之间的约定。
 */
public interface DeliveryAddressView {

    /**
     * 页面一侧：展示者通过它取启动参数、刷新列表、返回结果。
     */
    interface Callback extends BaseView {
        Intent getIntentData();

        AddressAdapter getAdapter();

        void refreshComplete();

        void finishWithResult(Intent it);

        void close();
    }
}
