/*
 * Base activity that sets up a translucent, black-tinted status bar, inflates the subclass layout,
 * binds views, registers with MainApplication and then calls the onContentReady and initData
 * hooks. It also offers title-bar helpers for the title, a right button and a right image, opens
 * other activities, reports page start and end to two analytics trackers on resume and pause, and
 * routes load states to an optional LoadStateView. Subclasses supply getLayoutId and initData and,
 * for the right button, their own onClick.
 */
package com.welratec.subscriber.subscriberup.base;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.welratec.subscriber.app.MainApplication;
import com.welratec.lib.common.StringUtils;
import com.welratec.subscriber.R;
import com.welratec.subscriber.ui.util.StatusBarTint;
import com.welratec.subscriber.ui.widget.LoadStateView;
import com.welratec.subscriber.ui.widget.RefreshResult;
import com.tendcloud.tenddata.TCAgent;

/**
 * Simple Activity
 */
@NBSInstrumented
public abstract class SimpleActivity extends AppCompatActivity implements View.OnClickListener {

    protected Activity activity;

    //右上角按钮
    protected Button rightButton;

    //加载状态
    private LoadStateView loadStateView;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Window flags are set before super.onCreate and before the layout is inflated, so they
        // are in place before any content is set.
        setupWindow();
        super.onCreate(savedInstanceState);
        // The order matters. The layout is inflated before ButterKnife binds views, and the
        // activity is registered in MainApplication. onContentReady, where BaseActivity attaches its
        // presenter, runs before initData.
        setContentView(getLayoutId());
        ButterKnife.bind(this);
        activity = this;
        MainApplication.getInstance().addActivity(this);
        onContentReady();
        initData();
    }

    private void setupWindow() {
        // The translucent status flag needs API 19; on older versions only the tint step below
        // runs.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            WindowManager.LayoutParams winParams = getWindow().getAttributes();
            winParams.flags |= WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
        }
        StatusBarTint tint = new StatusBarTint(this);
        tint.setStatusBarTintEnabled(true);
        tint.setTintColor(Color.BLACK);
    }

    /**
     * 回退栈中不超过一页时关闭当前页面
     */
    private void popBackOrFinish() {
        if (getSupportFragmentManager().getBackStackEntryCount() <= 1) {
            finish();
        }
    }

    /**
     * Empty by default; an override, such as the one in BaseActivity, calls super first so that
     * inherited setup still runs.
     */
    protected void onContentReady() {

    }

    /**
     * 获得布局resource ID
     *
     * @return layout resource ID
     */
    @LayoutRes
    protected abstract int getLayoutId();

    /**
     * 初始化数据
     */
    protected abstract void initData();

    @Override
    protected void onDestroy() {
        // The MainApplication removal pairs with the add in onCreate. Skipping it would leave a
        // destroyed activity on the stack.
        super.onDestroy();
        ButterKnife.unbind(this);
        MainApplication.getInstance().removeActivity(this);
    }

    //启动Activity
    public void openActivity(Class<?> cls) {
        // Both shorter overloads delegate to the three-argument form, passing no finish and no
        // extras.
        openActivity(cls, false, null);
    }

    //启动Activity
    public void openActivity(Class<?> cls, boolean isFinish) {
        openActivity(cls, isFinish, null);
    }

    //启动Activity(包含参数传递)
    public void openActivity(Class<?> cls, boolean isFinish, Bundle extras) {
        Intent intent = new Intent(this, cls);
        if (extras != null) {
            intent.putExtras(extras);
        }
        startActivity(intent);
        // finish runs after startActivity, so the new screen is launched from this one before it
        // closes; with isFinish false this activity stays in the task stack.
        if (isFinish) {
            finish();
        }
    }

    /**
     * 内存不足时清理系统可清理的资源
     * Glide clear
     */
    @Override
    public void onLowMemory() {
        // Glide's memory cache is cleared before the framework handles the low-memory callback.
        Glide.get(this).clearMemory();
        super.onLowMemory();
    }

    /**
     * 设置右上角按钮
     *
     * @param navititle   顶部文字
     * @param btntext     按钮文字
     * @param isBtnRender 是否点击按钮可见
     */
    public void setTitleAndRightButton(String navititle, String btntext, boolean isBtnRender) {
        setNaviTitle(navititle);
        // The layout must contain navi_right_click, since the button is used directly after the
        // lookup.
        rightButton = (Button) findViewById(R.id.navi_right_click);
        if (!TextUtils.isEmpty(btntext)) {
            rightButton.setText(btntext);
            // Clicks go to this activity's onClick, which here handles only the back ids, so a
            // subclass must override onClick to react to the right button.
            rightButton.setOnClickListener(this);
        }
        // A false flag leaves the current visibility as it is; it never hides the button.
        if (isBtnRender) {
            rightButton.setVisibility(View.VISIBLE);
        }
        final ImageView rightImage = (ImageView) findViewById(R.id.navi_right_img);
        if (rightImage != null) {
            rightImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Each click is wrapped in the NBSEventTraceEngine enter and exit calls so the
                    // instrumentation can trace it.
                    NBSEventTraceEngine.onClickEventEnter(v, this);
                    onRightImageClick(rightImage);
                    NBSEventTraceEngine.onClickEventExit();
                }
            });
        }
    }

    /**
     * 设置右上角按钮
     *
     * @param navititle 顶部文字
     * @param resid     按钮
     * @param isBtnFlag 是否点击按钮可见
     */
    public void setTitleAndRightImage(String navititle, int resid, boolean isBtnFlag) {
        setNaviTitle(navititle);
        final ImageView rightImage = (ImageView) findViewById(R.id.navi_right_img);
        // isBtnFlag only shows the image; a false value keeps whatever visibility the layout gave
        // it.
        if (isBtnFlag && rightImage != null) {
            rightImage.setVisibility(View.VISIBLE);
        }
        // A resid of 0 keeps the image's existing background.
        if (resid != 0 && rightImage != null) {
            rightImage.setBackgroundResource(resid);
        }
        if (rightImage != null) {
            rightImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    NBSEventTraceEngine.onClickEventEnter(v, this);
                    onRightImageClick(rightImage);
                    NBSEventTraceEngine.onClickEventExit();
                }
            });
        }
    }

    void setNaviTitle(String navititle) {
        TextView naviTitleView = (TextView) findViewById(R.id.navi_title);
        // An empty title keeps the view's current text; navi_title must exist in the layout, since
        // it is not null-checked.
        if (!StringUtils.isEmpty(navititle)) {
            naviTitleView.setText(navititle);
        }
    }

    protected void onRightImageClick(ImageView imageView) {

    }

    @Override
    public void onClick(View view) {
        NBSEventTraceEngine.onClickEventEnter(view, this);
        // Both back button ids close the activity, so layouts may use either one.
        if (view.getId() == R.id.naviback_click || view.getId() == R.id.navi_back_click) {
            finish();
        }
        NBSEventTraceEngine.onClickEventExit();
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Resume records onPageStart then onResume, and pause records onPause then onPageEnd, so
        // on both trackers each page visit is bracketed by a matching start and end.
        com.welratec.lib.tracker.TrackerManager.getInstance().track(this, getClass().getSimpleName(), "onPageStart");
        com.welratec.lib.tracker.TrackerManager.getInstance().track(this, getClass().getSimpleName(), "onResume");
        TCAgent.onPageStart(this, getClass().getSimpleName());
    }

    @Override
    protected void onPause() {
        super.onPause();
        com.welratec.lib.tracker.TrackerManager.getInstance().track(this, getClass().getSimpleName(), "onPause");
        com.welratec.lib.tracker.TrackerManager.getInstance().track(this, getClass().getSimpleName(), "onPageEnd");
        TCAgent.onPageEnd(this, getClass().getSimpleName());
    }

    /**
     * 设置内容视图
     * @param view                内容视图
     * @param hideContentWhenLoad 加载时是否隐藏内容视图
     */
    public void setLoadStateContent(View view, boolean hideContentWhenLoad) {
        // Call this before showLoadState or setReloadListener, because until the view is found
        // those calls do nothing. If the layout lacks loadStateView, all three methods stay
        // no-ops.
        loadStateView = (LoadStateView) findViewById(R.id.loadStateView);
        if (loadStateView != null) {
            loadStateView.setContentView(view);
            loadStateView.setHideContentViewWhenLoading(hideContentWhenLoad);
        }
    }

    /**
     * 根据状态切换到对应页面
     * @param state 加载状态
     */
    public void showLoadState(RefreshResult state) {
        if (loadStateView != null) {
            loadStateView.setLoadState(state);
        }
    }

    public void setReloadListener(LoadStateView.ReloadListener reloadListener){
        if (loadStateView !=null){
            loadStateView.setReloadListener(reloadListener);
        }
    }
}
