/*
 * Copies the views of one card list row into the fields of a MyCardRecyclerAdapter.ItemViewHolder,
 * and clears those fields again. ButterKnife.bind in the holder's constructor runs bind with the
 * row view as the source. Each of the fourteen fields is looked up by its layout id and cast to
 * the field's declared type. unbind sets the same fields back to null so the holder stops
 * referencing the row views.
 */
package com.welratec.subscriber.ui.adapter.mine;

import android.view.View;

import butterknife.ButterKnife;

import com.welratec.subscriber.R;

public class MyCardRecyclerAdapter$ItemViewHolder$$ViewBinder<T extends MyCardRecyclerAdapter.ItemViewHolder>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tv_useCondition, "field 'tvUseCondition'");
        target.tvUseCondition = finder.castView(view, R.id.tv_useCondition, "field 'tvUseCondition'");
        view = finder.findRequiredView(source, R.id.tv_moneyRemain, "field 'tvMoneyRemain'");
        target.tvMoneyRemain = finder.castView(view, R.id.tv_moneyRemain, "field 'tvMoneyRemain'");
        view = finder.findRequiredView(source, R.id.ntv_number, "field 'tvNumber'");
        target.tvNumber = finder.castView(view, R.id.ntv_number, "field 'tvNumber'");
        view = finder.findRequiredView(source, R.id.ll_cardUp, "field 'llCardUp'");
        target.llCardUp = finder.castView(view, R.id.ll_cardUp, "field 'llCardUp'");
        view = finder.findRequiredView(source, R.id.tv_moneySum, "field 'tvMoneySum'");
        target.tvMoneySum = finder.castView(view, R.id.tv_moneySum, "field 'tvMoneySum'");
        view = finder.findRequiredView(source, R.id.tv_endDate, "field 'tvEndDate'");
        target.tvEndDate = finder.castView(view, R.id.tv_endDate, "field 'tvEndDate'");
        view = finder.findRequiredView(source, R.id.ll_cardDown, "field 'llCardDown'");
        target.llCardDown = finder.castView(view, R.id.ll_cardDown, "field 'llCardDown'");
        view = finder.findRequiredView(source, R.id.tv_customService, "field 'tvCustomService'");
        target.tvCustomService = finder.castView(view, R.id.tv_customService, "field 'tvCustomService'");
        view = finder.findRequiredView(source, R.id.ll_cs, "field 'llCs'");
        target.llCs = finder.castView(view, R.id.ll_cs, "field 'llCs'");
        view = finder.findRequiredView(source, R.id.ll_openUnbind, "field 'llOpenUnbind'");
        target.llOpenUnbind = finder.castView(view, R.id.ll_openUnbind, "field 'llOpenUnbind'");
        view = finder.findRequiredView(source, R.id.ll_used, "field 'llUsed'");
        target.llUsed = finder.castView(view, R.id.ll_used, "field 'llUsed'");
        view = finder.findRequiredView(source, R.id.ll_expired, "field 'llExpired'");
        target.llExpired = finder.castView(view, R.id.ll_expired, "field 'llExpired'");
        view = finder.findRequiredView(source, R.id.cv_mycoupon, "field 'cvMycoupon'");
        target.cvMycoupon = finder.castView(view, R.id.cv_mycoupon, "field 'cvMycoupon'");
        view = finder.findRequiredView(source, R.id.tv_unbind, "field 'tvUnbind'");
        target.tvUnbind = finder.castView(view, R.id.tv_unbind, "field 'tvUnbind'");
    }

    @Override
    public void unbind(T target) {
        target.tvUseCondition = null;
        target.tvMoneyRemain = null;
        target.tvNumber = null;
        target.llCardUp = null;
        target.tvMoneySum = null;
        target.tvEndDate = null;
        target.llCardDown = null;
        target.tvCustomService = null;
        target.llCs = null;
        target.llOpenUnbind = null;
        target.llUsed = null;
        target.llExpired = null;
        target.cvMycoupon = null;
        target.tvUnbind = null;
    }
}
