package stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Catalogue paths: categories, paper lists and details, campaigns, cover, ads, regions, versions. */
final class Catalog {

    private Catalog() {
    }

    static void register(Map<String, StubServer.Handler> routes) {
        routes.put("app20/getCategoryList.action", Catalog::categories);
        routes.put("app20/getPaperList.action", Catalog::paperList);
        routes.put("app20/getActiveList.action", Catalog::activeList);
        routes.put("app20/getPaperInfo.action", Catalog::paperDetail);
        routes.put("app20/summaryAndIntroduction.action", Catalog::summary);
        routes.put("app20/hotList.action", Catalog::hotList);
        routes.put("app20/recommendList.action", Catalog::recommendList);
        routes.put("app20/getCoverInfo.action", Catalog::cover);
        routes.put("app20/getSearchKeyWords.action", r -> Store.ok().fluentPut("wordArray", s().list("hotWords")));
        routes.put("appadvertisementList.action", Catalog::ads);
        routes.put("app20/getPaperGiftList.action", Catalog::paperGifts);
        routes.put("app20/activityInfo.action", Catalog::activityInfo);
        routes.put("app20/getSnapupList.action", Catalog::snapups);
        routes.put("app20/getOneList.action", Catalog::oneYuanList);
        routes.put("app20/freePaperList.action", Catalog::freeList);
        routes.put("app20/getGiftList.action", Catalog::orderGiftList);
        routes.put("app20/getActivityRule.action", Catalog::activityRule);
        routes.put("app20/getHotSpecilActList.action", Catalog::hotSubjects);
        routes.put("app20/getSpecialTopicPaperList.action", Catalog::hotSubjectPapers);
        routes.put("app20/provinceList.action", r -> regions(null, null, false));
        routes.put("app20/cityList.action", r -> regions(r.need("province"), null, false));
        routes.put("app20/regionList.action", r -> regions(r.need("province"), r.need("city"), false));
        routes.put("app20/allCityList.action", r -> regions(null, null, true));
        routes.put("app20/getPaytypeList.action", Catalog::payTypes);
        routes.put("getSystemParameters.html", r -> Store.ok().fluentPut("switchList", s().list("switches")));
        routes.put("app20/getVersionLimitation.action", r -> Store.ok().fluentPut("limitations", s().list("limitations")));
        routes.put("appcheckVersion.action", Catalog::checkVersion);
        routes.put("dataSource.html", Catalog::dataSource);
    }

    static Store s() {
        return Store.get();
    }

    // ---- papers and prices

    static JSONObject paper(String paperId) {
        JSONObject p = s().papers.get(paperId);
        if (p == null) {
            throw new Fail("1", "商品不存在：" + paperId);
        }
        return p;
    }

    static int months(String period) {
        switch (period == null ? "" : period) {
            case "s": return 1;
            case "j": return 3;
            case "h": return 6;
            case "f": return 12;
            default: throw new Fail("1", "订阅期不正确：" + period);
        }
    }

    /** Price of one copy for the period: the monthly market (or own) price times the months. */
    static BigDecimal price(JSONObject p, String period, boolean own) {
        return Store.dec(p.getString(own ? "spiderPrice" : "price")).multiply(BigDecimal.valueOf(months(period)));
    }

    static String firstPeriod(JSONObject p) {
        return p.getJSONArray("periods").getString(0);
    }

    /** A paper as PaperInfo (list entry), with the user's bookmark. */
    static JSONObject paperInfo(JSONObject p, String userId) {
        String period = firstPeriod(p);
        String bookmarkId = Cart.bookmarkId(userId, p.getString("paperId"));
        JSONObject o = new JSONObject(true);
        o.put("paperId", p.getString("paperId"));
        o.put("title", p.getString("title"));
        o.put("picture", p.getString("picture"));
        o.put("description", p.getString("description"));
        o.put("period", p.getString("period"));
        o.put("startDate", startDates().get(0));
        o.put("price", Store.money(price(p, period, false)));
        o.put("spiderPrice", Store.money(price(p, period, true)));
        o.put("pricePeriod", period);
        o.put("bookmarkId", bookmarkId);
        o.put("favoriteCount", p.getIntValue("favoriteCount"));
        o.put("favorite", bookmarkId != null);
        o.put("collected", bookmarkId != null);
        o.put("hasGift", !gifts(p.getString("paperId")).isEmpty());
        return o;
    }

    static JSONArray paperInfos(List<JSONObject> papers, String userId) {
        JSONArray a = new JSONArray();
        for (JSONObject p : papers) {
            a.add(paperInfo(p, userId));
        }
        return a;
    }

    static List<JSONObject> gifts(String paperId) {
        List<JSONObject> out = new ArrayList<JSONObject>();
        for (Object o : s().list("gifts")) {
            if (paperId.equals(((JSONObject) o).getString("paperId"))) {
                out.add((JSONObject) o);
            }
        }
        return out;
    }

    /** The category and its parent's id, or null for an unknown id. */
    static JSONObject category(String id) {
        for (Object o : s().list("categories")) {
            JSONObject top = (JSONObject) o;
            if (top.getString("categoryId").equals(id)) {
                return top;
            }
            for (Object sub : top.getJSONArray("subcategories")) {
                if (((JSONObject) sub).getString("categoryId").equals(id)) {
                    return ((JSONObject) sub).clone().fluentPut("parentId", top.getString("categoryId"));
                }
            }
        }
        return null;
    }

    static boolean inCategory(JSONObject p, String categoryId) {
        JSONObject c = category(p.getString("categoryId"));
        return p.getString("categoryId").equals(categoryId) || (c != null && categoryId.equals(c.getString("parentId")));
    }

    /** Provinces the paper is delivered to (all regions when the data names none). */
    static List<String> provinces(JSONObject p) {
        List<String> out = new ArrayList<String>();
        JSONArray own = p.getJSONArray("provinces");
        if (own != null && !own.isEmpty()) {
            out.addAll(own.toJavaList(String.class));
        } else {
            for (Object o : s().list("regions")) {
                out.add(((JSONObject) o).getString("name"));
            }
        }
        return out;
    }

    static JSONObject deliveryType(String id) {
        JSONObject d = s().find("deliveryTypes", "id", id == null ? "1" : id);
        if (d == null) {
            throw new Fail("1", "配送方式不存在：" + id);
        }
        return d;
    }

    /** Start dates on offer: the first day of each of the next three months. */
    static List<String> startDates() {
        List<String> out = new ArrayList<String>();
        Calendar c = Calendar.getInstance();
        for (int i = 1; i <= 3; i++) {
            c.set(Calendar.DAY_OF_MONTH, 1);
            c.add(Calendar.MONTH, 1);
            out.add(String.format("%tY-%<tm-01", c));
        }
        return out;
    }

    static String monthEnd() {
        Calendar c = Calendar.getInstance();
        c.set(Calendar.DAY_OF_MONTH, c.getActualMaximum(Calendar.DAY_OF_MONTH));
        return String.format("%tY-%<tm-%<td", c);
    }

    static JSONObject campaign(String name) {
        return s().data.getJSONObject("campaigns").getJSONObject(name);
    }

    /** The paper's entry in a campaign's item list, or null. */
    static JSONObject campaignItem(String name, String paperId) {
        for (Object o : campaign(name).getJSONArray("items")) {
            if (((JSONObject) o).getString("paperId").equals(paperId)) {
                return (JSONObject) o;
            }
        }
        return null;
    }

    // ---- handlers

    static Object categories(Req r) {
        String ptype = r.get("ptype");
        JSONArray out = new JSONArray();
        for (Object o : s().list("categories")) {
            JSONObject c = (JSONObject) o;
            if (ptype == null || ptype.equals(c.getString("ptype"))) {
                out.add(new JSONObject(true).fluentPut("categoryId", c.get("categoryId"))
                        .fluentPut("categoryName", c.get("categoryName")).fluentPut("subcategories", c.get("subcategories")));
            }
        }
        return Store.ok().fluentPut("categorys", out);
    }

    static Object paperList(Req r) {
        String catalog = r.get("catalogId");
        String ptype = r.get("ptype");
        String keyword = null;
        BigDecimal low = null;
        BigDecimal high = null;
        String period = null;
        if (catalog != null && category(catalog) == null) {
            keyword = catalog;
            catalog = null;
        }
        for (String part : r.get("filter", "").split("\\|")) {
            String[] kv = part.split(":", 2);
            if (kv.length < 2 || kv[1].isEmpty()) {
                continue;
            }
            if (kv[0].equals("key")) {
                keyword = kv[1];
            } else if (kv[0].equals("peroid")) {
                period = kv[1];
            } else if (kv[0].equals("price")) {
                String[] range = kv[1].split("[-_,~]");
                low = Store.dec(range[0]);
                high = range.length > 1 && !range[1].isEmpty() ? Store.dec(range[1]) : null;
            }
        }
        List<JSONObject> hits = new ArrayList<JSONObject>();
        for (JSONObject p : s().papers.values()) {
            BigDecimal monthly = Store.dec(p.getString("spiderPrice"));
            if ((ptype == null || ptype.equals(p.getString("ptype")))
                    && (catalog == null || inCategory(p, catalog))
                    && (keyword == null || (p.getString("title") + p.getString("description") + p.getString("organizer")).contains(keyword))
                    && (period == null || p.getJSONArray("periods").contains(period))
                    && (low == null || monthly.compareTo(low) >= 0)
                    && (high == null || monthly.compareTo(high) <= 0)) {
                hits.add(p);
            }
        }
        String sort = r.get("sortType", "c");
        Comparator<JSONObject> by = sort.equals("p") ? Comparator.comparing(p -> Store.dec(p.getString("spiderPrice")))
                : sort.equals("s") ? Comparator.comparingInt(p -> p.getIntValue("sales"))
                : sort.equals("r") ? Comparator.comparingInt(p -> p.getIntValue("favoriteCount"))
                : sort.equals("d") ? Comparator.comparing(p -> p.getString("paperId")) : null;
        if (by != null) {
            boolean asc = r.get("sortValue") != null ? "ASC".equalsIgnoreCase(r.get("sortValue")) : sort.equals("p");
            hits.sort(asc ? by : by.reversed());
        }
        List<JSONObject> page = Store.page(hits, r.num("page", 1), r.num("count", 10));
        return Store.ok().fluentPut("productArr", paperInfos(page, r.get("userId")));
    }

    static Object paperDetail(Req r) {
        JSONObject p = paper(r.need("paperId"));
        String owner = r.get("userId", r.get("deviceId"));
        JSONArray types = new JSONArray();
        for (Object code : p.getJSONArray("periods")) {
            types.add(new JSONObject(true).fluentPut("typeName", code)
                    .fluentPut("typePrice", Store.money(price(p, (String) code, true)))
                    .fluentPut("price", Store.money(price(p, (String) code, false))));
        }
        JSONArray provinces = new JSONArray();
        for (String name : provinces(p)) {
            provinces.add(new JSONObject(true).fluentPut("province", name).fluentPut("dType", s().list("deliveryTypes")));
        }
        String first = firstPeriod(p);
        JSONObject info = new JSONObject(true);
        info.put("paperId", p.getString("paperId"));
        info.put("categoryId", p.getString("categoryId"));
        info.put("title", p.getString("title"));
        info.put("period", p.getString("period"));
        info.put("picture", p.getString("picture"));
        JSONArray pictures = new JSONArray();
        pictures.add(p.getString("picture"));
        pictures.add(p.getString("picture").replace(".png", "-2.png"));
        info.put("pictures", pictures);
        info.put("spiderPrice", Store.money(price(p, first, true)));
        info.put("stockStatus", p.getString("stock"));
        info.put("cartCount", Cart.count(owner));
        info.put("collected", Cart.bookmarkId(r.get("userId"), p.getString("paperId")) != null);
        info.put("hasGift", !gifts(p.getString("paperId")).isEmpty());
        info.put("type", types);
        info.put("provinces", provinces);
        info.put("date", startDates());
        info.put("dType", s().list("deliveryTypes"));
        // The subscriberup detail (entity.PaperDetailInfo) reads the same answer flat, its pictures as names on the picture host
        return Store.ok().fluentPut("productInfo", info).fluentPut("paperId", info.get("paperId")).fluentPut("title", info.get("title"))
                .fluentPut("description", p.getString("description")).fluentPut("price", info.get("spiderPrice"))
                .fluentPut("pictures", String.join(",", pictures.toJavaList(String.class)).replaceAll("[^,]*/", ""))
                .fluentPut("dtypes", s().list("deliveryTypes")).fluentPutAll(Stores.ofPaper(p.getString("paperId")))
                // The subscriberup detail's tabs: 商品详情 and 目录 as HTML, 出版信息 as BkMsgInfo (organizer, period, publish date)
                .fluentPut("articleId", p.getString("summary"))
                .fluentPut("articleOrder", String.join("<br/>", p.getJSONArray("catalogue").toJavaList(String.class)))
                .fluentPut("notice", new JSONObject(true).fluentPut("zbdw", p.getString("organizer"))
                        .fluentPut("cbzq", p.getString("period")).fluentPut("chkrq", p.getString("publishDate")));
    }

    static Object summary(Req r) {
        JSONObject p = paper(r.need("paperId"));
        JSONArray catalogue = new JSONArray();
        for (Object t : p.getJSONArray("catalogue")) {
            catalogue.add(new JSONObject().fluentPut("title", t));
        }
        return Store.ok().fluentPut("summary", p.getString("summary")).fluentPut("organizer", p.getString("organizer"))
                .fluentPut("duration", p.getString("period")).fluentPut("publishDate", p.getString("publishDate"))
                .fluentPut("catalogue", catalogue);
    }

    static Object hotList(Req r) {
        String catalog = r.get("catalogId");
        JSONObject c = catalog == null ? null : category(catalog);
        String scope = c == null ? null : c.getString("parentId") != null ? c.getString("parentId") : catalog;
        List<JSONObject> hits = new ArrayList<JSONObject>();
        for (JSONObject p : s().papers.values()) {
            if (scope == null || inCategory(p, scope)) {
                hits.add(p);
            }
        }
        hits.sort(Comparator.comparingInt(p -> -p.getIntValue("sales")));
        return Store.ok().fluentPut("paperArr", paperInfos(Store.page(hits, 1, r.num("count", 6)), r.get("userId")));
    }

    static Object recommendList(Req r) {
        List<JSONObject> hits = new ArrayList<JSONObject>();
        for (Object id : s().list("recommend")) {
            hits.add(paper((String) id));
        }
        return Store.ok().fluentPut("paperArr", paperInfos(Store.page(hits, r.num("page", 1), r.num("count", 6)), r.get("userId")));
    }

    static Object cover(Req r) {
        JSONObject cover = s().data.getJSONObject("cover");
        List<JSONObject> papers = new ArrayList<JSONObject>();
        List<JSONObject> magazines = new ArrayList<JSONObject>();
        for (Object id : cover.getJSONArray("paperIds")) {
            papers.add(paper((String) id));
        }
        for (Object id : cover.getJSONArray("magazineIds")) {
            magazines.add(paper((String) id));
        }
        return Store.ok().fluentPut("paperList", paperInfos(papers, r.get("userId")))
                .fluentPut("magazineList", paperInfos(magazines, r.get("userId")));
    }

    static Object ads(Req r) {
        String model = r.get("modelId");
        JSONArray out = new JSONArray();
        for (Object o : s().list("ads")) {
            JSONObject ad = (JSONObject) o;
            if ((model == null || model.equals(ad.getString("modelId"))) && out.size() < r.num("count", 100)) {
                out.add(new JSONObject(true).fluentPut("picture", ad.get("picture")).fluentPut("title", ad.get("title"))
                        .fluentPut("url", ad.get("url")));
            }
        }
        return Store.ok().fluentPut("advertisementList", out);
    }

    static Object paperGifts(Req r) {
        paper(r.need("paperId"));
        JSONArray out = new JSONArray();
        for (JSONObject g : gifts(r.need("paperId"))) {
            out.add(new JSONObject(true).fluentPut("giftId", g.get("giftId")).fluentPut("giftName", g.get("giftName"))
                    .fluentPut("picture", g.get("picture")).fluentPut("peroid", g.get("peroid"))
                    .fluentPut("stocknum", g.getIntValue("stocknum")).fluentPut("rebate", 0));
        }
        return Store.ok().fluentPut("giftList", out);
    }

    static Object activityInfo(Req r) {
        JSONObject snap = campaign("snapup");
        return Store.ok()
                .fluentPut("snapup", new JSONObject(true).fluentPut("description", snap.get("description"))
                        .fluentPut("startTime", Store.today() + " " + snap.getString("start"))
                        .fluentPut("endTime", Store.today() + " " + snap.getString("end")))
                .fluentPut("freePaper", new JSONObject().fluentPut("description", campaign("freePaper").get("description")))
                .fluentPut("oneYuanBuy", new JSONObject().fluentPut("description", campaign("oneYuan").get("description")))
                .fluentPut("orderGift", new JSONObject().fluentPut("description", campaign("orderGift").get("description")));
    }

    static Object activeList(Req r) {
        JSONArray out = new JSONArray();
        String[][] all = {{"snapup", "限时抢购"}, {"oneYuan", "一元购"}, {"freePaper", "免费杂志"}, {"orderGift", "订阅即赠"}};
        for (String[] a : all) {
            out.add(new JSONObject(true).fluentPut("activityId", a[0]).fluentPut("title", a[1])
                    .fluentPut("description", campaign(a[0]).get("description")));
        }
        return Store.ok().fluentPut("activitylist", out);
    }

    static Object snapups(Req r) {
        JSONObject snap = campaign("snapup");
        JSONArray out = new JSONArray();
        for (Object o : snap.getJSONArray("items")) {
            JSONObject it = (JSONObject) o;
            JSONObject p = paper(it.getString("paperId"));
            out.add(new JSONObject(true).fluentPut("paperId", p.get("paperId")).fluentPut("title", p.get("title"))
                    .fluentPut("picture", p.get("picture"))
                    .fluentPut("price", Store.money(price(p, it.getString("period"), false)))
                    .fluentPut("spiderPrice", it.getString("price")).fluentPut("pricePeriod", it.getString("period"))
                    .fluentPut("leftstock", it.getIntValue("stock")));
        }
        return Store.ok().fluentPut("starttime", Store.today() + " " + snap.getString("start"))
                .fluentPut("endtime", Store.today() + " " + snap.getString("end")).fluentPut("snapups", out);
    }

    /** Campaign items as list entries, with the categories they fall in. */
    private static JSONObject campaignList(Req r, String name, String listKey, ItemView view) {
        Map<String, JSONObject> cats = new LinkedHashMap<String, JSONObject>();
        List<JSONObject> items = new ArrayList<JSONObject>();
        String cat = r.get("categoryId");
        JSONArray source = campaign(name).getJSONArray("items");
        if (source == null) {
            source = new JSONArray();
            for (Object id : campaign(name).getJSONArray("paperIds")) {
                source.add(new JSONObject().fluentPut("paperId", id));
            }
        }
        for (Object o : source) {
            JSONObject it = (JSONObject) o;
            JSONObject p = paper(it.getString("paperId"));
            JSONObject c = category(p.getString("categoryId"));
            cats.put(c.getString("categoryId"), new JSONObject(true).fluentPut("categoryId", c.get("categoryId"))
                    .fluentPut("categoryName", c.get("categoryName")));
            if (cat == null || inCategory(p, cat)) {
                items.add(view.show(p, it));
            }
        }
        return Store.ok().fluentPut("categorys", new ArrayList<Object>(cats.values()))
                .fluentPut(listKey, Store.page(items, r.num("page", 1), r.num("count", 10)));
    }

    private interface ItemView {
        JSONObject show(JSONObject paper, JSONObject item);
    }

    static Object oneYuanList(Req r) {
        return campaignList(r, "oneYuan", "papers", (p, it) -> new JSONObject(true).fluentPut("paperId", p.get("paperId"))
                .fluentPut("title", p.get("title")).fluentPut("picture", p.get("picture"))
                .fluentPut("price", Store.money(price(p, it.getString("period"), false)))
                .fluentPut("spiderPrice", it.getString("price")).fluentPut("date", monthEnd()));
    }

    static Object freeList(Req r) {
        return campaignList(r, "freePaper", "papers", (p, it) -> new JSONObject(true).fluentPut("paperId", p.get("paperId"))
                .fluentPut("title", p.get("title")).fluentPut("picture", p.get("picture")).fluentPut("date", monthEnd())
                .fluentPut("introduction", it.getString("introduction")));
    }

    static Object orderGiftList(Req r) {
        return campaignList(r, "orderGift", "papers", (p, it) -> {
            JSONArray gifts = new JSONArray();
            for (JSONObject g : gifts(p.getString("paperId"))) {
                gifts.add(new JSONObject(true).fluentPut("id", g.get("giftId")).fluentPut("peroid", g.get("peroid"))
                        .fluentPut("picturemax", g.get("picture")).fluentPut("picturemin", g.get("picture"))
                        .fluentPut("name", g.get("giftName")).fluentPut("stocknum", g.getString("stocknum")));
            }
            String period = firstPeriod(p);
            return new JSONObject(true).fluentPut("paperId", p.get("paperId")).fluentPut("title", p.get("title"))
                    .fluentPut("picture", p.get("picture")).fluentPut("price", Store.money(price(p, period, false)))
                    .fluentPut("spiderPrice", Store.money(price(p, period, true))).fluentPut("period", p.get("period"))
                    .fluentPut("pricePeriod", period).fluentPut("gift", gifts.toJSONString());
        });
    }

    static Object activityRule(Req r) {
        String rule = campaign("rules").getString(r.need("ptype"));
        if (rule == null) {
            throw new Fail("1", "活动规则不存在");
        }
        return Store.ok(rule);
    }

    static Object hotSubjects(Req r) {
        JSONArray out = new JSONArray();
        for (Object o : s().list("hotSubjects")) {
            JSONObject h = (JSONObject) o;
            out.add(new JSONObject(true).fluentPut("id", h.get("id")).fluentPut("title", h.get("title"))
                    .fluentPut("picture", h.get("picture")));
        }
        return Store.ok().fluentPut("hotact", out);
    }

    static Object hotSubjectPapers(Req r) {
        JSONObject h = s().find("hotSubjects", "id", r.need("modelId"));
        if (h == null) {
            throw new Fail("1", "专题不存在");
        }
        List<JSONObject> out = new ArrayList<JSONObject>();
        for (Object id : h.getJSONArray("paperIds")) {
            JSONObject p = paper((String) id);
            String period = firstPeriod(p);
            out.add(new JSONObject(true).fluentPut("id", p.get("paperId")).fluentPut("type", 0).fluentPut("name", p.get("title"))
                    .fluentPut("advdes", p.get("description")).fluentPut("picture", p.get("picture"))
                    .fluentPut("topicPic", h.get("picture")).fluentPut("price", Store.money(price(p, period, false)))
                    .fluentPut("spiderPrice", Store.money(price(p, period, true))));
        }
        return Store.ok().fluentPut("pic", h.get("picture"))
                .fluentPut("productlist", Store.page(out, r.num("page", 1), r.num("count", 10)));
    }

    static Object regions(String province, String city, boolean all) {
        JSONArray out = new JSONArray();
        for (Object o : s().list("regions")) {
            JSONObject pr = (JSONObject) o;
            if (province == null) {
                JSONObject entry = new JSONObject(true).fluentPut("name", pr.get("name"));
                out.add(all ? entry.fluentPut("cities", pr.get("cities")) : entry);
            } else if (province.equals(pr.getString("name"))) {
                for (Object c : pr.getJSONArray("cities")) {
                    JSONObject ct = (JSONObject) c;
                    if (city == null) {
                        out.add(new JSONObject().fluentPut("name", ct.get("name")));
                    } else if (city.equals(ct.getString("name"))) {
                        for (Object d : ct.getJSONArray("districts")) {
                            out.add(new JSONObject().fluentPut("name", d));
                        }
                    }
                }
            }
        }
        if (province != null && out.isEmpty()) {
            throw new Fail("1", "地区不存在：" + province + (city == null ? "" : " " + city));
        }
        return Store.ok().fluentPut("addressInfo", out);
    }

    static Object payTypes(Req r) {
        JSONArray out = new JSONArray();
        for (Object o : s().list("payTypes")) {
            JSONObject t = (JSONObject) o;
            out.add(new JSONObject(true).fluentPut("name", t.get("name")).fluentPut("paytype", t.get("paytype")));
        }
        return Store.ok().fluentPut("paytypeList", out);
    }

    static Object checkVersion(Req r) {
        JSONObject v = s().data.getJSONObject("version");
        boolean newer = compareVersions(v.getString("version"), r.need("curVersion")) > 0;
        return Store.ok(newer ? "有新版本" : "已是最新版本").fluentPut("versionInfo", new JSONObject(true)
                .fluentPut("version", v.get("version")).fluentPut("versionDes", v.get("versionDes"))
                .fluentPut("downUrl", v.get("downUrl")).fluentPut("forceUpdate", v.get("forceUpdate"))
                .fluentPut("hasNewVersion", newer));
    }

    /** The file that the version's downUrl serves: a small stand-in for the new version's package. */
    static byte[] apk() {
        return ("stand-in package " + s().data.getJSONObject("version").getString("version")).getBytes(StandardCharsets.UTF_8);
    }

    static Object dataSource(Req r) throws Exception {
        JSONObject v = s().data.getJSONObject("version");
        return Store.ok().fluentPut("apkVersion", new JSONObject(true).fluentPut("version", v.get("version"))
                .fluentPut("date", v.get("date")).fluentPut("versionDes", v.get("versionDes"))
                .fluentPut("downUrl", v.get("downUrl")).fluentPut("checksum", String.format("%032x", new BigInteger(1, MessageDigest.getInstance("MD5").digest(apk()))))
                .fluentPut("forceUpdate", v.get("forceUpdate")).fluentPut("upgradeType", r.get("upgradeType", v.getString("upgradeType")))
                .fluentPut("apkWords", new JSONObject().fluentPut("shareWord", v.get("shareWord"))));
    }

    static int compareVersions(String a, String b) {
        String[] x = a.replaceAll("[^0-9.]", "").split("\\.");
        String[] y = b.replaceAll("[^0-9.]", "").split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int d = Integer.compare(i < x.length && !x[i].isEmpty() ? Integer.parseInt(x[i]) : 0,
                    i < y.length && !y[i].isEmpty() ? Integer.parseInt(y[i]) : 0);
            if (d != 0) {
                return d;
            }
        }
        return 0;
    }
}
