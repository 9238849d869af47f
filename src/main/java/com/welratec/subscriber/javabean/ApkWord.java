/*
 * Serializable holder for the share text that ApkVersion carries in its apkWords field.
 */
package com.welratec.subscriber.javabean;

import java.io.Serializable;

/**
 * 分享的文字
 *
 */
public class ApkWord implements Serializable {

    private static final String TAG = ApkWord.class.getSimpleName();

    /**
     * 文字
     */
    private String shareWord;

    public String getShareWord() {
        return shareWord;
    }

    public void setShareWord(String shareWord) {
        this.shareWord = shareWord;
    }
}
