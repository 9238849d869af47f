package stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** Delivery address paths. An address's isDefault is "0" for the default one (the app's reading). */
final class Addresses {

    private static final String[] FIELDS = {"name", "phone", "province", "city", "region", "address", "zip"};

    private Addresses() {
    }

    static void register(Map<String, StubServer.Handler> routes) {
        routes.put("app20/getAddresses.action", Addresses::list);
        routes.put("app20/addAddress.action", Addresses::add);
        routes.put("app20/changeAddress.action", Addresses::change);
        routes.put("app20/deleteAddress.action", Addresses::delete);
    }

    static List<JSONObject> of(String userId) {
        List<JSONObject> out = new ArrayList<JSONObject>();
        for (Object o : Store.get().list("addresses")) {
            if (userId.equals(((JSONObject) o).getString("userId"))) {
                out.add((JSONObject) o);
            }
        }
        return out;
    }

    static JSONObject find(String userId, String addressId) {
        for (JSONObject a : of(userId)) {
            if (a.getString("addressId").equals(addressId)) {
                return a;
            }
        }
        throw new Fail("1", "地址不存在：" + addressId);
    }

    /** The user's default address (else the first one), or null. */
    static JSONObject byDefault(String userId) {
        List<JSONObject> all = of(userId);
        for (JSONObject a : all) {
            if ("0".equals(a.getString("isDefault"))) {
                return a;
            }
        }
        return all.isEmpty() ? null : all.get(0);
    }

    private static void makeDefault(String userId, JSONObject chosen) {
        for (JSONObject a : of(userId)) {
            a.put("isDefault", a == chosen ? "0" : "1");
        }
    }

    private static void fill(JSONObject a, Req r) {
        for (String f : FIELDS) {
            a.put(f, f.equals("zip") ? r.get("zip", "") : r.need(f));
        }
        if (Store.get().find("regions", "name", a.getString("province")) == null) {
            throw new Fail("1", "不支持的省份：" + a.getString("province"));
        }
        if (!a.getString("phone").matches("1\\d{10}|[0-9-]{7,13}")) {
            throw new Fail("1", "电话号码格式不正确");
        }
    }

    static Object list(Req r) {
        String userId = Store.get().user(r.need("userId")).getString("userId");
        List<JSONObject> all = of(userId);
        String first = r.get("default", "0");
        JSONObject head = "0".equals(first) ? byDefault(userId) : null;
        for (JSONObject a : all) {
            head = a.getString("addressId").equals(first) ? a : head;
        }
        JSONArray out = new JSONArray();
        if (head != null) {
            out.add(head);
        }
        for (JSONObject a : all) {
            if (a != head) {
                out.add(a);
            }
        }
        return Store.ok().fluentPut("addressList", out);
    }

    static Object add(Req r) {
        String userId = Store.get().user(r.need("userId")).getString("userId");
        JSONObject a = new JSONObject(true);
        a.put("addressId", Store.get().nextId(""));
        a.put("userId", userId);
        fill(a, r);
        a.put("isDefault", of(userId).isEmpty() ? "0" : "1");
        Store.get().list("addresses").add(a);
        return Store.ok("添加成功").fluentPut("addressId", a.getString("addressId"));
    }

    static Object change(Req r) {
        String userId = Store.get().user(r.need("userId")).getString("userId");
        JSONObject a = find(userId, r.need("addressId"));
        JSONObject copy = a.clone();
        fill(copy, r);
        a.putAll(copy);
        if ("0".equals(r.get("isDefault"))) {
            makeDefault(userId, a);
        }
        return Store.ok("修改成功");
    }

    static Object delete(Req r) {
        String userId = Store.get().user(r.need("userId")).getString("userId");
        JSONObject a = find(userId, r.need("addressId"));
        Store.get().list("addresses").remove(a);
        JSONObject next = byDefault(userId);
        if ("0".equals(a.getString("isDefault")) && next != null) {
            makeDefault(userId, next);
        }
        return Store.ok("删除成功");
    }
}
