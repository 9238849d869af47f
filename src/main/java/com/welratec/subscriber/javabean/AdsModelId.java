/*
 * String keys naming the page whose banner images are swapped in: new subscription, home, flash
 * sale, one-yuan, free copy and gift mall. The class is Serializable but declares only constants
 * and holds no instance state.
 */
package com.welratec.subscriber.javabean;

import java.io.Serializable;

/**
 * 根据不同页面替换banner的图片，这个常量根据传递的标识
 */
public class AdsModelId implements Serializable{

    private static final String TAG = AdsModelId.class.getSimpleName();

    /**
     * 新订
     */
    public static final String START = "start";

    /**
     * 首页
     */
    public static final String HOME = "home";

    /**
     * 秒杀页面活动
     */
    public static final String ACTIVITY = "activity";

    /**
     * 1元购页面
     */
    public static final String ONE = "one";

    /**
     * 免费得一本
     */
    public static final String FREE = "free";

    /**
     * 礼品商城
     */
    public static final String GIFT = "gift";
}
