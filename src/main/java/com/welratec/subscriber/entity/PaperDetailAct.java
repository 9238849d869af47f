/*
 * Serializable holder of four public string fields with no accessors or checks.
 */
package com.welratec.subscriber.entity;

import java.io.Serializable;

public class PaperDetailAct implements Serializable {
    public String id;
    public String isGift;
    public String url;
    public String text;

}
