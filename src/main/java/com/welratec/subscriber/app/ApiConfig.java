package com.welratec.subscriber.app;

import com.welratec.subscriber.R;

/**
 * Third-party login settings: the web OAuth pages, the open-member login types and the request
 * code that brings a third-party login back to LoginActivity. The WeChat app id is WXConfig.APP_ID.
 */
public class ApiConfig {
	// 第三方登录返回LoginActivity的请求码
	public static final int THIRD_LOGIN_REQUEST = 0x1002;

	// 开放会员登录类型
	public static final String QQ_LOGIN_TYPE = "qq";
	public static final String LOGIN_TYPE_ALIPAY = "alipay";

	// 第三方网页授权页面所在的服务器(设置 interface_server)
	public static final String OAUTH_SERVER = AppContext.getInstance().getString(R.string.interface_server);

	// QQ 网页授权(返回 access_token 与 openid)
	public static final String QQ_OAUTH_URL = OAUTH_SERVER + "oauth2.0/authorize?response_type=token&display=mobile&client_id=YOUR_QQ_APP_ID&redirect_uri=http://www.qq.com";

	// 新浪微博网页授权(回调地址带 code)
	public static final String REDIRECT_URL = "http://www.sina.com";
	public static final String AUTH_URL = OAUTH_SERVER + "oauth2/authorize?display=mobile&response_type=code&client_id=YOUR_WEIBO_APP_KEY&redirect_uri=" + REDIRECT_URL;

	// 微信 AppSecret 替换为你的应用从官方网站申请到的值
	public static final String WX_APP_SECRET = "YOUR_WECHAT_APP_SECRET";
}
