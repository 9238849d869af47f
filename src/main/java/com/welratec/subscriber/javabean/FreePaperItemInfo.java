/*
 * Holds one entry as five Strings: paperId, title, picture, date and introduction. No format is
 * enforced on date, so any display or comparison must parse it. Every field stays null until set,
 * and the class is Serializable, so entries can go through Java serialization.
 */
package com.welratec.subscriber.javabean;

import java.io.Serializable;

/**
 * 免费订阅活动中的一项
 */
public class FreePaperItemInfo implements Serializable {

    private String paperId;

    private String title;

    private String picture;

    private String date;

    private String introduction;

    public String getPaperId() {
        return paperId;
    }

    public void setPaperId(String paperId) {
        this.paperId = paperId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getPicture() {
        return picture;
    }

    public void setPicture(String picture) {
        this.picture = picture;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getIntroduction() {
        return introduction;
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }
}
