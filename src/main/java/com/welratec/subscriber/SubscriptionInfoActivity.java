/*
 * Lets the user choose province, delivery type, start date, subscription period and quantity for
 * one paper product, then packs those choices into a SubscripPickInfo. onCreate runs a fixed
 * order: read the intent extras, bind views, build the plain lists (provinceNames, typeNames,
 * dates) from the product, wrap those lists in grid adapters, and only then prefill from a
 * previous pick, because the prefill moves adapter selections that must already exist. The
 * selected positions held by the adapters are the shared state, and buildPickInfo maps them back
 * to list entries. The activity is handed to separate listener, runnable and callback objects, and
 * the package-private members here are reachable from them.
 */
package com.welratec.subscriber;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.welratec.subscriber.adapter.DeliveryTypeAdapter;
import com.welratec.subscriber.adapter.ProvinceGridViewAdapter;
import com.welratec.subscriber.app.MainApplication;
import com.welratec.subscriber.javabean.DeliveryType;
import com.welratec.subscriber.javabean.GiftInfo;
import com.welratec.subscriber.javabean.GiftList;
import com.welratec.subscriber.javabean.PaperDetailInfo;
import com.welratec.subscriber.javabean.PaperInfoResult;
import com.welratec.subscriber.javabean.PaperType;
import com.welratec.subscriber.javabean.PaperPeriodFormatter;
import com.welratec.subscriber.javabean.ProvinceCourier;
import com.welratec.subscriber.javabean.SubType;
import com.welratec.subscriber.javabean.SubscripPickInfo;
import com.welratec.subscriber.util.AmountFormatter;
import com.welratec.subscriber.util.ParamsHelper;
import com.welratec.subscriber.util.ImageOptions;
import com.welratec.lib.common.TextViewUtils;
import com.welratec.subscriber.view.CustomDialog;
import com.welratec.subscriber.view.FloatingLayout;
import com.welratec.subscriber.view.MyGridView;
import com.welratec.subscriber.view.WheelPickerWindow;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 订阅信息填写页面。
 */
public class SubscriptionInfoActivity extends BaseActivity
{

	/** 商品数据 **/
	public static final String EXTRA_DATA = "data";
	
	/** 要展示的期数 **/
	public static final String EXTRA_PEROID = "peroid";
	
	/** 购物车进来填写信息,修改 **/
	public static final String EXTRA_FROM_CART = "fromCart";
	
	/** 商品订阅方式类型 **/
	public static final String EXTRA_TYPE = "type";
	
	/**
	 * Read into enable, which only changes the buttons when type is 1; it defaults to true when
	 * the extra is absent.
	 */
	public static final String EXTRA_ENABLE = "enable";

	/** 默认展示的配送省份数**/
	public static final int MAX_SHOWN_PROVINCES = 4;

	/** 填写订阅信息 **/
	public static final String EXTRA_SUB_INFO = "subInfo";
	
	public static final String EXTRA_PAPER_ID = "paperId";

	public static final int REQUEST_CODE_SELECT_GIFT = 1001;
	
	/** 商品数据 **/
	PaperDetailInfo paperDetail;
	
	/** 用户上次填写信息 **/
	private SubscripPickInfo pickInfo;
	
	/** 赠品 **/
	private GiftInfo selectedGift;
	
	/**
	 * Period requested by the caller, passed to PaperType.getDefaultSubType to choose the period
	 * selected first.
	 */
	private String peroid;
	
	CustomDialog loadingDialog;

	private String paperId;
	
	private boolean enable;

	/** 购物车跳过的修改页面,标志 **/
	private boolean fromCart;
	
	/**进入页面进行的操作类型(订阅,购买(补订))**/
	private int type;

	/** 赠品缓存 **/
	private Map<String, GiftInfo> giftCache = new HashMap<String, GiftInfo>();

	private TextView spiderPriceTextView;
	
	private TextView stateTextView;
	
	private TextView giftNameTextView;
	
	private ImageView picImageView;

	/**
	 * Lists typeNames, which is built in the same order as subTypes, so its selected position
	 * indexes subTypes directly.
	 */
	ProvinceGridViewAdapter periodAdapter;

	/** 商品信息数据 : 商品推荐价格中的周期条目 **/
	List<SubType> subTypes = new ArrayList<SubType>();
	
	private List<String> typeNames = new ArrayList<String>();
	
	
	
	ProvinceGridViewAdapter provinceAdapter;
	private ProvinceGridViewAdapter dateAdapter;
	DeliveryTypeAdapter deliveryAdapter;
	
	/** 省份信息中的省份名信息 **/
	ArrayList<String> provinceNames = new ArrayList<String>();
	/** 更多省份选择器 */
	WheelPickerWindow provincePicker;
	/** 默认展示/选择器中要展示的省份名 */
	List<String> shownProvinces = new ArrayList<String>();

	/** 默认展示的省份在所有省份列表中的位置, 与显示的省份一一对应  */
	List<Integer> provinceIndexes = new ArrayList<Integer>();
	

	private List<String> peroidList = new ArrayList<String>();
	
	private List<ProvinceCourier> provinceCouriers;
	
	/** 面板名称 **/
	private TextView titleTextView;

	ScrollView scrollView;
	
	/**
	 * Replaced by the product's list in loadPaperData, before dateAdapter wraps it.
	 */
	private List<String> dates = new ArrayList<String>();
	private GridView provincesGridView;
	private MyGridView dateGridView;
	private MyGridView methodGridView;
	private MyGridView periodGridView;
	private FloatingLayout methodLayout;
	
	/** 送货说明 **/
	private TextView deliveryDescTextView;
	
	EditText countEditText;
	private Button commitButton;
	private Button buyButton;
	private LinearLayout giftLayout;
	LinearLayout subInfoLayout;

	/** 商品递送方式 **/
	List<DeliveryType> deliveryTypes;
	List<GiftInfo> gifts = new ArrayList<GiftInfo>();
	
	boolean hasGift;

	/**
	 * Starts at 1, can be overwritten by the saved pick, and is copied into the result by
	 * buildPickInfo.
	 */
	int count = 1;
	
	/**
	 * Parsed from the product's stock string with 0 as the fallback; nonzero shows "in stock", and
	 * a positive value also caps the plus button.
	 */
	int stockStatus;
	
	private Handler handler = new Handler();
	/**
	 * Raw price string last read by showTypePrice, kept even when it is empty.
	 */
	String typePrice = "";

	private ImageView subGiftMoreImage;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.subinfo_activity);
		
		// 从Intent的extras里加载显示的商品信息数据
		loadIntentExtras();
		initNaviBar(getResources().getString(R.string.subscribe_info),"",false);
		
		// 从页面布局中获取需要操作的view
		bindViews();
		
		// Must run before initAll, because the adapters built there wrap the lists filled here.
		loadPaperData();
		
		// 初始化所有的组合选择器
		initAll();
		
		// 根据上次订阅信息预填默认值
		applySubInfo();
		
		// Uses the count from the prefill when there was one, otherwise 1.
		updateCountButtons(stockStatus, count);
		
		// The gift list is requested only when the product reports gifts, so otherwise gifts stays
		// empty and findGift finds nothing.
		if(hasGift)
			loadGifts();
	}

	/**
	 * 从Intent的extras里加载显示的商品信息数据
	 */
	private void loadIntentExtras()
	{
		Intent intent = getIntent();
		if (intent != null)
		{
			// pickInfo stays null when no earlier pick was passed, and applySubInfo then keeps
			// every default.
			paperDetail = ((PaperInfoResult) intent.getSerializableExtra(EXTRA_DATA)).getProductInfo();
			pickInfo = (SubscripPickInfo) intent.getSerializableExtra(EXTRA_SUB_INFO);
			fromCart = intent.getBooleanExtra(EXTRA_FROM_CART, false);
			type = intent.getIntExtra(EXTRA_TYPE, 0);
			enable = intent.getBooleanExtra(EXTRA_ENABLE, true);
			peroid = intent.getStringExtra(EXTRA_PEROID);
		}
	}

	private void loadPaperData()
	{
		if(paperDetail != null )
		{
			String stock = paperDetail.getStockStatus();
			// Any stock value that is not positive removes the cap on the plus button in
			// updateCountButtons.
			stockStatus = AmountFormatter.toInt(stock, 0);
			hasGift = paperDetail.isHasGift();
			provinceCouriers = paperDetail.getProvinces();
			// 商品数据中获取省份名
			if( provinceCouriers != null )
				for(ProvinceCourier provinceCourier : provinceCouriers)
					provinceNames.add(provinceCourier.getProvince());
			// One label is added per subType, in order, so positions in typeNames and subTypes
			// match.
			subTypes = paperDetail.getType();
			if(subTypes != null )
				for(SubType subType : subTypes)//转换为显示用的周期名
					typeNames.add(PaperPeriodFormatter.getLabel(subType.getTypeName()));
			
			dates = paperDetail.getDate();
			
		}
	}

	final void selectProvince(int position)
	{
		// The position must be below the list size; for example, with three couriers a position of
		// 3 is ignored and deliveryTypes keeps its previous value.
		if (provinceCouriers != null && provinceCouriers.size() >= position + 1)
		{
			ProvinceCourier province = provinceCouriers.get(position);
			if(province != null)
			{
				deliveryTypes = province.getdType();
				loadDeliveryTypes();// 更新递送方式下的递送描述、说明
			}
		}
	}

	private void loadDeliveryTypes()
	{
		if (deliveryTypes != null)
		{
			// Names are collected in list order, so a row position in the delivery adapter equals
			// an index into deliveryTypes.
			List<String> deliveryNames = new ArrayList<String>();
			for (DeliveryType type : deliveryTypes)
			{
				deliveryNames.add(type.getName());
			}
			//送货方式列表
			updateDeliveryList(deliveryNames);
			// Shows the first delivery type's text, to match the first row being the default
			// choice.
			showDeliveryPrice(0, deliveryTypes);//默认选中第一个
		}
	}

	private void updateDeliveryList(List<String> list)
	{
		// The adapter is created on the first call and only its items are swapped afterwards, so
		// the layout keeps a single adapter.
		if (deliveryAdapter == null)
		{
			deliveryAdapter = new DeliveryTypeAdapter(this, list);
			methodLayout.setAdapter(deliveryAdapter);
		}
		else
		{
			deliveryAdapter.setItems(list);
		}
	}

	void showDeliveryPrice(int position, List<DeliveryType> deliveryTypes)
	{
		if(deliveryTypes != null)
		{
			DeliveryType dType = deliveryTypes.get(position);
			if(dType != null)
			{
				// Price and description are joined with no separator.
				String priceDesc = dType.getPrice() + dType.getDescription();
				deliveryDescTextView.setText(priceDesc);
			}
		}
	}

	private void initProvinceGrid()
	{
		ImageView moreProvinceImage = (ImageView) findViewById(R.id.more_province);
		// 设定选择器显示的数据源
		if (provinceNames != null )
		{
			// Example: with six provinces, positions 0–3 are shown with indexes [0,1,2,3] and the
			// more button is made visible; with three, all are shown with indexes [0,1,2].
			if( provinceNames.size() > MAX_SHOWN_PROVINCES )//省份（送货方式种类）选项超过阈值
			{
				for(int i=0;i<MAX_SHOWN_PROVINCES;i++)
				{
					shownProvinces.add(provinceNames.get(i));
					provinceIndexes.add(i);
				}
				// 显示 显示更多省份按钮
				moreProvinceImage.setVisibility(View.VISIBLE);
				// 设定显示更多省份按钮的点击事件
				moreProvinceImage.setOnClickListener(new SubscriptionInfoPickerClickListener(this));
			}
			else//进行全显示
			{
				for(int i=0;i<provinceNames.size();i++)
					provinceIndexes.add(i);
				shownProvinces.addAll(provinceNames);
			}
		}

		// The adapter is created even when there are no provinces, so later selection calls always
		// have an adapter to work on.
		provinceAdapter = new ProvinceGridViewAdapter(this, shownProvinces);
		provincesGridView.setAdapter(provinceAdapter);
		provinceAdapter.setListener(new SubscriptionInfoProvinceListener(this));
		
		// 默认选择第一个省份
		selectProvince(0);
	}

	/**
	 * 从页面布局中获取需要操作的view
	 */
	private void bindViews()
	{
		deliveryDescTextView = (TextView) findViewById(R.id.dtype_desc);
		scrollView = (ScrollView) findViewById(R.id.scrollview);
		countEditText = (EditText)findViewById(R.id.count_edittext);
		// 选择框
		provincesGridView = (GridView) findViewById(R.id.provinces_gridview);
		dateGridView = (MyGridView) findViewById(R.id.date_gridview);
		methodGridView = (MyGridView) findViewById(R.id.method_gridview);
		methodLayout = (FloatingLayout) findViewById(R.id.method_fl);
		periodGridView = (MyGridView) findViewById(R.id.period_gridview);
		
		commitButton = (Button) findViewById(R.id.commit_btn);
		buyButton = (Button) findViewById(R.id.buy_btn);

		titleTextView = (TextView) findViewById(R.id.title_textview);
		spiderPriceTextView = (TextView) findViewById(R.id.spider_price_textview);
		stateTextView = (TextView) findViewById(R.id.state_textview);

		picImageView = (ImageView) findViewById(R.id.pic_imageview);
		giftNameTextView = (TextView) findViewById(R.id.gift_name);
		subGiftMoreImage = (ImageView) findViewById(R.id.subgift_more);
		giftLayout = (LinearLayout) findViewById(R.id.gift_linearlayout);
		subInfoLayout = (LinearLayout) findViewById(R.id.subinf_layout);
	}

	/**
	 * 初始化所有的组合选择器
	 */
	private void initAll()
	{
		initProvinceGrid();
		initDateGrid();
		initMethodLayout();
		initPeriodGrid();
		
		setClickListeners();
		
		showPaperDetail();
	}

	/**
	 * 用户是否选择了订阅日期
	 */
	final boolean isDateSelected()
	{
		// The date grid starts at -1, so this stays false until a date is picked, prefilled or
		// forced to 0.
		return dateAdapter.getSelectedPosition() >= 0;
	}
	
	/**
	 * 设置点击事件监听
	 */
	private void setClickListeners()
	{
		SubscriptionInfoConfirmClickListener commitBtnClickListener = new SubscriptionInfoConfirmClickListener(this);
		commitButton.setOnClickListener(commitBtnClickListener);
		buyButton.setOnClickListener(commitBtnClickListener);
		subGiftMoreImage.setOnClickListener(new SubscriptionInfoSubmitClickListener(this));
		findViewById(R.id.plus_imageview).setOnClickListener(clickListener);
		findViewById(R.id.minus_imageview).setOnClickListener(clickListener);
	}
	/**
	 * As a field initializer this runs during construction, before onCreate, so setClickListeners
	 * never attaches a null listener.
	 */
	private View.OnClickListener clickListener = new SubscriptionInfoCountClickListener(this);

	private void initPeriodGrid()
	{
		periodAdapter = new ProvinceGridViewAdapter(this, typeNames);
		periodGridView.setAdapter(periodAdapter);
		periodAdapter.setListener(new SubscriptionInfoSelectListener(this));
	}
	
	private void initMethodLayout()
	{
		methodLayout.setRowListener(new SubscriptionInfoItemListener(this));
	}

	private void initDateGrid()
	{
		dateAdapter = new ProvinceGridViewAdapter(this, dates);
		// No date is preselected, so the user has to choose one.
		dateAdapter.setSelectedPosition(-1);
		dateGridView.setAdapter(dateAdapter);
		dateAdapter.setListener(new SubscriptionInfoNoopItemListener(this));
	}
	
	private void showTypePrice(SubType subType)
	{
		CharSequence priceText = "";
		if (subType != null)
		{
			// The raw price is kept in typePrice even when it is empty. A null subType leaves the
			// displayed text unchanged.
			typePrice = subType.getTypePrice();
			if(!TextUtils.isEmpty(typePrice))
			{
				StringBuilder priceBuilder = new StringBuilder();
				priceText = AmountFormatter.formatAmount(typePrice);
				priceBuilder.append("¥").append(priceText);
				String peroidText = null;
				// When the period suffix is hidden, peroidText stays null and the suffix span
				// below is skipped.
				if( !PaperType.hidePricePeroid(type) )
				{
					peroidText = PaperPeriodFormatter.getSuffix(subType.getTypeName());
					priceBuilder.append(peroidText);
				}
				
				DisplayMetrics dm = getResources().getDisplayMetrics();
				// SP units are converted to pixels through the display metrics, so both sizes
				// follow the user's font scale.
				int fontSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 18, dm);
				
				int peroidFontSz = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 13, dm);
				SpannableStringBuilder ssb = new SpannableStringBuilder(priceBuilder.toString());
				// 金额部分紧跟在"¥"之后
				ssb.setSpan(new AbsoluteSizeSpan(fontSize), 1, 1 + priceText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
				ssb.setSpan(new AbsoluteSizeSpan(peroidFontSz), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
				if( !TextUtils.isEmpty(peroidText) )
				{
					int peroidStartPos = priceBuilder.lastIndexOf(peroidText);
					ssb.setSpan(new AbsoluteSizeSpan(peroidFontSz), peroidStartPos, priceBuilder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
				}
				priceText = ssb;
				spiderPriceTextView.setText(priceText);
			}else
				spiderPriceTextView.setText("");
		}
	}

	/**根据所选周期更新价格显示**/
	final void selectType(int position)
	{
		// The position is used directly as an index into subTypes, relying on the period grid
		// mirroring that list.
		if (subTypes != null)
		{
			SubType subType = subTypes.get(position);
			showTypePrice(subType);//刷新价格显示
		}
	}
	
	/** 根据所选周期更新礼品赠送状况 **/
	final void updateGift()
	{
		// 查找出当前选中礼品对象
		selectedGift = findGift(getSelectedTypeName());
		updateGiftName();//更新显示
		if (selectedGift == null)
		{
			giftLayout.setVisibility(View.GONE);
		}
		else
		{
			giftLayout.setVisibility(View.VISIBLE);
			// The scroll is posted, so it runs after the gift row has been laid out.
			handler.post(new SubscriptionInfoScrollRunnable(this));
		}
	}

	private GiftInfo findGift(String period)
	{
		GiftInfo selectedGift = null;
		if (giftCache != null)
		{
			selectedGift = giftCache.get(period);
		}
		// On a cache miss, the first gift whose period matches, ignoring case, and whose stock
		// count is not 0 is taken; a null or empty period skips the search and returns null.
		if( selectedGift == null && !TextUtils.isEmpty(period) &&  gifts != null && gifts.size() > 0 )
		{
			for(GiftInfo gift : gifts)
			{
				if( period.equalsIgnoreCase(gift.getPeroid()) && gift.getStocknum() != 0)
				{
					selectedGift = gift;
					break;
				}
			}
		}
		if (selectedGift != null)
		{
			giftCache.put(period, selectedGift);
		}
		
		return selectedGift;
	}

	/** 
	 * 获得用户从周期选择grid选中的的周期
	 *  @return period
	 **/
	private String getSelectedTypeName()
	{
		String period = null;
		if(subTypes != null && subTypes.size() > 0){
			// Reads the period grid's selection; it is only consulted once subTypes has entries.
			int selectedPos = periodAdapter.getSelectedPosition();
			SubType subinfo = subTypes.get(selectedPos);
			if ( subinfo != null)
				period = subinfo.getTypeName();
		}
		return period;
	}
	
	/** 加载指定商品的赠品信息 **/
	private void loadGifts()
	{
		if( paperDetail != null )
			paperId = paperDetail.getPaperId();
		// A missing id is sent as an empty string rather than null.
		if( TextUtils.isEmpty(paperId) )
			paperId = "";
		MainApplication.getDataManager().getGiftList(this, paperId, "", "", new SubscriptionInfoGiftCallback(this, GiftList.class));
	}

	/**
	 * 显示商品详情
	 */
	private void showPaperDetail()
	{
		if (paperDetail != null)
		{
			titleTextView.setText(ParamsHelper.nullToEmpty(paperDetail.getTitle()));
			
			// Indexing subTypes gives the matching grid position, because typeNames mirrors
			// subTypes; with no default, the period selection is left unchanged.
			SubType defaultType = PaperType.getDefaultSubType(type, peroid, subTypes);
			if(defaultType != null){
				int index = subTypes.indexOf(defaultType);
				periodAdapter.setSelectedPosition(index);
				showTypePrice(defaultType);
			}
			stateTextView.setText(stockStatus != 0 ? R.string.has_stock : R.string.has_not_stock );
			List<String> pictures = paperDetail.getPictures();
			String pic = null;
			if(pictures!=null && pictures.size()>0)
				pic = pictures.get(0);
			ImageLoader.getInstance().displayImage("http://pic.images.example/pic/" + pic, picImageView,
					ImageOptions.createDefaultOptions());
			updateButtons();
			if( !PaperType.subInfoEditable(type) )//不可编辑时隐藏
			{
				subInfoLayout.setVisibility(View.GONE);
			}
			// Runs after the default period is chosen, so it overrides that choice with the first
			// period and first date and locks both grids; applySubInfo can still unlock the period
			// grid for cart edits.
			if( PaperType.disallowChoosePeroid(type) )//不可选期
			{
				periodAdapter.setSelectedPosition(0);//选中第一个
				dateAdapter.setSelectedPosition(0);
				periodAdapter.setSelectable(false);
				dateAdapter.setSelectable(false);
			}
		}
	}
	
	/**根据进入页面方式决策添加/提交按钮状态及文字**/
	private void updateButtons()
	{
		commitButton.setText( fromCart ? R.string.commit : R.string.add_shop);//修改/添加
		// In this mode the buy button is hidden, and the commit button is usable only when enable
		// is true.
		if(type == 1 )//补订
		{
			commitButton.setEnabled(enable);
			buyButton.setEnabled(enable);//正常才可点
			buyButton.setVisibility(View.GONE);
		}
		else
		{
			// 从购物车进来时没有"直接购买"
			buyButton.setVisibility(fromCart ? View.GONE : View.VISIBLE);
		}
	}

	/**
	 * 根据上次订阅信息，预填数量、城市、快递类型、快递时段、周期等默认值
	 */
	private void applySubInfo()
	{
		// Stays 0 when the saved province sits beyond the shown four, because that province is
		// moved to the front of the shown list.
		int selectedPos = 0;
		if (pickInfo != null)
		{
			String province = pickInfo.getProvince();//城市
			if (!TextUtils.isEmpty(province))
			{
				int idx = provinceNames.indexOf(province);
				if (idx != -1)
				{
					// Example: with provinces p0–p5 and p5 saved, the shown list becomes
					// [p5,p0,p1,p2] with indexes [5,0,1,2]; that is one saved province plus
					// MAX_SHOWN_PROVINCES-1 leading ones, and shown position 0 is selected.
					if( idx > MAX_SHOWN_PROVINCES-1 )//上次选择了更多城市中的一个
					{
						shownProvinces.clear();
						provinceIndexes.clear();
						shownProvinces.add(provinceNames.get(idx));
						provinceIndexes.add(idx);
						for(int k=0;k<MAX_SHOWN_PROVINCES-1;k++)//新把之前的城市按序加进显示队列
						{
							provinceIndexes.add(k);
							shownProvinces.add(provinceNames.get(k));
						}
					}
					else
						selectedPos = idx;
					provinceAdapter.setSelectedPosition(selectedPos);
					provinceAdapter.notifyDataSetChanged();//刷新
					// The full-list index is passed here, because provinceCouriers is never
					// reordered.
					selectProvince(idx);
				
					DeliveryType type = pickInfo.getDeliveryType();//快递类型+快递时间段
					// Runs after selectProvince, so the saved delivery type is searched among the
					// saved province's types; DeliveryType equality decides the match.
					final int deliveryIdx = deliveryTypes.indexOf(type);
					if (deliveryIdx != -1)
					{
						deliveryAdapter.setSelectedPosition(deliveryIdx);
					}
				}
			}
			
			count = pickInfo.getCount();//数量
			countEditText.setText(count + "");
			
			String date = pickInfo.getSubscribTime();//日期
			// A saved date missing from the product's dates leaves the date grid unselected.
			final int dateIdx = dates.indexOf(date);
			if (dateIdx != -1)
			{
				dateAdapter.setSelectedPosition(dateIdx);
			}
			
			String peroid = pickInfo.getPeroid();//期数
			String peroidName = PaperPeriodFormatter.getLabel(peroid);
			final int periodIdx = typeNames.indexOf(peroidName);
			// The saved period is matched by its display label, and it is applied only for cart
			// edits, where the grid is also made selectable even if it had been locked.
			if (periodIdx != -1 && fromCart)
			{
				periodAdapter.setSelectedPosition(periodIdx);
				periodAdapter.setSelectable(true);//可选期
			}
		}
	}

	@Override
	protected String getPageName()
	{
		return "SubscriptionInfoActivity";
	}

	@Override
	public void onClick(View v)
	{
		super.onClick(v);
		switch(v.getId())
		{
		case R.id.navi_back_click:
			finish();
			break;
		}
	}

	final boolean hasCompleteInfo()
	{
		// True only when the product has at least one province, one period and one date.
		boolean complete = paperDetail != null
				&& paperDetail.getProvinces() != null
				&& paperDetail.getProvinces().size() != 0
				&& paperDetail.getType() != null
				&& paperDetail.getType().size() != 0
				&& paperDetail.getDate() != null 
				&& paperDetail.getDate().size() != 0;
		return complete;
	}

	void updateCountButtons(int stockStatus, int pickNum)
	{
		// Minus needs a count above 1. Plus is always on when stockStatus ≤ 0; otherwise it needs
		// stock above the count, e.g. stock 3 allows plus at count 2 but not at count 3.
		findViewById(R.id.minus_imageview).setEnabled(pickNum > 1);
		findViewById(R.id.plus_imageview).setEnabled(stockStatus <= 0 || stockStatus > pickNum );
	}

	/**从选择器组件获取值构建出要提交的订阅/购买信息**/
	final SubscripPickInfo buildPickInfo()
	{
		// The previous pick object is reused, so when no gift is selected its earlier gift id and
		// name remain.
		if( pickInfo == null )
			pickInfo = new SubscripPickInfo();
		pickInfo.setCount(count);//count
		
		int province_pos = provinceAdapter.getSelectedPosition();
		// The shown position is mapped through provinceIndexes to the full-list name; for example,
		// shown 0 with indexes [5,0,1,2] gives provinceNames[5].
		String province = provinceNames.get(provinceIndexes.get(province_pos));//province
		pickInfo.setProvince(province);
		
		DeliveryType selectedMethod = deliveryTypes.get(deliveryAdapter.getSelectedPosition());//DeliveryType
		pickInfo.setDeliveryType(selectedMethod);
		
		// Each lookup expects its adapter to hold a selected position within its list; the date
		// grid starts at -1 until chosen, which isDateSelected reports.
		String selectedTime = dates.get(dateAdapter.getSelectedPosition());//date
		pickInfo.setSubscribTime(selectedTime);
		
		SubType subType = subTypes.get(periodAdapter.getSelectedPosition());//peroid
		String peroid = subType.getTypeName();
		pickInfo.setPeroid(peroid);
		
		if(selectedGift != null)
		{
			pickInfo.setGiftId(selectedGift.getGiftId());
			pickInfo.setGiftName(selectedGift.getName());
		}
		return pickInfo;
	}

	private void updateGiftName()
	{
		// With no gift selected, the name view receives an empty string.
		String giftName = selectedGift != null ? selectedGift.getName() : "";
		TextViewUtils.setTextOrEmpty(giftNameTextView, giftName);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		super.onActivityResult(requestCode, resultCode, data);
		//选择赠品成功后，要更新显示
		if( requestCode == 1100 && resultCode == Activity.RESULT_OK )
		{
			// The returned gift replaces the current one, and giftCache is left unchanged.
			selectedGift = (GiftInfo) data.getSerializableExtra("selectedGift");
			updateGiftName();//更新赠品选择显示
		}
	}

}
