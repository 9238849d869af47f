/*
 * Shows whether the account has a bound mobile, with the number masked, and whether it has a pay
 * password; both are read from AppPreferences when the screen opens. The bind-mobile row opens
 * BindCellPhoneActivity and the pay-password row opens PayPsdSettingActivity. Both rows first call
 * checkMobileBound, which looks at the mobile stored on the app's UserInfo. Results from those
 * screens update the mobile and hasPayPsd fields and redraw the matching text.
 */
package com.welratec.subscriber;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.welratec.subscriber.app.AppPreferences;
import com.welratec.subscriber.javabean.UserInfo;
import com.welratec.lib.log.Logger;
import com.welratec.subscriber.util.AmountFormatter;
import com.welratec.lib.common.TextViewUtils;
import com.welratec.subscriber.util.NotificationUtils;

public class SecurityCenterActivity extends BaseActivity {
    /**
     * Request codes matched in onActivityResult; each screen's result is accepted only with
     * RESULT_OK.
     */
    public static final int REQUEST_BIND_MOBILE = 1004;
    public static final int REQUEST_SET_PAY_PSD = 1005;
    private static final String TAG = "SecurityCenterActivity";
    private TextView bindMobileText;
    private ImageView arrowImage;
    private TextView modifyText;
    private String mobile;
    private boolean hasPayPsd;
    private TextView setPayPsdText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.security_center_main);
        initTitle();
        // Preferences are read before initViews because the refresh methods called there draw from
        // mobile and hasPayPsd.
        loadUserInfo();
        initViews();
        
    }

    private void initTitle() {
        initNaviBar(getString(R.string.security_center), null, false);
    }
    
    private void loadUserInfo() {
        AppPreferences am = AppPreferences.getInstance(this);
        mobile = am.getBindMobile();
        hasPayPsd = am.hasPayPassword();
    }
    
    private void initViews() {
        bindMobileText = (TextView) findViewById(R.id.bindmobile_text);
        modifyText = (TextView) findViewById(R.id.modify_text);
        arrowImage = (ImageView) findViewById(R.id.arrow_imageView);
        setPayPsdText = (TextView) findViewById(R.id.set_paypsd_text);
        refreshMobileText();
        refreshPayPsdText();
        findViewById(R.id.ll_modify_psd).setOnClickListener(new View.OnClickListener() {
            
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(SecurityCenterActivity.this, ModifyLoginPsdActivity.class);
                startActivityWithSlide(intent);
            }
        })  ;
        
        findViewById(R.id.ll_bind_cell).setOnClickListener(new View.OnClickListener() {
            
            @Override
            public void onClick(View v) {
                // If a mobile is already bound, nothing happens. If none is bound,
                // checkMobileBound shows its toast and the binding screen still opens.
                if (checkMobileBound()) {
                    return;
                }
                Intent intent = new Intent(SecurityCenterActivity.this, 
                        BindCellPhoneActivity.class);
                startActivityForResult(intent, REQUEST_BIND_MOBILE);
            }
        });
        
        findViewById(R.id.ll_set_pay_psd).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // a pay password needs a bound mobile
                if (!checkMobileBound()) {
                    return;
                }
                boolean set = hasPayPsd;
                Intent intent = new Intent(SecurityCenterActivity.this, 
                        PayPsdSettingActivity.class);
                // When a pay password already exists, the request code is -1. Android delivers no
                // result for a negative code, so onActivityResult leaves hasPayPsd alone.
                // Otherwise a RESULT_OK result marks the password as set.
                startActivityForResult(intent, set ? -1 : REQUEST_SET_PAY_PSD);
            }
        });
    }
    
    /**
     * The mobile counts as bound only when UserInfo exists and has a non-empty mobile. A false
     * result also shows the bind-mobile toast, so callers need not show one.
     */
    final boolean checkMobileBound(){
        boolean bound = false;
        UserInfo userInfo = app.getUserInfo();
        if (userInfo != null && !TextUtils.isEmpty(userInfo.getMobile()) ) {
            bound = true;
        }
        if (!bound) {
            NotificationUtils.showShortToast(this, getString(R.string.toast_bind_mobile));
        }
        return bound;
    }
    
    private void refreshMobileText() {
        boolean hasBoundMobile = false;
        // With no mobile, the advice text and the arrow are shown. With a mobile, the prefix plus
        // the masked number and the modify label are shown, and the arrow is hidden.
        if (TextUtils.isEmpty(mobile)) {
            bindMobileText.setText(R.string.phone_number_advice);
        } else {
            String text = getString(R.string.bound_cell_phone) + AmountFormatter.maskPhone(mobile);
            bindMobileText.setText(text);
            hasBoundMobile = true;
        }
        Logger.getInstance().log(TAG, hasBoundMobile ? "has bound mobile" : "no mobile" );
        arrowImage.setVisibility(hasBoundMobile ? View.GONE : View.VISIBLE);
        modifyText.setVisibility(hasBoundMobile ? View.VISIBLE : View.GONE);


    }

    private void refreshPayPsdText() {
        String text =  hasPayPsd ? getString(R.string.reset_pay_psd) : getString(R.string.set_pay_psd);
        TextViewUtils.setTextOrEmpty(setPayPsdText, text);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        Intent intent = null;
        switch (v.getId()) {
        case R.id.navi_back_click:
            finish();
            break;
        default:
            break;
        }
        if (intent != null) {
            startActivity(intent);
            finish();
            overridePendingTransition(R.anim.slid_in_right, R.anim.slid_out_left);
        }
    }

    @Override
    protected String getPageName() {
        return TAG;
    }
    
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_BIND_MOBILE && resultCode == RESULT_OK && data != null) {
            // The returned mobile replaces the field and is redrawn here; this method does not
            // write it back to AppPreferences.
            mobile = data.getStringExtra("mobile");
            refreshMobileText();
        }
        if (requestCode == REQUEST_SET_PAY_PSD && resultCode == RESULT_OK) {
            hasPayPsd = true;
            refreshPayPsdText();
        }
    }
}
