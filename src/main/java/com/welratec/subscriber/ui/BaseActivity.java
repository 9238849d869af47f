/*
 * Shared base for the app's screens. onCreate tints the status bar, takes the API clients from the
 * application object and creates the subscription bag; setContentView binds annotated views;
 * onDestroy releases subscriptions, event-bus registration and view bindings in one place. Helpers
 * fill the navigation bar from standard ids, wrap content in a load-state view, and show or hide
 * one reused loading dialog. Each resume reports page timing to two trackers and, while
 * updateChecked is false, may prompt for an app update from the version info stored in
 * preferences, installing a verified cached file or starting the download service.
 */
package com.welratec.subscriber.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.v4.content.PermissionChecker;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.welratec.lib.log.Logger;
import com.welratec.subscriber.util.PackageHelper;
import com.welratec.lib.common.EventBusHelper;
import com.welratec.lib.common.ScreenHelper;
import com.welratec.lib.common.StringUtils;
import com.welratec.lib.tracker.TrackerManager;
import com.welratec.subscriber.R;
import com.welratec.subscriber.app.AppContext;
import com.welratec.subscriber.app.AppPreferences;
import com.welratec.subscriber.entity.ApkVersion;
import com.welratec.subscriber.params.ApiService2;
import com.welratec.subscriber.ui.service.UpdateService;
import com.welratec.subscriber.ui.util.DialogUtils;
import com.welratec.subscriber.ui.util.FileUtils;
import com.welratec.subscriber.ui.util.StatusBarTint;
import com.welratec.subscriber.ui.widget.CustomDialog;
import com.welratec.subscriber.ui.widget.LoadStateView;
import com.welratec.subscriber.fragment.LoadingDialogFragment;
import com.welratec.subscriber.ui.widget.RefreshResult;
import com.tendcloud.tenddata.TCAgent;

import java.io.File;

import rx.subscriptions.CompositeSubscription;
import rx.Subscription;

@NBSInstrumented
public class BaseActivity extends AppCompatActivity implements View.OnClickListener {
    private static final String TAG = "BaseActivity";
    protected AppContext appContext;

    /**
     * Filled in onCreate from the application object, so they are null until super.onCreate has
     * run.
     */
    protected ApiService2 apiService;
    protected ApiService2 apiServiceSecondary;
    protected ApiService2 apiServiceTertiary;

    protected Button naviRightButton;

    public PermissionChecker permissionChecker;
    /**
     * Created in onCreate and unsubscribed in onDestroy, so addSubscription needs onCreate to have
     * run first, and everything added is cancelled with the screen.
     */
    private CompositeSubscription compositeSubscription;
    /**
     * Shared by every call to runAfterFirstDraw, so onViewReady runs at most once per activity
     * even if several views are registered.
     */
    private boolean preDrawDone;
    private LoadStateView loadStateView;
    protected LoadingDialogFragment progressDialog;//加载框

    /**
     * Nothing here sets it; while it stays false, every onResume re-reads the stored version info.
     */
    protected boolean updateChecked;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The translucent-status flag is added before super.onCreate so it is in place before any
        // content is laid out; the tint view then fills the status bar area with bg_black.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            StatusBarTint tintManager = new StatusBarTint(this);
            tintManager.setStatusBarTintEnabled(true);
            tintManager.setTintColor(getResources().getColor(R.color.bg_black));
        }
        super.onCreate(savedInstanceState);
        appContext = (AppContext) getApplicationContext();

        // Passport setup runs on each activity creation, before the API clients are read.
        appContext.initPassport();

        apiService = appContext.getApiService();
        apiServiceSecondary = appContext.getApiServiceSecondary();
        apiServiceTertiary = appContext.getApiServiceTertiary();

        compositeSubscription = new CompositeSubscription();

        // Registered here and unregistered in onDestroy, tying the event-bus lifetime to the
        // activity's.
        EventBusHelper.register(this);
    }

    @Override
    public void setContentView(@LayoutRes int layoutResID) {
        super.setContentView(layoutResID);
        // Binding right after inflation means any subclass that sets its layout through this
        // method gets its annotated fields filled; onDestroy undoes the binding.
        ButterKnife.bind(this);
    }

    protected void addSubscription(Subscription s) {
        compositeSubscription.add(s);
    }

    /**
     * Invoked after the content view first draw. Typically it is used to
     * configure views on the first draw.
     */
    protected void runAfterFirstDraw(final View view) {
        ViewTreeObserver observer = view.getViewTreeObserver();
        // On the first pre-draw the view is measured, so getHeight returns the laid-out height
        // used to pad for the status bar; the listener then removes itself, and returning true
        // lets that frame draw.
        observer.addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                if (!preDrawDone) {
                    ScreenHelper.adjustHeightWithStatusBar(BaseActivity.this, view, view.getHeight());
                    onViewReady();
                    preDrawDone = true;
                }
                view.getViewTreeObserver().removeOnPreDrawListener(this);
                return true;
            }
        });
    }

    /**
     * Empty hook, called once after the first pre-draw of a view passed to runAfterFirstDraw.
     */
    protected void onViewReady() {
    }

    void setNaviTitle(String title) {
        findViewById(R.id.navi_container);
        TextView navi_title = (TextView) findViewById(R.id.navi_title);
        // An empty or null title leaves the layout's text in place.
        if (!StringUtils.isEmpty(title)) {
            navi_title.setText(title);
        }
    }

    void setNavi(int resId, String title, String righttext, boolean isVisable) {
        setNaviRight(title, righttext, isVisable);
        ImageView naviClick = (ImageView) findViewById(R.id.navi_back_click);
        // resId 0 keeps the back icon from the layout; any other value replaces it.
        if (resId != 0) {
            naviClick.setImageResource(resId);
        }
    }

    public void setNaviRight(String title, String righttext, boolean isVisable) {
        setNaviTitle(title);
        naviRightButton = (Button) findViewById(R.id.navi_right_click);
        // Without right text the button gets no listener; with it, taps go to this activity's
        // onClick, which subclasses can override.
        if (!TextUtils.isEmpty(righttext)) {
            naviRightButton.setText(righttext);
            naviRightButton.setOnClickListener(this);
        }

        // false does not hide the button; it only skips making it visible, so the layout's own
        // visibility holds.
        if (isVisable) {
            naviRightButton.setVisibility(View.VISIBLE);
        }

        final ImageView rightImage = (ImageView) findViewById(R.id.navi_right_img);
        // Layouts without a right image are allowed; the null check skips wiring it.
        if (rightImage != null) {
            rightImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The enter and exit calls bracket the handler so the trace engine records the
                    // click.
                    NBSEventTraceEngine.onClickEventEnter(v, this);
                    onNaviRightImageClick(rightImage);
                    NBSEventTraceEngine.onClickEventExit();
                }
            });
        }
    }

    protected void setTitleImage(int resId) {
        ImageView naviImg = (ImageView) findViewById(R.id.title_Img);
        naviImg.setImageResource(resId);
    }

    void setNaviRightImage(String title, int resId, boolean isVisable) {
        setNaviTitle(title);
        final ImageView rightImage = (ImageView) findViewById(R.id.navi_right_img);
        // Each step checks rightImage, so a layout without it gets no changes; resId 0 keeps the
        // current background.
        if (isVisable && rightImage != null) rightImage.setVisibility(View.VISIBLE);
        if (resId != 0 && rightImage != null) rightImage.setBackgroundResource(resId);

        if (rightImage != null) {
            rightImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    NBSEventTraceEngine.onClickEventEnter(v, this);
                    onNaviRightImageClick(rightImage);
                    NBSEventTraceEngine.onClickEventExit();
                }
            });
        }
    }

    protected void onNaviRightImageClick(ImageView image) {
        //override in subclass
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pause ends the page for both trackers, pairing with the start calls in onResume; the
        // class's simple name serves as the page name.
        TrackerManager.getInstance().track(this, getClass().getSimpleName(), "onPause");
        TrackerManager.getInstance().track(this, getClass().getSimpleName(), "onPageEnd");
        TCAgent.onPageEnd(this, getClass().getSimpleName());
    }

    /**
     * hideSoftKeyboard
     */
    public void hideSoftKeyboard() {
        try {
            InputMethodManager inputManager = (InputMethodManager) this.getSystemService(
                    Context.INPUT_METHOD_SERVICE);
            // When no view has focus, getCurrentFocus returns null, and the resulting exception is
            // caught and logged rather than crashing the screen.
            inputManager.hideSoftInputFromWindow(this.getCurrentFocus().getWindowToken(),
                    InputMethodManager.HIDE_NOT_ALWAYS);
        } catch (Exception e) {
            Logger.getInstance().error("hideSoftkeyboard", e.toString());
        }
    }

    public void setLoadContentView(View view, boolean hidenContent) {
        // Must be called before the other load-state helpers; until loadStateView is found,
        // setLoadState, setEmptyView and setReloadListener do nothing. hidenContent decides
        // whether the content is hidden while loading.
        loadStateView = (LoadStateView) findViewById(R.id.loadStateView);
        if (loadStateView != null) {
            loadStateView.setContentView(view);
            loadStateView.setHideContentViewWhenLoading(hidenContent);
        }
    }

    public void setLoadState(RefreshResult state) {
        if (loadStateView != null) {
            loadStateView.setLoadState(state);
        }
    }

    public void setEmptyView(View view) {
        if (loadStateView != null) {
            loadStateView.setEmptyView(view);
        }
    }

    public void setReloadListener(LoadStateView.ReloadListener reloadListener) {
        if (loadStateView != null) {
            loadStateView.setReloadListener(reloadListener);
        }
    }


    public void showLoading(String msg, boolean cancelable) {
        // One dialog fragment is created lazily and reused; message and cancelable are updated on
        // each call, and the isAdded check keeps a repeated call from adding it twice.
        if (progressDialog == null) {
            progressDialog = new LoadingDialogFragment();
        }
        progressDialog.setMessage(msg);
        progressDialog.setCancelable(cancelable);
        if (!progressDialog.isAdded()) {
            progressDialog.show(getSupportFragmentManager(), null);
        }
    }

    public void hideLoading() {
        if (progressDialog != null) {
            // Allowing state loss lets this run from a network callback that arrives after the
            // activity has saved its state.
            progressDialog.dismissAllowingStateLoss();
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        TrackerManager.getInstance().track(this, getClass().getSimpleName(), "onResume");
        TrackerManager.getInstance().track(this, getClass().getSimpleName(), "onPageStart");
        TCAgent.onPageStart(this, getClass().getSimpleName());
        // A prompt is offered on resume only in test mode or when the stored version has force
        // flag "1"; for a forced version every resume prompts again, since nothing here clears
        // that flag.
        if(!updateChecked){
            AppPreferences appPreferences = AppPreferences.getInstance(getApplicationContext());
            ApkVersion apkV = appPreferences.getApkVersion();
            if(apkV!=null && (AppContext.testMode || "1".equals(apkV.getForceUpdate()))){
                checkUpdate(apkV);
            }
        }
    }


    public void checkUpdate(final ApkVersion apkV) {
        // All three must hold: version info present, a newer version according to PackageHelper,
        // and a non-empty download url; otherwise no dialog is shown.
        if (null != apkV && PackageHelper.isUpdateRequired(BaseActivity.this, apkV.getVersion()) && !TextUtils.isEmpty(apkV.getDownUrl())) {
            String des = apkV.getVersionDes();
            if (TextUtils.isEmpty(des)) {
                des = "检测到新版本,是否更新?";
            }
            // Only "1" counts as forced; null or any other value gives an optional update whose
            // dialog can be dismissed.
            final boolean forceUpdate = "1".equals(apkV.getForceUpdate());
            DialogUtils.showCancelableTwoButtonDialog(this, "检测到新版本", des, "更新", "取消", new CustomDialog.DialogClickListener() {
                @Override
                public void onOkClick(View v) {
                    // A cached file whose MD5 matches the checksum is installed at once; otherwise
                    // the update service is started with the version info so it can download the
                    // file.
                    File file = FileUtils.getApkFile(BaseActivity.this, apkV.getVersion());
                    if (FileUtils.verifyFileMd5(file, apkV.getChecksum())) {
                        FileUtils.installApk(BaseActivity.this, file);
                        if(!forceUpdate){
                            AppContext.testMode = false;
                        }
                        return;
                    }
                    Intent localIntent = new Intent(BaseActivity.this, UpdateService.class);
                    localIntent.putExtra("updateInfo", apkV);
                    startService(localIntent);
                }

                @Override
                public void onCloseClick(View v) {

                }

                @Override
                public void onCancelClick(View v) {
                    // Declining a forced update exits the app; declining an optional one clears
                    // test mode.
                    if (forceUpdate) {
                        appContext.exitApp();
                    }else{
                        AppContext.testMode = false;
                    }
                }
            }, !forceUpdate);
            // Test mode is cleared as soon as an optional dialog is shown, so in test mode the
            // prompt appears once instead of on every resume.
            if(!forceUpdate){
                AppContext.testMode = false;
            }
        }
    }


    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels every request added through addSubscription, so no callback reaches a destroyed
        // screen.
        compositeSubscription.unsubscribe();
        EventBusHelper.unregister(this);
        ButterKnife.unbind(this);
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        // Frees Glide's in-memory image cache when the system reports low memory.
        com.bumptech.glide.Glide.get(this).clearMemory();
    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        // Two back-button ids are accepted, so layouts using either one close the screen.
        if (v.getId() == R.id.naviback_click || v.getId() == R.id.navi_back_click) {
            finish();
        }
        NBSEventTraceEngine.onClickEventExit();
    }

}
