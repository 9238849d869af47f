/*
 * Base screen for the app's activities. onCreate hides the title bar, makes the status bar
 * translucent on KitKat and later, registers the activity with MainApplication and initialises the
 * data manager from the "isTest" extra; onDestroy unregisters it. onResume and onPause send page
 * events to TrackerManager under getPageName(). While updateChecked is false, onResume may also
 * offer an update dialog from the cached ApkVersion. Helpers for the navigation bar and the
 * load-state view look views up by id, so they need setContentView to have run first.
 */
package com.welratec.subscriber;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.welratec.subscriber.app.AppPreferences;
import com.welratec.subscriber.app.MainApplication;
import com.welratec.lib.common.ScreenHelper;
import com.welratec.subscriber.fragment.LoadingDialogFragment;
import com.welratec.subscriber.javabean.ApkVersion;
import com.welratec.lib.log.Logger;
import com.welratec.subscriber.tracker.TrackerManager;
import com.welratec.subscriber.util.PackageHelper;
import com.welratec.subscriber.util.AppUtils;
import com.welratec.subscriber.util.NotificationUtils;
import com.welratec.subscriber.view.LoadStateView;
import com.welratec.subscriber.ui.widget.RefreshResult;

/**
 * 提供一些公用的Activity功能
 *
 */
public abstract class BaseActivity extends FragmentActivity implements
        View.OnClickListener {
    /**
     * Intent extra: how long (ms) the started screen waits before it finishes.
     */
    public static final String EXTRA_FINISH_ACTIVITY_DELAY = "finishActivityDelay";
    /**
     * @Fields app Context
     */
    public MainApplication app;
    /**
     * @Fields progressDialog 正在获取数据
     */
    protected Dialog progressDialog;
    /**
     * Created on first use by showLoading or showLoadingWithCancel and kept afterwards;
     * hideLoading dismisses it but does not clear the field, so later calls reuse the same
     * instance.
     */
    protected LoadingDialogFragment loadingFragment;
    /**
     * 加载、网络异常、空数据错误页面
     */
    protected LoadStateView loadStateView;
    /**
     * 版本更新是否已经检查过
     */
    protected boolean updateChecked;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Subclasses call super.onCreate before their own setContentView, so this request comes
        // before any content is set, as Android requires for window features.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = getWindow();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            window.setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS,
                    WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }

        app = (MainApplication) getApplication();
        // Paired with removeActivity in onDestroy, so the application's activity list holds only
        // screens that have not been destroyed.
        app.addActivity(this);
        boolean isTest = getIntent().getBooleanExtra("isTest", false);
        // Runs on every activity creation. A missing "isTest" extra reads as false.
        MainApplication.initDataManager(isTest);

    }

    @Override
    public void onClick(View v) {
        // Subclasses that override onClick call super first, so both back ids still finish the
        // screen there.
        if (v.getId() == R.id.naviback_click || v.getId() == R.id.navi_back_click) {
            finish();
        }
    }

    /**
     * Message and cancelability are updated on every call. show is skipped when the fragment is
     * already added, so a second call does not stack another dialog.
     */
    public void showLoading(String msg, boolean cancelable) {
        if (loadingFragment == null) {
            loadingFragment = new LoadingDialogFragment();
        }
        loadingFragment.setMessage(msg);
        loadingFragment.setCancelable(cancelable);
        if (!loadingFragment.isAdded()) {
            loadingFragment.show(getSupportFragmentManager(), null);
        }

    }

    public void showLoadingWithCancel(String msg, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        if (loadingFragment == null) {
            loadingFragment = new LoadingDialogFragment();
        }
        loadingFragment.setMessage(msg);
        loadingFragment.setCancelable(cancelable);
        if (!loadingFragment.isAdded()) {
            loadingFragment.show(getSupportFragmentManager(), null);
            // Runs the show transaction now so that getDialog() below can return the new dialog
            // and the cancel listener is attached to it.
            getSupportFragmentManager().executePendingTransactions();
        }
        // When the dialog was already showing, its cancel listener is replaced with the new one.
        if (loadingFragment.getDialog() != null) {
            loadingFragment.getDialog().setOnCancelListener(cancelListener);
        }
    }

    public void hideLoading() {
        if (loadingFragment != null) {
            // Unlike plain dismiss, dismissAllowingStateLoss does not throw when the activity has
            // already saved its state.
            loadingFragment.dismissAllowingStateLoss();
        }
    }

    /**
     * The first call creates and shows the dialog through NotificationUtils. Later calls show the same
     * instance again.
     */
    public void showProgressDialog() {
        if (progressDialog == null) {
            progressDialog=NotificationUtils.showLoadingDialog(this, null);
        } else {
            progressDialog.show();
        }
    }

    public void dismissProgressDialog() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    /**
     * Sent as the page name with each tracker event in onResume and onPause.
     */
    protected abstract String getPageName();

    protected int getNaviBarHeight(Context context) {
        return context.getResources().getDimensionPixelSize(R.dimen.navibar_height);
    }

    /**
     * 设置导航栏，主要是标题
     *
     * @param title 标题名
     */
    public void initNaviBar(String title, String btnText, boolean visible) {
        // Starts from the navibar_height dimension and adjusts the container against the status
        // bar, which onCreate made translucent.
        ScreenHelper.adjustHeightWithStatusBar(this, findViewById(R.id.navi_container), getNaviBarHeight(this));
        TextView titleTv = (TextView) findViewById(R.id.navi_title);
        // An empty title or button text keeps whatever text the layout already has.
        if (!TextUtils.isEmpty(title)) {
            titleTv.setText(title);
        }

        Button rightBtn = (Button) findViewById(R.id.navi_right_click);
        if (!TextUtils.isEmpty(btnText)) {
            rightBtn.setText(btnText);
            // The right button only gets this activity as click listener when it has text; onClick
            // here handles only back ids, so subclasses handle navi_right_click.
            rightBtn.setOnClickListener(this);
        }
        // visible only ever shows the button; false leaves the layout's own visibility.
        if (visible) {
            rightBtn.setVisibility(View.VISIBLE);
        }

        ImageView rightImgView = (ImageView) findViewById(R.id.navi_right_img);

        if (rightImgView != null) {
            // Attached only when the layout contains the right image view; setNaviRightImage makes
            // it visible.
            rightImgView.setOnClickListener(new NaviRightImageListener(this,rightImgView));
        }
    }

    public void setNaviRightImage(int src) {
        ImageView rightImgView = (ImageView) findViewById(R.id.navi_right_img);
        rightImgView.setImageResource(src);
        rightImgView.setVisibility(View.VISIBLE);

    }

    /**
     * Does nothing here; subclasses override it.
     */
    protected void onNaviRightImageClick(ImageView view) {

    }



    /**
     * colorResId is a resource id, resolved here to a color value.
     */
    public void setNaviTitleColor(int colorResId) {
        TextView titleTv = (TextView) findViewById(R.id.navi_title);
        if (titleTv != null) {
            titleTv.setTextColor(getResources().getColor(colorResId));
        }
    }

    /**
     * resId is passed to setBackgroundResource, so a color or a drawable id works.
     */
    public void setNaviBackground(int resId) {
        View naviContainer = findViewById(R.id.navi_container);
        if (naviContainer != null) {
            naviContainer.setBackgroundResource(resId);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        TrackerManager.getInstance().track(this, getPageName(), "onPause");
        TrackerManager.getInstance().track(this, getPageName(), "onPageEnd");
    }

    @Override
    protected void onResume() {
        super.onResume();
        TrackerManager.getInstance().track(this, getPageName(), "onResume");
        TrackerManager.getInstance().track(this, getPageName(), "onPageStart");
        // The update dialog is shown when a cached ApkVersion exists and either debugMode is on or
        // forceUpdate is "1". showUpdateDialog then checks the installed version itself.
        if (!updateChecked) {
            //未检测过版本更新时,显示更新对话框
            ApkVersion apkVersion = AppPreferences.getInstance(getApplicationContext()).getApkVersion(ApkVersion.class);
            if (apkVersion != null && (MainApplication.debugMode || "1".equals(apkVersion.getForceUpdate())) ) {
                showUpdateDialog(apkVersion);
            }

        }
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        AppUtils.onActivityDestroyed(this, true);
        app.removeActivity(this);
    }
    /**
     *
     * @Description 初始化加载页面等，若状态视图不包含内容，keepContentVisible设为false
     * @param loadView 加载视图和网络异常空数据视图
     * @param keepContentVisible 加载，网络异常、空数据刷新过程中内容是否可见
     */
    public void initLoadStateView(View loadView, boolean keepContentVisible) {
        loadStateView = (LoadStateView)findViewById(R.id.loadStateView);
        // The setters below do nothing when no loadStateView id exists in the layout or
        // initLoadStateView was never called.
        if (loadStateView!=null) {
            loadStateView.setContentView(loadView);
            loadStateView.setKeepContentVisible(keepContentVisible);
        }
    }

    /**
     *
     * @Description 设置刷新结果
     */
    public void setRefreshResult(RefreshResult result) {
        if (loadStateView!=null) {
            loadStateView.setLoadState(result);
        }
    }
    /**
     *
     * @Description 设置子线程刷新时的正在刷新状态
     */
    public void setLoadStateView(View view) {
        if (loadStateView!=null) {
            loadStateView.setEmptyView(view);
        }
    }

    /**
     *
     * @Description 设置点击刷新按钮事件
     */
    public void setLoadStateListener(LoadStateView.LoadStateListener reloadListener) {
        if (loadStateView!=null) {
            loadStateView.setReloadListener(reloadListener);
        }
    }

    /**
     * Nothing happens unless PackageHelper reports that an update is required and a download URL
     * is present.
     */
    public void showUpdateDialog(ApkVersion apkVersion) {
        if (apkVersion != null
                && PackageHelper.isUpdateRequired(this, apkVersion.getVersion())
                && !TextUtils.isEmpty(apkVersion.getDownUrl())) {
            String versionDes = apkVersion.getVersionDes();
            if (TextUtils.isEmpty(versionDes)) { // 更新说明为空时采用默认内容
                versionDes = "检测到新版本,是否更新?";
            }
            boolean forceUpdate = "1".equals(apkVersion.getForceUpdate());
            // The last argument makes a forced update dialog non-cancelable, so it can only be
            // left through its buttons.
            NotificationUtils.showCancelableTwoButtonDialog(this, "检测到新版本", versionDes, "更新", "取消",  new ApkUpdateDialogListener(this,apkVersion,forceUpdate), !forceUpdate);
             // Clearing debugMode changes the onResume test to forceUpdate only. After one
             // non-forced prompt, later screens do not show it again; a forced version keeps
             // showing it on every resume.
             if (!forceUpdate) {
                 MainApplication.debugMode=false;//如果不是强制更新，并展示了更新对话框，进入应用后，就不要再提示了
             }
        }
    }

    public void hideSoftKeyboard() {
        try {
            // getCurrentFocus() returns null when no view has focus; the exception that follows is
            // caught and only logged.
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(
                    getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        } catch (Exception e) {
            Logger.getInstance().d("hideSoftkeyboard", e.toString());
        }
    }

    /**
     * Posted through the field's own queue and run 500 ms later rather than at once. SHOW_FORCED
     * keeps the keyboard up until it is explicitly hidden.
     */
    public void showKeyboardDelayed(final EditText et) {
        et.postDelayed(new Runnable() {

            @Override
            public void run() {
                InputMethodManager imm = (InputMethodManager) BaseActivity.this.getSystemService(
                        Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(et, InputMethodManager.SHOW_FORCED);
            }

        }, 500L);
    }

    /**
     * Starts the screen, sliding it in from the right.
     */
    public void startActivityWithSlide(Intent intent) {
        startActivity(intent);
        overridePendingTransition(R.anim.slid_in_right, R.anim.slid_out_left);
    }

}
