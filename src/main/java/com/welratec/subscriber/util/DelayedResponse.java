/*
 * Runnable that passes a canned JSON string to a response handler's onSuccess, with status 0 and
 * null headers, once it is run.
 */
package com.welratec.subscriber.util;

class DelayedResponse implements Runnable {
	final JsonResponseHandler callback;
	final String responseJson;
	
	final MockRequestService owner;

	DelayedResponse(MockRequestService owner, JsonResponseHandler callback,
			String responseJson) {
		this.owner = owner;
		this.callback = callback;
		this.responseJson = responseJson;
	}

	@Override
	public void run() {
		callback.onSuccess(0, null, responseJson);
	}
}
