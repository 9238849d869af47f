/*
 * Response handler that combines a network result with a JSON file cache keyed by the request URL.
 * On success, the subclass's shouldCache decides what happens. If it returns true, the fresh bean
 * is stored and reported as FROM_NETWORK. If it returns false, the cached copy is loaded and
 * reported as FROM_CACHE, and the fresh bean is reported as FROM_NETWORK when nothing is cached.
 * On failure, the cached bean is loaded into the data field and then onCacheFallback is called.
 */
package com.welratec.subscriber.util;

import android.content.Context;
import android.util.Log;

import com.welratec.subscriber.javabean.BaseBean;

import java.lang.reflect.Type;
import java.net.URI;

public abstract class CachedResponseHandler<T extends BaseBean> extends BaseResponseHandler{

	/**
	 * 来源网络
	 */
	public static final int FROM_NETWORK = 0;
	
	/**
	 * 来源缓存
	 */
	public static final int FROM_CACHE = 1;
	
	private T data;
	
	private Context context;
	
	private String cacheDir;
	
	private Type beanType;
	
	private HttpCache cache;
	

	public CachedResponseHandler(Context context, Class<? extends BaseBean> beanClass, String cacheDir){
		super(beanClass);
		this.beanType = beanClass;
		this.cacheDir = cacheDir;
		this.context = context;
		// The cache is created with touchOnRead false, so reads here do not refresh a file's
		// timestamp. Trimming therefore removes files by write time, not by last use.
		this.cache = HttpCache.getInstance(context, cacheDir, false);
	}
	
	@Override
	public void handleParsed(int statusCode, Object object) {
		this.handleResult(statusCode, (T)object);
	}
	
	@Override
	public void handleResult(int statusCode, BaseBean data){
		super.handleResult(statusCode, (T)data);
	}
	
	@Override
	public void handleParseError(int statusCode, Throwable error){
		super.handleParseError(statusCode, error);
		Log.i("SpiderCachedHttpResonseHandler", "onFailure");
	}
	
	public void handleFailureBean(int statusCode, Throwable error, T data){
	}
	
	public abstract void onBeanReady(T data, int source, String response);
	
	/**
	 * Subclasses can override this to map several URLs to one cache entry. The default uses the
	 * whole URL string, query included.
	 */
	public String resolveCacheKey(String url){
		return url;
	}
	
	public abstract boolean shouldCache(T data);
	
	private String getRequestUrl(){
		URI uri = getRequestURI();
		String url = null;
		if(uri != null){
			url = uri.toString();
		}
		return url;
	}
	
	@Override
	public void onSuccess(BaseBean bean, String response){
		// One key serves both the write branch and the read branch. An overridden resolveCacheKey
		// must give the same key for the same URL, or stored entries are never found again.
		String cacheKey = this.resolveCacheKey(getRequestUrl());
		data = (T)bean;
		
		int source = FROM_CACHE;
		if(this.shouldCache((T)bean)){
			cache.writeObject(cacheKey, bean);
			source = FROM_NETWORK;
		}else{
			data =(T)cache.readObject(cacheKey, beanType);
			if(data == null){
				data = (T)bean;
				source = FROM_NETWORK;
			}
		}
		
		this.onBeanReady(data, source, response);
	}
	
	@Override
	public void onFailure(String message){
		String cacheKey = this.resolveCacheKey(getRequestUrl());
		data = (T)(cache.readObject(cacheKey, beanType));
		this.onCacheFallback(message);
	}
	
	/**
	 * Called when the request fails, after the cached bean has been loaded.
	 * @param message
	 */
	public abstract void onCacheFallback(String message);
	
}
