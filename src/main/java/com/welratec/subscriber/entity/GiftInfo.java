/*
 * Gift entry with id, image URL and description as public fields, filled at once through the only
 * constructor.
 */
package com.welratec.subscriber.entity;

import java.io.Serializable;

public class GiftInfo implements Serializable {
    public GiftInfo(String id, String imgUrl, String desc) {
        this.id = id;
        this.imgUrl = imgUrl;
        this.desc = desc;
    }

    public String id;
    public String imgUrl;
    public String desc;
}
