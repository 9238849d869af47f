/*
 * Builds a filter string from up to four optional values, each written as name:value and joined by
 * a vertical bar.
 */
package com.welratec.subscriber.entity;

import android.text.TextUtils;

import java.io.Serializable;

public class PaperListFilter implements Serializable {
    private static final String TAG = "PaperListFilter";
    public static final String PRICE = "price";
    public static final String PEOPLE = "people";
    public static final String KEY = "key";
    public static final String PEROID = "peroid";

    /**
     * Null or empty arguments are skipped; price "10" and key "ab" with the rest empty give
     * price:10|key:ab.
     */
    public static String getFilter(String price, String peopleId, String key, String peroid) {

        StringBuilder builder = new StringBuilder();
        if (!TextUtils.isEmpty(price)) {
            builder.append(PRICE + ":" + price + "|");
        }
        if (!TextUtils.isEmpty(peopleId)) {
            builder.append(PEOPLE + ":" + peopleId + "|");
        }
        if (!TextUtils.isEmpty(key)) {
            builder.append(KEY + ":" + key + "|");

        }
        if (!TextUtils.isEmpty(peroid)) {
            builder.append(PEROID + ":" + peroid + "|");

        }
        // Removes the trailing bar without checking length, so at least one argument must be
        // non-empty, or deleteCharAt(-1) throws StringIndexOutOfBoundsException.
        builder.deleteCharAt(builder.length() - 1);

        return builder.toString();
    }

}
