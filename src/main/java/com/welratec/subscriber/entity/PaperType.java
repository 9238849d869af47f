/*
 * Static rules that turn an int paper type into display and selection decisions, with no instance
 * state. The boolean checks share one group, FREE_MAGAZINE and ONE_YUAN, which hides price and
 * period, blocks editing and hides the sub date. The SubType helpers pick an entry from a list by
 * a name tied to EVERY_GIFT or RETAIL_MAGAZINE, and sortGiftList reorders gifts for EVERY_GIFT.
 */
package com.welratec.subscriber.entity;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class PaperType implements Serializable {
    private static final String TAG = "PaperType";
    public static final String BOOK = "ts";
    public static final int COMMON = 0;
    public static final int LIMIT_BUY = 1;
    public static final int ONE_YUAN = 2;
    public static final int FREE_MAGAZINE = 3;
    public static final int EVERY_GIFT = 4;
    public static final int HOT_TOPIC = 5;
    public static final int RETAIL_MAGAZINE = 6;
    public static final int RETAIL_SEVEN = 7;

    /**
     * True for every value other than COMMON, including ints outside the constants above.
     */
    public static boolean isActivity(int type) {
        return COMMON != type;
    }

    public static boolean isOrderNow(int type) {
        return LIMIT_BUY == type || ONE_YUAN == type || FREE_MAGAZINE == type;
    }

    public static boolean isBook(String astype) {
        return BOOK.equals(astype);
    }

    /**
     * 不允许显示周期选项
     */
    public static boolean disallowChoosePeroid(int type) {
        return ONE_YUAN == type || FREE_MAGAZINE == type;
    }

    /**
     * Ignores type; every value gets the same fixed label.
     */
    public static String getOrderTxt(int type) {
        return "加入购物车";
    }

    /**
     * 隐藏价格和周期
     */
    public static boolean hidePricePeroid(int type) {
        return type == FREE_MAGAZINE||type==ONE_YUAN;
    }

    /**
     * 可编辑订阅相关信息
     */
    public static boolean subInfoEditable(int type) {
        // The exact negation of hidePricePeroid; changing the hidden pair means changing
        // disallowChoosePeroid, hidePricePeroid, subInfoEditable and showSubDate together.
        return (type != FREE_MAGAZINE && type != ONE_YUAN);
    }

    /**
     * 周期-显示发货日期
     */
    public static boolean showSubDate(int type) {
        int[] invisibleDateType = {FREE_MAGAZINE, ONE_YUAN};
        for (int t : invisibleDateType) {
            if (t == type) {
                return false;
            }
        }
        return true;
    }

    /**
     * Returns null for a null or empty list. EVERY_GIFT searches for giftPeriod and
     * RETAIL_MAGAZINE for "s", ignoring case. Every other type, and EVERY_GIFT with an empty
     * giftPeriod, takes the first element. If a name was chosen but nothing matches, the result is
     * null, not the first element: RETAIL_MAGAZINE with typeNames [m, y] gives null.
     */
    public static SubType getDefaultSubType(int type, String giftPeriod, List<SubType> subTypes) {
        SubType subType = null;
        if (subTypes != null && subTypes.size() > 0) {
            String defaultTypeName = null;
            switch (type) {
                case EVERY_GIFT:
                    defaultTypeName = giftPeriod;
                    if (TextUtils.isEmpty(defaultTypeName)) {
                        defaultTypeName = null;
                    }
                    break;
                case RETAIL_MAGAZINE:
                    defaultTypeName = "s";
                    break;


            }

            if (defaultTypeName != null) {
                for (SubType st : subTypes) {
                    if (defaultTypeName.equalsIgnoreCase(st.getTypeName())) {
                        subType = st;
                        break;
                    }
                }
            }
            if (defaultTypeName == null) {
                subType = subTypes.get(0);
            }

        }
        return subType;
    }

    /**
     * Mirrors getDefaultSubType but searches for "f" for RETAIL_MAGAZINE and falls back to the
     * last element. For other types, typeNames [s, f, m] give the m entry, and an unmatched chosen
     * name again yields null.
     */
    public static SubType getLowestSubType(int type, String giftPeriod, List<SubType> subTypes) {
        SubType subType = null;
        if (subTypes != null && subTypes.size() > 0) {
            String subTypeName = null;
            switch (type) {
                case EVERY_GIFT:
                    subTypeName = giftPeriod;
                    if (TextUtils.isEmpty(subTypeName)) {
                        subTypeName = null;
                    }
                    break;
                case RETAIL_MAGAZINE:
                    subTypeName = "f";
                    break;


            }

            if (subTypeName != null) {
                for (SubType st : subTypes) {
                    if (subTypeName.equalsIgnoreCase(st.getTypeName())) {
                        subType = st;
                        break;
                    }
                }
            }
            if (subTypeName == null) {
                subType = subTypes.get(subTypes.size() - 1);
            }

        }
        return subType;
    }

    /**
     * For EVERY_GIFT with a non-empty giftPerioid, moves gifts whose peroid matches it, ignoring
     * case, to the front, keeping the order within both groups: peroids [s, y, s] with "Y" become
     * [y, s, s]. The passed list is reordered in place and returned, so it must be mutable; lists
     * of fewer than two items come back untouched.
     */
    public static List<GiftInfos> sortGiftList(int type, String giftPerioid, List<GiftInfos> giftInfosList) {
        if (giftInfosList != null && giftInfosList.size() > 1) {
            if (type == EVERY_GIFT && !TextUtils.isEmpty(giftPerioid)) {
                List<GiftInfos> temp = new ArrayList<>();
                for (GiftInfos gi : giftInfosList) {
                    if (giftPerioid.equalsIgnoreCase(gi.getPeroid())) {
                        temp.add(gi);
                    }
                }
                giftInfosList.removeAll(temp);
                giftInfosList.addAll(0, temp);
            }
        }
        return giftInfosList;
    }

}
