/*
 * Wires the PayOrderActivity layout to the activity's fields. bind looks up each required view by
 * resource id in source, casts it to the field's type and stores it on target, and unbind sets the
 * same fields back to null. Two views, the back-navigation container and the payment-method text,
 * also get click listeners that forward to target.finishClick, which tells them apart by view id.
 * bind needs the layout already in place so every lookup can succeed, and the fields hold views
 * only between bind and unbind.
 */
package com.welratec.subscriber.subscriberup.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.welratec.subscriber.ui.widget.FixHeightListView;
import com.welratec.subscriber.R;
import com.welratec.subscriber.ui.widget.LoadStateView;

/**
 * Typed on T extends PayOrderActivity so the binder can assign the activity's package-private
 * fields directly, which works only because it sits in the same package as the activity.
 */
public class PayOrderActivity$$ViewBinder<T extends PayOrderActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Each findRequiredView call throws when the id is absent from source, and the quoted
    // description names the field in that error. Since every lookup here is required, the first
    // view missing from the layout stops binding at that line, and the fields after it stay unset.
    target.naviBackClick = finder.castView((View) finder.findRequiredView(source, R.id.navi_back_click, "field 'naviBackClick'"), R.id.navi_back_click, "field 'naviBackClick'");
    // Reused for the two views that need both a field and a listener, so the looked-up view can be
    // stored and then given its listener without a second lookup.
    View view;
    view = (View) finder.findRequiredView(source, R.id.naviback_click, "field 'navibackClick' and method 'finishClick'");
    // navibackClick is a different field from naviBackClick set just above. This one holds the
    // container with id naviback_click, and it is the one that receives clicks.
    target.navibackClick = finder.castView(view, R.id.naviback_click, "field 'navibackClick'");
    // DebouncingOnClickListener ignores a click that follows another in the same main-thread pass,
    // then re-enables itself, so fast repeated taps are dropped rather than queued.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // The anonymous listener captures the final target, so finishClick always runs on the
        // activity instance that was bound here.
        target.finishClick(clickedView);
      }
    });
    target.naviTitle = finder.castView((View) finder.findRequiredView(source, R.id.navi_title, "field 'naviTitle'"), R.id.navi_title, "field 'naviTitle'");
    target.titleImg = finder.castView((View) finder.findRequiredView(source, R.id.title_Img, "field 'titleImg'"), R.id.title_Img, "field 'titleImg'");
    target.naviRightClick = finder.castView((View) finder.findRequiredView(source, R.id.navi_right_click, "field 'naviRightClick'"), R.id.navi_right_click, "field 'naviRightClick'");
    target.naviRightImg = finder.castView((View) finder.findRequiredView(source, R.id.navi_right_img, "field 'naviRightImg'"), R.id.navi_right_img, "field 'naviRightImg'");
    target.naviContainer = finder.castView((View) finder.findRequiredView(source, R.id.navi_container, "field 'naviContainer'"), R.id.navi_container, "field 'naviContainer'");
    target.titleLayout = finder.castView((View) finder.findRequiredView(source, R.id.title_layout, "field 'titleLayout'"), R.id.title_layout, "field 'titleLayout'");
    target.amountTv = finder.castView((View) finder.findRequiredView(source, R.id.amount_tv, "field 'amountTv'"), R.id.amount_tv, "field 'amountTv'");
    target.paperamountTv = finder.castView((View) finder.findRequiredView(source, R.id.paperamount_tv, "field 'paperamountTv'"), R.id.paperamount_tv, "field 'paperamountTv'");
    target.shipfeeTv = finder.castView((View) finder.findRequiredView(source, R.id.shipfee_tv, "field 'shipfeeTv'"), R.id.shipfee_tv, "field 'shipfeeTv'");
    target.receiptshipfeeTv = finder.castView((View) finder.findRequiredView(source, R.id.receiptshipfee_tv, "field 'receiptshipfeeTv'"), R.id.receiptshipfee_tv, "field 'receiptshipfeeTv'");
    target.memberDiscount = finder.castView((View) finder.findRequiredView(source, R.id.member_discount, "field 'memberDiscount'"), R.id.member_discount, "field 'memberDiscount'");
    target.voucherPayedTv = finder.castView((View) finder.findRequiredView(source, R.id.voucher_payed_tv, "field 'voucherPayedTv'"), R.id.voucher_payed_tv, "field 'voucherPayedTv'");
    target.voucherPayedLayout = finder.castView((View) finder.findRequiredView(source, R.id.voucher_payed_layout, "field 'voucherPayedLayout'"), R.id.voucher_payed_layout, "field 'voucherPayedLayout'");
    target.spideryuanPayedTv = finder.castView((View) finder.findRequiredView(source, R.id.spideryuan_payed_tv, "field 'spideryuanPayedTv'"), R.id.spideryuan_payed_tv, "field 'spideryuanPayedTv'");
    target.spideryuanPayedLayout = finder.castView((View) finder.findRequiredView(source, R.id.spideryuan_payed_layout, "field 'spideryuanPayedLayout'"), R.id.spideryuan_payed_layout, "field 'spideryuanPayedLayout'");
    target.cardPayedTv = finder.castView((View) finder.findRequiredView(source, R.id.card_payed_tv, "field 'cardPayedTv'"), R.id.card_payed_tv, "field 'cardPayedTv'");
    target.cardPayedLayout = finder.castView((View) finder.findRequiredView(source, R.id.card_payed_layout, "field 'cardPayedLayout'"), R.id.card_payed_layout, "field 'cardPayedLayout'");
    target.needPayTv = finder.castView((View) finder.findRequiredView(source, R.id.need_pay_tv, "field 'needPayTv'"), R.id.need_pay_tv, "field 'needPayTv'");
    target.voucherInfoTv = finder.castView((View) finder.findRequiredView(source, R.id.voucher_info_tv, "field 'voucherInfoTv'"), R.id.voucher_info_tv, "field 'voucherInfoTv'");
    target.voucherLayout = finder.castView((View) finder.findRequiredView(source, R.id.voucher_layout, "field 'voucherLayout'"), R.id.voucher_layout, "field 'voucherLayout'");
    target.cardInfoTv = finder.castView((View) finder.findRequiredView(source, R.id.card_info_tv, "field 'cardInfoTv'"), R.id.card_info_tv, "field 'cardInfoTv'");
    target.cardLayout = finder.castView((View) finder.findRequiredView(source, R.id.card_layout, "field 'cardLayout'"), R.id.card_layout, "field 'cardLayout'");
    target.spideryuanRetainTv = finder.castView((View) finder.findRequiredView(source, R.id.spideryuan_retain_tv, "field 'spideryuanRetainTv'"), R.id.spideryuan_retain_tv, "field 'spideryuanRetainTv'");
    target.spideryuanDescTv = finder.castView((View) finder.findRequiredView(source, R.id.spideryuan_desc_tv, "field 'spideryuanDescTv'"), R.id.spideryuan_desc_tv, "field 'spideryuanDescTv'");
    target.spiderYuanLayout = finder.castView((View) finder.findRequiredView(source, R.id.spiderYuan_layout, "field 'spiderYuanLayout'"), R.id.spiderYuan_layout, "field 'spiderYuanLayout'");
    // paymethod_textview goes to the same finishClick handler as the back container. finishClick
    // switches on clickedView.getId() to choose between the abandon-payment dialog and the
    // presenter's payment-method action.
    view = (View) finder.findRequiredView(source, R.id.paymethod_textview, "field 'paymethodTextview' and method 'finishClick'");
    target.paymethodTextview = finder.castView(view, R.id.paymethod_textview, "field 'paymethodTextview'");
    // A separate debouncing listener instance from the back container's, with the same forwarding
    // body.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.finishClick(clickedView);
      }
    });
    target.paymethodListview = finder.castView((View) finder.findRequiredView(source, R.id.paymethod_listview, "field 'paymethodListview'"), R.id.paymethod_listview, "field 'paymethodListview'");
    // contentview and loadStateView are both filled here, before the activity's initData hands
    // contentview to the load-state handling and calls showLoading.
    target.contentview = finder.castView((View) finder.findRequiredView(source, R.id.contentview, "field 'contentview'"), R.id.contentview, "field 'contentview'");
    target.loadStateView = finder.castView((View) finder.findRequiredView(source, R.id.loadStateView, "field 'loadStateView'"), R.id.loadStateView, "field 'loadStateView'");
    target.closeImg = finder.castView((View) finder.findRequiredView(source, R.id.close_img, "field 'closeImg'"), R.id.close_img, "field 'closeImg'");
    target.paySecurityTitle = finder.castView((View) finder.findRequiredView(source, R.id.pay_security_title, "field 'paySecurityTitle'"), R.id.pay_security_title, "field 'paySecurityTitle'");
    target.accountamountTextview = finder.castView((View) finder.findRequiredView(source, R.id.accountamount_textview, "field 'accountamountTextview'"), R.id.accountamount_textview, "field 'accountamountTextview'");
    target.payamountTextview = finder.castView((View) finder.findRequiredView(source, R.id.payamount_textview, "field 'payamountTextview'"), R.id.payamount_textview, "field 'payamountTextview'");
    target.setPsdBtn = finder.castView((View) finder.findRequiredView(source, R.id.set_psd_btn, "field 'setPsdBtn'"), R.id.set_psd_btn, "field 'setPsdBtn'");
    target.cancelBtn = finder.castView((View) finder.findRequiredView(source, R.id.cancel_btn, "field 'cancelBtn'"), R.id.cancel_btn, "field 'cancelBtn'");
    target.setPsdLayout = finder.castView((View) finder.findRequiredView(source, R.id.set_psd_layout, "field 'setPsdLayout'"), R.id.set_psd_layout, "field 'setPsdLayout'");
    target.payPsdEdit = finder.castView((View) finder.findRequiredView(source, R.id.pay_psd_edit, "field 'payPsdEdit'"), R.id.pay_psd_edit, "field 'payPsdEdit'");
    target.confirmClick = finder.castView((View) finder.findRequiredView(source, R.id.confirm_click, "field 'confirmClick'"), R.id.confirm_click, "field 'confirmClick'");
    target.psdFind = finder.castView((View) finder.findRequiredView(source, R.id.psd_find, "field 'psdFind'"), R.id.psd_find, "field 'psdFind'");
    target.payLayout = finder.castView((View) finder.findRequiredView(source, R.id.pay_layout, "field 'payLayout'"), R.id.pay_layout, "field 'payLayout'");
    // layYanz is the last lookup. Every view from navi_back_click through lay_yanz must exist in
    // the inflated layout for bind to finish.
    target.layYanz = finder.castView((View) finder.findRequiredView(source, R.id.lay_yanz, "field 'layYanz'"), R.id.lay_yanz, "field 'layYanz'");
  }

  /**
   * Clears the same 43 fields that bind assigns, so the activity stops referring to the views. The
   * two click listeners set in bind stay on the views themselves; only the activity's references
   * are dropped.
   */
  @Override
  public void unbind(T target) {
    target.naviBackClick = null;
    target.navibackClick = null;
    target.naviTitle = null;
    target.titleImg = null;
    target.naviRightClick = null;
    target.naviRightImg = null;
    target.naviContainer = null;
    target.titleLayout = null;
    target.amountTv = null;
    target.paperamountTv = null;
    target.shipfeeTv = null;
    target.receiptshipfeeTv = null;
    target.memberDiscount = null;
    target.voucherPayedTv = null;
    target.voucherPayedLayout = null;
    target.spideryuanPayedTv = null;
    target.spideryuanPayedLayout = null;
    target.cardPayedTv = null;
    target.cardPayedLayout = null;
    target.needPayTv = null;
    target.voucherInfoTv = null;
    target.voucherLayout = null;
    target.cardInfoTv = null;
    target.cardLayout = null;
    target.spideryuanRetainTv = null;
    target.spideryuanDescTv = null;
    target.spiderYuanLayout = null;
    // Nulling paymethodTextview and navibackClick does not affect finishClick if a click still
    // arrives, because finishClick reads only the clickedView it is given and the presenter.
    target.paymethodTextview = null;
    target.paymethodListview = null;
    target.contentview = null;
    target.loadStateView = null;
    target.closeImg = null;
    target.paySecurityTitle = null;
    target.accountamountTextview = null;
    target.payamountTextview = null;
    target.setPsdBtn = null;
    target.cancelBtn = null;
    target.setPsdLayout = null;
    target.payPsdEdit = null;
    target.confirmClick = null;
    target.psdFind = null;
    target.payLayout = null;
    target.layYanz = null;
  }
}
