/*
 * Stock helper in which only a zero count means no stock.
 */
package com.welratec.subscriber.javabean;

import java.io.Serializable;

public class StockInfo implements Serializable {
    private static final String TAG = "StockInfo";

    /** 无限库存 */
    public static final int INFINIT_COUNT = -1;
    
    /**
     * INFINIT_COUNT (-1) and every other non-zero value, negatives included, return true.
     */
    public static boolean hasStock(int stockCount){
        return stockCount != 0;
    }
}
