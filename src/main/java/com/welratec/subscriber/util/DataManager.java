package com.welratec.subscriber.util;

import android.content.Context;

import com.loopj.android.http.ResponseHandlerInterface;
import com.welratec.subscriber.javabean.BaseBean;
import com.welratec.subscriber.javabean.HotProductList;
import com.welratec.subscriber.javabean.HotSubjectList;
import com.welratec.subscriber.javabean.MyPointsResult;
import com.welratec.subscriber.javabean.PageInfo;

/**
 * The app's one data API (MainApplication.getDataManager()): SubscriberApi plus the operations it lacks.
 */
public interface DataManager extends SubscriberApi {

    void editDeliveryCity(Context context, String userId, String cityName, JsonResponseHandler<BaseBean> responseHandler);

    void getHotSubjects(Context context, JsonResponseHandler<HotSubjectList> responseHandler);

    void getHotProducts(Context context, String specialActId, PageInfo pageInfo, JsonResponseHandler<HotProductList> responseHandler);

    void requestMyPoints(Context context, String userId, JsonResponseHandler<MyPointsResult> responseHandler);

    void submitFeedback(Context context, String userId, String content, JsonResponseHandler<BaseBean> responseHandler);

    void uploadHeadPic(Context context, String userId, String filePath, JsonResponseHandler<BaseBean> responseHandler);

    /**
     * QQ user info (nickname, figureurl_qq_2) for the open-member login that follows.
     */
    void loginWithQq(Context context, String accessToken, String openId, String appId, ResponseHandlerInterface responseHandler);

    /**
     * Weibo user info for the open-member login that follows.
     */
    void loginWithSina(Context context, String accessToken, String uid, ResponseHandlerInterface responseHandler);

    /**
     * WeChat user info (nickname, headimgurl) for the open-member login that follows.
     */
    void requestWeixinUser(Context context, String accessToken, String openId, ResponseHandlerInterface responseHandler);
}
