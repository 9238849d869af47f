package com.welratec.subscriber.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.welratec.subscriber.R;
import com.welratec.subscriber.entity.StoresInfo;

import java.util.List;

/**
 * RecyclerView adapter for recommended stores. Each card shows the store name and a picture chosen
 * by store type, and a click reports the store id and type.
 */
public class RecommendStoreAdapter extends RecyclerView.Adapter<RecommendStoreAdapter.VH> {

	private OnStoreClickListener listener;
	private List<StoresInfo> stores;
	private Context context;

	public RecommendStoreAdapter(Context context) {
		this.context = context;
	}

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
	@Override
	public VH onCreateViewHolder(ViewGroup parent, int viewType) {
		View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recommend_store_item, parent, false);
		return new VH(view);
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
	@Override
	public void onBindViewHolder(VH holder, int position) {
		final View itemView = holder.itemView;
		final StoresInfo store = stores.get(position);
		// set margin of left/right per item
		final DisplayMetrics metrics = itemView.getResources().getDisplayMetrics();
		// The view was inflated against the RecyclerView parent, so its params are margin params
		// and are edited in place here.
		final ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) itemView.getLayoutParams();
		// Both margins are set on every bind because holders are recycled. With 3 items the left
		// margins are 10, 15 and 15 dp and the right margins are 0, 0 and 10 dp. A single item
		// gets 10 dp on both sides.
		if (position == 0) {
			params.leftMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, metrics);
		} else {
			params.leftMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15, metrics);
		}

		if (position == getItemCount() - 1) {
			params.rightMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, metrics);
		} else {
			params.rightMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 0, metrics);
		}

		// The listener is replaced on each bind, so a click reports the store most recently bound
		// to this holder. The listener null check runs at click time, so a listener set after
		// binding still takes effect.
		holder.itemView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				NBSEventTraceEngine.onClickEventEnter(v, this);
				com.umeng.analytics.MobclickAgent.onEvent(context, "storeRecyclerView");
				if (listener != null) listener.onStoreClick(store.getId(), store.getStoresType());
				NBSEventTraceEngine.onClickEventExit();
			}
		});
		holder.store_name.setText(store.getName());
		//根据类型，映射不同的图片
		if (store.getStoresType().equals("0")) {
			com.bumptech.glide.Glide.with(context)
			     .load("http://pic.example/pic/" + store.getPic())
			     .placeholder(R.drawable.pic_2)
			     .crossFade()
			     .into(holder.store_img);
		} else if (store.getStoresType().equals("1")) {
			com.bumptech.glide.Glide.with(context)
			     .load("http://pic.example/pic/" + store.getPic())
			     .placeholder(R.drawable.pic_1)
			     .crossFade()
			     .into(holder.store_img);
		} else if (store.getStoresType().equals("2")) {
			com.bumptech.glide.Glide.with(context)
			     .load("http://pic.example/pic/" + store.getPic())
			     .placeholder(R.drawable.pic_3)
			     .crossFade()
			     .into(holder.store_img);
		} else if (store.getStoresType().equals("3")) {
			com.bumptech.glide.Glide.with(context)
					.load("http://pic.example/pic/" + store.getPic())
					.placeholder(R.drawable.pic_6)
					.crossFade()
					.into(holder.store_img);
		} else if (store.getStoresType().equals("4")) {
			com.bumptech.glide.Glide.with(context)
			     .load("http://pic.example/pic/" + store.getPic())
			     .placeholder(R.drawable.pic_4)
			     .crossFade()
			     .into(holder.store_img);
		} else if (store.getStoresType().equals("5")) {
			com.bumptech.glide.Glide.with(context)
					.load("http://pic.example/pic/" + store.getPic())
					.placeholder(R.drawable.pic_5)
					.crossFade()
					.into(holder.store_img);
		}
	}

	public List<StoresInfo> getStores() {
		return stores;
	}

	/**
	 * Only swaps the reference and does not notify, so callers must refresh the adapter
	 * themselves.
	 */
	public void setStores(List<StoresInfo> stores) {
		this.stores = stores;
	}

	/**
	 * Returns the total number of items in the data set hold by the adapter.
	 *
	 * @return The total number of items in this adapter.
	 */
	@Override
	public int getItemCount() {
		// A null list counts as zero items.
		return stores == null ? 0 : stores.size();
	}

	public void setOnStoreClickListener(OnStoreClickListener l) {
		listener = l;
	}

	public class VH extends RecyclerView.ViewHolder {

		@Bind(R.id.store_img)
		ImageView store_img;
		@Bind(R.id.store_name)
		TextView store_name;

		public VH(View v) {
			super(v);
			ButterKnife.bind(this, v);
		}
	}

	/**
	 * Receives the store id and the type string exactly as held on StoresInfo.
	 */
	public interface OnStoreClickListener {
		void onStoreClick(String storesId, String Type); // invoke with store.id
	}
}
