/*
 * Builds a vertical list of gift rows, one inflated layout per GiftsInfo, each showing the
 * subscription period label, the gift name and a row of pictures. When checkboxes are shown,
 * tapping a row makes it the single checked row and reports it to the selection listener; string
 * tags on the row views track which row is checked. Each picture is loaded from its
 * comma-separated name and opens a large view when tapped.
 */
package com.welratec.subscriber.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import android.text.TextUtils;
import com.welratec.lib.common.TextViewUtils;
import com.welratec.subscriber.R;
import com.welratec.subscriber.entity.GiftsInfo;
import com.welratec.subscriber.entity.PaperPeriodHelper;
import android.app.Activity;

import com.welratec.subscriber.app.ActivityNavigator;

import java.util.List;

public class SubscribegiftView extends LinearLayout {

	private LayoutInflater inflater;
	private OnGiftSelectedListener giftSelectedListener;
	private List<GiftsInfo> gifts;   //赠送礼品列表
	/**
	 * Row tag values: checkedTag marks the one row a tap has selected, uncheckedTag marks all the
	 * others.
	 */
	private final String checkedTag = "1";
	private final String uncheckedTag = "0";

	public SubscribegiftView(Context context) {
		super(context);
		init(context);
	}

	public SubscribegiftView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	public SubscribegiftView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		init(context);
	}

	private void init(Context context) {
		setOrientation(VERTICAL);
		inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	/**
	 * Appends one row per gift in list order, and toggleSelection relies on that order to match
	 * child index to gift index. The initial checkbox image goes to row defaultSelectedIndex when
	 * it is 0 or more. Otherwise it goes to the first gift whose period equals defaultPeriod:
	 * periods 3, 6, 6 with "6" and index -1 check only row 1.
	 */
	public void setGifts(final List<GiftsInfo> gifts, boolean isShowGiftCheck,
						   String defaultPeriod, int defaultSelectedIndex) {
		this.gifts = gifts;
		if (gifts != null) {
			boolean isFirstGift = true;
			int size = gifts.size();

			for (int i = 0; i < size; i++) {
				final GiftsInfo gift = gifts.get(i);
				View item = inflater.inflate(R.layout.subscribegift_item, null);

				ImageView checkbox = (ImageView)item.findViewById(R.id.checkbox_imageview);
				checkbox.setVisibility(isShowGiftCheck ? VISIBLE : GONE);
				if (defaultSelectedIndex >= 0) {
					if (i == defaultSelectedIndex) {
						checkbox.setImageResource(R.drawable.checkbox_selected);
					}
				} else {
					if (gifts.get(i).getPeroid().equals(defaultPeriod) && isFirstGift) {
						checkbox.setImageResource(R.drawable.checkbox_selected);
						isFirstGift = false;
					}
				}

				// Every row starts with the unchecked tag, even a preselected one, so the first
				// tap on a preselected row marks it checked and notifies the listener instead of
				// unchecking it.
				item.setTag(uncheckedTag);

				TextView titleTextView = (TextView) item.findViewById(R.id.title_textview);

				TextViewUtils.setTextOrEmpty(
						titleTextView,
						PaperPeriodHelper.getLabel(gift.getPeroid()));
				TextView giftnameTextView = (TextView) item.findViewById(R.id.giftname_txt);

				TextViewUtils.setTextOrEmpty(
						giftnameTextView,
						gift.getName()
				);

				LinearLayout imagesLayout = (LinearLayout)item.findViewById(R.id.images_linearLayout);

				addImages(gift, imagesLayout);

				if (isShowGiftCheck) {
					item.setOnClickListener(new OnClickListener() {
						@Override
						public void onClick(View v) {
							NBSEventTraceEngine.onClickEventEnter(v, this);
							toggleSelection(gifts, v);
							NBSEventTraceEngine.onClickEventExit();
						}
					});
				}

				addView(item);
			}
		}
	}

	/**
	 * Walks the first gifts.size() children, so this view must hold only these rows. Tapping
	 * unchecked row 2 checks it, clears every other row and reports gifts[2] with index 2; tapping
	 * the checked row clears it.
	 */
	private void toggleSelection(List<GiftsInfo> gifts, View v) {
		String tag = (String) v.getTag();
		// When a tap unchecks the row, this stays -1 and the listener is not called.
		int targetIndex = -1;
		for (int i = 0; i < gifts.size(); i++) {
			View child = getChildAt(i);
			ImageView checkbox = (ImageView) child.findViewById(R.id.checkbox_imageview);

			if (v.equals(child)) {
				if (uncheckedTag.equals(tag)) {
					checkbox.setImageResource(R.drawable.checkbox_selected);
					child.setTag(checkedTag);
					targetIndex = i;
				} else {
					checkbox.setImageResource(R.drawable.checkbox_unselected);
					child.setTag(uncheckedTag);
				}
			} else {
				checkbox.setImageResource(R.drawable.checkbox_unselected);
				child.setTag(uncheckedTag);
			}
		}
		if (giftSelectedListener != null && targetIndex >= 0) {
			giftSelectedListener.onGiftSelected(gifts.get(targetIndex), targetIndex);
		}
	}

	/**
	 * Splits the picture field on commas and adds one image item per name, each loaded
	 * asynchronously with the divider color as placeholder and a cross-fade.
	 */
	private void addImages(GiftsInfo gift, LinearLayout imagesLayout) {
		String picturesString = gift.getPicture();
		final String[] pictures = TextUtils.split(picturesString, ",");
		if (pictures != null) {
			for (final String picture : pictures) {
				View image = inflater.inflate(R.layout.gift_images_item, null);

				ImageView imageView = (ImageView) image.findViewById(R.id.gift_imageview);

				com.bumptech.glide.Glide.with(getContext())
						.load("http://pic.giftshop.example/pic/" + picture)
						.placeholder(R.color.divider)
						.crossFade()
						.into(imageView);
				imagesLayout.addView(image);

				imageView.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						NBSEventTraceEngine.onClickEventEnter(v, this);
						// The cast requires this view to sit in an Activity context; picture is
						// passed as the bare name from the split.
						ActivityNavigator.openBigPic((Activity) getContext(), picture);
						NBSEventTraceEngine.onClickEventExit();
					}
				});
			}
		}
	}

	public interface OnGiftSelectedListener {
		void onGiftSelected(GiftsInfo gift, int index);
	}

	public void setOnGiftSelectedListener(OnGiftSelectedListener giftSelectedListener) {
		this.giftSelectedListener = giftSelectedListener;
	}
}
