/*
 * Builds a three-column cascading menu in which choosing a row in one column fills the next one. A
 * first-level ObjectConfig yields its SecondConfig list through getComcategory, and a SecondConfig
 * yields its ThreeConfig list through getSubcategory. Each choice creates a fresh adapter for the
 * column to its right. Only a third-level click reaches selectListener. The current lists are
 * shared through fields, and the nested click listeners read them when a click happens.
 */
package com.welratec.subscriber.ui.activity.tab;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.welratec.subscriber.R;
import com.welratec.subscriber.entity.ObjectConfig;
import com.welratec.subscriber.entity.SecondConfig;
import com.welratec.subscriber.entity.ThreeConfig;
import com.welratec.subscriber.ui.util.ColorUtils;

import java.util.List;

public class CascadingMenuViews extends LinearLayout{

	private Context context;
	private ListView listView1, listView2, listView3;
	private List<ObjectConfig> firstConfigs;
	private List<SecondConfig> secondConfigs;
	private List<ThreeConfig> threeConfigs;
	CascaddingAdapter cascaddingAdapter;
	SecondAdarter secondAdapter;
	ThirdAdarter thirdAdapter;
	private ThreeConfigSelectListener selectListener;
	ObjectConfig selectedObjectConfig;
	private static final String TAG = CascadingMenuViews.class.getSimpleName();
	
	public CascadingMenuViews(Context context, List<ObjectConfig> firstConfigs){
		
		super(context);
		this.firstConfigs = firstConfigs;
		this.context = context;
		initViews(context);
	}
	
	/**
	 * This constructor leaves firstConfigs null, so initViews attaches no adapter and all three
	 * columns stay empty.
	 */
	public CascadingMenuViews(Context context, AttributeSet attributeSet){
		
		super(context, attributeSet);
		this.context = context;
		initViews(context);
	}
	
	private void initViews(final Context context){
		
		LayoutInflater from = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		from.inflate(R.layout.view_region, this, true);
		listView1 = (ListView)findViewById(R.id.listView);
		listView2 = (ListView)findViewById(R.id.listView2);
		listView3 = (ListView)findViewById(R.id.listView3);
		// The second and third columns start hidden and appear only once a row to their left is
		// chosen.
		listView2.setVisibility(View.INVISIBLE);
		listView3.setVisibility(View.INVISIBLE);
		if (firstConfigs != null) {
			
			cascaddingAdapter = new CascaddingAdapter(context, firstConfigs);
			listView1.setAdapter(cascaddingAdapter);
			listView1.setOnItemClickListener(new AdapterView.OnItemClickListener() {

				@Override
				public void onItemClick(AdapterView<?> parent, View view,
						int position, long id) {
					NBSEventTraceEngine.onItemClickEnter(view, position, this);
					
					// The highlight is set before notifyDataSetChanged so that the redraw picks it
					// up.
					cascaddingAdapter.setSelectedPosition(position);
					secondConfigs = firstConfigs.get(position).getComcategory();
					cascaddingAdapter.notifyDataSetChanged();
					// Any new first-level pick hides the third column, because its rows belonged
					// to the previous second-level choice.
					listView3.setVisibility(View.INVISIBLE);
					
					if (secondConfigs != null) {
						
						listView2.setVisibility(View.VISIBLE);
						// A new adapter on each first-level click resets the second column's
						// highlight to none.
						secondAdapter = new SecondAdarter(context, secondConfigs);
						listView2.setAdapter(secondAdapter);
						// This listener reads the field secondConfigs when clicked, so it uses the
						// list most recently loaded into listView2.
						listView2.setOnItemClickListener(new AdapterView.OnItemClickListener(){

							@Override
							public void onItemClick(AdapterView<?> parent, View view,
									int position, long id) {
								NBSEventTraceEngine.onItemClickEnter(view, position, this);
								
								secondAdapter.setSelectedPosition(position);
								secondAdapter.notifyDataSetChanged();
								threeConfigs = secondConfigs.get(position).getSubcategory();
								
								// A second-level item with no subcategory list hides the third
								// column rather than showing stale rows.
								if (threeConfigs != null) {
									
									thirdAdapter = new ThirdAdarter(context, threeConfigs);
									listView3.setVisibility(View.VISIBLE);
									// The listener is set before the adapter. Both are replaced on
									// every second-level click.
									listView3.setOnItemClickListener(new AdapterView.OnItemClickListener(){

										@Override
										public void onItemClick(AdapterView<?> parent,
												View view, int position, long id) {
											NBSEventTraceEngine.onItemClickEnter(view, position, this);
											
											ThreeConfig config = threeConfigs.get(position);
											// The caller hears of the pick before the row is
											// highlighted. CascadingMenuPopup's listener dismisses
											// the popup during this call.
											if (selectListener != null) {
												
												selectListener.onThreeConfigSelected(config);
											}
											thirdAdapter.setSelectedPosition(position);
											thirdAdapter.notifyDataSetChanged();
											NBSEventTraceEngine.onItemClickExit();
										}
									});
									listView3.setAdapter(thirdAdapter);
								}else{
									
									listView3.setVisibility(View.INVISIBLE);
									listView3.setBackgroundColor(ColorUtils.getColor(context,R.color.order_pic_bg));
								}
								NBSEventTraceEngine.onItemClickExit();
							}
						});
					} else {
						// A first-level item with no category list leaves only the first column
						// visible.
						listView2.setVisibility(View.INVISIBLE);
						listView3.setBackgroundColor(ColorUtils.getColor(context,R.color.order_pic_bg));
					}
					NBSEventTraceEngine.onItemClickExit();
				}
			});
		}
	}
	
	/**
	 * The listener is called only for third-level clicks. Set it before the user reaches that
	 * column, or a pick is dropped.
	 */
	public void setCascadingMenuViewOnSelectListener(ThreeConfigSelectListener listener){
		
		this.selectListener = listener;
	}
}
