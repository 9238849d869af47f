/*
 * Shows a topic's products in a RecyclerView, with an optional banner row first. getHeaderCount
 * derives that row's presence from headerPic on every call. getItemViewType, getItemCount and
 * onBindViewHolder all offset positions by that count, so they agree after setHeaderPic changes
 * it. A single holder class looks up the banner, image and title views for either layout.
 */
package com.welratec.subscriber.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.welratec.lib.common.TextViewUtils;
import com.welratec.subscriber.R;
import com.welratec.subscriber.javabean.HotProductInfo;
import com.welratec.subscriber.util.ImageOptions;

import java.util.List;

/**
 * 专题商品列表：有头图时第一行显示头图，其后每行一个商品；点击报告商品序号（不含头图行）
 */
public class HotProductAdapter extends RecyclerView.Adapter<HotProductAdapter.ProductViewHolder> {
	private static final int TYPE_HEADER = 0;
	private static final int TYPE_PRODUCT = 1;
	private static final String PIC_BASE_URL = "http://pic.welratec.com.cn/pic/";

	private Context context;
	private List<HotProductInfo> items;
	private String headerPic;
	private OnItemClickListener listener;

	public HotProductAdapter(Context context, List<HotProductInfo> items) {
		this.context = context;
		this.items = items;
	}

	public List<HotProductInfo> getItems() {
		return items;
	}

	/**
	 * An empty picture removes the header row.
	 */
	public void setHeaderPic(String headerPic) {
		this.headerPic = headerPic;
		// A full refresh is used because adding or removing the banner shifts every product's
		// adapter position by one.
		notifyDataSetChanged();
	}

	public void setOnItemClickListener(OnItemClickListener listener) {
		this.listener = listener;
	}

	private int getHeaderCount() {
		// Example: headerPic "a.jpg" gives 1, so adapter position 0 is the banner and position 3
		// binds items.get(2). A null or empty headerPic gives 0, and positions map straight onto
		// items.
		return TextUtils.isEmpty(headerPic) ? 0 : 1;
	}

	@Override
	public int getItemViewType(int position) {
		return position < getHeaderCount() ? TYPE_HEADER : TYPE_PRODUCT;
	}

	@Override
	public ProductViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		int layoutId = viewType == TYPE_HEADER ? R.layout.hotsub_head_view : R.layout.hotsub_recycler_left;
		return new ProductViewHolder(LayoutInflater.from(context).inflate(layoutId, parent, false));
	}

	@Override
	public void onBindViewHolder(ProductViewHolder holder, int position) {
		if (getItemViewType(position) == TYPE_HEADER) {
			ImageLoader.getInstance().displayImage(PIC_BASE_URL + headerPic, holder.banner,
					ImageOptions.createDefaultOptions());
			return;
		}
		// Kept final so the click listener reports the product's index in items, not its adapter
		// position.
		final int index = position - getHeaderCount();
		HotProductInfo product = items.get(index);
		ImageLoader.getInstance().displayImage(PIC_BASE_URL + product.getPicture(), holder.image,
				ImageOptions.createDefaultOptions());
		TextViewUtils.setTextOrEmpty(holder.title, product.getName());
		// A new listener is set on every bind, replacing the one left on a recycled view by the
		// product it showed before.
		holder.itemView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Read when the click happens, so a listener set after binding still receives
				// clicks; with none set, clicks do nothing.
				if (listener != null) {
					listener.onItemClick(index);
				}
			}
		});
	}

	@Override
	public int getItemCount() {
		// With a null product list, the banner row still counts when headerPic is non-empty.
		return getHeaderCount() + (items != null ? items.size() : 0);
	}

	static class ProductViewHolder extends RecyclerView.ViewHolder {
		ImageView banner;
		ImageView image;
		TextView title;

		ProductViewHolder(View view) {
			super(view);
			banner = (ImageView) view.findViewById(R.id.hot_banner);
			image = (ImageView) view.findViewById(R.id.hot_image);
			title = (TextView) view.findViewById(R.id.hot_title);
		}
	}

	public interface OnItemClickListener {
		void onItemClick(int index);
	}
}
