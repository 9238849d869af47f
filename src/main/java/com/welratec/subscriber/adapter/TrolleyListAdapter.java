/*
 * Backs the cart list, one row per MyCartItemInfo. Selection is kept in the boolean array checked,
 * which runs in step with the list by position. Every change to selection reports the full list of
 * checked items through onSelectionChanged. Edit mode swaps the count display for minus and plus
 * controls. Each tap on those controls builds a ChangeCartItem carrying the new quantity and the
 * current city, and passes it to onCountChanged. setList and the constructor rebuild checked, so a
 * new list always starts with nothing selected.
 */
package com.welratec.subscriber.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.welratec.subscriber.R;
import com.welratec.subscriber.app.AppPreferences;
import com.welratec.subscriber.javabean.ChangeCartItem;
import com.welratec.subscriber.javabean.MyCartItemInfo;
import com.welratec.subscriber.javabean.PaperPeriodFormatter;
import com.welratec.subscriber.util.ImageOptions;
import com.welratec.subscriber.util.ObjectCopier;
import com.welratec.lib.common.TextViewUtils;
import com.welratec.subscriber.view.ModifyCartItemCountDialog;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class TrolleyListAdapter extends BaseAdapter {

	private LayoutInflater inflater;
	private Context context;

	OnEditListener itemListener;
	OnTrolleyItemChangeListener cartListener;

	private List<MyCartItemInfo> cartItems;

	boolean pendingFlag;
	/**
	 * Holds one entry per cart item, indexed like cartItems. Only resetCheckedState resizes it, so
	 * a list swapped in any other way would put it out of step.
	 */
	boolean[] checked;
	boolean editMode;

	/**
	 * Created on first use and reused afterwards, with only its count and listener replaced each
	 * time.
	 */
	private ModifyCartItemCountDialog dialog;

	public TrolleyListAdapter(Context context, int itemlayout,
			List<MyCartItemInfo> data) {
		this.context = context;
		this.inflater = LayoutInflater.from(context);
		cartItems = data;
		// Sizes checked before any getView call, because the click handlers and setChecked index
		// into it by position.
		resetCheckedState();
	}

	@Override
	public View getView(int position, View view, ViewGroup parent) {
		View convertView = view;
		ViewHolder holder;

		if (convertView == null) {
			convertView = inflater.inflate(R.layout.trolley_item, null);
			holder = new ViewHolder(convertView);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		
		// Runs on every bind because a recycled row may have been laid out under the other mode.
		updateEditModeViews(holder);
		
		final MyCartItemInfo item = cartItems.get(position);
		/* 初始化checkbox选中状态 */
		holder.checkBox.setOnClickListener(new OnClickListener() {
			@Override
			// 数据选中状态
			public void onClick(View v) {
				// The CheckBox has already toggled itself by the time onClick runs, so its new
				// state is what gets stored.
				CheckBox box = (CheckBox) v;
				checked[position] = box.isChecked();

				if (cartListener != null) {
					cartListener.onSelectionChanged(getCheckedItems());
				}
			}
		});

		final CheckBox checkbox = holder.checkBox;
		holder.checkContainer.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Toggles from the stored state rather than the box's own state, then reads the
				// box back, so a tap on the surrounding area flips the selection exactly once.
				checkbox.setChecked(!checked[position]);
				checked[position] = checkbox.isChecked();
				if (cartListener != null) {
					cartListener.onSelectionChanged(getCheckedItems());
				}
			}
		});

		/* 设置checkbox状态 */
		holder.checkBox.setChecked(checked[position]);

		/* 设置编辑按钮图标状态及事件 */
		holder.editContent.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if (itemListener != null) {
					itemListener.onEdit(item, position);
				}
			}
		});

		// Outside edit mode the edit area ignores clicks, so onEdit only fires while
		// editing.
		holder.editContent.setClickable(editMode);

		// Rebinds the minus and plus listeners for this position on every bind, so a recycled row
		// never acts on its previous item.
		bindButtons(holder, position);

		// While editing, the row's children can take focus, so their controls respond. Otherwise
		// FOCUS_BLOCK_DESCENDANTS keeps focus off them.
		if (editMode) {
			((ViewGroup) convertView)
					.setDescendantFocusability(ViewGroup.FOCUS_AFTER_DESCENDANTS);
		} else {
			((ViewGroup) convertView)
					.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
		}

		bindItem(item, holder);

		return convertView;
	}

	/**
	 * A null item leaves the row's views as they were. The image address is a fixed base with the
	 * item's picture name appended.
	 */
	@SuppressWarnings("deprecation")
	private void bindItem(MyCartItemInfo item, ViewHolder holder) {
		if (item != null) {
			ImageLoader.getInstance().displayImage("http://img.shop.example/pic/" + item.getPicture(),
					holder.itemImage, ImageOptions.createDefaultOptions());

			TextViewUtils.setTextOrEmpty(holder.nameView, item.getTitle());
			TextViewUtils.setTextOrEmpty(holder.durationView, PaperPeriodFormatter.getLabel(item.getPeriod()));
				
			TextViewUtils.setTextOrEmpty(holder.startDateView, item.getStartDate());
			TextViewUtils.setTextOrEmpty(holder.deliveryTypeView, item.getShipmethodName());
			
			// Two fixed decimals, so 12.5 shows as "12.50".
			DecimalFormat decimal = new DecimalFormat("0.00");
			
			int quantity = item.getQuantity();
			double oldPrice = item.getPrice();
			double price = item.getSpiderPrice();
			double shipFee = item.getShipfee();
			
			// The subtotal shows the whole getSpiderPrice value, while the price line below
			// divides it by the quantity.
			holder.totalView.setText("小计：" + "¥" + decimal.format(price) + "  配送费："
					+ "¥" + decimal.format(shipFee));
			
			String periodSpan = PaperPeriodFormatter.getSuffix(item.getPeriod());
			
			// The per-unit prices divide by the quantity, so the count and both price lines are
			// set only when the quantity is positive.
			if(quantity > 0){
				TextViewUtils.setTextOrEmpty(holder.countView, "" + quantity);
				
				TextViewUtils.setTextOrEmpty(holder.oldPriceView, 
						"¥" + decimal.format(oldPrice / quantity) + periodSpan);
				
				String formatPrice = decimal.format(price / quantity);	
				String priceText = "¥" + formatPrice + periodSpan;
				SpannableStringBuilder style = new SpannableStringBuilder(priceText);
				int bigFontSize = context.getResources().getDimensionPixelSize(R.dimen.font_size_16);
				int smallFontSize = context.getResources().getDimensionPixelSize(R.dimen.font_size_12);
				// With formatPrice "12.00" and suffix s, priceText is "¥12.00" followed by s.
				// Character 0 (¥) is small, characters 1 to 5 (the number, ending at length + 1 =
				// 6) are large, and s is small again.
				style.setSpan(new AbsoluteSizeSpan(smallFontSize), 0, 1,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
				style.setSpan(new AbsoluteSizeSpan(bigFontSize), 1, formatPrice.length()+1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
				style.setSpan(new AbsoluteSizeSpan(smallFontSize), formatPrice.length()+1, priceText.length(),Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
				holder.priceView.setText(style);
				
				TextViewUtils.setTextOrEmpty(holder.editCountView, "" + quantity);
			}
			
			// INVISIBLE rather than GONE keeps the label's space, so rows with and without a gift
			// line up.
			if(!TextUtils.isEmpty(item.getGiftId())){
				holder.orderLabelButton.setVisibility(View.VISIBLE);
			}else{
				holder.orderLabelButton.setVisibility(View.INVISIBLE);			
			}
		}
	}

	/**
	 * The listeners read the quantity at click time. The new count is passed on without a bound
	 * check, so minus on a quantity of 1 sends 0.
	 */
	private void bindButtons(ViewHolder holder, final int position) {
		final MyCartItemInfo item = cartItems.get(position);
		
		holder.minusButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				int quantity = item.getQuantity();
				updateCartItemCount(quantity - 1, position, item);
			}
		});

		holder.plusButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				int quantity = item.getQuantity();
				updateCartItemCount(quantity + 1, position, item);
			}
		});
	}
	
	/**
	 * The city and quantity setters act on the object returned by ObjectCopier.copy, not on data.
	 * A null copy sends no callback.
	 */
	final void updateCartItemCount(int quantity, int position, MyCartItemInfo data) {
		MyCartItemInfo item = ObjectCopier.copy(context, data, MyCartItemInfo.class);
		if (item != null) {
			AppPreferences manager = AppPreferences.getInstance(context);
			// The current city name from AppPreferences goes with every quantity change.
			item.setCityName(manager.getCity());
			item.setQuantity(quantity);

			if (cartListener != null) {
				cartListener.onCountChanged(position, toChangeCartItem(item));
			}
		}
	}

	/**
	 * A null item gives a ChangeCartItem with no fields set.
	 */
	private ChangeCartItem toChangeCartItem(MyCartItemInfo item){
		ChangeCartItem changeItem = new ChangeCartItem();
		if(item != null){
			changeItem.setCartItemId(item.getId());
			changeItem.setdTypeId(item.getShipmethod());
			changeItem.setGiftId(item.getGiftId());
			changeItem.setCityName(item.getCityName());
			changeItem.setQuantity(item.getQuantity());
			changeItem.setStartDate(item.getStartDate());			
		}
		return changeItem;
	}
	
	/**
	 * The dialog is built once with the first quantity. Every later call sets the count and
	 * listener again before showing it, so old values don't carry over.
	 */
	private void showQuantityDialog(int quantity,
			ModifyCartItemCountDialog.CountChangeListener listener) {
		if (dialog == null) {
			dialog = new ModifyCartItemCountDialog(context, quantity);
		}

		dialog.setCount(quantity);
		dialog.setCountListener(listener);
		dialog.show();
	}

	/**
	 * Edit mode hides the plain count and shows the minus and plus controls and the dropdown icon;
	 * normal mode does the reverse.
	 */
	private void updateEditModeViews(ViewHolder holder) {
		if (editMode) {
			holder.countLayout.setVisibility(View.GONE);
			holder.modifyLayout.setVisibility(View.VISIBLE);
			holder.dropdownIcon.setVisibility(View.VISIBLE);
		} else {
			holder.countLayout.setVisibility(View.VISIBLE);
			holder.modifyLayout.setVisibility(View.GONE);
			holder.dropdownIcon.setVisibility(View.GONE);
		}
	}

	/**
	 * Redraws every row, so visibility, focus and edit-area clickability all follow the new mode.
	 */
	public void toggleEdit(boolean editable) {
		editMode = editable;
		notifyDataSetChanged();
	}

	/**
	 * The list is redrawn before the callback, so the boxes already match the list that
	 * onSelectionChanged receives.
	 */
	public void chooseAll(boolean selected) {
		for (int i = 0; i < checked.length; i++) {
			checked[i] = selected;
		}
		notifyDataSetChanged();
		
       if (cartListener != null) {
    	   cartListener.onSelectionChanged(getCheckedItems());
       }
	}

	public void resetChoose() {
		for (int i = 0; i < checked.length; i++) {
			checked[i] = false;
		}
		notifyDataSetChanged();
		
		if (cartListener != null) {
	    	   cartListener.onSelectionChanged(getCheckedItems());
	    }
	}

	/**
	 * The redraw and callback run even when the item is not found, so listeners always get the
	 * current selection.
	 */
	public void setSelected(MyCartItemInfo item, boolean select) {
		int pos = indexOfItem(item);
		// the item may no longer be in the list
		if (pos >= 0) {
			checked[pos] = select;
		}
		notifyDataSetChanged();
		
	       if (cartListener != null) {
	    	   cartListener.onSelectionChanged(getCheckedItems());
	       }
	}
	
	/**
	 * Matches by id, not by reference, and the first match wins. Entries with an empty id never
	 * match, so such an item always gives -1.
	 */
	public int indexOfItem(MyCartItemInfo item) {
		if (cartItems != null) {
			int i = 0;
			for (MyCartItemInfo current : cartItems) {
				String id = current.getId();
				if (!TextUtils.isEmpty(id) && id.equals(item.getId())) {
					return i;
				}
				i++;
			}
		}
		
		return -1;
	}

	public void setOnTrolleyItemChangeListener(OnTrolleyItemChangeListener cartListener) {
		this.cartListener = cartListener;
	}

	public void setOnEditListener(OnEditListener listener) {
		itemListener = listener;
	}

	public interface OnEditListener {
		void onEdit(MyCartItemInfo data, int position);
	}

	public interface OnTrolleyItemChangeListener {
		void onSelectionChanged(List<MyCartItemInfo> list);

		void onCountChanged(int position, ChangeCartItem item);
	}

	@Override
	public int getCount() {
		return (cartItems == null ? 0 : cartItems.size());
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}
	
	/**
	 * Makes a fresh array sized to the current list, or zero for a null list, with every entry
	 * false.
	 */
	public void resetCheckedState(){
		checked = new boolean[(cartItems == null ? 0 : cartItems.size())];
		for (int i = 0; i < checked.length; i++) {
			checked[i] = false;
		}
	}

	/**
	 * Reports the now empty selection but does not call notifyDataSetChanged, so the rows redraw
	 * only when that is called.
	 */
	public void setList(List<MyCartItemInfo> data) {
		this.cartItems = data;
		resetCheckedState();
		
	       if (cartListener != null) {
	    	   cartListener.onSelectionChanged(getCheckedItems());
	       }
	}

	/**
	 * Walks checked in position order, so the result follows the cart's order. It relies on
	 * checked having the same length as cartItems.
	 */
	public List<MyCartItemInfo> getCheckedItems() {
		List<MyCartItemInfo> checkedItems = new ArrayList<MyCartItemInfo>();
		for (int i = 0; i < checked.length; i++) {
			if (checked[i]) {
				checkedItems.add(cartItems.get(i));
			}
		}
		
		return checkedItems;
	}

	private class ViewHolder {
		
		public Button orderLabelButton;
		
		public CheckBox checkBox;
		public FrameLayout checkContainer;
		// 商品图片
		public ImageView itemImage;
		// 标题
		public TextView nameView;
		// 订阅时长
		public TextView durationView;
		// 开始时间
		public TextView startDateView;
		// 配送方式
		public TextView deliveryTypeView;
		
		//总计&配送费
		public TextView totalView;

		// 杂志标签
		public TextView labelView;
		public TextView subLabelView;

		// 价格、份数
		public TextView priceView;
		public TextView oldPriceView;
		public TextView countView;
		// 修改数量
		public ImageView minusButton;
		public TextView editCountView;
		public ImageView plusButton;
		public LinearLayout modifyLayout;

		// 购物车项
		public LinearLayout countLayout;

		// 编辑按钮
		public ImageView dropdownIcon;
		public FrameLayout editContent;

		public ViewHolder(View convertView) {
			
			orderLabelButton = (Button) convertView.findViewById(R.id.order_label_click);
			
			checkBox = (CheckBox) convertView.findViewById(R.id.cb_item_select);
			checkContainer = (FrameLayout) convertView.findViewById(R.id.cb_container);
			
			itemImage = (ImageView) convertView.findViewById(R.id.item_pic);
			nameView = (TextView) convertView.findViewById(R.id.item_name);
			durationView = (TextView) convertView
					.findViewById(R.id.order_duration);
			startDateView = (TextView) convertView
					.findViewById(R.id.startDate);
			deliveryTypeView = (TextView) convertView
					.findViewById(R.id.delivery_type);

			priceView = (TextView) convertView.findViewById(R.id.price);
			oldPriceView = (TextView) convertView.findViewById(R.id.oldprice);
			totalView = (TextView) convertView.findViewById(R.id.total_and_dfee_tv);
			
			countView = (TextView) convertView
					.findViewById(R.id.trolley_item_count);
			
			countLayout = (LinearLayout) convertView
					.findViewById(R.id.trolley_item_count_ll);
			
			

			editCountView = (TextView) convertView
					.findViewById(R.id.edit_item_count);
			minusButton = (ImageView) convertView
					.findViewById(R.id.minus_count);
			plusButton = (ImageView) convertView
					.findViewById(R.id.plus_count);
			// Set explicitly so the images take taps for the listeners that bindButtons attaches.
			minusButton.setClickable(true);
			plusButton.setClickable(true);

			modifyLayout = (LinearLayout) convertView
					.findViewById(R.id.ll_modify_count);
			dropdownIcon = (ImageView) convertView
					.findViewById(R.id.order_dropdown);
			editContent = (FrameLayout) convertView
					.findViewById(R.id.edit_content);
			// Strikes through the original price so the discounted one stands out. The call
			// replaces the paint's flags with just these two.
			oldPriceView.getPaint().setFlags(
					Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
		}
	}
}
