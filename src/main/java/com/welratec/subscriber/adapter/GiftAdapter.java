/*
 * Binds one order's gifts to a RecyclerView. onCreateViewHolder inflates the gift item, and the
 * holder looks up its image and title views once per view. onBindViewHolder then loads the gift's
 * small picture through the shared ImageLoader, from a fixed picture-host prefix plus the gift's
 * path, and sets the gift name. A null list gives zero items.
 */
package com.welratec.subscriber.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.welratec.subscriber.R;
import com.welratec.subscriber.javabean.OrderGiftInfo;
import com.welratec.subscriber.util.ImageOptions;

import java.util.List;

/**
 * Horizontal row of the gifts that come with one order, picture above name.
 */
public class GiftAdapter extends RecyclerView.Adapter<GiftAdapter.GiftViewHolder> {

	private Context context;
	private List<OrderGiftInfo> gifts;

	public GiftAdapter(Context context, List<OrderGiftInfo> gifts) {
		this.context = context;
		this.gifts = gifts;
	}

	@Override
	public GiftViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		// attachToRoot is false so the item keeps layout params from the RecyclerView, which
		// attaches the view itself.
		View giftView = LayoutInflater.from(context).inflate(R.layout.sub_gift_item, parent, false);
		return new GiftViewHolder(giftView);
	}

	@Override
	public void onBindViewHolder(GiftViewHolder holder, int position) {
		OrderGiftInfo gift = gifts.get(position);
		// getPicturemin is appended to the prefix as-is, so it must be a path relative to that
		// host.
		ImageLoader.getInstance().displayImage(
				"http://pic.welratec.com.cn/pic/" + gift.getPicturemin(),
				holder.giftImage, ImageOptions.createDefaultOptions());
		holder.giftTitle.setText(gift.getName());
	}

	@Override
	public int getItemCount() {
		return gifts != null ? gifts.size() : 0;
	}

	static class GiftViewHolder extends RecyclerView.ViewHolder {
		ImageView giftImage;
		TextView giftTitle;

		GiftViewHolder(View itemView) {
			super(itemView);
			giftImage = (ImageView) itemView.findViewById(R.id.sub_gift_image);
			giftTitle = (TextView) itemView.findViewById(R.id.sub_gift_txt);
		}
	}
}
