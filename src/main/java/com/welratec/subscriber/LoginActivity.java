/*
 * Account login screen with a locally made check code and buttons for third-party sign-in. A code
 * from randomCode(4) is created on start and shown as text. validateInput requires a username and
 * a password accepted by isValidPassword, and from the third failed login on it also requires the
 * typed code. doLogin sends the credentials through PassportClient: a check-code result or a
 * failure raises failedLoginCount, while success stores the account and calls onLoginSuccess. QQ,
 * Weibo and Alipay logins finish through onActivityResult; WeChat sends its auth request and
 * closes the screen.
 */
package com.welratec.subscriber;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welratec.mobile.passport.PassportClient;
import com.welratec.mobile.passport.entity.UserLoginResult;
import com.welratec.subscriber.app.ActivityNavigator;
import com.welratec.subscriber.app.ApiConfig;
import com.welratec.subscriber.app.MainApplication;
import com.welratec.subscriber.javabean.AliWap;
import com.welratec.subscriber.util.BroadcastHelper;
import com.welratec.subscriber.util.AmountFormatter;
import com.welratec.subscriber.ui.util.ActivityStarter;
import com.welratec.subscriber.util.NotificationUtils;
import com.welratec.subscriber.wxapi.WXPayUtil;
import com.tencent.mm.opensdk.openapi.IWXAPI;

/**
 * 登录页面
 */
public class LoginActivity extends BaseActivity {
  private static final String TAG = "LoginActivity";
  /**
   * -1 means no caller waits for a result, so onLoginSuccess opens the person tab instead of
   * returning RESULT_OK.
   */
  private int requestCode = -1;//点击登录，请求数据的来源
  public static final String EXTRA_REQUEST_CODE = "requestCode";
  private EditText userNameEdit, passwordEdit;

  /**
   * Replaced by refreshVerifyCode in onCreate before any input is checked.
   */
  String verifyCode = "";

  private String userName;
  private String password;
  boolean showVerify = true;
  private Animation refreshAnimation;
  int failedLoginCount;//登录失败次数，达到3次后需校验验证码
  Handler handler = new Handler();
  ImageView verifyImage;
  LinearLayout verifyLayout;
  private TextView verifyCodeText;
  private EditText verifyCodeEdit;
  private IWXAPI wxApi;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.login_main);
    requestCode = getIntent().getIntExtra(EXTRA_REQUEST_CODE, -1);
    initTitleBar();
    initViews();
    // Must follow initViews because it writes into verifyCodeText.
    refreshVerifyCode();
  }

  private void initViews() {
    userNameEdit = (EditText) findViewById(R.id.login_userName_edit);
    passwordEdit = (EditText) findViewById(R.id.login_psd_edit);
    verifyCodeEdit = (EditText) findViewById(R.id.login_verifycode_edit);
    verifyCodeText = (TextView) findViewById(R.id.verifycode_text);
    verifyLayout = (LinearLayout) findViewById(R.id.verifycode_layout);
    verifyImage = (ImageView) findViewById(R.id.verify_refresh_img);
    verifyImage.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        startRefreshAnimation();
        refreshVerifyCode();
      }
    });
  }

  final void startRefreshAnimation() {
    // The animation is loaded once and then reused.
    if (refreshAnimation == null) {
      refreshAnimation = AnimationUtils.loadAnimation(this, R.anim.loading_progress);
    }
    Animation a = verifyImage.getAnimation();
    // Starting only when no animation is running keeps repeated taps from restarting the spin.
    if (a == null || a.hasEnded()) {
      verifyImage.startAnimation(refreshAnimation);
    }
  }

  /** 刷新验证码。 */
  final void refreshVerifyCode() {
    // The new code is shown as plain text; validateInput compares the typed text with this exact
    // string, and String.equals is case-sensitive.
    verifyCode = AmountFormatter.randomCode(4);
    verifyCodeText.setText(verifyCode);
  }

  /**
   * 校验用户名与密码；登录失败3次后还需校验验证码
   */
  private boolean validateInput() {
    // Concatenating with "" turns the Editable into a String.
    userName = "" + userNameEdit.getText();
    if (TextUtils.isEmpty(userName)) {
      NotificationUtils.showToast(this, getString(R.string.input_valid_username));
      return false;
    }
    password = "" + passwordEdit.getText();
    if (!AmountFormatter.isValidPassword(password)) {
      NotificationUtils.showToast(this, getString(R.string.input_valid_psd));
      return false;
    }
    // e.g. after three failures failedLoginCount is 3, so the typed code must equal verifyCode; a
    // successful login resets the count to 0.
    if (failedLoginCount >= 3) {
      String inputCode = "" + verifyCodeEdit.getText();
      if (!verifyCode.equals(inputCode)) {
        NotificationUtils.showToast(this, getString(R.string.input_correct_verifyCode));
        return false;
      }
    }

    return true;
  }

  /** From the third failed login on, the code field that validateInput then asks for shows. */
  final void showVerifyCodeAfterFailures() {
    if (failedLoginCount >= 3) {
      verifyLayout.setVisibility(View.VISIBLE);
    }
  }

  private void initTitleBar() {
    initNaviBar(getString(R.string.login), getString(R.string.register), true);
    ((ImageView) findViewById(R.id.navi_back_click)).setImageResource(R.drawable.close02);
  }

  /**
   * 发出登录请求
   */
  private void doLogin() {
    // doLogin checks the input itself so it can be called on its own; on the login-button path the
    // input is therefore checked twice.
    if (!validateInput()) {
      return;
    }
    showLoading("正在登录...", true);
    PassportClient.login(LoginActivity.this, userName, password,
        new ABaseResultCallBack(UserLoginResult.class) {
          @Override
          public void onSuccess(BaseResult result) {
            hideLoading();
            UserLoginResult loginResult = (UserLoginResult) result;
            if (loginResult != null) {
              // A check-code result counts as a failed attempt, the same as onFailed.
              if (TextUtils.equals(loginResult.getCode(), UserLoginResult.LOGIN_RESULT_CHECK_CODE)) {
                NotificationUtils.showToast(LoginActivity.this, getString(R.string.input_correct_username_password));
                failedLoginCount += 1;
                showVerifyCodeAfterFailures();
              } else if (TextUtils.equals(loginResult.getCode(), UserLoginResult.LOGIN_RESULT_SUCCESS)) {
                failedLoginCount = 0;
                app.setUserAccount(loginResult.getResultInfo().getUserId(), loginResult.getResultInfo().getUserName());
                onLoginSuccess();
              }
            }
          }

          @Override
          public void onFailed(String errorInfo) {
            hideLoading();
            NotificationUtils.showToast(LoginActivity.this, getString(R.string.login_failure));
            failedLoginCount += 1;
            showVerifyCodeAfterFailures();
          }
        });
  }

  private void doAlipayLogin() {
    showLoading(null, false);
    ABaseResultCallBack listener = new ABaseResultCallBack(AliWap.class) {
      @Override
      public void onSuccess(BaseResult resultObj) {
        hideLoading();
        AliWap result = (AliWap) resultObj;
        // A null result is routed through onFailed, so both cases hide the loading view and show
        // the same toast.
        if (resultObj != null) {
          // The OAuth page opens with THIRD_LOGIN_REQUEST, so its outcome arrives in
          // onActivityResult.
          ActivityNavigator.openAliPayOAuth(LoginActivity.this, result.getResultUrl(), ApiConfig.THIRD_LOGIN_REQUEST);
        } else {
          onFailed("");
        }
      }

      @Override
      public void onFailed(String errorInfo) {
        hideLoading();
        NotificationUtils.showToast(LoginActivity.this, getString(R.string.wxpay_failure));
      }
    };
    MainApplication.getDataManager().getAliWap(LoginActivity.this, listener);
  }

  @Override
  public void onClick(View v) {
    super.onClick(v);
    Intent intent = null;
    switch (v.getId()) {
      case R.id.psd_find:
        intent = new Intent(this, RetrievePasswordActivity.class);
        break;
      case R.id.login_click:
        // The keyboard is hidden only after validation passes; on failure the method returns
        // before any intent is started.
        if (validateInput()) {
          hideSoftKeyboard();
          doLogin();
        } else {
          return;
        }
        break;
      case R.id.navi_back_click:
        finish();
        break;
      case R.id.navi_right_click:
        intent = new Intent(this, RegisterActivity.class);
        break;
      default:
        break;
    }
    // Only the password-recovery and register ids set an intent.
    if (intent != null) {
      ActivityStarter.startActivityWithOptions(LoginActivity.this, intent, true, true);
    }
  }

  private void doWeixinLogin() {
    if (wxApi == null) {
      // Created on first use and kept for later taps.
      wxApi = WXPayUtil.createApi(this, getIntent(), null);
    }
    if (!wxApi.isWXAppInstalled()) {
      NotificationUtils.showToastResId(this, R.string.not_install_wx);
    } else {
      WXPayUtil.sendAuthRequest(wxApi);
      // Finishes right away instead of waiting for onActivityResult like the other providers.
      finish();
    }
  }

  public void onAppLoginClick(View v) {
    switch (v.getId()) {
      case R.id.img_qq:
        ActivityNavigator.openQQOAuth(this, ApiConfig.THIRD_LOGIN_REQUEST);
        break;
      case R.id.img_weixin:
        doWeixinLogin();
        break;
      case R.id.img_sina_weibo:
        ActivityNavigator.openSinaWeiboOAuth(this, ApiConfig.THIRD_LOGIN_REQUEST);
        break;
      case R.id.img_alipay:
        doAlipayLogin();
        break;
      default:
        break;
    }
  }

  @Override
  protected String getPageName() {
    return TAG;
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // QQ, Weibo and Alipay logins come back with THIRD_LOGIN_REQUEST; any other request or result
    // code is ignored.
    if (requestCode == ApiConfig.THIRD_LOGIN_REQUEST
        && resultCode == Activity.RESULT_OK) {
      onLoginSuccess();
    }
  }

  /**
   * Syncs the login state, then opens the TAB_PERSON tab when no request code was given, or
   * returns RESULT_OK to the caller.
   */
  final void onLoginSuccess() {
    BroadcastHelper.sendUserChange(this);
    if (requestCode == -1) {
      ActivityNavigator.openMainTab(this, MainActivity.TAB_PERSON);
    } else {
      setResult(Activity.RESULT_OK);
    }
    finish();
    ActivityNavigator.applyBackTransition(this);
  }
}
