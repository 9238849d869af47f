/*
 * Defers only creation to the base class; it sets no layout and reports a null page name.
 */
package com.welratec.subscriber;

import android.os.Bundle;

public class GuideActivity extends BaseActivity {

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	protected String getPageName() {
		return null;
	}
	
}
