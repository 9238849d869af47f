/*
 * Renders orders as list rows, each showing the shop name, its papers as one detailed entry or up
 * to three thumbnails, the amounts and two action buttons. getView inflates a row or reuses one,
 * with the OrderViewHolder kept in the row's tag. bindOrderState then fills the views according to
 * the list filter orderState, and bindClickListeners wires the views to the OrderActionListener
 * using the order's own numeric state. Because rows are recycled, the state binders set visibility
 * explicitly instead of relying on layout defaults. Images load through Glide with a divider-color
 * placeholder.
 */
package com.welratec.subscriber.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.welratec.lib.common.ScreenHelper;
import com.welratec.lib.common.StringUtils;
import com.welratec.subscriber.util.AmountFormatter;
import com.welratec.lib.common.TextViewUtils;
import com.welratec.subscriber.R;
import com.welratec.subscriber.entity.OrderInfo;
import com.welratec.subscriber.entity.PaperInfo;
import com.welratec.subscriber.entity.PaperPeriodHelper;
import com.welratec.subscriber.ui.util.ShadowHelper;
import com.welratec.subscriber.ui.util.ShadowProperty;

import java.util.ArrayList;
import java.util.List;

public class OrderListAdapter extends BaseAdapter {
	private List<OrderInfo> orders;
	private int orderState;// 用0表示全部订单状态，1表示待支付，2表示部分支付，3表示已支付，4表示待评价，5表示已完成，6表示已取消
	/**
	 * Context of this adapter. The static OrderViewHolder reads its row view's context instead.
	 */
	private Context context;
	private LayoutInflater inflater;
	/**
	 * Optional: every handler checks it for null at click time, so it can be set or replaced after
	 * rows already exist.
	 */
	private OrderActionListener actionListener;

	public OrderListAdapter(Context mcontext, int orderState) {
		this.context = mcontext;
		this.orderState = orderState;
		inflater = LayoutInflater.from(context);
		orders = new ArrayList<OrderInfo>();
	}

	public void setOrderActionListener(OrderActionListener actionListener) {
		this.actionListener = actionListener;
	}

	@Override
	public int getCount() {
		return orders != null ? orders.size() : 0;
	}

	@Override
	public Object getItem(int i) {
		return null;
	}

	@Override
	public long getItemId(int i) {
		return 0;
	}

	@Override
	public View getView(final int position, View view, ViewGroup viewGroup) {
		final OrderViewHolder holder;
		if (view == null) {
			view = inflater.inflate(R.layout.total_order_item, viewGroup, false);
			holder = new OrderViewHolder(view);
		} else {
			holder = (OrderViewHolder) view.getTag();
		}
		final OrderInfo order = orders.get(position);
		// state feeds only the click listeners. getOrderState() wins over getPayStatus(), and 1 is
		// kept when both are empty or the order is null. For example, orderState "" with payStatus
		// "5" gives 5, which disables item and picture clicks. Non-numeric text makes parseInt
		// throw NumberFormatException out of getView.
		int state = 1;
		if (order != null) {
			// Display follows the list filter orderState, not the per-order state parsed below, so
			// the shown text and the click state come from different sources.
			bindOrderState(holder, order, orderState);
			if (!StringUtils.isEmpty(order.getOrderState())) {
				state = Integer.parseInt(order.getOrderState());
			} else if (!StringUtils.isEmpty(order.getPayStatus())) {
				state = Integer.parseInt(order.getPayStatus());
			}

		}

		bindClickListeners(holder, state, position);
		return view;
	}

	/**
	 * The cancel and pay buttons are wired in every state, and their taps always reach
	 * onCancelClick and onPayClick, whatever label a state binder gave them. position and state
	 * are captured at bind time, so a handler fires with the values from this row's most recent
	 * bind.
	 */
	private void bindClickListeners(final OrderViewHolder holder, final int state, final int position) {
		holder.cancel_order.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The enter and exit tracing calls bracket every handler body here; keep them
				// paired if a handler changes.
				NBSEventTraceEngine.onClickEventEnter(v, this);
				if (actionListener != null)
					actionListener.onCancelClick(position, state);
				NBSEventTraceEngine.onClickEventExit();
			}
		});
		holder.pay_order.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				NBSEventTraceEngine.onClickEventEnter(v, this);
				if (actionListener != null)
					actionListener.onPayClick(position, state);
				NBSEventTraceEngine.onClickEventExit();
			}
		});
		// States 5 and 6 get no item or picture handler. The null in the else branch is needed
		// because a recycled row would otherwise keep the handler from an earlier open order.
		if (5 != state && 6 != state) {
			holder.order_item_lin.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					NBSEventTraceEngine.onClickEventEnter(v, this);
					// The row position is passed as both position and subPosition.
					if (actionListener != null)
						actionListener.onItemClick(position, position, state);
					NBSEventTraceEngine.onClickEventExit();
				}
			});
			holder.frame_pic.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					NBSEventTraceEngine.onClickEventEnter(v, this);
					if (actionListener != null)
						actionListener.onPicClick(position, state);
					NBSEventTraceEngine.onClickEventExit();
				}
			});
		} else {
			holder.order_item_lin.setOnClickListener(null);
			holder.frame_pic.setOnClickListener(null);
		}

	}

	/**
	 * Paper info is bound first, then state-specific text. orderState is the list filter: 0 defers to the
	 * order's payStatus, and values outside 0 to 6 bind paper info only.
	 */
	private void bindOrderState(OrderViewHolder holder, OrderInfo order, int orderState) {
		bindPaperInfo(holder, order);
		switch (orderState) {
		case 1:
			bindWaitPayState(holder, order);
			break;
		case 2:
			bindPartPayState(holder, order);
			break;
		case 3:
			bindPaidState(holder, order);
			break;
		case 4:
			bindWaitEvaluateState(holder, order);
			break;
		case 5:
			bindCompletedState(holder, order);
			break;
		case 6:
			bindCancelledState(holder, order);
			break;
		case 0:
			bindPayStatusState(holder, order);
			break;
		default:
			break;
		}
	}

	/**
	 * Picks the one-paper detail layout or the thumbnail strip by list size. For one paper,
	 * lin_price shows the whole order amount formatted, the date is start and end joined by "-",
	 * and the period is the mode label plus dyqs and "期". A null list skips everything after the
	 * shop name, and an empty list only sets the count to 共0件.
	 */
	private void bindPaperInfo(OrderViewHolder holder, OrderInfo order) {
		holder.business_name.setText(order.getShopname());
		if (order.getPaperInfo() != null) {
			List<?> paperInfo = order.getPaperInfo();
			holder.goods_count.setText("共" + paperInfo.size() + "件");
			if (1 == paperInfo.size()) {
				holder.goods_pic_lin.setVisibility(View.GONE);
				holder.lin_goods_pic.setVisibility(View.VISIBLE);
				TextViewUtils.setTextOrEmpty(holder.lin_title, ((PaperInfo) paperInfo.get(0)).getName());
				TextViewUtils.setTextOrEmpty(holder.lin_num, "x" + ((PaperInfo) paperInfo.get(0)).getQuantity());
				holder.lin_price.setText(AmountFormatter.formatAmount(order.getAmount()));
				TextViewUtils.setTextOrEmpty(holder.lin_date,
						((PaperInfo) paperInfo.get(0)).getStartDate() + "-" + ((PaperInfo) paperInfo.get(0)).getEndDate());
				TextViewUtils.setTextOrEmpty(holder.lin_peri,
						PaperPeriodHelper.getLabel(((PaperInfo) paperInfo.get(0)).getDymode()) + ((PaperInfo) paperInfo.get(0)).getDyqs() + "期");
				com.bumptech.glide.Glide.with(context).load("http://pic.shop.example/pic/" + ((PaperInfo) paperInfo.get(0)).getPicture())
						.placeholder(R.color.divider).crossFade()
						.into(holder.goods_pic);
			} else if (2 == paperInfo.size()) {
				holder.goods_pic_lin.setVisibility(View.VISIBLE);
				holder.lin_goods_pic.setVisibility(View.GONE);
				holder.goods_img1.setVisibility(View.VISIBLE);
				holder.goods_img2.setVisibility(View.VISIBLE);
				// With two papers the third thumbnail is INVISIBLE rather than GONE, so it keeps
				// its slot in the strip.
				holder.goods_img3.setVisibility(View.INVISIBLE);

			} else if (paperInfo.size() >= 3) {
				holder.goods_pic_lin.setVisibility(View.VISIBLE);
				holder.lin_goods_pic.setVisibility(View.GONE);
				holder.goods_img1.setVisibility(View.VISIBLE);
				holder.goods_img2.setVisibility(View.VISIBLE);
				holder.goods_img3.setVisibility(View.VISIBLE);

			}
			// Multi-picture layout: the first three papers fill goods_img1..goods_img3
			for (int i = 0; i < paperInfo.size(); i++)
				if (0 == i) {

				} else if (1 == i) {
					// Loads happen only at i = 1 and i = 2. At i = 1, goods_img1 and goods_img2
					// are filled from papers 0 and 1, and at i = 2, goods_img3 is filled from
					// paper 2. A list of 5 loads at 1 and 2 and idles at 3 and 4. A list of 1
					// loads nothing here, since its picture went to goods_pic above.
					com.bumptech.glide.Glide.with(context).load("http://pic.shop.example/pic/" + ((PaperInfo) paperInfo.get(0)).getPicture()).placeholder(R.color.divider)
							.crossFade()
							.into(holder.goods_img1);
					com.bumptech.glide.Glide.with(context).load("http://pic.shop.example/pic/" + ((PaperInfo) paperInfo.get(1)).getPicture()).placeholder(R.color.divider).crossFade()
							.into(holder.goods_img2);
				} else if (2 == i) {
					com.bumptech.glide.Glide.with(context).load("http://pic.shop.example/pic/" + ((PaperInfo) paperInfo.get(2)).getPicture()).placeholder(R.color.divider).crossFade()
							.into(holder.goods_img3);
				}
		}
	}

	private void bindCompletedState(OrderViewHolder holder, OrderInfo order) {
		// Completed and cancelled rows hide the money and button rows; showMoneyAndButtons in the
		// other binders shows them again when the row is recycled.
		holder.order_status.setText(context.getString(R.string.complete_order));
		holder.order_status.setTextColor(context.getResources().getColor(R.color.editor_hint_color));
		holder.money_lin.setVisibility(View.GONE);
		holder.btn_lin.setVisibility(View.GONE);
	}

	private void bindWaitEvaluateState(OrderViewHolder holder, OrderInfo order) {
		// The pay button is relabeled as evaluate and the cancel button hidden, so an evaluate tap
		// reaches onPayClick.
		showMoneyAndButtons(holder);
		holder.order_status.setText(context.getString(R.string.wait_evaluate_order));
		holder.first_pay.setVisibility(View.GONE);
		holder.first_pay_money.setVisibility(View.GONE);
		holder.second_pay.setText(context.getString(R.string.amount_to));
		holder.cancel_order.setVisibility(View.GONE);
		holder.pay_order.setText(context.getString(R.string.evaluate));
		holder.second_pay_money.setText(order.getAmount());
	}

	private void bindCancelledState(OrderViewHolder holder, OrderInfo order) {
		holder.order_status.setText(context.getString(R.string.has_cancel));
		holder.order_status.setTextColor(context.getResources().getColor(R.color.editor_hint_color));
		holder.money_lin.setVisibility(View.GONE);
		holder.btn_lin.setVisibility(View.GONE);
	}

	private void bindPaidState(OrderViewHolder holder, OrderInfo order) {
		showMoneyAndButtons(holder);
		holder.order_status.setText(context.getString(R.string.has_pay_order));
		holder.order_status.setTextColor(context.getResources().getColor(R.color.user_txt_color));
		holder.first_pay.setVisibility(View.GONE);
		holder.first_pay_money.setVisibility(View.GONE);
		holder.second_pay.setText(context.getString(R.string.amount_to));
		holder.second_pay_money.setText(order.getAmount());
		// An empty shop id leaves only the cancel button, relabeled to look at logistics.
		// Otherwise the pay button becomes confirm-receive, and the logistics button appears
		// beside it only for an express delivery type.
		if (StringUtils.isEmpty(order.getShopid())) {
			holder.cancel_order.setVisibility(View.VISIBLE);
			holder.pay_order.setVisibility(View.GONE);
			holder.cancel_order.setText(context.getString(R.string.look_logistics));
		} else {
			holder.pay_order.setVisibility(View.VISIBLE);
			if (StringUtils.isExpressType(order.getdType())) {
				holder.cancel_order.setVisibility(View.VISIBLE);
				holder.cancel_order.setText(context.getString(R.string.look_logistics));
				holder.pay_order.setText(context.getString(R.string.confirm_receive));
			} else {
				holder.cancel_order.setVisibility(View.GONE);
				holder.pay_order.setText(context.getString(R.string.confirm_receive));
			}
		}
	}

	private void bindPartPayState(OrderViewHolder holder, OrderInfo order) {
		// Keeps the first_pay line that showMoneyAndButtons made visible. first_pay_money holds
		// the amount already paid, and second_pay_money holds the amount still due.
		showMoneyAndButtons(holder);
		holder.order_status.setText(context.getString(R.string.part_pay_order));
		holder.second_pay.setText(context.getString(R.string.still_need_pay));// 还需支付
		holder.cancel_order.setVisibility(View.GONE);
		holder.first_pay_money.setText(order.getPayed());
		holder.second_pay_money.setText(order.getNeedPay());
	}

	/**
	 * Sets the money row, button row, both amount lines and both buttons to VISIBLE. Each
	 * open-state binder calls it first and then hides what it does not need, so that order of
	 * steps matters.
	 */
	private void showMoneyAndButtons(OrderViewHolder holder) {
		holder.money_lin.setVisibility(View.VISIBLE);
		holder.btn_lin.setVisibility(View.VISIBLE);
		holder.first_pay.setVisibility(View.VISIBLE);
		holder.first_pay_money.setVisibility(View.VISIBLE);
		holder.cancel_order.setVisibility(View.VISIBLE);
		holder.pay_order.setVisibility(View.VISIBLE);
	}

	private void bindWaitPayState(OrderViewHolder holder, OrderInfo order) {
		showMoneyAndButtons(holder);
		holder.order_status.setText(context.getString(R.string.wait_pay_order));
		holder.first_pay.setVisibility(View.GONE);
		holder.first_pay_money.setVisibility(View.GONE);
		holder.second_pay.setText(context.getString(R.string.need_pay));
		holder.second_pay_money.setText(order.getAmount());
	}

	/**
	 * Used for the all-orders filter: it dispatches on the order's payStatus with the same 1 to 6
	 * mapping as bindOrderState. Empty payStatus or an unknown code binds paper info only, and
	 * non-numeric text throws NumberFormatException.
	 */
	private void bindPayStatusState(OrderViewHolder holder, OrderInfo order) {
		if (order != null && !StringUtils.isEmpty(order.getPayStatus())) {
			switch (Integer.parseInt(order.getPayStatus())) {
			case 1:
				bindWaitPayState(holder, order);
				break;
			case 2:
				bindPartPayState(holder, order);
				break;
			case 3:
				bindPaidState(holder, order);
				break;
			case 4:
				bindWaitEvaluateState(holder, order);
				break;
			case 5:
				bindCompletedState(holder, order);
				break;
			case 6:
				bindCancelledState(holder, order);
				break;
			default:
				break;
			}
		}
	}

	/**
	 * Holds the row's views. It is created only from getView and reads the context from its row
	 * view.
	 */
	static class OrderViewHolder {
		@Bind(R.id.business_name)
		TextView business_name;
		@Bind(R.id.order_status)
		TextView order_status;
		@Bind(R.id.goods_img1)
		ImageView goods_img1;
		@Bind(R.id.goods_img2)
		ImageView goods_img2;
		@Bind(R.id.goods_img3)
		ImageView goods_img3;
		@Bind(R.id.goods_count)
		TextView goods_count;
		@Bind(R.id.first_pay)
		TextView first_pay;
		@Bind(R.id.first_pay_money)
		TextView first_pay_money;
		@Bind(R.id.second_pay)
		TextView second_pay;
		@Bind(R.id.second_pay_money)
		TextView second_pay_money;
		@Bind(R.id.goods_pic_lin)
		LinearLayout goods_pic_lin;
		@Bind(R.id.frame_pic)
		FrameLayout frame_pic;
		@Bind(R.id.money_lin)
		LinearLayout money_lin;
		@Bind(R.id.btn_lin)
		LinearLayout btn_lin;
		@Bind(R.id.order_item_lin)
		LinearLayout order_item_lin;
		@Bind(R.id.cancel_order)
		Button cancel_order;
		@Bind(R.id.pay_order)
		Button pay_order;
		@Bind(R.id.lin_goods_pic)
		LinearLayout lin_goods_pic;
		@Bind(R.id.goods_pic)
		ImageView goods_pic;
		@Bind(R.id.lin_title)
		TextView lin_title;
		@Bind(R.id.lin_peri)
		TextView lin_peri;
		@Bind(R.id.lin_date)
		TextView lin_date;
		@Bind(R.id.lin_price)
		TextView lin_price;
		@Bind(R.id.lin_num)
		TextView lin_num;

		/**
		 * ButterKnife.bind must run first, since the shadow calls below read the bound image
		 * fields. One ShadowProperty, with a 4 dp radius converted to pixels, is shared by all
		 * four image views. setTag(this) is what lets getView recover the holder from a recycled
		 * row.
		 */
		public OrderViewHolder(View view) {
			ButterKnife.bind(this, view);
			ShadowProperty sp = new ShadowProperty().setShadowColor(0x77000000).setShadowRadius(ScreenHelper.dpToPx(view.getContext(), 4.0F));
			ShadowHelper.create(sp, goods_img1);
			ShadowHelper.create(sp, goods_img2);
			ShadowHelper.create(sp, goods_img3);
			ShadowHelper.create(sp, goods_pic);
			view.setTag(this);
		}
	}

	/**
	 * position is the adapter row. This adapter never calls onSelectionChanged.
	 */
	public interface OrderActionListener {
		/**
		 * state is the number parsed from the order's own state text in getView, not the list
		 * filter.
		 */
		void onItemClick(int position, int subPosition, int state);

		void onSelectionChanged(List<Integer> selected);

		void onCancelClick(int position, int state);

		void onPayClick(int position, int state);

		void onPicClick(int position, int state);
	}

}
