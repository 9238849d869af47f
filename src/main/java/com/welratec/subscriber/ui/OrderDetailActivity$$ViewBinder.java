/*
 * Binds 43 views of OrderDetailActivity's layout to fields and wires five clickable views to one
 * handler, orderDetailBottom. bind works top to bottom, and findRequiredView throws at the first
 * id the layout lacks, so every field after that one stays unset. The activity should read these
 * fields only after a full bind. unbind nulls each stored field but leaves the click listeners on
 * the views.
 */
package com.welratec.subscriber.ui;

import android.view.View;

import butterknife.ButterKnife;

import com.welratec.subscriber.R;

/**
 * Implements ViewBinder directly, unlike the confirm screen's binder, so no parent binding runs
 * before these lookups or before the clearing in unbind.
 */
public class OrderDetailActivity$$ViewBinder<T extends com.welratec.subscriber.ui.OrderDetailActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * finder and target are final because the anonymous click listeners below capture them. Each
     * listener calls back into the same target instance that was bound here.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {

        View view;
        // Each field takes two steps. findRequiredView throws, naming the field in its message, if
        // the id is absent. castView then fits the view to the field's declared type and fails
        // with that same description if it cannot.
        view = finder.findRequiredView(source, R.id.order_detail_bottom, "field 'order_detail_bottom'");
        target.order_detail_bottom = finder.castView(view, R.id.order_detail_bottom, "field 'order_detail_bottom'");
        view = finder.findRequiredView(source, R.id.order_detail_status, "field 'order_detail_status'");
        target.order_detail_status = finder.castView(view, R.id.order_detail_status, "field 'order_detail_status'");
        view = finder.findRequiredView(source, R.id.order_detail_total, "field 'order_detail_total'");
        target.order_detail_total = finder.castView(view, R.id.order_detail_total, "field 'order_detail_total'");
        // Five views share orderDetailBottom, and each listener passes along the view it received,
        // so the handler gets the view that was pressed rather than a fixed one.
        view = finder.findRequiredView(source, R.id.order_detail_left, "field 'order_detail_left' and method 'orderDetailBottom'");
        target.order_detail_left = finder.castView(view, R.id.order_detail_left, "field 'order_detail_left'");
        // DebouncingOnClickListener drops a click that arrives while an earlier debounced click is
        // still being handled, so a quick double tap reaches orderDetailBottom once.
        view.setOnClickListener(
                new butterknife.internal.DebouncingOnClickListener() {
                    @Override
                    public void doClick(View clickedView) {
                        target.orderDetailBottom(clickedView);
                    }
                });
        view = finder.findRequiredView(source, R.id.order_detail_right, "field 'order_detail_right' and method 'orderDetailBottom'");
        target.order_detail_right = finder.castView(view, R.id.order_detail_right, "field 'order_detail_right'");
        view.setOnClickListener(
                new butterknife.internal.DebouncingOnClickListener() {
                    @Override
                    public void doClick(View clickedView) {
                        target.orderDetailBottom(clickedView);
                    }
                });
        view = finder.findRequiredView(source, R.id.link_name, "field 'link_name'");
        target.link_name = finder.castView(view, R.id.link_name, "field 'link_name'");
        view = finder.findRequiredView(source, R.id.telephone, "field 'telephone'");
        target.telephone = finder.castView(view, R.id.telephone, "field 'telephone'");
        view = finder.findRequiredView(source, R.id.order_detail_address, "field 'order_detail_address'");
        target.order_detail_address = finder.castView(view, R.id.order_detail_address, "field 'order_detail_address'");
        // The id order_detail_business is stored in the field business and also wired to
        // orderDetailBottom, so the activity can both read the view and receive clicks from it.
        view = finder.findRequiredView(source, R.id.order_detail_business, "field 'business' and method 'orderDetailBottom'");
        target.business = finder.castView(view, R.id.order_detail_business, "field 'business'");
        view.setOnClickListener(
                new butterknife.internal.DebouncingOnClickListener() {
                    @Override
                    public void doClick(View clickedView) {
                        target.orderDetailBottom(clickedView);
                    }
                });
        // The price breakdown views from goods_amount through member_discount are bound only as
        // fields, with no listeners attached.
        view = finder.findRequiredView(source, R.id.goods_amount, "field 'goods_amount'");
        target.goods_amount = finder.castView(view, R.id.goods_amount, "field 'goods_amount'");
        view = finder.findRequiredView(source, R.id.freight_cut, "field 'freight_cut'");
        target.freight_cut = finder.castView(view, R.id.freight_cut, "field 'freight_cut'");
        view = finder.findRequiredView(source, R.id.delivery_fee, "field 'delivery_fee'");
        target.delivery_fee = finder.castView(view, R.id.delivery_fee, "field 'delivery_fee'");
        view = finder.findRequiredView(source, R.id.invoice_fee, "field 'invoice_fee'");
        target.invoice_fee = finder.castView(view, R.id.invoice_fee, "field 'invoice_fee'");
        view = finder.findRequiredView(source, R.id.member_discount, "field 'member_discount'");
        target.member_discount = finder.castView(view, R.id.member_discount, "field 'member_discount'");
        view = finder.findRequiredView(source, R.id.goods_count, "field 'goods_count'");
        target.goods_count = finder.castView(view, R.id.goods_count, "field 'goods_count'");
        // Here, and for order_detail_createDate, order_detail_mark and pay_amount, the field name
        // differs from the id. Renaming either one means updating the lookup, the castView call
        // and the description strings, which name the field.
        view = finder.findRequiredView(source, R.id.order_detail_orderCode, "field 'order_code'");
        target.order_code = finder.castView(view, R.id.order_detail_orderCode, "field 'order_code'");
        view = finder.findRequiredView(source, R.id.order_detail_pType, "field 'order_detail_pType'");
        target.order_detail_pType = finder.castView(view, R.id.order_detail_pType, "field 'order_detail_pType'");
        // The goods picture views, including goods_img1 to goods_img3, are separate fields, so
        // each one is bound and cleared on its own line.
        view = finder.findRequiredView(source, R.id.goods_pic_lin, "field 'goods_pic_lin'");
        target.goods_pic_lin = finder.castView(view, R.id.goods_pic_lin, "field 'goods_pic_lin'");
        view = finder.findRequiredView(source, R.id.goods_img1, "field 'goods_img1'");
        target.goods_img1 = finder.castView(view, R.id.goods_img1, "field 'goods_img1'");
        view = finder.findRequiredView(source, R.id.goods_img2, "field 'goods_img2'");
        target.goods_img2 = finder.castView(view, R.id.goods_img2, "field 'goods_img2'");
        view = finder.findRequiredView(source, R.id.goods_img3, "field 'goods_img3'");
        target.goods_img3 = finder.castView(view, R.id.goods_img3, "field 'goods_img3'");
        view = finder.findRequiredView(source, R.id.lin_goods_pic, "field 'lin_goods_pic'");
        target.lin_goods_pic = finder.castView(view, R.id.lin_goods_pic, "field 'lin_goods_pic'");
        view = finder.findRequiredView(source, R.id.goods_pic, "field 'goods_pic'");
        target.goods_pic = finder.castView(view, R.id.goods_pic, "field 'goods_pic'");
        view = finder.findRequiredView(source, R.id.lin_title, "field 'lin_title'");
        target.lin_title = finder.castView(view, R.id.lin_title, "field 'lin_title'");
        view = finder.findRequiredView(source, R.id.lin_peri, "field 'lin_peri'");
        target.lin_peri = finder.castView(view, R.id.lin_peri, "field 'lin_peri'");
        view = finder.findRequiredView(source, R.id.lin_date, "field 'lin_date'");
        target.lin_date = finder.castView(view, R.id.lin_date, "field 'lin_date'");
        view = finder.findRequiredView(source, R.id.lin_price, "field 'lin_price'");
        target.lin_price = finder.castView(view, R.id.lin_price, "field 'lin_price'");
        view = finder.findRequiredView(source, R.id.lin_num, "field 'lin_num'");
        target.lin_num = finder.castView(view, R.id.lin_num, "field 'lin_num'");
        view = finder.findRequiredView(source, R.id.order_addeas, "field 'order_addeas'");
        target.order_addeas = finder.castView(view, R.id.order_addeas, "field 'order_addeas'");
        view = finder.findRequiredView(source, R.id.pType_fail, "field 'pType_fail'");
        target.pType_fail = finder.castView(view, R.id.pType_fail, "field 'pType_fail'");
        view = finder.findRequiredView(source, R.id.order_detail_createDate, "field 'order_Date'");
        target.order_Date = finder.castView(view, R.id.order_detail_createDate, "field 'order_Date'");
        view = finder.findRequiredView(source, R.id.pType_fail_relative, "field 'pType_fail_relative'");
        target.pType_fail_relative = finder.castView(view, R.id.pType_fail_relative, "field 'pType_fail_relative'");
        view = finder.findRequiredView(source, R.id.dyqs, "field 'dyqs'");
        target.dyqs = finder.castView(view, R.id.dyqs, "field 'dyqs'");
        view = finder.findRequiredView(source, R.id.dyqs_relative, "field 'dyqs_relative'");
        target.dyqs_relative = finder.castView(view, R.id.dyqs_relative, "field 'dyqs_relative'");
        view = finder.findRequiredView(source, R.id.pay_type_detail, "field 'pay_type_detail'");
        target.pay_type_detail = finder.castView(view, R.id.pay_type_detail, "field 'pay_type_detail'");
        view = finder.findRequiredView(source, R.id.deldyqs, "field 'deldyqs'");
        target.deldyqs = finder.castView(view, R.id.deldyqs, "field 'deldyqs'");
        view = finder.findRequiredView(source, R.id.deldyqs_relative, "field 'deldyqs_relative'");
        target.deldyqs_relative = finder.castView(view, R.id.deldyqs_relative, "field 'deldyqs_relative'");
        view = finder.findRequiredView(source, R.id.pay_type, "field 'pay_type'");
        target.pay_type = finder.castView(view, R.id.pay_type, "field 'pay_type'");
        view = finder.findRequiredView(source, R.id.invoice_info, "field 'invoice_info'");
        target.invoice_info = finder.castView(view, R.id.invoice_info, "field 'invoice_info'");
        view = finder.findRequiredView(source, R.id.invoice_relative, "field 'invoice_relative'");
        target.invoice_relative = finder.castView(view, R.id.invoice_relative, "field 'invoice_relative'");
        view = finder.findRequiredView(source, R.id.mark_relative, "field 'mark_relative'");
        target.mark_relative = finder.castView(view, R.id.mark_relative, "field 'mark_relative'");
        view = finder.findRequiredView(source, R.id.order_detail_mark, "field 'mark'");
        target.mark = finder.castView(view, R.id.order_detail_mark, "field 'mark'");
        view = finder.findRequiredView(source, R.id.pay_amount, "field 'payamout'");
        target.payamout = finder.castView(view, R.id.pay_amount, "field 'payamout'");
        // show_price_detail and order_detail_pic are looked up only to attach listeners, so no
        // field holds them. A click on either reaches the activity as the clickedView argument of
        // orderDetailBottom.
        view = finder.findRequiredView(source, R.id.show_price_detail, "method 'orderDetailBottom'");
        view.setOnClickListener(
                new butterknife.internal.DebouncingOnClickListener() {
                    @Override
                    public void doClick(View clickedView) {
                        target.orderDetailBottom(clickedView);
                    }
                });
        view = finder.findRequiredView(source, R.id.order_detail_pic, "method 'orderDetailBottom'");
        view.setOnClickListener(
                new butterknife.internal.DebouncingOnClickListener() {
                    @Override
                    public void doClick(View clickedView) {
                        target.orderDetailBottom(clickedView);
                    }
                });
    }

    /**
     * Nulls the 43 fields in the same order bind set them. The two click-only views have no field
     * to clear, and the listeners set in bind stay attached to their views.
     */
    @Override public void unbind(T target) {

        target.order_detail_bottom = null;
        target.order_detail_status = null;
        target.order_detail_total = null;
        target.order_detail_left = null;
        target.order_detail_right = null;
        target.link_name = null;
        target.telephone = null;
        target.order_detail_address = null;
        target.business = null;
        target.goods_amount = null;
        target.freight_cut = null;
        target.delivery_fee = null;
        target.invoice_fee = null;
        target.member_discount = null;
        target.goods_count = null;
        target.order_code = null;
        target.order_detail_pType = null;
        target.goods_pic_lin = null;
        target.goods_img1 = null;
        target.goods_img2 = null;
        target.goods_img3 = null;
        target.lin_goods_pic = null;
        target.goods_pic = null;
        target.lin_title = null;
        target.lin_peri = null;
        target.lin_date = null;
        target.lin_price = null;
        target.lin_num = null;
        target.order_addeas = null;
        target.pType_fail = null;
        target.order_Date = null;
        target.pType_fail_relative = null;
        target.dyqs = null;
        target.dyqs_relative = null;
        target.pay_type_detail = null;
        target.deldyqs = null;
        target.deldyqs_relative = null;
        target.pay_type = null;
        target.invoice_info = null;
        target.invoice_relative = null;
        target.mark_relative = null;
        target.mark = null;
        target.payamout = null;
    }
}
