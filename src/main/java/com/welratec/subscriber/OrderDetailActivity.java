/*
 * Shows one order's details, fetched by the order id passed in the launching intent. onCreate
 * reads the id, binds views and attaches listeners through setupViews, then loadOrderDetail
 * requests the order from the data manager with an OrderDetailResponseHandler. showOrderDetail
 * fills the amount, date, pay status, address, invoice, payment breakdown and subscription rows
 * from the result. The subscriptions list is created once in initListView and shared with the
 * adapter, so each load clears and refills it in place rather than replacing it. A pay request
 * that returns RESULT_OK closes the page, and any other result reloads the order so its status is
 * refreshed.
 */
package com.welratec.subscriber;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.welratec.subscriber.adapter.OrderDetailAdapter;
import com.welratec.subscriber.app.CartUtil;
import com.welratec.subscriber.app.MainApplication;
import com.welratec.subscriber.javabean.InvoiceInfo;
import com.welratec.subscriber.javabean.OrderDetailAddress;
import com.welratec.subscriber.javabean.OrderDetailResult;
import com.welratec.subscriber.javabean.OrderPayStatus;
import com.welratec.subscriber.javabean.ReceiverInfo;
import com.welratec.subscriber.javabean.SubscriptionInfo;
import com.welratec.lib.log.Logger;
import com.welratec.subscriber.util.AmountFormatter;
import com.welratec.lib.common.TextViewUtils;
import com.welratec.subscriber.view.InnerListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 订单详情页
 */
public class OrderDetailActivity extends BaseActivity {

	private static final String TAG = "OrderDetailActivity";
	/**
	 * Intent extra key read in onCreate; if it is absent, orderId is null and is still logged,
	 * shown and sent in the request.
	 */
	public static final String ORDER_ID_EXTRA = "orderId";
	public static final String STATUS_WAIT_PAY = "等待付款";
	public static final String STATUS_PAID = "已支付";
	private static final String PLUS_SIGN = "+";
	private static final String MINUS_SIGN = "-";
	private static final String CURRENCY_SYMBOL = "¥";
	/**
	 * Request code checked in onActivityResult; results for any other code are ignored there.
	 */
	public static final int REQUEST_PAY = 100;
	ScrollView scrollView;
	private TextView orderIdText;
	private TextView moneyText;
	private TextView dateText;
	private TextView typeText;
	private Button payButton;
	private TextView nameText;
	private TextView cellNumberText;
	private TextView countryText;
	private TextView provinceText;
	private TextView cityText;
	private TextView districtText;
	private TextView detailAddrText;
	private LinearLayout receiptLayout;
	private TextView receiptDtypeText;
	private TextView invoiceTitleText;
	private LinearLayout payTypeLayout;
	private LinearLayout hasPayLayout;
	private TextView payTypeText;
	private TextView goodsAmountText;
	private TextView discountText;
	private TextView payedText;
	private TextView fareText;
	private TextView voucherText;
	private TextView orderAmountText;
	ImageView dropDownImage;
	InnerListView listView;
	RelativeLayout orderListLayout;
	private OrderDetailAdapter adapter;
	String orderId;
	/**
	 * Backing list handed to the adapter in initListView; showSubscriptions mutates this same
	 * instance so the adapter sees the new rows after notifyDataSetChanged.
	 */
	List<SubscriptionInfo> subscriptions;
	int itemHeight;
	int scrollPosition;
	private int pendingCount;
	private String orderNo;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.order_detail_main);
		orderId = getIntent().getStringExtra(ORDER_ID_EXTRA);
		Logger.getInstance().log(TAG, "orderDetailActivity:orderId=" + orderId);
		initNaviBar(getString(R.string.order_detail), null, false);
		setupViews();
		// Must follow setupViews, because the result is written into views bound there and into
		// the subscriptions list that initListView creates.
		loadOrderDetail();
	}

	private void setupViews() {
		bindViews();
		initLoadStateView(scrollView, true);
		setLoadStateListener(new OrderDetailLoadStateListener(this));
		// The id is shown straight from the intent, before the request returns.
		TextViewUtils.setTextOrEmpty(orderIdText, orderId);
		initListView();
		setupDropDown();
		setupPayButton();
	}

	private void bindViews() {
		scrollView = (ScrollView) findViewById(R.id.scrollView);
		dropDownImage = (ImageView) findViewById(R.id.img_drop_down);
		orderListLayout = (RelativeLayout) findViewById(R.id.rl_orderlist);
		orderIdText = (TextView) findViewById(R.id.orderId_text);
		moneyText = (TextView) findViewById(R.id.tv_order_money);
		dateText = (TextView) findViewById(R.id.order_date);
		typeText = (TextView) findViewById(R.id.order_type);
		payButton = (Button) findViewById(R.id.btn_pay);
		nameText = (TextView) findViewById(R.id.tv_name);
		cellNumberText = (TextView) findViewById(R.id.tv_cell_number);
		countryText = (TextView) findViewById(R.id.tv_country);
		cityText = (TextView) findViewById(R.id.tv_city);
		provinceText = (TextView) findViewById(R.id.tv_province);
		districtText = (TextView) findViewById(R.id.tv_district);
		detailAddrText = (TextView) findViewById(R.id.tv_detail_addr);
		listView = (InnerListView) findViewById(R.id.listview);
		receiptLayout = (LinearLayout) findViewById(R.id.recipet_layout);
		invoiceTitleText = (TextView) findViewById(R.id.invoiceTitle_text);
		receiptDtypeText = (TextView) findViewById(R.id.receipt_dtype);
		payTypeLayout = (LinearLayout) findViewById(R.id.paytype_linearlayout);
		payTypeText = (TextView) findViewById(R.id.paytype_text);

		goodsAmountText = (TextView) findViewById(R.id.goodsAmount_text);
		discountText = (TextView) findViewById(R.id.discount_text);
		payedText = (TextView) findViewById(R.id.payed_text);
		fareText = (TextView) findViewById(R.id.fare_text);
		voucherText = (TextView) findViewById(R.id.voucher_text);
		orderAmountText = (TextView) findViewById(R.id.orderAmount_text);

		hasPayLayout = (LinearLayout) findViewById(R.id.has_pay_layout);
	}

	private void setupPayButton() {
		payButton.setOnClickListener(new OrderDetailOpenClickListener(this));
	}

	/**
	 * A null result leaves every view as it was. The address comes from the result itself, but the
	 * invoice comes from the receiver, so when the receiver is null showInvoice is skipped and the
	 * receipt layout keeps its current visibility.
	 */
	void showOrderDetail(OrderDetailResult result) {
		if (result != null) {
			TextViewUtils.setTextOrEmpty(moneyText, AmountFormatter.formatAmount(result.getAmount()));
			TextViewUtils.setTextOrEmpty(dateText, result.getCreateDate());
			updatePayStatusView(result.getPaystatus(), result.getStatus());
			ReceiverInfo receiver = result.getReceiver();
			showAddress(result.getAddress());
			if (receiver != null) {
				showInvoice(receiver.getInvoice());
			}
			showPaymentDetail(result);
			// This local list shadows the field; showSubscriptions copies its items into the
			// field's list.
			List<SubscriptionInfo> subscriptions = CartUtil.getSubscriptionList(result.getSubscription());
			showSubscriptions(subscriptions);
		}
	}

	/**
	 * @param subscriptions 订单包含的订阅列表
	 */
	private void showSubscriptions(List<SubscriptionInfo> subscriptions) {
		// A null list leaves the previous rows in place. The drop-down image is only made visible,
		// e.g. for two or more subscriptions; with one, it keeps whatever visibility it already
		// had, since nothing here hides it.
		if (subscriptions != null) {
			this.subscriptions.clear();
			this.subscriptions.addAll(subscriptions);
			adapter.notifyDataSetChanged();
			if (subscriptions.size() > 1) {
				dropDownImage.setVisibility(View.VISIBLE);
			}
		}
	}

	/**
	 * 显示支付方式和费用
	 */
	private void showPaymentDetail(OrderDetailResult orderDetail) {

		// Each amount is formatted by AmountFormatter and prefixed with a sign that shows its
		// direction. Discount, paid amount and voucher are shown with a minus sign, freight with a
		// plus sign, and goods and order totals with no sign. For example, a fare of 10 shows as
		// "+¥" followed by formatAmount(10).
		if (orderDetail != null) {
			TextViewUtils.setTextOrEmpty(payTypeText, CartUtil.getPayTypeName(orderDetail.getPay()));
			TextViewUtils.setTextOrEmpty(goodsAmountText, CURRENCY_SYMBOL + AmountFormatter.formatAmount(orderDetail.getGoodsAmount()));
			TextViewUtils.setTextOrEmpty(discountText, MINUS_SIGN + CURRENCY_SYMBOL + AmountFormatter.formatAmount(orderDetail.getDiscount()));
			TextViewUtils.setTextOrEmpty(payedText, MINUS_SIGN + CURRENCY_SYMBOL + AmountFormatter.formatAmount(orderDetail.getPayed()));
			TextViewUtils.setTextOrEmpty(fareText, PLUS_SIGN + CURRENCY_SYMBOL + AmountFormatter.formatAmount(orderDetail.getFare()));
			// Defaults to 0 when the receiver is missing, so the voucher row still reads "-¥" plus
			// the formatted zero.
			double voucher = 0;
			ReceiverInfo receiver = orderDetail.getReceiver();
			if (receiver != null) {
				voucher = receiver.getVoucher();
			}
			TextViewUtils.setTextOrEmpty(voucherText, MINUS_SIGN + CURRENCY_SYMBOL + AmountFormatter.formatAmount(voucher));
			TextViewUtils.setTextOrEmpty(orderAmountText, CURRENCY_SYMBOL + AmountFormatter.formatAmount(orderDetail.getAmount()));
			String payStatus = orderDetail.getPaystatus();
			// Pay status "p" reveals both the paid row and the pay type row, while "y" reveals
			// only the pay type row. Any other code leaves both rows as they were, since they are
			// only ever made visible here.
			if ("p".equals(payStatus)) {
				hasPayLayout.setVisibility(View.VISIBLE);
			}
			if ("p".equals(payStatus) || "y".equals(payStatus)) {
				payTypeLayout.setVisibility(View.VISIBLE);
			}
		}
	}

	/**
	 * A null address leaves every address field unchanged.
	 */
	private void showAddress(OrderDetailAddress address) {
		if (address != null) {
			TextViewUtils.setTextOrEmpty(nameText, address.getName());
			TextViewUtils.setTextOrEmpty(detailAddrText, address.getAddress());
			TextViewUtils.setTextOrEmpty(cellNumberText, address.getPhone());
			TextViewUtils.setTextOrEmpty(provinceText, address.getProvince());
			TextViewUtils.setTextOrEmpty(cityText, address.getCity());
			TextViewUtils.setTextOrEmpty(districtText, address.getRegion());
		}
	}

	/**
	 * 显示发票信息
	 * 
	 * @param invoice 发票信息
	 */
	private void showInvoice(InvoiceInfo invoice) {
		// The invoice rows are filled only when the delivery type is non-empty. A non-null invoice
		// with an empty type leaves the receipt layout untouched, and only a null invoice hides
		// it.
		if (invoice != null) {
			if (!TextUtils.isEmpty(invoice.getInvoicedelivertype())) {
				TextViewUtils.setTextOrEmpty(invoiceTitleText, invoice.getInvoiceTitle());
				TextViewUtils.setTextOrEmpty(receiptDtypeText, InvoiceInfo.getDTypeName(invoice.getInvoicedelivertype()));
				receiptLayout.setVisibility(View.VISIBLE);
				// The fee views are looked up on each call. The fee text appends the raw invoice
				// amount without passing it through AmountFormatter, unlike the other amounts.
				findViewById(R.id.receipet_fee_layout).setVisibility(View.VISIBLE);
				((TextView) findViewById(R.id.receipet_fee)).setText(PLUS_SIGN + CURRENCY_SYMBOL + invoice.getInvoiceAmount());
			}
		} else {
			receiptLayout.setVisibility(View.GONE);
		}
	}

	private void updatePayStatusView(String payStatusCode, String orderStatusCode) {
		Logger.getInstance().log(TAG, "updatePayStatusView:" + payStatusCode);
		// A null pay status leaves both the status text and the pay button unchanged. Otherwise
		// the text is derived from the pay and order status codes together.
		if (payStatusCode != null) {
			String statusText = OrderPayStatus.getStatusText(payStatusCode, orderStatusCode);
			TextViewUtils.setTextOrEmpty(typeText, statusText);
			// 订单已取消或支付状态为 "y" 时隐藏支付按钮
			if (OrderPayStatus.isCanceled(orderStatusCode) || "y".equals(payStatusCode)) {
				payButton.setVisibility(View.GONE);
			} else {
				payButton.setVisibility(View.VISIBLE);
			}
		}
	}

	/**
	 * 查询订单详情
	 */
	final void loadOrderDetail() {
		// Each call builds a new handler, so onCreate and each reload after a pay result issue
		// separate requests.
		OrderDetailResponseHandler callback = new OrderDetailResponseHandler(this, OrderDetailResult.class);
		MainApplication.getDataManager().getOrderDetail(this, app.getUserIdLocal(), orderId, callback);
	}

	/**
	 * 初始化商品列表View,包含适配器/监听器
	 */
	private void initListView() {
		// Created here before any load can complete; showSubscriptions would fail on a null list.
		subscriptions = new ArrayList<SubscriptionInfo>();
		adapter = new OrderDetailAdapter(this, subscriptions);
		listView.setAdapter(adapter);
		// The nested list is kept from taking focus inside the surrounding ScrollView.
		listView.setFocusable(false);
		listView.setFocusableInTouchMode(false);
		// 列表布局监听
		listView.getViewTreeObserver().addOnGlobalLayoutListener(new OrderDetailLayoutListener(this));
		// item点击事件
		listView.setOnItemClickListener(new OrderDetailItemClickListener(this));
	}

	/**
	 * 设置订单列表的下拉按钮及滚动监听
	 */
	private void setupDropDown() {
		// The image starts with a Boolean false tag before its click listener is attached.
		dropDownImage.setTag(false);
		dropDownImage.setOnClickListener(new OrderDetailToggleClickListener(this));
		// 列表滚动监听
		listView.setOnScrollListener(new OrderDetailScrollListener(this));
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
			case R.id.navi_back_click:
				finish();
				break;
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only results for REQUEST_PAY are handled.
		if (requestCode == REQUEST_PAY) {
			if (resultCode == RESULT_OK) {
				finish();
			} else {
				// 未成功返回时刷新订单状态
				loadOrderDetail();
			}
		}
	}

	@Override
	protected String getPageName() {
		return TAG;
	}
}
