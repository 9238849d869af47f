/*
 * Only holds the Callback that EditAddressPresenter drives. The presenter fills the fields from an
 * edited address and reads them back when saving. After a save it closes the page with
 * finishWithResult then close; after a delete it uses popBackOrFinish then close. It casts the
 * Callback to Activity, so implementers must be activities.
 */
package com.welratec.subscriber.subscriberup.contract;

import android.content.Intent;

import com.welratec.subscriber.subscriberup.base.BaseView;

/**
 * 新增、编辑收货地址页与其展示者之间的约定。
 */
public interface EditAddressView {

    /**
     * 页面一侧：表单各栏的读写、标题栏、删除按钮和返回。
     */
    interface Callback extends BaseView {
        Intent getIntentData();

        void setReceiver(CharSequence text);

        void setZipcode(CharSequence zipcode);

        void setMobile(CharSequence mobile);

        void setLocation(CharSequence location);

        void setDetailAddress(CharSequence detail);

        void setDeleteVisibility(int visibility);

        void setTitleBar(String title, String rightTxt, boolean isPic);

        void popBackOrFinish();

        void close();

        String getReceiver();

        String getMobile();

        String getZipcode();

        String getDetailAddress();

        String getLocation();

        void finishWithResult(Intent it);
    }
}
