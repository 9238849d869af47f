/*
 * Launches payments through WeChat, Alipay, UnionPay and a web-view activity, and reports Alipay
 * and UnionPay outcomes to a PayCallback along with a toast. The singleton keeps one callback, set
 * by payWithAlipay and by handleResultIntent, so a later call replaces the one an earlier pending
 * result will reach. Alipay runs its blocking pay call on a worker thread and posts the raw result
 * through ActivityHandler back to onMessage. UnionPay's outcome is read from an Intent by
 * handleResultIntent, while the WeChat and web-view payments only start the external flow here.
 */
package com.welratec.lib.pay;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Message;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alipay.sdk.app.PayTask;
import com.welratec.lib.R;
import com.welratec.lib.log.Logger;
import com.welratec.lib.common.StringUtils;
import com.welratec.lib.common.ToastUtils;
import com.welratec.subscriber.pay.AlipayResult;
import com.welratec.lib.pay.cmb.BaseNetPayWebView;
import com.welratec.lib.pay.cmb.CmbPayEntity;
import com.welratec.lib.pay.cmb.FreeNetPay;
import com.welratec.lib.pay.union.UnionPayInfo;
import com.welratec.subscriber.entity.WeiXinInfo;
import com.welratec.subscriber.wxapi.WXConfig;
import com.welratec.subscriber.wxapi.WXPayUtil;
import com.welratec.lib.widget.ActivityHandler;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.unionpay.UPPayAssistEx;
import com.unionpay.uppay.PayActivity;

import java.lang.ref.WeakReference;

public class PayUtil implements ActivityHandler.MessageCallback {

    public static final int ALIPAY = 1;
    public static final int WECHAT = 2;
    public static final int UNIONPAY = 3;
    public static final int CMB = 4;


    /**
     * 结果
     */
    private static final int PAY_RESULT_WHAT = 257;

    /**
     * 接收参数
     */
    private static final String EXTRA_PAY_RESULT = "pay_result";

    /**
     * 支付结果
     */
    private static final String RESULT_SUCCESS = "success";
    private static final String RESULT_FAIL = "fail";
    private static final String RESULT_CANCEL = "cancel";


    /**
     * 银联环境：正式环境，测试环境
     */
    private static final String UNION_MODE_NORMAL = "00";
    private static final String UNION_MODE_TEST = "01";

    private static final String TAG = PayUtil.class.getSimpleName();


    private IWXAPI wxApi;
    private PayCallback callback;

    private static PayUtil INSTANCE = new PayUtil();


    public static PayUtil getInstance() {
        return INSTANCE;
    }

    public PayCallback getPayCallback() {
        return callback;
    }


    /**
     * Creates wxApi on first use and is the only shown place that does, so it must run before
     * payWithWeixin. Returns false with a toast when the API level WeChat reports is below the
     * fixed threshold.
     */
    public boolean checkWxInstalled(Activity activity, String appId) {
        if (wxApi == null) {
            wxApi = WXPayUtil.createApi(activity, activity.getIntent(), null);
        }
        boolean result = true;
        if (!(wxApi.getWXAppSupportAPI() >= 570425345)) {
            ToastUtils.show(activity, R.string.not_install_wx, 2000);
            result = false;
        }
        return result;
    }


    /**
     * An empty payload is only logged. Otherwise the JSON is parsed into WeiXinInfo, and the order
     * id is stored in the static WXConfig field before the request is sent.
     */
    public void payWithWeixin(Context context, String weixinPayStr, String orderId) {
        if (StringUtils.isEmpty(weixinPayStr)) {
            Logger.getInstance().d(TAG, "[" + TAG + " - doWxPay] thridPkgInfo is empay!");
        } else {
            WeiXinInfo info = JSON.parseObject(weixinPayStr, WeiXinInfo.class);
            WXConfig.currentPartnerOrderId = orderId;
            WXPayUtil.sendPayRequest(context, wxApi, info);
        }
    }


    /**
     * Stores the callback, then runs PayTask.pay on a new thread because it blocks. The raw result
     * string is posted to an ActivityHandler bound to the activity, which delivers it to
     * onMessage.
     */
    public void payWithAlipay(Activity activity, final String orderInfo, PayCallback callBack) {
        this.callback = callBack;
        final ActivityHandler handler = new ActivityHandler(activity);
        handler.setListener(this);

        // 必须异步调用
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                // 构造PayTask 对象
                PayTask alipay = new PayTask(activity);
                // 调用支付接口
                String result = alipay.pay(orderInfo, true);
                Message msg = new Message();
                // PAY_RESULT_WHAT tags this message so that onMessage acts only on Alipay results.
                msg.what = PAY_RESULT_WHAT;
                msg.obj = result;
                handler.sendMessage(msg);
            }
        };
        // 必须异步调用
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    @Override
    public void onMessage(Message msg, WeakReference<Activity> activityWeakReference) {
        // The handler holds the activity weakly; if the activity has been collected, the result is
        // dropped and no callback fires.
        Activity activity = activityWeakReference.get();
        if (activity != null) {
            try {
                if (msg.what == PAY_RESULT_WHAT) {
                    AlipayResult payResult = new AlipayResult((String) msg.obj);
                    // 判断resultStatus 为"9000"则代表支付成功
                    String resultStatus = payResult.getResultStatus();
                    // Status codes map as follows: 9000 is success, 8000 holding, and 6001 cancel.
                    // 6002 shows a network toast with no callback, and any other value is failure.
                    // Each callback reports type ALIPAY.
                    if (TextUtils.equals(resultStatus, "9000")) {
                        ToastUtils.show(activity, R.string.pay_success, 2000);
                        callback.onSuccess(ALIPAY);
                    } else if (TextUtils.equals(resultStatus, "8000")) {
                        ToastUtils.show(activity, R.string.pay_holding, 2000);
                        callback.onHolding(ALIPAY);
                    } else if (TextUtils.equals(resultStatus, "6001")) {
                        ToastUtils.show(activity, R.string.pay_cancel, 2000);
                        callback.onCancel(ALIPAY);
                    } else if (TextUtils.equals(resultStatus, "6002")) {
                        ToastUtils.show(activity, R.string.no_net, 2000);
                    } else {
                        // 其它值判断为支付失败
                        ToastUtils.show(activity, R.string.pay_failed, 2000);
                        callback.onFail(ALIPAY);
                    }
                }
            } catch (Exception e) {
                // Any exception while parsing or dispatching is printed and swallowed, so the
                // callback gets nothing.
                e.printStackTrace();
            }
        }
    }

    /**
     * An empty payload does nothing. Otherwise the tn value nested under the parsed token code
     * starts the UnionPay activity with UNION_MODE_NORMAL.
     */
    public void payWithUnion(Context context, String unionPayStr) {
        if (!StringUtils.isEmpty(unionPayStr)) {
            UnionPayInfo info = JSON.parseObject(unionPayStr, UnionPayInfo.class);
            String tn = info.getTokenCode().getTn();
            UPPayAssistEx.startPayByJAR(context, PayActivity.class, null, null, tn, UNION_MODE_NORMAL);
        }
    }


    /**
     * Replaces the stored callback, then reads the pay_result extra. success, fail and cancel,
     * matched in any letter case, each show a toast and call back with UNIONPAY; null data or an
     * empty or unknown value does nothing.
     */
    public void handleResultIntent(Context context, Intent data, PayCallback callback) {
        this.callback = callback;
        if (data != null) {
            try {
                String result = data.getExtras().getString(EXTRA_PAY_RESULT);
                if (!StringUtils.isEmpty(result)) {
                    if (RESULT_SUCCESS.equalsIgnoreCase(result)) {
                        ToastUtils.show(context, R.string.pay_success, 2000);
                        this.callback.onSuccess(UNIONPAY);
                    } else if (RESULT_FAIL.equalsIgnoreCase(result)) {
                        ToastUtils.show(context, R.string.pay_failed, 2000);
                        this.callback.onFail(UNIONPAY);
                    } else if (RESULT_CANCEL.equalsIgnoreCase(result)) {
                        ToastUtils.show(context, R.string.pay_cancel, 2000);
                        this.callback.onCancel(UNIONPAY);
                    }
                }
            } catch (Exception e) {
                // A missing extras bundle makes getString fail on null; that exception is only
                // printed here.
                e.printStackTrace();
            }
        }
    }


    /**
     * Logs and stops when the entity is null or its freeNetPayStr is empty. Otherwise it parses
     * the string into FreeNetPay and opens the given web-view activity on a built URL.
     */
    public <T extends BaseNetPayWebView> void payWithCmb(Context context, CmbPayEntity cmbPayEntity, Class<T> netPayWebViewClass) {
        if (cmbPayEntity == null) {
            Logger.getInstance().d(TAG, "[" + TAG + " - doCmbPay] cmbPayEntity is null!");
        } else {
            String cmbPayStr = cmbPayEntity.getFreeNetPayStr();
            if (StringUtils.isEmpty(cmbPayStr)) {
                Logger.getInstance().d(TAG, "[" + TAG + " - doCmbPay] freeNetPayStr is empty!");
            } else {
                FreeNetPay freeNetPay = JSON.parseObject(cmbPayStr, FreeNetPay.class);
                StringBuilder sb = new StringBuilder();
                // Parameters are appended straight after requestUrl with no separator added, so
                // requestUrl must already end with its query separator.
                sb.append(freeNetPay.getRequestUrl())
                        .append("BranchID=")
                        .append(freeNetPay.getBranchID())
                        .append("&CoNo=")
                        .append(freeNetPay.getCono())
                        .append("&BillNo=")
                        .append(freeNetPay.getBillNo())
                        .append("&Amount=")
                        .append(freeNetPay.getAmount())
                        .append("&Date=")
                        .append(freeNetPay.getDate())
                        .append("&ExpireTimeSpan=")
                        .append(freeNetPay.getExpireTimeSpan())
                        .append("&MerchantUrl=")
                        .append(freeNetPay.getMerchantUrl())
                        .append("&MerchantPara=")
                        .append(freeNetPay.getMerchantPara())
                        .append("&MerchantCode=")
                        .append(freeNetPay.getMerchantCode())
                        .append("&MerchantRetUrl=")
                        .append(freeNetPay.getMerchantRetUrl())
                        .append("&MerchantRetPara=")
                        .append(freeNetPay.getMerchantRetPara());

                // Takes the text between the first and second "=" of MerchantRetPara. For example,
                // "id=42" gives "42" and "k=1=2" gives "1"; a value with no "=" throws
                // ArrayIndexOutOfBoundsException.
                String orderPayId = freeNetPay.getMerchantRetPara().split("=")[1];
                String orderId = cmbPayEntity.getOrderId();
                String userId = cmbPayEntity.getUserId();
                String userName = cmbPayEntity.getUserName();

                Intent intent = new Intent(context, netPayWebViewClass);
                intent.putExtra("cmbWebUrl", sb.toString());
                intent.putExtra("orderId", orderId);
                intent.putExtra("orderPayId", orderPayId);
                intent.putExtra("userId", userId);
                intent.putExtra("userName", userName);
                // REORDER_TO_FRONT brings an existing instance of the web-view activity forward
                // instead of stacking a new one.
                intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                context.startActivity(intent);

            }
        }
    }


}
