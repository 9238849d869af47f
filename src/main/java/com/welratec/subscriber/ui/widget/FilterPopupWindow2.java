/*
 * Builds a full-screen drop-down filter with three pickers: a distance list, a region grid and a
 * city grid, each backed by its own RegionAdapter. The constructor finds the views, configures the
 * popup, hides or shows the region block from a flag and then calls setupLists to create the
 * adapters. One shared pair, selectedType and selectedIndex, records the last pick. Every item
 * click updates that pair, highlights the position in the clicked adapter and reports both values
 * to the SelectionListener. The city grid shows at most six items until the whole button swaps in
 * the full list.
 */
package com.welratec.subscriber.ui.widget;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.welratec.subscriber.R;
import com.welratec.subscriber.entity.ObjectConfig;
import com.welratec.subscriber.ui.adapter.filter.RegionAdapter;
import com.welratec.subscriber.ui.util.DrawableTextHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 筛选弹窗
 */
@NBSInstrumented
public class FilterPopupWindow2 extends PopupWindow implements View.OnClickListener {
    /**
     * These values are passed as the adapter type and as the type reported to SelectionListener;
     * selectedType always holds one of them.
     */
    public static final int TYPE_DISTANCE = 0x01;
    public static final int TYPE_REGION = 0x02;
    public static final int TYPE_CITY = 0x03;

    /** 列表数据 */
    List<ObjectConfig> distanceList, regionList, cityList;
    /**
     * Holds the first six entries of cityList. It is built only when cityList has more than six
     * entries and stays null otherwise.
     */
    private List<ObjectConfig> limitedCityList;
    /** 距离列表适配器 */
    RegionAdapter distanceAdapter;
    /** 板块适配器 */
    private RegionAdapter regionAdapter;
    /** 商圈适配器 */
    private RegionAdapter cityAdapter;
    private Activity activity;
    private WrapHeightGridView regionGrid;
    private WrapHeightGridView cityGrid;
    private ListView distanceListView;
    private LinearLayout regionLayout;
    /**
     * The index is a position inside the adapter of the matching type. For example, a constructor
     * pair of TYPE_REGION and 3 highlights the fourth region item, and setSelectedPosition is not
     * called on the other two adapters.
     */
    int selectedType = TYPE_DISTANCE, selectedIndex = 0;
    /** true:收起，false:展开 */
    boolean collapsed = true;
    /** 商圈收起、更多布局 */
    private TextView wholeButton;
    private SelectionListener listener;
    /** 打开此窗口的菜单是否显示地区栏，1：显示，0：隐藏 */
    private String regionVisibleFlag;

    /**
     * 构造方法
     *
     * @param activity        当前Activity实例
     * @param distanceList    距离列表
     * @param regionList      区域列表
     * @param cityList        商圈列表
     * @param selectedType    已选中附近空间类型
     * @param selectedIndex   已选中附近空间ID
     * @param regionVisibleFs 菜单地区栏显示或隐藏
     */
    public FilterPopupWindow2(Activity activity, List<ObjectConfig> distanceList, List<ObjectConfig> regionList,
                              List<ObjectConfig> cityList, int selectedType, int selectedIndex, String regionVisibleFs) {
        super(activity);
        this.activity = activity;
        this.distanceList = distanceList;
        this.regionList = regionList;
        this.cityList = cityList;
        this.selectedType = selectedType;
        // selectedIndex is treated as a position in the adapter, not as an item id.
        this.selectedIndex = selectedIndex;
        this.regionVisibleFlag = regionVisibleFs;

        View view = LayoutInflater.from(activity).inflate(R.layout.neary_window, null);

        regionGrid = (WrapHeightGridView) view.findViewById(R.id.gv_region);
        cityGrid = (WrapHeightGridView) view.findViewById(R.id.gv_city);
        distanceListView = (ListView) view.findViewById(R.id.lv_distance);
        regionLayout = (LinearLayout) view.findViewById(R.id.lay_region);
        wholeButton = (TextView) view.findViewById(R.id.tv_whole);

        // The whole button is the only view routed to this class's onClick; list item clicks go
        // through the listeners set in the setup methods.
        wholeButton.setOnClickListener(this);
        int height = activity.getWindowManager().getDefaultDisplay().getHeight();
        int width = activity.getWindowManager().getDefaultDisplay().getWidth();
        setContentView(view);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setFocusable(true);
        setOutsideTouchable(true);
        update();
        setBackgroundDrawable(new ColorDrawable(0x00000000));
        setContentView(view);
        // 设置外部可触摸
        setOutsideTouchable(true);
        // 获取焦点
        setFocusable(true);
        // 点击外部消失
        this.setBackgroundDrawable(new BitmapDrawable());
        // Clicks on child views that handle their own clicks do not reach this root listener. Only
        // taps on empty parts of the content close the popup.
        view.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                FilterPopupWindow2.this.dismiss();
                NBSEventTraceEngine.onClickEventExit();
            }
        });
        // Only the exact string "0" hides the region block; any other value shows it.
        if (regionVisibleFlag.equals("0")) {
            regionLayout.setVisibility(View.GONE);
        } else {
            regionLayout.setVisibility(View.VISIBLE);
        }
        // Runs last because it needs the lists and the grid and list views found above.
        setupLists();
    }

    /**
     * 初始化距离、区域、商圈列表
     */
    private void setupLists() {
        // A null distance or region list is skipped, leaving that view with no adapter and no item
        // listener. The city grid always gets its listener.
        setupDistanceList();
        setupRegionList();
        bindCityListener();
    }

    /**
     * 菜单显示或隐藏控制
     *
     * @param parent 菜单父布局
     */
    public void toggle(View parent) {
        // Shows the popup below parent when it is hidden and dismisses it when it is showing, so
        // one menu button both opens and closes it.
        if (!isShowing()) {
            this.showAsDropDown(parent);
        } else {
            this.dismiss();
        }
    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        switch (v.getId()) {
            case R.id.tv_whole:
                // While collapsed is true the short six-item list is showing. This click installs
                // the full cityList with an up arrow; the other branch goes back to the short list
                // with a down arrow. Each new adapter receives the current city selection again.
                if (collapsed) {
                    // A fresh adapter is built instead of changing the old one's data. The city
                    // item listener reads the cityAdapter field at click time, so it picks up this
                    // new instance.
                    cityAdapter = new RegionAdapter(activity, cityList, TYPE_CITY);
                    if (selectedType == TYPE_CITY) {
                        cityAdapter.setSelectedPosition(selectedIndex);
                    }
                    cityGrid.setAdapter(cityAdapter);
                    DrawableTextHelper.setDrawable(R.drawable.list_btn_arrow_up, wholeButton);
                    cityAdapter.notifyDataSetChanged();
                    collapsed = false;
                } else {
                    // When cityList had six or fewer entries, no short list exists, and the full
                    // list is installed again.
                    cityAdapter = new RegionAdapter(activity, limitedCityList != null ? limitedCityList : cityList, TYPE_CITY);
                    if (selectedType == TYPE_CITY) {
                        cityAdapter.setSelectedPosition(selectedIndex);
                    }
                    cityGrid.setAdapter(cityAdapter);
                    DrawableTextHelper.setDrawable(R.drawable.list_btn_arrow_down, wholeButton);
                    cityAdapter.notifyDataSetChanged();
                    collapsed = true;
                }
                break;
        }
        NBSEventTraceEngine.onClickEventExit();
    }

    /**
     * 初始化距离列表
     */
    public void setupDistanceList() {
        // With a null list the view keeps no adapter and no item listener.
        if (null != distanceList) {
            distanceAdapter = new RegionAdapter(activity, distanceList, TYPE_DISTANCE);
            if (selectedType == TYPE_DISTANCE) {
                distanceAdapter.setSelectedPosition(selectedIndex);
            }
            distanceListView.setAdapter(distanceAdapter);

            distanceListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    NBSEventTraceEngine.onItemClickEnter(view, position, this);
                    // Tapping a distance item makes distance the selected type. The position is
                    // stored first, then the adapter highlight is updated and the listener
                    // receives the same pair.
                    selectedType = TYPE_DISTANCE;
                    selectedIndex = position;
                    distanceAdapter.setSelectedPosition(selectedIndex);
                    // Invalidating the data set makes the list redraw its rows with the new
                    // highlight.
                    distanceAdapter.notifyDataSetInvalidated();
                    listener.onSelected(selectedType, selectedIndex);
                    NBSEventTraceEngine.onItemClickExit();
                }
            });
        }
    }

    /**
     * 初始化区域列表
     */
    public void setupRegionList() {
        if (null != regionList) {
            regionAdapter = new RegionAdapter(activity, regionList, TYPE_REGION);
            if (selectedType == TYPE_REGION) {
                regionAdapter.setSelectedPosition(selectedIndex);
            }
            regionGrid.setAdapter(regionAdapter);

            regionGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    NBSEventTraceEngine.onItemClickEnter(view, position, this);

                    // Same sequence as the distance list: the shared type and position are
                    // overwritten, and then only the region adapter's highlight changes.
                    selectedType = TYPE_REGION;
                    selectedIndex = position;
                    regionAdapter.setSelectedPosition(selectedIndex);
                    regionAdapter.notifyDataSetInvalidated();
                    listener.onSelected(selectedType, selectedIndex);
                    NBSEventTraceEngine.onItemClickExit();

                }
            });
        }
    }

    /**
     * 商圈列表初始化监听
     */
    public void bindCityListener() {
        // setupCityList runs first so that cityAdapter exists before any click can arrive. The
        // listener is attached even when cityList is null.
        setupCityList();

        cityGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                NBSEventTraceEngine.onItemClickEnter(view, position, this);
                selectedType = TYPE_CITY;
                selectedIndex = position;
                // The short list is a prefix of cityList, so a position from 0 to 5 names the same
                // city in either state. For example, tapping the third tile stores 2 whether the
                // grid is collapsed or expanded.
                cityAdapter.setSelectedPosition(selectedIndex);
                cityAdapter.notifyDataSetInvalidated();
                listener.onSelected(selectedType, selectedIndex);
                NBSEventTraceEngine.onItemClickExit();
            }
        });
    }

    /**
     * 商圈列表初始化
     */
    public void setupCityList() {
        if (null != cityList) {
            // 商圈列表选项个数大于6时，控制收起或更多
            if (cityList.size() > 6) {
                // Example: with ten cities the grid starts with cities 0 to 5, and the whole
                // button later installs all ten. With exactly six cities, the else branch shows
                // all six and limitedCityList stays null.
                limitedCityList = new ArrayList<ObjectConfig>();
                int totalCount = 6;
                for (int i = 0; i < totalCount; i++) {
                    limitedCityList.add(cityList.get(i));
                }
                cityAdapter = new RegionAdapter(activity, limitedCityList, TYPE_CITY);
                if (selectedType == TYPE_CITY) {
                    cityAdapter.setSelectedPosition(selectedIndex);
                }
                cityGrid.setAdapter(cityAdapter);
            } else {
                cityAdapter = new RegionAdapter(activity, cityList, TYPE_CITY);
                if (selectedType == TYPE_CITY) {
                    cityAdapter.setSelectedPosition(selectedIndex);
                }
                cityGrid.setAdapter(cityAdapter);
            }
        }
    }

    /**
     * Must be set before any item click, since each item listener calls it directly.
     */
    public void setSelectionListener(SelectionListener listener) {
        this.listener = listener;
    }

    /**
     * Receives one of the TYPE_ constants and the position that was clicked in that list.
     */
    public interface SelectionListener {
        public void onSelected(int type, int selectedIndex);
    }
}
