/*
 * Feeds gift pages to a ViewGroupPager through its PageProvider hooks. Each page shows the gift's
 * picture, loaded from a fixed host prefix plus the gift's picture name. A convertView handed back
 * by the pager is reused, so a layout is inflated only when none is given. A null gift list counts
 * as zero pages.
 */
package com.welratec.subscriber.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.welratec.subscriber.R;
import com.welratec.subscriber.javabean.GiftInfo;
import com.welratec.subscriber.view.ViewGroupPager;

import java.util.List;

public class SubGiftPagerAdapter extends ViewGroupPager.PageProvider {

	private static final String TAG = "SubGiftPagerAdapter";
	private Context context;
	private List<GiftInfo> gifts;

	public SubGiftPagerAdapter(Context context, List<GiftInfo> gifts) {
		this.context = context;
		this.gifts = gifts;
	}

	@Override
	protected View getView(View convertView, int position) {

		View view = convertView;

		if (convertView == null) {
			LayoutInflater layoutInflater = LayoutInflater.from(context);
			view = layoutInflater.inflate(R.layout.subgift_item, null);
		}

		GiftInfo gift = getGift(position);
		String pic = gift.getPicture();
		ImageView imageView = (ImageView) view.findViewById(R.id.gift_pic);

		// New options are built on every bind. EXACTLY_STRETCHED scales the image to the view's
		// exact size, enlarging it if needed, with memory and disk caching on and EXIF orientation
		// ignored.
		DisplayImageOptions displayOptions = new DisplayImageOptions.Builder()
				.imageScaleType(ImageScaleType.EXACTLY_STRETCHED)
				.cacheInMemory(true).cacheOnDisk(true).considerExifParams(false)
				.build();
		ImageLoader.getInstance()
				.displayImage("http://pic.shop.example/pic/" + pic, imageView,
						displayOptions);
		return view;
	}

	@Override
	protected Object getItem(int position) {
		return getGift(position);
	}

	@Override
	protected int getCount() {
		return gifts == null ? 0 : gifts.size();
	}

	protected GiftInfo getGift(int position) {
		// Logs each requested position at debug level. A position outside the list makes get
		// throw.
		Log.d(TAG, position + "");
		return gifts.get(position);
	}
}
