package stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.util.Map;
import java.util.UUID;

/**
 * Pay paths: vouchers and own cards (list, bind), payment by own card (dyk), own balance (zzk)
 * and voucher (dyq), the bank web-pay page, app SDK pay requests (WeChat, Alipay, UnionPay) and
 * account deposits.
 */
final class Pay {

    private Pay() {
    }

    static void register(Map<String, StubServer.Handler> routes) {
        routes.put("appvoucherList.action", Pay::vouchers);
        routes.put("appbindSpiderCard.action", Pay::bindCard);
        routes.put("appbindVouchers.action", Pay::bindVoucher);
        routes.put("apppaymentSpiderCard.action", Pay::payByCard);
        routes.put("apppaymentSpiderYuan.action", Pay::payByBalance);
        routes.put("apppaymentDYQ.action", Pay::payByVoucher);
        routes.put("app20/apppaymentWap.action", Pay::wap);
        routes.put("wappay/page", Pay::wapPage);
        routes.put("wappay/submit", Pay::wapSubmit);
        routes.put("appweixinPayUtil.action", Pay::wechat);
        routes.put("appalipayJPayUtil.action", Pay::alipay);
        routes.put("appylPayUtil.action", Pay::unionPay);
        routes.put("appsubmitDeposit.action", Pay::deposit);
        routes.put("appsubmitDepositZzk.action", Pay::depositByCard);
    }

    static JSONObject find(JSONArray list, String number) {
        for (Object o : list) {
            if (((JSONObject) o).getString("voucherNumber").equals(number)) {
                return (JSONObject) o;
            }
        }
        return null;
    }

    /** An own card as VoucherInfo: amount is what is left on it. */
    static JSONObject cardView(JSONObject c) {
        boolean left = Store.dec(c.getString("amount")).signum() > 0;
        return new JSONObject(true).fluentPut("amount", c.get("amount")).fluentPut("condition", "")
                .fluentPut("startDate", c.get("startDate")).fluentPut("expireDate", c.get("expireDate"))
                .fluentPut("status", left ? "1" : "0").fluentPut("voucherNumber", c.get("voucherNumber")).fluentPut("isGift", false);
    }

    static JSONObject voucherView(JSONObject v) {
        return new JSONObject(true).fluentPut("amount", v.get("amount")).fluentPut("condition", v.get("condition"))
                .fluentPut("startDate", v.get("startDate")).fluentPut("expireDate", v.get("expireDate"))
                .fluentPut("status", v.get("status")).fluentPut("voucherNumber", v.get("voucherNumber"))
                .fluentPut("isGift", v.getBooleanValue("isGift"));
    }

    static Object vouchers(Req r) {
        JSONObject u = Store.get().user(r.need("userId"));
        boolean valid = "true".equals(r.get("valid"));
        JSONArray vouchers = new JSONArray();
        JSONArray cards = new JSONArray();
        for (Object o : u.getJSONArray("vouchers")) {
            JSONObject v = voucherView((JSONObject) o);
            if (!valid || "1".equals(v.getString("status"))) {
                vouchers.add(v);
            }
        }
        for (Object o : u.getJSONArray("cards")) {
            JSONObject c = cardView((JSONObject) o);
            if (!valid || "1".equals(c.getString("status"))) {
                cards.add(c);
            }
        }
        JSONArray all = new JSONArray();
        all.addAll(cards);
        all.addAll(vouchers);
        return Store.ok().fluentPut("voucherLp", vouchers).fluentPut("vouchers", vouchers).fluentPut("spiderCards", cards)
                .fluentPut("cardArray", all);
    }

    static Object bindCard(Req r) {
        JSONObject u = Store.get().user(r.need("userId"));
        JSONObject pooled = Store.get().find("spiderCards", "cardNum", r.need("cardNum"));
        if (pooled == null && find(u.getJSONArray("cards"), r.need("cardNum")) != null) {
            throw new Fail("1", "该卡已绑定");
        }
        if (pooled == null || !pooled.getString("cardPassword").equals(r.need("cardPassword"))) {
            throw new Fail("1", "卡号或密码错误");
        }
        Store.get().list("spiderCards").remove(pooled);
        JSONObject card = new JSONObject(true).fluentPut("voucherNumber", pooled.get("cardNum")).fluentPut("amount", pooled.get("amount"))
                .fluentPut("startDate", pooled.get("startDate")).fluentPut("expireDate", pooled.get("expireDate"));
        u.getJSONArray("cards").add(card);
        return Store.ok("绑定成功").fluentPut("voucher", cardView(card));
    }

    static Object bindVoucher(Req r) {
        JSONObject u = Store.get().user(r.need("userId"));
        JSONObject pooled = Store.get().find("voucherCodes", "voucherNum", r.need("voucherNum"));
        if (pooled == null) {
            throw new Fail("1", find(u.getJSONArray("vouchers"), r.need("voucherNum")) != null ? "该抵用券已绑定" : "抵用券不存在");
        }
        Store.get().list("voucherCodes").remove(pooled);
        JSONObject v = new JSONObject(true).fluentPut("voucherNumber", pooled.get("voucherNum")).fluentPut("amount", pooled.get("amount"))
                .fluentPut("condition", pooled.get("condition")).fluentPut("minAmount", pooled.get("minAmount"))
                .fluentPut("startDate", pooled.get("startDate")).fluentPut("expireDate", pooled.get("expireDate")).fluentPut("status", "1");
        u.getJSONArray("vouchers").add(v);
        return Store.ok("绑定成功").fluentPut("voucher", voucherView(v));
    }

    static void checkPayPassword(JSONObject u, String password) {
        if (u.getString("payPassword") == null) {
            throw new Fail("1", "请先设置支付密码");
        }
        if (!u.getString("payPassword").equals(password)) {
            throw new Fail("1", "支付密码错误");
        }
    }

    /** Pays part or all of the order from a stored amount; answers what is still to pay. */
    private static JSONObject payFrom(JSONObject o, String type, BigDecimal available, String ref) {
        BigDecimal pay = available.min(Orders.need(o));
        Orders.addPay(o, type, pay, ref);
        return Store.ok("支付成功").fluentPut("amount", Orders.need(o)).fluentPut("discount", pay);
    }

    static Object payByCard(Req r) {
        JSONObject u = Store.get().user(r.need("userId"));
        JSONObject o = Orders.payable(u.getString("userId"), r.need("orderId"));
        checkPayPassword(u, r.need("payPassword"));
        JSONObject card = find(u.getJSONArray("cards"), r.need("cardNumber"));
        if (card == null) {
            throw new Fail("1", "蜘蛛卡不存在");
        }
        BigDecimal left = Store.dec(card.getString("amount"));
        if (left.signum() <= 0) {
            throw new Fail("1", "蜘蛛卡余额不足");
        }
        BigDecimal pay = left.min(Orders.need(o));
        card.put("amount", Store.money(left.subtract(pay)));
        return payFrom(o, "dyk", pay, card.getString("voucherNumber"));
    }

    static Object payByBalance(Req r) {
        JSONObject u = Store.get().user(r.need("userId"));
        JSONObject o = Orders.payable(u.getString("userId"), r.need("orderId"));
        checkPayPassword(u, r.need("payPassword"));
        BigDecimal balance = Store.dec(u.getString("balance"));
        if (balance.signum() <= 0) {
            throw new Fail("1", "账户余额不足");
        }
        BigDecimal pay = balance.min(Orders.need(o));
        Accounts.addBalance(u, pay.negate(), "订单" + o.getString("orderId") + "支付");
        return payFrom(o, "zzk", pay, "");
    }

    static Object payByVoucher(Req r) {
        JSONObject u = Store.get().user(r.need("userId"));
        JSONObject o = Orders.payable(u.getString("userId"), r.need("orderId"));
        JSONObject v = find(u.getJSONArray("vouchers"), r.need("cardNumber"));
        if (v == null || !"1".equals(v.getString("status"))) {
            throw new Fail("1", "抵用券不可用");
        }
        for (Object p : o.getJSONArray("pays")) {
            if ("dyq".equals(((JSONObject) p).getString("payType"))) {
                throw new Fail("1", "同一订单只能使用一张抵用券");
            }
        }
        if (Store.dec(o.getString("goodsAmount")).compareTo(Store.dec(v.getString("minAmount"))) < 0) {
            throw new Fail("1", "订单金额未满足抵用券使用条件：" + v.getString("condition"));
        }
        v.put("status", "0");
        JSONObject answer = payFrom(o, "dyq", Store.dec(v.getString("amount")), v.getString("voucherNumber"));
        answer.remove("discount");
        return answer.fluentPut("amount", Store.money(Orders.need(o)));
    }

    // ---- bank web pay: a page on this server; its form marks the order paid and calls the app's bridges

    /** A pay request for an order (or a deposit when orderId is "0" or absent). */
    static JSONObject request(Req r, String type, boolean deposit) {
        JSONObject p = new JSONObject(true);
        p.put("payId", Store.get().nextId("P"));
        p.put("payType", type);
        p.put("status", "wait");
        if (deposit) {
            BigDecimal amount = Store.dec(r.get("netpayamount", r.get("deposit")));
            if (amount.signum() <= 0) {
                throw new Fail("1", "充值金额不正确");
            }
            p.put("userId", Store.get().user(r.need("userId")).getString("userId"));
            p.put("amount", Store.money(amount));
        } else {
            JSONObject o = Orders.payable(r.get("userId"), r.need("orderId"));
            p.put("orderId", o.getString("orderId"));
            p.put("userId", o.getString("userId"));
            p.put("amount", Store.money(Orders.need(o)));
        }
        Store.get().payments.put(p.getString("payId"), p);
        return p;
    }

    static boolean isDeposit(Req r) {
        return "true".equals(r.get("isDeposit")) || "0".equals(r.get("orderId", "0"));
    }

    static Object wap(Req r) {
        JSONObject t = Store.get().find("payTypes", "paytype", r.need("paytype"));
        if (t == null || !"wap".equals(t.getString("kind"))) {
            throw new Fail("1", "不支持的支付方式：" + r.need("paytype"));
        }
        JSONObject p = request(r, t.getString("paytype"), false);
        return Store.ok().fluentPut("name", t.getString("name")).fluentPut("payurl", StubServer.BASE + "wappay/page?payId=" + p.getString("payId"));
    }

    private static String page(String title, String body) {
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width\">"
                + "<title>" + title + "</title></head><body><h3>" + title + "</h3>" + body + "</body></html>";
    }

    static JSONObject payment(String payId) {
        JSONObject p = payId == null ? null : Store.get().payments.get(payId);
        if (p == null) {
            throw new Fail("1", "支付请求不存在");
        }
        return p;
    }

    static Object wapPage(Req r) {
        JSONObject p = payment(r.need("payId"));
        JSONObject t = Store.get().find("payTypes", "paytype", p.getString("payType"));
        return StubServer.Resp.html(page(t.getString("name"), "<p>订单号：" + p.getString("orderId") + "</p><p>支付金额：￥" + p.getString("amount") + "</p>"
                + "<form method=\"post\" action=\"" + StubServer.BASE + "wappay/submit\">"
                + "<input type=\"hidden\" name=\"payId\" value=\"" + p.getString("payId") + "\">"
                + "<p>银行卡号：<input type=\"text\" name=\"account\" id=\"account\"></p>"
                + "<p><input type=\"submit\" id=\"pay\" value=\"确认支付\"></p></form>"
                + "<p><a id=\"cancel\" href=\"javascript:window.CloseWap&&CloseWap.closePage()\">取消支付</a></p>"));
    }

    static Object wapSubmit(Req r) {
        JSONObject p = payment(r.need("payId"));
        if (r.get("account") == null) {
            return StubServer.Resp.html(page("支付失败", "<p>请输入银行卡号</p><p><a href=\"" + StubServer.BASE
                    + "wappay/page?payId=" + p.getString("payId") + "\">返回</a></p>"));
        }
        if ("wait".equals(p.getString("status"))) {
            JSONObject o = Orders.payable(null, p.getString("orderId"));
            BigDecimal pay = Store.dec(p.getString("amount")).min(Orders.need(o));
            Orders.addPay(o, p.getString("payType"), pay, p.getString("payId"));
            p.put("status", "paid");
        }
        String call = "window.PayJava&&PayJava.submitPay('" + p.getString("orderId") + "')";
        return StubServer.Resp.html(page("支付成功", "<p>订单" + p.getString("orderId") + "已支付￥" + p.getString("amount") + "</p>"
                + "<p><a id=\"back\" href=\"javascript:" + call + "\">返回商户</a></p>"
                + "<script>window.PaySuccess&&PaySuccess.markPaid();" + call + ";</script>"));
    }

    // ---- app SDK pay requests: the SDK stand-ins never complete them

    static Object wechat(Req r) {
        JSONObject p = request(r, "wxApp", isDeposit(r));
        String nonce = UUID.randomUUID().toString().replace("-", "");
        // The sign here is only an uppercased hex hash of the pay id and nonce, and the app id and
        // partner id are fixed. WeChat Pay instead expects a signature computed over the request
        // parameters with the merchant's key, so a real WeChat SDK would not accept this request.
        return Store.ok().fluentPut("wxmessage", new JSONObject(true).fluentPut("appid", "YOUR_WX_APP_ID")
                .fluentPut("partnerid", "1900000000").fluentPut("prepayid", p.getString("payId"))
                .fluentPut("package", "Sign=WXPay").fluentPut("noncestr", nonce)
                .fluentPut("timestamp", String.valueOf(System.currentTimeMillis() / 1000))
                .fluentPut("sign", Integer.toHexString((p.getString("payId") + nonce).hashCode()).toUpperCase()));
    }

    static Object alipay(Req r) {
        JSONObject p = request(r, "mzfbApp", isDeposit(r));
        // The order string ends with the fixed text sign="stub" under sign_type RSA. Alipay
        // expects an RSA signature over the order string there, so only a client that skips that
        // check can use it.
        return Store.ok("partner=\"2088000000000000\"&out_trade_no=\"" + p.getString("payId") + "\"&subject=\""
                + (p.getString("orderId") == null ? "账户充值" : "订单" + p.getString("orderId")) + "\"&total_fee=\""
                + p.getString("amount") + "\"&notify_url=\"" + StubServer.BASE + "notify\"&sign_type=\"RSA\"&sign=\"stub\"");
    }

    static Object unionPay(Req r) {
        JSONObject p = request(r, "mcnspay", false);
        return Store.ok().fluentPut("payId", p.getString("payId"));
    }

    static Object deposit(Req r) {
        JSONObject t = Store.get().find("payTypes", "paytype", r.need("paytype"));
        if (t == null || "own".equals(t.getString("kind"))) {
            throw new Fail("1", "不支持的充值方式：" + r.need("paytype"));
        }
        JSONObject p = request(r, t.getString("paytype"), true);
        return Store.ok().fluentPut("orderpayid", p.getString("payId"));
    }

    static Object depositByCard(Req r) {
        JSONObject u = Store.get().user(r.need("userId"));
        JSONObject card = Store.get().find("rechargeCards", "zzkId", r.need("zzkId"));
        if (card == null || !card.getString("zzkPass").equals(r.need("zzkPass"))) {
            throw new Fail("1", "充值卡号或密码错误");
        }
        Store.get().list("rechargeCards").remove(card);
        Accounts.addBalance(u, Store.dec(card.getString("amount")), "充值卡充值");
        return Store.ok("充值成功");
    }
}
