/*
 * Shows a list of hot products in one of two layouts fixed at construction: staggered mode (0),
 * where each item's type picks a banner head (3), a section title (1) or a product card (2), and
 * any other mode, where every row uses the card layout. onCreateViewHolder and onBindViewHolder
 * hand off to createProductHolder and bindViewHolder; bindItem fills cards and titles, and
 * createItemLayoutParams sizes each card from the image rectangle and sets margins placing it in a
 * left or right column. In staggered mode the column choice depends on where the card's run of
 * type-2 items begins, found by scanning back through products. updateProducts either appends or
 * replaces the list and then redraws everything.
 */
package com.welratec.subscriber.ui.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.welratec.lib.common.ScreenHelper;
import com.welratec.lib.common.StringUtils;
import com.welratec.subscriber.util.AmountFormatter;
import com.welratec.subscriber.R;
import com.welratec.subscriber.entity.HotProductInfo;

import java.util.ArrayList;
import java.util.List;

public class HotProductAdapter extends RecyclerView.Adapter {

	private Context context;
	private LayoutInflater inflater;
	private OnProductClickListener itemClickListener;

	private List<HotProductInfo> products;
	private String picture;
	/**
	 * Card size, computed on first use in getImageRect unless setImageRect supplied one.
	 */
	private Rect imageRect;

	/**
	 * 0 means staggered; any other value is treated as the flexible grid.
	 */
	private int layoutMode = 0;
	static final int MODE_STAGGERED = 0;

	
	/**
	 * State carried between binds: it is set when a type-2 card directly follows a type-1 title.
	 * It is recomputed from the start of the card's section on every bind.
	 */
	private boolean leftColumnFirst;
	

	public HotProductAdapter(Context context, List<HotProductInfo> products, int mode) {
		this.context = context;
		this.products = products;
		layoutMode = mode;

		this.inflater = LayoutInflater.from(context);
	}

	/**
	 * Appending a null list leaves the data unchanged but still redraws; replacing accepts null
	 * and then shows zero rows.
	 */
	public void updateProducts(List<HotProductInfo> newProducts, boolean addToTail) {
		if (addToTail) {
			if (newProducts != null) {
				if (products == null) {
					products = new ArrayList<HotProductInfo>();
				}
				products.addAll(newProducts);
			}
		} else {
			// The caller's list is kept by reference and becomes the adapter's own list.
			products = newProducts;
		}
		notifyDataSetChanged();
	}

	public List<HotProductInfo> getProducts() {
		return products;
	}

	public ProductViewHolder createProductHolder(ViewGroup parent, int viewType) {
		ProductViewHolder hdr = null;
		// In staggered mode a type other than 1, 2 or 3 leaves the holder null.
		if (layoutMode == MODE_STAGGERED) {
			if (3 == viewType) {
				hdr = new ProductViewHolder(inflater.inflate(R.layout.hotsub_head_view, parent, false));
			} else if (1 == viewType) {
				hdr = new ProductViewHolder(inflater.inflate(R.layout.hotsub_toptitle, parent, false));
			} else if (2 == viewType) {
				hdr = new ProductViewHolder(inflater.inflate(R.layout.hotsub_recycler_left, parent, false));
			}
		} else {
			// Flexible mode ignores the type and always uses the card layout.
			hdr = new ProductViewHolder(inflater.inflate(R.layout.hotsub_recycler_left, parent, false));
		}
		return hdr;
	}

	public void bindViewHolder(ProductViewHolder holder, final int position) {
		if (layoutMode == MODE_STAGGERED) {
			// staggered
			if (position != 0) {
				// set margin
				bindItem(holder, position);
			} else {
				// Position 0 in staggered mode is the banner head, whose image comes from whatever
				// setPicture last stored.
				ViewGroup.LayoutParams lp = holder.banner.getLayoutParams();
				// Height keeps a 216:600 ratio to screen width; for a 1080-pixel-wide screen it is
				// 1080 * 216 / 600 = 388.
				lp.height = (int) (ScreenHelper.getScreenRect(context).width() * 216 * 1.0f / 600);
				com.bumptech.glide.Glide.with(context).load("http://images.example/pic/" + getPicture()).placeholder(R.color.divider).crossFade()
						.into(holder.banner);
			}
		} else {
			// flexible grid
			bindItem(holder, position);
		}
	}

	private void bindItem(ProductViewHolder holder, final int position) {
		HotProductInfo product = products.get(position);
		if (2 == product.getType()) {
			// Layout params are replaced on every bind because a recycled holder may last have sat
			// in the other column.
			RecyclerView.LayoutParams layoutParams = createItemLayoutParams(position);
			holder.itemView.setLayoutParams(layoutParams);

			com.bumptech.glide.Glide.with(context)
					.load("http://images.example/pic/" + product.getPicture())
					.placeholder(R.color.divider)
					.crossFade()
					.into(holder.image);
			holder.title.setText(product.getName());
			holder.detail.setText(product.getAdvdes());
			// Sale price carries the "起" suffix; the market price gets the money-mark prefix and a
			// strike-through.
			holder.price.setText(AmountFormatter.formatAmount(product.getSpiderPrice())+"起");
			holder.marketPrice.setText(context.getString(R.string.money_mark)+product.getPrice());
			holder.marketPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
			holder.marketPrice.getPaint().setAntiAlias(true);
			// Discount is sale price divided by list price, times ten, rounded by
			// StringUtils.roundValue; sale 45 and list 90 give 0.5 * 10 = 5, shown as "5折".
			String string = String.valueOf(StringUtils.roundValue(Double.parseDouble(StringUtils.toNumberText(product.getSpiderPrice()))/Double.parseDouble(StringUtils.toNumberText(product.getPrice()))*10));
			holder.discount.setText(string+"折");
			// Clicks report the adapter position given at bind time.
			holder.subLayout.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					NBSEventTraceEngine.onClickEventEnter(v, this);
					if (itemClickListener != null) {
						itemClickListener.onProductClick(position);
					}
					NBSEventTraceEngine.onClickEventExit();
				}
			});
		} else if (1 == product.getType()) {
			// Title rows only load their topic picture into the top banner.
			com.bumptech.glide.Glide.with(context).load("http://images.example/pic/" + product.getTopicPic()).placeholder(R.color.divider)
					.crossFade().into(holder.topBanner);
		}
	}

	@Override
	public int getItemCount() {
		return products != null ? products.size() : 0;
	}

	public void setItemClickListener(OnProductClickListener listener) {
		this.itemClickListener = listener;
	}

	private RecyclerView.LayoutParams createItemLayoutParams(int position) {

		// normal margin
		int interval = ScreenHelper.scale(640, ScreenHelper.getScreenRect(context).width(), 28);
		// Both spacing values come from ScreenHelper.scale with the same 640 base and the current
		// screen width.
		int leftRightMargin = ScreenHelper.scale(640, ScreenHelper.getScreenRect(context).width(), 20);

		// layout params
		Rect rect = getImageRect();
		// Width and height start from the image rectangle; the height later grows by the vertical
		// margins.
		RecyclerView.LayoutParams layoutParams = new RecyclerView.LayoutParams(rect.width(), rect.height());

		// vertical margin
		if (layoutMode == MODE_STAGGERED) {
			layoutParams.bottomMargin = interval / 2;
		} else {
			// flexible grid mode: the first row gets the top margin
			layoutParams.topMargin = isMiddleRow(position + 2) ? interval : 0;
			// isMiddleRow(position + 2) holds only for positions 0 and 1, so the first row gets
			// the full interval on top and no bottom margin, while every later row gets half the
			// interval below.
			layoutParams.bottomMargin = isMiddleRow(position + 2) ? 0 : interval / 2;
		}

		// horizontal margin
		if (layoutMode == MODE_STAGGERED) {
			// Scans back to the first card of this run of type-2 items; stopping at 1 keeps start
			// - 1 from going negative, since position 0 never reaches here in staggered mode.
			int start = position;
			while (start > 1 && 2 == products.get(start - 1).getType()) {
				start--;
			}
			// Example: a title at 3 with cards from 4 gives start 4, which is even, so even
			// positions go left; with cards starting at 5, odd positions go left through the else
			// branch below.
			if(1 == products.get(start-1).getType() & 2 == products.get(start).getType()){
				if(start % 2 == 0){
					leftColumnFirst = true;
				}else{
					leftColumnFirst = false;
				}
			} else {
				leftColumnFirst = false;
			}
			// If scaling gave interval 28 and side margin 20, a left card gets 30 on its left and
			// 9 on its right, a right card 19 on its left and 18 on its right.
			if (leftColumnFirst) {
				if (position % 2 == 0) {
					// left column
					layoutParams.rightMargin = (interval - 10) / 2;
					layoutParams.leftMargin = leftRightMargin + 10;
				} else {
					// right column
					layoutParams.rightMargin = leftRightMargin - 2;
					layoutParams.leftMargin = (interval + 10) / 2;
				}
			} else {
				if (((position + 1) % 2 == 0)) {
					// left column
					layoutParams.rightMargin = (interval - 10) / 2;
					layoutParams.leftMargin = leftRightMargin + 10;
				} else {
					// right column
					layoutParams.rightMargin = leftRightMargin - 2;
					layoutParams.leftMargin = (interval + 10) / 2;
				}
			}
		} else {
			// Flexible mode puts even positions left and odd ones right, with no section scan.
			if (position % 2 == 0) {
				// left column
				layoutParams.rightMargin = (interval - 10) / 2;
				layoutParams.leftMargin = leftRightMargin + 10;
			} else {
				// right column
				layoutParams.rightMargin = leftRightMargin - 2;
				layoutParams.leftMargin = (interval + 10) / 2;
			}
		}

		// update height
		layoutParams.height += (layoutParams.topMargin + layoutParams.bottomMargin);

		// The height grows by both vertical margins before returning.
		return layoutParams;
	}

	private boolean isMiddleRow(int position) {
		// True only for 2 and 3.
		return position <= 3 && position > 1;
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int position) {
		return createProductHolder(parent, position);
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		bindViewHolder((ProductViewHolder) holder, position);
	}

	@Override
	public int getItemViewType(int position) {
		// A product's type doubles as its view type, so the values must match the cases in
		// createProductHolder.
		return products.get(position).getType();
	}

	/**
	 * One holder class serves every layout; an id missing from the inflated layout leaves its
	 * field null, and binding touches only the fields for the row's type.
	 */
	class ProductViewHolder extends RecyclerView.ViewHolder {
		private ImageView image;
		private TextView title;
		private TextView detail;
		private TextView price;
		private TextView marketPrice;
		private TextView discount;
		private ImageView banner;
		private ImageView topBanner;
		private LinearLayout subLayout;
		

		public ProductViewHolder(View view) {
			super(view);
			image = (ImageView) view.findViewById(R.id.hot_image);
			title = (TextView) view.findViewById(R.id.hot_title);
			detail = (TextView) view.findViewById(R.id.hot_detail);
			price = (TextView) view.findViewById(R.id.hot_price);
			marketPrice = (TextView) view.findViewById(R.id.hot_market_price);
			discount = (TextView) view.findViewById(R.id.hot_discount);
			banner = (ImageView) view.findViewById(R.id.hot_banner);
			topBanner = (ImageView) view.findViewById(R.id.hot_top_title);
			subLayout = (LinearLayout) view.findViewById(R.id.hot_sub_linear);
			
		}
	}

	public interface OnProductClickListener {
		void onProductClick(int position);
	}

	public String getPicture() {
		return picture;
	}

	public void setPicture(String picture) {
		this.picture = picture;
	}

	public Rect getImageRect() {
		if (imageRect == null) {
			// Computed once from ScreenHelper.getScaledRect and reused afterwards.
			imageRect = ScreenHelper.getScaledRect(context, 640, 286, 425);
		}
		return imageRect;
	}

	public void setImageRect(Rect imageRect) {
		this.imageRect = imageRect;
	}

}
