/*
 * A click handler bound to one SearchActivity; it only calls that activity's hideSoftKeyboard and
 * then finish, in that order.
 */
package com.welratec.subscriber;

import android.view.View;

/**
 * 搜索页"取消"：收起键盘并关闭搜索页
 */
class SearchCancelClickListener implements View.OnClickListener {
    final SearchActivity activity;

    SearchCancelClickListener(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.hideSoftKeyboard();
        activity.finish();
    }
}
