/*
 * Lays a list of strings out as rows of fixed-size text cells, rebuilding all child views in the
 * first layout pass after setItems. The column and row counts from XML are limits, which
 * computeGrid lowers to what the measured size can hold; when items are left over, the last row
 * ends with a "more" image. The cells act as a single-choice group: the first cell created after
 * setItems starts selected, and a tap moves the selection to the tapped cell.
 */
package com.welratec.subscriber.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welratec.subscriber.R;

import java.util.List;

public class ExTextGridLayout extends LinearLayout implements View.OnClickListener {
	List<String> items;
	/**
	 * computeGrid only lowers columns and rows and never restores them, so a later, larger layout
	 * keeps the smaller counts.
	 */
	private int columns;
	private int rows;
	private int itemMargin;
	private int rowMargin;
	private int itemWidth;
	private int itemHeight;
	private int textSize;
	private boolean needsLayout;
	private boolean hasMore;
	private TextView selectedView;

	ItemListener itemListener;

	SubscribInfoPopupWindow popupWindow;

	public ExTextGridLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(LinearLayout.VERTICAL);
		readAttributes(context, attrs);
	}

	private void readAttributes(Context context, AttributeSet attrs) {
		TypedArray a = context.obtainStyledAttributes(attrs,
				R.styleable.ExTextGridLayout);
		columns = a.getInteger(R.styleable.ExTextGridLayout_columnCount, 3);
		rows = a.getInteger(R.styleable.ExTextGridLayout_lineCount, 1);
		DisplayMetrics dm = context.getResources().getDisplayMetrics();
		float density = context.getResources().getDisplayMetrics().density;
		// Spacing is read with getInteger, so the attribute values are raw pixel counts. The
		// default is 7dp, for example 14px at density 2.
		itemMargin = a.getInteger(R.styleable.ExTextGridLayout_horizontalSpace, (int) (density * 7));
		rowMargin = a.getInteger(R.styleable.ExTextGridLayout_verticalSpace, (int) (density * 7));
		itemWidth = a.getDimensionPixelSize(R.styleable.ExTextGridLayout_textWidth, (int) (density * 54));
		itemHeight = a.getDimensionPixelSize(R.styleable.ExTextGridLayout_textHeight, (int) (density * 22.6));
		textSize = a.getDimensionPixelSize(R.styleable.ExTextGridLayout_text_Size,
				(int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 8,
						dm));
		a.recycle();
	}

	public void setItems(List<String> items) {
		// Cleared so that the first cell created for the new items becomes the selected one.
		selectedView = null;
		this.items = items;
		needsLayout = true;
		requestLayout();

	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		super.onLayout(changed, l, t, r, b);
		// The flag limits the rebuild to one layout pass per setItems; addView requests layout
		// again, which would otherwise rebuild the rows once more.
		if (needsLayout) {
			removeAllViews();
			computeGrid(getMeasuredWidth(), getMeasuredHeight());
			if (items != null) {
				for (int i = 0; i < rows; i++) {
					int startIndex = columns * i;
					if (startIndex >= items.size()) {
						break;
					}
					// Row i takes items columns*i to columns*i+columns-1, cut at the end of the
					// list. For example, 7 items in 3 columns give 0..2, 3..5 and, with 3 rows,
					// 6..6.
					int endIndex = columns * i + columns - 1;
					boolean lastRow = false;
					if (i == rows - 1) {
						lastRow = true;
					}
					if (endIndex >= (items.size() - 1)) {
						endIndex = items.size() - 1;
					}
					
					LinearLayout rowLayout = createRow(items.subList(startIndex,
							endIndex + 1), lastRow);
					LayoutParams params = new LayoutParams(
							LayoutParams.MATCH_PARENT,
							LayoutParams.WRAP_CONTENT);
					// Only rows before the last get a bottom gap.
					if (!lastRow) {
						params.bottomMargin = rowMargin;
					}
					addView(rowLayout, params);
				}
			}
			needsLayout = false;
		}
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
	}

	private LinearLayout createRow(List<String> items, boolean lastRow) {
		LinearLayout layout = new LinearLayout(getContext());
		layout.setOrientation(LinearLayout.HORIZONTAL);
		layout.setGravity(Gravity.CENTER_VERTICAL);
		int index = 0;
		final int size = items.size();
		for (String item : items) {
			LayoutParams lp = new LayoutParams(itemWidth, itemHeight);
			// Every cell but the first gets a left margin, and the last also gets a right one. For
			// example, 3 cells with margin 14 get left 0, 14, 14 and right 14 on the third; a
			// single cell gets left 0 and right 14.
			lp.setMargins(itemMargin, 0, 0, 0);
			if (index == size - 1) {
				lp.rightMargin = itemMargin;
			}
			if (index == 0) {
				lp.leftMargin = 0;
			}
			TextView tx = createItemView(item);
			layout.addView(tx, lp);
			index++;
		}
		// hasMore comes from the latest computeGrid, which runs before any row is built.
		if (hasMore && lastRow) {
			ImageView moreView = createMoreView();
			LayoutParams moreLayoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
			layout.addView(moreView, moreLayoutParams);
			
			moreView.setOnClickListener(new GridClickListener(this));
		}
		return layout;
	}

	private ImageView createMoreView() {
		ImageView iv = new ImageView(getContext());
		iv.setBackgroundResource(R.drawable.provinces_more);
		return iv;
		
	}

	private TextView createItemView(String text) {
		TextView tx = new TextView(getContext());
		tx.setText(text);
		tx.setClickable(true);
		tx.setGravity(Gravity.CENTER);
		tx.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
		tx.setSingleLine(true);
		tx.setEllipsize(TextUtils.TruncateAt.END);
		tx.setTextColor(getResources().getColor(R.color.cart_text));
		tx.setBackgroundResource(R.drawable.cart_text_selector);
		if (selectedView == null) {
			selectedView = tx;
			selectedView.setTextColor(0xffffffff);
			selectedView.setBackgroundResource(R.drawable.cart_text_selected_bg);
		}
		tx.setOnClickListener(this);
		return tx;
	}

	private void computeGrid(int width, int height) {
		if(items == null || items.size() <= 0) {
			return;
		}
		// Space left for cells, for example width 300, margin 14 and 3 columns give 300 - 56 = 244
		// px. That fits 2 cells of 108 px, so columns drops to 2; at least one column is always
		// kept.
		int widthAvailable = width - itemMargin * (columns + 1);
		int tmpCols = widthAvailable / itemWidth;
		if (tmpCols < columns) {
			columns = Math.max(tmpCols, 1);
		}
		int size = items.size();
		int r = size / columns;
		int gaps;
		// With at least one item, either size / columns or its remainder is positive, so gaps is 1
		// here and 0 after the decrement, and n is height / itemHeight. For example, height 100
		// and itemHeight 45 give 2 rows; a height below one cell gives 0 rows.
		if (size % columns + r > 0) {
			gaps = 1;
		} else {
			gaps = 0;
		}
		gaps--;
		int n = (height - rowMargin * gaps) / itemHeight;
		if (n < rows) {
			rows = n;
		}
		// For example, 2 rows of 2 columns hold 4 of 7 items, so hasMore is set.
		if (rows * columns < items.size()) {
			hasMore = true;
		} else {
			hasMore = false;
		}
	}


	private void setSelectedState(TextView view, boolean selected) {
		if (selected) {
			view.setBackgroundResource(R.drawable.cart_text_selected_bg);
			view.setTextColor(0xffffffff);
		} else {
			view.setBackgroundResource(R.drawable.cart_text_selector);
			view.setTextColor(getResources().getColor(R.color.cart_text));
		}
	}

	@Override
	public void onClick(View v) {
		Class<?> clazz = v.getClass();
		// Matches the exact class only, so the more image and any TextView subclass are ignored
		// here.
		if (clazz == TextView.class) {
			TextView tx = (TextView) v;
			// selectedView is set whenever cells exist, because the first cell created takes it.
			if (selectedView != tx) {
				setSelectedState(selectedView, false);
				selectedView = tx;
				setSelectedState(selectedView, true);
			}
		}
	}

	/**
	 * Listener type kept for the item field; no item event is sent through it yet.
	 */
	public interface ItemListener {
	}
}
