/*
 * Lays the paper list out three to a row in a list view. getCount reports rows rather than papers,
 * and getView turns row n into paper indexes 3n, 3n+1 and 3n+2, binding each present cell and
 * hiding the rest. paperList and the cached count are set together through setPaperList, and every
 * bind reads both. Each bound cell gets its title, a cover image loaded by ImageLoader, a sized
 * price line from bindPrice and a fresh ClassifyItemClickListener carrying the paper's flat index.
 * Cover heights are set once per inflated row by adjustImageHeight.
 */
package com.welratec.subscriber.adapter;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.welratec.subscriber.R;
import com.welratec.subscriber.javabean.PaperInfo;
import com.welratec.subscriber.javabean.PaperPeriodFormatter;
import com.welratec.subscriber.util.ImageOptions;
import com.welratec.subscriber.util.DeviceUtil;
import com.welratec.lib.common.TextViewUtils;

import java.util.List;

public class ClassifyListAdapter extends BaseAdapter {
	private LayoutInflater inflater;
	private Context context;
	private List<PaperInfo> paperList;
	/**
	 * Number of papers, cached by setPaperList. Changes made to the list afterwards are not seen
	 * until setPaperList runs again, and both getCount and getView bound their work by this value.
	 */
	private int count;
	/**
	 * Package-private and reachable through getListener and setListener; this adapter never
	 * invokes it itself.
	 */
	ItemClickListener listener;

	public ClassifyListAdapter(Context context, List<PaperInfo> paperList) {
		this.context = context;
		inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Goes through the setter so count is computed for the initial list too, with a null list
		// giving zero.
		setPaperList(paperList);
	}

	public List<PaperInfo> getPaperList() {
		return paperList;
	}

	public void setPaperList(List<PaperInfo> paperList) {
		this.paperList = paperList;
		count = paperList == null ? 0 : paperList.size();
	}

	public Context getContext() {
		return context;
	}

	public void setContext(Context context) {
		this.context = context;
	}

	@Override
	public int getCount() {
		// Rounds up so a partial final row still appears: 7 papers give 7/3 = 2 plus 1 = 3 rows, 6
		// papers give exactly 2, and 0 papers give 0.
		return count % 3 == 0 ? count / 3 : count / 3 + 1;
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
		RowHolder rowHolder;
		// Holders are built only for freshly inflated rows; recycled rows carry their RowHolder in
		// the tag set below.
		if (convertView == null) {
			rowHolder = new RowHolder();
			convertView = inflater.inflate(R.layout.classifylist_item, null);

			ItemHolder leftItemHolder = new ItemHolder();
			leftItemHolder.titleText = (TextView) convertView
					.findViewById(R.id.left_title_textview);
			leftItemHolder.spiderPriceText = (TextView) convertView
					.findViewById(R.id.left_spider_price_textview);
			leftItemHolder.otherPriceText = (TextView) convertView.findViewById(R.id.left_other_price_textview);
			leftItemHolder.picture = (ImageView) convertView.findViewById(R.id.left_pic_imageview);
			leftItemHolder.container = (RelativeLayout) convertView
					.findViewById(R.id.left_relativelayout);

			rowHolder.leftItem = leftItemHolder;

			ItemHolder centerItemHolder = new ItemHolder();
			centerItemHolder.titleText = (TextView) convertView
					.findViewById(R.id.center_title_textview);
			centerItemHolder.spiderPriceText = (TextView) convertView
					.findViewById(R.id.center_spider_price_textview);
			centerItemHolder.otherPriceText = (TextView) convertView
					.findViewById(R.id.center_other_price_textview);
			centerItemHolder.picture = (ImageView) convertView
					.findViewById(R.id.center_pic_imageview);
			centerItemHolder.container = (RelativeLayout) convertView
					.findViewById(R.id.center_relativelayout);

			rowHolder.centerItem = centerItemHolder;

			ItemHolder rightItemHolder = new ItemHolder();
			rightItemHolder.titleText = (TextView) convertView
					.findViewById(R.id.right_title_textview);
			rightItemHolder.spiderPriceText = (TextView) convertView
					.findViewById(R.id.right_spider_price_textview);
			rightItemHolder.otherPriceText = (TextView) convertView
					.findViewById(R.id.right_other_price_textview);
			rightItemHolder.picture = (ImageView) convertView
					.findViewById(R.id.right_pic_imageview);
			rightItemHolder.container = (RelativeLayout) convertView
					.findViewById(R.id.right_relativelayout);

			rowHolder.rightItem = rightItemHolder;
			convertView.setTag(rowHolder);
			// Heights are set only here, because a recycled row keeps the layout params it got
			// when first inflated.
			adjustImageHeight(leftItemHolder.picture);
			adjustImageHeight(centerItemHolder.picture);
			adjustImageHeight(rightItemHolder.picture);
		} else {
			rowHolder = (RowHolder) convertView.getTag();
		}

		// Converts the row index to the flat index of its left cell, so row 2 starts at paper 6.
		int leftPosition = position * 3;
		// Each cell is checked against count on its own, so with 7 papers row 2 shows only its
		// left cell. Visibility is reset on every bind because a recycled row may hold hidden
		// cells from an earlier row. INVISIBLE rather than GONE keeps the space of empty cells, so
		// the remaining cell stays in its column.
		if (leftPosition < count) {
			rowHolder.leftItem.container.setVisibility(View.VISIBLE);
			bindItem(rowHolder.leftItem, leftPosition);
		} else {
			rowHolder.leftItem.container.setVisibility(View.INVISIBLE);
		}
		if (leftPosition + 1 < count) {
			rowHolder.centerItem.container.setVisibility(View.VISIBLE);
			bindItem(rowHolder.centerItem, leftPosition + 1);
		} else {
			rowHolder.centerItem.container.setVisibility(View.INVISIBLE);
		}
		if (leftPosition + 2 < count) {
			rowHolder.rightItem.container.setVisibility(View.VISIBLE);
			bindItem(rowHolder.rightItem, leftPosition + 2);
		} else {
			rowHolder.rightItem.container.setVisibility(View.INVISIBLE);
		}

		return convertView;
	}

	private boolean isLastRow(int position) {
		int count = getCount();
		int row = count / 3;
		int mod = count % 3;
		int half = mod == 0 ? 0 : 1;
		return position + 1 == (half + row);
	}

	/**
	 * Takes the screen width, subtracts four 20dp gaps, splits the rest three ways and scales by
	 * 1.33 for the height. On a 1080px screen at density 3, 20dp is 60px, so 1080 − 240 = 840,
	 * 840/3 = 280 by integer division, and 280 × 1.33 gives 372px.
	 */
	private void adjustImageHeight(ImageView imageView) {
		ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
		int width = DeviceUtil.getScreenWidth(context);
		int paddings = (int) TypedValue.applyDimension(
				TypedValue.COMPLEX_UNIT_DIP, 20,
				DeviceUtil.getDisplayMetrics(context));
		int realWidth = 4 * paddings;
		width -= realWidth;
		layoutParams.height = (int) ((width / 3) * 1.33f);
		imageView.setLayoutParams(layoutParams);
	}

	/**
	 * The sale price is "¥" plus the amount plus the period suffix from PaperPeriodFormatter, with
	 * separate absolute sizes for each part. An empty price clears the text so a recycled cell
	 * drops its old value.
	 */
	private void bindPrice(ItemHolder holder, int position) {
		PaperInfo paperInfo = paperList.get(position);
		String pricePeriod = paperInfo.getPricePeriod();
		String mark = PaperPeriodFormatter.getSuffix(pricePeriod);
		String spiderPrice = paperInfo.getSpiderPrice();

		if (TextUtils.isEmpty(spiderPrice)) {
			holder.spiderPriceText.setText("");
		} else {
			String spiderText1 = "¥" + spiderPrice + mark;
			SpannableStringBuilder spiderPriceBuilder = new SpannableStringBuilder(
					spiderText1);
			int bigFontSize = context.getResources().getDimensionPixelSize(
					R.dimen.font_size_16);
			int smallFontSize = context.getResources().getDimensionPixelSize(
					R.dimen.font_size_12);
			// Span layout: the leading "¥" at index 0 gets the small size, the amount gets the
			// large size, and everything from the suffix to the end gets the small size again.
			spiderPriceBuilder.setSpan(new AbsoluteSizeSpan(smallFontSize), 0, 1,
					SpannableStringBuilder.SPAN_EXCLUSIVE_EXCLUSIVE);
			AbsoluteSizeSpan bigSizeSpan = new AbsoluteSizeSpan(bigFontSize);
			int start = spiderText1.indexOf(spiderPrice);
			int end = spiderText1.indexOf(spiderPrice);
			spiderPriceBuilder.setSpan(bigSizeSpan, start, end + spiderPrice.length(),
					SpannableStringBuilder.SPAN_EXCLUSIVE_EXCLUSIVE);
			spiderPriceBuilder.setSpan(new AbsoluteSizeSpan(smallFontSize),
					spiderText1.indexOf(mark), spiderText1.length(),
					SpannableStringBuilder.SPAN_EXCLUSIVE_EXCLUSIVE);
			holder.spiderPriceText.setText(spiderPriceBuilder);
		}
		// Strike-through is applied to the original-price view on every bind, whether or not a
		// price follows.
		TextViewUtils.strikeThrough(holder.otherPriceText);
		if (TextUtils.isEmpty(paperInfo.getPrice())) {
			holder.otherPriceText.setText("");
		} else {
			// Here the money mark comes from a string resource, unlike the literal "¥" used for
			// the sale price above.
			String yearPrice = context.getString(R.string.money_mark) + paperInfo.getPrice() + mark;
			holder.otherPriceText.setText(yearPrice);
		}
	}

	/**
	 * getView calls this only for indexes it has already checked against count.
	 */
	private void bindItem(ItemHolder holder, final int position) {
		if (paperList.size() == 0)
			return;
		PaperInfo paper = paperList.get(position);
		holder.titleText.setText(paper.getTitle());
		// The cover URL is a fixed image-host prefix plus the paper's picture name, and
		// ImageOptions supplies the display options.
		ImageLoader.getInstance().displayImage(
				"http://pic.welratec.com.cn/pic/" + paper.getPicture(),
				holder.picture, ImageOptions.createDefaultOptions());
		// A new listener is set on every bind, so a recycled cell reports the flat index of the
		// paper it now shows, not the one it showed before.
		holder.container.setOnClickListener(new ClassifyItemClickListener(this, position));
		bindPrice(holder, position);
	}

	private String formatYearPrice(String price) {
		String yearPrice = "";
		if (!TextUtils.isEmpty(price)) {
			yearPrice = "¥" + price + "/年";
		}
		return yearPrice;
	}

	/**
	 * The three cells of one row, stored as the row view's tag.
	 */
	final class RowHolder {
		ItemHolder leftItem, centerItem, rightItem;
	}

	/**
	 * View references for one cell; container is the view that getView shows, hides and makes
	 * clickable.
	 */
	final class ItemHolder {
		TextView titleText;
		TextView spiderPriceText;
		TextView otherPriceText;
		ImageView picture;
		RelativeLayout container;
	}

	public ItemClickListener getListener() {
		return listener;
	}

	public void setListener(ItemClickListener listener) {
		this.listener = listener;
	}

	/**
	 * The callback takes an int position; the index this adapter hands to
	 * ClassifyItemClickListener is a flat paper index, not a row index.
	 */
	public static interface ItemClickListener {
		public void onItemClick(int position);
	}

}
