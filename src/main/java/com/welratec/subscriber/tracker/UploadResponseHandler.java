/*
 * Callback for asynchronous upload responses. Its success and failure methods both do nothing, so
 * upload results, including errors, are discarded.
 */
package com.welratec.subscriber.tracker;

import com.loopj.android.http.AsyncHttpResponseHandler;

import org.apache.http.Header;

// 上传结果的回调，不做处理
final class UploadResponseHandler extends AsyncHttpResponseHandler {
	
	@Override
	public void onSuccess(int statusCode, Header[] headers, byte[] responseBody){
	}
	
	@Override
	public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error){
	}
}
