package com.welratec.subscriber.tracker;

import com.loopj.android.http.g_2;

import org.apache.http.Header;

// 上传结果的回调，不做处理
final class UploadResponseHandler extends g_2 {
	
	/**
	 * Both callbacks are empty, so upload outcomes are discarded.
	 */
	@Override
	public void a(int statusCode, Header[] headers, byte[] responseBody){
	}
	
	@Override
	public void a(int statusCode, Header[] headers, byte[] responseBody, Throwable error){
	}
}
