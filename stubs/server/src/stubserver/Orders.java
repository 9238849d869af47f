package stubserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Order paths: order preview, create from cart items, list by status, detail, cancel, confirm,
 * pay status and pay info. An order's paystatus is n (unpaid), p (part paid) or y (paid); its
 * status is n, c (cancelled) or r (received). List status codes: 1 wait, 2 part, 3 paid, 4 cancelled.
 */
final class Orders {

    private Orders() {
    }

    static void register(Map<String, StubServer.Handler> routes) {
        routes.put("app20/generateOrderInfo.action", Orders::preview);
        routes.put("app20/createOrder.action", Orders::create);
        routes.put("app20/getOrderlist.action", Orders::list);
        routes.put("app20/getOrderDetail.action", Orders::detail);
        routes.put("app20/cancelOrder.action", Orders::cancel);
        routes.put("app20/confirmOrder.action", Orders::confirm);
        routes.put("app20/getOrderStatus.action", Orders::counts);
        routes.put("app20/getOrderPayStatus.action", Orders::payStatus);
        routes.put("app20/getOrderPayInfo.action", Orders::payInfo);
        routes.put("app20/getValidPaytypeList.action", Orders::validPayTypes);
    }

    // ---- order state

    static JSONObject order(String userId, String orderId) {
        JSONObject o = Store.get().orders.get(orderId);
        if (o == null || (userId != null && !userId.equals(o.getString("userId")))) {
            throw new Fail("1", "订单不存在：" + orderId);
        }
        return o;
    }

    static BigDecimal payed(JSONObject o) {
        BigDecimal sum = BigDecimal.ZERO;
        for (Object p : o.getJSONArray("pays")) {
            sum = sum.add(Store.dec(((JSONObject) p).getString("amount")));
        }
        return sum;
    }

    static BigDecimal need(JSONObject o) {
        return Store.dec(o.getString("amount")).subtract(payed(o)).max(BigDecimal.ZERO);
    }

    static String payStatus(JSONObject o) {
        return need(o).signum() == 0 ? "y" : payed(o).signum() > 0 ? "p" : "n";
    }

    /** 1 wait, 2 part paid, 3 paid, 4 cancelled. */
    static int listStatus(JSONObject o) {
        return "c".equals(o.getString("status")) ? 4 : "y".equals(payStatus(o)) ? 3 : "p".equals(payStatus(o)) ? 2 : 1;
    }

    /** An order of this user that can still be paid. */
    static JSONObject payable(String userId, String orderId) {
        JSONObject o = order(userId, orderId);
        if ("c".equals(o.getString("status"))) {
            throw new Fail("1", "订单已取消");
        }
        if (need(o).signum() == 0) {
            throw new Fail("1", "订单已支付完成");
        }
        return o;
    }

    /** Records a payment; a fully paid order earns the user its points. */
    static void addPay(JSONObject o, String payType, BigDecimal amount, String ref) {
        JSONObject t = Store.get().find("payTypes", "paytype", payType);
        o.getJSONArray("pays").add(new JSONObject(true).fluentPut("payType", payType)
                .fluentPut("payName", t == null ? payType : t.getString("name"))
                .fluentPut("amount", Store.money(amount)).fluentPut("ref", ref).fluentPut("time", Store.now()));
        if (need(o).signum() == 0) {
            Accounts.addPoints(Store.get().user(o.getString("userId")), Store.dec(o.getString("amount")).intValue(),
                    "订单" + o.getString("orderId") + "支付完成");
        }
    }

    /** The cart items that a cartItems parameter names: a JSON list (ids or items) or "id|id|". */
    static List<JSONObject> cartItems(String owner, String text) {
        List<String> ids = new ArrayList<String>();
        if (text.trim().startsWith("[")) {
            try {
                for (Object e : JSON.parseArray(text)) {
                    if (e instanceof JSONObject) {
                        JSONObject j = (JSONObject) e;
                        ids.add(j.getString(j.containsKey("id") ? "id" : j.containsKey("cartItemId") ? "cartItemId" : "cartId"));
                    } else {
                        ids.add(String.valueOf(e));
                    }
                }
            } catch (JSONException e) {
                throw new Fail("1", "参数格式错误：cartItems");
            }
        } else {
            for (String id : text.split("[|,]")) {
                if (!id.trim().isEmpty()) {
                    ids.add(id.trim());
                }
            }
        }
        List<JSONObject> out = new ArrayList<JSONObject>();
        for (String id : new LinkedHashSet<String>(ids)) {
            out.add(Cart.item(owner, id));
        }
        if (out.isEmpty()) {
            throw new Fail("1", "请选择要结算的商品");
        }
        return out;
    }

    /** Goods (own prices), market goods, shipping, shipping waived, one-yuan flag. */
    static JSONObject sums(List<JSONObject> items) {
        BigDecimal goods = BigDecimal.ZERO;
        BigDecimal market = BigDecimal.ZERO;
        BigDecimal ship = BigDecimal.ZERO;
        boolean one = false;
        for (JSONObject it : items) {
            goods = goods.add(it.getBigDecimal("spiderPrice"));
            market = market.add(it.getBigDecimal("price"));
            ship = ship.add(it.getBigDecimal("shipfee"));
            one |= "oneYuan".equals(it.getString("campaign"));
        }
        BigDecimal free = Store.dec(Store.get().data.getString("freeShippingOver"));
        BigDecimal reduce = free.signum() > 0 && goods.compareTo(free) >= 0 ? ship : BigDecimal.ZERO;
        return new JSONObject().fluentPut("goods", goods).fluentPut("market", market).fluentPut("ship", ship)
                .fluentPut("reduce", reduce).fluentPut("one", one);
    }

    // ---- handlers

    static Object preview(Req r) {
        String userId = Store.get().user(r.need("userId")).getString("userId");
        JSONObject sum = sums(cartItems(userId, r.need("cartItems")));
        // the form adds the shipping fee itself: its total, amount + shippingfee, is what create charges
        BigDecimal amount = sum.getBigDecimal("goods").subtract(sum.getBigDecimal("reduce"));
        return Store.ok().fluentPut("address", Addresses.byDefault(userId)).fluentPut("amount", amount)
                .fluentPut("shippingfee", Store.money(sum.getBigDecimal("ship")))
                .fluentPut("shippingfeeReduce", Store.money(sum.getBigDecimal("reduce")))
                .fluentPut("oneflag", sum.getBooleanValue("one"));
    }

    static Object create(Req r) {
        Store s = Store.get();
        JSONObject u = s.user(r.need("userId"));
        String userId = u.getString("userId");
        String addressId = r.get("addressId");
        if (addressId == null || "0".equals(addressId)) {
            throw new Fail("1", "请选择收货地址");
        }
        JSONObject address = Addresses.find(userId, addressId);
        List<JSONObject> items = cartItems(userId, r.need("cartItems"));
        JSONArray mismatch = new JSONArray();
        for (JSONObject it : items) {
            String chosen = it.getString("cityName");
            if ((chosen != null && !chosen.isEmpty() && !chosen.equals(address.getString("province")))
                    || !Catalog.provinces(Catalog.paper(it.getString("paperId"))).contains(address.getString("province"))) {
                mismatch.add(it.getString("id"));
            }
            JSONObject deal = "snapup".equals(it.getString("campaign")) ? Catalog.campaignItem("snapup", it.getString("paperId")) : null;
            if (deal != null && deal.getIntValue("stock") < it.getIntValue("quantity")) {
                throw new Fail("1", "《" + it.getString("title") + "》已抢光");
            }
        }
        if (!mismatch.isEmpty()) {
            return Store.fail("2", "配送省份与收货地址不一致").fluentPut("ids", mismatch);
        }
        JSONObject invoice = null;
        BigDecimal invoiceFee = BigDecimal.ZERO;
        if ("1".equals(r.get("isNeedInvoice"))) {
            JSONObject in = Cart.json(r, "invoiceInfo");
            String fee = s.data.getJSONObject("invoiceFees").getString(in.getString("invoicePTypeId"));
            if (fee == null || in.getString("invoiceTitle") == null) {
                throw new Fail("1", "发票信息不完整");
            }
            invoiceFee = Store.dec(fee);
            invoice = new JSONObject(true).fluentPut("invoiceAmount", fee).fluentPut("invoicedelivertype", in.getString("invoicePTypeId"))
                    .fluentPut("invoiceTitle", in.getString("invoiceTitle")).fluentPut("invoiceType", in.getString("invoiceName"));
        }
        JSONObject sum = sums(items);
        JSONObject o = new JSONObject(true);
        o.put("orderId", s.nextId("9"));
        o.put("userId", userId);
        o.put("createDate", Store.now());
        o.put("status", "n");
        o.put("goodsAmount", Store.money(sum.getBigDecimal("goods")));
        o.put("marketAmount", Store.money(sum.getBigDecimal("market")));
        o.put("fare", Store.money(sum.getBigDecimal("ship").subtract(sum.getBigDecimal("reduce"))));
        o.put("invoice", invoice);
        o.put("invoiceFee", Store.money(invoiceFee));
        o.put("amount", Store.money(sum.getBigDecimal("goods").add(sum.getBigDecimal("ship"))
                .subtract(sum.getBigDecimal("reduce")).add(invoiceFee)));
        o.put("oneflag", sum.getBooleanValue("one"));
        o.put("remark", r.get("remark", ""));
        o.put("source", r.get("source", ""));
        o.put("address", new JSONObject(true).fluentPut("name", address.get("name")).fluentPut("phone", address.get("phone"))
                .fluentPut("province", address.get("province")).fluentPut("city", address.get("city"))
                .fluentPut("region", address.get("region")).fluentPut("address", address.get("address")));
        o.put("items", new JSONArray(new ArrayList<Object>(items)));
        o.put("pays", new JSONArray());
        JSONArray ids = new JSONArray();
        for (JSONObject it : items) {
            ids.add(it.getString("id"));
            JSONObject p = Catalog.paper(it.getString("paperId"));
            p.put("sales", p.getIntValue("sales") + it.getIntValue("quantity"));
            if ("snapup".equals(it.getString("campaign"))) {
                JSONObject deal = Catalog.campaignItem("snapup", it.getString("paperId"));
                deal.put("stock", deal.getIntValue("stock") - it.getIntValue("quantity"));
            }
            JSONObject gift = it.getString("giftId") == null ? null : s.find("gifts", "giftId", it.getString("giftId"));
            if (gift != null) {
                gift.put("stocknum", Math.max(0, gift.getIntValue("stocknum") - 1));
            }
        }
        Cart.items(userId).removeAll(items);
        s.orders.put(o.getString("orderId"), o);
        return Store.ok("订单提交成功").fluentPut("orderId", o.getString("orderId")).fluentPut("ids", ids);
    }

    static JSONObject listEntry(JSONObject o) {
        JSONArray papers = new JSONArray();
        int count = 0;
        for (Object e : o.getJSONArray("items")) {
            JSONObject it = (JSONObject) e;
            count += it.getIntValue("quantity");
            papers.add(Catalog.paperInfo(Catalog.paper(it.getString("paperId")), o.getString("userId")));
        }
        return new JSONObject(true).fluentPut("orderid", o.get("orderId")).fluentPut("createdate", o.get("createDate"))
                .fluentPut("payStatus", String.valueOf(listStatus(o))).fluentPut("count", count)
                .fluentPut("amount", Store.dec(o.getString("amount"))).fluentPut("payed", payed(o)).fluentPut("paperInfo", papers);
    }

    static Object list(Req r) {
        String userId = Store.get().user(r.need("userId")).getString("userId");
        int status = r.num("status", 0);
        List<JSONObject> hits = new ArrayList<JSONObject>();
        for (JSONObject o : Store.get().orders.values()) {
            if (o.getString("userId").equals(userId) && (status == 0 || listStatus(o) == status)) {
                hits.add(listEntry(o));
            }
        }
        Collections.reverse(hits);
        return Store.ok().fluentPut("orders", Store.page(hits, r.num("page", 1), r.num("count", 10)));
    }

    static Object detail(Req r) {
        JSONObject o = order(Store.get().user(r.need("userId")).getString("userId"), r.need("orderId"));
        JSONArray subs = new JSONArray();
        for (Object e : o.getJSONArray("items")) {
            JSONObject it = (JSONObject) e;
            subs.add(new JSONObject(true).fluentPut("paperId", it.get("paperId")).fluentPut("name", it.get("title"))
                    .fluentPut("pic", it.get("picture")).fluentPut("period", it.get("period")).fluentPut("startDate", it.get("startDate"))
                    .fluentPut("distrib", it.get("shipmethodName")).fluentPut("count", it.getIntValue("quantity"))
                    .fluentPut("price", it.get("price")).fluentPut("spiderPrice", it.get("spiderPrice")));
        }
        BigDecimal voucher = BigDecimal.ZERO;
        JSONArray pays = new JSONArray();
        Set<String> types = new LinkedHashSet<String>();
        for (Object e : o.getJSONArray("pays")) {
            JSONObject p = (JSONObject) e;
            types.add(p.getString("payType"));
            voucher = "dyq".equals(p.getString("payType")) ? voucher.add(Store.dec(p.getString("amount"))) : voucher;
            pays.add(new JSONObject(true).fluentPut("payType", p.get("payType")).fluentPut("payName", p.get("payName"))
                    .fluentPut("amount", p.get("amount")));
        }
        return Store.ok().fluentPut("createDate", o.get("createDate")).fluentPut("amount", Store.dec(o.getString("amount")))
                .fluentPut("discount", Store.dec(o.getString("marketAmount")).subtract(Store.dec(o.getString("goodsAmount"))))
                .fluentPut("fare", Store.dec(o.getString("fare"))).fluentPut("goodsAmount", Store.dec(o.getString("goodsAmount")))
                .fluentPut("payed", payed(o)).fluentPut("paystatus", payStatus(o)).fluentPut("paytype", types)
                .fluentPut("pay", pays).fluentPut("status", o.get("status"))
                .fluentPut("receiver", new JSONObject(true).fluentPut("invoice", o.get("invoice")).fluentPut("voucher", voucher))
                .fluentPut("subscription", subs).fluentPut("address", o.get("address"));
    }

    static Object cancel(Req r) {
        JSONObject o = order(null, r.need("orderId"));
        if ("c".equals(o.getString("status"))) {
            throw new Fail("1", "订单已取消");
        }
        if ("y".equals(payStatus(o))) {
            throw new Fail("1", "订单已支付，不能取消");
        }
        JSONObject u = Store.get().user(o.getString("userId"));
        for (Object e : o.getJSONArray("pays")) {
            JSONObject p = (JSONObject) e;
            BigDecimal amount = Store.dec(p.getString("amount"));
            String ref = p.getString("ref");
            if ("zzk".equals(p.getString("payType"))) {
                Accounts.addBalance(u, amount, "订单" + o.getString("orderId") + "取消退款");
            } else if ("dyk".equals(p.getString("payType"))) {
                JSONObject card = Pay.find(u.getJSONArray("cards"), ref);
                card.put("amount", Store.money(Store.dec(card.getString("amount")).add(amount)));
            } else if ("dyq".equals(p.getString("payType"))) {
                Pay.find(u.getJSONArray("vouchers"), ref).put("status", "1");
            }
        }
        o.getJSONArray("pays").clear();
        for (Object e : o.getJSONArray("items")) {
            JSONObject it = (JSONObject) e;
            if ("snapup".equals(it.getString("campaign"))) {
                JSONObject deal = Catalog.campaignItem("snapup", it.getString("paperId"));
                deal.put("stock", deal.getIntValue("stock") + it.getIntValue("quantity"));
            }
        }
        o.put("status", "c");
        o.put("cancelReason", r.get("reason", ""));
        return Store.ok("订单已取消");
    }

    static Object confirm(Req r) {
        JSONObject o = order(Store.get().user(r.need("userId")).getString("userId"), r.need("orderId"));
        if ("c".equals(o.getString("status")) || !"y".equals(payStatus(o))) {
            throw new Fail("1", "订单未支付，不能确认收货");
        }
        o.put("status", "r");
        return Store.ok("已确认收货");
    }

    static Object counts(Req r) {
        String userId = Store.get().user(r.need("userId")).getString("userId");
        int wait = 0;
        int part = 0;
        for (JSONObject o : Store.get().orders.values()) {
            if (o.getString("userId").equals(userId)) {
                wait += listStatus(o) == 1 ? 1 : 0;
                part += listStatus(o) == 2 ? 1 : 0;
            }
        }
        return Store.ok().fluentPut("waitPay", wait).fluentPut("partPay", part);
    }

    static Object payStatus(Req r) {
        JSONObject o = order(null, r.need("orderId"));
        Set<String> types = new LinkedHashSet<String>();
        for (Object e : o.getJSONArray("pays")) {
            types.add(((JSONObject) e).getString("payType"));
        }
        return Store.ok().fluentPut("payAmount", Store.money(payed(o))).fluentPut("ptype", types);
    }

    static Object payInfo(Req r) {
        JSONObject u = Store.get().user(r.need("userId"));
        JSONObject o = order(u.getString("userId"), r.need("orderId"));
        if ("c".equals(o.getString("status"))) {
            throw new Fail("1", "订单已取消");
        }
        BigDecimal card = BigDecimal.ZERO;
        BigDecimal voucher = BigDecimal.ZERO;
        BigDecimal yuan = BigDecimal.ZERO;
        int cardsUsed = 0;
        int vouchersUsed = 0;
        for (Object e : o.getJSONArray("pays")) {
            JSONObject p = (JSONObject) e;
            BigDecimal a = Store.dec(p.getString("amount"));
            switch (p.getString("payType")) {
                case "dyk": card = card.add(a); cardsUsed++; break;
                case "dyq": voucher = voucher.add(a); vouchersUsed++; break;
                case "zzk": yuan = yuan.add(a); break;
                default: break;
            }
        }
        int cardsLeft = 0;
        for (Object c : u.getJSONArray("cards")) {
            cardsLeft += Store.dec(((JSONObject) c).getString("amount")).signum() > 0 ? 1 : 0;
        }
        return Store.ok().fluentPut("amount", o.getString("amount")).fluentPut("paperAmount", o.getString("goodsAmount"))
                .fluentPut("shippingFee", o.getString("fare")).fluentPut("needPay", need(o)).fluentPut("invoicePay", o.getString("invoiceFee"))
                .fluentPut("voucher", new JSONObject(true).fluentPut("pay", Store.money(voucher)).fluentPut("usedCount", vouchersUsed)
                        .fluentPut("retainCount", Accounts.view(u).getIntValue("voucher")))
                .fluentPut("card", new JSONObject(true).fluentPut("pay", Store.money(card)).fluentPut("usedCount", cardsUsed)
                        .fluentPut("retainCount", cardsLeft))
                .fluentPut("spiderYuan", new JSONObject(true).fluentPut("pay", Store.money(yuan))
                        .fluentPut("retain", Store.money(Store.dec(u.getString("balance")))))
                .fluentPut("hasPayPsd", u.getString("payPassword") != null).fluentPut("oneflag", o.getBooleanValue("oneflag"));
    }

    static Object validPayTypes(Req r) {
        payable(Store.get().user(r.need("userId")).getString("userId"), r.need("orderId"));
        JSONArray out = new JSONArray();
        for (Object e : Store.get().list("payTypes")) {
            JSONObject t = (JSONObject) e;
            if (!"own".equals(t.getString("kind"))) {
                out.add(new JSONObject(true).fluentPut("payType", t.get("paytype")).fluentPut("payName", t.get("name")));
            }
        }
        return Store.ok().fluentPut("payList", out);
    }
}
