/*
 * Lists subscription items that come with gifts. Each row shows the item's picture, title, sale
 * price with its period and struck-through market price, plus a horizontal RecyclerView of the
 * item's gifts. The gift field arrives as raw JSON text, which bindGifts wraps in an object and
 * parses with fastjson into an OrderGiftList before handing the result to a new GiftAdapter. Taps
 * on a row's gift layout go to a GiftItemClickListener built with this adapter and the row
 * position.
 */
package com.welratec.subscriber.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.welratec.subscriber.R;
import com.welratec.subscriber.javabean.EveryOrderGiftItem;
import com.welratec.subscriber.javabean.OrderGiftList;
import com.welratec.subscriber.javabean.PaperPeriodFormatter;
import com.welratec.lib.log.Logger;
import com.welratec.subscriber.util.AmountFormatter;
import com.welratec.subscriber.util.ImageOptions;

import java.util.List;

public class EveryOrderGiftListAdapter extends BaseAdapter {
	private static final String TAG = "EveryOrderGiftListAdapter";

	Context context;
	List<EveryOrderGiftItem> items;
	private LayoutInflater inflater;
	GiftClickListener listener;
	/**
	 * Both fields are overwritten on every getView, so they always hold the recycler and adapter
	 * of whichever row was bound last.
	 */
	private RecyclerView giftRecycler;
	private GiftAdapter giftAdapter;

	public EveryOrderGiftListAdapter(Context contxt, List<EveryOrderGiftItem> items) {
		this.context = contxt;
		this.items = items;
		inflater = LayoutInflater.from(context);
	}

	@Override
	public int getCount() {
		return items == null ? 0 : items.size();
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
	public View getView(final int position, View convertView, ViewGroup parent) {
		GiftHolder holder;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.subscription_gift_item,
					null);
			holder = new GiftHolder(convertView);
		} else {
			holder = (GiftHolder) convertView.getTag();
		}
		bindItem(holder, position);
		// Runs on every bind, recycled or not, so each row gets a fresh layout manager and
		// GiftAdapter for its current item.
		bindGifts(convertView, position);
		holder.giftLayout.setOnClickListener(new GiftItemClickListener(this, position));
		return convertView;
	}

	private void bindGifts(View convertView, int position) {
		giftRecycler = (RecyclerView) convertView
				.findViewById(R.id.gift_recycler);
		LinearLayoutManager manager = new LinearLayoutManager(context);
		// 水平滚动
		manager.setOrientation(LinearLayoutManager.HORIZONTAL);
		giftRecycler.setLayoutManager(manager);
		
		EveryOrderGiftItem everyOrderGiftItem = items.get(position);
		String gift = everyOrderGiftItem.getGift();
		// The gift text is inserted unquoted as the value of "gift", so it must itself be JSON: a
		// gift of "[...]" yields {"gift":[...]}, while a null or empty gift yields {"gift":null},
		// which parses to a null gift value.
		String json = "{\"gift\":" + (TextUtils.isEmpty(gift) ? "null" : gift) + "}";
		Logger.getInstance().d("giftJson", json);
		OrderGiftList giftList = JSON.parseObject(json,
				OrderGiftList.class);
		// The recycler is hidden when there are no gifts; visibility is reset each time because a
		// recycled row may have shown gifts before.
		if (giftList.getGift() != null
				&& !"[]".equals(giftList.getGift())) {
			giftRecycler.setVisibility(View.VISIBLE);
		} else {
			giftRecycler.setVisibility(View.GONE);
		}
		giftAdapter = new GiftAdapter(context,
				giftList.getGift());
		giftRecycler.setAdapter(giftAdapter);
	}

	private void bindItem(GiftHolder holder, int position) {
		EveryOrderGiftItem item = items.get(position);
		if (item != null) {
			ImageLoader.getInstance().displayImage(
					"http://pic.welratec.com.cn/pic/" + item.getPicture(),
					holder.giftImage, ImageOptions.createDefaultOptions());
			holder.titleView.setText(item.getTitle());

			/*
			 * 服务器返回的订阅年限相关信息
			 */
			PaperPeriodFormatter.getLabel(item.getPricePeriod());
			AmountFormatter.formatAmount(item.getPeriod());
			String mark = PaperPeriodFormatter.getSuffix(item.getPricePeriod());
			// The period view shows the suffix without its slash, while the price view ends in
			// "/", so a suffix of the form "/unit" reads as price, slash, unit across the two
			// views.
			String trueMark = mark.replace("/", "");
			holder.pricePeriodView.setText(trueMark);

			/**
			 * 假如服务器返回订阅的价格不为空，那么进行显示，否则不显示
			 */
			String spiderPrice = item.getSpiderPrice();
			// Empty prices are cleared explicitly so a recycled row does not keep the previous
			// item's price.
			if (TextUtils.isEmpty(spiderPrice)) {
				holder.priceView.setText("");
			} else {
				holder.priceView.setText(spiderPrice + "/");
			}

			// The market price is prefixed with the money-mark string resource and cleared when
			// the item has none.
			if (!TextUtils.isEmpty(item.getPrice())) {
				holder.marketPriceView.setText(context
						.getString(R.string.money_mark)
						+ item.getPrice());
				// Adds strike-through to the paint's flags. The flag stays on a recycled view even
				// when the text is later cleared.
				holder.marketPriceView.getPaint().setFlags(
						holder.marketPriceView.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
			} else {
				holder.marketPriceView.setText("");
			}
		}
	}

	public void setListener(GiftClickListener listener) {
		this.listener = listener;
	}

	private class GiftHolder {
		public ImageView giftImage;
		public TextView titleView;
		public TextView priceView;
		public TextView pricePeriodView;
		public TextView marketPriceView;
		public LinearLayout giftLayout;

		public GiftHolder(View view) {
			giftImage = (ImageView) view.findViewById(R.id.sub_image);
			titleView = (TextView) view.findViewById(R.id.sub_title_txt);
			priceView = (TextView) view.findViewById(R.id.sub_price);
			pricePeriodView = (TextView) view.findViewById(R.id.pricePeriod);
			marketPriceView = (TextView) view.findViewById(R.id.sub_market_price);
			giftLayout = (LinearLayout) view
					.findViewById(R.id.subscription_gift_lin);
			view.setTag(this);
		}
	}

	/**
	 * The callback takes a row position; within this adapter it is only stored by setListener.
	 */
	public static interface GiftClickListener {
		public void onGiftClick(int position);
	}

}
