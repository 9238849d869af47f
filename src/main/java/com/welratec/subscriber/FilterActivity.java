/*
 * Lets the user pick price, suitability and pattern filters; each group comes from an asset
 * property file turned into index-aligned key and value lists. loadFilterOptions has to run before
 * initViews, which reads those lists and the fromSearch flag. When launched from search, only the
 * price group is filled and the other two are hidden. Confirming and the navigation back control
 * both return the combined filter string, built with the incoming keyword, under result code 1.
 */
package com.welratec.subscriber;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.welratec.subscriber.javabean.PaperListFilter;
import com.welratec.subscriber.util.FileUtil;
import com.welratec.subscriber.view.FilterLinearLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

public class FilterActivity extends BaseActivity{
	
	/**
	 * Result code 1 is not RESULT_OK, so the caller must check for 1.
	 */
	private final int resultCode = 1;
	public static String KEYWORD_EXTRA = "keyword";
	
	private FilterLinearLayout priceLayout;
	private FilterLinearLayout suitLayout;
	private FilterLinearLayout patternLayout;
	
	private String keyword;
	
	private Properties suitProperties;
	private Properties periodProperties;
	private Properties priceProperties;
	
	private List<String> priceKeys = new ArrayList<String>();
	private List<String> priceValues = new ArrayList<String>();
	
	private List<String> suitKeys = new ArrayList<String>();
	private List<String> suitValues = new ArrayList<String>();
	
	private List<String> patternKeys = new ArrayList<String>();
	private List<String> patternValues = new ArrayList<String>();
	
	
	private List<String> extraKeys = new ArrayList<String>();
	
	private boolean fromSearch;
	
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.filter_activity);
		initNaviBar(getResources().getString(R.string.filter), "", false);
		Intent intent = getIntent();
		keyword = intent.getStringExtra(KEYWORD_EXTRA);
		loadFilterOptions();
		initViews();
	}
	
	private void initViews() {
		priceLayout = (FilterLinearLayout) findViewById(R.id.price_linearlayout);
		suitLayout = (FilterLinearLayout) findViewById(R.id.suit_linearlayout);
		patternLayout = (FilterLinearLayout) findViewById(R.id.pattern_linearlayout);
		priceLayout.addItems(priceKeys, priceValues, getResources().getString(R.string.price_range));
		if (fromSearch) {
			suitLayout.setVisibility(View.GONE);
			patternLayout.setVisibility(View.GONE);
		} else {
			suitLayout.addItems(suitKeys, suitValues, getResources().getString(R.string.suits_peoples));
			patternLayout.addItems(patternKeys, patternValues, getResources().getString(R.string.sub_pattern));
		}
		
		// The confirm button is handled by this activity's own onClick.
		findViewById(R.id.confirm_button).setOnClickListener(this);
	}
	
	private void loadFilterOptions() {
		fromSearch = getIntent().getBooleanExtra("fromSearch", false);
		suitProperties = FileUtil.loadPropertiesFromAssets(this, "filter_suits.property");
		periodProperties = FileUtil.loadPropertiesFromAssets(this, "peroid.property");
		priceProperties = FileUtil.loadPropertiesFromAssets(this, "price.property");
		
		
		// stringPropertyNames follows the file order (OrderedProperties). The key and value lists
		// stay index-aligned.
		for (String key : suitProperties.stringPropertyNames()) {
			suitKeys.add(key);
			suitValues.add(suitProperties.getProperty(key));
		}
		for (String key : periodProperties.stringPropertyNames()) {
			patternKeys.add(key);
			patternValues.add(periodProperties.getProperty(key));
		}
		
		for (String key : priceProperties.stringPropertyNames()) {
			priceKeys.add(key);
			priceValues.add(priceProperties.getProperty(key));
		}
		
	}

	@Override
	protected String getPageName() {
		return "FilterActivity";
	}
	
	/**
	 * The navigation back control also returns the current selection instead of leaving without a
	 * result.
	 */
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
		case R.id.confirm_button:
			returnFilter();
			break;
			
		case R.id.navi_back_click:
			returnFilter();
			break;
		}
	}

	/**
	 * Reads the selected value of each group, the hidden ones included when launched from search,
	 * and combines them with the keyword from the intent.
	 */
	private String buildFilter() {

		String price = priceLayout.getSelectedValue();
		String suit = suitLayout.getSelectedValue();
		String pattern = patternLayout.getSelectedValue();

		return PaperListFilter.getFilter(price, suit, keyword, pattern);
	}

	private void returnFilter() {
		Intent intent = new Intent();
		intent.putExtra("filter", buildFilter());
		setResult(resultCode, intent);
		finish();
	}
}
