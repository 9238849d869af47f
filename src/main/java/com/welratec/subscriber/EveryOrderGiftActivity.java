/*
 * Screen that hosts a NaviFragment from its layout and passes each new intent on to it. Both the
 * navigation-bar back button and the system back key go to the parent screen through
 * ActivityNavigator and then finish this activity.
 */
package com.welratec.subscriber;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.welratec.subscriber.app.ActivityNavigator;
import com.welratec.subscriber.fragment.NaviFragment;
import com.welratec.subscriber.util.DeviceUtil;

/**
 * 每期赠品
 */
public class EveryOrderGiftActivity extends BaseActivity {

    private NaviFragment fragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.everyordergift_activity);
        initNaviBar(null, null, false);
        // The fragment is looked up after setContentView and may be null, which is why onNewIntent
        // checks it.
        fragment = (NaviFragment) getSupportFragmentManager().findFragmentById(R.id.content);
    }

    /**
     * 设置标题图片的位置
     */
    @SuppressWarnings("unused")
    private void initTitleImage() {
        ImageView ivImage = (ImageView) findViewById(R.id.title_Img);
        // The left margin is a fixed fraction of the screen width. On a 1080 px wide screen it is
        // 0.30208334 × 1080 = 326.25, and the cast truncates that to 326 px.
        int width = (int) (0.30208334F * DeviceUtil.getScreenWidth(EveryOrderGiftActivity.this));
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        params.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        params.leftMargin = width;
        ivImage.setLayoutParams(params);
    }

    @Override
    protected String getPageName() {
        return "EveryOrderGiftActivity";
    }

    @Override
    protected int getNaviBarHeight(Context cxt) {
        // The navigation bar height comes from the act_navibar_height dimension resource.
        return cxt.getResources().getDimensionPixelSize(R.dimen.act_navibar_height);
    }

    @Override
    public void onClick(View v) {
        final int id = v.getId();
        // Both ids count as back, and because super.onClick is not called, any other click does
        // nothing here.
        if (id == R.id.naviback_click || id == R.id.navi_back_click) {
            ActivityNavigator.backToParent(this);
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        ActivityNavigator.backToParent(this);
        finish();
    }

    /**
     * 把新的Intent交给内容Fragment处理
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (fragment != null) {
            // Passing the intent on lets the fragment react to a new launch without a new activity
            // being created.
            fragment.handleIntent(intent);
        }
    }
}
