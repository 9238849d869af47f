package stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Store (shop) paths of the stand-in server: the stores that deliver a paper, a store's home (its
 * info, goods and comments) and following a store. Stores come from data.json's "stores"; a store
 * sells the papers in its "papers" list, and a paper's own store (shown on its detail) is the first
 * store that sells it. A user's followed stores are kept on the user as "storeBookmarks".
 */
final class Stores {

    private Stores() {
    }

    static void register(Map<String, StubServer.Handler> routes) {
        routes.put("app20/getSupplierList.action", Stores::suppliers);
        routes.put("app20/getStoreInfo.action", r -> Store.ok().fluentPut("shops", info(store(r.need("storeId")), r.get("userId"))));
        routes.put("app20/getStorePaperList.action", Stores::goods);
        routes.put("app20/getStoreCommentList.action", r -> Store.ok().fluentPut("comments",
                Store.page(store(r.need("storeId")).getJSONArray("comments"), r.num("page", 1), r.num("count", 20))));
        routes.put("app20/bookmarkStore.action", Stores::follow);
        routes.put("app20/cancelBookmarkStore.action", Stores::unfollow);
        routes.put("app20/getBoookmarkStoreList.action", Stores::followed);
    }

    static JSONObject store(String storeId) {
        JSONObject s = Store.get().find("stores", "storeId", storeId);
        if (s == null) {
            throw new Fail("1", "店铺不存在：" + storeId);
        }
        return s;
    }

    /** The store's entry for the paper (storePrice, sales, added, new), or null when it doesn't sell it. */
    static JSONObject sold(JSONObject store, String paperId) {
        for (Object o : store.getJSONArray("papers")) {
            if (((JSONObject) o).getString("paperId").equals(paperId)) {
                return (JSONObject) o;
            }
        }
        return null;
    }

    /** The paper's own store on its detail (F3's PaperDetailInfo): ids, name, the seller to contact, the user's follow. */
    static JSONObject ofPaper(String paperId, String userId) {
        for (Object o : Store.get().list("stores")) {
            JSONObject s = (JSONObject) o;
            if (sold(s, paperId) != null) {
                return new JSONObject(true).fluentPut("storeId", s.get("storeId")).fluentPut("storeName", s.get("storeName"))
                        .fluentPut("sellerId", s.get("storeUserId")).fluentPut("sellerName", s.get("storeName"))
                        .fluentPut("sellerPhone", s.get("phone")).fluentPut("sellerAvatar", s.get("pic"))
                        .fluentPut("storeBookmarked", followId(userId, s.getString("storeId")) != null);
            }
        }
        return new JSONObject();
    }

    /** A store as NearyStoreInfo, with its sales, goods and fans counts and the user's follow and cart. */
    static JSONObject info(JSONObject s, String userId) {
        int sales = 0;
        int fresh = 0;
        for (Object o : s.getJSONArray("papers")) {
            sales += ((JSONObject) o).getIntValue("sales");
            fresh += ((JSONObject) o).getBooleanValue("new") ? 1 : 0;
        }
        String followId = followId(userId, s.getString("storeId"));
        JSONObject o = new JSONObject(true);
        for (String k : new String[] {"storeId", "storeName", "storeUserId", "storeNumber", "level", "pic", "notice", "address",
                "shipFee", "delivery"}) {
            o.put(k, s.getString(k));
        }
        o.put("fansCount", s.getString("fansCount"));
        o.put("paperCount", String.valueOf(s.getJSONArray("papers").size()));
        o.put("salesCount", sales);
        o.put("newCount", fresh);
        o.put("evaluateNum", String.valueOf(s.getJSONArray("comments").size()));
        o.put("cartNum", String.valueOf(Cart.count(userId)));
        o.put("isBookmarked", followId != null ? "1" : "0");
        o.put("bookmarkId", followId);
        return o;
    }

    /**
     * The stores that sell the paper, with its price there; with the distance (metres), nearest first, when the
     * request gives a location (the app sends 0.0 and 0.0 when it has none).
     */
    static Object suppliers(Req r) {
        String paperId = r.need("paperId");
        double lat = Store.dec(r.get("latitude")).doubleValue();
        double lon = Store.dec(r.get("longtitude")).doubleValue();
        List<JSONObject> out = new ArrayList<JSONObject>();
        for (Object o : Store.get().list("stores")) {
            JSONObject s = (JSONObject) o;
            JSONObject sold = sold(s, paperId);
            if (sold != null) {
                JSONObject row = info(s, r.get("userId")).fluentPut("paperId", paperId).fluentPut("price", sold.get("storePrice"));
                if (lat != 0 || lon != 0) {
                    row.put("distance", String.valueOf(Math.round(metres(lat, lon, s.getDoubleValue("latitude"), s.getDoubleValue("longitude")))));
                }
                out.add(row);
            }
        }
        if (lat != 0 || lon != 0) {
            out.sort(Comparator.comparingLong(s -> Long.parseLong(s.getString("distance"))));
        }
        return Store.ok().fluentPut("shops", Store.page(out, r.num("page", 1), r.num("count", 20)));
    }

    static double metres(double lat1, double lon1, double lat2, double lon2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLon = Math.toRadians(lon2 - lon1);
        double a = Math.pow(Math.sin(dLat / 2), 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLon / 2), 2);
        return 6371000 * 2 * Math.asin(Math.sqrt(a));
    }

    /**
     * A store's goods as StorePaperInfo. sortType is the shop home's tab: "3" only the new goods, else all;
     * filter "sort:r" orders them by sales, "sort:z" newest first, else as the store lists them.
     */
    static Object goods(Req r) {
        JSONObject s = store(r.need("storeId"));
        String ptype = r.get("ptype");
        List<JSONObject> hits = new ArrayList<JSONObject>();
        for (Object o : s.getJSONArray("papers")) {
            JSONObject g = (JSONObject) o;
            JSONObject p = Catalog.paper(g.getString("paperId"));
            if ((!"3".equals(r.get("sortType")) || g.getBooleanValue("new")) && (ptype == null || ptype.equals(p.getString("ptype")))) {
                hits.add(g);
            }
        }
        String sort = r.get("filter", "");
        if (sort.equals("sort:r")) {
            hits.sort(Comparator.comparingInt((JSONObject g) -> g.getIntValue("sales")).reversed());
        } else if (sort.equals("sort:z")) {
            hits.sort(Comparator.comparing((JSONObject g) -> g.getString("added")).reversed());
        }
        JSONArray out = new JSONArray();
        for (JSONObject g : Store.page(hits, r.num("page", 1), r.num("count", 20))) {
            JSONObject p = Catalog.paper(g.getString("paperId"));
            out.add(new JSONObject(true).fluentPut("paperId", p.get("paperId")).fluentPut("sPaperId", p.get("paperId"))
                    .fluentPut("title", p.get("title")).fluentPut("description", p.get("description")).fluentPut("period", p.get("period"))
                    .fluentPut("picture", p.getString("picture").replaceAll(".*/", "")).fluentPut("price", p.get("price"))
                    .fluentPut("storePrice", g.get("storePrice")));
        }
        return Store.ok().fluentPut("magzines", out);
    }

    // ---- following

    static JSONArray follows(JSONObject user) {
        JSONArray a = user.getJSONArray("storeBookmarks");
        if (a == null) {
            a = new JSONArray();
            user.put("storeBookmarks", a);
        }
        return a;
    }

    /** The user's follow id for the store, or null (also for no or unknown user). */
    static String followId(String userId, String storeId) {
        JSONObject u = userId == null ? null : Store.get().find("users", "userId", userId);
        if (u != null) {
            for (Object o : follows(u)) {
                if (((JSONObject) o).getString("storeId").equals(storeId)) {
                    return ((JSONObject) o).getString("bookmarkId");
                }
            }
        }
        return null;
    }

    /** Follows the store (following it again keeps the one follow). */
    static Object follow(Req r) {
        JSONObject u = Store.get().user(r.need("userId"));
        JSONObject s = store(r.need("storeId"));
        String id = followId(u.getString("userId"), s.getString("storeId"));
        if (id == null) {
            id = Store.get().nextId("");
            follows(u).add(new JSONObject(true).fluentPut("bookmarkId", id).fluentPut("storeId", s.getString("storeId")));
            s.put("fansCount", s.getIntValue("fansCount") + 1);
        }
        return Store.ok("关注成功").fluentPut("bookmarkId", id);
    }

    /** Stops following the store (a store not followed stays so). */
    static Object unfollow(Req r) {
        JSONObject u = Store.get().user(r.need("userId"));
        JSONObject s = store(r.need("storeId"));
        for (Iterator<Object> i = follows(u).iterator(); i.hasNext(); ) {
            if (((JSONObject) i.next()).getString("storeId").equals(s.getString("storeId"))) {
                i.remove();
                s.put("fansCount", Math.max(0, s.getIntValue("fansCount") - 1));
            }
        }
        return Store.ok("已取消关注");
    }

    static Object followed(Req r) {
        JSONObject u = Store.get().user(r.need("userId"));
        JSONArray out = new JSONArray();
        for (Object o : follows(u)) {
            out.add(info(store(((JSONObject) o).getString("storeId")), u.getString("userId")));
        }
        return Store.ok().fluentPut("shops", out);
    }
}
