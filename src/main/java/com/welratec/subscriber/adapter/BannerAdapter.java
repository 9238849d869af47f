/*
 * Supplies one ViewPager page per ad, each showing the ad's picture. A page is inflated the first
 * time its position is instantiated and is then cached in views by position. destroyItem only
 * detaches the cached view, so a page that comes back reuses it. Each page's image gets a
 * BannerPageClickListener that carries this adapter and the page position.
 */
package com.welratec.subscriber.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.welratec.subscriber.R;
import com.welratec.subscriber.javabean.AdInfo;
import com.welratec.subscriber.util.ImageOptions;

import java.util.ArrayList;
import java.util.List;

public class BannerAdapter extends PagerAdapter {

	private Context context;
	private LayoutInflater inflater;
	private List<View> views = new ArrayList<View>();
	private List<AdInfo> ads;
	OnBannerClickListener clickListener;
	
	public BannerAdapter(Context context, List<AdInfo> ads) {
		this.context = context;
		inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		this.ads = ads;
	}

	@Override
	public int getCount() {
		// ads must be non-null, because its size is read directly with no fallback to zero.
		return ads.size();
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		// Padding with nulls lets set(position) succeed for any position below ads.size(). If
		// setAds later supplies a longer list, the list grows on the next call and existing
		// entries are kept.
		while (views.size() < ads.size()) {
			views.add(null);
		}
		if (views.get(position) == null) {
			View pageView = createBannerView(position);
			views.set(position, pageView);
		}
		View pageView = views.get(position);
		// A cached view may still be attached from an earlier instantiate. Adding a view that
		// already has a parent throws, so the view is added only when it is detached.
		if (pageView.getParent() == null) {
			container.addView(pageView);
		}
		return pageView;
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		ViewPager pager = (ViewPager) container;
		// The view is looked up by position rather than taken from object. Both are the same
		// instance, because instantiateItem returns the cached view.
		pager.removeView(views.get(position));
	}

	public View createBannerView(int position) {
		View view = inflater.inflate(R.layout.banner_item, null);
		ImageView imageview = (ImageView) view
				.findViewById(R.id.banner_imageview);
		ImageLoader.getInstance().displayImage(
				ads.get(position).getPicture(),
				imageview, ImageOptions.createDefaultOptions());
		imageview.setOnClickListener(new BannerPageClickListener(this, position));
		return view;
	}

	public List<AdInfo> getAds() {
		return ads;
	}

	/**
	 * Only the list reference changes. Views already cached for earlier positions keep the images
	 * they were built with.
	 */
	public void setAds(List<AdInfo> ads) {
		this.ads = ads;
	}

	public OnBannerClickListener getClickListener() {
		return clickListener;
	}

	public void setClickListener(OnBannerClickListener clickListener) {
		this.clickListener = clickListener;
	}

	public interface OnBannerClickListener {
		void onClick(int position);
	}
}
