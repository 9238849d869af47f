/*
 * Lays out a horizontal row of tabs, each inflated from tab_item with an icon and a label, and
 * draws a bottom line, dividers between tabs and an indicator bitmap under the selected tab. The
 * tabs list and the child views share indices: addTab appends to both, setCurrentTab restyles the
 * old and new child, and onClick maps the tapped child back to an index with indexOfChild. Sizes
 * come from init defaults, from the customTabhost attributes in the XML constructor, or from
 * setTabSize. They must be set before tabs are added, because addTab reads them. Taps are ignored
 * while setLoading(true) is in effect.
 */
package com.welratec.subscriber.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.networkbench.agent.impl.instrumentation.NBSBitmapFactoryInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.welratec.subscriber.R;

import java.util.ArrayList;
import java.util.List;

/** 底部的Tab选项卡布局*/
@NBSInstrumented
public class CustomTabHost extends LinearLayout implements View.OnClickListener {

    private static final String TAG = "CustomTabHost";
    
    /**
     * 选项卡对象*/
    public static class TabItem {

        public String text;

        /**
         * Drawable resource id for the unselected state. -1 means no icon, and addTab then hides
         * the image view.
         */
        public int normalIcon;

        public int selectedIcon;

        public TabItem(String txt) {
            // Both icons are -1, so the tab shows text only.
            this(txt, -1, -1);
        }

        public TabItem(String txt, int icn1, int icn2) {
            this.text = txt;
            this.normalIcon = icn1;
            this.selectedIcon = icn2;
        }
    }

    /**是否显示选项卡底部的指示器*/
    private boolean showIndicator = true;

    /**选项卡标题字体的大小*/
    private int textSize;
    
    /**选项卡图标的宽度和高度*/
    private int iconWidth, iconHeight;
    
    /**选项卡提示logo下边margin值*/
    private int iconMarginBottom;

    /**选项卡的高度*/
    private int tabHeight;

    /**选项卡内部的数据集合*/
    private List<TabItem> tabs;
    /**选项卡被选中的排序索引*/
    private int currentIndex;

    /**选项卡被显示的布局容器*/
    private LinearLayout currentTabView;

    /**
     * Fixed tab width and height from setTabSize. Zero in either one makes getTabLayoutParams use
     * equal-weight layout instead.
     */
    private int tabWidth;

    private boolean loading;

    private Paint dividerPaint;
    private int lineWidth;

    private Paint paint;
    private int splitHeight;

    private OnTabChangeListener onTabChangeListener;

    public CustomTabHost(Context context) {
        super(context);
        init();
        // Without attributes the icon keeps its content size and iconMarginBottom stays 0.
        iconWidth = LayoutParams.WRAP_CONTENT;
        iconHeight = LayoutParams.WRAP_CONTENT;
    }

    /**
     * 初始化选项卡布局
     */
    public CustomTabHost(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.customTabhost);
        // Attribute indices 0 to 3 follow the order of the customTabhost styleable. The 12 sp
        // default repeats the value init already set.
        textSize = ta.getDimensionPixelSize(0, 
        				(int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12, getResources().getDisplayMetrics()));
        iconWidth = ta.getDimensionPixelSize(1, LayoutParams.WRAP_CONTENT);
        iconHeight = ta.getDimensionPixelSize(2, LayoutParams.WRAP_CONTENT);
        iconMarginBottom = ta.getDimensionPixelSize(3, 0);
        ta.recycle();
    }

    /**
     * 初始化设置系数
     */
    private void init() {
        setOrientation(LinearLayout.HORIZONTAL);
        // A ViewGroup skips onDraw by default. Clearing this flag lets onDraw draw the dividers
        // and the indicator.
        setWillNotDraw(false);
        splitHeight = getResources().getDimensionPixelSize(R.dimen.tab_splite_height);
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        textSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12, metrics);
        lineWidth = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, metrics);
        paint = new Paint();
        
        dividerPaint = new Paint();
        dividerPaint.setColor(getResources().getColor(R.color.tab_splite));
        dividerPaint.setStrokeWidth(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, metrics));
    }

    public void setShowIndicator(boolean showIndicator) {
        this.showIndicator = showIndicator;
    }

    public void setTabSize(int w, int h) {
        tabWidth = w;
        tabHeight = h;
    }

    /**
     * 选项卡文件容器的布局
     */
    public LayoutParams getTabLayoutParams() {
        if (tabWidth == 0 || tabHeight == 0) {
            // Width 0 with weight 1 splits the row evenly. drawDividers and drawIndicator rely on
            // this, since they divide getWidth() by the child count.
            return new LayoutParams(0, LayoutParams.MATCH_PARENT, 1);
        } else {
            return new LayoutParams(tabWidth, tabHeight);
        }
    }

    public void setOnTabchangedListener(OnTabChangeListener l) {
        onTabChangeListener = l;
    }

    /**创建选项卡对象*/
    public static TabItem createTab(String txt) {
        return new TabItem(txt);
    }

    /**创建选项卡对象*/
    public static TabItem createTab(String txt, int icn1, int icn2) {
        return new TabItem(txt, icn1, icn2);
    }

    public int getCount() {
        return tabs == null ? 0 : tabs.size();
    }

    /**
     * 添加tab页到底部布局文件中
     */
    public void addTab(TabItem tab) {
        // A null tab adds nothing and only requests a redraw.
        if (tab == null) {
            invalidate();
            return ;
        }
        if (tabs == null) {
            tabs = new ArrayList<CustomTabHost.TabItem>();
        }
        tabs.add(tab);

        LayoutInflater li = LayoutInflater.from(getContext());
        View tabItemView = li.inflate(R.layout.tab_item, null);
        
        //设置页签中logo图标大小和位置
        ImageView img = (ImageView) tabItemView.findViewById(R.id.img);
        // The cast to LinearLayout.LayoutParams requires the image's parent in tab_item to be a
        // LinearLayout.
        LayoutParams lp_img = (LayoutParams) img.getLayoutParams();
        lp_img.width = iconWidth;
        lp_img.height = iconHeight;
        lp_img.bottomMargin = iconMarginBottom;

        TextView txtView = (TextView) tabItemView.findViewById(R.id.txt);
        txtView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        txtView.setText(tab.text);

        // Shows the normal icon first; updateTabStyle swaps in the selected icon when this tab
        // becomes current.
        if (tab.normalIcon != -1) {
            img.setImageResource(tab.normalIcon);
        } else {
            img.setVisibility(View.GONE);
        }

        // Read for each tab as it is added, so setTabSize affects only tabs added after it.
        LayoutParams lp = getTabLayoutParams();
        tabItemView.setOnClickListener(this);
        addView(tabItemView, lp);

        // Selects tab 0 after the first add. Later adds do nothing while tab 0 is current, but if
        // another tab was current, adding a tab moves the selection back to 0.
        setCurrentTab(0);

        invalidate();
    }

    /**
     * 设置当前被选中要显示出来的Tab项
     * @param pos 位置索引
     */
    public void setCurrentTab(int pos) {
        // Selecting the tab that is already current does nothing, so no style is reapplied.
        if (currentTabView == null || currentIndex != pos) {

            if (currentTabView != null) {
                updateTabStyle(currentTabView, false);
            }

            // Must change between the two updateTabStyle calls. That method picks the TabItem by
            // currentIndex, not by the view, so this order styles the old view with the old item
            // and the new view with the new item.
            currentIndex = pos;

            // An index past the last child gives null, which updateTabStyle ignores, while
            // currentIndex still moves to pos.
            currentTabView = (LinearLayout) getChildAt(pos);

            updateTabStyle(currentTabView, true);
        }
    }


    /**
     * 设置当前的选项卡样式，改变文字颜色和图标
     */
    private void updateTabStyle(LinearLayout view, boolean selected) {
        if (view == null) {
            return ;
        }
        // Reads tabs by currentIndex, so callers must first set currentIndex to the index of the
        // view being styled.
        TabItem tabItem = tabs.get(currentIndex);

        if (tabItem == null) {
            return ;
        }
        ImageView img = (ImageView) view.findViewById(R.id.img);
        TextView txt = (TextView) view.findViewById(R.id.txt);
        if (selected) {
            txt.setTextColor(getResources().getColor(R.color.theme_color));
            if (tabItem.selectedIcon != -1) {
                img.setImageResource(tabItem.selectedIcon);
            }
        } else {
            txt.setTextColor(getResources().getColor(R.color.black));
            if (tabItem.normalIcon != -1) {
                img.setImageResource(tabItem.normalIcon);
            }
        }
    }


    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawDividers(canvas);
        if (showIndicator) {
            drawIndicator(canvas);
        }
    }


    /**
     * 绘制底线和选项卡之间的分割线
     */
    private void drawDividers(Canvas canvas) {
        //底线
        canvas.drawLine(0, getHeight() - lineWidth, getWidth(), getHeight() - lineWidth, dividerPaint);
        int count = getChildCount();
        // Centres the dividers vertically: with height 100 and splitHeight 40, y is 30 and each
        // line runs from 30 to 70.
        int y = (int) ((getHeight() - splitHeight) * 1f / 2);
        for (int i = 1; i <= count - 1; i++) {
            //分割线
            int x = (int) (getWidth() * 1f / count) * i;
            canvas.drawLine(x, y, x, splitHeight + y, dividerPaint);
        }
    }

    /**
     * 在当前选项卡底部绘制指示器
     */
    private void drawIndicator(Canvas canvas) {
        final int count = getChildCount();
        if (count > 0) {
            int width = getWidth() / count;
            int x = width * currentIndex;
            // Decoded again on every draw, since no bitmap is kept between calls.
            Bitmap bmp = NBSBitmapFactoryInstrumentation.decodeResource(getResources(), R.drawable.tab_indicator);
            // Centres the bitmap in the current slot: width 1080, 4 tabs, index 1 and a 60-pixel
            // bitmap give x 270 and sx 270 + (270 - 60) / 2 = 375.
            int sx = (int) ((width - bmp.getWidth()) * 1f / 2 + x);
            //底线之上
            int sy = getHeight() - bmp.getHeight() - lineWidth;
            canvas.drawBitmap(bmp, sx, sy, new Paint());
        }
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        // During loading a tap changes no selection and notifies no listener. The trace exit still
        // runs, so enter and exit stay paired.
        if (loading) {
            NBSEventTraceEngine.onClickEventExit();
            return ;
        }
        int pos = this.indexOfChild(v);
        this.setCurrentTab(pos);
        if (onTabChangeListener != null) {
            // Called even when the tapped tab was already current; only the restyling in
            // setCurrentTab is skipped.
            onTabChangeListener.onTabChanged(pos);
        }
        // Redraws so the indicator moves under the new tab.
        invalidate();
        NBSEventTraceEngine.onClickEventExit();
    }

    public interface OnTabChangeListener {
        public void onTabChanged(int pos);
    }
}
