/*
 * Drives the order payment screen: init reads the order id from the view's intent and the stored
 * user id, loadOrderInfo fills the amount fields and keeps the amount due and the balance, and
 * loadPayMethods fills the payTypes list that getPayTypes exposes. A tapped list row picks a
 * server call by its pay-type code, then hands the returned data to the WeChat, Alipay or UnionPay
 * SDK, or opens a web pay page. The balance button opens the pay-password screen instead. Success
 * comes back through the Alipay callback or through onActivityResult, and both paths end in
 * onPaid. init must run before any load, since the requests read orderId and userId.
 */
package com.welratec.subscriber.subscriberup.presenter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.alibaba.fastjson.JSON;
import com.unionpay.UPPayAssistEx;
import com.unionpay.uppay.PayActivity;
import com.welratec.lib.common.ToastUtils;
import com.welratec.lib.pay.PayCallback;
import com.welratec.lib.pay.PayUtil;
import com.welratec.subscriber.app.ActivityNavigator;
import com.welratec.subscriber.app.AppPreferences;
import com.welratec.subscriber.entity.AlipayJPayResult;
import com.welratec.subscriber.entity.CardVoucherInfo;
import com.welratec.subscriber.entity.McnspayResult;
import com.welratec.subscriber.entity.OrderPayInfoResult;
import com.welratec.subscriber.entity.PayMethod;
import com.welratec.subscriber.entity.PayTypeInfo;
import com.welratec.subscriber.entity.PaymentWapResult;
import com.welratec.subscriber.entity.SpiderYuanInfo;
import com.welratec.subscriber.entity.ValidPaytypeResult;
import com.welratec.subscriber.entity.WeiXinPayResult;
import com.welratec.subscriber.params.ApiCallback;
import com.welratec.subscriber.params.ApiRequests;
import com.welratec.subscriber.subscriberup.base.BasePresenter;
import com.welratec.subscriber.subscriberup.contract.PayOrderContract;
import com.welratec.subscriber.wxapi.WXConfig;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 订单支付的展示者：取订单应付金额和可用支付方式，按所选方式（网银、微信、支付宝、银联、蛛元余额）发起支付，付清后进入支付成功页。
 */
public class PayOrderPresenter extends BasePresenter<PayOrderContract.PayOrderView> {
    /**
     * Request code for the pay-password screen; onActivityResult matches it to recognise a
     * finished balance payment.
     */
    private static final int REQUEST_SPIDER_YUAN_PAY = 1003;

    /**
     * Exposed by getPayTypes, so it is cleared and refilled in place rather than replaced;
     * onItemClick indexes it by the tapped row's position.
     */
    private final List<PayTypeInfo> payTypes = new ArrayList<PayTypeInfo>();
    private String orderId;
    private String userId;
    /**
     * Amount still due, as the server's string. It stays "0" until order info loads or when the
     * server omits it. It is sent as-is to the WeChat, Alipay and UnionPay requests and parsed for
     * the balance screen.
     */
    private String needPay = "0";
    /**
     * Balance available, parsed from the server. It stays 0 until a load carries a balance block,
     * falls to 0 for text that is not a number, and keeps its last value if a later load has no
     * block.
     */
    private float spiderYuanRetain;

    public void init() {
        // Must run once the view is attached, since the view supplies the intent whose "orderId"
        // extra is read.
        orderId = view.getOrderIntent().getStringExtra("orderId");
        userId = AppPreferences.getUserIdStored(activity());
    }

    /**
     * The view is cast straight to Activity, so whatever implements the view must be the Activity
     * itself.
     */
    private Activity activity() {
        return (Activity) view;
    }

    public List<PayTypeInfo> getPayTypes() {
        return payTypes;
    }

    public void loadOrderInfo() {
        // The request runs on the IO scheduler and answers on the main thread. Both callbacks
        // check isViewAttached before touching the view, because the answer can arrive after the
        // screen has closed.
        addSubscription(apiService.getOrderPayInfo(ApiRequests.buildOrderDetailParams(userId, orderId))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallback<OrderPayInfoResult>() {
                    @Override
                    public void onSuccess(String result, OrderPayInfoResult info) {
                        if (isViewAttached()) {
                            view.hideLoading();
                            showOrderInfo(info);
                        }
                    }

                    @Override
                    public void onFailure(String result, String message) {
                        if (isViewAttached()) {
                            view.hideLoading();
                            ToastUtils.show(activity(), message);
                        }
                    }
                }));
    }

    private void showOrderInfo(OrderPayInfoResult info) {
        // A missing amount due falls back to "0", so setNeedPay and the later payment requests
        // never receive null.
        needPay = info.getNeedpay() == null ? "0" : info.getNeedpay();
        view.setAmount(info.getAmount());
        view.setPaperAmount(info.getPaperAmount());
        view.setShipFee(info.getShippingFee());
        view.setReceiptShipFee(info.getInvoicePay());
        view.setMemberDiscount(info.getDiscount());
        view.setNeedPay(needPay);
        CardVoucherInfo voucher = info.getVoucher();
        // The voucher and card rows are visible only when the block exists and carries a paid
        // amount. The amount is still set whenever the block exists.
        view.setVoucherPayedVisibility(voucher != null && voucher.getPay() != null ? View.VISIBLE : View.GONE);
        if (voucher != null) {
            view.setVoucherPayed(voucher.getPay());
        }
        CardVoucherInfo card = info.getCard();
        view.setCardPayedVisibility(card != null && card.getPay() != null ? View.VISIBLE : View.GONE);
        if (card != null) {
            view.setCardPayed(card.getPay());
        }
        SpiderYuanInfo spiderYuan = info.getSpiderYuan();
        if (spiderYuan != null) {
            view.setSpiderYuanRetain(spiderYuan.getRetain());
            view.setSpiderYuanPayed(spiderYuan.getPay());
            view.setSpiderYuanPayedVisibility(spiderYuan.getPay() != null ? View.VISIBLE : View.GONE);
            // Keeps the balance as a number, both for enabling the balance option and for passing
            // to the pay-password screen.
            spiderYuanRetain = parse(spiderYuan.getRetain());
        }
        // The balance option is enabled and clickable only with a positive balance. For example,
        // retain "0.00" parses to 0 and disables it, while "12.5" enables it.
        view.setSpiderYuanEnabled(spiderYuanRetain > 0);
        view.setSpiderYuanClickable(spiderYuanRetain > 0);
    }

    /**
     * Turns an amount string into a float, giving 0 for null or for text that Float.parseFloat
     * rejects. For example, "abc" gives 0 and "8.80" gives 8.8.
     */
    private static float parse(String amount) {
        try {
            return amount == null ? 0 : Float.parseFloat(amount);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public void loadPayMethods() {
        addSubscription(apiService.getValidPaytypeList(ApiRequests.buildOrderDetailParams(userId, orderId))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallback<ValidPaytypeResult>() {
                    @Override
                    public void onSuccess(String result, ValidPaytypeResult types) {
                        // A null pay list leaves the previous entries untouched. Otherwise the
                        // list is replaced in place and the adapter is told to redraw.
                        if (isViewAttached() && types.getPayList() != null) {
                            payTypes.clear();
                            payTypes.addAll(types.getPayList());
                            view.getPayMethodAdapter().notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onFailure(String result, String message) {
                        if (isViewAttached()) {
                            ToastUtils.show(activity(), message);
                        }
                    }
                }));
    }

    /**
     * Reloads the methods on each tap, so the list reflects what the server currently offers for
     * this order.
     */
    public void onPayMethodClick() {
        loadPayMethods();
    }

    public void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
        // Assumes the tapped row's position lines up with payTypes.
        PayTypeInfo payType = payTypes.get(position);
        String code = payType.getPaytype();
        // Loading stays up until the chosen request answers; each branch's callbacks hide it.
        view.showLoading(null, false);
        if (PayMethod.APP_WX_CODE.equals(code)) {
            payWithWeixin();
        } else if (PayMethod.APP_ALIPAY_CODE.equals(code)) {
            payWithAlipay();
        } else if (PayMethod.APP_MCNSPAY_CODE.equals(code)) {
            payWithUnion();
        } else {
            // Any code other than the three app SDK codes goes to a web pay page, labelled with
            // the method's display name.
            payWithWap(payType.getPayname(), code);
        }
    }

    private void payWithWap(final String name, String code) {
        addSubscription(apiService.paymentWap(ApiRequests.buildPayTypeParams(orderId, code))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallback<PaymentWapResult>() {
                    @Override
                    public void onSuccess(String result, PaymentWapResult wap) {
                        if (isViewAttached()) {
                            view.hideLoading();
                            // Opens the returned pay URL in a web pay screen that also receives
                            // the order id.
                            ActivityNavigator.openWapPay(activity(), name, wap.getPayurl(), orderId);
                        }
                    }

                    @Override
                    public void onFailure(String result, String message) {
                        onPayFailed(message);
                    }
                }));
    }

    private void payWithWeixin() {
        addSubscription(apiService.weixinPayUtil(ApiRequests.buildNetPayParams(userId, orderId, needPay))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallback<WeiXinPayResult>() {
                    @Override
                    public void onSuccess(String result, WeiXinPayResult pay) {
                        if (isViewAttached()) {
                            view.hideLoading();
                            // The SDK call is made only when the WeChat installed check passes.
                            // The server's wxmessage object is serialised to JSON for that call.
                            if (PayUtil.getInstance().checkWxInstalled(activity(), WXConfig.APP_ID)) {
                                PayUtil.getInstance().payWithWeixin(activity(), JSON.toJSONString(pay.getWxmessage()), orderId);
                            }
                        }
                    }

                    @Override
                    public void onFailure(String result, String message) {
                        onPayFailed(message);
                    }
                }));
    }

    private void payWithAlipay() {
        addSubscription(apiService.alipayJPayUtil(ApiRequests.buildDepositPayParams(userId, orderId, needPay))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallback<AlipayJPayResult>() {
                    @Override
                    public void onSuccess(String result, AlipayJPayResult pay) {
                        if (isViewAttached()) {
                            view.hideLoading();
                            // Only the success callback acts, leading to onPaid. Fail, holding and
                            // cancel leave the screen as it is.
                            PayUtil.getInstance().payWithAlipay(activity(), pay.getMessage(), new PayCallback() {
                                @Override
                                public void onSuccess(int type) {
                                    onPaid();
                                }

                                @Override
                                public void onFail(int type) {
                                }

                                @Override
                                public void onHolding(int type) {
                                }

                                @Override
                                public void onCancel(int type) {
                                }
                            });
                        }
                    }

                    @Override
                    public void onFailure(String result, String message) {
                        onPayFailed(message);
                    }
                }));
    }

    private void payWithUnion() {
        addSubscription(apiService.payYlPayUtil(ApiRequests.buildMcnsPayParams(userId, orderId, needPay))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallback<McnspayResult>() {
                    @Override
                    public void onSuccess(String result, McnspayResult pay) {
                        if (isViewAttached()) {
                            view.hideLoading();
                            // Starts the UnionPay payment with the server's pay id.
                            // onActivityResult then reads the pay_result extra of the returned
                            // intent.
                            UPPayAssistEx.startPayByJAR(activity(), PayActivity.class, null, null, pay.getPayId(), "00");
                        }
                    }

                    @Override
                    public void onFailure(String result, String message) {
                        onPayFailed(message);
                    }
                }));
    }

    /**
     * Shared failure path for the four payment requests: it hides loading and shows the server
     * message, but only while the view is attached.
     */
    private void onPayFailed(String message) {
        if (isViewAttached()) {
            view.hideLoading();
            ToastUtils.show(activity(), message);
        }
    }

    /**
     * Pays from the own balance: the pay-password screen takes the password and pays.
     */
    public void onSpiderPayClick(View clicked) {
        // Passes the balance and the parsed amount due, so needPay "30" arrives as 30.0. The
        // request code routes the answer back to onActivityResult.
        ActivityNavigator.openPaySecurityByAccount(activity(), spiderYuanRetain, parse(needPay), orderId,
                REQUEST_SPIDER_YUAN_PAY);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A payment counts as done in two cases: the pay-password screen returns RESULT_OK under
        // its request code, or any result carries a pay_result extra equal to "success", ignoring
        // case. Anything else is ignored, including a null intent.
        if (requestCode == REQUEST_SPIDER_YUAN_PAY && resultCode == Activity.RESULT_OK) {
            onPaid();
        } else if (data != null && "success".equalsIgnoreCase(data.getStringExtra("pay_result"))) {
            onPaid();
        }
    }

    public void onNewIntent(Intent intent) {
        // A new intent shows loading again and reloads the order info, which refreshes the amount
        // due and the balance.
        view.showLoading(null, true);
        loadOrderInfo();
    }

    private void onPaid() {
        if (isViewAttached()) {
            // The result is set before the success page opens and the view closes, so it is
            // already in place when the screen finishes.
            view.setResultOk();
            ActivityNavigator.openPaySuccess(activity(), orderId);
            view.closeView();
        }
    }
}
