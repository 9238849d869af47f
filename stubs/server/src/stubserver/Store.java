package stubserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.parser.Feature;

import java.io.File;
import java.io.IOException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** The stand-in server's in-memory state, seeded from data.json; plus shared helpers. */
final class Store {

    static final Object LOCK = new Object();
    private static Store current;

    /** The parsed data file; users, addresses and the card/voucher pools in it change in place. */
    final JSONObject data;
    final Map<String, JSONObject> papers = new LinkedHashMap<String, JSONObject>();
    /** mobile -> pending verify code. */
    final Map<String, String> codes = new HashMap<String, String>();
    /** owner (userId, else deviceId) -> cart items. */
    final Map<String, List<JSONObject>> carts = new HashMap<String, List<JSONObject>>();
    final Map<String, JSONObject> orders = new LinkedHashMap<String, JSONObject>();
    final List<JSONObject> feedback = new ArrayList<JSONObject>();
    /** Tracking events (the app's tracking parameters, the analytics agent's requests), oldest first. */
    final List<JSONObject> tracks = new ArrayList<JSONObject>();
    final Map<String, byte[]> uploads = new HashMap<String, byte[]>();
    /** Pay requests (bank web pay, app SDK pay, deposits) by id. */
    final Map<String, JSONObject> payments = new HashMap<String, JSONObject>();
    private int seq = 1000;

    private Store(JSONObject data) {
        this.data = data;
        for (Object o : data.getJSONArray("papers")) {
            JSONObject p = (JSONObject) o;
            papers.put(p.getString("paperId"), p);
        }
    }

    static Store get() {
        synchronized (LOCK) {
            if (current == null) {
                current = load();
            }
            return current;
        }
    }

    static void reset() {
        synchronized (LOCK) {
            current = load();
        }
    }

    /** The data file: -Dstubserver.data, else stubs/server/data.json in the working dir or above. */
    static File dataFile() {
        String prop = System.getProperty("stubserver.data");
        if (prop != null) {
            return new File(prop);
        }
        for (File dir = new File("").getAbsoluteFile(); dir != null; dir = dir.getParentFile()) {
            File f = new File(dir, "stubs/server/data.json");
            if (f.isFile()) {
                return f;
            }
        }
        return new File("stubs/server/data.json");
    }

    private static Store load() {
        try {
            String text = new String(Files.readAllBytes(dataFile().toPath()), StandardCharsets.UTF_8);
            return new Store(JSON.parseObject(text, Feature.OrderedField));
        } catch (IOException e) {
            throw new IllegalStateException("stub server: cannot read " + dataFile(), e);
        }
    }

    String nextId(String prefix) {
        return prefix + (++seq);
    }

    JSONArray list(String key) {
        JSONArray a = data.getJSONArray(key);
        if (a == null) {
            a = new JSONArray();
            data.put(key, a);
        }
        return a;
    }

    /** The first element of the data list whose field equals value, or null. */
    JSONObject find(String list, String field, String value) {
        for (Object o : list(list)) {
            if (value != null && value.equals(((JSONObject) o).getString(field))) {
                return (JSONObject) o;
            }
        }
        return null;
    }

    JSONObject user(String userId) {
        JSONObject u = find("users", "userId", userId);
        if (u == null) {
            throw new Fail("1", userId == null ? "请先登录" : "用户不存在，请重新登录");
        }
        return u;
    }

    JSONObject userByName(String name) {
        JSONObject u = find("users", "userName", name);
        return u != null ? u : find("users", "mobile", name);
    }

    /** Checks and uses up the verify code sent to this mobile. */
    void useCode(String mobile, String code) {
        checkCode(mobile, code);
        codes.remove(mobile);
    }

    void checkCode(String mobile, String code) {
        if (code == null || !code.equals(codes.get(mobile))) {
            throw new Fail("1", "验证码错误或已失效");
        }
    }

    // ---- shared answer helpers

    static JSONObject ok() {
        return ok("成功");
    }

    static JSONObject ok(String message) {
        JSONObject o = new JSONObject(true);
        o.put("result", "0");
        o.put("message", message);
        return o;
    }

    static JSONObject fail(String code, String message) {
        JSONObject o = new JSONObject(true);
        o.put("result", code);
        o.put("message", message);
        return o;
    }

    static BigDecimal dec(Object v) {
        if (v == null || v.toString().trim().isEmpty()) {
            return BigDecimal.ZERO;
        }
        try {
            return new BigDecimal(v.toString().trim().replace("+", ""));
        } catch (NumberFormatException e) {
            throw new Fail("1", "金额格式错误：" + v);
        }
    }

    static String money(BigDecimal v) {
        return v.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    static String today() {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date());
    }

    /** Items of a page (1-based) of the list. */
    static <T> List<T> page(List<T> all, int page, int count) {
        int from = Math.max(0, (page - 1) * count);
        return from >= all.size() ? new ArrayList<T>() : new ArrayList<T>(all.subList(from, Math.min(all.size(), from + count)));
    }
}
