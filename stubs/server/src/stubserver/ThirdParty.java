package stubserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.UUID;

/**
 * Plain stand-ins for the third-party sign-in hosts (QQ, Weibo, WeChat, Alipay) that the app sends
 * to this server, and the tracking path. Sign-in services are not rebuilt: each sign-in page only
 * says that sign-in with that service isn't available here, and each token, code or user-info call
 * answers with that service's refusal.
 */
final class ThirdParty {

    private ThirdParty() {
    }

    static void register(Map<String, StubServer.Handler> routes) {
        // The embedded analytics agent posts here too, with its appkey: a config request (its device
        // ids under requests) gets [status, message, settings]; an upload (its queued requests) is
        // recorded request by request and gets [status].
        routes.put("track", r -> {
            if (r.get("appkey") == null) {
                Store.get().tracks.add(new JSONObject(true).fluentPutAll(r.params));
                return new JSONObject();
            }
            Object sent = JSON.parse(r.need("requests"));
            if (sent instanceof JSONArray) {
                Store.get().tracks.addAll(((JSONArray) sent).toJavaList(JSONObject.class));
                return new JSONArray().fluentAdd(0);
            }
            return new JSONArray().fluentAdd(0).fluentAdd("").fluentAdd(new JSONObject(true)
                    .fluentPut("gid", r.get("gid", UUID.randomUUID().toString())).fluentPut("mSessionMillis", "30000")
                    .fluentPut("mEnc", "1").fluentPut("mReportPolicy", "by_realtime").fluentPut("mInterval", "30000")
                    .fluentPut("mRequestType", "1").fluentPut("cached_request_limit", "5000"));
        });
        // QQ: the page (QQOAuthActivity), then user/get_user_info
        routes.put("oauth2.0/authorize", r -> unavailable("QQ"));
        routes.put("user/get_user_info", r -> new JSONObject(true).fluentPut("ret", "100016").fluentPut("msg", "access token check failed"));
        // Weibo: the page (SinaWeiboOAuthActivity), then oauth2/access_token, 2/users/show.json
        routes.put("oauth2/authorize", r -> unavailable("微博"));
        routes.put("oauth2/access_token", r -> new JSONObject(true).fluentPut("error", "invalid_grant").fluentPut("error_code", 21325)
                .fluentPut("error_description", "invalid authorization code"));
        routes.put("2/users/show.json", r -> new JSONObject(true).fluentPut("error", "invalid_access_token").fluentPut("error_code", 21332));
        // WeChat: sns/oauth2/access_token, then sns/userinfo
        routes.put("sns/oauth2/access_token", r -> new JSONObject(true).fluentPut("errcode", 40029).fluentPut("errmsg", "invalid code"));
        routes.put("sns/userinfo", r -> new JSONObject(true).fluentPut("errcode", 40001).fluentPut("errmsg", "invalid credential"));
        // Alipay: the app's own server names the login page (AliWap); the page (AliPayOAuthActivity)
        routes.put("alipayMD5.html", r -> {
            String url = StubServer.BASE + "alipay/login";
            return Store.ok().fluentPut("content", URLEncoder.encode(url, StandardCharsets.UTF_8)).fluentPut("resultUrl", url);
        });
        routes.put("alipay/login", r -> unavailable("支付宝"));
        routes.put("alipay/return", r -> unavailable("支付宝"));
    }

    /** A plain page that offers no sign-in. */
    static StubServer.Resp unavailable(String service) {
        return StubServer.Resp.html("<!DOCTYPE html><html><head><meta charset=\"utf-8\"></head><body>"
                + "<p id=\"unavailable\">这里不能使用" + service + "登录。</p></body></html>");
    }
}
