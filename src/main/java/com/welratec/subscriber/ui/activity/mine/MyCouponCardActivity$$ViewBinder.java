/*
 * Binds the views of a MyCouponCardActivity layout into the activity's fields and routes their
 * clicks to the activity's handler methods. bind must run after the layout exists, because every
 * lookup by id is required. A missing view, or one of the wrong type, fails with the quoted
 * description naming the field. Five clickable views feed three handlers, so onBindOperClick and
 * onCardMengChengCilk each take clicks from two views and must tell them apart by the View
 * argument. unbind nulls every field that bind set.
 */
package com.welratec.subscriber.ui.activity.mine;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.welratec.subscriber.R;

public class MyCouponCardActivity$$ViewBinder<T extends com.welratec.subscriber.ui.activity.mine.MyCouponCardActivity>
		implements ButterKnife.ViewBinder<T> {

	/**
	 * Each view is found in source by id and then cast to the field's type. The quoted string is
	 * used only in the error raised when either step fails.
	 */
	@Override
	public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		target.tabLayout = (TabLayout) finder.castView((View) finder.findRequiredView(
				source, R.id.tab_layout, "field 'tabLayout'"), R.id.tab_layout, "field 'tabLayout'");
		target.viewPager = (ViewPager) finder.castView((View) finder.findRequiredView(source,
				R.id.view_pager, "field 'viewPager'"), R.id.view_pager, "field 'viewPager'");
		// One local is reused for each clickable widget so that the same lookup serves both the
		// field assignment and the listener registration.
		View view;
		view = (View) finder.findRequiredView(source, R.id.tv_openBindView, "field 'tvOpenBindView' and method 'onBindClick'");
		target.tvOpenBindView = (TextView) finder.castView(view, R.id.tv_openBindView, "field 'tvOpenBindView'");
		// Clicks go through ButterKnife's debouncing listener, which collapses rapid repeated taps
		// into a single call of onBindClick with the tapped view.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onBindClick(p0);
			}
		});
		target.etNumber = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.et_number,
				"field 'etNumber'"), R.id.et_number, "field 'etNumber'");
		// tvBindOperation and tvBindCardOperation below both call onBindOperClick. For example, a
		// tap on tv_bindCardOperation passes that TextView as p0, so the handler must branch on
		// the view, not on the method.
		view = (View) finder.findRequiredView(source, R.id.tv_bindOperation, "field 'tvBindOperation' and method 'onBindOperClick'");
		target.tvBindOperation = (TextView) finder.castView(view, R.id.tv_bindOperation, "field 'tvBindOperation'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onBindOperClick(p0);
			}
		});
		target.llCouponInput = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_couponInput,
				"field 'llCouponInput'"), R.id.ll_couponInput, "field 'llCouponInput'");
		target.etCardNumber = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.et_cardNumber,
				"field 'etCardNumber'"), R.id.et_cardNumber, "field 'etCardNumber'");
		target.etCardPwd = (EditText) finder.castView((View) finder
				.findRequiredView(source, R.id.et_cardPwd, "field 'etCardPwd'"), R.id.et_cardPwd,
				"field 'etCardPwd'");
		view = (View) finder.findRequiredView(source, R.id.tv_bindCardOperation,
				"field 'tvBindCardOperation' and method 'onBindOperClick'");
		target.tvBindCardOperation = (TextView) finder.castView(view, R.id.tv_bindCardOperation, "field 'tvBindCardOperation'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onBindOperClick(p0);
			}
		});
		target.llCardInput = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_cardInput,
				"field 'llCardInput'"), R.id.ll_cardInput, "field 'llCardInput'");
		// flyMengCheng and flyCardMengcheng below both call onCardMengChengCilk, and only the view
		// passed in distinguishes them.
		view = (View) finder.findRequiredView(source, R.id.fly_mengcheng, "field 'flyMengCheng' and method 'onCardMengChengCilk'");
		target.flyMengCheng = (FrameLayout) finder.castView(view, R.id.fly_mengcheng, "field 'flyMengCheng'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onCardMengChengCilk(p0);
			}
		});
		view = (View) finder.findRequiredView(source, R.id.fly_card_mengcheng, "field 'flyCardMengcheng' and method 'onCardMengChengCilk'");
		target.flyCardMengcheng = (FrameLayout) finder.castView(view, R.id.fly_card_mengcheng, "field 'flyCardMengcheng'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onCardMengChengCilk(p0);
			}
		});
		target.navi_container = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.navi_container,
				"field 'navi_container'"), R.id.navi_container, "field 'navi_container'");
	}

	/**
	 * Clears the same thirteen fields that bind assigns, so the target stops holding these views
	 * once the layout is gone.
	 */
	@Override
	public void unbind(T target) {
		target.tabLayout = null;
		target.viewPager = null;
		target.tvOpenBindView = null;
		target.etNumber = null;
		target.tvBindOperation = null;
		target.llCouponInput = null;
		target.etCardNumber = null;
		target.etCardPwd = null;
		target.tvBindCardOperation = null;
		target.llCardInput = null;
		target.flyMengCheng = null;
		target.flyCardMengcheng = null;
		target.navi_container = null;
	}
}
