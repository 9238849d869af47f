/*
 * Vertical list of gift rows, each showing a period label, a name and a strip of thumbnails. Each
 * row gets a click listener that holds this view and the gift list. handleGiftClick turns the
 * tapped row's child index back into a list position, redraws the check marks and reports that
 * gift.
 */
package com.welratec.subscriber.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.welratec.lib.common.TextViewUtils;
import com.welratec.subscriber.R;
import com.welratec.subscriber.javabean.GiftInfo;
import com.welratec.subscriber.javabean.PaperPeriodFormatter;
import com.welratec.subscriber.util.ImageOptions;

import java.util.List;

/**
 * 赠送礼品列表：每行一个礼品（订阅期、名称、图片），单选，点击图片看大图
 */
public class SubscribegiftView extends LinearLayout {

	private LayoutInflater inflater;
	/**
	 * Package-visible so the static handleGiftClick can read it; while null, taps change the marks
	 * but are not reported.
	 */
	OnGiftSelectListener giftSelectListener;

	public SubscribegiftView(Context context) {
		super(context);
		init(context);
	}

	public SubscribegiftView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	private void init(Context context) {
		setOrientation(VERTICAL);
		inflater = LayoutInflater.from(context);
	}

	/**
	 * Rows are appended, one per gift, so child i shows gift i. With showCheck false the check
	 * boxes stay hidden, but a tap still selects the gift.
	 */
	public void setGiftList(List<GiftInfo> gifts, boolean showCheck) {
		// Rows are appended after any already added, so child index equals list position only when
		// this runs once on an empty view.
		if (gifts == null) {
			return;
		}
		for (GiftInfo gift : gifts) {
			// With no parent given, the row root's own layout_ attributes are not applied.
			View item = inflater.inflate(R.layout.subscribegift_item, null);
			ImageView checkbox = (ImageView) item.findViewById(R.id.checkbox_imageview);
			checkbox.setVisibility(showCheck ? VISIBLE : GONE);
			TextViewUtils.setTextOrEmpty((TextView) item.findViewById(R.id.title_textview),
					PaperPeriodFormatter.getLabel(gift.getPeroid()));
			TextViewUtils.setTextOrEmpty((TextView) item.findViewById(R.id.giftname_txt),
					gift.getGiftName());
			addImages(gift, (LinearLayout) item.findViewById(R.id.images_linearLayout));
			item.setOnClickListener(new SubscribeGiftClickListener(this, gifts));
			addView(item);
		}
	}

	/**
	 * The picture field is a comma-separated list; each entry becomes a thumbnail that opens the
	 * big picture.
	 */
	private void addImages(GiftInfo gift, LinearLayout imagesLayout) {
		// A null field becomes empty and gives no thumbnails; "a.jpg,b.jpg" gives two, each name
		// appended to a fixed image path.
		String[] pictures = TextUtils.split(gift.getPicture() == null ? "" : gift.getPicture(), ",");
		for (String picture : pictures) {
			View image = inflater.inflate(R.layout.gift_images_item, null);
			ImageView imageView = (ImageView) image.findViewById(R.id.gift_imageview);
			ImageLoader.getInstance().displayImage("http://pic.welratec.com.cn/pic/" + picture,
					imageView, ImageOptions.createDefaultOptions());
			imageView.setOnClickListener(new SubscribeGiftLinkListener(this, picture));
			imagesLayout.addView(image);
		}
	}

	/**
	 * Single choice: the tapped row is checked and every other row cleared, then the listener gets
	 * the tapped gift.
	 */
	static void handleGiftClick(SubscribegiftView view, List gifts, View v) {
		// This is -1 when v is not a direct child; then no row is checked and no listener is
		// called.
		int selected = view.indexOfChild(v);
		for (int i = 0; i < view.getChildCount(); i++) {
			View child = view.getChildAt(i);
			ImageView checkbox = (ImageView) child.findViewById(R.id.checkbox_imageview);
			boolean checked = i == selected;
			// The image changes even when showCheck false has hidden the box.
			checkbox.setImageResource(checked ? R.drawable.checkbox_selected : R.drawable.checkbox_unselected);
		}
		if (view.giftSelectListener != null && selected >= 0) {
			// Tapping the third row gives index 2 and reports gifts.get(2).
			view.giftSelectListener.onGiftSelected((GiftInfo) gifts.get(selected));
		}
	}

	public void setOnGiftSelectedListener(OnGiftSelectListener giftSelectListener) {
		this.giftSelectListener = giftSelectListener;
	}

	public interface OnGiftSelectListener {
		void onGiftSelected(GiftInfo gift);
	}
}
