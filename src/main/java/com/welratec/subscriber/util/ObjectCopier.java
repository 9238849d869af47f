/*
 * Copies an object by serializing it to a JSON string with fastjson and parsing that back into the
 * requested type, so only the state fastjson serializes carries over.
 */
package com.welratec.subscriber.util;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.welratec.subscriber.log.LogManager;

/**
 * 对象复制：经 JSON 序列化后生成同内容的新对象，修改副本不影响原对象。
 */
public class ObjectCopier {

	private static final String TAG = "ObjectCopier";

	/**
	 * source 为 null 或复制失败时返回 null
	 */
	public static <T> T copy(Context context, Object source, Class<T> type) {
		if (source == null) {
			return null;
		}
		try {
			return JSON.parseObject(JSON.toJSONString(source), type);
		} catch (Exception e) {
			LogManager.getInstance().error(TAG, e.getMessage() + "");
			return null;
		}
	}
}
