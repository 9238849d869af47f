/*
 * Guides the user from a password warning either to binding a phone or to changing the login
 * password, through one shared helper created on first use. showBindPhoneDialog stores the context
 * in both listeners. It opens the first two-button dialog only when the saved password fails
 * AmountFormatter.isValidPassword. That dialog's OK button checks the stored user's mobile: when
 * it is empty, a second dialog opens whose OK starts BindCellPhoneActivity; otherwise
 * ModifyLoginPsdActivity starts. Both listeners use the context from the most recent
 * showBindPhoneDialog call.
 */
package com.welratec.subscriber.ui.util;

import android.app.Activity;
import android.content.Intent;
import android.content.Context;
import android.view.View;

import com.welratec.lib.common.StringUtils;
import com.welratec.subscriber.util.AmountFormatter;
import com.welratec.subscriber.R;
import com.welratec.subscriber.app.AppContext;
import com.welratec.subscriber.app.AppPreferences;
import com.welratec.subscriber.entity.UserInfo;
import com.welratec.subscriber.BindCellPhoneActivity;
import com.welratec.subscriber.ModifyLoginPsdActivity;
import com.welratec.subscriber.ui.widget.CustomDialog;

/**
 * 用户手机号操作助手
 */
public class BindPhoneHelper {
    /**
     * 绑定手机号Listener
     */
    private BindPhoneListener bindListener;

    /**
     * 检查绑定Listener
     */
    private BindCheckListener checkListener;

    private UserInfo userInfo;

    private static BindPhoneHelper instance;

    /**
     * The first call builds the helper and later calls return the same one, so all callers share
     * its two listeners and their context.
     */
    public static BindPhoneHelper getInstance() {
        if (instance == null) {
            instance = new BindPhoneHelper();
        }
        return instance;
    }

    private BindPhoneHelper() {
        checkListener = new BindCheckListener();
        bindListener = new BindPhoneListener();
        // Read once at construction; the mobile check in BindCheckListener reads the stored user
        // info again on each click.
        userInfo = AppContext.getInstance().getStoredUserInfo();
    }


    public void showBindPhoneDialog(Context context) {
        // Both listeners need this context before any dialog opens, because their OK handlers show
        // the next dialog or start an activity with it.
        this.checkListener.context = context;
        this.bindListener.context = context;
        // 修改密码提示框
        if (!AmountFormatter.isValidPassword(AppPreferences.getInstance(
                context).getPassword())) {
            DialogUtils.showTwoButtonDialog(context,
                    context.getString(R.string.dlg_bind_phone_title),
                    context.getString(R.string.pwd_content),
                    context.getString(R.string.pwd_alter),
                    context.getString(R.string.cancel), checkListener);
        }
    }

    class BindPhoneListener implements CustomDialog.DialogClickListener {
        public Context context;

        @Override
        public void onCloseClick(View v) {
        }

        @Override
        public void onOkClick(View v) {
            context.startActivity(new Intent(context, BindCellPhoneActivity.class));
        }

        @Override
        public void onCancelClick(View v) {
        }

    }

    class BindCheckListener implements CustomDialog.DialogClickListener {
        public Context context;

        @Override
        public void onCloseClick(View v) {
        }

        @Override
        public void onOkClick(View v) {
            // An empty mobile leads to the binding dialog; any other value goes straight to the
            // password screen.
            if ((StringUtils.isEmpty(AppContext.getInstance()
                    .getStoredUserInfo().getMobile()))) {
                DialogUtils.showTwoButtonDialog(context,
                        context.getString(R.string.dlg_bind_phone_title),
                        context.getString(R.string.dlg_bind_phone_content),
                        context.getString(R.string.confirm),
                        context.getString(R.string.cancel), bindListener);
            } else {
                // 跳转修改登录密码
                context.startActivity(new Intent(context, ModifyLoginPsdActivity.class));
            }
        }

        @Override
        public void onCancelClick(View v) {
        }

    }

}
