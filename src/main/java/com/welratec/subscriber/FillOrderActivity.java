/*
 * Builds the order confirmation screen from cart items passed in the starting intent. It asks the
 * data manager for generated order info, shows the address and amounts, and lets the user request
 * an invoice and pick how it is delivered. The checked delivery checkbox sets shippingTypeName and
 * shippingTypeCode, which feed both the fee shown and the invoice info. validateOrder stores the
 * memo and invoice into fields that submitOrder sends with the chosen items, so validation has to
 * run before submission. Address changes come back through onActivityResult.
 */
package com.welratec.subscriber;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.CompoundButton.OnCheckedChangeListener;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welratec.subscriber.adapter.FillOrderListAdapter;
import com.welratec.subscriber.app.CartUtil;
import com.welratec.subscriber.app.MainApplication;
import com.welratec.subscriber.javabean.AddressInfo;
import com.welratec.subscriber.javabean.MyCartItemInfo;
import com.welratec.subscriber.javabean.CreateOrderInvoiceInfo;
import com.welratec.subscriber.javabean.CreateOrderResult;
import com.welratec.subscriber.javabean.GenerateOrderInfoResult;
import com.welratec.lib.log.Logger;
import com.welratec.subscriber.util.AmountFormatter;
import com.welratec.subscriber.util.BaseResponseHandler;
import com.welratec.lib.common.TextViewUtils;
import com.welratec.subscriber.util.NotificationUtils;
import com.welratec.subscriber.view.CustomDialog;
import com.welratec.subscriber.view.CustomSpinner;
import com.welratec.subscriber.view.LoadStateView;
import com.welratec.subscriber.ui.widget.RefreshResult;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

public class FillOrderActivity extends BaseActivity implements
		OnCheckedChangeListener {
	public static final String TYPE_KEY = "type";
	public static final String CART_ITEMS_KEY = "cartItems";
	public static final String CHOSEN_CART_ITEMS_KEY = "chosen_cartItems";
	public static boolean needRefresh;

	private static final String TAG = "FillOrderActivity";
	/**
	 * Request codes for the address screens; onActivityResult reads the added address and the
	 * chosen address from different extra keys.
	 */
	private static final int REQUEST_ADD_ADDRESS = 1003;
	private static final int REQUEST_CHOOSE_ADDRESS = 1004;
	/**
	 * Prefixed to the formatted amount, shipping and invoice fee texts.
	 */
	public static final String CURRENCY_SYMBOL = "\u00a5";

	private TextView province_tv;
	private TextView city_tv;
	private TextView region_tv;
	private TextView mobile_tv;
	private TextView name_tv;
	private TextView detailaddr_tv;
	private TextView amount_tv;
	private TextView shipfee_tv;
	private TextView recipet_fee;
	private TextView shipfeeFree_tv;
	TextView recipetFee_tv;
	private TextView memberDiscount_tv;
	private EditText memo_edittext;
	private TextView amountInteger_tv;
	private TextView shippingfee_tv;
	
	private Button commit_btn;
	ListView fillorder_listview;
	CheckBox surfacemail_checkbox, selectedShippingCheckBox;
	private CheckBox registered_mail_checkbox, shanghai_express_checkbox,
			other_provinces_express_checkbox;
	
	FillOrderListAdapter orderListAdapter;
	private CustomSpinner recipet_spinner;

	ImageView toggleImageView;
	LinearLayout receiptLinearLayout;
	private EditText recipet_title_edittext;
	private RelativeLayout listview_more_layout;
	private LinearLayout orderAddress_linearlayout;
	private TextView emptyAddress_tv;
	private RelativeLayout orderAddress_relativelayout;
	TextView listmore_textview;
	boolean listExpanded;// 合并购买列表是否展开

	// 合并购买列表显示设置
	int cellHeight;
	
	boolean needInvoice;//是否需要发票
	boolean pendingOrder, submitting;
	/**
	 * Both are set by resolveShippingType from the checked delivery checkbox. The code string is
	 * also parsed as the invoice delivery fee. When an invoice is wanted, an empty name blocks the
	 * order.
	 */
	String shippingTypeCode;
	String shippingTypeName;
	GenerateOrderInfoResult orderInfo;
	/**
	 * Holds the order amount plus the parsed shipping fee, recomputed on each showOrderAmounts
	 * call.
	 */
	float totalAmount;
	int orderType;

	/**
	 * Built by validateOrder when needInvoice is set, otherwise null; passed to createOrder.
	 */
	private CreateOrderInvoiceInfo invoiceInfo;
	private String province;
	private String memo;
	/**
	 * Set only by showAddress when an address with an id arrives; while it is empty validateOrder
	 * refuses the order.
	 */
	String addressId;
	private String cartItemsJson;
	/**
	 * Copied from the generated order info; when true, checkProvinceAllowed limits the order to
	 * one province.
	 */
	private boolean oneYuanFlag;

	/**
	 * Order matters: readIntent fills the cart fields that initViews hands to the adapter and that
	 * loadOrderInfo sends to the server.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.fill_order_main);
		initNaviBar(getString(R.string.fill_order), null, false);
		readIntent();
		initViews();
		loadOrderInfo();
	}

	private void readIntent() {
		Intent intent = this.getIntent();
		cartItemsJson = intent.getStringExtra(CART_ITEMS_KEY);
		// Unchecked cast: the extra must hold a serialized List<MyCartItemInfo>. It is null when absent,
		// and setupList then counts zero items.
		chosenCartItems = (List<MyCartItemInfo>) intent
				.getSerializableExtra(CHOSEN_CART_ITEMS_KEY);
		// Defaults to 0 when the extra is missing; it is only forwarded to the adapter as its
		// paper type.
		orderType = intent.getIntExtra(TYPE_KEY, 0);
	}


	private void initViews() {

		// Has to come first, since every later step uses the views it stores.
		findViews();

		setupList();

		setupAddressClick();

		setupReceiptOptions();

		commit_btn = (Button) findViewById(R.id.commit_btn);
		commit_btn.setOnClickListener(new FillOrderSubmitClickListener(this));

		initLoadStateView(findViewById(R.id.fill_order_content), true);
		setLoadStateListener(new FillOrderRetryListener(this));
	}
	
	/**
	 * The cart items the user picked, read from the intent. setListHeight uses them only through
	 * the more-button listener, which exists only for two or more items.
	 */
	List<MyCartItemInfo> chosenCartItems;

	private void setupList() {
		cellHeight = getResources().getDimensionPixelSize(
				R.dimen.fillOrder_cell_height);
		orderListAdapter = new FillOrderListAdapter(this, chosenCartItems);
		orderListAdapter.setPaperType(orderType);
		fillorder_listview.setAdapter(orderListAdapter);
		// Waits for the first laid-out row, takes its height as the row height and collapses the list to one row.
		// The listener removes itself so later layouts do not shrink an expanded list.
		fillorder_listview.getViewTreeObserver().addOnGlobalLayoutListener(new ItemHeightLayoutListener(this));

		// Disabled so the rows do not react to taps.
		fillorder_listview.setEnabled(false);
		int size = chosenCartItems != null ? chosenCartItems.size() : 0;
		showListMoreButton(size);
	}

	/**
	 * With fewer than two items there is nothing to expand, so the button is hidden and no click
	 * listener is set. Otherwise the tag on the text view records the state. A missing tag counts
	 * as collapsed, so the first click expands the list.
	 */
	final void showListMoreButton(int count) {
		if (count < 2) {
			listmore_textview.setVisibility(View.GONE);
		} else {
			listmore_textview.setVisibility(View.VISIBLE);
			listview_more_layout.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					// 0-收缩列表;1-展开列表
					if (!Integer.valueOf(1).equals(listmore_textview.getTag())) {
						setListHeight(true);
						listmore_textview.setTag(1);
						listmore_textview.setText(getString(R.string.retract));
						listmore_textview
								.setCompoundDrawablesWithIntrinsicBounds(
										null,
										null,
										null,
										getResources()
												.getDrawable(
														R.drawable.book_list_to_top_icon));
					} else {
						setListHeight(false);
						listmore_textview.setTag(0);
						listmore_textview.setText(getString(R.string.listmore));
						listmore_textview
								.setCompoundDrawablesWithIntrinsicBounds(
										null,
										null,
										null,
										getResources()
												.getDrawable(
														R.drawable.book_list_to_bottom_icon));
					}
				}
			});
		}
	}

	void setListHeight(boolean display) {
		ViewGroup.LayoutParams layoutParams = fillorder_listview
				.getLayoutParams();
		if (display) {
			// Expanded height is one cell per item: 3 items with a 120 px cell give 360 px.
			layoutParams.height = (chosenCartItems.size()) * cellHeight;
		} else {
			// The collapsed list shows exactly one row.
			layoutParams.height = (cellHeight);
		}
		// Setting the params again makes the list lay out with the new height.
		fillorder_listview.setLayoutParams(layoutParams);
	}

	private void findViews() {
		// 列表排版
		listview_more_layout = (RelativeLayout) findViewById(R.id.listview_more_layout);
		listmore_textview = (TextView) findViewById(R.id.listmore_textview);
		fillorder_listview = (ListView) findViewById(R.id.fillorder_listview);

		// 地址
		orderAddress_relativelayout = (RelativeLayout) findViewById(R.id.orderAddress_relativelayout);
		orderAddress_linearlayout = (LinearLayout) findViewById(R.id.orderAddress_linearlayout);
		emptyAddress_tv = (TextView) findViewById(R.id.emptyAddress_tv);

		province_tv = (TextView) findViewById(R.id.province_tv);
		city_tv = (TextView) findViewById(R.id.city_tv);
		region_tv = (TextView) findViewById(R.id.region_tv);
		mobile_tv = (TextView) findViewById(R.id.mobile_tv);
		name_tv = (TextView) findViewById(R.id.name_tv);
		detailaddr_tv = (TextView) findViewById(R.id.detailaddr_tv);

		// 费用
		amount_tv = (TextView) findViewById(R.id.amount_tv);
		shipfee_tv = (TextView) findViewById(R.id.shipfee_tv);
		shipfeeFree_tv = (TextView) findViewById(R.id.shipfeeFree_tv);
		recipetFee_tv = (TextView) findViewById(R.id.recipetFee_tv);
		memberDiscount_tv = (TextView) findViewById(R.id.memberDiscount_tv);
		recipet_fee = (TextView) findViewById(R.id.recipet_fee);
		receiptLinearLayout = (LinearLayout) findViewById(R.id.receipt_linearlayout);
		toggleImageView = (ImageView) findViewById(R.id.toggle_imageview);

		// 发票类型及寄送方式
		recipet_spinner = (CustomSpinner) findViewById(R.id.recipet_spinner);
		 
		surfacemail_checkbox = (CheckBox) findViewById(R.id.surface_mail_checkbox);
		registered_mail_checkbox = (CheckBox) findViewById(R.id.registered_mail_checkbox);
		shanghai_express_checkbox = (CheckBox) findViewById(R.id.shanghai_express_checkbox);
		other_provinces_express_checkbox = (CheckBox) findViewById(R.id.other_provinces_express_checkbox);
		// 发票
		recipet_title_edittext = (EditText) findViewById(R.id.recipet_title_edittext);
		memo_edittext = (EditText) findViewById(R.id.memo_edittext);

		// 价格
		amountInteger_tv = (TextView) findViewById(R.id.amountInteger_tv);
		shippingfee_tv = (TextView) findViewById(R.id.shippingfee_tv);
	}

	private void setupAddressClick() {
		// With no address the add-address flow opens instead of the chooser; each request code
		// reads a different result extra in onActivityResult.
		orderAddress_relativelayout.setOnClickListener(new AddressSelectClickListener(this));
	}

	/**
	 * All four delivery checkboxes share this activity's onCheckedChanged, which keeps at most one
	 * of them checked.
	 */
	private void setupReceiptOptions() {
		String[] type = getResources().getStringArray(R.array.recipet_type);
		recipet_spinner.setItems(Arrays.asList(type));

		surfacemail_checkbox.setOnCheckedChangeListener(this);
		registered_mail_checkbox.setOnCheckedChangeListener(this);
		shanghai_express_checkbox.setOnCheckedChangeListener(this);
		other_provinces_express_checkbox.setOnCheckedChangeListener(this);

		toggleImageView.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				Drawable drawable;
				// The visibility of the receipt section is the toggle state. Showing it means an
				// invoice is requested, and validateOrder then requires its fields.
				if (receiptLinearLayout.getVisibility() == View.GONE) {
					drawable = getResources().getDrawable(
							R.drawable.order_collapse_icon);
					receiptLinearLayout.setVisibility(View.VISIBLE);
					needInvoice = true;
				} else {
					drawable = getResources().getDrawable(
							R.drawable.order_expand_icon);
					receiptLinearLayout.setVisibility(View.GONE);
					needInvoice = false;
				}
				toggleImageView.setImageDrawable(drawable);
			}
		});
	}

	/**
	 * Sends the raw cart JSON from the intent together with the locally stored user id.
	 */
	final void loadOrderInfo() {
		GenerateOrderInfoCallback listener = new GenerateOrderInfoCallback(this,
				GenerateOrderInfoResult.class);
		MainApplication.getDataManager().generateOrderInfo(
				this, cartItemsJson, MainApplication.getInstance()
						.getUserIdLocal(), listener);
	}

	/**
	 * A null address, or one without an id, shows the empty-address hint and leaves addressId and
	 * province as they were. Otherwise the id and province are stored for validation and each text
	 * view is filled through setTextOrEmpty.
	 */
	private void showAddress(AddressInfo address) {
		if (address == null || address.getAddressId() == null) {
			orderAddress_linearlayout.setVisibility(View.INVISIBLE);
			emptyAddress_tv.setVisibility(View.VISIBLE);
		} else {
			addressId = address.getAddressId();
			province = address.getProvince();
			TextViewUtils.setTextOrEmpty(name_tv, address.getName());
			TextViewUtils.setTextOrEmpty(detailaddr_tv, address.getAddress());
			TextViewUtils.setTextOrEmpty(city_tv, address.getCity());
			TextViewUtils.setTextOrEmpty(region_tv, address.getRegion());
			TextViewUtils.setTextOrEmpty(mobile_tv, address.getPhone());
			TextViewUtils.setTextOrEmpty(province_tv, province);
			TextViewUtils.setTextOrEmpty(detailaddr_tv, address.getAddress());

			orderAddress_linearlayout.setVisibility(View.VISIBLE);
			emptyAddress_tv.setVisibility(View.INVISIBLE);
		}
	}

	/**
	 * A null result changes nothing. Otherwise the one-yuan flag is stored and the address and
	 * amounts are shown.
	 */
	void applyOrderInfo(GenerateOrderInfoResult result) {
		if (result != null) {
			oneYuanFlag = result.getOneflag();

			showAddress(result.getAddress());

			showOrderAmounts(result);

		}
	}

	private void showOrderAmounts(GenerateOrderInfoResult result) {
		// Each amount is shown as the symbol followed by AmountFormatter's text; the same shipping
		// text goes to two views.
		String amount = CURRENCY_SYMBOL + AmountFormatter.formatAmount(result.getAmount());
		TextViewUtils.setTextOrEmpty(amount_tv, amount);

		String shipFee = CURRENCY_SYMBOL
				+ AmountFormatter.formatAmount(result.getShippingfee());
		TextViewUtils.setTextOrEmpty(shipfee_tv, shipFee);
		TextViewUtils.setTextOrEmpty(shippingfee_tv, shipFee);
		
		// The shipping reduction is only displayed and does not enter totalAmount.
		String shipFeeFree = CURRENCY_SYMBOL
				+ AmountFormatter.formatAmount(result.getShippingfeeReduce());
		TextViewUtils.setTextOrEmpty(shipfeeFree_tv, shipFeeFree);

		// The amount arrives as a float, while the shipping fee is a string parsed here: an amount
		// of 20.0 with fee "5" gives 25.0.
		totalAmount = (result.getAmount() + AmountFormatter.parseAmount(result
				.getShippingfee()));
		showTotal(totalAmount);
	}

	/**
	 * Splits the formatted total at the dot so the whole part uses the larger font and the dot and
	 * decimals use the smaller one. For 25.0 the text is "25.00" and dotIndex is 2, so characters
	 * 0-1 get the 18 size and 2-4 get the 12 size.
	 */
	private void showTotal(float totalAmount) {
		// 固定使用"."作小数点, 以便按小数点拆分字号
		String totalFormatted = new DecimalFormat("0.00",
				new DecimalFormatSymbols(Locale.US)).format(totalAmount);

		int dotIndex = totalFormatted.indexOf(".");
		SpannableStringBuilder amountBuilder = new SpannableStringBuilder(
				totalFormatted);
		int bigFontSize = getResources().getDimensionPixelSize(
				R.dimen.font_size_18);
		int smallFontSize = getResources().getDimensionPixelSize(
				R.dimen.font_size_12);
		amountBuilder.setSpan(new AbsoluteSizeSpan(bigFontSize), 0, dotIndex,
				Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		amountBuilder.setSpan(new AbsoluteSizeSpan(smallFontSize), dotIndex,
				totalFormatted.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		amountInteger_tv.setText(amountBuilder);
	}

	@Override
	protected String getPageName() {
		return "FillOrderActivity";
	}

	/**
	 * Makes the four delivery checkboxes act like a radio group. Checking B while A is selected
	 * unchecks A, which re-enters this method with isChecked false and clears the selection.
	 * Control then returns, B becomes selected, and the type and fee are updated for B. Unchecking
	 * the selected box clears the selection and resets the type to an empty name and null code,
	 * without touching the fee text.
	 */
	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		if (buttonView instanceof CheckBox) {
			if (isChecked && selectedShippingCheckBox != buttonView) {
				if (selectedShippingCheckBox != null) {
					selectedShippingCheckBox.setChecked(false);
				}
				selectedShippingCheckBox = (CheckBox) buttonView;
			} else {
				selectedShippingCheckBox = null;
				resolveShippingType();
			}
			if (isChecked) {
				resolveShippingType();
				updateReceiptFee();
			}
		}
		
	}
	
	/**
	 * Resets both fields before the switch, so no selection or an unknown id leaves an empty name
	 * and a null code. The code string is what updateReceiptFee formats and parses as the fee, and
	 * the name is what the invoice carries.
	 */
	private String resolveShippingType() {
		shippingTypeName = "";
		shippingTypeCode = null;
		if (selectedShippingCheckBox != null) {
			switch (selectedShippingCheckBox.getId()) {
			case R.id.surface_mail_checkbox:
				shippingTypeName = "mail";
				shippingTypeCode = "1";
				break;
			case R.id.registered_mail_checkbox:
				shippingTypeName = "post";
				shippingTypeCode = "3.8";
				break;
			case R.id.shanghai_express_checkbox:
				shippingTypeName = "sexp";
				shippingTypeCode = "5";
				break;
			case R.id.other_provinces_express_checkbox:
				shippingTypeName = "dexp";
				shippingTypeCode = "10";
				break;
			default:
				Logger.getInstance().d(TAG, "invalid checkbox");
				break;
			}
		}
		
		return shippingTypeName;
	}
	
	/**
	 * Shows the fee for the current shipping code in recipetFee_tv, and a labelled line in
	 * recipet_fee only when the fee is positive. When orderInfo is set, the total is redrawn as
	 * order amount plus shipping fee plus this fee.
	 */
	final void updateReceiptFee() {
		String feeValue = CURRENCY_SYMBOL
				+ AmountFormatter.formatAmount(shippingTypeCode);
		recipetFee_tv.setText(feeValue);
		float fee = AmountFormatter.parseAmount(shippingTypeCode);
		if (fee > 0) {
			recipet_fee.setText("发票寄送费 " + feeValue);
		} else {
			recipet_fee.setText("");
		}

		if (orderInfo != null) {
			float total = orderInfo.getAmount()
					+ AmountFormatter.parseAmount(orderInfo.getShippingfee())
					+ AmountFormatter.parseAmount(shippingTypeCode);
			showTotal(total);
		}
	}

	/**
	 * The base class handles the click first; the navigation bar's back control then closes the
	 * screen.
	 */
	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
		case R.id.navi_back_click:
			this.finish();
			break;
		}
	}

	/**
	 * Each request code reads its own extra; a cancelled result or missing data leaves the shown
	 * address unchanged.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		if (requestCode == REQUEST_ADD_ADDRESS) {
			if (resultCode == RESULT_OK && data != null) {
				AddressInfo address = (AddressInfo) data.getSerializableExtra("add_result");
				showAddress(address);
			}
		} else if (requestCode == REQUEST_CHOOSE_ADDRESS) {
			if (resultCode == RESULT_OK && data != null) {
				AddressInfo address = (AddressInfo) data.getSerializableExtra("chosen_addr");
				showAddress(address);
			}
		}
	}

	private String formatYuan(String value) {
		return CURRENCY_SYMBOL + value;
	}

	/**
	 * Returns true only when the province rule holds, cart JSON is present, an address is set and,
	 * if an invoice is wanted, a title name and delivery type are given. An empty cart JSON fails
	 * without a toast; the other failures show one. On success it stores memo and invoiceInfo,
	 * which submitOrder reads.
	 */
	final boolean validateOrder() {
		boolean result = false;
		if(checkProvinceAllowed()
				&& !TextUtils.isEmpty(cartItemsJson)) {

			if (TextUtils.isEmpty(addressId)) {
				NotificationUtils.showToastResId(this, R.string.empty_order_address);
			} else {
				if (needInvoice) {
	
					String invoiceTitle = recipet_spinner.getText(); // 发票抬头
					// Concatenating with an empty string turns the editable text into a String,
					// even when the field is blank.
					String invoiceName = "" + recipet_title_edittext.getText(); // 发票抬头内容
	
					// Only this title type requires a name; any other spinner choice may leave the
					// field blank.
					if ("公司".equals(recipet_spinner.getText())
							&& TextUtils.isEmpty(invoiceName)) {
						NotificationUtils.showToastResId(this, R.string.empty_invoice_title);
						return result;
					}
					invoiceInfo = new CreateOrderInvoiceInfo();
					invoiceInfo.setInvoiceTitle(invoiceTitle);
					invoiceInfo.setInvoiceName(invoiceName);
	
					if (TextUtils.isEmpty(shippingTypeName)) {
						NotificationUtils.showToastResId(this, R.string.empty_invoic_dtype);
						return result;
					}
					invoiceInfo.setInvoicePTypeId(shippingTypeName);
				} else {
					invoiceInfo = null;
				}
				
				memo = memo_edittext.getText().toString();
				
				result = true;
			}
		}

		return result;
	}

	/**
	 * Applies only when oneYuanFlag is set. Then any province other than the fixed one, including
	 * a null province, fails with a toast.
	 */
	private boolean checkProvinceAllowed() {
		boolean result = true;
		if (oneYuanFlag && !"上海市".equals(province)) {
			result = false;
			NotificationUtils.showToastResId(this, R.string.oneyuanbuy_province_err);
		}

		return result;
	}

	/**
	 * Only the first unavailable id is reported, and nothing happens if the adapter cannot find
	 * that item. A null or empty list means every item can ship. The order is then submitted if
	 * the adapter still has items, or the screen closes when none remain.
	 */
	void handleRegionMismatch(final List<String> unavailaleCartItemIds) { // 配送省份不符合
		if (unavailaleCartItemIds != null && unavailaleCartItemIds.size() > 0) {
			final MyCartItemInfo errCartItem = orderListAdapter
					.findItemById(unavailaleCartItemIds.get(0));
			if (errCartItem != null) {
				NotificationUtils.showTwoButtonDialog(
						this,
						null,
						"《" + errCartItem.getTitle() + "》" + "配送省份与收获地址不一致",
						"重新选择", "放弃该商品", new CartItemDeleteDialogListener(this,
								unavailaleCartItemIds, errCartItem));
			}
		} else {
			if (orderListAdapter.getCount() > 0) {
				submitOrder();
			} else {
				this.finish();
			}
		}
	}

	/**
	 * Does nothing while submitting is true. Otherwise it shows a loading message and sends the
	 * user id, the chosen items, the address, and the memo and invoiceInfo from the last
	 * validateOrder call.
	 */
	final void submitOrder() {
		if (!submitting) {
	
			String userId = app.getUserIdLocal();
			showLoading("提交订单中...", false);
			CreateOrderCallback createListener = new CreateOrderCallback(this,
					CreateOrderResult.class);

			MainApplication
					.getDataManager()
					.createOrder(
							this,
							userId,
							CartUtil.toCartItemsString(
									chosenCartItems,
									false),
							addressId, memo,
							null, invoiceInfo, createListener);
		}
	}

}
