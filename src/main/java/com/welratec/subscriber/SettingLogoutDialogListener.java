/*
 * Logs the user out when the logout dialog is confirmed, then opens the main screen.
 */
package com.welratec.subscriber;

import android.content.Intent;
import android.view.View;

import com.welratec.subscriber.view.CustomDialog;

class SettingLogoutDialogListener extends CustomDialog.NoOpDialogListener {
    final SettingActivity activity;

    SettingLogoutDialogListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onOkClick(View v) {
        // The base onOkClick runs first. The other dialog callbacks keep the base class behavior.
        super.onOkClick(v);
        Intent intent = new Intent(activity, MainActivity.class);
        // Logout happens before the main screen starts, so that screen opens with the user signed
        // out.
        activity.app.logout();
        activity.startActivity(intent);
    }
}
