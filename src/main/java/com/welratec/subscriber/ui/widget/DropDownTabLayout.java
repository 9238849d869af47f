/*
 * Shows a horizontal row of equal-width tabs, each owning a list of option strings, and opens one
 * shared popup list below the row when a tab is tapped. setTabs also takes a tab type and a
 * position. For type 6, the first tab starts on option currentPosition + 1 instead of option 0.
 * showItems uses the type to decide, from the tab's labels and option count, whether the list
 * actually opens. Picking a row does four things: it reports the pick, stores it in
 * selectedPositions, copies the option into the tab label, and posts a dismiss 50 ms later through
 * a weakly referencing handler. Tapping the popup's root view outside the list closes it at once.
 */
package com.welratec.subscriber.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.util.SparseIntArray;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.welratec.lib.common.ScreenHelper;
import com.welratec.subscriber.R;
import com.welratec.subscriber.ui.util.DrawableTextHelper;

import java.lang.ref.WeakReference;
import java.util.List;

/**
 * Registers itself as the popup ListView's item-click listener, so row picks come back to
 * onItemClick with currentTab telling which tab they belong to.
 */
@NBSInstrumented
public class DropDownTabLayout extends LinearLayout implements AdapterView.OnItemClickListener {
    private Paint dividerPaint;
    private int dividerStrokeWidth;
    private int dividerHeight;
    private LayoutInflater inflater;
    private TabDropDownPopup dropDownPopup;
    boolean enabled = true;

    /**
     * Outer index is the tab, inner list its options; the label starts from option 0, or option
     * currentPosition + 1 for the first tab of type 6.
     */
    private List<List<String>> tabItems;
    /**
     * Maps tab index to chosen option index; SparseIntArray.get returns 0 for a missing key.
     */
    private SparseIntArray selectedPositions;
    private TabDismissHandler dismissHandler;
    private OnTabDropDownClickListener dropDownClickListener;
    /**
     * Tab whose options the popup last received; set in showDropDown and read by onItemClick and
     * showItems.
     */
    private int currentTab;

    private static final int MSG_DISMISS = 1001;
    /**
     * Kept from setTabs and checked in showItems to pick the popup visibility rule; 0, 5 and 6
     * have their own handling.
     */
    private int tabType;

    private static final int SPECIAL_TYPE = 6;

    public DropDownTabLayout(Context context) {
        super(context);
        init();
    }

    public DropDownTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public DropDownTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setWillNotDraw(false);

        init();
    }

    private void init() {
        setOrientation(HORIZONTAL);
        dividerPaint = new Paint();
        // 0.5 dp is truncated to whole pixels, e.g. density 1.5 gives 0.75, which becomes 0, and a
        // 0 stroke width makes Paint draw one-pixel hairlines.
        dividerStrokeWidth = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 0.5f, getResources().getDisplayMetrics());
        dividerPaint.setStrokeWidth(dividerStrokeWidth);
        dividerPaint.setColor(getResources().getColor(R.color.divider));
        dividerHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15, getResources().getDisplayMetrics());
        inflater = LayoutInflater.from(getContext());
        selectedPositions = new SparseIntArray();
        dismissHandler = new TabDismissHandler(this);
    }


    /**
     * Rebuilds the row from scratch. currentPosition matters only when tabType is 6, and then the
     * first tab's list must hold at least currentPosition + 2 options.
     */
    public void setTabs(List<List<String>> tabs, int tabType, int currentPosition) {
        this.tabType = tabType;
        removeAllViews();
        selectedPositions.clear();
        if (tabs != null) {
            this.tabItems = tabs;
            for (int index = 0; index < tabs.size(); index++) {
                View view = inflater.inflate(R.layout.dropdown_tab_item, this, false);
                // Width 0 with weight 1 gives every tab the same share of the row width, which
                // drawChild relies on when placing dividers.
                LayoutParams params = new LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1.f);
                final TextView tabText = (TextView) view.findViewById(R.id.tab_txt);
                if (tabType == SPECIAL_TYPE && index == 0) {
                    // Example: currentPosition 2 labels the first tab with option 3, and the same
                    // index 3 is stored as its selection below.
                    tabText.setText(tabs.get(index).get(currentPosition + 1));
                } else {
                    tabText.setText(tabs.get(index).get(0));
                }
                addView(view, params);
                // Final copy of the loop index so each click listener opens its own tab.
                final int tabIndex = index;
                view.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        NBSEventTraceEngine.onClickEventEnter(view, this);
                        // Resetting first puts every tab in the unselected look, so the listener
                        // can style only the tapped tab; currentTab equals tabIndex once
                        // showDropDown returns.
                        resetTabArrows();
                        showDropDown(tabIndex);
                        if (dropDownClickListener != null) {
                            dropDownClickListener.onTabClicked(currentTab, tabText);
                        }
                        NBSEventTraceEngine.onClickEventExit();
                    }
                });
                // 特殊类型时首个tab默认选中指定项，用于回显
                if (tabType == SPECIAL_TYPE && index == 0) {
                    selectedPositions.put(0, currentPosition + 1);
                } else {
                    selectedPositions.put(index, 0);
                }
            }
        }
    }


    /**
     * 重置tab的文字颜色和箭头
     */
    private void resetTabArrows() {
        TextView tabText;
        // Walks tabItems.size() children, so the child count must match the tab list set in
        // setTabs.
        for (int index = 0; index < tabItems.size(); index++) {
            tabText = (TextView) getChildAt(index).findViewById(R.id.tab_txt);
            tabText.setTextColor(getResources().getColor(R.color.shop_search_gary));
            DrawableTextHelper.setDrawable(R.drawable.list_btn_arrow_down, tabText);
        }
    }

    /**
     * 显示下拉列表
     */
    private void showDropDown(int tab) {

        // The popup is created on the first tap and reused for every tab afterwards.
        if (dropDownPopup == null) {
            dropDownPopup = new TabDropDownPopup(getContext());
        }
        currentTab = tab;
        // Passing the remembered index makes the popup mark the tab's current choice, e.g. the
        // preselected option for a type 6 first tab.
        dropDownPopup.showItems(tabItems.get(tab), selectedPositions.get(tab));
    }

    private void dismissDropDown() {
        if (dropDownPopup != null) {
            dropDownPopup.dismiss();
        }
    }

    @Override
    protected boolean drawChild(Canvas canvas, View child, long drawingTime) {
        // Runs once per child; only on the last child are dividers drawn, so they lie on top of
        // all tab views.
        boolean result = super.drawChild(canvas, child, drawingTime);
        View lastView = getChildAt(getChildCount() - 1);

        if (child != lastView) {
            return result;
        }

        final int w = getWidth();
        final int childCount = getChildCount();
        if (childCount > 1) {
            // Example: width 900 with 3 tabs gives dividers at x = 300 and 600. With height 120
            // and dividerHeight 45, each spans y = 38 to 83.
            final int itemWidth = w / childCount;
            final int verticalTop = getHeight() / 2 - dividerHeight / 2;
            for (int index = 1; index < getChildCount(); index++) {
                canvas.drawLine(itemWidth * index, verticalTop, itemWidth * index, verticalTop + dividerHeight, dividerPaint);
            }
        }
        // Full-width bottom line, raised by the stroke width so it stays inside the view.
        canvas.drawLine(0, getHeight() - dividerStrokeWidth, getWidth(), getHeight() - dividerStrokeWidth, dividerPaint);
        return result;
    }

    public void setOnDropDownClickListener(OnTabDropDownClickListener dropDownClickListener) {
        this.dropDownClickListener = dropDownClickListener;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        NBSEventTraceEngine.onItemClickEnter(view, position, this);
        // The listener runs before selectedPositions is updated, so getSelectedPosition still
        // returns the previous choice inside onItemSelected.
        if (dropDownClickListener != null) {
            dropDownClickListener.onItemSelected(currentTab, position);
        }
        selectedPositions.put(currentTab, position);
        // Refreshes the checkmark in the still-open list; the window is closed by the delayed
        // MSG_DISMISS below.
        dropDownPopup.setSelectedIndex(position);
        updateTabText(currentTab);
        dismissHandler.sendEmptyMessageDelayed(MSG_DISMISS, 50);
        NBSEventTraceEngine.onItemClickExit();
    }

    /**
     * 更新标签的名字
     */
    public void updateTabText(int tab) {

        // Guards against tabs without a child view, e.g. with 3 tabs only indexes 0 to 2 pass.
        if (getChildCount() >= tab + 1) {
            ViewGroup tabView = (ViewGroup) getChildAt(tab);
            String txt = tabItems.get(tab).get(selectedPositions.get(tab));
            // Expects the label to be the first child of the tab root, while setTabs finds it by
            // R.id.tab_txt.
            TextView tabText = (TextView) tabView.getChildAt(0);
            tabText.setText(txt);
        }
    }

    /**
     * Returns the live map, so changes made by the caller change the layout's selections.
     */
    public SparseIntArray getSelectedPosArr() {
        return selectedPositions;
    }

    public int getSelectedPosition(int tab) {
        return selectedPositions == null ? 0 : selectedPositions.get(tab);
    }

    private class TabDropDownPopup extends PopupWindow {
        private ListView listView;
        private TabItemAdapter adapter;
        private List<String> items;
        private int selectedIndex;

        public TabDropDownPopup(Context context) {
            super(context);
            LayoutInflater inflater = LayoutInflater.from(context);
            View view = inflater.inflate(R.layout.dropdown_list_win, null);
            listView = (ListView) view.findViewById(R.id.list);
            listView.setOnItemClickListener(DropDownTabLayout.this);
            adapter = new TabItemAdapter();
            listView.setAdapter(adapter);
            setContentView(view);
            setOutsideTouchable(true);
            setFocusable(true);
            // Together with setOutsideTouchable(true), a non-null background lets touches outside
            // the window dismiss it.
            setBackgroundDrawable(new BitmapDrawable());
            // Clicks that reach the content root rather than a list row close the popup
            // immediately, without the 50 ms delay used for item picks.
            view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    NBSEventTraceEngine.onClickEventEnter(view, this);
                    dismiss();
                    NBSEventTraceEngine.onClickEventExit();
                }
            });

            setOnDismissListener(new OnDismissListener() {
                @Override
                public void onDismiss() {
                    // Any dismissal restores all tabs to the unselected look.
                    resetTabArrows();
                }
            });

        }

        public void setSelectedIndex(int pos) {
            selectedIndex = pos;
            adapter.notifyDataSetChanged();
        }

        public void showItems(List<String> items, int selectedPos) {
            this.items = items;
            this.selectedIndex = selectedPos;
            adapter.notifyDataSetChanged();
            //根据屏幕实际尺寸重新设置尺寸
            Rect r = ScreenHelper.getScreenRect(getContext());
            setWidth(r.width());
            int[] location = new int[2];
            getLocationOnScreen(location);
            setHeight(r.height() - (location[1] + DropDownTabLayout.this.getHeight()));

            // For a nonzero tabType other than 5, the list opens only when the first option is not "筛选" and the
            // tab has more than one option. currentTab and the list data change either way.
            if (tabType != 0 && tabType != 5) {
                if (!"筛选".equals(tabItems.get(currentTab).get(0))) {
                    if (tabItems.get(currentTab).size() > 1) {
                        showAsDropDown(DropDownTabLayout.this);
                    }
                }
            } else if (tabType == 5) {
                // For type 5 the list stays hidden only when the first option is "全城" and it is
                // the tab's only option.
                if (!"全城".equals(tabItems.get(currentTab).get(0)) || tabItems.get(currentTab).size() > 1) {
                    showAsDropDown(DropDownTabLayout.this);
                }
            } else {
                // For type 0 the list opens only when the first option is neither "筛选" nor "全部分类"
                // and the tab has more than one option.
                if (!"筛选".equals(tabItems.get(currentTab).get(0))) {
                    if (tabItems.get(currentTab).size() > 1 && !"全部分类".equals(tabItems.get(currentTab).get(0))) {
                        showAsDropDown(DropDownTabLayout.this);
                    }
                }
            }
        }

        private class TabItemAdapter extends BaseAdapter {

            /**
             * Reads items and selectedIndex from the enclosing popup, so notifyDataSetChanged
             * after changing them redraws the rows.
             */
            @Override
            public int getCount() {
                return items == null ? 0 : items.size();
            }

            @Override
            public Object getItem(int position) {
                return null;
            }

            @Override
            public long getItemId(int position) {
                return 0;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // Reuses recycled row views and inflates only when none is given.
                if (convertView == null) {
                    convertView = LayoutInflater.from(getContext()).inflate(R.layout.dtype_item, parent, false);
                }
                TextView nameTxt = (TextView) convertView.findViewById(R.id.dtype_name);
                ImageView nameImg = (ImageView) convertView.findViewById(R.id.dtype_selected_img);
                nameTxt.setText(items.get(position));
                // The selected row shows the check image and the selected text colour; all others
                // hide it and use black text.
                if (selectedIndex == position) {
                    nameImg.setVisibility(VISIBLE);
                    nameTxt.setTextColor(getResources().getColor(R.color.selected_txt));
                } else {
                    nameImg.setVisibility(GONE);
                    nameTxt.setTextColor(getResources().getColor(R.color.black_txt));
                }
                return convertView;
            }
        }
    }

    /**
     * Holds the layout only through a WeakReference, so a queued dismiss message does not keep it
     * reachable.
     */
    private static class TabDismissHandler extends Handler {
        WeakReference<DropDownTabLayout> layoutRef;

        public TabDismissHandler(DropDownTabLayout layout) {
            layoutRef = new WeakReference<DropDownTabLayout>(layout);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            DropDownTabLayout view = layoutRef.get();
            if (view != null) {
                switch (msg.what) {
                    case MSG_DISMISS:
                        view.dismissDropDown();
                        break;
                }
            } else {
                // Once the layout has been collected, any remaining queued messages are cleared.
                removeCallbacksAndMessages(null);
            }
        }
    }

    /**
     * onTabClicked gets the tapped tab index and its label after the popup step; onItemSelected
     * gets the tab and list position before the selection is stored.
     */
    public interface OnTabDropDownClickListener {
        public void onTabClicked(int index, TextView view);

        public void onItemSelected(int index, int position);
    }
}
