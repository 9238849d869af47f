/*
 * Keeps static lookup tables for payment codes: a drawable per code, a display name per code, a
 * fixed list of three app payment types, and an array of bank codes. The static block fills all of
 * them once at class load. The methods only read them, except getSupportAppPayList, which filters
 * a caller's list in place against the shared app list.
 */
package com.welratec.subscriber.entity;

import android.text.TextUtils;

import com.welratec.subscriber.R;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class PayMethod implements Serializable {

    private static final String TAG = "PayMethod";
    public static final String DYK_CODE = "dyk";
    public static final String DYQ_CODE = "dyq";
    public static final String ZZK_CODE = "zzk";
    public static final String APP_WX_CODE = "wxApp";
    public static final String APP_MCNSPAY_CODE = "mcnspay";
    public static final String APP_ALIPAY_CODE = "mzfb";
    /**
     * Codes accepted by isSupportWapType. The static block maps icons to them by index, so
     * reordering this array changes which icon each code gets.
     */
    private static final String[] banks = new String[]{"mbos", "mabc", "micbcxy", "mccbxy", "mzfb", "mbdzf", "mboc", "micbcep",
            "mspdbdc", "mcnpaykb"};

    /**
     * Read by position in the static block: index 0 is wxApp, 1 is mzfb, 2 is mcnspay.
     */
    private static final String[] sdkPayType = new String[]{APP_WX_CODE, APP_ALIPAY_CODE, APP_MCNSPAY_CODE};

    private static HashMap<String, Integer> iconMap = new HashMap<>();
    private static HashMap<String, String> nameMap = new HashMap<>();

    /**
     * Filled with three entries in the order mzfb, wxApp, mcnspay, and handed out as is by
     * getAppPayList.
     */
    private static List<PayTypeInfo> appPayList = null;

    static {
        iconMap.put(sdkPayType[0], R.drawable.wx);
        iconMap.put(sdkPayType[1], R.drawable.zfb);
        iconMap.put(sdkPayType[2], R.drawable.yl);

        iconMap.put(banks[0], R.drawable.shbank);
        iconMap.put(banks[1], R.drawable.nybank);
        iconMap.put(banks[2], R.drawable.ghbank);
        iconMap.put(banks[3], R.drawable.jhbank);
        // banks[4] is the same string as APP_ALIPAY_CODE, so this put replaces that key with the
        // same drawable.
        iconMap.put(banks[4], R.drawable.zfb);
        iconMap.put(banks[5], R.drawable.baidu);
        iconMap.put(banks[6], R.drawable.chinabank);
        iconMap.put(banks[7], R.drawable.ghbank);
        iconMap.put(banks[8], R.drawable.mspdbdc);
        iconMap.put(banks[9], R.drawable.jhbank);

        // 构造支付方式
        appPayList = new ArrayList<>();
        PayTypeInfo zfbPayInfo = new PayTypeInfo();
        zfbPayInfo.setPayname("支付宝支付");
        zfbPayInfo.setPaytype(sdkPayType[1]);
        appPayList.add(zfbPayInfo);
        PayTypeInfo wxPayInfo = new PayTypeInfo();
        wxPayInfo.setPayname("微信支付");
        wxPayInfo.setPaytype(sdkPayType[0]);
        appPayList.add(wxPayInfo);
        PayTypeInfo ylPayInfo = new PayTypeInfo();
        ylPayInfo.setPayname("银联支付");
        ylPayInfo.setPaytype(sdkPayType[2]);
        appPayList.add(ylPayInfo);

        nameMap.put(APP_MCNSPAY_CODE, "银联支付");
        nameMap.put(APP_WX_CODE, "微信支付");
        nameMap.put(APP_ALIPAY_CODE, "支付宝支付");
        nameMap.put(PayMethod.DYK_CODE, "蜘蛛卡支付");
        nameMap.put(DYQ_CODE, "抵用券支付");
        nameMap.put(ZZK_CODE, "蛛元支付");

    }

    /**
     * Returns the shared list itself, so any change a caller makes is seen by every later caller
     * and by getSupportAppPayList.
     */
    public static List<PayTypeInfo> getAppPayList() {
        return appPayList;
    }

    /**
     * retainAll keeps only entries that PayTypeInfo.equals matches to one in appPayList, modifying
     * the given list and returning it; null or empty input is returned unchanged.
     */
    public static List<PayTypeInfo> getSupportAppPayList(List<PayTypeInfo> sourcePayInfos) {
        if (sourcePayInfos != null && sourcePayInfos.size() != 0) {
            sourcePayInfos.retainAll(appPayList);
        }
        return sourcePayInfos;

    }

    /**
     * Unknown or null codes fall back to the tmp_pic drawable instead of returning null.
     */
    public static int getIconId(String code) {

        Integer id = iconMap.get(code);
        if (id == null) {
            id = R.drawable.tmp_pic;
        }
        return id;
    }

    public static boolean isSupportWapType(String bankCode) {
        boolean flag = false;
        for (String bank : banks) {
            if (bank.equals(bankCode)) {
                flag = true;
                break;
            }
        }
        return flag;
    }

    public static String getNameByCode(String code) {
        return nameMap.get(code);
    }

    /**
     * Joins the names of known codes with commas and skips codes with no name: [wxApp, x, dyq]
     * gives two names and one comma, while null or all-unknown input gives an empty string.
     */
    public static String getNamesByCodes(List<String> codes) {
        StringBuilder names = new StringBuilder();
        if (codes != null) {
            for (String code : codes) {
                String name = nameMap.get(code);
                if (!TextUtils.isEmpty(name)) {
                    names.append(name + ",");
                }
            }
        }
        if (names.length() > 0) {
            names.deleteCharAt(names.length() - 1);
        }
        return names.toString();
    }

}
