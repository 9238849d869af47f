/*
 * Lists delivery addresses in a list view, filling each row from an AddressInfo and wiring three
 * kinds of tap to callbacks the host supplies. A tap on the whole row reports the address object
 * to SelectListener, the edit icon reports the position to ActionListener.onEdit, and the default
 * button reports it to onSetDefault. New listener objects are created on every getView, so a
 * recycled row always acts on the entry it currently shows. The callback fields are read only when
 * a tap happens, so they can be set before or after the rows are bound.
 */
package com.welratec.subscriber.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.welratec.subscriber.R;
import com.welratec.subscriber.javabean.AddressInfo;
import com.welratec.lib.common.TextViewUtils;

import java.util.List;

public class DeliveryListAdapter extends BaseAdapter {
	private static final String TAG = "DeliveryListAdapter";

	private Context context;
	private List<AddressInfo> addresses;
	private LayoutInflater inflater;
	ActionListener actionListener;
	SelectListener selectListener;

	public DeliveryListAdapter(Context context, List<AddressInfo> addresses) {
		this.context = context;
		this.addresses = addresses;
		inflater = LayoutInflater.from(context);
	}

	@Override
	public int getCount() {
		return addresses == null ? 0 : addresses.size();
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
	public View getView(final int position, View view, ViewGroup parent) {
		AddressHolder holder;
		if (view == null) {
			view = inflater.inflate(R.layout.delivery_item, null);
			holder = new AddressHolder(view);
			view.setTag(holder);
		} else {
			holder = (AddressHolder) view.getTag();
		}
		AddressInfo address = addresses.get(position);
		bindAddress(address, holder);
		holder.editButton.setOnClickListener(new EditClickListener(position));
		// An isDefault value of "0" marks the default address: its button reads "默认地址" (default
		// address) on a gray background. Any other value, including null, shows "设为默认" (set as
		// default) on the oval shape.
		boolean isDefault = "0".equals(address.isDefault);
		holder.defaultButton.setText(isDefault ? "默认地址" : "设为默认");
		holder.defaultButton
				.setBackgroundResource(isDefault ? R.drawable.address_btn_gray
						: R.drawable.oval_rect_shape);
		// The default flag is captured at bind time, so a tap on a button that was already default
		// then is ignored even if the data has changed since.
		holder.defaultButton.setOnClickListener(new DefaultClickListener(
				isDefault, position));
		
		view.setOnClickListener(new AddressItemClickListener(address));
		return view;
	}

	/**
	 * A null address leaves whatever text the recycled row showed before.
	 */
	private void bindAddress(AddressInfo address, AddressHolder holder) {
		if (address == null) {
			return;
		}
		TextViewUtils.setTextOrEmpty(holder.mobileView, address.getPhone());
		TextViewUtils.setTextOrEmpty(holder.cityView, address.getCity());
		TextViewUtils.setTextOrEmpty(holder.provinceView, address.getProvince());
		TextViewUtils.setTextOrEmpty(holder.regionView, address.getRegion());
		TextViewUtils.setTextOrEmpty(holder.addressView, address.getAddress());
		TextViewUtils.setTextOrEmpty(holder.nameView, address.getName());
	}

	private class AddressHolder {
		public TextView nameView;
		public TextView mobileView;
		public ImageView editButton;
		public Button defaultButton;
		public TextView provinceView;
		public TextView cityView;
		public TextView regionView;
		public TextView addressView;

		public AddressHolder(View view) {
			view.setTag(this);
			nameView = (TextView) view.findViewById(R.id.name_tv);
			mobileView = (TextView) view.findViewById(R.id.mobile_tv);
			editButton = (ImageView) view.findViewById(R.id.edit_btn);
			defaultButton = (Button) view.findViewById(R.id.default_btn);
			provinceView = (TextView) view.findViewById(R.id.province_tv);
			cityView = (TextView) view.findViewById(R.id.city_tv);
			regionView = (TextView) view.findViewById(R.id.region_tv);
			addressView = (TextView) view.findViewById(R.id.detail_address_tv);
		}

	}
	
	/**
	 * Hands over the AddressInfo object itself rather than its position, so the receiver doesn't
	 * need to look it up in the list.
	 */
	private class AddressItemClickListener implements OnClickListener{
		private AddressInfo info;
		public AddressItemClickListener(AddressInfo info) {
			this.info = info;
		}
		@Override
		public void onClick(View v) {
			if (selectListener != null) {
				selectListener.onSelect(info);
			}
		}
	}
	
	private class EditClickListener implements OnClickListener {
		private int position;

		public EditClickListener(int position) {
			this.position = position;
		}

		@Override
		public void onClick(View v) {
			if (actionListener != null) {
				actionListener.onEdit(position);
			}
		}
	}

	/**
	 * Forwards taps only for addresses that were not the default when the row was bound.
	 */
	private class DefaultClickListener implements OnClickListener {
		private boolean isDefault;
		private int position;

		public DefaultClickListener(boolean isDefault, int position) {
			this.isDefault = isDefault;
			this.position = position;
		}

		@Override
		public void onClick(View v) {
			if (!isDefault) {
				if (actionListener != null) {
					actionListener.onSetDefault(position);
				}
			}
		}

	}

	public void setActionListener(ActionListener listener) {
		this.actionListener = listener;
	}

	public void setSelectListener(SelectListener selectListener) {
		this.selectListener = selectListener;
	}

	/**
	 * Both methods receive the row position, which is an index into the list passed to the
	 * constructor.
	 */
	public interface ActionListener {
		public void onEdit(int position);

		public void onSetDefault(int position);
	}

	public interface SelectListener {
		public void onSelect(AddressInfo address);
	}

}
