/*
 * Asks the user to confirm clearing the cache, using a two-button dialog with no title.
 */
package com.welratec.subscriber;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTrace;
import com.welratec.subscriber.util.NotificationUtils;

class SettingClearCacheClickListener implements View.OnClickListener {
    final SettingActivity activity;

    SettingClearCacheClickListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        NBSEventTrace.onClickEvent(v);
        NotificationUtils.showTwoButtonDialog(activity,
                null, "是否清空缓存?", "确定", "取消",
                new ClearCacheConfirmListener(this));
    }
}
