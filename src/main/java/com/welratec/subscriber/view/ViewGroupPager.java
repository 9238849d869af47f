/*
 * Shows a provider's items in a horizontal ViewPager, columns items per page, with a row of dots
 * below that marks the current page. setProvider attaches the provider and computes the page
 * count, rounding up. refreshPages moves every item view to the recycle list and makes the adapter
 * rebuild all pages, because getItemPosition returns POSITION_NONE. Each page is a
 * ViewGroupPageContainer that createPageView fills with provider views, reusing recycled ones. A
 * provider's notifyDataSetChanged reaches the pager only after setProvider has attached it.
 */
package com.welratec.subscriber.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.welratec.subscriber.R;
import com.welratec.subscriber.util.DeviceUtil;

import java.util.LinkedList;

public class ViewGroupPager extends LinearLayout{

    private static final String TAG = "ViewGroupPager";

    private static final int DEFAULT_ROWS = 4;
    private static final int DEFAULT_COLUMNS = 3;

    private int columns;
    /**
     * Drawable used for each dot; it stays 0 when the pager is built without attributes.
     */
    private int pointDrawableRes;

    private Context context;
    private ViewPager viewPager;
    /**
     * Kept so every page container reads the same styled attributes, including the divider flag.
     */
    private AttributeSet attrs;
    private LinearLayout dotContainer;
    private PageAdapter pagerAdapter;
    private ImageView selectedDot;
    /**
     * Item views from the previous build, handed back to the provider for reuse through
     * obtainRecycledView.
     */
    private LinkedList<View> recycledViews = new LinkedList<View>();
    private LinkedList<View> attachedViews = new LinkedList<View>();

    OnPageSelectedListener pageSelectedListener;

    OnItemClickListener itemClickListener;

    private boolean enabled;


    private PageProvider provider;
    private int pageCount;

    public ViewGroupPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        this.attrs = attrs;
        readAttributes(context, attrs);
        setOrientation(VERTICAL);
        int dip10 = (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, DeviceUtil.getDisplayMetrics(context));
        setPadding(0, dip10, 0, dip10);
        initViewPager();
    }

    public ViewGroupPager(Context context) {
        this(context, null);
    }

    private void readAttributes(Context context, AttributeSet attrs){
        columns = DEFAULT_COLUMNS;
        if (attrs != null){
            TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.ViewGroupPager);
            columns = ta.getInteger(R.styleable.ViewGroupPager_vp_columnCount, columns);
            pointDrawableRes = ta.getResourceId(R.styleable.ViewGroupPager_dots_drawable, R.drawable.home_point_selector);
            ta.recycle();
        }

    }

    private void initViewPager(){
        viewPager = new ViewPager(context);
        pagerAdapter = new PageAdapter();
        viewPager.setAdapter(pagerAdapter);
        // Zero height with weight 1 lets the ViewPager take all the height left after the dot row.
        LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f);
        this.addView(viewPager, lp);
        viewPager.setOnPageChangeListener(new ViewPagerPageListener(this));


    }


    public void setProvider(PageProvider provider){
        if (provider != null){
            this.provider = provider;
            provider.attach(this);
            // Pages round up, e.g. 7 items with 3 columns give 2 + 1 = 3 pages.
            pageCount = provider.getCount()/columns + (provider.getCount()%columns == 0 ? 0 : 1);
            refreshPages();
        }
    }

    private void refreshPages(){
        // Every attached view becomes reusable before the adapter recreates the pages.
        recycledViews.clear();
        recycledViews.addAll(attachedViews);
        attachedViews.clear();
        pageCount = provider.getCount()/columns + (provider.getCount()%columns == 0 ? 0 : 1);
        pagerAdapter.notifyDataSetChanged();
        updateIndicators();
    }

    private void updateIndicators(){
        if (dotContainer == null){
            dotContainer = new LinearLayout(context);
            LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
            lp.topMargin = (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, DeviceUtil.getDisplayMetrics(context));
            dotContainer.setGravity(Gravity.CENTER);
            dotContainer.setOrientation(LinearLayout.HORIZONTAL);
            this.addView(dotContainer, lp);
        }
        dotContainer.removeAllViews();
        // Dots appear only for two or more pages, and the first dot starts selected.
        if (pageCount > 1){
            for (int i=0;i<pageCount;i++){
                ImageView child = new ImageView(context);
                LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                child.setImageResource(pointDrawableRes);
                if (i!=0){
                    // 11.3 dp gap between neighbouring dots.
                    lp.leftMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 11.3f, DeviceUtil.getDisplayMetrics(context));
                }
                dotContainer.addView(child, lp);
            }
            if (pageCount > 0){
                selectDot(0);
            }
        }
    }

    /**
     * position must index an existing dot, so this needs at least two pages.
     */
    void selectDot(int position){
        ImageView dot = (ImageView)dotContainer.getChildAt(position);
        if (dot != selectedDot){
            if (selectedDot != null){
                selectedDot.setSelected(false);
            }
            dot.setSelected(true);
            selectedDot = dot;

        }
    }

    /**
     * Supplies the item count, views and items. After attach the pager is held, so
     * notifyDataSetChanged can rebuild it.
     */
    public static abstract class PageProvider<T>{

        private ViewGroupPager pager;
        private void attach(ViewGroupPager pager){
            this.pager = pager;
        }

        public final void notifyDataSetChanged(){
            if (pager != null){
                pager.refreshPages();
            }
        }

        protected abstract int getCount();
        /**
         * recycler is a previously used item view, or null when the recycle list is empty.
         */
        protected abstract View getView(View recycler, int position);
        protected abstract T getItem(int position);
    }


    private View createPageView(int pageIndex){
        ViewGroupPageContainer page = new ViewGroupPageContainer(context, attrs);
        page.setColumns(columns);
        for (int i=0;i<columns;i++){
            // Global item index, e.g. page 2 with 3 columns covers items 6, 7 and 8, stopping
            // early at the item count.
            final int index = pageIndex*columns + i;
            if (index >= provider.getCount()) break;
            View v = provider.getView(obtainRecycledView(), index);
            // The click listener is bound to the global index, not the position within the page.
            v.setOnClickListener(new ViewPagerPageClickListener(this, index));
            attachedViews.add(v);
            page.addView(v);
        }
        page.invalidate();
        return page;
    }

    private View obtainRecycledView(){
        View view = null;
        // Takes the head of the recycle list and detaches it from its old page, since a view that
        // has a parent cannot be added to another one.
        if ((view = recycledViews.peek()) != null){
            recycledViews.pop();
            if (view.getParent() != null){
                ((ViewGroup) view.getParent()).removeView(view);
            }
        }
        return view;
    }

    public void setOnPageSelectedListener(OnPageSelectedListener pageSelectedListener){
        this.pageSelectedListener = pageSelectedListener;
    }


    public interface OnPageSelectedListener{
        void onPageSelected(int position);
    }

    public interface OnItemClickListener{
        void onItemClick(int position);
    }


    private class PageAdapter extends PagerAdapter {

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            View itemView = createPageView(position);
            if (itemView.getParent() == null){
                container.addView(itemView);
            }
            return itemView;
        }

        @Override
        public int getCount() {
            return pageCount;
        }

        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE makes notifyDataSetChanged destroy and recreate every page.
            return POSITION_NONE;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }
}
