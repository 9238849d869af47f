/*
 * Shows what one order costs and lets the user pay it with a card, a voucher, spider yuan, Alipay,
 * Mcns, WeChat or WAP payment. At creation it reads source and orderId from the Intent, builds the
 * views, then requests both the order's pay info and its valid pay types. The pay info fills
 * needPay, the card and voucher usage counts and the spider-yuan balance, and later clicks and
 * sub-screen results read these. Sub-screens return through onActivityResult, which either reloads
 * the order while money is still due or opens the order detail and finishes. Back navigation asks
 * for confirmation while an amount is owed.
 */
package com.welratec.subscriber;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.welratec.subscriber.adapter.PayOrderMethodAdapter;
import com.welratec.subscriber.app.ActivityNavigator;
import com.welratec.subscriber.app.AppPreferences;
import com.welratec.subscriber.app.MainApplication;
import com.welratec.subscriber.javabean.AlipayJPayResult;
import com.welratec.subscriber.javabean.CardVoucherInfo;
import com.welratec.subscriber.javabean.McnspayResult;
import com.welratec.subscriber.javabean.OrderPayInfoResult;
import com.welratec.subscriber.javabean.PayTypeInfo;
import com.welratec.subscriber.javabean.PaymentDYQResult;
import com.welratec.subscriber.javabean.PaymentWapResult;
import com.welratec.subscriber.javabean.SpiderYuanInfo;
import com.welratec.subscriber.javabean.ValidPaytypeResult;
import com.welratec.subscriber.pay.PayMethod;
import com.welratec.subscriber.pay.AlipayResult;
import com.welratec.subscriber.util.BroadcastHelper;
import com.welratec.subscriber.util.AmountFormatter;
import com.welratec.lib.common.TextViewUtils;
import com.welratec.subscriber.util.NotificationUtils;
import com.welratec.subscriber.ui.widget.RefreshResult;
import com.welratec.subscriber.wxapi.WXPayUtil;
import com.welratec.subscriber.wxapi.WXConfig;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import java.util.ArrayList;
import java.util.List;

/**
 * 支付/订单支付
 */
public class PayOrderActivity extends BaseActivity {

	/** 来源: 未设置 **/
	public static final int SOURCE_UNSET = -1;
	/** 来源: 默认 **/
	public static final int SOURCE_DEFAULT = 0;
	/** 来源: 隐藏标题栏 **/
	public static final int SOURCE_HIDE_TITLE = 1;
	
	/**
	 * Intent extra keys. EXTRA_SOURCE and EXTRA_ORDER_ID are read in parseIntent and onNewIntent.
	 * EXTRA_AMOUNT is read from a spider-yuan or card payment result to get the remaining amount.
	 */
	public static final String EXTRA_SOURCE = "source";
	public static final String EXTRA_ORDER_ID = "orderId";
	public static final String EXTRA_AMOUNT = "amount";
	public static final String EXTRA_DISCOUNT = "discount";

	private static final String TAG = "PayOrderActivity";
	
	/**
	 * onActivityResult dispatches only on REQUEST_CODE_SELECT_VOUCHER, NUMBER_PAY, SPIDER_YUAN_PAY
	 * and ALIPAY; every other code reaches only handleWapResult.
	 */
	private static final int REQUEST_CODE_WAP_PAY = 1007;
	private static final int REQUEST_CODE_ADD_CARD = 1008;

	private static final int REQUEST_CODE_SELECT_CARD = 1000;
	private static final int REQUEST_CODE_SET_PAY_PSD = 1001;
	private static final int REQUEST_CODE_SELECT_VOUCHER = 500;
	private static final int REQUEST_CODE_NUMBER_PAY = 1002;
	private static final int REQUEST_CODE_SPIDER_YUAN_PAY = 1003;
	private static final int REQUEST_CODE_ALIPAY = 1004;
	private static final int REQUEST_CODE_WX_PAY = 1005;
	private static final int REQUEST_CODE_MCNS_PAY = 1006;

	/** 启动来源 **/
	private int source;
	
	/**
	 * Both are filled by showOrderInfo. needPay decides whether back asks for confirmation, caps
	 * the spider-yuan deduction text, and is sent as the Mcns amount.
	 */
	private float orderAmount;
	private float needPay;
	
	/**
	 * Stays package-visible so response handlers and onNewIntent can read it; every load and
	 * payment request is keyed by it.
	 */
	String orderId;
	private String token;
	private String remark;

	/** 支付方式适配器 **/
	private PayOrderMethodAdapter payMethodAdapter;
	private View titleLayout;
	private ListView payMethodListView;
	/**
	 * Holds only the pay types that the server allows and PayMethod keeps; item clicks index into
	 * it by list position.
	 */
	private List<PayTypeInfo> payTypeList;
	
	private CardVoucherInfo cardInfo;
	private CardVoucherInfo voucherInfo;
	private SpiderYuanInfo spiderYuanInfo;

	/**
	 * Copied from the loaded card and voucher info; chooseVoucher blocks a second voucher when
	 * voucherUsedCount is above zero.
	 */
	private int cardUsedCount;
	private int voucherUsedCount;
	
	/** 正在加载数据 **/
	boolean loading;
	
	/** 是否为一元购订单 **/
	private boolean oneYuanBuy;
	
	/** 蛛元可用金额 **/
	private float spiderYuanRetain;
	
	private boolean pending;
	
	/**
	 * parseIntent must run before initViews, because initViews hides the title bar based on
	 * source, and before the two loads, which need orderId.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.payorder_activity);
		// 解析Intent
		parseIntent();
		initNaviBar(getString(R.string.order_commit_success), null, false);

		initViews();
		loadOrderInfo();
		loadValidPayTypes();
	}

	private void initViews() {
		initLoadStateView(findViewById(R.id.contentview), false);
		setLoadStateListener(new PayOrderLoadStateListener(this));

		titleLayout = findViewById(R.id.title_layout);
		payMethodListView = (ListView) findViewById(R.id.paymethod_listview);
		if (source == SOURCE_HIDE_TITLE) {
			titleLayout.setVisibility(View.GONE);
		}
		initPayMethodList();
	}

	private void initPayMethodList() {
		payTypeList = new ArrayList<PayTypeInfo>();
		payMethodAdapter = new PayOrderMethodAdapter(this, payTypeList);
		payMethodListView.setAdapter(payMethodAdapter);
		payMethodListView.setFocusable(false);
		payMethodListView.setFocusableInTouchMode(false);
		payMethodListView.setOnItemClickListener(new PayMethodItemClickListener());
	}

	/**
	 * Routes a tapped pay type by its exact type string. The three app types are checked before
	 * the WAP test, so they take priority, and a type that matches none does nothing.
	 */
	private class PayMethodItemClickListener implements AdapterView.OnItemClickListener {

		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
			String type = payTypeList.get(position).getPayType();
			if ("mzfbApp".equals(type)) {
				payWithAlipay();
			} else if ("mcnspay".equals(type)) {
				payWithMcns();
			} else if ("wxApp".equals(type)) {
				payWithWechat();
			} else if (PayMethod.isSupportWapType(type)) {
				payWithWap(type);
			} 
			
		}

	}

	/**
	 * 解析Intent
	 */
	private void parseIntent() {
		// A missing source extra defaults to SOURCE_DEFAULT, so the title bar is shown and back
		// asks for confirmation.
		Intent intent = getIntent();
		source = intent.getIntExtra(EXTRA_SOURCE, SOURCE_DEFAULT);
		orderId = intent.getStringExtra(EXTRA_ORDER_ID);
	}

	/**
	 * A new Intent overwrites source and orderId. Only an explicit SOURCE_UNSET (-1) with a
	 * non-empty orderId redirects to the order detail, broadcasts the change and closes this
	 * screen, because an absent extra becomes SOURCE_DEFAULT instead.
	 */
	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		if (null != intent) {
			source = intent.getIntExtra(EXTRA_SOURCE, SOURCE_DEFAULT);
			orderId = intent.getStringExtra(EXTRA_ORDER_ID);
			
			if (source == SOURCE_UNSET && !TextUtils.isEmpty(orderId)) {
				ActivityNavigator.openOrderDetail(this, orderId);
				BroadcastHelper.sendOrderChange(this);
				finish();
			}
		}
	}
	
	/**
	 * Fills the amount rows from the loaded info. needPay is set first because showSpiderYuanInfo
	 * uses it to cap the deduction text.
	 */
	void showOrderInfo(OrderPayInfoResult info) {
		if (null != info) {
			needPay = info.getNeedPay();
			TextViewUtils.setTextOrEmpty(
				(TextView) findViewById(R.id.amount_tv), 
				AmountFormatter.withCurrencySymbol(AmountFormatter.formatAmount(info.getAmount()))
			);
			orderAmount = AmountFormatter.parseAmount(info.getAmount());
			TextViewUtils.setTextOrEmpty(
				(TextView) findViewById(R.id.paperamount_tv), 
				AmountFormatter.withCurrencySymbol(AmountFormatter.formatAmount(info.getPaperAmount()))
			);
			TextViewUtils.setTextOrEmpty(
				(TextView) findViewById(R.id.shipfee_tv), 
				AmountFormatter.withCurrencySymbol(AmountFormatter.formatAmount(info.getShippingFee()))
			);
			TextViewUtils.setTextOrEmpty(
				(TextView) findViewById(R.id.receiptshipfee_tv),
				AmountFormatter.withCurrencySymbol(AmountFormatter.formatAmount(info.getInvoicePay()))
			);
			TextViewUtils.setTextOrEmpty(
				(TextView) findViewById(R.id.need_pay_tv), 
				AmountFormatter.withCurrencySymbol(AmountFormatter.formatAmount(needPay))
			);
			showCardVoucherInfo(info);
			showSpiderYuanInfo(info);
			// oneYuanBuy must be set before disableDiscountLayouts, which reads it.
			oneYuanBuy = info.isOneflag();
			disableDiscountLayouts();
			if (info.isHasPayPsd()) {
				AppPreferences.getInstance(this).markPayPasswordSet();
			}
		}
	}

	/**
	 * Only ever disables the three layouts. The click handler also rejects them through
	 * oneYuanBuy, so a layout that stays enabled still cannot apply a discount.
	 */
	private void disableDiscountLayouts() {
		// 一元购订单不能使用任何优惠
		if (oneYuanBuy) {
			findViewById(R.id.voucher_layout).setEnabled(false);
			findViewById(R.id.card_layout).setEnabled(false);
			findViewById(R.id.spiderYuan_layout).setEnabled(false);
		}
	}

	/**
	 * Starts from the order amount and subtracts each discount that is present. For example 100 -
	 * card 20 - voucher 10 - spider yuan 5 gives 65. A null info returns 0, and a missing discount
	 * subtracts nothing.
	 */
	private float calcRemainAmount(OrderPayInfoResult info) {
		float amount = 0;
		if (null != info) {
			amount = AmountFormatter.parseAmount(info.getAmount());
			CardVoucherInfo card = info.getCard();
			CardVoucherInfo voucher = info.getVoucher();
			SpiderYuanInfo yuanInfo = info.getSpiderYuan();
			if (null != card) {
				amount -= AmountFormatter.parseAmount(card.getPay());
			}
			if (null != voucher) {
				amount -= AmountFormatter.parseAmount(voucher.getPay());
			}
			if (null != yuanInfo) {
				amount -= AmountFormatter.parseAmount(yuanInfo.getPay());
			}
		}
		return amount;
	}
	
	/**
	 * Called only from showOrderInfo after its null check, so info is non-null here. The usage
	 * counts are cached for chooseVoucher, and a paid row is shown only when its count is above
	 * zero.
	 */
	private void showCardVoucherInfo(OrderPayInfoResult info) {
		cardInfo = info.getCard();
		voucherInfo  = info.getVoucher();
		int cardRetainCount = 0;
		int cardUsed = 0;
		int voucherUsed = 0;
		int voucherRetainCount = 0;
		if (null != cardInfo) {
			cardUsed = cardInfo.getUsedCount();
			cardRetainCount = cardInfo.getRetainCount();
			cardUsedCount = cardUsed;
			if (cardUsed > 0) {
				TextViewUtils.setTextOrEmpty(
					(TextView) findViewById(R.id.card_payed_tv),
					"-" + AmountFormatter.withCurrencySymbol(cardInfo.getPay())
				);
				((RelativeLayout)findViewById(R.id.card_payed_layout)).setVisibility(View.VISIBLE);
			}
		}
		if (null != voucherInfo) {
			voucherUsed = voucherInfo.getUsedCount();
			voucherRetainCount = voucherInfo.getRetainCount();
			voucherUsedCount = voucherUsed;
			if (voucherUsed > 0) {
				TextViewUtils.setTextOrEmpty(
					(TextView) findViewById(R.id.voucher_payed_tv),
					"-" + AmountFormatter.withCurrencySymbol(voucherInfo.getPay())
				);
				((RelativeLayout)findViewById(R.id.voucher_payed_layout)).setVisibility(View.VISIBLE);
			}
		} 
		
		TextView voucherInfoText = (TextView) findViewById(R.id.voucher_info_tv);
		// When nothing is used yet, the line shows the available counts; otherwise it shows the
		// used counts. A missing card or voucher counts as 0 either way.
		if (cardUsed == 0 && voucherUsed == 0) {
			// 未使用任何卡券
			voucherInfoText.setText(String.format(
				"您有可用蜘蛛卡%s张，蜘蛛抵用券%s张", 
				cardRetainCount, 
				voucherRetainCount
			));
		} else {
			voucherInfoText.setText(String.format(
				"您已使用%s张蜘蛛卡，%s张抵用券", 
				cardUsed, 
				voucherUsed
			));
		}
	}
	
	/**
	 * Shows the spider-yuan amount already paid when it is above zero, and the remaining balance.
	 * The description caps the deduction at needPay: a balance of 30 with needPay 12.5 says 12.5
	 * will be deducted.
	 */
	private void showSpiderYuanInfo(OrderPayInfoResult info) {
		spiderYuanInfo = info.getSpiderYuan();
		if (null != spiderYuanInfo) {
			String yuanPayed = spiderYuanInfo.getPay();
			if (AmountFormatter.parseAmount(yuanPayed) > 0) {
				((TextView)findViewById(R.id.spideryuan_payed_tv)).setText(
						"-" + AmountFormatter.withCurrencySymbol(yuanPayed)
					);
				(
					(RelativeLayout)findViewById(R.id.spideryuan_payed_layout)
				).setVisibility(View.VISIBLE);
			}
			String yuanRetainStr = spiderYuanInfo.getRetain();
			// Cached for onSpiderPayClick, which opens the payment screen only when this is not 0.
			// The value stays 0 when no spider-yuan info was returned.
			spiderYuanRetain = AmountFormatter.parseAmount(yuanRetainStr);
			TextViewUtils.setTextOrEmpty(
				(TextView) findViewById(R.id.spideryuan_retain_tv),
				AmountFormatter.withCurrencySymbol(AmountFormatter.formatAmount(yuanRetainStr))
			);
			(
				(TextView)findViewById(R.id.spideryuan_desc_tv)
			).setText(String.format(
					"选择蛛元支付确认后将扣除账户内%s元", 
					AmountFormatter.formatAmount((spiderYuanRetain > needPay) ? needPay : spiderYuanRetain)
				));
		}
	}
	
	/**
	 * Appends the server's types and then keeps only those PayMethod supports. The adapter is
	 * notified even when the server returned an empty list.
	 */
	void showPayTypes(ValidPaytypeResult payTypeResult) {
		if (null != payTypeResult) {
			List<PayTypeInfo> payTypeInfoList = payTypeResult.getPayList();
			if (payTypeInfoList != null && payTypeInfoList.size() > 0) {
				payTypeList.addAll(payTypeInfoList);
				// 是否包含APP支付类型
				payTypeList = PayMethod.getSupportAppPayList(payTypeList);
			}
			payMethodAdapter.notifyDataSetChanged();
		}
	}
	
	/**
	 * 加载订单信息
	 */
	private void loadOrderInfo() {
		// Shows the loading state and refreshes token from the app before each request. The pay
		// methods below reuse that token field.
		setRefreshResult(RefreshResult.LOADING);
		loading = true;
		token = app.getUserIdLocal();
		PayOrderInfoResponseHandler callback = new PayOrderInfoResponseHandler(this, OrderPayInfoResult.class);
		MainApplication.getDataManager().getOrderPayInfo(this, token, orderId, callback);
	}

	/**
	 * 加载有效支付方式
	 */
	private void loadValidPayTypes() {
		token = app.getUserIdLocal();
		loading = true;
		PayOrderValidPaytypeResponseHandler callback = new PayOrderValidPaytypeResponseHandler(this, ValidPaytypeResult.class);
		MainApplication.getDataManager().getValidPayTypes(this, token, orderId, callback);
	}

	/**
	 * Pays the order with a voucher number through the data manager and shows the loading state
	 * while the request runs.
	 */
	private void payByDyq(String number) {
		setRefreshResult(RefreshResult.LOADING);
		token = app.getUserIdLocal();
		PayOrderDYQResponseHandler callback = new PayOrderDYQResponseHandler(this, PaymentDYQResult.class);
		MainApplication.getDataManager().payWithDYQ(this, orderId, token, number, callback);
	}
	
	/**
	 * The value 1 is passed when a card is already used, and -1 otherwise.
	 */
	private void chooseVoucher() {
		// 同一个订单只能使用一张抵用券
		if (voucherUsedCount > 0) {
			NotificationUtils.showToast(this, "同一订单只能使用一张抵用券");
		} else {
			ActivityNavigator.openMyCardAndCoupon(this, (cardUsedCount > 0) ? 1 : -1,
					REQUEST_CODE_SELECT_VOUCHER);
		}
	}
	
	/**
	 * Ignored while a load is in flight, and blocked entirely for one-yuan orders. Any view id
	 * other than the voucher and spider-yuan layouts does nothing.
	 */
	public void onSpiderPayClick(View view) {
		if (loading) return;
		
		if (oneYuanBuy) {
			NotificationUtils.showToastResId(this, R.string.oneyuanbuy_ptype_err);
			return;
		}
		switch (view.getId()) {
		case R.id.voucher_layout: // 抵用券
			chooseVoucher();
			break;
			
		case R.id.spiderYuan_layout: // 蛛元支付
			// With no balance the click does nothing. The security screen gets the balance and
			// needPay and replies under REQUEST_CODE_SPIDER_YUAN_PAY.
			if (spiderYuanRetain != 0) {
				ActivityNavigator.openPaySecurityByAccount(this, spiderYuanRetain, needPay, orderId, 
						REQUEST_CODE_SPIDER_YUAN_PAY);
			}
			break;
			
		default:
			break;
		}
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// Card-number and spider-yuan payments share one handler, because both return the
		// remaining amount in EXTRA_AMOUNT.
		switch (requestCode) {
		case REQUEST_CODE_SELECT_VOUCHER: // 选择卡券
			handleVoucherResult(resultCode, data);
			break;

		case REQUEST_CODE_NUMBER_PAY: // 卡号支付
		case REQUEST_CODE_SPIDER_YUAN_PAY: // 蛛元支付
			handleSpiderYuanResult(resultCode, data);
			break;
			
		case REQUEST_CODE_ALIPAY: // 支付宝支付结果
			handleAlipayResult(data);
			break;
			
		default:
			break;
		}
		// Runs after every request code, so any returned Intent whose extras carry pay_result
		// "success" ends in the order detail.
		handleWapResult(data);
	}

	/**
	 * 处理抵用券号结果
	 * @param resultCode
	 * @param data
	 */
	private void handleNumberResult(int resultCode, Intent data) {
		// On success a voucher number is paid through payByDyq; a missing number does nothing. Any
		// other result code reloads the order.
		if (resultCode == Activity.RESULT_OK) {
			if (null != data) {
				String number = data.getStringExtra("number");
				if (null != number) {
					payByDyq(number);
				}
			}
		} else {
			loadOrderInfo();
		}
	}
	
	/**
	 * 处理选择卡的结果
	 * @param resultCode
	 * @param data
	 */
	private void handleCardResult(int resultCode, Intent data) {
		// A returned card number opens the card security screen for needPay under
		// REQUEST_CODE_NUMBER_PAY. Cancelling reloads the order info.
		if (resultCode == Activity.RESULT_OK) {
			// 尝试支付
			if (null != data) {
				String cardNumber = data.getStringExtra("number");
				if (!TextUtils.isEmpty(cardNumber)) {
					// 支付
					ActivityNavigator.openPaySecurityByCard(this, cardNumber, needPay, orderId, 
							REQUEST_CODE_NUMBER_PAY);
				}
			}
		} else {
			loadOrderInfo();
		}
	}
	
	/**
	 * 处理选择卡券的结果
	 * @param resultCode
	 * @param data
	 */
	private void handleVoucherResult(int resultCode, Intent data) {
		// Type 1 means a card, which needs the security screen. Any other type, including the -1
		// default, is paid as a voucher. An empty number does nothing, and a non-OK result reloads
		// the order.
		if (resultCode == Activity.RESULT_OK) {
			if (null != data) {
				int type = data.getIntExtra("type", -1);
				String number = data.getStringExtra("number");
				if (!TextUtils.isEmpty(number)) {
					if (type == 1) {
						// 卡号支付
						ActivityNavigator.openPaySecurityByCard(this, number, needPay, orderId, 
								REQUEST_CODE_NUMBER_PAY);
					} else {
						// 抵用券支付
						payByDyq(number);
					}
				}
			}
		} else {
			loadOrderInfo();
		}
	}
	
	/**
	 * Shows the returned status as a toast. A status that AlipayResult treats as success is
	 * handled as fully paid, with a remaining amount of 0.
	 */
	void handleAlipayResult(Intent data) {
		if (null != data) {
        	String resultStatus = data.getStringExtra("resultStatus");
        	Log.i("RESULT_STATUS", resultStatus);
        	Toast.makeText(this, resultStatus, Toast.LENGTH_SHORT).show();
        	if (AlipayResult.isSuccess(resultStatus)) {
				// 全部支付完毕
				handlePayAmount(0);
			}
        }
	}
	
	private void handleWapResult(Intent data) {
		if(data != null){
            Bundle bundle = data.getExtras();
            String pay_result = bundle != null ? bundle.getString("pay_result") : null;
            if(pay_result!=null){
            	// Compared without regard to case. Only "success" acts; "fail" and "cancel" leave
            	// the screen as it is.
            	if("success".equalsIgnoreCase(pay_result)){
            		ActivityNavigator.openOrderDetail(this, orderId);
            		finish();
            	}else if("fail".equalsIgnoreCase(pay_result)){
                }else if("cancel".equalsIgnoreCase(pay_result)){
                }
            }
        }
	}

	/**
	 * If the result has no amount, the default is needPay, so the order is treated as still owing
	 * and reloaded. A null Intent or a non-OK result does nothing.
	 */
	private void handleSpiderYuanResult(int resultCode, Intent data) {
		if (resultCode == Activity.RESULT_OK) {
			// 支付之后，根据剩余金额决定刷新订单信息或结束
			if (null != data) {
				float yuanPay = data.getFloatExtra(EXTRA_AMOUNT, needPay);
				handlePayAmount(yuanPay);
			}
		}
	}
	
	/**
	 * Marks this screen's result OK either way. Any positive remainder reloads the order and asks
	 * the user to keep paying; 0 or less opens the order detail and finishes. The order-change
	 * broadcast is sent in both cases.
	 */
	void handlePayAmount(float remainAmount) {
		setResult(Activity.RESULT_OK);
		if (remainAmount > 0) {
			//返回后,刷新最新的减免情况.
			loadOrderInfo();
			NotificationUtils.showOneButtonDialog(this, null, "您的订单还未支付完成，请继续支付!", "确定", null);
		} else {
			ActivityNavigator.openOrderDetail(this, orderId);
			finish();
		}
		BroadcastHelper.sendOrderChange(this);
	}
	
	Handler handler;
	
	/**
	 * The handler is created once on first use and reused. Each call starts a new background
	 * thread that runs the Alipay task for the given sign.
	 */
	void startPayThread(final String sign) {
		if (handler == null) {
			handler = new PayHandler(this);
		}
		AlipayPayRunnable payTask = new AlipayPayRunnable(this, sign);
		new Thread(payTask).start();
	}
	
	/**
	 * 阿里支付
	 */
	private void payWithAlipay() {
		// Uses the token field, which was set by the loads started in onCreate.
		showLoading(null, false);

		PayOrderAlipayResponseHandler callback = new PayOrderAlipayResponseHandler(this,
				AlipayJPayResult.class);
		MainApplication.getDataManager().payWithAlipayJ(this, token, 
				orderId, null, callback);
	}
	
	/**
	 * 微信支付
	 */
	private void payWithWechat() {
		// getWxApi creates the API lazily, so wxApi is non-null when the support level is checked
		// next.
		getWxApi();
		// 微信未安装或版本不支持支付
		if (wxApi.getWXAppSupportAPI() < 570425345) {
			NotificationUtils.showToastResId(this, R.string.not_install_wx);
			return;
		}

		showLoading(null, false);
		
		// Stored in shared static config before the request so other WeChat code can find the
		// order being paid.
		WXConfig.currentPartnerOrderId = orderId;
		
		PayOrderWxPayResponseHandler callback = new PayOrderWxPayResponseHandler(this);
		MainApplication.getDataManager().payWithWechat(this, token, 
				orderId, null, callback);
	}
	
	/**
	 * 民生支付
	 */
	private void payWithMcns() {
		showLoading(null, false);
		
		PayOrderUnionPayResponseHandler callback = new PayOrderUnionPayResponseHandler(this, McnspayResult.class);
		// The amount is sent as Java's float text, so needPay 12.5 becomes "12.5" and 10 becomes
		// "10.0".
		MainApplication.getDataManager().payWithMcns(this, token, 
				orderId, needPay + "", callback);
	}

	/**
	 * WAP支付
	 * @param type
	 */
	private void payWithWap(String type) {
		showLoading(null, false);
		
		PayOrderWapResponseHandler callback = new PayOrderWapResponseHandler(
			this, 
			PaymentWapResult.class, 
			type
		);
		// The data manager is called without the token, unlike the other payment calls.
		MainApplication.getDataManager().payWithWap(this, orderId, type, callback);
	}
	
	IWXAPI wxApi;
	
	private IWXAPI getWxApi() {
		if (null == wxApi) {
			wxApi = WXPayUtil.createApi(this, getIntent(), null);
		}
		return wxApi;
	}
	
    @Override
	protected String getPageName() {
		return TAG;
	}

	/**
	 * A shown dialog consumes the back press here, so the activity is not closed.
	 */
	@Override
	public void onBackPressed() {
		// When the confirm dialog is shown, the back press is consumed here and
		// PayOrderCancelDialogListener handles the choice.
		boolean confirm = confirmAbandonPayment();
		if (!confirm) 
			super.onBackPressed();
	}
	
	/**
	 * Prompts only when money is owed and the screen was opened with the default source. A
	 * hidden-title launch, or a fully paid order, goes straight back. Returns whether the dialog
	 * was shown.
	 */
	private boolean confirmAbandonPayment() {
		boolean confirm = false;
		if (needPay > 0 && source == SOURCE_DEFAULT) {
			confirm = true;
			NotificationUtils.showTwoButtonDialog(this, null, "是否放弃支付?", "是", "否", new PayOrderCancelDialogListener(this));
		}
		
		return confirm;
	}
	
	@Override
	public void onClick(View v) {
		// Both back-button ids go through the same confirmation; every other view uses the base
		// behaviour.
		if (v.getId() == R.id.naviback_click 
				|| v.getId() == R.id.navi_back_click) {
			boolean confirm = confirmAbandonPayment();
			if (!confirm) 
				super.onClick(v);
		} else {
			super.onClick(v);
		}
	}
}
