/*
 * Caches the latest network location result along with the cell tower and Wi-Fi BSSIDs seen when
 * it was requested, so a later request from the same spot can reuse it. The shared instance comes
 * from a(), which creates it lazily. A caller records a scan with a(int,int,int,int,List), which
 * stamps the time and clears any stored result, then stores the result with a(String). b(...)
 * hands the result back only if its age, its accuracy, the cell identity and the Wi-Fi overlap all
 * pass; failing the age or accuracy check empties the cache.
 */
package com.tencent.map.b;

import android.net.wifi.ScanResult;

import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;

import java.util.ArrayList;
import java.util.List;

/**
 * 缓存最近一次网络定位的数据.
 */
@NBSInstrumented
final public class c {

    // 基站信息
    static final class a_2 {
        /**
         * The four cell fields hold mcc, mnc, lac and cid in that order, as copied by the
         * recording method.
         */
        public int a = -1;
        public int b = -1;
        public int c = -1;
        public int d = -1;

        private a_2() {
        }
    }

    // wifi信息
    static final class b {
        public String a = null; // BSSID

        private b() {
        }
    }

    // 缓存时间
    private long b = 0;
    // 缓存的定位数据
    private String e;
    // 最近一次网络定位相关的Cell和Wifi数据
    private List<a_2> c;
    private List<b> d;

    public c() {
        c = new ArrayList<>();
        d = new ArrayList<>();
    }

    private static c a;
    public static c a() {
        if (a == null) {
            a = new c();
        }
        return a;
    }

    /**
     * 判断结果是否足够精确
     */
    private static boolean a(final StringBuffer result) {
        try {
            // Reads location.accuracy from the JSON text; malformed JSON or a missing key lands in
            // the catch and counts as not accurate enough.
            double accuracy = NBSJSONObjectInstrumentation.init(result.toString()).getJSONObject("location")
                    .getDouble("accuracy");
            return accuracy < 5000;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * 判断当前获取到的wifi信息是否之前启用的wifi点
     */
    private boolean a(List<ScanResult> wifis) {
        if (wifis == null) {
            return false;
        }

        // Counts cached BSSIDs that also appear in the new scan; each cached entry counts at most
        // once because of the break.
        int matched = 0;
        if (this.d != null) {
            for (int i = 0; i < this.d.size(); ++i) {
                final String bssid = this.d.get(i).a;
                for (int j = 0; bssid != null && j < wifis.size(); ++j) {
                    if (bssid.equals(wifis.get(j).BSSID)) {
                        // 两次都存在该wifi
                        ++matched;
                        break;
                    }
                }
            }
        }

        final int size = wifis.size();
        // With 8 scanned points, 8/2+1 = 5 must match; with 5 points, any 2 matches suffice; with
        // at most 2 points on both sides, only a result under 30 s old passes.
        if (size >= 6 && matched >= size / 2 + 1) {
            // 存在过半的WIFI，算作匹配成功
            return true;
        } else if (size < 6 && matched >= 2) {
            // wifi少于6，匹配到两个wifi以上算缓存 成功
            return true;
        } else if (this.d.size() <= 2 && wifis.size() <= 2
                && Math.abs(System.currentTimeMillis() - b) <= 30 * 1000){
            // 如果wifi点为0或特别少，那暂时用时间校验
            return true;
        }

        return false;
    }

    final public void a(int mcc, int mnc, int lac, int cid, List<ScanResult> wifis) {

        // Recording a new scan drops any stored result, so the location must be stored with
        // a(String) after this call, not before.
        this.b = System.currentTimeMillis();
        e = null;
        // Only one cell is kept; b compares against entry 0 only.
        c.clear();
        a_2 cell = new a_2();
        cell.a = mcc;
        cell.b = mnc;
        cell.c = lac;
        cell.d = cid;
        c.add(cell);
        // A null wifi list leaves the previous BSSIDs in place, while a non-null one replaces
        // them.
        if (wifis != null) {
            this.d.clear();
            for (int i = 0; i < wifis.size(); ++i) {
                b wifi = new b();
                wifi.a = wifis.get(i).BSSID;
                this.d.add(wifi);
            }
        }
    }

    // 更新网络定位数据
    final public void a(String location) {
        this.e = location;
    }

    // 从缓存中适当的获得有效的定位数据
    final public String b(int mcc, int mnc, int lac, int cid, List<ScanResult> wifis) {
        // Results shorter than 10 characters are treated as absent.
        if (e == null || e.length() < 10) {
            return null;
        }

        final StringBuffer location = e == null ? null : new StringBuffer(e);
        // The cached result is taken out here and put back only if the checks below pass; with a
        // null wifi list it is never restored, so the call returns null.
        e = null;

        if (location != null && wifis != null) {
            /*
             * 逻辑为：1.判断缓存时间是否太久，如果太久了，抛弃；2.判断wifi点信息是否匹配，
             * 如果匹配度挺高，那么其位置结果会差不多，否则相反
             */
            final long tsDiff = Math.abs(System.currentTimeMillis() - this.b);
            // Example: a 40 s old result survives with 2 scanned points (45 s limit) but is
            // dropped with 3 (30 s limit).
            if ((tsDiff > 30 * 1000 && wifis.size() > 2)
                    || (tsDiff > 45 * 1000 && wifis.size() <= 2
                    || !a(location))) {
                return null;
            }
            e = location.toString();
        }
        if (e != null) {
            // 先匹配基站信息
            if (c != null && c.size() > 0) {
                final a_2 cell = c.get(0);
                // All four identifiers must equal the recorded cell; a mismatch returns null but
                // leaves the result cached.
                if (cell.a != mcc || cell.b != mnc
                        || cell.c != lac || cell.d != cid) {
                    return null;
                }

                // 两次都没有wifi时，只匹配基站
                if ((this.d == null || this.d.size() == 0)
                    && (wifis == null || wifis.size() == 0))
                    return e;
                else if (a(wifis))
                    return e;
            } else {
                if (a(wifis))
                    return e;
            }
        }

        return null;
    }

    final public void b() {
        e = null;
    }
}
