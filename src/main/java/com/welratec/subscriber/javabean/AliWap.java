package com.welratec.subscriber.javabean;

/**
 * 支付宝网页登录：content is the URL-encoded login text, resultUrl the page to open.
 */
public class AliWap extends BaseBean {

    private String content;

    private String resultUrl;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getResultUrl() {
        return resultUrl;
    }

    public void setResultUrl(String resultUrl) {
        this.resultUrl = resultUrl;
    }
}
