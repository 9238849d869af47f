/*
 * Builds one guide page per image resource id, creating each page lazily and keeping it by
 * position in pageViews so a revisited page reuses its view. The enter button appears on the final
 * page only, and it is wired to the context when that context implements View.OnClickListener.
 * destroyItem detaches without discarding the cached view; clearPages empties the cache so later
 * requests inflate again.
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

public class GuidePagesAdapter extends PagerAdapter {

	private Context context;
	private View.OnClickListener clickListener;
	
	private int[] imageResIds;
	private List<View> pageViews; 
	private LayoutInflater inflater;
	
	public GuidePagesAdapter(Context context, int[] imageResIds) {
		this.context = context; 
		// A context that does not implement the listener leaves the buttons without a click
		// handler.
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
			// The cache is padded with nulls to the image count so position-based get and set
			// never go out of range.
			pageViews.add(null);
		}
		
		// create if necessary
		if(pageViews.get(position) == null){
			view = createPage(position);
			pageViews.set(position, view);
		}
		
		view = pageViews.get(position);
		// A view that still has a parent is not added twice, because addView throws for a view
		// already attached.
		if(view.getParent() == null){
			container.addView(view);
		}

		return view;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		// Once clearPages has emptied the cache, removal is skipped here.
		if(position < pageViews.size()){
			ViewPager pager = (ViewPager) container;
			pager.removeView(pageViews.get(position));
		}
	}

	private View createPage(int position){
		// No root is given, so the page gets attached only by the container in instantiateItem.
		View view = inflater.inflate(R.layout.guiding_page, null);
		
		ImageView image = (ImageView) view.findViewById(R.id.iv_page);
		image.setImageResource(imageResIds[position]);
		
		Button goin = (Button) view.findViewById(R.id.btn_goin);
		// Example: for 4 images the button is visible only at position 3.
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
