/*
 * Shows one ViewPager page per picture name and loads each image from a fixed host prefix plus the
 * name. Page views are created on first use and kept by position in a LinkedList pool that is
 * itself created lazily. destroyItem only detaches a view, so revisiting a page reuses it.
 * addPictures appends names, or clears them all when given nothing.
 */
package com.welratec.subscriber.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.welratec.subscriber.R;
import com.welratec.subscriber.util.ImageOptions;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class PressPagerAdapter extends PagerAdapter {

	private static final String TAG = "PressPagerAdapter";
	private List<String> pictures;
	private Context context;
	private LayoutInflater inflater;
	private List<View> viewPool;

	public PressPagerAdapter(Context context, List<String> pictures) {
		this.context = context;
		this.pictures = pictures;
		inflater = LayoutInflater.from(context);
	}

	@Override
	public int getCount() {
		// A null list counts as zero pages, so the pager stays empty until addPictures supplies
		// names.
		return pictures == null ? 0 : pictures.size();
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		ensureViewPool();
		View pageView = null;
		// A new view is stored at its position, padding the pool with empty slots as needed.
		if (viewPool.size() >= position + 1 && viewPool.get(position) != null) {
			pageView = viewPool.get(position);
		} else {
			pageView = createPageView(position);
			while (viewPool.size() <= position) {
				viewPool.add(null);
			}
			viewPool.set(position, pageView);
		}
		// A pooled view may still be inside the container, and adding a view that has a parent
		// throws.
		if (pageView.getParent() == null) {
			container.addView(pageView);
		}
		return pageView;
	}

	private View createPageView(int position) {
		View pageView = inflater.inflate(R.layout.presspager_item, null);
		ImageView paperImage = (ImageView) pageView
				.findViewById(R.id.paper_imageview);
		ImageLoader.getInstance().displayImage("http://pic.shop.example/pic/"+pictures.get(position),
				paperImage, ImageOptions.createDefaultOptions());
		return pageView;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		// instantiateItem stored this position's view in the pool earlier, so the lookup finds the
		// view that the pager is discarding.
		container.removeView(viewPool.get(position));
	}

	private void ensureViewPool() {
		if (viewPool == null) {
			viewPool = new LinkedList<View>();
		}
	}
	public void addPictures(List<String> pics) {
		if (this.pictures == null) {
			this.pictures = new ArrayList<String>();
		}
		// A null or empty argument empties the list instead of being ignored. For example,
		// addPictures(null) after five names makes getCount return 0.
		if (pics == null || pics.size() == 0) {
			pictures.clear();
			return;
		}
		pictures.addAll(pics);
	}
}
