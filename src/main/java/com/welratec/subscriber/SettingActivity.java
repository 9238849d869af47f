/*
 * Settings screen that shows the app version name and offers a push switch, an update check,
 * feedback, cache clearing and logout. The push switch reads and writes a stopped flag in
 * AppPreferences. The update check and feedback go through SettingVersionCallback and
 * SettingFeedbackClickListener, and cache clearing runs ClearCacheTask in the background. Logout
 * asks for confirmation, then opens MainActivity for a result that decides whether the logout
 * button is shown again.
 */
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
import com.welratec.subscriber.tracker.TrackerManager;
import com.welratec.subscriber.util.FileUtil;
import com.welratec.subscriber.util.PackageHelper;
import com.welratec.subscriber.util.NotificationUtils;
import com.welratec.subscriber.view.CustomDialog;

public class SettingActivity extends BaseActivity {
    private static final String TAG = "SettingActivity";
    /**
     * Request code for opening MainActivity after logout, matched in onActivityResult.
     */
    private static final int REQUEST_LOGOUT = 10001;
    private RelativeLayout checkUpdateLayout;
    private RelativeLayout feedbackLayout;
    private RelativeLayout clearCacheLayout;
    ImageView switchImage;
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
        // The version shown is the package version name obtained from PackageHelper.
        currentVersion = (TextView) findViewById(R.id.current_version);
        String currentVersionStr = PackageHelper.getVersionName(this);
        currentVersion.setText(currentVersionStr);
        
        switchImage = (ImageView) findViewById(R.id.switch_img);
        initSwitch();
        
        checkUpdateLayout = (RelativeLayout) findViewById(R.id.checkupdate_layout);
        checkUpdateLayout.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                checkUpdate();
            }});
        
        feedbackLayout = (RelativeLayout) findViewById(R.id.feedback_relativeLayout);
        feedbackLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new SettingFeedbackClickListener is created for each click and given the same
                // view.
                new SettingFeedbackClickListener(SettingActivity.this).onClick(v);
            }
        });
        
        clearCacheLayout = (RelativeLayout) findViewById(R.id.clearcache_relativeLayout);
        clearCacheLayout.setOnClickListener(new View.OnClickListener() {
            
            @Override
            public void onClick(View v) {
                // asks for confirmation first, then runs a ClearCacheTask
                new SettingClearCacheClickListener(SettingActivity.this).onClick(v);
            }
        });
        
        logoutButton = (Button) findViewById(R.id.logout_click);
        // Login state is checked only here and in onActivityResult, so the button does not follow
        // a login made elsewhere until the screen is created again.
        if (app.isLoggedIn()) {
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
                // The switch stores its previous state as the stopped flag. Tapping a selected
                // switch deselects it and stores true, which stops push; tapping an unselected
                // switch selects it and stores false.
                boolean selected = v.isSelected();
                Logger.getInstance().log("TAG", "selected: " + selected);
                v.setSelected(!selected);
                AppPreferences.setJpushStopped(SettingActivity.this, selected);
            }
        });
    }
    
    final void checkUpdate() {
            // Asks the data source "pull" for update info. A newer version opens the update dialog;
            // otherwise a toast shows.
            MainApplication.getDataManager().getDataSource(this, "pull",
                    new SettingVersionCallback(this, DataSourceResult.class));
    }

    /**
     * Confirming records both the confirm and the logout events before logging out. MainActivity
     * opens only when the session is logged out afterwards.
     */
    private void showLogoutDialog() {
        String logoutStr = getResources().getString(R.string.log_out_or_not);
        CustomDialog logoutDialog = new CustomDialog(this, CustomDialog.Type.TWOBTN_DIALOG, logoutStr);
        logoutDialog.setListener(new CustomDialog.NoOpDialogListener() {
            @Override
            public void onOkClick(View v) {
                TrackerManager.getInstance().track(SettingActivity.this, getPageName(), "logoutAlertConfirm");
                TrackerManager.getInstance().track(SettingActivity.this, getPageName(), "logout");
                app.logout();
                if (!app.isLoggedIn()) {
                    Intent exitIntent = new Intent(SettingActivity.this, MainActivity.class);
                    exitIntent.putExtra(BaseActivity.EXTRA_FINISH_ACTIVITY_DELAY, 2000);
                    startActivityForResult(exitIntent, REQUEST_LOGOUT);
                }
            }

            @Override
            public void onCancelClick(View v) {
                TrackerManager.getInstance().track(SettingActivity.this, getPageName(), "logoutAlertCancel");
            }
        });
        logoutDialog.show();
    }


    @Override
    public void onClick(View v) {
        // super.onClick runs first for every id. Back then finishes the screen, and the logout
        // button opens the confirmation dialog.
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
     * Clears the image cache through FileUtil on a background thread. The success toast appears in
     * onPreExecute, before clearing starts, and nothing runs when clearing ends.
     */
    class ClearCacheTask extends AsyncTask<Void, Void, Void> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            NotificationUtils.showShortToast(SettingActivity.this, SettingActivity.this.getString(R.string.clear_cache_succ));
        }

        @Override
        protected Void doInBackground(Void... params) {
            FileUtil.clearImageCache(SettingActivity.this);
            return null;
        }
    }
    
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // When MainActivity returns RESULT_OK for the logout request, the button is shown again.
        if (REQUEST_LOGOUT == requestCode && resultCode == RESULT_OK) {
            logoutButton.setVisibility(View.VISIBLE);
        }
    }
}
