/*
 * Response with catalogs as one string, held in a public field that also has a getter and setter.
 */
package com.welratec.subscriber.entity;

/***
 * 分类结果
 */
public class ClassificationResult extends BaseBean
{
    public String catalogs;

    public String getCatalogs() {
        return catalogs;
    }

    public void setCatalogs(String catalogs) {
        this.catalogs = catalogs;
    }
}
