/*
 * Pages a ViewPager through full-screen guide images, one page for each resource id. Page views
 * are inflated lazily and cached in pageViews, which instantiateItem pads with nulls up to the
 * image count. Only the last page makes its enter button visible. If the Context implements
 * View.OnClickListener, it receives the button clicks from every page. clearPages empties the
 * cache so that later pages are inflated again.
 */
package com.welratec.subscriber.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import com.welratec.subscriber.R;

import java.util.ArrayList;
import java.util.List;

public class GuidePagerAdapter extends PagerAdapter {
    private Context context;
    private LayoutInflater inflater;
    private List<View> pageViews;
    private int[] imageResIds;
    private View.OnClickListener clickListener;

    public GuidePagerAdapter(Context context, int[] imageResIds) {
        this.context = context;
        if (context instanceof View.OnClickListener) {
            this.clickListener = (View.OnClickListener) context;
        }
        this.imageResIds = imageResIds;
        pageViews = new ArrayList<View>();
        inflater = LayoutInflater.from(this.context);
    }

    @Override
    public int getCount() {
        return imageResIds == null ? 0 : imageResIds.length;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Padding with nulls lets get and set work at any position before that page's view exists,
        // including right after clearPages.
        while (pageViews.size() < imageResIds.length) {
            pageViews.add(null);
        }
        if (pageViews.get(position) == null) {
            View view = createPageView(position);
            pageViews.set(position, view);
        }
        View view = pageViews.get(position);
        if (view.getParent() == null) {
            container.addView(view);
        }
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // A position past the end of the cache, as after clearPages, removes nothing instead of
        // throwing.
        if (position < pageViews.size()) {
            container.removeView(pageViews.get(position));
        }
    }

    private View createPageView(int position) {
        View view = inflater.inflate(R.layout.guiding_page, null);
        ImageView imageView = (ImageView) view.findViewById(R.id.iv_page);
        imageView.setImageResource(imageResIds[position]);
        Button button = (Button) view.findViewById(R.id.btn_goin);
        // Only the final page shows the button; other pages keep whatever visibility the layout
        // gives it.
        if (position == imageResIds.length - 1) {
            button.setVisibility(View.VISIBLE);
        }
        if (clickListener != null) {
            button.setOnClickListener(clickListener);
        }
        return view;
    }

    public void clearPages(){
        pageViews.clear();
    }
}
