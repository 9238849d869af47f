/*
 * Implements the nine operations that DataManager declares beyond SubscriberApi; the SubscriberApi
 * calls come from MockRequestService. Each override here has an empty body: it sends nothing and
 * never calls its handler, so a caller gets no callback for these in this mode.
 */
package com.welratec.subscriber.util;

import android.content.Context;

import com.loopj.android.http.ResponseHandlerInterface;
import com.welratec.subscriber.javabean.BaseBean;
import com.welratec.subscriber.javabean.HotProductList;
import com.welratec.subscriber.javabean.HotSubjectList;
import com.welratec.subscriber.javabean.MyPointsResult;
import com.welratec.subscriber.javabean.PageInfo;

/**
 * DataManager answering from the bundled test assets (MockRequestService), picked by the isTest launch extra.
 */
public class LocalDataManager extends MockRequestService implements DataManager {

	@Override
	public void editDeliveryCity(Context context, String userId, String cityName, JsonResponseHandler<BaseBean> responseHandler) {
	}

	@Override
	public void getHotSubjects(Context context, JsonResponseHandler<HotSubjectList> responseHandler) {
	}

	@Override
	public void getHotProducts(Context context, String specialActId, PageInfo pageInfo, JsonResponseHandler<HotProductList> responseHandler) {
	}

	@Override
	public void requestMyPoints(Context context, String userId, JsonResponseHandler<MyPointsResult> responseHandler) {
	}

	@Override
	public void submitFeedback(Context context, String userId, String content, JsonResponseHandler<BaseBean> responseHandler) {
	}

	@Override
	public void uploadHeadPic(Context context, String userId, String filePath, JsonResponseHandler<BaseBean> responseHandler) {
	}

	/**
	 * The three social-login lookups take a raw ResponseHandlerInterface, as DataManager declares,
	 * and likewise leave it untouched.
	 */
	@Override
	public void loginWithQq(Context context, String accessToken, String openId, String appId, ResponseHandlerInterface responseHandler) {
	}

	@Override
	public void loginWithSina(Context context, String accessToken, String uid, ResponseHandlerInterface responseHandler) {
	}

	@Override
	public void requestWeixinUser(Context context, String accessToken, String openId, ResponseHandlerInterface responseHandler) {
	}
}
