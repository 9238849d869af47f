package com.welratec.subscriber.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.welratec.lib.common.StringUtils;
import com.welratec.subscriber.R;
import com.welratec.subscriber.entity.PayMethod;
import com.welratec.subscriber.entity.PayTypeInfo;

import java.util.List;

/**
 * ListView adapter that shows one row per PayTypeInfo, with an icon and the pay name. The list is
 * held as passed and is not copied.
 */
public class PayOrderMethodAdapter extends BaseAdapter {

	private static final String TAG = "PayOrderMethodAdapter";

	private LayoutInflater inflater;
	private Context context;
	private List<PayTypeInfo> payTypes;

	public PayOrderMethodAdapter(Context context, List<PayTypeInfo> payTypes) {
		this.context = context;
		inflater = LayoutInflater.from(context);
		this.payTypes = payTypes;
	}

	/**
	 * How many items are in the data set represented by this Adapter.
	 *
	 * @return Count of items.
	 */
	@Override
	public int getCount() {
		// A null list counts as zero rows.
		return payTypes == null ? 0 : payTypes.size();
	}

	/**
	 * Items are not exposed through this method.
	 *
	 * @param position Position of the item within the adapter's data set.
	 * @return Always null.
	 */
	@Override public Object getItem(int position) {
		return null;
	}

	/**
	 * Row ids are not used by this adapter.
	 *
	 * @param position The position of the item within the adapter's data set.
	 * @return Always 0.
	 */
	@Override public long getItemId(int position) {
		return 0;
	}

	/**
	 * Get a View that displays the data at the specified position in the data set. You can either
	 * create a View manually or inflate it from an XML layout file. When the View is inflated, the
	 * parent View (GridView, ListView...) will apply layout parameters defined in the XML
	 * file.
	 * You can also create some wrappers for the list item (such as ViewHolder).
	 *
	 * @param position    The position of the item within the adapter's data set of the item whose
	 *                    view we want.
	 * @param convertView The old view to reuse, if possible. Note: You should check that this view
	 *                    is non-null and of an appropriate type before using. If it is not possible
	 *                    to convert this view to display the correct data, this method can create a
	 *                    new view.
	 * @param parent      The parent that this view will eventually be attached to
	 * @return A View corresponding to the data at the specified position.
	 */
	@Override public View getView(int position, View convertView, ViewGroup parent) {
		PayMethodViewHolder viewHolder = null;
		// A row is inflated only when there is no view to recycle. The holder constructor stores
		// itself as the view's tag, and the else branch reads that tag back.
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.pay_order_method_list_item, null);
			viewHolder = new PayMethodViewHolder(convertView);
		} else {
			viewHolder = (PayMethodViewHolder) convertView.getTag();
		}
		final PayTypeInfo payTypeInfo = payTypes.get(position);
		// Without an image string, the icon is the local resource for the pay type. Otherwise the
		// image string is used, with R.color.divider passed alongside it.
		if (StringUtils.isEmpty(payTypeInfo.getImage())) {
			com.bumptech.glide.Glide.clear(viewHolder.imageView);
			viewHolder.imageView.setImageResource(PayMethod.getIconId(payTypeInfo.getPaytype()));
		} else {
			com.bumptech.glide.Glide.with(context)
			     .load(payTypeInfo.getImage())
			     .placeholder(R.color.divider)
			     .crossFade()
			     .into(viewHolder.imageView);
		}
		viewHolder.textView.setText(payTypeInfo.getPayname());
		return convertView;
	}

	/**
	 * Caches the two child views of a row, so recycled rows skip findViewById.
	 */
	private class PayMethodViewHolder {
		private TextView textView;
		private ImageView imageView;

		public PayMethodViewHolder(View view) {
			textView = (TextView) view.findViewById(R.id.paymethod_textview);
			imageView = (ImageView) view.findViewById(R.id.paymethod_imageview);
			view.setTag(this);
		}
	}
}
