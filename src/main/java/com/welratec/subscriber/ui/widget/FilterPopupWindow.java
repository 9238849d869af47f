/*
 * Provides a full-screen search filter panel with up to four grids: member grades, terminals,
 * prices and brands. The constructor stores the option lists and any earlier selection, binds the
 * views, configures the popup, then prunes the grade list and builds the grids in setupFilters.
 * Taps on the grids update shared fields: a list of selected grade ids, which allows several at
 * once, plus one terminal period id and one price range. Clear resets those fields. Confirm passes
 * them to the listener, together with positions and select types that a caller can hand back to a
 * new panel to restore the state.
 */
package com.welratec.subscriber.ui.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.welratec.lib.common.StringUtils;
import com.welratec.subscriber.R;
import com.welratec.subscriber.entity.ObjectConfig;
import com.welratec.subscriber.ui.adapter.filter.FilterPoputWindowMgrademAdapter;
import com.welratec.subscriber.ui.util.DrawableTextHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索过滤面板
 *
 */
@NBSInstrumented
public class FilterPopupWindow extends PopupWindow implements View.OnClickListener{
	/**
	 * Optional. Confirm does nothing when it is unset.
	 */
	FilterConfirmListener confirmListener;
	private Context context;
	private LinearLayout mgradeLayout, terminalLayout, priceLayout, brandLayout;//会员等级
	private WrapHeightGridView mgradeGrid;
	private FilterPoputWindowMgrademAdapter mgradeAdapter;
	List<ObjectConfig> mgradeConfigs;
	private WrapHeightGridView terminalGrid;
	private FilterPoputWindowMgrademAdapter terminalAdapter;
	List<ObjectConfig> terminalConfigs;
	private WrapHeightGridView priceGrid;
	private FilterPoputWindowMgrademAdapter priceAdapter;
	List<ObjectConfig> priceConfigs;
	private WrapHeightGridView brandGrid;
	private FilterPoputWindowMgrademAdapter brandAdapter;
	List<ObjectConfig> brandConfigs;
	private Button clearButton, confirmButton;
	private TextView wholeText;
	private String typeCode;
	private String category, subCategory;
	private String selectedPeriodId;
	private String selectedPrice;
	private String selectedPrivilegeId;
	/**
	 * Grade ids picked so far. Each tap toggles an id in or out. It may be the very list object
	 * that the caller passed as initialMgradeIds.
	 */
	private ArrayList selectedPrivilegeIds;
	/**
	 * Positions of the last tap in each grid. Clear sets the terminal and price positions to -1.
	 */
	private int mgradePosition, terminalPosition, pricePosition;
	/**
	 * The constructor takes these from the caller. A tap sets the matching TYPE_ constant, and
	 * when a value equals its TYPE_ constant at construction, the stored initial position or ids
	 * are shown as selected.
	 */
	private int mgradeSelectType, terminalSelectType, priceSelectType;
	String label;
	/**
	 * True means the brand grid currently shows the short list, so the next tap on the whole-text
	 * control shows every brand.
	 */
	boolean brandExpanded = true;
	//选择会员等级
	public static final int TYPE_MGRADE = 0;
	//终端
	public static final int TYPE_TERMINAL = 1;
	//价格
	public static final int TYPE_PRICE = 2;
	//品牌
	public static final int TYPE_BRAND = 3;
	/**
	 * 收起时显示的品牌数据
	 */
	private List<ObjectConfig> visibleBrands;
	/**
	 * The grade ids the panel was opened with, used only when mgradeSelectType is TYPE_MGRADE.
	 */
	private ArrayList initialMgradeIds;
	//已经选中的 选项
	public FilterPopupWindow(Activity activity,
			List<ObjectConfig> priceConfigs,
			List<ObjectConfig> terminalConfigs,
			List<ObjectConfig> mgradeConfigs,
			List<ObjectConfig> brandConfigs,
			String category,
			String subCategory,
			String typeCode,
			int mgradeSelectType,
			int terminalSelectType,
			int priceSelectType,
			ArrayList initialMgradeIds,
			int initialTerminalPosition,
			int initialPricePosition) {
		super(activity);
		this.context = activity;
		this.terminalConfigs = terminalConfigs;
		this.priceConfigs = priceConfigs;
		this.brandConfigs = brandConfigs;
		this.mgradeConfigs = mgradeConfigs;
		this.category = category;
		this.subCategory = subCategory;
		this.typeCode = typeCode;
		this.mgradeSelectType= mgradeSelectType;
		this.terminalSelectType = terminalSelectType;
		this.priceSelectType = priceSelectType;
		this.initialMgradeIds = initialMgradeIds;
		this.terminalPosition = initialTerminalPosition;
		this.pricePosition = initialPricePosition;
		LayoutInflater inflater = LayoutInflater.from(activity);
		View layout = inflater.inflate(R.layout.serch_filter_window, null);
		// Views must be bound first, because the setup steps below and setupFilters use the grids
		// and layouts.
		bindViews(layout);
		//布局完成
		setupPopup(layout);
		setContentView(layout);
		setOutsideTouchable(true);
		setFocusable(true);
		// This replaces the ColorDrawable that setupPopup installed, so the BitmapDrawable is the
		// final background. A non-null background lets touches outside the popup dismiss it.
		setBackgroundDrawable(new BitmapDrawable());
		//填集合数据
		setupFilters();
	}
	/**
	 * 填集合数据
	 */
	private void setupFilters() {
		//初始化 条目
		applyCategoryRules();
		// The grade list must be pruned before setupMgradeGrid builds its adapter over it.
		updateLayoutVisibility();
		setupMgradeGrid();
		setupTerminalGrid();
		setupBrandGrid();
		setupPriceGrid();
	}

	private void setupPriceGrid() {
		if(priceConfigs!=null){
			priceAdapter = new FilterPoputWindowMgrademAdapter(context,priceConfigs,TYPE_PRICE);
			// An earlier price choice is drawn from pricePosition only. selectedPrice stays null
			// until the user taps a price.
			if(this.priceSelectType== FilterPopupWindow.TYPE_PRICE){
				priceAdapter.setSelectedPosition(pricePosition);
			}
			priceGrid.setAdapter(priceAdapter);
			priceGrid.setOnItemClickListener(new AdapterView.OnItemClickListener(){
				@Override
				public void onItemClick(AdapterView<?> parent, View view,
						int position, long id) {
					NBSEventTraceEngine.onItemClickEnter(view, position, this);
					priceSelectType = TYPE_PRICE;
					pricePosition = position;
					ObjectConfig objectConfig = priceConfigs.get(pricePosition);
					String toMinusPrice = objectConfig.getPrice();
					// Three fixed labels turn into numeric ranges, and any other label is passed
					// through as it is. For example, a tap on "800元以上" sets selectedPrice to
					// "801-10000".
					if(toMinusPrice.equals("全部")){//全部转为0-10000
						selectedPrice = "0-10000";
					}else if(toMinusPrice.equals("100元以下")){//100元以下转为0-99
						selectedPrice = "0-99";
					}else if(toMinusPrice.equals("800元以上")){//800元以上转为801-10000
						selectedPrice = "801-10000";
					}else{
						selectedPrice = objectConfig.getPrice();
					}
					priceAdapter.setSelectedPosition(pricePosition);
					NBSEventTraceEngine.onItemClickExit();
				}
			});
		}

	}
	private void setupTerminalGrid() {
		if(terminalConfigs!=null){
			terminalAdapter = new FilterPoputWindowMgrademAdapter(context,terminalConfigs,TYPE_TERMINAL);
			// An earlier terminal choice only restores the highlight. selectedPeriodId stays null
			// until a tap.
			if(this.terminalSelectType== FilterPopupWindow.TYPE_TERMINAL){
				terminalAdapter.setSelectedPosition(terminalPosition);
			}
			terminalGrid.setAdapter(terminalAdapter);
			terminalGrid.setOnItemClickListener(new AdapterView.OnItemClickListener(){
				@Override
				public void onItemClick(AdapterView<?> parent, View view,
						int position, long id) {
					NBSEventTraceEngine.onItemClickEnter(view, position, this);
					terminalPosition = position;
					terminalSelectType = TYPE_TERMINAL;
					ObjectConfig objectConfig = terminalConfigs.get(terminalPosition);
					selectedPeriodId = objectConfig.getPeriodId();
					terminalAdapter.setSelectedPosition(terminalPosition);
					NBSEventTraceEngine.onItemClickExit();
				}
			});

		}

	}
	/**
	 * 初始化 会员等级集合
	 */
	private void setupMgradeGrid() {
		if(mgradeConfigs!=null){
			mgradeAdapter = new FilterPoputWindowMgrademAdapter(context,mgradeConfigs,TYPE_MGRADE);
			mgradeGrid.setAdapter(mgradeAdapter);
			//是集合类型数据
			if(mgradeSelectType==TYPE_MGRADE&&initialMgradeIds!=null){
				// No copy is made here. The same list object is used, so later taps and
				// clearSelection change the caller's list too.
				mgradeAdapter.setSelectedIds(initialMgradeIds);
				selectedPrivilegeIds= initialMgradeIds;
			}else {
				selectedPrivilegeIds = new ArrayList();
			}
			mgradeGrid.setOnItemClickListener(new AdapterView.OnItemClickListener(){
				@Override
				public void onItemClick(AdapterView<?> parent, View view,
						int position, long id) {
					NBSEventTraceEngine.onItemClickEnter(view, position, this);
					mgradePosition = position;
					mgradeSelectType = TYPE_MGRADE;
					ObjectConfig objectConfig = mgradeConfigs.get(mgradePosition);
					selectedPrivilegeId = objectConfig.getPrivileqeId();
					// The adapter toggles the cell's look, and the loop below keeps
					// selectedPrivilegeIds in step with it. If the id is already present it is
					// removed, otherwise it is appended. For example, [a, b] with a tap on b gives
					// [a], and a tap on c gives [a, c].
					mgradeAdapter.toggleChecked(mgradePosition,true);
					if(selectedPrivilegeIds.size()>0){
						boolean addable=true;
						for(int i=0;i<selectedPrivilegeIds.size();i++){
							if(selectedPrivilegeId.equals(selectedPrivilegeIds.get(i))){
								addable = false;
								selectedPrivilegeIds.remove(i);
							}
						}
						if(addable) {
							selectedPrivilegeIds.add(selectedPrivilegeId);
						}
					}else {
						selectedPrivilegeIds.add(selectedPrivilegeId);
					}
					NBSEventTraceEngine.onItemClickExit();
				}
			});
		}
	}
	/**
	 * 类型集合重构
	 */
	private void applyCategoryRules() {
		// typeCode must not be null, because equals is called on it directly. For "ts", grade
		// options named with the subscription-gifts string are removed.
		if(typeCode.equals("ts")){
			for(int i=0;i<mgradeConfigs.size();i++){
				String mgradeName=	mgradeConfigs.get(i).getPrivileqeName();
				if(mgradeName.equals(context.getString(R.string.filter_subscription_gifts))){
					mgradeConfigs.remove(i);
				}
			}
		}

		// For the magazine, newspaper and books categories, grade options named with the
		// spider-web string are removed. mgradeConfigs must not be null when either rule applies.
		if(!StringUtils.isEmpty(category)){
			if(category.equals(context.getString(R.string.filter_magazine))||category.equals(context.getString(R.string.filter_newspaper))||category.equals(context.getString(R.string.filter_books))) {
				for (int i = 0; i < mgradeConfigs.size(); i++) {
					String mgradeName = mgradeConfigs.get(i).getPrivileqeName();
					if (mgradeName.equals(context.getString(R.string.filter_spider_web))) {
						mgradeConfigs.remove(i);
					}
				}
			}

		}
	}

	private void setupPopup(View layout) {
		setContentView(layout);
		// The panel fills the whole window, and a fully transparent ColorDrawable background is
		// set.
		setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
		setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
		setFocusable(true);
		setOutsideTouchable(true);
		update();
		ColorDrawable dw = new ColorDrawable(0);
		setBackgroundDrawable(dw);
	}
	private void bindViews(View layout) {
		mgradeLayout = (LinearLayout) layout.findViewById(R.id.lay_mgradem);
		terminalLayout = (LinearLayout) layout.findViewById(R.id.lay_terminal);
		priceLayout = (LinearLayout) layout.findViewById(R.id.lay_price);
		brandLayout = (LinearLayout) layout.findViewById(R.id.lay_brand);
		mgradeGrid = (WrapHeightGridView) layout.findViewById(R.id.gv_mgradem);
		terminalGrid = (WrapHeightGridView) layout.findViewById(R.id.gv_terminal);
		brandGrid = (WrapHeightGridView) layout.findViewById(R.id.gv_brand);
		wholeText = (TextView) layout.findViewById(R.id.tv_whole);
		priceGrid = (WrapHeightGridView) layout.findViewById(R.id.gv_price);
		clearButton = (Button) layout.findViewById(R.id.serch_clear);
		confirmButton = (Button) layout.findViewById(R.id.serch_confirm);
		clearButton.setOnClickListener(this);
		confirmButton.setOnClickListener(this);
		wholeText.setOnClickListener(this);
	}

	private void updateLayoutVisibility() {
		// With no typeCode, the grade, terminal and price sections are all shown. "ts", "wj" and
		// "lp" hide the terminal section, "bz" and "zz" show it, and any other code keeps the
		// layout's own visibility. The brand section is never changed here.
		if(StringUtils.isEmpty(typeCode)){
			mgradeLayout.setVisibility(View.VISIBLE);
			terminalLayout.setVisibility(View.VISIBLE);
			priceLayout.setVisibility(View.VISIBLE);
		}else {
			if(typeCode.equals("ts")){
				terminalLayout.setVisibility(View.GONE);
			}else if(typeCode.equals("wj")||typeCode.equals("lp")){
				terminalLayout.setVisibility(View.GONE);
			}else if(typeCode.equals("bz")||typeCode.equals("zz")){
				terminalLayout.setVisibility(View.VISIBLE);
			}
		}
	}


	public void setupBrandGrid() {
		if(brandConfigs != null) {
			// With more than six brands, only the first six are copied into visibleBrands and
			// shown. Otherwise the full list is used and visibleBrands stays null.
			if (brandConfigs.size() > 6) {
				visibleBrands= new ArrayList<ObjectConfig>();
				for (int i = 0; i < 6; i++) {
					visibleBrands.add(brandConfigs.get(i));
				}
				brandAdapter = new FilterPoputWindowMgrademAdapter(context, visibleBrands,TYPE_BRAND);
				brandGrid.setAdapter(brandAdapter);
			}else {
				brandAdapter = new FilterPoputWindowMgrademAdapter(context,brandConfigs,TYPE_BRAND);
				brandGrid.setAdapter(brandAdapter);
			}
		}
	}
	@Override
	public void onClick(View v) {
		NBSEventTraceEngine.onClickEventEnter(v, this);
		switch (v.getId()) {
		case R.id.tv_whole:
				// Each toggle builds a new adapter. Expanding shows every brand with an up arrow,
				// and collapsing shows visibleBrands, or the full list when there were six or
				// fewer, with a down arrow.
				if(brandExpanded) {
					brandAdapter = new FilterPoputWindowMgrademAdapter(context, brandConfigs,TYPE_BRAND);
					brandGrid.setAdapter(brandAdapter);
					DrawableTextHelper.setDrawable(R.drawable.list_btn_arrow_up,wholeText);
					brandAdapter.notifyDataSetChanged();
					brandExpanded = false;
					}else{
					brandAdapter = new FilterPoputWindowMgrademAdapter(context, visibleBrands != null ? visibleBrands : brandConfigs,TYPE_BRAND);
					brandGrid.setAdapter(brandAdapter);
					DrawableTextHelper.setDrawable(R.drawable.list_btn_arrow_down, wholeText);
					brandAdapter.notifyDataSetChanged();
					brandExpanded = true;
				}
			break;
		case R.id.serch_clear:
			clearSelection();
			break;
		case R.id.serch_confirm:
			// Hands over the current state without dismissing the panel. The id list is passed as
			// the live object, not as a copy.
			if(null != confirmListener)
				confirmListener.onFilterConfirmed(selectedPrivilegeIds,selectedPeriodId,selectedPrice,mgradeSelectType,terminalSelectType,priceSelectType,terminalPosition,pricePosition);
			break;
		default:
			break;

		}
		NBSEventTraceEngine.onClickEventExit();
	}
	public void toggleDropDown(View anchor) {
		if (!isShowing()) {
			// Shows the panel below the anchor, or hides it if it is already showing.
			showAsDropDown(anchor);
		}else {
			dismiss();
		}
	}
	public void clearSelection() {
		// The price, terminal and grade adapters must all exist, which needs all three option
		// lists to have been non-null. The select types are left as they are.
		priceAdapter.setSelectedPosition(-1);
		terminalAdapter.setSelectedPosition(-1);
		mgradeAdapter.clearSelection();
		selectedPrivilegeIds.clear();
		pricePosition =-1;
		terminalPosition = -1;
		selectedPeriodId= "";
		selectedPrice = "";
	}
	public void setOnConfirmListener(FilterConfirmListener confirmListener){
		this.confirmListener = confirmListener;
	}
	public interface FilterConfirmListener{
		void onFilterConfirmed(ArrayList<String> privilegeIds,String selectedPeriodId,String selectedPrice,int mgradeSelectType,int terminalSelectType,int priceSelectType, int terminalPosition, int pricePosition);
	}
}
