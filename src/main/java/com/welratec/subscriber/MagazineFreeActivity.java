/*
 * Free-magazine screen that hosts the NaviFragment found in the content container and passes every
 * new intent to it. The back button under either id and the system back key both call backToParent
 * and then finish. This onClick does not call super, so clicks on any other view are ignored.
 */
package com.welratec.subscriber;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.welratec.subscriber.app.ActivityNavigator;
import com.welratec.subscriber.fragment.NaviFragment;

/**
 * 免费期刊
 */
public class MagazineFreeActivity extends BaseActivity {

    private ImageView filterView;
    private NaviFragment contentFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.magazinefree_activity);
        initNaviBar(null, null, false);
        contentFragment = (NaviFragment) getSupportFragmentManager().findFragmentById(R.id.content);
    }

    @Override
    protected String getPageName() {
        return "MagazineFreeActivity";
    }

    @Override
    protected int getNaviBarHeight(Context context) {
        // The navigation bar height comes from the activity_navibar_height dimension.
        return context.getResources().getDimensionPixelSize(R.dimen.activity_navibar_height);
    }

    @Override
    public void onClick(View view) {
        // Both back ids first start the parent screen when this one was opened from a push.
        if (view.getId() == R.id.naviback_click || view.getId() == R.id.navi_back_click) {
            ActivityNavigator.backToParent(this);
            finish();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Null when no NaviFragment sits in R.id.content; the new intent is then ignored.
        if (contentFragment != null) {
            contentFragment.handleIntent(intent);
        }
    }

    @Override
    public void onBackPressed() {
        // System back does the same.
        ActivityNavigator.backToParent(this);
        finish();
    }
}
