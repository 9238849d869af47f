/*
 * Builds and sends analytics tracking records. getParams fills a RequestParams with shared fields:
 * timestamp, page, session id, channel, platform, SDK level, log type, the stored user id and a
 * device id. It adds the caller's map as one JSON string. uploadTrackData posts these to the URL
 * in the interface_track_server string resource with an UploadResponseHandler.
 */
package com.welratec.subscriber.tracker;

import android.content.Context;
import android.os.Build;

import com.alibaba.fastjson.JSONObject;
import com.loopj.android.http.RequestParams;
import com.welratec.subscriber.R;
import com.welratec.subscriber.app.MainApplication;
import com.welratec.subscriber.ui.util.DateUtil;
import com.welratec.subscriber.util.PackageHelper;
import com.welratec.subscriber.util.AppUtils;
import com.welratec.subscriber.util.DeviceUtil;

import java.io.Serializable;
import java.util.Date;
import java.util.Map;

/**
 * 埋点处理接口
 */
public class  TrackInterface implements Serializable{
    /**
     * Not read by uploadTrackData, which takes its URL from a string resource.
     */
    public static final String SERVER_URL = "http://tracking.example";//埋点服务器接口地址

    //公共参数
    public static final String CREATE_DATE = "createdate";
    /**
     * The server receives the string values, not the constant names; for example PAGE is sent
     * under the key "url".
     */
    public static final String PAGE = "url";
    public static final String PAGE_TYPE = "pagetype";
    public static final String UTM_CODE = "utm_code";
    public static final String UTM_GROUP = "utm_group";
    public static final String PLATFORM = "platform";
    public static final String DISPLAY = "display";
    public static final String ANDROID = "android";

    public static final String SESSION_ID = "sessionid";//用户session标识
    public static final String LOG_TYPE = "logType";
    public static final String CURRENT_ID = "currentid";
    public static final String CUSTOMER_ID = "customerid";//用户ID
    public static final String CITY = "city";//用户城市
    public static final String COUNTRY = "country";//用户国家
    public static final String PROVINCE = "province";//用户省份
    public static final String IP = "ip";//IP
    public static final String GUEST_ID = "guestid";
    /**
     * Holds the whole extra map as JSON under "searchword", whatever the log type is.
     */
    public static final String TRACK_DATA1 = "searchword";
    public static final String TRACK_DATA2 = "searchcount";
    public static final String PRODUCT_ID = "productid";
    public static final String PS = "ps";
    public static final String PREURL = "preurl";

    //IE浏览器埋点所需参数
    public static final String IEVERSION = "ieversion";//ie版本

    /**
     * 封装参数
     */
    public static RequestParams getParams(Context context, String page, String logType, String sessionId , Map<String, Object> params){
        RequestParams requestParams = new RequestParams();

        // Timestamp from the device clock, formatted to the second.
        requestParams.put(CREATE_DATE, DateUtil.formatDate(new Date(), "yyyy-MM-dd HH:mm:ss"));

        requestParams.put(PAGE, page);

        requestParams.put(SESSION_ID, sessionId);

        requestParams.put(UTM_CODE, PackageHelper.getChannel(context));

        requestParams.put(PLATFORM, ANDROID);

        // DISPLAY carries the Android SDK level, an integer, not screen data.
        requestParams.put(DISPLAY, Build.VERSION.SDK_INT);

        requestParams.put(LOG_TYPE, logType);

        requestParams.put(CUSTOMER_ID, MainApplication.getInstance().getUserIdLocal());

        requestParams.put(GUEST_ID, DeviceUtil.getUniqueId(context));

        // A null map leaves the field out, while an empty map sends "{}".
        if (params != null)
            requestParams.put(TRACK_DATA1, new JSONObject(params).toJSONString());

        return requestParams;
    }


    /**
     * 调单个日志
     */
    public static void uploadTrackData(Context context, String sessionId, String page, String logType, Map<String, Object> params){
        UploadResponseHandler responseHandler = new UploadResponseHandler();
        // uploadTrackData takes sessionId before page, but getParams takes page, logType, then
        // sessionId; this call passes them in getParams' order.
        AppUtils.post(context, context.getString(R.string.interface_track_server), getParams(context, page, logType, sessionId, params), responseHandler);
    }
}
