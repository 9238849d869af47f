/*
 * Links each view field of the coupon row holder to its view in the inflated row layout, and later
 * releases them. bind looks up each id with findRequiredView, which fails when the id is absent
 * from the layout. It then casts the view to the field's declared type. unbind sets the same
 * eighteen fields back to null. The holder constructor triggers bind through ButterKnife.bind, and
 * the adapter only touches these fields after that.
 */
package com.welratec.subscriber.ui.adapter.mine;

import android.view.View;

import com.welratec.subscriber.R;

public class MyCouponRecyclerAdapter$ItemViewHolder$$ViewBinder<T extends com.welratec.subscriber.ui.adapter.mine.MyCouponRecyclerAdapter.ItemViewHolder> implements butterknife.ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup and only holds a view until the cast assigns it to
        // its field.
        View view;
        // The quoted text only names the field in the error message raised when a view is missing
        // or has the wrong type.
        view = finder.findRequiredView(source, R.id.iv_couponState, "field 'ivCouponState'");
        target.ivCouponState = finder.castView(view, R.id.iv_couponState, "field 'ivCouponState'");
        view = finder.findRequiredView(source, R.id.tv_moneySymbol, "field 'tvMoneySymbol'");
        target.tvMoneySymbol = finder.castView(view, R.id.tv_moneySymbol, "field 'tvMoneySymbol'");
        view = finder.findRequiredView(source, R.id.tv_moneyCount, "field 'tvMoneyCount'");
        target.tvMoneyCount = finder.castView(view, R.id.tv_moneyCount, "field 'tvMoneyCount'");
        view = finder.findRequiredView(source, R.id.ll_couponItemLeft, "field 'llCouponItemLeft'");
        target.llCouponItemLeft = finder.castView(view, R.id.ll_couponItemLeft, "field 'llCouponItemLeft'");
        // The field tvNumber is bound to the id ntv_number, so renaming either side must keep this
        // pairing and the @Bind annotation in step.
        view = finder.findRequiredView(source, R.id.ntv_number, "field 'tvNumber'");
        target.tvNumber = finder.castView(view, R.id.ntv_number, "field 'tvNumber'");
        view = finder.findRequiredView(source, R.id.tv_useRule, "field 'tvUseRule'");
        target.tvUseRule = finder.castView(view, R.id.tv_useRule, "field 'tvUseRule'");
        view = finder.findRequiredView(source, R.id.tv_period, "field 'tvPeriod'");
        target.tvPeriod = finder.castView(view, R.id.tv_period, "field 'tvPeriod'");
        view = finder.findRequiredView(source, R.id.tv_remainDays, "field 'tvRemainDays'");
        target.tvRemainDays = finder.castView(view, R.id.tv_remainDays, "field 'tvRemainDays'");
        view = finder.findRequiredView(source, R.id.tv_details, "field 'tvDetails'");
        target.tvDetails = finder.castView(view, R.id.tv_details, "field 'tvDetails'");
        view = finder.findRequiredView(source, R.id.tv_soonExpire, "field 'tvSoonExpire'");
        target.tvSoonExpire = finder.castView(view, R.id.tv_soonExpire, "field 'tvSoonExpire'");
        // castView yields the field's type, here a CardView, so the layout element with this id
        // must be of that class.
        view = finder.findRequiredView(source, R.id.cv_mycoupon, "field 'cvMycoupon'");
        target.cvMycoupon = finder.castView(view, R.id.cv_mycoupon, "field 'cvMycoupon'");
        // Three tag and content pairs make up the details table; the adapter writes only to the
        // content views and leaves the tags as laid out.
        view = finder.findRequiredView(source, R.id.tv_detailsTag1, "field 'tvDetailsTag1'");
        target.tvDetailsTag1 = finder.castView(view, R.id.tv_detailsTag1, "field 'tvDetailsTag1'");
        view = finder.findRequiredView(source, R.id.tv_detailsCon1, "field 'tvDetailsCon1'");
        target.tvDetailsCon1 = finder.castView(view, R.id.tv_detailsCon1, "field 'tvDetailsCon1'");
        view = finder.findRequiredView(source, R.id.tv_detailsTag2, "field 'tvDetailsTag2'");
        target.tvDetailsTag2 = finder.castView(view, R.id.tv_detailsTag2, "field 'tvDetailsTag2'");
        view = finder.findRequiredView(source, R.id.tv_detailsCon2, "field 'tvDetailsCon2'");
        target.tvDetailsCon2 = finder.castView(view, R.id.tv_detailsCon2, "field 'tvDetailsCon2'");
        view = finder.findRequiredView(source, R.id.tv_detailsTag3, "field 'tvDetailsTag3'");
        target.tvDetailsTag3 = finder.castView(view, R.id.tv_detailsTag3, "field 'tvDetailsTag3'");
        view = finder.findRequiredView(source, R.id.tv_detailsCon3, "field 'tvDetailsCon3'");
        target.tvDetailsCon3 = finder.castView(view, R.id.tv_detailsCon3, "field 'tvDetailsCon3'");
        // tlDetails is the container whose visibility the adapter toggles to expand or collapse a
        // row.
        view = finder.findRequiredView(source, R.id.tl_details, "field 'tlDetails'");
        target.tlDetails = finder.castView(view, R.id.tl_details, "field 'tlDetails'");
    }

    @Override
    public void unbind(T target) {
        target.ivCouponState = null;
        target.tvMoneySymbol = null;
        target.tvMoneyCount = null;
        target.llCouponItemLeft = null;
        target.tvNumber = null;
        target.tvUseRule = null;
        target.tvPeriod = null;
        target.tvRemainDays = null;
        target.tvDetails = null;
        target.tvSoonExpire = null;
        target.cvMycoupon = null;
        target.tvDetailsTag1 = null;
        target.tvDetailsCon1 = null;
        target.tvDetailsTag2 = null;
        target.tvDetailsCon2 = null;
        target.tvDetailsTag3 = null;
        target.tvDetailsCon3 = null;
        target.tlDetails = null;
    }
}
