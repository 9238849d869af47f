package com.welratec.subscriber;

import com.welratec.subscriber.app.MainApplication;
import com.welratec.subscriber.javabean.OpenMemberLoginResult;
import com.welratec.subscriber.javabean.UserInfo;
import com.welratec.subscriber.javabean.UserLoginResult;

public abstract class BaseOAuthActivity extends BaseActivity {

    private static final String TAG_BASE_OAUTH = "BaseOAuthActivity";

    boolean loginInProgress;//正在登陆

    UserInfo userInfo;//登录的用户信息

    @Override
    protected String getPageName() {
        return TAG_BASE_OAUTH;
    }

    /**
     * loginInProgress blocks a second request while one is pending, for example when the page
     * reports the token URL twice. OAuthLoginCallback clears it when the reply comes, so a failed
     * or refused login can be tried again.
     */
    public void loginWithOpenMember(String authToken, String loginType, String nickName, String portraitUrl) {
        if (!loginInProgress) {
            showLoading(null, false);
            MainApplication.getDataManager().loginOpenMember(this, loginType, authToken, nickName, new OAuthLoginCallback(this, OpenMemberLoginResult.class,nickName,portraitUrl));
            loginInProgress = true;
        }

    }


   private void  loginWithToken(String token){
       LoginCallback2 callback=new LoginCallback2(this, UserLoginResult.class);
       MainApplication.getDataManager().loginUser(this, token, "", "", callback);
    }

}
