/*
 * Shows one product's detail page (picture pager with page dots, title, prices, gift and
 * subscription choices, a hot-sell list and a cart badge) and lets the user bookmark, share, pick
 * subscription terms and add to the cart or order at once. onCreate reads the intent extras, binds
 * views, wires listeners and then starts the paper-info request. Results come back through
 * callback objects built with this activity, and package-visible members such as showPaperInfo,
 * startCartAnimation, updateCartBadge, selectDot and the pending and loaded flags are what those
 * objects can reach. A pick of terms returns through onActivityResult with request code 1001,
 * which either opens login or calls addToCart. The cart path then flies the item image into the
 * cart, or, for order-now pages, opens order filling and closes this page.
 */
package com.welratec.subscriber;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.Gravity;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.view.animation.RotateAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.networkbench.agent.impl.instrumentation.NBSEventTrace;
import com.welratec.subscriber.adapter.PressPagerAdapter;
import com.welratec.subscriber.adapter.RecommendAdapter;
import com.welratec.subscriber.app.ActivityNavigator;
import com.welratec.subscriber.app.MainApplication;
import com.welratec.subscriber.javabean.AddCartItemResult;
import com.welratec.subscriber.javabean.BookmarkPaperResult;
import com.welratec.subscriber.javabean.CancelBoookmarkPaperResult;
import com.welratec.subscriber.javabean.CartItemInfo;
import com.welratec.subscriber.javabean.DeliveryType;
import com.welratec.subscriber.javabean.GiftInfo;
import com.welratec.subscriber.javabean.GiftList;
import com.welratec.subscriber.javabean.HotListResult;
import com.welratec.subscriber.javabean.MyCartItemInfo;
import com.welratec.subscriber.javabean.PageInfo;
import com.welratec.subscriber.javabean.PaperDetailInfo;
import com.welratec.subscriber.javabean.PaperInfoResult;
import com.welratec.subscriber.javabean.PaperPeriodFormatter;
import com.welratec.subscriber.javabean.PaperType;
import com.welratec.subscriber.javabean.SubType;
import com.welratec.subscriber.javabean.SubscripPickInfo;
import com.welratec.subscriber.log.LogManager;
import com.welratec.subscriber.util.CurveAnimation;
import com.welratec.subscriber.util.ImageOptions;
import com.welratec.subscriber.util.NotificationUtils;
import com.welratec.subscriber.util.AmountFormatter;
import com.welratec.subscriber.util.ParamsHelper;
import com.welratec.lib.common.TextViewUtils;
import com.welratec.subscriber.view.RecommenView;
import com.welratec.subscriber.ui.widget.RefreshResult;
import com.welratec.subscriber.view.ShareWindow;
import com.welratec.subscriber.view.SharePopupWindow;
import com.umeng.socialize.bean.RequestType;
import com.umeng.socialize.controller.UMSocialService;

import java.util.ArrayList;
import java.util.List;

public class PressDetailActivity extends BaseActivity
{

	/**
	 * Request code passed to the login screen from the bookmark tap and from the order-now pick
	 * path.
	 */
	public static final int REQUEST_LOGIN_CODE=1002;
	static String TAG = "PressDetailActivity" ;

	public static String EXTRA_PAGE_TYPE = "pagetype";		// int
	public static String EXTRA_PAPER_ID = "paperId";		// string
	public static String EXTRA_BOOKMARK_ID = "bookmarkId";	// string
	/**
	 * Read into pageType, with 0 when the extra is absent; pageType picks button labels, price
	 * layout and which subscription screen opens.
	 */
	public static String EXTRA_TYPE = "type";				// int
	/**
	 * Read into limitStatus with 1 when absent; for limited pages 0, 1 and 2 choose the before,
	 * start and end labels, and only 1 leaves buying enabled.
	 */
	public static String EXTRA_LIMIT_STATUS = "limitStatus";// int
	
	private LinearLayout pressInfoLayout,priceInfoLayout;
	// 纪念报信息(杂志，产品)
	private TextView titleText;							//标题
	private TextView pressDateText;							//出版日期
	private TextView spiderPriceText;						//出版价格
	private TextView otherPriceText;							//定价
	private TextView messageCount ;							//购物车数量
	
	private LinearLayout pickedSubscribLayout ;			//点击订阅时选取的订阅方式的总布局
	private TextView subProvinceText;
	private TextView subDeliveryTypeText;
	private TextView subInfoText;
	private TextView subDateText;
	private TextView subCountText;
	private TextView subGiftText;
	private LinearLayout subGiftLayout;
	
	private RelativeLayout freeGiftLayout;
	
	ImageView collectImage, animItemImage;
	private LinearLayout addCartToolbar;
	
	ScrollView scrollView;
	private Button addCartButton,giftButton;
	private RelativeLayout cartLayout;
	
	RecommenView recommendView;
	private RecommendAdapter adapter;
	PaperInfoResult paperInfo;
	PaperDetailInfo productInfo;
	/**
	 * Parsed from the product's stock status in showPaperInfo with fallback 0; a value of 0
	 * disables the add-cart button for every page type.
	 */
	int stockStatus;
	private SharePopupWindow sharePopup;
	private ShareWindow loadingDialog;
	private ViewPager picturePager;
	private PressPagerAdapter pictureAdapter;
	private LinearLayout dotLayout;
	private ImageView selectedDot;

	private AnimationSet cartAnimationSet;

	/**
	 * While true, onResume leaves the cart badge alone so the count from an in-flight cart request
	 * is not overwritten.
	 */
	boolean cartPending;
	/**
	 * Set before each bookmark request; while true the collect tap is ignored, so add and remove
	 * requests cannot overlap.
	 */
	boolean bookmarkPending;
	/**
	 * Set by addToCart when a cart request is sent.
	 */
	boolean addingToCart;

	/**
	 * Gates both the onResume badge refresh and every tap handled by ButtonClickListener.
	 */
	boolean dataLoaded;
	int pageType;
	private int pageIndex;
	private int limitStatus;

	// 以下是分享
	final UMSocialService shareService = com.umeng.socialize.controller.UMServiceFactory
			.getUMSocialService("com.umeng.share", RequestType.SOCIAL);
	
	/**
	 * 当前选择的订阅信息
	 */
	SubscripPickInfo subscribInfo;
	/**
	 * Starts as the intent extra; ensurePaperId replaces it with the loaded product's id, and
	 * loadGiftList turns null into an empty string.
	 */
	private String paperId;
	String bookmarkId;
	String cartItemId;
	List<GiftInfo> giftList;
	
	/**
	 * Order matters: the layout is set before any view lookup, and the request is started last so
	 * its callback finds bound views and listeners.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.press_detail_activity);
		
		Intent intent = getIntent();
		pageType = intent.getIntExtra(EXTRA_TYPE, 0);
		paperId = intent.getStringExtra(EXTRA_PAPER_ID);
		bookmarkId = intent.getStringExtra(EXTRA_BOOKMARK_ID);
		// Missing extra counts as an open limited sale.
		limitStatus = intent.getIntExtra(EXTRA_LIMIT_STATUS, 1);
		
		initNaviBar(getResources().getString(R.string.press_detail), "", false);
		initViews();
		setClickListeners();
		loadPaperInfo();
	}
	
	/**
	 * Looks up every view this activity updates; it must run before any method that touches these
	 * fields.
	 */
	private void bindViews()
	{
		pickedSubscribLayout = (LinearLayout) findViewById(R.id.pickedsubscrib_layout);
		pressInfoLayout = (LinearLayout) findViewById(R.id.press_info_linearLayout);
		
		titleText = (TextView) findViewById(R.id.title_textview);				//标题
		pressDateText = (TextView) findViewById(R.id.press_date_textview);						//出版日期
		spiderPriceText = (TextView) findViewById(R.id.spider_price_textview);					//出版价格
		otherPriceText = (TextView) findViewById(R.id.other_price_textview);					//定价
		
		collectImage = (ImageView) findViewById(R.id.collect_imageview);//收藏图片
		
		priceInfoLayout = (LinearLayout) findViewById(R.id.priceinfo_layout);
		giftButton = (Button) findViewById(R.id.gift_button);
		
		addCartButton = (Button) findViewById(R.id.addCart_btn);
		
		subProvinceText = (TextView) findViewById(R.id.sub_province_txt);
		subDateText = (TextView) findViewById(R.id.sub_date_txt);
		subDeliveryTypeText = (TextView) findViewById(R.id.sub_dtype_txt);
		subInfoText = (TextView) findViewById(R.id.sub_info_txt);
		subCountText = (TextView) findViewById(R.id.sub_count_txt);
		subGiftText = (TextView) findViewById(R.id.sub_gift_txt);
		subGiftLayout = (LinearLayout) findViewById(R.id.sub_gift_layout);
		
		cartLayout = (RelativeLayout) findViewById(R.id.cart_layout);
		messageCount = (TextView) findViewById(R.id.message_count);

		freeGiftLayout = (RelativeLayout) findViewById(R.id.freegift_relativelayout);
		recommendView = (RecommenView) findViewById(R.id.recommen_view);
		addCartToolbar = (LinearLayout) findViewById(R.id.addCart_toolbar);
		scrollView = (ScrollView) findViewById(R.id.loadcontent);
		picturePager = (ViewPager) findViewById(R.id.press_pager);
		dotLayout = (LinearLayout) findViewById(R.id.dot_linearlayout);
		animItemImage = (ImageView) findViewById(R.id.anim_item);
	}
	
	/**
	 * Binds views, hides the content until data arrives and marks the page as not loaded.
	 */
	private void initViews() {
		bindViews();
		setPagerListener();
		// The touch listener gets the activity itself, so it can read the fields set here.
		scrollView.setOnTouchListener(new PressDetailTouchListener(this));
		
		// Stores false as the scroll view's tag; showPaperInfo stores true once data is shown.
		setLoadState(false);
		
		// 原价有删除线
		TextViewUtils.strikeThrough(otherPriceText);
		
		// Price and press info stay hidden (keeping their space) until showPaperInfo fills them;
		// the picked-terms block takes no space until a pick exists.
		priceInfoLayout.setVisibility(View.INVISIBLE);
		pressInfoLayout.setVisibility(View.INVISIBLE);
		pickedSubscribLayout.setVisibility(View.GONE);
		recommendView.setTitle(getResources().getString(R.string.hot_sell),
				false);
		loadingDialog = new ShareWindow(this);
		initLoadStateView(findViewById(R.id.loadcontent), false);
		
		// 是否显示开始结束日
		findViewById(R.id.sub_date_layout).setVisibility(
				PaperType.showSubDate(pageType) ? View.VISIBLE : View.GONE);
	}

	/**
	 * Later checks override earlier ones. Example: pageType 1, limitStatus 1, stockStatus 0 first
	 * gets the start label enabled, then the stock label disabled. pageType 3 with stock 0 gets
	 * the free-stock label; any other non-limited page with stock 0 keeps its order text but is
	 * disabled. Limit values other than 0, 1 or 2 leave the text unchanged.
	 */
	private void updateAddCartButton() {
		if (pageType == 1) {	// 限订
			switch (limitStatus) {
			case 0:
				addCartButton.setText(R.string.before_limit);
				addCartButton.setEnabled(false);
				break;
			case 1:
				addCartButton.setText(R.string.start_limit);
				addCartButton.setEnabled(true);
				break;
			case 2:
				addCartButton.setText(R.string.end_limit);
				addCartButton.setEnabled(false);
				break;
			}
			if(stockStatus==0){
				addCartButton.setText(R.string.stock_limit);
				addCartButton.setEnabled(false);
			}
		} else {
			addCartButton.setText(PaperType.getOrderTxt(pageType));
		}
		if (pageType == 3 && stockStatus == 0) {
			addCartButton.setText(R.string.stock_free);
			addCartButton.setEnabled(false);
		}
		if(stockStatus==0){
			addCartButton.setEnabled(false);
		}
	}
	
	/**
	 * Keeps the loaded flag as the scroll view's tag; the null check covers calls made before
	 * bindViews.
	 */
	private void setLoadState(boolean loaded) {
		if (scrollView != null) {
			scrollView.setTag(Boolean.valueOf(loaded));
		}
	}

	/**
	 * Info rows, collect and share go through ButtonClickListener and its loaded and id checks;
	 * the add-cart button and the cart icon get their own listeners without those checks.
	 */
	private void setClickListeners() {
		ButtonClickListener listener = new ButtonClickListener();
		findViewById(R.id.freegift_relativelayout).setOnClickListener(listener);
		findViewById(R.id.scribe_info_Linearlayout).setOnClickListener(listener);
		
		findViewById(R.id.introduction_relativelayout).setOnClickListener(listener); // 内容简介
		
		findViewById(R.id.collect_imageview).setOnClickListener(listener);
		findViewById(R.id.share_imageview).setOnClickListener(listener);
		
		addCartButton.setOnClickListener(new PressDetailBuyClickListener(this));
		cartLayout.setOnClickListener(new PressDetailShareClickListener(this));
	}

	/**
	 * Precondition: subscribInfo is non-null, since buildCartItemInfo reads it without a check;
	 * onActivityResult calls this only after storing a fresh pick.
	 */
	final void addToCart() {
		addingToCart = true;
		String userId = app.getUserIdLocal();
		CartItemInfo item = buildCartItemInfo();
		AddCartCallback callback = new AddCartCallback(this, AddCartItemResult.class);
		MainApplication.getDataManager().addCartItem(this, userId, item, callback);
	}

	/**
	 * A count of zero or less hides the badge but keeps its space; animate plays the cart
	 * animation on the whole cart icon.
	 */
	void updateCartBadge(int count, boolean animate) {
		if (count > 0) {
			messageCount.setVisibility(View.VISIBLE);
			messageCount.setText(count + "");
		} else {
			messageCount.setVisibility(View.INVISIBLE);
		}
		if (animate) {
			Animation cartAnim = AnimationUtils.loadAnimation(this, R.anim.cart_anim);
			cartLayout.startAnimation(cartAnim);
		}
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		
		// Only after data has loaded, so the count shown comes from a real response or a later
		// cart update.
		if (dataLoaded) {
			if (!cartPending) { // refresh latest cartitem count
				updateCartBadge(MainApplication.cartCount, false);
			}
		}
	}

	/**
	 * Stores the new count globally first. Non-order-now pages fly the item image into the cart;
	 * order-now pages skip the animation and go straight to filling the order with the new item
	 * id.
	 */
	void startCartAnimation(final String itemId, final int count) {
		MainApplication.cartCount = count;
		
		if (!PaperType.isOrderNow(pageType)) {
			// Two spins of 350 ms each (one repeat) match the 700 ms curve, so both end together.
			RotateAnimation rotate = new RotateAnimation(0, 360);
			rotate.setRepeatCount(1);
			rotate.setDuration(350);

			// First argument is the horizontal shift that puts the image's center over the cart's
			// center. Example: cart left 600, cart width 100, image width 80, image left 40 gives
			// 600 + 50 - 40 - 40 = 570.
			final CurveAnimation curve = new CurveAnimation(cartLayout.getLeft()
					+ cartLayout.getWidth() / 2 - animItemImage.getWidth()
					/ 2 - animItemImage.getLeft(), 400, animItemImage.getWidth() / 2,
					animItemImage.getHeight() / 2);
			curve.setInterpolator(new AccelerateInterpolator());
			curve.setDuration(700);

			cartAnimationSet = new AnimationSet(true);
			cartAnimationSet.setInterpolator(new AccelerateInterpolator());
			cartAnimationSet.addAnimation(rotate);
			cartAnimationSet.addAnimation(curve);
			// Keeps the image at its end point after the set finishes instead of snapping back.
			cartAnimationSet.setFillAfter(true);
			// The listener gets the new count, so the badge can be updated when the flight ends.
			curve.setAnimationListener(new PressDetailAnimationListener(this, count));
			animItemImage.startAnimation(cartAnimationSet);
		} else {
			finishWithCartItem(itemId);
		}
	}

	/**
	 * Wraps the single new item in a list for the order screen, then finishes so Back does not
	 * return to this page.
	 */
	private void finishWithCartItem(String itemId) {
		List<MyCartItemInfo> itemList = new ArrayList<MyCartItemInfo>();
		MyCartItemInfo item = buildCartItem(itemId);
		itemList.add(item);
		ActivityNavigator.openFillOrder(PressDetailActivity.this, itemId, itemList, pageType);
		finish();
	}

	/**
	 * Fills product fields only when productInfo exists: the first picture or an empty string, and
	 * both prices from the first subscription type. Subscription fields come from the current pick
	 * when one exists.
	 */
	private MyCartItemInfo buildCartItem(String itemId) {
		MyCartItemInfo item = new MyCartItemInfo();
		item.setId(itemId);
		if (productInfo != null) {
			item.setPaperId(paperId);
			List<String> picList = productInfo.getPictures();
			String picture = picList != null && picList.size() > 0 ? picList
					.get(0) : "";
			item.setPicture(picture);
			// 显示第一个价格
			List<SubType> typeList = productInfo.getType();
			if (typeList != null && typeList.size() > 0) {
				SubType stype = typeList.get(0);
				item.setPrice(AmountFormatter.parseAmount(stype.getPrice()));
				item.setSpiderPrice(AmountFormatter.parseAmount(stype.getTypePrice()));
			}
			item.setTitle(productInfo.getTitle());
		}

		if (subscribInfo != null) {
			item.setPeriod(subscribInfo.getPeroid());
			item.setStartDate(subscribInfo.getSubscribTime());
			item.setShipmethodName(subscribInfo.getDeliveryType().getName());
			item.setQuantity(subscribInfo.getCount());
		}
		return item;
	}

	/**
	 * Every field except paper id and page type comes from subscribInfo, which must be set. The
	 * order-now flag is sent as "0" for order-now pages and "1" otherwise.
	 */
	private CartItemInfo buildCartItemInfo() {
		CartItemInfo item = new CartItemInfo();
		item.setPaperId(paperId);
		item.setQuantity(subscribInfo.getCount() + "");
		item.setCityName(subscribInfo.getProvince());
		item.setPeriod(subscribInfo.getPeroid());
		item.setStartDate(subscribInfo.getSubscribTime());
		item.setdTypeId(subscribInfo.getDeliveryType().getId());
		item.setGiftId(subscribInfo.getGiftId());
		item.setOrdernow(PaperType.isOrderNow(pageType) ? "0" : "1");
		return item;
	}

	/**
	 * Marks the page loaded, shows the toolbar and then, only when product info exists, fills
	 * text, prices, gift entry, cart badge, button state, hot list and pictures.
	 */
	void showPaperInfo(PaperInfoResult paperInfo) {
		setLoadState(true);
		addCartToolbar.setVisibility(View.VISIBLE);

		productInfo = paperInfo.getProductInfo();
		if (productInfo != null) {
			// Stored so the next collect tap knows whether to add or remove the bookmark.
			collected = productInfo.isCollected();
			collectImage.setImageResource(collected ? R.drawable.collect_heart_press
					: R.drawable.collect_heart_icon);

			titleText.setText(ParamsHelper.nullToEmpty(productInfo.getTitle())); // 刊名
			pressDateText.setText(ParamsHelper.nullToEmpty(productInfo.getPeriod()));
			
			// 征订价
			String price = null, price2 = null, period = null;
			List<SubType> typeList = productInfo.getType();
			if (typeList != null && typeList.size() > 0) {
				SubType stype = typeList.get(0);
				// Only the first subscription type feeds the displayed prices and period suffix.
				period = PaperPeriodFormatter.getSuffix(stype.getTypeName());
				price = AmountFormatter.formatAmount(stype.getTypePrice());
				price2 = AmountFormatter.formatAmount(stype.getPrice());
			}
			
			// A null or empty price leaves the text blank rather than showing a lone currency
			// sign.
			if (!TextUtils.isEmpty(price)) {
				String priceLabel = "¥" + price;
				if (!PaperType.hidePricePeroid(pageType)) {
					priceLabel += period;
				}
				// Span example: price "12.00" with a two-character period gives "¥12.00" plus
				// suffix, 8 characters; the large size covers 1 to 6 (the digits) and the small
				// size covers 0 to 1 (the sign) and 6 to 8 (the suffix).
				SpannableStringBuilder builder = new SpannableStringBuilder(priceLabel);
				int size1 = getResources().getDimensionPixelSize(R.dimen.font_size_18);
				int size2 = getResources().getDimensionPixelSize(R.dimen.font_size_12);
				builder.setSpan(new AbsoluteSizeSpan(size1),				1, 			price.length() + 1, 					Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
				builder.setSpan(new AbsoluteSizeSpan(size2),				0, 			1, 										Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
				// The suffix span is applied only when the suffix was appended, so its range
				// matches the label length.
				if (!PaperType.hidePricePeroid(pageType)) {
					builder.setSpan(new AbsoluteSizeSpan(size2),	price.length() + 1,	priceLabel.length(),	Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
				}
				spiderPriceText.setText(builder);
			} else {
				spiderPriceText.setText("");
			}
			// 定价
			if (!TextUtils.isEmpty(price2)) {
				price2 = "¥" + price2;
				if (!PaperType.hidePricePeroid(pageType)) {
					price2 += period;
				}
			}
			otherPriceText.setText(price2);

			pressInfoLayout.setVisibility(View.VISIBLE);
			priceInfoLayout.setVisibility(View.VISIBLE);
			
			if(productInfo.isHasGift()){
				giftButton.setVisibility(View.VISIBLE);
				findViewById(R.id.freegift_linearlayout).setVisibility(View.VISIBLE);
			}
			
			// The server's count becomes the global cart count and is shown without animation.
			MainApplication.cartCount = productInfo.getCartCount();
			updateCartBadge(productInfo.getCartCount(), false);

			stockStatus = AmountFormatter.toInt(productInfo.getStockStatus(), 0);
			// Must follow the stockStatus update, since the button state depends on it.
			updateAddCartButton();
			loadHotList(productInfo.getCategoryId());

			showPictures(productInfo.getPictures());
			List<String> picList = productInfo.getPictures();
			// The first picture name becomes a full address; that image is what flies into the
			// cart in startCartAnimation.
			String picture = picList != null && picList.size() > 0 ? "http://pic.cdn.example/pic/" + picList.get(0) : "";
			com.nostra13.universalimageloader.core.ImageLoader.getInstance().displayImage(
					picture,
					animItemImage,
					ImageOptions.createDefaultOptions());
		}
	}

	private void setPagerListener() {
		picturePager.setOnPageChangeListener(new PressDetailPageChangeListener(this));
	}

	/**
	 * With no pictures, the existing adapter is emptied and the dots removed. Otherwise the
	 * adapter is created once and refilled on later calls. Dots are added only for two or more
	 * pictures, each half of the dots dimension, with a left margin on every dot after the first.
	 */
	private void showPictures(List<String> picUrls) {
		if (picUrls == null || picUrls.size() == 0) {
			if (pictureAdapter != null) {
				pictureAdapter.addPictures(null);
				pictureAdapter.notifyDataSetChanged();
			}
			dotLayout.removeAllViews();
			return;
		}

		if (pictureAdapter == null) {
			pictureAdapter = new PressPagerAdapter(this, picUrls);
			picturePager.setAdapter(pictureAdapter);
		} else {
			pictureAdapter.addPictures(picUrls);
			pictureAdapter.notifyDataSetChanged();
		}

		final int dotMargin = getResources().getDimensionPixelSize(R.dimen.dots_margin);
		final int dotSize = getResources().getDimensionPixelSize(R.dimen.dots_size);
		if (picUrls.size() > 1) {
			for (int i = 0; i < picUrls.size(); i++) {
				ImageView dot = new ImageView(this);
				LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(dotSize / 2, dotSize / 2);
				dot.setImageResource(R.drawable.page_dots_shape_selector);
				if (i > 0) {
					params.leftMargin = dotMargin;
				}
				dotLayout.addView(dot, params);
			}
			selectDot(0);
		}
	}

	/**
	 * Runs only when index is below the dot count, so a single-picture pager (no dots) ignores it.
	 * Clears the previous dot before marking the new one, keeping exactly one selected.
	 */
	void selectDot(int index) {
		if (dotLayout.getChildCount() >= index + 1) {
			if (selectedDot != null) {
				selectedDot.setSelected(false);
			}
			ImageView currentDot = (ImageView) dotLayout.getChildAt(index);
			currentDot.setSelected(true);
			selectedDot = currentDot;
		}
	}

	/**
	 * Handles both back-arrow ids from the navigation bar by returning to the parent screen and
	 * closing this one.
	 */
	@Override
	public void onClick(View v) {
		NBSEventTrace.onClickEvent(v);
		if (v.getId() == R.id.naviback_click || v.getId() == R.id.navi_back_click) {
			ActivityNavigator.backToParent(this);
			finish();
		}
	}
	
	@Override
	protected String getPageName() {
		return "PressDetailActivity";
	}
	
	/**
	 * Shows the loading state first; the result arrives in PaperInfoCallback with this activity.
	 */
	private void loadPaperInfo() {
		setRefreshResult(RefreshResult.LOADING);
		MainApplication.getDataManager().getPaperInfo(this,
				paperId,
				new PaperInfoCallback(this, PaperInfoResult.class));
	}
	
	/**
	 * Fetches hot-selling items for the product's category into the recommendation list, with an
	 * empty second filter.
	 */
	private void loadHotList(String classId) {
		PageInfo page = new PageInfo(0, 6);
		MainApplication.getDataManager().getHotList(this,
				classId,
				"",
				page,
				new HotListCallback(this, HotListResult.class));
	}
	
	/**
	 * True when the product is bookmarked, as reported by the loaded product info.
	 */
	boolean collected = false;
	
	/**
	 * Shows loading and marks a bookmark request pending before sending it.
	 */
	private void addBookmark(String userId) {
		setRefreshResult(RefreshResult.LOADING);
		bookmarkPending = true;
		MainApplication.getDataManager().bookmarkPaper(
				this,
				userId,
				paperId,
				new BookmarkCallback(this, BookmarkPaperResult.class));
	}

	/**
	 * Same guard and loading state as addBookmark, but cancels the bookmark.
	 */
	private void removeBookmark(String userId) {
		setRefreshResult(RefreshResult.LOADING);
		bookmarkPending = true;
		MainApplication.getDataManager().cancelBookmarkPaper(
				this,
				userId,
				paperId,
				new CancelBookmarkCallback2(this, CancelBoookmarkPaperResult.class));
	}
	
	/**
	 * Prefers the id from loaded product info over the intent's. Returns false when both leave the
	 * id null or empty, for example no loaded info and no intent extra.
	 */
	final boolean ensurePaperId() {
		if (paperInfo != null) {
			PaperDetailInfo p = paperInfo.getProductInfo();
			if (p != null) {
				paperId = p.getPaperId();
			}
		}
		return !TextUtils.isEmpty(paperId);
	}
	
	/**
	 * Code 1001 is the subscription pick: on OK it stores and shows the pick, then either opens
	 * login (order-now page, not logged in) or shows loading and adds to the cart; any other
	 * result clears the old pick. Code 1100 is a gift choice, which updates only an existing pick
	 * and does not redraw the shown terms.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == 1001) {
			if (resultCode == RESULT_OK) {
				subscribInfo = (SubscripPickInfo) data.getSerializableExtra("subInfo");
				showSubscribInfo();
				if (PaperType.isOrderNow(pageType) && !app.isLoggedIn()) {
					ActivityNavigator.openLoginForResult(PressDetailActivity.this, REQUEST_LOGIN_CODE);
				} else {
					showLoading(null, false);
					addToCart();
				}
			} else {
				clearSubscribInfo();
			}
		} else if (requestCode == 1100) {
			if (resultCode == RESULT_OK && data != null) {
				GiftInfo giftInfo = (GiftInfo) data.getSerializableExtra("selectedGift");
				if(subscribInfo!=null){
					subscribInfo.setGiftId(giftInfo.getGiftId());
					subscribInfo.setGiftName(giftInfo.getGiftName());
				}
			}
		}
	}

	/**
	 * A null or empty paper id is sent as an empty string.
	 */
	private void loadGiftList() {
		if (TextUtils.isEmpty(paperId)) {
			paperId = "";
		}
		MainApplication.getDataManager().getGiftList(
				this,
				paperId,
				null,
				"",
				new GiftListCallback(this, GiftList.class));
	}

	/**
	 * Does nothing without a pick. Each row goes through setTextOrEmpty, so a missing delivery
	 * type, period, date or province shows blank.
	 */
	private void showSubscribInfo() {
		if (subscribInfo != null) {
			pickedSubscribLayout.setVisibility(View.VISIBLE);
			// 订阅数量
			TextViewUtils.setTextOrEmpty(subCountText, subscribInfo.getCount() + "");
			// 配送方式
			DeliveryType deliveryType = subscribInfo.getDeliveryType();
			String deliver = deliveryType != null ? deliveryType.getName() : null;
			TextViewUtils.setTextOrEmpty(subDeliveryTypeText, deliver);

			String peroid = PaperPeriodFormatter.getLabel(subscribInfo.getPeroid());
			TextViewUtils.setTextOrEmpty(subInfoText, peroid);
			// 开始日期
			TextViewUtils.setTextOrEmpty(subDateText, subscribInfo.getSubscribTime());
			// 省份
			TextViewUtils.setTextOrEmpty(subProvinceText, subscribInfo.getProvince());
			
			// The gift row is shown when the pick has a gift and hidden otherwise.
			if (!TextUtils.isEmpty(subscribInfo.getGiftName())) {
				TextViewUtils.setTextOrEmpty(subGiftText, subscribInfo.getGiftName());
				subGiftLayout.setVisibility(View.VISIBLE);
			} else {
				subGiftLayout.setVisibility(View.GONE);
			}
		}
	}

	/**
	 * Drops the pick and hides its block, so the next cart request cannot reuse old terms.
	 */
	private void clearSubscribInfo() {
		subscribInfo = null;
		pickedSubscribLayout.setVisibility(View.GONE);
	}

	/**
	 * Null when no terms have been picked.
	 */
	private String getPeriod() {
		return subscribInfo != null ? subscribInfo.getPeroid() : null;
	}

	/* ---------------------------------友盟分享开始----------------------------------------*/
	
	private void showShareDialog() {
		// The popup is built on first use and reused, then shown at the bottom of the window.
		if (sharePopup == null) {
			createShareDialog();
		}
		sharePopup.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
	}
	
	/**
	 * The share listener gets this activity so it can act on the current product.
	 */
	private void createShareDialog() {
		sharePopup = new SharePopupWindow(this);
		sharePopup.setShareListener(new PressDetailShareListener(this));
	}
	/* ---------------------------------友盟分享结束----------------------------------------*/
	private class ButtonClickListener implements View.OnClickListener {
		
		/**
		 * Taps are ignored until data has loaded; then a missing paper id shows an error toast and
		 * closes the page before any action runs.
		 */
		@Override
		public void onClick(View v) {
			NBSEventTrace.onClickEvent(v);
			if (!dataLoaded) {
				return;
			}
			
			if (!ensurePaperId()) {
				NotificationUtils.showToast(PressDetailActivity.this, "数据错误");
				finish();
				return;
			}
			
			switch (v.getId()) {
				case R.id.share_imageview:
					showShareDialog();
					break;
				case R.id.collect_imageview:
					if (app.isLoggedIn()) {
						// A second tap while a bookmark request is pending does nothing.
						if (bookmarkPending) {
							break;
						}
						String userId = app.getUserIdLocal();
						if (collected) {
							removeBookmark(userId);
						} else {
							addBookmark(userId);
						}
					} else {
						// Logged-out users are sent to login with a toast instead of bookmarking.
						ActivityNavigator.openLoginForResult(PressDetailActivity.this, REQUEST_LOGIN_CODE);
						NotificationUtils.showToast(PressDetailActivity.this, getString(R.string.login_toast));
					}
					break;
				case R.id.scribe_info_Linearlayout:
					// 限订
					if (pageType == 1) {
						// Limited pages also pass whether the sale is open (limitStatus 1), so the
						// next screen can disable picking outside the sale window.
						ActivityNavigator.openSubscriptionInfoEnabled(PressDetailActivity.this,
								paperInfo,
								subscribInfo,
								false,
								pageType,
								limitStatus == 1);
					} else {
						ActivityNavigator.openSubscriptionInfoWithType(PressDetailActivity.this,
								paperInfo,
								subscribInfo,
								false,
								pageType);
					}
					break;
				case R.id.introduction_relativelayout:
					ActivityNavigator.openIntroduction(PressDetailActivity.this, productInfo);
					break;
				case R.id.freegift_relativelayout:
					// Opens the gift screen for this paper id.
					ActivityNavigator.openSubscribeGiftForPaper(PressDetailActivity.this, paperId);
					break;
				default:
					LogManager.getInstance().debug("PressDetailActivity--->onClick", v.getId() + "");
					break;
			}
		}
	}
	
	/**
	 * Hardware Back takes the same path as the navigation back arrow.
	 */
	@Override
	public void onBackPressed() {// 返回键监听
		ActivityNavigator.backToParent(this);
		finish();
	}
}
