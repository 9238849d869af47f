/*
 * A bean with the transaction number one level down, read as getTokenCode().getTn(); when
 * tokenCode was never set, that chain throws a NullPointerException.
 */
package com.welratec.lib.pay.union;

/**
 * 银联支付信息：服务器返回的 tokenCode 中带交易流水号 tn。
 */
public class UnionPayInfo {

    private TokenCode tokenCode;

    public TokenCode getTokenCode() {
        return tokenCode;
    }

    public void setTokenCode(TokenCode tokenCode) {
        this.tokenCode = tokenCode;
    }

    /**
     * 银联交易流水号。
     */
    public static class TokenCode {
        private String tn;

        public String getTn() {
            return tn;
        }

        public void setTn(String tn) {
            this.tn = tn;
        }
    }
}
