/*
 * Keeps a LinkedHashSet of keys beside the Properties table and fills it from put, which
 * Properties.load also calls. stringPropertyNames therefore lists keys in first-insertion order,
 * and re-putting a key keeps its first position.
 */
package com.welratec.subscriber.util;

import java.util.LinkedHashSet;
import java.util.Properties;
import java.util.Set;

/**
 * 按加入（读取文件）的先后顺序保存键的 Properties。
 */
public class OrderedProperties extends Properties {

	private final LinkedHashSet<Object> orderedKeys = new LinkedHashSet<Object>();

	@Override
	public synchronized Object put(Object key, Object value) {
		orderedKeys.add(key);
		return super.put(key, value);
	}

	/**
	 * 字符串键，顺序与加入的先后一致
	 */
	@Override
	public Set<String> stringPropertyNames() {
		Set<String> names = new LinkedHashSet<String>();
		for (Object key : orderedKeys) {
			if (key instanceof String && get(key) instanceof String) {
				names.add((String) key);
			}
		}
		return names;
	}
}
