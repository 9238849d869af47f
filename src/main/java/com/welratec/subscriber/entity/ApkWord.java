/*
 * Serializable holder for one share text, carried by ApkVersion in its apkWords field.
 */
package com.welratec.subscriber.entity;

import java.io.Serializable;

public class ApkWord implements Serializable{

	private static final String TAG = ApkWord.class.getSimpleName();
	

	private String shareWord;


	public String getShareWord() {
		return shareWord;
	}

	public void setShareWord(String shareWord) {
		this.shareWord = shareWord;
	}

}
