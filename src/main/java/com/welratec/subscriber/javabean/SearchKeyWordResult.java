/*
 * Result bean carrying search keywords as a list of strings, stored and returned without copying.
 */
package com.welratec.subscriber.javabean;

import java.util.List;

public class SearchKeyWordResult extends BaseBean{
	private static final String TAG = "SearchKeyWordResult";
	private List<String> wordArray;

	public List<String> getWordArray() {
		return wordArray;
	}

	public void setWordArray(List<String> wordArray) {
		this.wordArray = wordArray;
	}
}
