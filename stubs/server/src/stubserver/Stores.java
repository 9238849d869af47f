package stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

/**
 * Store (shop) paths of the stand-in server: the stores that deliver a paper, a store's home (its
 * info, goods and comments). Stores come from data.json's "stores"; a store sells the papers in its
 * "papers" list, and a paper's own store (shown on its detail) is the first store that sells it.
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

    /** The paper's own store on its detail (the subscriberup screens' PaperDetailInfo): ids, name, the seller to contact. */
    static JSONObject ofPaper(String paperId) {
        for (Object o : Store.get().list("stores")) {
            JSONObject s = (JSONObject) o;
            if (sold(s, paperId) != null) {
                return new JSONObject(true).fluentPut("storeId", s.get("storeId")).fluentPut("storeName", s.get("storeName"))
                        .fluentPut("sellerId", s.get("storeUserId")).fluentPut("sellerName", s.get("storeName"))
                        .fluentPut("sellerPhone", s.get("phone")).fluentPut("sellerAvatar", s.get("pic"));
            }
        }
        return new JSONObject();
    }

    /** A store as NearyStoreInfo, with its sales, goods and fans counts and the user's cart. */
    static JSONObject info(JSONObject s, String userId) {
        int sales = 0;
        int fresh = 0;
        for (Object o : s.getJSONArray("papers")) {
            sales += ((JSONObject) o).getIntValue("sales");
            fresh += ((JSONObject) o).getBooleanValue("new") ? 1 : 0;
        }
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
}
