/*
 * Handles the reply to an address-change request for DeliveryAddressActivity. The parsed body is
 * treated as a BaseBean: success reloads the address list, while failure or a parse error shows
 * the modify-failed toast. onStart puts the screen in the loading state, and onFinish sets it to
 * SUCCESS after every request, whatever the outcome.
 */
package com.welratec.subscriber;

import com.welratec.subscriber.javabean.BaseBean;
import com.welratec.subscriber.util.JsonResponseHandler;
import com.welratec.subscriber.util.NotificationUtils;
import com.welratec.subscriber.util.ResultHelper;
import com.welratec.subscriber.ui.widget.RefreshResult;

import java.lang.reflect.Type;

class AddressModifyCallback extends JsonResponseHandler {
	final DeliveryAddressActivity activity;

	AddressModifyCallback(DeliveryAddressActivity activity, Type type) {
		super(type);
		this.activity = activity;
	}

	@Override
	public void handleParsed(int statusCode, Object data) {
		// The cast holds only if the Type given to the constructor parses to a BaseBean or one of
		// its subclasses.
		BaseBean result = (BaseBean) data;
		handleModifyResult(statusCode, result);
	}

	public void handleModifyResult(int statusCode, BaseBean data) {
		// The base handling runs before the success check, so it applies to both outcomes.
		super.handleParsed(statusCode, data);
		boolean success = ResultHelper.isSuccess(data);
		if (success) {
			activity.loadAddresses();
		} else {
			NotificationUtils.showToastResId(activity,
					R.string.modify_address_fail);
		}
	}

	@Override
	public void handleParseError(int statusCode, Throwable exception) {
		super.handleParseError(statusCode, exception);
		NotificationUtils.showToastResId(activity,
				R.string.modify_address_fail);
	}

	@Override
	public void onStart() {
		super.onStart();
		activity.setRefreshResult(RefreshResult.LOADING);
	}

	@Override
	public void onFinish() {
		super.onFinish();
		activity.setRefreshResult(RefreshResult.SUCCESS);
	}

}
