package com.welratec.subscriber.app;

import android.os.Handler;
import android.os.Message;

import cn.jpush.android.api.JPushInterface;

/**
 * Sets the JPush alias and tags on MSG_SET_ALIAS; the result comes back to
 * MainApplication.gotResult.
 */
class AliasHandler extends Handler {
	private final MainApplication app;

	AliasHandler(MainApplication app) {
		this.app = app;
	}

	@Override
	public void handleMessage(Message msg) {
		if (msg.what == MainApplication.MSG_SET_ALIAS) {
			JPushInterface.setAliasAndTags(app.getApplicationContext(),
					(String) msg.obj, app.getPushTags(), app);
		}
	}
}
