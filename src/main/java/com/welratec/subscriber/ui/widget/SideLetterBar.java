/*
 * Draws a vertical index of 29 labels (two Chinese headings, A to Z, and #) in equal slices of the
 * view's height, and turns a touch at height y into a label index. While a finger moves onto new
 * slices, it stores that index for highlighting, calls the registered listener and shows the label
 * in an optional overlay TextView. Release or cancel clears the highlight and hides the overlay.
 */
package com.welratec.subscriber.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.welratec.subscriber.R;

/**
 * 右侧字母表
 * 
 */
public class SideLetterBar extends View {

	/**
	 * Called only when the touched index changes; while it is null, touches record no selection
	 * and update no overlay.
	 */
	private OnLetterChangedListener letterListener;
	private static final String[] letters = { "热门", "推荐", "A", "B", "C", "D", "E", "F", "G", "H",
			"I", "J", "K", "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U",
			"V", "W", "X", "Y", "Z", "#" };
	private TextView overlay;
	/**
	 * Index into letters drawn in the highlight color; -1 means nothing is highlighted.
	 */
	private int selectedIndex = -1;
	private Paint paint = new Paint();
	private boolean touching =  false;

	public SideLetterBar(final Context context) {
		super(context);
	}

	public SideLetterBar(final Context context, final AttributeSet attrs) {
		super(context, attrs);
	}

	public SideLetterBar(final Context context, final AttributeSet attrs, final int defStyle) {
		super(context, attrs, defStyle);
	}
	
	public void setOverlay(final TextView overlay) {
		this.overlay = overlay;
	}

	@Override
	protected void onDraw(final Canvas canvas) {
		super.onDraw(canvas);
		
		if (touching) {
			canvas.drawColor(Color.TRANSPARENT);
		}
		final int height = getHeight();
		final int width = getWidth();
		// Integer division, so leftover pixels stay blank at the bottom: a height of 580 gives 20
		// per slot, and label i sits on baseline 20*(i+1).
		final int singleHeight = height / letters.length;
		for (int i = 0; i < letters.length; i++) {
			paint.setTextSize(getResources().getDimension(R.dimen.side_letter_bar_letter_size));
			paint.setColor(getResources().getColor(R.color.theme_color));
			paint.setAntiAlias(true);
			if (i == selectedIndex) {
				paint.setColor(getResources().getColor(R.color.zimu_city));
			}
			final float xPos = width / 2 - paint.measureText(letters[i]) / 2;
			final float yPos = singleHeight * i + singleHeight;
			canvas.drawText(letters[i], xPos, yPos, paint);
			// Reset after each label so the selected slot's highlight color does not carry over to
			// the next label.
			paint.reset();
		}

	}

	public boolean dispatchTouchEvent(final MotionEvent event) {
		final int action = event.getAction();
		final float y = event.getY();
		final int oldSelected = selectedIndex;
		final OnLetterChangedListener listener = letterListener;
		// Maps y proportionally to a slot: y 300 on a 580-pixel view gives (int)(300/580*29) = 15,
		// which is "N". Drags past either end can give indexes outside 0..28, and the range checks
		// below drop them.
		final int c = (int) (y / getHeight() * letters.length);
		switch (action) {
		case MotionEvent.ACTION_DOWN:
			touching =  true;
			if (oldSelected != c && listener != null) {
				if (c >= 0 && c < letters.length) {
					listener.onLetterChanged(letters[c]);
					selectedIndex = c;
					invalidate();
					if (overlay != null) {
						overlay.setVisibility(VISIBLE);
						overlay.setText(letters[c]);
					}
				}
			}

			break;
		case MotionEvent.ACTION_MOVE:
			if (oldSelected != c && listener != null) {
				if (c >= 0 && c < letters.length) {
					listener.onLetterChanged(letters[c]);
					selectedIndex = c;
					invalidate();
					if (overlay != null) {
						overlay.setVisibility(VISIBLE);
						overlay.setText(letters[c]);
					}
				}
			}

			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			touching = false;
			selectedIndex = -1;
			invalidate();
			if (overlay != null) {
				overlay.setVisibility(GONE);
			}
			break;
		}
		// Consumes every event without calling super, so the framework does not pass these touches
		// on to onTouchEvent.
		return true;
	}
	
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		return super.onTouchEvent(event);
	}

	public void setOnLetterChangedListener(final OnLetterChangedListener listener) {
		letterListener = listener;
	}

	public interface OnLetterChangedListener {
		public void onLetterChanged(String s);
	}

}
