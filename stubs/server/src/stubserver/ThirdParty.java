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
 * to this server, and the tracking path. The sign-in pages lead back to the redirect URL that the
 * app's OAuth screens wait for; the tokens and codes they issue are checked by the API paths.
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
        // QQ: page -> redirect_uri?access_token=..&openid=.. (QQOAuthActivity), then user/get_user_info
        routes.put("oauth2.0/authorize", r -> {
            JSONObject qq = conf("qq");
            String token = issue("qq", qq.getString("openid"));
            return back("QQ登录", r.get("redirect_uri", "http://www.qq.com") + "?access_token=" + token
                    + "&openid=" + qq.getString("openid") + "&expires_in=7776000");
        });
        routes.put("user/get_user_info", r -> {
            JSONObject t = Store.get().tokens.get(r.get("access_token", ""));
            if (t == null || !"qq".equals(t.getString("source")) || !t.getString("id").equals(r.get("openid"))) {
                return new JSONObject(true).fluentPut("ret", "100016").fluentPut("msg", "access token check failed");
            }
            JSONObject qq = conf("qq");
            return new JSONObject(true).fluentPut("ret", "0").fluentPut("msg", "").fluentPut("nickname", qq.get("nickname"))
                    .fluentPut("figureurl_qq_2", qq.get("figure"));
        });
        // Weibo: page -> redirect_uri?code=.. (SinaWeiboOAuthActivity), then oauth2/access_token, 2/users/show.json
        routes.put("oauth2/authorize", r -> {
            String code = issue("weibo-code", conf("weibo").getString("uid"));
            return back("微博登录", r.get("redirect_uri", "http://www.sina.com") + "?code=" + code);
        });
        routes.put("oauth2/access_token", r -> {
            JSONObject c = Store.get().tokens.remove(r.get("code", ""));
            if (c == null || !"weibo-code".equals(c.getString("source"))) {
                return new JSONObject(true).fluentPut("error", "invalid_grant").fluentPut("error_code", 21325)
                        .fluentPut("error_description", "invalid authorization code");
            }
            return new JSONObject(true).fluentPut("access_token", issue("weibo", c.getString("id")))
                    .fluentPut("expires_in", 157679999).fluentPut("uid", c.getString("id"));
        });
        routes.put("2/users/show.json", r -> {
            JSONObject t = Store.get().tokens.get(r.get("access_token", ""));
            if (t == null || !"weibo".equals(t.getString("source")) || !t.getString("id").equals(r.get("uid"))) {
                return new JSONObject(true).fluentPut("error", "invalid_access_token").fluentPut("error_code", 21332);
            }
            JSONObject wb = conf("weibo");
            return new JSONObject(true).fluentPut("id", Long.parseLong(wb.getString("uid"))).fluentPut("name", wb.get("name"))
                    .fluentPut("screen_name", wb.get("name")).fluentPut("profile_image_url", wb.get("image"));
        });
        // WeChat: the SDK hands the app a code; sns/oauth2/access_token, then sns/userinfo
        routes.put("sns/oauth2/access_token", r -> {
            if (r.get("code") == null || r.get("appid") == null) {
                return new JSONObject(true).fluentPut("errcode", 40029).fluentPut("errmsg", "invalid code");
            }
            String openid = conf("wechat").getString("openid");
            return new JSONObject(true).fluentPut("access_token", issue("wechat", openid)).fluentPut("expires_in", 7200)
                    .fluentPut("refresh_token", UUID.randomUUID().toString()).fluentPut("openid", openid).fluentPut("scope", "snsapi_userinfo");
        });
        routes.put("sns/userinfo", r -> {
            JSONObject t = Store.get().tokens.get(r.get("access_token", ""));
            if (t == null || !"wechat".equals(t.getString("source")) || !t.getString("id").equals(r.get("openid"))) {
                return new JSONObject(true).fluentPut("errcode", 40001).fluentPut("errmsg", "invalid credential");
            }
            JSONObject wx = conf("wechat");
            return new JSONObject(true).fluentPut("openid", wx.get("openid")).fluentPut("nickname", wx.get("nickname"))
                    .fluentPut("headimgurl", wx.get("headimgurl"));
        });
        // Alipay: AliWap names the login page; it leads to a URL with login_token and user_id (AliPayOAuthActivity)
        routes.put("alipayMD5.html", r -> {
            String url = StubServer.BASE + "alipay/login";
            return Store.ok().fluentPut("content", URLEncoder.encode(url, StandardCharsets.UTF_8)).fluentPut("resultUrl", url);
        });
        routes.put("alipay/login", r -> {
            String user = conf("alipay").getString("userId");
            return back("支付宝登录", StubServer.BASE + "alipay/return?login_token=" + issue("alipay", user) + "&user_id=" + user);
        });
        routes.put("alipay/return", r -> StubServer.Resp.html("<!DOCTYPE html><html><head><meta charset=\"utf-8\"></head><body>"
                + (Store.get().tokens.containsKey(r.get("login_token", "")) ? "登录成功" : "登录失败") + "</body></html>"));
    }

    static JSONObject conf(String name) {
        return Store.get().data.getJSONObject("thirdParty").getJSONObject(name);
    }

    /** A new token (or code) for the account, remembered for the API paths. */
    static String issue(String source, String id) {
        String token = UUID.randomUUID().toString().replace("-", "");
        Store.get().tokens.put(token, new JSONObject().fluentPut("source", source).fluentPut("id", id));
        return token;
    }

    /** A sign-in page whose button (and script) goes to the redirect URL. */
    static StubServer.Resp back(String title, String url) {
        return StubServer.Resp.html("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body>"
                + "<h3>" + title + "</h3><p><a id=\"authorize\" href=\"" + url + "\">授权并登录</a></p>"
                + "<script>setTimeout(function(){location.href='" + url + "';},500);</script></body></html>");
    }
}
