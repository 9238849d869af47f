/*
 * Keys and status codes of an Alipay payment result, plus a check that tells whether a status
 * means the order was paid.
 */
package com.welratec.subscriber.c;

/***
 * 支付宝支付返回的信息错误码
 */
public class PayResultCodes {

    public static final String RESULT_STATUS = "resultStatus";
    public static final String RESULT = "result";
    public static final String MEMO = "memo";

    public static final String CODE_SUCCESS = "9000";                   // 订单支付成功
    public static final String CODE_PROCESSING = "8000";                // 正在处理中
    public static final String CODE_FAILURE = "4000";                   // 订单支付失败
    public static final String CODE_CANCELLED = "6001";                 // 用户中途取消
    public static final String CODE_NETWORK_ERROR = "6002";             // 网络连接出错

    private static final String PAY_CHANNEL = "Alipay";

    /**
     * Only "9000" counts as success, so "8000" (still processing) returns false, and a null status
     * also returns false because equalsIgnoreCase treats null as no match.
     */
    public static boolean isSuccess(String resultStatus) {
        return CODE_SUCCESS.equalsIgnoreCase(resultStatus);
    }
}
