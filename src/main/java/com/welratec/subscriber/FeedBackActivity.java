/*
 * Screen for sending a text feedback message. A commit click checks that the text is non-empty and
 * at least minLength characters, hides the keyboard, and sends it with userId and a callback
 * through the data manager. It then disables the commit button so the same text is not sent again
 * from it. userId is read only when MainApplication.enabled is true and otherwise stays null.
 */
package com.welratec.subscriber;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.welratec.subscriber.app.MainApplication;
import com.welratec.subscriber.javabean.BaseBean;
import com.welratec.lib.log.Logger;
import com.welratec.subscriber.util.NotificationUtils;

/**
 * 问题反馈
 */
public class FeedBackActivity extends BaseActivity {
    private static final String logTag = "FeedBackActivity";

    Button commitButton;
    private EditText feedbackEdit;// 问题反馈编辑框

    /**
     * Minimum feedback length in characters, compared with content.length().
     */
    private int minLength;
    private String userId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.feedback_main);
        initViews();
        loadUserId();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.navi_back_click:
                finish();
                break;
            case R.id.navi_right_click:
                submitFeedback();
                break;
            default:
                Logger.getInstance().log(logTag, "invalid click");
                break;
        }
    }

    /**
     * 初始化界面
     */
    private void initViews() {
        initNaviBar(getString(R.string.feedback), getString(R.string.commit), true);// 显示标题,提交按钮
        feedbackEdit = (EditText) findViewById(R.id.feedback_edit);
        // The commit button is the navigation bar's right button, so it is found only after
        // initNaviBar has created the bar.
        commitButton = (Button) findViewById(R.id.navi_right_click);
    }

    /**
     * 提交反馈
     */
    private void submitFeedback() {
        // Adding "" turns the Editable into a String that is never null, so validateContent only
        // has to check for empty text.
        final String content = feedbackEdit.getText() + "";
        if (validateContent(content)) {
            hideSoftKeyboard();
            FeedbackCallback handler = new FeedbackCallback(FeedBackActivity.this, BaseBean.class);
            MainApplication.getDataManager().submitFeedback(this, userId, content, handler);
            // The button is disabled only after the request is sent, and failed validation leaves
            // it enabled.
            commitButton.setEnabled(false);
        }
    }

    /**
     * 加载用户id
     */
    private void loadUserId() {
        if (MainApplication.enabled) {
            // When enabled is false, userId stays null and that null is passed to submitFeedback.
            userId = app.getUserIdLocal();
        }
    }

    /**
     * 验证输入的内容
     *
     * @param content:反馈的内容
     */
    private boolean validateContent(String content) {
        boolean result = false;
        if (TextUtils.isEmpty(content)) {
            NotificationUtils.showToast(this, getString(R.string.input_feedback));
        } else if (content.length() < minLength) {
            NotificationUtils.showToast(this, getString(R.string.input_not_enough));
        } else {
            result = true;
        }
        return result;
    }

    @Override
    protected String getPageName() {
        // The page name is the same string used as the log tag.
        return logTag;
    }

}
