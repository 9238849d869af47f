/*
 * Account paths of the stub server: register puts one handler per path into the route map. Each
 * handler reads request parameters from Req, with need for required ones and get for optional
 * ones, and works on users and verify codes held by the singleton Store. It answers with a JSON
 * object started by Store.ok, or throws Fail with a result code and a message. sendCode stores a
 * code that registration, password and mobile-binding paths later check or use. view turns a
 * stored user into the answer's user info, and newUser adds a user with the next id after the
 * highest one.
 */
package stubserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.Calendar;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

/** Account paths: verify codes, register and login (data manager and passport), user data, passwords, points. */
final class Accounts {

    private static final Random RANDOM = new Random();

    private Accounts() {
    }

    static void register(Map<String, StubServer.Handler> routes) {
        routes.put("appmerch20/sendPhoneVerifyCode.action", Accounts::sendCode);
        routes.put("app20/userRegister.action", Accounts::register);
        routes.put("passport/register", Accounts::register);
        routes.put("app20/userLogin.action", r -> Store.ok("登录成功").fluentPut("userInfo", view(login(r.need("username"), r.need("password")))));
        routes.put("passport/login", Accounts::passportLogin);
        routes.put("openMemberLogin.html", Accounts::openMemberLogin);
        routes.put("app20/getUserInfo.action", r -> Store.ok().fluentPut("userInfo", view(Store.get().user(r.need("userId")))));
        routes.put("app20/getPersonalInfoForOrder.action", r -> Store.ok().fluentPut("userInfo", view(Store.get().user(r.need("userId")))));
        routes.put("app20/saveUserInfo.action", Accounts::saveUserInfo);
        routes.put("app20/updateCity.action", r -> {
            Store.get().user(r.need("userId")).put("cityName", r.need("cityName"));
            return Store.ok("修改成功");
        });
        routes.put("app20/changePassword.action", Accounts::changePassword);
        routes.put("app20/resetPassword.action", Accounts::resetPassword);
        routes.put("app20/payPassword.action", Accounts::setPayPassword);
        routes.put("app20/judgeVerifyCode.action", r -> {
            Store.get().checkCode(r.need("mobile"), r.need("verifyCode"));
            return Store.ok("验证通过");
        });
        routes.put("app20/bindMobile.action", Accounts::bindMobile);
        routes.put("appaccountParticulars.action", Accounts::accountDetail);
        routes.put("appmyPoints.action", Accounts::points);
        routes.put("app20/feedBack.action", Accounts::feedback);
        routes.put("appsetHeader.action", Accounts::uploadHead);
    }

    /** The user as the app's UserInfo bean. */
    static JSONObject view(JSONObject u) {
        int vouchers = 0;
        for (Object v : u.getJSONArray("vouchers")) {
            vouchers += "1".equals(((JSONObject) v).getString("status")) ? 1 : 0;
        }
        return new JSONObject(true).fluentPut("userId", u.get("userId")).fluentPut("userName", u.get("userName"))
                .fluentPut("nickName", u.getString("nickName") == null ? "" : u.get("nickName"))
                .fluentPut("headUrl", u.getString("headUrl") == null ? "" : u.get("headUrl"))
                .fluentPut("mobile", u.getString("mobile") == null ? "" : u.get("mobile"))
                .fluentPut("balance", Store.money(Store.dec(u.getString("balance"))))
                .fluentPut("voucher", vouchers).fluentPut("hasPayPsd", u.getString("payPassword") != null);
    }

    static void checkMobile(String mobile) {
        if (!mobile.matches("1\\d{10}")) {
            throw new Fail("1", "手机号码格式不正确");
        }
    }

    static void checkPassword(String password) {
        if (password.length() < 6 || password.length() > 16 || password.contains(" ")) {
            throw new Fail("1", "密码应为6-16位字符，不能包含空格");
        }
    }

    static Object sendCode(Req r) {
        String mobile = r.need("mobile");
        checkMobile(mobile);
        if ("true".equals(r.get("registered")) && Store.get().find("users", "mobile", mobile) != null) {
            throw new Fail("1", "该手机号已注册");
        }
        String code = String.format("%06d", RANDOM.nextInt(1000000));
        Store.get().codes.put(mobile, code);
        // SendPhoneVerifyCodeResult.verifyCode: the app's screens keep it and compare the typed code with it.
        return Store.ok("验证码已发送").fluentPut("verifyCode", code);
    }

    static Object register(Req r) {
        String mobile = r.need("mobile");
        String password = r.need("password");
        checkMobile(mobile);
        checkPassword(password);
        Store s = Store.get();
        if (s.find("users", "mobile", mobile) != null || s.find("users", "userName", mobile) != null) {
            throw new Fail("1", "该手机号已注册");
        }
        s.useCode(mobile, r.need("verifyCode"));
        JSONObject u = newUser(mobile, mobile, "");
        u.put("mobile", mobile);
        u.put("password", password);
        return Store.ok("注册成功").fluentPut("userInfo", view(u));
    }

    static JSONObject newUser(String userName, String nickName, String headUrl) {
        long max = 0;
        for (Object o : Store.get().list("users")) {
            max = Math.max(max, Long.parseLong(((JSONObject) o).getString("userId")));
        }
        JSONObject u = new JSONObject(true);
        u.put("userId", String.valueOf(max + 1));
        u.put("userName", userName);
        u.put("nickName", nickName);
        u.put("headUrl", headUrl);
        u.put("balance", "0.00");
        u.put("points", 0);
        u.put("cards", new JSONArray());
        u.put("vouchers", new JSONArray());
        u.put("particulars", new JSONArray());
        u.put("pointRecords", new JSONArray());
        Store.get().list("users").add(u);
        return u;
    }

    static JSONObject login(String name, String password) {
        JSONObject u = Store.get().userByName(name);
        if (u == null || u.getString("password") == null || !u.getString("password").equals(password)) {
            throw new Fail("1", "用户名或密码错误");
        }
        return u;
    }

    static Object passportLogin(Req r) {
        JSONObject answer = new JSONObject(true);
        try {
            JSONObject u = login(r.need("userName"), r.need("password"));
            u.put("token", UUID.randomUUID().toString().replace("-", ""));
            JSONObject info = new JSONObject(true).fluentPut("userId", u.get("userId")).fluentPut("userName", u.get("userName"))
                    .fluentPut("nickName", u.get("nickName")).fluentPut("mobile", u.get("mobile"))
                    .fluentPut("headUrl", u.get("headUrl")).fluentPut("token", u.get("token"));
            return answer.fluentPut("code", "0").fluentPut("message", "登录成功").fluentPut("resultInfo", info);
        } catch (Fail f) {
            return answer.fluentPut("code", f.getMessage().startsWith("缺少参数") ? "2" : "1").fluentPut("message", f.getMessage());
        }
    }

    static Object openMemberLogin(Req r) {
        String source = r.need("thirdSource");
        String identity = r.need("alias");
        for (Object o : Store.get().list("users")) {
            JSONObject u = (JSONObject) o;
            if (source.equals(u.getString("thirdSource")) && identity.equals(u.getString("thirdId"))) {
                return Store.ok("登录成功").fluentPut("resultInfo", view(u));
            }
        }
        String name = r.get("userName", source + "用户");
        JSONObject u = newUser(source + "_" + identity, name, "");
        u.put("thirdSource", source);
        u.put("thirdId", identity);
        return Store.ok("登录成功").fluentPut("resultInfo", view(u));
    }

    static Object saveUserInfo(Req r) {
        JSONObject u = Store.get().user(r.need("userId"));
        JSONObject in = Cart.json(r, "userInfo");
        for (String k : new String[] {"nickName", "headUrl"}) {
            if (in.getString(k) != null) {
                u.put(k, in.getString(k));
            }
        }
        return Store.ok("保存成功");
    }

    static Object changePassword(Req r) {
        JSONObject u = Store.get().user(r.need("userId"));
        String mobile = r.get("mobile", u.getString("mobile"));
        if (!mobile.equals(u.getString("mobile"))) {
            throw new Fail("1", "手机号与账号不符");
        }
        Store.get().checkCode(mobile, r.need("verifyCode"));
        if (!r.need("oldPassword").equals(u.getString("password"))) {
            throw new Fail("1", "原密码错误");
        }
        checkPassword(r.need("newPassword"));
        Store.get().useCode(mobile, r.need("verifyCode"));
        u.put("password", r.need("newPassword"));
        return Store.ok("密码修改成功");
    }

    static Object resetPassword(Req r) {
        String mobile = r.need("mobile");
        JSONObject u = Store.get().find("users", "mobile", mobile);
        if (u == null) {
            throw new Fail("1", "该手机号未注册");
        }
        checkPassword(r.need("password"));
        Store.get().useCode(mobile, r.need("verifyCode"));
        u.put("password", r.need("password"));
        return Store.ok("密码重置成功");
    }

    static Object setPayPassword(Req r) {
        JSONObject u = Store.get().user(r.need("userId"));
        String mobile = r.need("mobile");
        if (!mobile.equals(u.getString("mobile"))) {
            throw new Fail("1", "手机号与账号不符");
        }
        String pay = r.need("payPassword");
        if (!pay.matches("\\d{6}")) {
            throw new Fail("1", "支付密码应为6位数字");
        }
        Store.get().useCode(mobile, r.need("verifyCode"));
        u.put("payPassword", pay);
        return Store.ok("支付密码设置成功");
    }

    static Object bindMobile(Req r) {
        JSONObject u = Store.get().user(r.need("userId"));
        String mobile = r.need("mobile");
        checkMobile(mobile);
        JSONObject other = Store.get().find("users", "mobile", mobile);
        if (other != null && other != u) {
            throw new Fail("1", "该手机号已被其他账号绑定");
        }
        Store.get().useCode(mobile, r.need("verifyCode"));
        u.put("mobile", mobile);
        return Store.ok("绑定成功");
    }

    static Object accountDetail(Req r) {
        JSONObject u = Store.get().user(r.need("userId"));
        JSONArray list = new JSONArray();
        for (Object o : u.getJSONArray("particulars")) {
            list.add(0, o);
        }
        return Store.ok().fluentPut("amount", Store.money(Store.dec(u.getString("balance")))).fluentPut("particulars", list);
    }

    static Object points(Req r) {
        JSONObject u = Store.get().user(r.need("userId"));
        JSONArray list = new JSONArray();
        for (Object o : u.getJSONArray("pointRecords")) {
            list.add(0, o);
        }
        Calendar c = Calendar.getInstance();
        return Store.ok().fluentPut("validPoints", String.valueOf(u.getIntValue("points"))).fluentPut("expirePoints", "0")
                .fluentPut("expireDate", (c.get(Calendar.YEAR) + 1) + "-12-31").fluentPut("pointRecords", list);
    }

    /** Adds points for a paid order (one point a yuan). */
    static void addPoints(JSONObject u, int points, String why) {
        u.put("points", u.getIntValue("points") + points);
        u.getJSONArray("pointRecords").add(new JSONObject(true).fluentPut("date", Store.today())
                .fluentPut("description", why).fluentPut("points", String.valueOf(points)));
    }

    /** Changes the balance and records it in the account details. */
    static void addBalance(JSONObject u, java.math.BigDecimal amount, String why) {
        u.put("balance", Store.money(Store.dec(u.getString("balance")).add(amount)));
        u.getJSONArray("particulars").add(new JSONObject(true)
                .fluentPut("amount", (amount.signum() >= 0 ? "+" : "") + Store.money(amount))
                .fluentPut("dateTime", Store.now()).fluentPut("description", why));
    }

    static Object feedback(Req r) {
        String userId = r.get("userId");
        if (userId != null) {
            Store.get().user(userId);
        }
        Store.get().feedback.add(new JSONObject(true).fluentPut("userId", userId).fluentPut("content", r.need("content"))
                .fluentPut("time", Store.now()));
        return Store.ok("感谢您的反馈");
    }

    static Object uploadHead(Req r) {
        JSONObject u = Store.get().user(r.need("userId"));
        byte[] file = r.files.get("header");
        if (file == null || file.length == 0) {
            throw new Fail("1", "请选择头像图片");
        }
        String type = r.fileTypes.get("header");
        String name = "head-" + u.getString("userId") + "-" + Store.get().nextId("") + (type != null && type.contains("jpeg") ? ".jpg" : ".png");
        Store.get().uploads.put(name, file);
        u.put("headUrl", StubServer.BASE + "upload/" + name);
        return Store.ok("上传成功").fluentPut("headUrl", u.getString("headUrl"));
    }

    /** A deep copy, so tests can look without changing the state. */
    static Object copy(Object o) {
        return o == null ? null : JSON.parse(JSON.toJSONString(o));
    }
}
