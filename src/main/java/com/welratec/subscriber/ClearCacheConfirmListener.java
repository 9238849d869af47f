/*
 * Runs the settings screen's cache-clearing task once the user confirms the dialog opened by
 * SettingClearCacheClickListener. The two other dialog callbacks do nothing.
 */
package com.welratec.subscriber;

import android.os.AsyncTask;
import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSAsyncTaskInstrumentation;
import com.welratec.subscriber.view.CustomDialog;

class ClearCacheConfirmListener implements CustomDialog.DialogListener {
    /**
     * Gives access to the settings activity, which is needed to build the inner ClearCacheTask.
     */
    final SettingClearCacheClickListener clearCacheListener;

    ClearCacheConfirmListener(SettingClearCacheClickListener clearCacheListener) {
        this.clearCacheListener = clearCacheListener;
    }

    @Override
    public void onOkClick(View v) {
        // ClearCacheTask is an inner class of SettingActivity, so it is created on the activity
        // instance held by the click listener.
        SettingActivity.ClearCacheTask task = clearCacheListener.activity.new ClearCacheTask();
        Void[] params = new Void[0];
        // An AsyncTask is started through the NBS instrumentation helper; any other type is run by
        // calling its own execute directly. Both get an empty parameter array.
        if (!(task instanceof AsyncTask)) {
            task.execute(params);
        } else {
            NBSAsyncTaskInstrumentation.execute((AsyncTask) task, params);
        }
    }

    @Override
    public void onCancelClick(View v) {

    }

    @Override
    public void onLoadingCloseClick(View v) {

    }
}
