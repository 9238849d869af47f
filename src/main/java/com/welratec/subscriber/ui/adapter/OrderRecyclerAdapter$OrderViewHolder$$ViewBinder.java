/*
 * Binds the order row's views to the fields of its view holder and clears them again. The bind
 * method runs one pass per field: it finds the required view by ID inside the source, casts it to
 * the field's declared type, and stores it on the target. The unbind method nulls the same fields,
 * so the holder stops holding views after unbinding. The description string passed with each
 * lookup only labels error messages. Calling bind before any field is read is the one ordering
 * rule.
 */
package com.welratec.subscriber.ui.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.welratec.subscriber.R;

/**
 * The generic bound lets bind write straight into the holder's package-visible fields. ButterKnife
 * finds this binder through its class name when the holder constructor calls ButterKnife.bind.
 */
public class OrderRecyclerAdapter$OrderViewHolder$$ViewBinder<T extends OrderRecyclerAdapter.OrderViewHolder>
		implements ButterKnife.ViewBinder<T> {
	/**
	 * Lookups run in field order and stop at the first failure. Each view must exist in the source
	 * hierarchy; a missing ID makes findRequiredView throw, with the field description in the
	 * message, before the later fields are assigned.
	 */
	@Override
	public void bind(final ButterKnife.Finder finder,
					 final T target,
					 Object source) {
		// The same local is reused for every lookup because each view is stored on the target
		// straight after it is found.
		View view;
		view = finder.findRequiredView(source,
									   R.id.business_name,
									   "field 'business_name'");
		// castView takes its result type from the assignment target, so a layout view whose class
		// does not match the field fails here rather than later when the field is used.
		target.business_name = finder.castView(view,
											   R.id.business_name,
											   "field 'business_name'");
		view = finder.findRequiredView(source,
									   R.id.order_status,
									   "field 'order_status'");
		target.order_status = finder.castView(view,
											  R.id.order_status,
											  "field 'order_status'");
		view = finder.findRequiredView(source,
									   R.id.goods_img1,
									   "field 'goods_img1'");
		target.goods_img1 = finder.castView(view,
											R.id.goods_img1,
											"field 'goods_img1'");
		view = finder.findRequiredView(source,
									   R.id.goods_img2,
									   "field 'goods_img2'");
		target.goods_img2 = finder.castView(view,
											R.id.goods_img2,
											"field 'goods_img2'");
		view = finder.findRequiredView(source,
									   R.id.goods_img3,
									   "field 'goods_img3'");
		target.goods_img3 = finder.castView(view,
											R.id.goods_img3,
											"field 'goods_img3'");
		view = finder.findRequiredView(source,
									   R.id.goods_count,
									   "field 'goods_count'");
		target.goods_count = finder.castView(view,
											  R.id.goods_count,
											  "field 'goods_count'");
		view = finder.findRequiredView(source,
									   R.id.first_pay,
									   "field 'first_pay'");
		target.first_pay = finder.castView(view,
										   R.id.first_pay,
										   "field 'first_pay'");
		view = finder.findRequiredView(source,
									   R.id.first_pay_money,
									   "field 'first_pay_money'");
		target.first_pay_money = finder.castView(view,
												 R.id.first_pay_money,
												 "field 'first_pay_money'");
		view = finder.findRequiredView(source,
									   R.id.second_pay,
									   "field 'second_pay'");
		target.second_pay = finder.castView(view,
											R.id.second_pay,
											"field 'second_pay'");
		view = finder.findRequiredView(source,
									   R.id.second_pay_money,
									   "field 'second_pay_money'");
		target.second_pay_money = finder.castView(view,
												  R.id.second_pay_money,
												  "field 'second_pay_money'");
		// goods_pic_lin is the row of up to three images for multi-item orders, and lin_goods_pic
		// further down is the single-item block; they are separate fields despite their similar
		// names.
		view = finder.findRequiredView(source,
									   R.id.goods_pic_lin,
									   "field 'goods_pic_lin'");
		target.goods_pic_lin = finder.castView(view,
											   R.id.goods_pic_lin,
											   "field 'goods_pic_lin'");
		view = finder.findRequiredView(source,
									   R.id.frame_pic,
									   "field 'frame_pic'");
		target.frame_pic = finder.castView(view,
										   R.id.frame_pic,
										   "field 'frame_pic'");
		view = finder.findRequiredView(source,
									   R.id.money_lin,
									   "field 'money_lin'");
		target.money_lin = finder.castView(view,
										   R.id.money_lin,
										   "field 'money_lin'");
		view = finder.findRequiredView(source,
									   R.id.btn_lin,
									   "field 'btn_lin'");
		target.btn_lin = finder.castView(view,
										 R.id.btn_lin,
										 "field 'btn_lin'");
		// order_item_lin is the whole-row click target; the adapter attaches or removes its
		// listener per order state.
		view = finder.findRequiredView(source,
									   R.id.order_item_lin,
									   "field 'order_item_lin'");
		target.order_item_lin = finder.castView(view,
												R.id.order_item_lin,
												"field 'order_item_lin'");
		view = finder.findRequiredView(source,
									   R.id.cancel_order,
									   "field 'cancel_order'");
		target.cancel_order = finder.castView(view,
											  R.id.cancel_order,
											  "field 'cancel_order'");
		view = finder.findRequiredView(source,
									   R.id.pay_order,
									   "field 'pay_order'");
		target.pay_order = finder.castView(view,
										   R.id.pay_order,
										   "field 'pay_order'");
		view = finder.findRequiredView(source,
									   R.id.lin_goods_pic,
									   "field 'lin_goods_pic'");
		target.lin_goods_pic = finder.castView(view,
											   R.id.lin_goods_pic,
											   "field 'lin_goods_pic'");
		view = finder.findRequiredView(source,
									   R.id.goods_pic,
									   "field 'goods_pic'");
		target.goods_pic = finder.castView(view,
										   R.id.goods_pic,
										   "field 'goods_pic'");
		view = finder.findRequiredView(source,
									   R.id.lin_title,
									   "field 'lin_title'");
		target.lin_title = finder.castView(view,
										   R.id.lin_title,
										   "field 'lin_title'");
		view = finder.findRequiredView(source,
									   R.id.lin_peri,
									   "field 'lin_peri'");
		target.lin_peri = finder.castView(view,
										  R.id.lin_peri,
										  "field 'lin_peri'");
		view = finder.findRequiredView(source,
									   R.id.lin_date,
									   "field 'lin_date'");
		target.lin_date = finder.castView(view,
										  R.id.lin_date,
										  "field 'lin_date'");
		view = finder.findRequiredView(source,
									   R.id.lin_price,
									   "field 'lin_price'");
		target.lin_price = finder.castView(view,
										   R.id.lin_price,
										   "field 'lin_price'");
		view = finder.findRequiredView(source,
									   R.id.lin_num,
									   "field 'lin_num'");
		target.lin_num = finder.castView(view,
										 R.id.lin_num,
										 "field 'lin_num'");
	}

	/**
	 * Every field assigned in bind is reset here, in the same order, so the holder keeps no
	 * reference to the views once it is unbound. Reading a field after this returns null.
	 */
	@Override
	public void unbind(T target) {
		target.business_name = null;
		target.order_status = null;
		target.goods_img1 = null;
		target.goods_img2 = null;
		target.goods_img3 = null;
		target.goods_count = null;
		target.first_pay = null;
		target.first_pay_money = null;
		target.second_pay = null;
		target.second_pay_money = null;
		target.goods_pic_lin = null;
		target.frame_pic = null;
		target.money_lin = null;
		target.btn_lin = null;
		target.order_item_lin = null;
		target.cancel_order = null;
		target.pay_order = null;
		target.lin_goods_pic = null;
		target.goods_pic = null;
		target.lin_title = null;
		target.lin_peri = null;
		target.lin_date = null;
		target.lin_price = null;
		target.lin_num = null;
	}
}
