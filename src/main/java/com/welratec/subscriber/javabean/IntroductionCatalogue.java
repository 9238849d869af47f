/*
 * Holds a single title String; Serializable, and null until setTitle is called.
 */
package com.welratec.subscriber.javabean;

import java.io.Serializable;

/**
 * 杂志目录中的一章
 */
public class IntroductionCatalogue implements Serializable {

    private String title;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
