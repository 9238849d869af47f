/*
 * Maps payment codes to icons and display names, and filters server payment lists against the
 * app's built-in list. Static code arrays feed HashMaps that are filled in static blocks. These
 * blocks run in textual order, so each one must stay below the fields it reads. Unknown codes
 * yield a placeholder icon or null rather than an error, and all state is static and shared.
 */
package com.welratec.subscriber.pay;

import android.text.TextUtils;

import com.welratec.subscriber.R;
import com.welratec.subscriber.javabean.PayTypeInfo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 支付方式
 * 
 */
public class PayMethod implements Serializable {

    private static final String TAG = "PayMethod";
    /* 支付服务器唯一标识 */
    /** 微信支付 */
    public static final String APP_WX_CODE = "wxApp";
    /** 支付宝支付 */
    public static final String APP_ALIPAY_CODE = "mzfbApp";

    /** 银联支付码 */
    public static final String APP_MCNSPAY_CODE = "mcnspay";
    /** 蛛元支付码 */
    public static final String ZZK_CODE = "zzk";
    /** 抵用券支付码 */
    public static final String DYQ_CODE = "dyq";
    /** 蜘蛛卡 */
    public static final String DYK_CODE = "dyk";

    /* 支付服务器唯一标识 */
    private static final String[] banks = {
            "mbos",
            "mabc",
            "micbcxy",
            "mccbxy",
            "mzfb", "mbdzf", "mboc", "micbcep", "mspdbdc",
            "mcnpaykb"
    };
    /**
     * Index order matters: the static blocks below pick entries by position, with 0 for WeChat, 1
     * for Alipay and 2 for UnionPay.
     */
    private static final String[] sdkPayType = {
            "wxApp", /* 微信支付 */
            "mzfbApp", /* 支付宝支付 */
            "mcnspay", /* 银联支付 */
    };

    /** 支付方式 图标 */
    private static HashMap<String, Integer> iconMap = new HashMap<String, Integer>();
    static {
        iconMap.put(sdkPayType[0], R.drawable.wx);// 微信
        iconMap.put(sdkPayType[1], R.drawable.zfb);// 支付宝
        iconMap.put(sdkPayType[2], R.drawable.yl);// 银联

        iconMap.put(banks[0], R.drawable.shbank);
        iconMap.put(banks[1], R.drawable.nybank);
        iconMap.put(banks[2], R.drawable.ghbank);
        iconMap.put(banks[3], R.drawable.jhbank);
        iconMap.put(banks[4], R.drawable.zfb);
        iconMap.put(banks[5], R.drawable.baidu);
        iconMap.put(banks[6], R.drawable.chinabank);
        iconMap.put(banks[7], R.drawable.ghbank);
        iconMap.put(banks[8], R.drawable.mspdbdc);
        iconMap.put(banks[9], R.drawable.jhbank);
    }

    /**
     * Unknown or null codes fall back to R.drawable.tmp_pic; for example, mzfb and mzfbApp both
     * resolve to the zfb icon.
     */
    public static int getIconId(String payCode) {
        Integer payIcon = iconMap.get(payCode);
        if (null == payIcon) {
            return R.drawable.tmp_pic;
        } else {
            return payIcon;
        }
    }

    /** APP支付方式 */
    private static List<PayTypeInfo> appPayList = new ArrayList<PayTypeInfo>();
    static {
        PayTypeInfo pay1 = new PayTypeInfo();
        pay1.setPayName("支付宝支付");
        pay1.setPayType(sdkPayType[1]);
        appPayList.add(pay1);

        PayTypeInfo pay2 = new PayTypeInfo();
        pay2.setPayName("微信支付");
        pay2.setPayType(sdkPayType[0]);
        appPayList.add(pay2);

        PayTypeInfo pay3 = new PayTypeInfo();
        pay3.setPayName("银联支付");
        pay3.setPayType(sdkPayType[2]);
        appPayList.add(pay3);
    }

    /**
     * Returns the static list itself, not a copy, so any change a caller makes is seen by every
     * later caller and by getSupportAppPayList.
     */
    public static List<PayTypeInfo> getAppPayList() {
        return appPayList;
    }

    /**
     * 获取app支持的支付方式，如果APP和API支付方式不匹配，则不显示
     * 
     * @param apiPayList api支持的支付方式列表
     * @return 合并后的支付方式列表
     */
    public static List<PayTypeInfo> getSupportAppPayList(List<PayTypeInfo> apiPayList) {
        // Null or empty input comes back unchanged. Otherwise retainAll edits the caller's list in
        // place, keeping entries that PayTypeInfo.equals matches to an appPayList entry.
        if (apiPayList != null && apiPayList.size() != 0) {
            apiPayList.retainAll(appPayList);
        }
        return apiPayList;
    }

    /**
     * 判断是否支持wap支付
     */
    public static boolean isSupportWapType(String payType) {
        boolean isSupport = false;
        // Only the wap codes in banks match, so SDK codes such as wxApp and a null payType both
        // give false.
        for (String pt : banks) {
            if (pt.equals(payType)) {
                isSupport = true;
                break;
            }
        }
        return isSupport;
    }

    private static HashMap<String, String> nameMap = new HashMap<String, String>();
    static {
        nameMap.put(APP_MCNSPAY_CODE, "银联支付");
        nameMap.put(APP_WX_CODE, "微信支付");
        nameMap.put(APP_ALIPAY_CODE, "支付宝支付");
        nameMap.put(DYK_CODE, "蜘蛛卡支付");
        nameMap.put(DYQ_CODE, "抵用券支付");
        nameMap.put(ZZK_CODE, "蛛元支付");
    }

    /**
     * Returns null for any code not in nameMap, including bank codes like mboc.
     */
    public static String getNameByCode(String payType) {
        return nameMap.get(payType);
    }

    public static String getNamesByCodes(List<String> codes) {
        StringBuilder result = new StringBuilder();

        if (codes != null) {
            for (String payType : codes) {
                String name = getNameByCode(payType);
                // Codes with no name are skipped, and each kept name is followed by a comma.
                if (!TextUtils.isEmpty(name)) {
                    result.append(name + ",");
                }
            }
        }

        // Drops the trailing comma: [wxApp, zzk, mboc] gives the two known names joined by one
        // comma, and null or unknown-only input gives an empty string.
        if (result.length() > 0) {
            result.deleteCharAt(result.length() - 1);
        }

        return result.toString();
    }
}
