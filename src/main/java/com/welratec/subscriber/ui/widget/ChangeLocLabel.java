/*
 * Shows the saved location as a one-line hint. Each constructor inflates the label layout into
 * this frame, and the stored location is shown once XML inflation finishes; setLocation can
 * replace the text later.
 */
package com.welratec.subscriber.ui.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.welratec.subscriber.R;
import com.welratec.subscriber.app.AppPreferences;
import com.welratec.subscriber.entity.LocationAddress;

/**
 * 定位地址提示
 */
public class ChangeLocLabel extends FrameLayout {

	private TextView label;

	public ChangeLocLabel(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		initView(context);
	}

	public ChangeLocLabel(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView(context);
	}

	public ChangeLocLabel(Context context) {
		super(context);
		initView(context);
	}

	private void initView(Context context) {
		// Because the layout is attached to this frame, v is the frame itself, and the lookup
		// searches the inflated children.
		View v = LayoutInflater.from(context).inflate(R.layout.change_location_label, this, true);
		label = (TextView) v.findViewById(R.id.location_tv);
	}

	// 初始化时显示已保存的定位
	@Override
	protected void onFinishInflate() {
		// Runs only for views inflated from XML.
		super.onFinishInflate();
		LocationAddress address = AppPreferences.getInstance(getContext()).getLocation();
		setLocation(address);
	}

	/**
	 * 修改位置提示
	 */
	public void setLocation(LocationAddress address) {
		// A null address and an empty address text both show the no-location string.
		if (address == null || TextUtils.isEmpty(address.address)) {
			label.setText(R.string.no_location);
		} else {
			label.setText("位置:" + address.address);
		}
	}
}
