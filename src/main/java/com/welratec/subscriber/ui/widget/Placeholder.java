package com.welratec.subscriber.ui.widget;

/**
 * 空占位类
 */
public class Placeholder {

}
