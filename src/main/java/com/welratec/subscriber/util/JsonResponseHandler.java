/*
 * Async HTTP text handler that deserializes the response body with fastjson into the target Type
 * and passes the result to handleParsed, which subclasses override. HTTP failures and parse
 * failures both end in handleParseError with the status code. An HTTP failure passes its throwable
 * through unchanged; a parse failure passes the exception that was caught.
 */
package com.welratec.subscriber.util;

import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.loopj.android.http.TextHttpResponseHandler;
import com.welratec.subscriber.log.LogManager;

import java.lang.reflect.Type;

import org.apache.http.Header;

public class JsonResponseHandler<T> extends TextHttpResponseHandler {
	
	private static final String TAG = "FastJsonTextHttpRespons";
	
	private Type type;
	
	public JsonResponseHandler(Type type) {
		this.type = type;
	}
	
	/**
	 * This constructor sets the UTF-8 charset but leaves type unset, while the Type constructor
	 * keeps the default charset.
	 */
	public JsonResponseHandler() {
		super("UTF-8");
	}

	@Override
	public void onFailure(int statusCode, Header[] headers,
			String responseString, Throwable throwable) {
		LogManager.getInstance().debug(TAG, "response from \n"+getRequestURI()+":\n code:"
				+statusCode+",error:"+responseString
				+",exception:"+(throwable!=null?throwable.getMessage():""));
		handleParseError(statusCode, throwable);
	}

	@Override
	public void onSuccess(int statusCode, Header[] headers, String responseString) {
		Log.d("PressDetailActivity", "fastJson begin");
		
		LogManager.getInstance().debug(TAG, "response from \n"+getRequestURI()+":\n"+responseString+"\nresponse time:"+System.currentTimeMillis());
		try {
			Log.d("PressDetailActivity", "fastJson parse begin");
			T data = JSON.parseObject(responseString, type);
			Log.d("PressDetailActivity", "fastJson parse end");
			handleParsed(statusCode, data);
		} catch (Throwable e) {
			LogManager.getInstance().error(TAG, e.getMessage());
			handleParseError(statusCode, e);
		}
		Log.d("PressDetailActivity", "fastJson end");
	}
	
	public void handleParsed(int statusCode, T object){
		
	};
	
	public void handleParseError(int statusCode, Throwable parseError){
		
	};
	

}
