package com.welratec.subscriber;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welratec.subscriber.app.AppPreferences;
import com.welratec.subscriber.app.MainApplication;
import com.welratec.subscriber.javabean.DataSourceResult;
import com.welratec.lib.log.Logger;
import com.welratec.subscriber.tracker.event.EventTracker;
import com.welratec.subscriber.util.FileUtil;
import com.welratec.subscriber.util.PackageHelper;
import com.welratec.subscriber.util.NotificationUtils;
import com.welratec.subscriber.view.CustomDialog;

/**
 * Settings screen covering version, a stored on/off switch, update check, feedback, cache clearing
 * and logout.
 */
public class SettingActivity extends BaseActivity {
    private static final String TAG = "SettingActivity";
    private static final int REQUEST_LOGOUT = 10001;
    private RelativeLayout checkUpdateLayout;
    private RelativeLayout feedbackLayout;
    private RelativeLayout clearCacheLayout;
    private ImageView switchImage;
    TextView currentVersion;
    private Button logoutButton;
    private boolean switchOn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.setting_main);
        initViews();
        initTitle();
        
    }
    
    private void initViews() {
        currentVersion = (TextView) findViewById(R.id.current_version);
        String currentVersionStr = PackageHelper.getVersionName(this);
        currentVersion.setText(currentVersionStr);
        
        switchImage = (ImageView) findViewById(R.id.switch_img);
        initSwitch();
        
        checkUpdateLayout = (RelativeLayout) findViewById(R.id.checkupdate_layout);
        checkUpdateLayout.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View arg0) {
                checkUpdate();
            }});
        
        feedbackLayout = (RelativeLayout) findViewById(R.id.feedback_relativeLayout);
        feedbackLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(SettingActivity.this, FeedbackActivity.class));
            }
        });
        
        clearCacheLayout = (RelativeLayout) findViewById(R.id.clearcache_relativeLayout);
        clearCacheLayout.setOnClickListener(new View.OnClickListener() {
            
            @Override
            public void onClick(View arg0) {
                ClearCacheTask clearCacheTask = new ClearCacheTask();
                clearCacheTask.execute();
            }
        });
        
        logoutButton = (Button) findViewById(R.id.logout_click);
        // Logout is offered only to a logged-in session. The state is read once, when the views
        // are built.
        if (UserSession.isLoggedIn()) {
            logoutButton.setVisibility(View.VISIBLE);
        } else {
            logoutButton.setVisibility(View.GONE);
        }
        
    }
    
    private void refreshVersion() {
        String currentVersionStr = PackageHelper.getVersionName(this);
        currentVersion.setText(currentVersionStr);
    }

    protected void initExtra() {
    }

    private void initTitle() {
        initNaviBar(getString(R.string.setting), null, false);
    }
    
    private void initSwitch(){
        boolean switchImageSelected = false;
        AppPreferences.getInstance(SettingActivity.this);
        // The switch image is selected when the stored push-stopped flag is false.
        switchImageSelected = !AppPreferences.isJpushStopped(SettingActivity.this);
        switchImage.setSelected(switchImageSelected);
        switchImage.setOnClickListener(new View.OnClickListener() {
            
            @Override
            public void onClick(View v) {
                // A switch that was selected before the tap is turning off, so the old selected
                // state is what gets stored as switch-off.
                boolean selected = v.isSelected();
                Logger.getInstance().log("TAG", "selected: " + selected);
                v.setSelected(!selected);
                AppPreferences.setJpushStopped(SettingActivity.this, selected);
            }
        });
    }
    
    final void checkUpdate() {
            // Asks the data source "pull" for update info. Info parsed from its extData opens the
            // update dialog; no info shows the latest-version toast.
            MainApplication.getDataManager().getDataSource(this, "pull",
                    new RequestCallback<DataSourceResult>(DataSourceResult.class) {

                        @Override
                        public void processPretreatedResult(DataSourceResult result, boolean continueFlag) {
                            if (continueFlag) {
                                // A null result yields no update info and so the latest-version
                                // toast.
                                AppUpdateInfo updateInfo = result != null ? AppUpdateInfo
                                .getFromJson(result.getExtData()) : null;
                                  if (updateInfo != null) {
                                      showUpdateDialog(updateInfo);
                                  }else {
                                      NotificationUtils.showToastResId(SettingActivity.this, R.string.latest_version);
                                  }
                            }
                        }

                        @Override
                        public void processExecuted(LXCallbackData callBackData) {
                            super.processExecuted(callBackData);
                            // Loading is hidden after the base handling has run.
                            hideLoading();
                        }

                    });
    }

    /**
     * Confirming records both the confirm and the logout events before logging out. MoreActivity
     * opens only when logout returns true.
     */
    private void showLogoutDialog() {
        String logoutStr = getResources().getString(R.string.log_out_or_not);
        CustomDialog logoutDialog = new CustomDialog(this, CustomDialog.Type.TWOBTN_DIALOG, logoutStr);
        logoutDialog.setListener(new DialogListener() {
            @Override
            public void onConfirmClick() {
                EventTracker.trackManual(SettingActivity.this, EventTracker.ManualTrackEvent.LOGOUT_ALERT_CONFIRM);
                EventTracker.trackManual(SettingActivity.this, EventTracker.ManualTrackEvent.LOGOUT);
                app.logout();
                if (!app.isLoggedIn()) {
                    Intent exitIntent = new Intent(SettingActivity.this, MoreActivity.class);
                    // Passes 2000 under EXTRA_FINISH_ACTIVITY_DELAY for the started activity to
                    // read.
                    exitIntent.putExtra(BaseActivity.EXTRA_FINISH_ACTIVITY_DELAY, 2000);
                    startActivityForResult(exitIntent, REQUEST_LOGOUT);
                }
            }

            @Override
            public void onConcelClick() {
                EventTracker.trackManual(SettingActivity.this, EventTracker.ManualTrackEvent.LOGOUT_ALERT_CANCEL);
            }
        });
        logoutDialog.show();
    }


    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
        case R.id.navi_back_click:
            finish();
            break;
        case R.id.logout_click:
            showLogoutDialog();
            break;
        default:
            break;
        }
    }

    @Override
    protected String getPageName() {
        return TAG;
    }

    /**
     * The success toast is shown in onPreExecute, before the clearing in doInBackground starts, so
     * it appears however the clearing ends.
     */
    class ClearCacheTask extends AsyncTask<Void, Void, Void> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            NotificationUtils.showShortToast(SettingActivity.this, SettingActivity.this.getString(R.string.clear_cache_succ));
        }

        @Override
        protected Void doInBackground(Void... arg0) {
            // Runs off the main thread and reaches the activity through the outer-class reference.
            FileUtil.clearImageCache(SettingActivity.this);
            return null;
        }
    }
    
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // When MoreActivity returns RESULT_OK for the logout request, the button is shown again.
        if (REQUEST_LOGOUT == requestCode && resultCode == RESULT_OK) {
            logoutButton.setVisibility(View.VISIBLE);
        }
    }
}
