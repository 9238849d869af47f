package stubserver;

import java.util.HashMap;
import java.util.Map;

/** One request to the stand-in server: its path and parameters (query, form or multipart). */
final class Req {

    final String method;
    final String path;
    final Map<String, String> params = new HashMap<String, String>();
    final Map<String, byte[]> files = new HashMap<String, byte[]>();
    final Map<String, String> fileTypes = new HashMap<String, String>();

    Req(String method, String path) {
        this.method = method;
        this.path = path;
    }

    /** The parameter, trimmed; null when absent or empty. */
    String get(String name) {
        String v = params.get(name);
        v = v == null ? null : v.trim();
        return v == null || v.isEmpty() ? null : v;
    }

    String get(String name, String def) {
        String v = get(name);
        return v == null ? def : v;
    }

    /** The parameter, or the app's error answer when it is missing. */
    String need(String name) {
        String v = get(name);
        if (v == null) {
            throw new Fail("1", "缺少参数：" + name);
        }
        return v;
    }

    int num(String name, int def) {
        try {
            return Integer.parseInt(get(name, "" + def));
        } catch (NumberFormatException e) {
            return def;
        }
    }
}
