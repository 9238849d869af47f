/*
 * Lets the user write a message and share a paper to the platform chosen by the type extra,
 * showing the paper's title and picture from the intent. The share button passes the text, the
 * title, the picture URL and the app's share URL to ShareUtil. onShareResult closes the screen
 * only after a successful share. A new intent either closes the screen or reloads everything from
 * the new extras.
 */
package com.welratec.subscriber;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.welratec.subscriber.share.ShareUtil;
import com.welratec.subscriber.util.ImageOptions;
import com.welratec.subscriber.util.NotificationUtils;

public class ShareActivity extends BaseActivity implements ShareUtil.ShareCallback {
    private static final String TAG = "ShareActivity";
    private int shareType;
    private EditText contentEdit;
    private String shareTitle;
    private String shareImageUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.share_activity);
        initViews();
    }

    private void readIntent() {
        Intent intent = getIntent();
        // Type 0 is used when the extra is missing; the type also selects the platform name shown
        // in the title bar.
        shareType = intent.getIntExtra("type", 0);
        shareTitle = intent.getStringExtra("title");
        shareImageUrl = intent.getStringExtra("picUrl");

    }

    @Override
    protected String getPageName() {
        return TAG;
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
        case R.id.share_button:
            // Prefixing an empty string turns the editor text into a String. Empty text shows a
            // toast and nothing is shared.
            String content = "" + contentEdit.getText();
            if (TextUtils.isEmpty(content)) {
                NotificationUtils.showShortToast(this, getString(R.string.toast_share));
                break;
            }
            ShareUtil.getInstance().share(this, shareType, shareTitle,
                    getString(R.string.share_url), shareImageUrl, content);
        }
    }

    @Override
    public void onShareResult(boolean success) {
        if (success) {
            finish();
        }
    }

    private void initViews() {
        readIntent();
        initNaviBar(ShareUtil.getPlatformName(shareType), null, false);

        contentEdit = (EditText) findViewById(R.id.content_et);
        // Places the cursor after any preset text.
        contentEdit.setSelection(contentEdit.getText().length());
        ((TextView) findViewById(R.id.paper_tv)).setText(shareTitle);
        ImageView iconView = ((ImageView) findViewById(R.id.image_pic));
        ImageLoader.getInstance()
                .displayImage(shareImageUrl, iconView,
                        ImageOptions.createDefaultOptions());

    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        final boolean finish = intent.getBooleanExtra("finish", false);
        if (finish) {
            finish();
        } else {
            // setIntent must come before initViews so that readIntent sees the new extras instead
            // of the ones the screen started with.
            setIntent(intent);
            initViews();
        }
    }
}
