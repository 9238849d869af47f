package stubserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/** Cart paths (per user, or per device before login) and favourites (bookmarks). */
final class Cart {

    private static final String[] CAMPAIGNS = {"snapup", "oneYuan", "freePaper"};

    private Cart() {
    }

    static void register(Map<String, StubServer.Handler> routes) {
        routes.put("app20/getMyCart.action", r -> Store.ok().fluentPut("cartItems", views(items(owner(r)))));
        routes.put("app20/addCartItem.action", Cart::add);
        routes.put("app20/updateCartItem.action", Cart::update);
        routes.put("app20/deleteCartItem.action", Cart::delete);
        routes.put("app20/clearCart.action", r -> {
            items(owner(r)).clear();
            return Store.ok("购物车已清空");
        });
        routes.put("app20/bookmarkPaper.action", Cart::bookmark);
        routes.put("app20/cancelBookmarkPaper.action", Cart::cancelBookmarks);
        routes.put("app20/getBoookmarkPaperList.action", Cart::bookmarks);
    }

    static String owner(Req r) {
        String owner = r.get("userId", r.get("deviceId"));
        if (owner == null) {
            throw new Fail("1", "缺少参数：userId");
        }
        if (r.get("userId") != null) {
            Store.get().user(owner);
        }
        return owner;
    }

    static List<JSONObject> items(String owner) {
        return Store.get().carts.computeIfAbsent(owner, k -> new ArrayList<JSONObject>());
    }

    static int count(String owner) {
        return owner == null ? 0 : items(owner).size();
    }

    static JSONObject item(String owner, String id) {
        for (JSONObject it : items(owner)) {
            if (it.getString("id").equals(id)) {
                return it;
            }
        }
        throw new Fail("1", "购物车项不存在：" + id);
    }

    /** A cart item as MyCartItemInfo (without the server's own keys). */
    static JSONObject view(JSONObject it) {
        JSONObject v = it.clone();
        v.remove("campaign");
        return v;
    }

    static JSONArray views(List<JSONObject> items) {
        JSONArray a = new JSONArray();
        for (JSONObject it : items) {
            a.add(view(it));
        }
        return a;
    }

    static JSONObject json(Req r, String name) {
        try {
            JSONObject o = JSON.parseObject(r.need(name));
            if (o == null) {
                throw new Fail("1", "参数格式错误：" + name);
            }
            return o;
        } catch (JSONException e) {
            throw new Fail("1", "参数格式错误：" + name);
        }
    }

    /** Sets the item's totals from its paper, period, quantity, delivery type and campaign. */
    static void price(JSONObject it) {
        JSONObject p = Catalog.paper(it.getString("paperId"));
        String campaign = it.getString("campaign");
        JSONObject deal = campaign == null ? null : Catalog.campaignItem(campaign, p.getString("paperId"));
        if (deal != null) {
            it.put("period", deal.getString("period"));
            if (!campaign.equals("snapup")) {
                it.put("quantity", 1);
            }
        } else if (!p.getJSONArray("periods").contains(it.getString("period"))) {
            throw new Fail("1", "该商品不支持此订阅期：" + it.getString("period"));
        }
        int q = it.getIntValue("quantity");
        if (q < 1) {
            throw new Fail("1", "订阅数量不正确");
        }
        BigDecimal unit = deal == null ? Catalog.price(p, it.getString("period"), true) : Store.dec(deal.getString("price"));
        JSONObject d = Catalog.deliveryType(it.getString("shipmethod"));
        it.put("price", Catalog.price(p, it.getString("period"), false).multiply(BigDecimal.valueOf(q)));
        it.put("spiderPrice", unit.multiply(BigDecimal.valueOf(q)));
        it.put("shipfee", Store.dec(d.getString("price")).multiply(BigDecimal.valueOf(q)));
        it.put("shipmethodName", d.getString("name"));
    }

    static void checkProvince(JSONObject it) {
        String province = it.getString("cityName");
        if (province != null && !province.isEmpty()
                && !Catalog.provinces(Catalog.paper(it.getString("paperId"))).contains(province)) {
            throw new Fail("1", "该商品不支持配送到" + province);
        }
    }

    static Object add(Req r) {
        String owner = owner(r);
        JSONObject in = json(r, "cartItem");
        JSONObject p = Catalog.paper(in.getString("paperId"));
        if (p.getIntValue("stock") <= 0) {
            throw new Fail("1", "商品已售罄");
        }
        String campaign = null;
        String wanted = in.getString("activitityId");
        for (String c : CAMPAIGNS) {
            if (Catalog.campaignItem(c, p.getString("paperId")) != null
                    && (c.equals(wanted) || (wanted == null && "0".equals(in.getString("ordernow"))))) {
                campaign = c;
                break;
            }
        }
        if ("snapup".equals(campaign) && Catalog.campaignItem(campaign, p.getString("paperId")).getIntValue("stock") <= 0) {
            throw new Fail("1", "已抢光");
        }
        String giftId = in.getString("giftId");
        if (giftId != null && !giftId.isEmpty() && Store.get().find("gifts", "giftId", giftId) == null) {
            throw new Fail("1", "赠品不存在：" + giftId);
        }
        JSONObject it = new JSONObject(true);
        it.put("id", Store.get().nextId(""));
        it.put("paperId", p.getString("paperId"));
        it.put("title", p.getString("title"));
        it.put("picture", p.getString("picture"));
        it.put("period", in.getString("period") == null ? Catalog.firstPeriod(p) : in.getString("period"));
        String start = in.getString("startDate");
        it.put("startDate", start == null || start.isEmpty() ? Catalog.startDates().get(0) : start);
        it.put("quantity", Math.max(1, Store.dec(in.getString("quantity") == null ? "1" : in.getString("quantity")).intValue()));
        it.put("shipmethod", in.getString("dTypeId") == null ? "1" : in.getString("dTypeId"));
        it.put("cityName", in.getString("cityName"));
        it.put("giftId", giftId);
        it.put("campaign", campaign);
        checkProvince(it);
        price(it);
        List<JSONObject> cart = items(owner);
        for (JSONObject old : cart) {
            if (campaign == null && old.getString("campaign") == null && same(old, it)) {
                old.put("quantity", old.getIntValue("quantity") + it.getIntValue("quantity"));
                price(old);
                return Store.ok("已加入购物车").fluentPut("cartCount", cart.size()).fluentPut("cartItemId", old.getString("id"));
            }
        }
        cart.add(it);
        return Store.ok("已加入购物车").fluentPut("cartCount", cart.size()).fluentPut("cartItemId", it.getString("id"));
    }

    private static boolean same(JSONObject a, JSONObject b) {
        for (String k : new String[] {"paperId", "period", "startDate", "shipmethod", "cityName", "giftId"}) {
            if (!String.valueOf(a.get(k)).equals(String.valueOf(b.get(k)))) {
                return false;
            }
        }
        return true;
    }

    static Object update(Req r) {
        String owner = owner(r);
        JSONObject in = json(r, "cartItem");
        JSONObject it = item(owner, in.getString("cartItemId"));
        JSONObject before = it.clone();
        if (in.containsKey("quantity")) {
            it.put("quantity", in.getIntValue("quantity"));
        }
        for (String[] k : new String[][] {{"cityName", "cityName"}, {"giftId", "giftId"}, {"dTypeId", "shipmethod"}, {"startDate", "startDate"}}) {
            String v = in.getString(k[0]);
            if (v != null && !v.isEmpty()) {
                it.put(k[1], v);
            }
        }
        try {
            checkProvince(it);
            price(it);
        } catch (Fail f) {
            it.clear();
            it.putAll(before);
            throw f;
        }
        return Store.ok("修改成功").fluentPut("cartItem", view(it));
    }

    static Object delete(Req r) {
        String owner = owner(r);
        Set<String> ids = new HashSet<String>(Arrays.asList(r.need("cartItems").split("[|,]")));
        boolean removed = items(owner).removeIf(it -> ids.contains(it.getString("id")));
        if (!removed) {
            throw new Fail("1", "购物车项不存在");
        }
        return Store.ok("删除成功");
    }

    // ---- favourites

    static JSONArray bookmarkList(JSONObject user) {
        JSONArray a = user.getJSONArray("bookmarks");
        if (a == null) {
            a = new JSONArray();
            user.put("bookmarks", a);
        }
        return a;
    }

    /** The user's bookmark id for the paper, or null (also for no or unknown user). */
    static String bookmarkId(String userId, String paperId) {
        JSONObject u = userId == null ? null : Store.get().find("users", "userId", userId);
        if (u != null) {
            for (Object o : bookmarkList(u)) {
                if (((JSONObject) o).getString("paperId").equals(paperId)) {
                    return ((JSONObject) o).getString("bookmarkId");
                }
            }
        }
        return null;
    }

    static Object bookmark(Req r) {
        JSONObject u = Store.get().user(r.need("userId"));
        JSONObject p = Catalog.paper(r.need("paperId"));
        String old = bookmarkId(u.getString("userId"), p.getString("paperId"));
        if (old != null) {
            return Store.fail("2", "已收藏过该商品").fluentPut("bookmarkId", old);
        }
        String id = Store.get().nextId("");
        bookmarkList(u).add(new JSONObject(true).fluentPut("bookmarkId", id).fluentPut("paperId", p.getString("paperId")));
        p.put("favoriteCount", p.getIntValue("favoriteCount") + 1);
        return Store.ok("收藏成功").fluentPut("bookmarkId", id);
    }

    static Object cancelBookmarks(Req r) {
        JSONObject u = Store.get().user(r.need("userId"));
        Set<String> ids = new HashSet<String>(Arrays.asList(r.need("bookmarkId").split("\\|")));
        int removed = 0;
        for (Iterator<Object> i = bookmarkList(u).iterator(); i.hasNext(); ) {
            JSONObject b = (JSONObject) i.next();
            if (ids.contains(b.getString("paperId")) || ids.contains(b.getString("bookmarkId"))) {
                i.remove();
                removed++;
                JSONObject p = Store.get().papers.get(b.getString("paperId"));
                p.put("favoriteCount", Math.max(0, p.getIntValue("favoriteCount") - 1));
            }
        }
        if (removed == 0) {
            throw new Fail("1", "收藏不存在");
        }
        return Store.ok("已取消收藏");
    }

    static Object bookmarks(Req r) {
        JSONObject u = Store.get().user(r.need("userId"));
        String type = r.get("typeId");
        List<JSONObject> papers = new ArrayList<JSONObject>();
        for (Object o : bookmarkList(u)) {
            JSONObject p = Catalog.paper(((JSONObject) o).getString("paperId"));
            if (type == null || type.equals(p.getString("ptype"))) {
                papers.add(p);
            }
        }
        return Store.ok().fluentPut("list", Catalog.paperInfos(papers, u.getString("userId")));
    }
}
