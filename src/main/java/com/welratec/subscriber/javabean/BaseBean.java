package com.welratec.subscriber.javabean;

import com.alibaba.fastjson.annotation.JSONField;
import com.welratec.subscriber.BaseResult;

import java.io.Serializable;

/**
 * Common part of every server answer: result "0" is success, message carries the text.
 */
public class BaseBean extends CheckableBean implements BaseResult, Serializable {

    private String result;

    private String message;

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * The result code, the same value as getResult.
     */
    @JSONField(serialize = false)
    public String getCode() {
        return result;
    }

    /**
     * True when result is exactly "0".
     */
    @JSONField(serialize = false)
    public boolean isSuccess() {
        return "0".equals(result);
    }

    /**
     * A missing message becomes an empty text; the result is left as sent.
     */
    @Override
    public void checkFields() {
        if (message == null) {
            message = "";
        }
    }
}
