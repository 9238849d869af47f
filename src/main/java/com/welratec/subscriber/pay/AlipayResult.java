/*
 * Parses the payment SDK's semicolon-separated result string and keeps only the status code. A
 * static check compares a status against the success code.
 */
package com.welratec.subscriber.pay;

/**
 * 支付宝结果消息
 */
public class AlipayResult {

    public static final String RESULT_STATUS = "resultStatus";
    public static final String RESULT = "result";
    public static final String MEMO = "memo";

    public static final String CODE_SUCCESS = "9000";
    public static final String CODE_PROCESSING = "8000";
    public static final String CODE_ERROR = "4000";
    public static final String CODE_CANCELLED = "6001";
    public static final String CODE_NETWORK_ERROR = "6002";

    private static final String TAG = "Alipay";

    private String resultStatus = "";

    /**
     * Reads the status out of the SDK's result string resultStatus={9000};memo={...};result={...}.
     */
    public AlipayResult(String rawResult) {
        // String.valueOf turns a null input into "null", so parsing never fails, and the status
        // stays "" when no part matches. Example: "resultStatus={9000};memo={}" yields "9000" once
        // the prefix and braces are removed. If several parts match, the last one wins.
        for (String part : String.valueOf(rawResult).split(";")) {
            if (part.startsWith(RESULT_STATUS + "=")) {
                resultStatus = part.substring(RESULT_STATUS.length() + 1).replace("{", "").replace("}", "");
            }
        }
    }

    public String getResultStatus() {
        return resultStatus;
    }

    /**
     * A null status gives false.
     */
    public static boolean isSuccess(String resultStatus) {
        return CODE_SUCCESS.equalsIgnoreCase(resultStatus);
    }
}
