package com.welratec.subscriber.ui.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.welratec.lib.common.ScreenHelper;
import com.welratec.subscriber.util.AmountFormatter;
import com.welratec.lib.common.TextViewUtils;
import com.welratec.subscriber.R;
import com.welratec.subscriber.entity.StorePaperInfo;
import com.welratec.subscriber.ui.util.ShadowHelper;
import com.welratec.subscriber.ui.util.ShadowProperty;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter for store paper items. Every card shares the size from getItemRect, and margins are
 * mirrored between even and odd positions.
 */
public class ShopHotAdapter extends RecyclerView.Adapter<ShopHotAdapter.ShopHotAdapterVH> {

	private OnItemClickListener listener;
	private Context context;
	private LayoutInflater inflater;
	private Rect cachedRect;

	public ShopHotAdapter(Context context) {
		this.context = context;
		inflater = LayoutInflater.from(context);
	}

	List<StorePaperInfo> items;

	/**
	 * Called when RecyclerView needs a new {@link RecyclerView.ViewHolder} of the given type to represent
	 * an item.
	 * <p>
	 * This new ViewHolder should be constructed with a new View that can represent the items
	 * of the given type. You can either create a new View manually or inflate it from an XML
	 * layout file.
	 * <p>
	 * The new ViewHolder will be used to display items of the adapter using
	 * {@link #onBindViewHolder(RecyclerView.ViewHolder, int, java.util.List)}. Since it will be re-used to display
	 * different items in the data set, it is a good idea to cache references to sub views of
	 * the View to avoid unnecessary {@link android.view.View#findViewById(int)} calls.
	 *
	 * @param parent   The ViewGroup into which the new View will be added after it is bound to
	 *                 an adapter position.
	 * @param viewType The view type of the new View.
	 * @return A new ViewHolder that holds a View of the given view type.
	 * @see #getItemViewType(int)
	 * @see #onBindViewHolder(RecyclerView.ViewHolder, int)
	 */
	@Override public ShopHotAdapterVH onCreateViewHolder(ViewGroup parent, int viewType) {
		return new ShopHotAdapterVH(inflater.inflate(R.layout.shop_hot_item, parent, false));
	}

	/**
	 * Called by RecyclerView to display the data at the specified position. This method
	 * should update the contents of the {@link RecyclerView.ViewHolder#itemView} to reflect
	 * the item at the given position.
	 * <p>
	 * Note that unlike {@link android.widget.ListView}, RecyclerView will not call this method
	 * again if the position of the item changes in the data set unless the item itself is
	 * invalidated or the new position cannot be determined. For this reason, you should only
	 * use the <code>position</code> parameter while acquiring the related data item
	 * inside this method and should not keep a copy of it. If you need the position of an
	 * item later on (e.g. in a click listener), use
	 * {@link RecyclerView.ViewHolder#getAdapterPosition()} which will have the updated
	 * adapter position.
	 * <p>
	 * Override {@link #onBindViewHolder(RecyclerView.ViewHolder, int, java.util.List)} instead if Adapter can
	 * handle efficient partial bind.
	 *
	 * @param holder   The ViewHolder which should be updated to represent the contents of the
	 *                 item at the given position in the data set.
	 * @param position The position of the item within the adapter's data set.
	 */
	@Override public void onBindViewHolder(ShopHotAdapterVH holder, final int position) {
		StorePaperInfo item = items.get(position);
		//set margin per item
		RecyclerView.LayoutParams layoutParams = createLayoutParams(position);
		holder.itemView.setLayoutParams(layoutParams);
		holder.itemView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				NBSEventTraceEngine.onClickEventEnter(v, this);
				if (listener != null) listener.onItemClick(position);
				NBSEventTraceEngine.onClickEventExit();
			}
		});
		//setup content
		bindItem(holder, item, position);
	}

	private void bindItem(ShopHotAdapterVH holder, StorePaperInfo item, int position) {
		// A null item leaves the content views as they were last bound.
		if (item != null) {
			com.bumptech.glide.Glide.with(context)
					.load("http://pic.example/pic/" + item.getPicture())
					.placeholder(R.drawable.bg_pic_3)
					.crossFade()
					.fitCenter()
					.into(holder.shop_hot_img);
			TextViewUtils.setTextOrEmpty(holder.shop_hot_title, item.getTitle());
			TextViewUtils.setTextOrEmpty(holder.shop_hot_info, item.getDescription());
			holder.shop_hot_marprice.setText(context.getString(R.string.money_mark) + item.getPrice());
			// setFlags replaces the whole paint flag set, which drops anti-aliasing, so it is
			// turned back on right after. These two calls must stay in this order.
			holder.shop_hot_marprice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
			holder.shop_hot_marprice.getPaint().setAntiAlias(true);
			holder.shop_hot_price.setText(AmountFormatter.formatAmount(item.getStorePrice()));
		}
	}

	private RecyclerView.LayoutParams createLayoutParams(int position) {
		// Each value is scaled from 40, 42 or 30 against ScreenHelper.screenWidth and the current
		// screen width.
		int maxPadding = ScreenHelper.scale(ScreenHelper.screenWidth, ScreenHelper.getScreenRect(context).width(), 40);
		int minPadding = ScreenHelper.scale(ScreenHelper.screenWidth, ScreenHelper.getScreenRect(context).width(), 42);
		int initPaddingTop = ScreenHelper.scale(ScreenHelper.screenWidth, ScreenHelper.getScreenRect(context).width(), 30);

		Rect itemRect = getItemRect();
		RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(itemRect.width(), itemRect.height());
		// Even positions get maxPadding on the left and minPadding on the right, and odd positions
		// get the reverse.
		if (position % 2 == 0) {
			params.leftMargin = maxPadding;
			params.rightMargin = minPadding;
		} else {
			params.leftMargin = minPadding;
			params.rightMargin = maxPadding;
		}
		params.topMargin = maxPadding;
		// bottomMargin is still 0 in fresh params, so the height grows by topMargin alone. For
		// example, an item height of 200 with topMargin 20 gives 220.
		params.height += params.topMargin + params.bottomMargin;
		return params;
	}

	/**
	 * Returns the total number of items in the data set hold by the adapter.
	 *
	 * @return The total number of items in this adapter.
	 */
	@Override public int getItemCount() {
		return items != null ? items.size() : 0;
	}

	/**
	 * Computed from the screen on the first call and reused afterwards, so every card gets the
	 * same size.
	 */
	public Rect getItemRect() {
		if (null == cachedRect) {
			cachedRect = ScreenHelper.getScaledRect(context, 640, 258, 400);
		}
		return cachedRect;
	}

	public void setOnItemClickListener(OnItemClickListener listener) {
		this.listener = listener;
	}

	public List<StorePaperInfo> getItems() {
		return items;
	}

	/**
	 * With more true, a non-null page is appended and the list is created if needed. With more
	 * false, the list is replaced, and null empties the adapter. The adapter is always notified.
	 */
	public void updateItems(List<StorePaperInfo> newItems, boolean more) {
		if (more) {
			if (newItems != null) {
				if (items == null) {
					items = new ArrayList<>();
				}
				items.addAll(newItems);
			}
		} else {
			// The caller's list is kept by reference, so later appends add to that same list
			// object.
			items = newItems;
		}
		notifyDataSetChanged();
	}

	private boolean isInitialPosition(int position) {
		return position <= 2 && position > 0;
	}

	class ShopHotAdapterVH extends RecyclerView.ViewHolder {

		@Bind(R.id.shop_hot_img)
		ImageView shop_hot_img;

		@Bind(R.id.shop_hot_title)
		TextView shop_hot_title;

		@Bind(R.id.shop_hot_info)
		TextView shop_hot_info;

		@Bind(R.id.shop_hot_price)
		TextView shop_hot_price;

		@Bind(R.id.shop_hot_marprice)
		TextView shop_hot_marprice;

		public ShopHotAdapterVH(View itemView) {
			super(itemView);
			ButterKnife.bind(this, itemView);
			// The shadow is attached after ButterKnife.bind, because shop_hot_img is null before
			// it. The colour is black with alpha 0x77 (about 47%), and the 4 dp radius is
			// converted to pixels.
			ShadowHelper.create(new ShadowProperty().setShadowColor(0x77000000)
					.setShadowRadius(ScreenHelper.dpToPx(context, 4.0F)), shop_hot_img);
		}
	}

	public interface OnItemClickListener {
		void onItemClick(int position);
	}
}
