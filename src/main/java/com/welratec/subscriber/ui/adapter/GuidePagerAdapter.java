/*
 * Builds one guide page per image resource id, inflating each page on first request and caching it
 * by position in pageViews so revisits reuse the same view. Only the last page shows the enter
 * button, whose click listener is the context itself when the context implements
 * View.OnClickListener. destroyItem detaches a view but keeps it cached, while clearPages drops
 * the cache so pages are inflated again.
 */
package com.welratec.subscriber.ui.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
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
	private View.OnClickListener clickListener;
	
	private int[] imageResIds;
	private List<View> pageViews; 
	private LayoutInflater inflater;
	
	public GuidePagerAdapter(Context context, int[] imageResIds) {
		this.context = context; 
		// With a context that is not a listener, the buttons get no click handler.
		if(context instanceof View.OnClickListener){
			this.clickListener = (View.OnClickListener) context;
		}
		
		this.imageResIds = imageResIds;
		this.pageViews = new ArrayList<View>();
		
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
		View view;
		
		// fill placeholder
		while(pageViews.size() < imageResIds.length){
			// Padding with nulls up to the image count lets get and set by position stay in range.
			pageViews.add(null);
		}
		
		// create if necessary
		if(pageViews.get(position) == null){
			view = createPage(position);
			pageViews.set(position, view);
		}
		
		view = pageViews.get(position);
		// A cached view still attached to a parent is not added again, since adding a view that
		// already has a parent throws.
		if(view.getParent() == null){
			container.addView(view);
		}

		return view;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		// After clearPages empties the cache, this check skips the removal.
		if(position < pageViews.size()){
			ViewPager pager = (ViewPager) container;
			pager.removeView(pageViews.get(position));
		}
	}

	private View createPage(int position){
		// Inflated with no root, so the view is attached only when instantiateItem adds it to the
		// container.
		View view = inflater.inflate(R.layout.guiding_page, null);
		
		ImageView image = (ImageView) view.findViewById(R.id.iv_page);
		image.setImageResource(imageResIds[position]);
		
		Button goin = (Button) view.findViewById(R.id.btn_goin);
		// Example: with 3 images, only position 2 shows the button.
		if(position == imageResIds.length - 1){
			goin.setVisibility(View.VISIBLE);
		}else{
			goin.setVisibility(View.GONE);
		}
		
        if (clickListener != null) {  
        	goin.setOnClickListener(clickListener);
        }  
		
		return view;
	}

	public void clearPages(){
		this.pageViews.clear();
	}

}
