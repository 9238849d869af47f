/*
 * Shows CascadingMenuViews as a full-screen, focusable popup and passes a final third-level pick
 * on to the caller's listener. The constructor builds the menu from the list it receives, by way
 * of initView. A click on the menu container closes the popup. A third-level selection goes
 * through PopupSelectListener, which notifies the caller and then dismisses.
 */
package com.welratec.subscriber.ui.activity.tab;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.welratec.subscriber.entity.ObjectConfig;
import com.welratec.subscriber.entity.ThreeConfig;

import java.util.List;

public class CascadingMenuPopup extends PopupWindow{

	private List<ObjectConfig> configs = null;
	private Activity activity;
	private CascadingMenuViews menuViews;
	private ThreeConfigSelectListener selectListener;
	
	public CascadingMenuPopup(Activity activity, List<ObjectConfig> configs){
		
		super(activity);
		this.activity = activity;
		this.configs = configs;
		initView();
	}
	
	/**
	 * Only replaces the field. The menu views were already built from the constructor's list and
	 * are not rebuilt here.
	 */
	public void setConfigs(List<ObjectConfig> configs){
		
		this.configs = configs;
	}
	
	public void setSelectListener(ThreeConfigSelectListener listener){
		
		this.selectListener = listener;
	}
	
	public void initView(){
		
		menuViews = new CascadingMenuViews(activity, configs);
		setContentView(menuViews);
		activity.getWindowManager().getDefaultDisplay().getWidth();
		setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
		setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
		update();
		// The transparent background together with outside-touchable lets a touch outside the
		// content dismiss the popup.
		setBackgroundDrawable(new ColorDrawable(0x00000000));
		setFocusable(true);
		setOutsideTouchable(true);
		// Only a click on the container itself, not on a list row, reaches this listener and
		// closes the popup.
		menuViews.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				NBSEventTraceEngine.onClickEventEnter(v, this);
				
				dismiss();
				NBSEventTraceEngine.onClickEventExit();
			}
		});
		menuViews.setCascadingMenuViewOnSelectListener(new PopupSelectListener());
	}
	
	/**
	 * Dismisses only when a caller listener is set, so with none a third-level pick leaves the
	 * popup open.
	 */
	class PopupSelectListener implements ThreeConfigSelectListener{

		@Override
		public void onThreeConfigSelected(ThreeConfig config) {
			
			if (selectListener != null) {
				
				selectListener.onThreeConfigSelected(config);
				dismiss();
			}
		}
	}
}
