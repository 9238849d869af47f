/*
 * List adapter showing one banner image per advertisement, loaded by URL through the shared
 * ImageLoader. Each image takes the screen width and a height derived from it by a fixed ratio,
 * both computed once in the constructor.
 */
package com.welratec.subscriber.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.welratec.subscriber.R;
import com.welratec.subscriber.javabean.AdvertisementInfo;
import com.welratec.subscriber.util.ImageOptions;
import com.welratec.subscriber.app.AppConstants;
import com.welratec.subscriber.util.DeviceUtil;

import java.util.List;

public class ActivityAdapter extends BaseAdapter {
	
	private static final String TAG = "ActivityAdapter";
	private Context context;
	private List<AdvertisementInfo> pictureList;
	private LayoutInflater inflater;
	private int itemWidth;
	private int itemHeight;

	public ActivityAdapter(Context context, List<AdvertisementInfo> actList) {
		this.context = context;
		this.pictureList = actList;
		this.inflater = LayoutInflater.from(context);
		this.itemWidth = DeviceUtil.getScreenWidth(context);
		// Height is width times 0.4208, rounded to the nearest pixel: a 1080 px screen gives
		// 454.464 + 0.5 = 454.964, which truncates to 454 px.
		itemHeight = (int) (itemWidth * 0.4208 + 0.5);//图片高宽比约为0.42

	}

	@Override
	public int getCount() {
		return pictureList == null ? 0 : pictureList.size();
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
		if (null == convertView) {
			// Recycled views are reused as they are; only the image is rebound below.
			convertView = inflater.inflate(R.layout.activity_fragment_item, null);
		}
		
		AdvertisementInfo act = pictureList.get(position);
		// For a null entry nothing is bound, so a recycled view keeps the image it showed before.
		if (act != null) {
			ImageView image = (ImageView) convertView.findViewById(R.id.pic);
			LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(itemWidth, itemHeight);
			image.setLayoutParams(lp);
			// The URL is the configured picture base URL with the advertisement's picture path
			// appended.
			ImageLoader.getInstance().displayImage(AppConstants.getPicBaseUrl(context) + act.getPicture(),
					image, ImageOptions.createOptionsWithResource(R.drawable.activity_banner_tmp));
		}
		
		return convertView;
	}

}
