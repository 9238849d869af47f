/*
 * Shows a list of orders in a RecyclerView, one inflated row per OrderInfo. Binding a row first
 * fills the shop name and goods area from the order's paper list. It then picks a state layout
 * (waiting for payment, partly paid, paid, waiting for evaluation, completed or cancelled), either
 * from the fixed tab status given at construction or, for status 0, from each order's own state.
 * It also derives a numeric status code from the order and wires the shop, cancel, pay, row and
 * picture clicks to a single OnOrderActionListener, passing that code along. The list is replaced,
 * appended to or shrunk through setOrders and removeItem, which send the matching change
 * notifications.
 */
package com.welratec.subscriber.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

/**
 * Uses the raw Adapter type, so holders arrive as RecyclerView.ViewHolder and are cast to
 * OrderViewHolder when bound.
 */
public class OrderRecyclerAdapter
        extends RecyclerView.Adapter {
    /**
     * Static because the static nested OrderViewHolder reads it in its constructor. The adapter
     * constructor must therefore run before any holder is built, and the most recently built
     * adapter sets it.
     */
    private static Context appContext;
    private LayoutInflater inflater;
    private List<OrderInfo> orders;

    /**
     * 0 为全部 1-6 按状态
     */
    private int status = 0;

    /**
     * Every holder this adapter creates is an OrderViewHolder, so the cast cannot fail for rows
     * from onCreateViewHolder.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder,
                                 int position) {
        bindOrderItem((OrderViewHolder) holder, position);
    }

    /**
     * viewType is passed through but ignored; every row uses the same layout.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent,
                                                      int viewType) {
        return createOrderViewHolder(parent, viewType);
    }

    /**
     * The application context is kept rather than the given one, so image loads and resource
     * lookups are not tied to an activity. orders starts empty, so getItemCount returns 0 until
     * setOrders is called.
     */
    public OrderRecyclerAdapter(Context context,
                                int _status) {

        this.appContext = context.getApplicationContext();
        this.status = _status;
        inflater = LayoutInflater.from(context);
        orders = new ArrayList<>();
    }

    public OrderViewHolder createOrderViewHolder(ViewGroup parent,
                                                 int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; the parent is passed
        // only so the layout params resolve.
        View view = inflater.inflate(R.layout.total_order_item, parent, false);

        return new OrderViewHolder(view);
    }

    /**
     * The view content comes from the tab status, but the click status code comes from the order
     * itself.
     */
    public void bindOrderItem(final OrderViewHolder holder,
                              final int position) {
        // This default of 1 applies when the entry is null or both state strings are empty.
        // Example: orderState "" and payStatus "2" gives 2; orderState "5" gives 5, whatever
        // payStatus is.
        int statusCode = 1;
        // A null entry leaves the views as the recycled holder had them, but click listeners are
        // still reset below.
        OrderInfo info = orders.get(position);
        if (info != null) {
            bindByStatus(holder, info, status);
            if (!StringUtils.isEmpty(info.getOrderState())) {
                // A non-numeric state string throws NumberFormatException out of the bind.
                statusCode = Integer.parseInt(info.getOrderState());
            } else if (!StringUtils.isEmpty(info.getPayStatus())) {
                statusCode = Integer.parseInt(info.getPayStatus());
            }
        }

        // Listeners are replaced on every bind, so a recycled holder never keeps the previous
        // row's position or status code.
        setClickListeners(holder, statusCode, position);
    }

    /**
     * Each listener captures the position at bind time. It stays correct only because removeItem
     * triggers rebinding of the rows after a removed one. The listener field is read at click
     * time, so setting it after binding still takes effect.
     */
    private void setClickListeners(OrderViewHolder holder,
                                   final int statusCode,
                                   final int position) {
        holder.business_name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each handler body is bracketed by the trace engine's enter and exit calls. Exit
                // runs even when no listener is set.
                NBSEventTraceEngine.onClickEventEnter(v, this);
                if (null != listener) {
                    listener.onShopClick(position);
                }
                NBSEventTraceEngine.onClickEventExit();
            }
        });
        holder.cancel_order.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                if (null != listener) {
                    listener.onCancelClick(position,
                                           statusCode);
                }
                NBSEventTraceEngine.onClickEventExit();
            }
        });
        holder.pay_order.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                if (null != listener) {
                    listener.onPayClick(position,
                                        statusCode);
                }
                NBSEventTraceEngine.onClickEventExit();
            }
        });
        // Orders with code 5 get no row click. Setting null in the else branch matters because a
        // recycled holder may still carry a listener from a previous order.
        if (5 != statusCode) {
            holder.order_item_lin.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    NBSEventTraceEngine.onClickEventEnter(v, this);
                    if (null != listener) {
                        // The position is passed for both pos and type.
                        listener.onItemClick(position,
                                             position,
                                             statusCode);
                    }
                    NBSEventTraceEngine.onClickEventExit();
                }
            });
        } else {
            holder.order_item_lin.setOnClickListener(null);
        }

        holder.frame_pic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                if (null != listener) {
                    listener.onPicClick(position,
                                        statusCode);
                }
                NBSEventTraceEngine.onClickEventExit();
            }
        });
    }

    /**
     * Shop and goods are filled for every status. A tab status outside 0 to 6 leaves the status
     * text, amounts and buttons as the recycled holder last had them.
     */
    private void bindByStatus(OrderViewHolder holder,
                              OrderInfo info,
                              int status) {
        bindShopAndGoods(holder, info);
        switch (status) {
            case 0:
                bindStatusCode(holder, info);
                break;
            case 1:
                showWaitPay(holder, info);
                break;
            case 2:
                showPartPaid(holder, info);
                break;
            case 3:
                showPaid(holder, info);
                break;
            case 4:
                showWaitEvaluate(holder, info);
                break;
            case 5:
                showCompleted(holder, info);
                break;
            case 6:
                showCancelled(holder, info);
                break;
        }
    }

    /**
     * A null paper list skips the whole goods section, and an empty list sets only the count, so
     * in both cases the image and single-item views keep their previous visibility and content.
     */
    private void bindShopAndGoods(OrderViewHolder holder,
                                  OrderInfo info) {
        holder.business_name.setText(info.getShopname());
        // The name is compared after it is set, and the fixed shop name disables the shop view, so
        // its click listener does not fire for that shop. Every other name re-enables it, which
        // recycled holders need.
        if(holder.business_name.getText().toString().equals("示例商城自营")){
            holder.business_name.setEnabled(false);
        } else {
            holder.business_name.setEnabled(true);
        }
        List<PaperInfo> paperInfos = info.getPaperInfo();
        if (null != info.getPaperInfo()) {
            holder.goods_count.setText("共" + paperInfos.size() + "件");
            // One item uses the detailed single-item block, two items show two images with the
            // third INVISIBLE so the row keeps its spacing, and three or more show three images.
            if (1 == paperInfos.size()) {
                holder.goods_pic_lin.setVisibility(View.GONE);
                holder.lin_goods_pic.setVisibility(View.VISIBLE);
                TextViewUtils.setTextOrEmpty(holder.lin_title,paperInfos.get(0).getName());
                TextViewUtils.setTextOrEmpty(holder.lin_num,"x"+paperInfos.get(0).getQuantity());
                holder.lin_price.setText(AmountFormatter.formatAmount(paperInfos.get(0).getPrice()));
                if(StringUtils.isPeriodic(paperInfos.get(0).getType())){
                    holder.lin_date.setVisibility(View.VISIBLE);
                    holder.lin_peri.setVisibility(View.VISIBLE);
                    String date1 = paperInfos.get(0).getStartDate();
                    String date2 = paperInfos.get(0).getEndDate();
                    // Both dates must be present. Equal dates show once, so "A" and "A" gives "A",
                    // while "A" and "B" gives "A-B". If either is missing the date text is cleared
                    // but the view stays visible.
                    if(!StringUtils.isEmpty(date1)&&!StringUtils.isEmpty(date2)){
                        if(date1.equals(date2)){
                            TextViewUtils.setTextOrEmpty(holder.lin_date,date1);
                        }else{
                            TextViewUtils.setTextOrEmpty(holder.lin_date,paperInfos.get(0).getStartDate()+"-"+paperInfos.get(0).getEndDate());
                        }
                    } else {
                        holder.lin_date.setText("");
                    }
                    // The period label is the helper's label for the delivery mode, then the issue
                    // count, then a fixed suffix.
                    TextViewUtils.setTextOrEmpty(holder.lin_peri,PaperPeriodHelper.getLabel(paperInfos.get(0).getDymode())+paperInfos.get(0).getDyqs()+"期");

                }else{
                    // Non-periodic items hide both views, so a recycled holder does not show a
                    // previous order's dates.
                    holder.lin_date.setVisibility(View.GONE);
                    holder.lin_peri.setVisibility(View.GONE);
                }
            } else if (2 == paperInfos.size()) {
                //显示2张图片
                holder.goods_pic_lin.setVisibility(View.VISIBLE);
                holder.lin_goods_pic.setVisibility(View.GONE);
                holder.goods_img1.setVisibility(View.VISIBLE);
                holder.goods_img2.setVisibility(View.VISIBLE);
                holder.goods_img3.setVisibility(View.INVISIBLE);

            } else if (paperInfos.size() >= 3) {
                //显示3张图片
                holder.goods_pic_lin.setVisibility(View.VISIBLE);
                holder.lin_goods_pic.setVisibility(View.GONE);
                holder.goods_img1.setVisibility(View.VISIBLE);
                holder.goods_img2.setVisibility(View.VISIBLE);
                holder.goods_img3.setVisibility(View.VISIBLE);
            }

            // Images are loaded only for the views made visible above, and at most the first three
            // pictures are used. The URL is a fixed base plus the picture name. The divider colour
            // shows while loading.
            if (1 == paperInfos.size()) {
                // Glide is given the application context, so the load follows the application's
                // lifecycle rather than an activity's.
                com.bumptech.glide.Glide.with(appContext)
                        .load("http://pic.shop.example/pic/" + paperInfos.get(0).getPicture())
                        .placeholder(R.color.divider)
                        .crossFade()
                        .into(holder.goods_pic);
            } else if (2 == paperInfos.size()) {
                com.bumptech.glide.Glide.with(appContext)
                        .load("http://pic.shop.example/pic/" + paperInfos.get(0).getPicture())
                        .placeholder(R.color.divider)
                        .crossFade()
                        .into(holder.goods_img1);
                com.bumptech.glide.Glide.with(appContext)
                        .load("http://pic.shop.example/pic/" + paperInfos.get(1).getPicture())
                        .placeholder(R.color.divider)
                        .crossFade()
                        .into(holder.goods_img2);
            } else if (paperInfos.size() > 2) {
                com.bumptech.glide.Glide.with(appContext)
                        .load("http://pic.shop.example/pic/" + paperInfos.get(0).getPicture())
                        .placeholder(R.color.divider)
                        .crossFade()
                        .into(holder.goods_img1);
                com.bumptech.glide.Glide.with(appContext)
                        .load("http://pic.shop.example/pic/" + paperInfos.get(1).getPicture())
                        .placeholder(R.color.divider)
                        .crossFade()
                        .into(holder.goods_img2);
                com.bumptech.glide.Glide.with(appContext)
                        .load("http://pic.shop.example/pic/" + paperInfos.get(2).getPicture())
                        .placeholder(R.color.divider)
                        .crossFade()
                        .into(holder.goods_img3);
            }
        }
    }

    /**
     * Completed and cancelled rows hide both the amount and the button rows, and grey the status
     * text.
     */
    private void showCompleted(OrderViewHolder holder,
                               OrderInfo info) {
        holder.order_status.setText(appContext.getString(R.string.complete_order));
        holder.order_status.setTextColor(appContext.getResources()
                                                   .getColor(R.color.editor_hint_color));
        holder.money_lin.setVisibility(View.GONE);
        holder.btn_lin.setVisibility(View.GONE);
    }

    /**
     * Special shops get no amount or buttons. Other shops show the total and one evaluate action
     * in the pay button, and cancel is hidden.
     */
    private void showWaitEvaluate(OrderViewHolder holder,
                                  OrderInfo info) {
        holder.order_status.setText(appContext.getString(R.string.wait_evaluate_order));
        if(StringUtils.isSpecialShop(info.getShopid())){
            holder.money_lin.setVisibility(View.GONE);
            holder.btn_lin.setVisibility(View.GONE);
        }else{
            holder.money_lin.setVisibility(View.VISIBLE);
            holder.btn_lin.setVisibility(View.VISIBLE);
            holder.pay_order.setVisibility(View.VISIBLE);
            holder.first_pay.setVisibility(View.GONE);
            holder.first_pay_money.setVisibility(View.GONE);
            holder.second_pay.setText(appContext.getString(R.string.amount_to));
            holder.cancel_order.setVisibility(View.GONE);
            holder.pay_order.setText(appContext.getString(R.string.evaluate));
            holder.second_pay_money.setText(info.getAmount());
        }

    }

    private void showCancelled(OrderViewHolder holder,
                               OrderInfo info) {
        holder.order_status.setText(appContext.getString(R.string.has_cancel));
        holder.order_status.setTextColor(appContext.getResources()
                                                   .getColor(R.color.editor_hint_color));
        holder.money_lin.setVisibility(View.GONE);
        holder.btn_lin.setVisibility(View.GONE);
    }

    /**
     * The amount row always shows the total, with the first amount pair hidden. Which buttons
     * appear depends on the shop and the delivery type, with shipstatus "n" hiding all buttons in
     * the express and default branches.
     */
    private void showPaid(OrderViewHolder holder,
                          OrderInfo info) {
        holder.order_status.setText(appContext.getString(R.string.has_pay_order));
        holder.order_status.setTextColor(appContext.getResources()
                                                   .getColor(R.color.user_txt_color));
        holder.money_lin.setVisibility(View.VISIBLE);
        holder.first_pay.setVisibility(View.GONE);
        holder.first_pay_money.setVisibility(View.GONE);
        holder.second_pay.setText(appContext.getString(R.string.amount_to));
        holder.second_pay_money.setText(info.getAmount());
        // For special shops only the left button shows, labelled for logistics. The confirm label
        // is still set on the hidden pay button.
        if(StringUtils.isSpecialShop(info.getShopid())){
            holder.btn_lin.setVisibility(View.VISIBLE);
            holder.cancel_order.setVisibility(View.VISIBLE);
            holder.pay_order.setVisibility(View.GONE);
            holder.cancel_order.setText(appContext.getString(R.string.look_logistics));
            holder.pay_order.setText(appContext.getString(R.string.confirm_receive));
        }else {
            // The express type shows both logistics and confirm once shipped. The pickup type
            // always offers confirm only. Any other type offers confirm only once shipped.
            if(StringUtils.isExpressType(info.getdType())){
                if("n".equals(info.getShipstatus())){
                    holder.btn_lin.setVisibility(View.GONE);
                    holder.cancel_order.setVisibility(View.GONE);
                    holder.pay_order.setVisibility(View.GONE);
                }else{
                    holder.btn_lin.setVisibility(View.VISIBLE);
                    holder.cancel_order.setVisibility(View.VISIBLE);
                    holder.pay_order.setVisibility(View.VISIBLE);
                    holder.cancel_order.setText(appContext.getString(R.string.look_logistics));
                    holder.pay_order.setText(appContext.getString(R.string.confirm_receive));
                }

            } else if (StringUtils.isPickupType(info.getdType())){
                holder.btn_lin.setVisibility(View.VISIBLE);
                holder.pay_order.setVisibility(View.VISIBLE);
                holder.cancel_order.setVisibility(View.GONE);
                holder.pay_order.setText(appContext.getString(R.string.confirm_receive));
            }else {
                if("n".equals(info.getShipstatus())){
                    holder.btn_lin.setVisibility(View.GONE);
                    holder.cancel_order.setVisibility(View.GONE);
                    holder.pay_order.setVisibility(View.GONE);
                }else{
                    holder.btn_lin.setVisibility(View.VISIBLE);
                    holder.cancel_order.setVisibility(View.GONE);
                    holder.pay_order.setVisibility(View.VISIBLE);
                    holder.pay_order.setText(appContext.getString(R.string.confirm_receive));
                }
            }
        }
    }

    /**
     * first_pay_money shows the amount already paid and second_pay_money the remainder. Both
     * first_pay and first_pay_money are made visible.
     */
    private void showPartPaid(OrderViewHolder holder,
                              OrderInfo info) {
        // The status text colour is not set here, so it keeps whatever colour the holder had from
        // its last binding.
        holder.order_status.setText(appContext.getString(R.string.part_pay_order));
        holder.second_pay.setText(appContext.getString(R.string.still_need_pay));
        holder.money_lin.setVisibility(View.VISIBLE);
        holder.btn_lin.setVisibility(View.VISIBLE);
        holder.pay_order.setVisibility(View.VISIBLE);
        holder.pay_order.setText(appContext.getString(R.string.pay_order));
        holder.cancel_order.setVisibility(View.GONE);
        holder.first_pay.setVisibility(View.VISIBLE);
        holder.first_pay_money.setVisibility(View.VISIBLE);
        holder.first_pay_money.setText(info.getPayed());
        holder.second_pay_money.setText(info.getNeedPay());
    }

    /**
     * Resets every view the other states may have changed, so a holder can be reused for a waiting
     * order whatever it showed before.
     */
    private void showWaitPay(OrderViewHolder holder,
                             OrderInfo info) {
        holder.order_status.setText(appContext.getString(R.string.wait_pay_order));
        // A recycled holder may come from a state that hid or relabelled these.
        holder.money_lin.setVisibility(View.VISIBLE);
        holder.btn_lin.setVisibility(View.VISIBLE);
        holder.cancel_order.setVisibility(View.VISIBLE);
        holder.pay_order.setVisibility(View.VISIBLE);
        holder.cancel_order.setText(appContext.getString(R.string.cancel_order));
        holder.pay_order.setText(appContext.getString(R.string.pay_order));
        holder.first_pay.setVisibility(View.GONE);
        holder.first_pay_money.setVisibility(View.GONE);
        holder.second_pay.setText(appContext.getString(R.string.need_pay));
        holder.second_pay_money.setText(info.getAmount());
    }

    /**
     * Used by the all-orders tab, where each row's layout comes from its own orderState. An empty
     * state or a value outside 1 to 6 changes no status views. A non-numeric state throws
     * NumberFormatException.
     */
    private void bindStatusCode(OrderViewHolder holder,
                                OrderInfo info) {
        if (null != info) {
            if (!StringUtils.isEmpty(info.getOrderState())) {
                int orderState = Integer.parseInt(info.getOrderState());
                switch (orderState) {
                    case 1:
                        showWaitPay(holder, info);
                        break;
                    case 2:
                        showPartPaid(holder, info);
                        break;
                    case 3:
                        showPaid(holder, info);
                        break;
                    case 4:
                        showWaitEvaluate(holder, info);
                        break;
                    case 5:
                        showCompleted(holder, info);
                        break;
                    case 6:
                        showCancelled(holder, info);
                        break;
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        // A null list, which setOrders can store, counts as no rows.
        return null != orders ? orders.size() : 0;
    }

    /**
     * Returns the live list, so callers' changes are seen on the next bind but send no
     * notification.
     */
    public List<OrderInfo> getOrders() {
        return orders;
    }

    /**
     * With isRefresh true the given orders are appended to the current list (null appends
     * nothing). With false the given list itself becomes the backing list, and it may be null.
     */
    public void setOrders(List<OrderInfo> orders,
                          boolean isRefresh) {
        if (isRefresh) {
            if (null != orders) {
                // Recreates the list if a previous non-refresh call stored null, so appending
                // still works.
                if (this.orders == null) {
                    this.orders = new ArrayList<OrderInfo>();
                }
                this.orders.addAll(orders);
            }
        } else {
            this.orders = orders;
        }

        // A full reset is sent in both modes, so every visible row rebinds.
        notifyDataSetChanged();
    }

    /**
     * Example: with 5 rows, removing position 1 leaves 4 and rebinds positions 1 to 3 so their
     * listeners capture new positions. Removing position 4 leaves pos equal to size, so there is
     * no range to refresh. An out-of-range pos throws from List.remove before any notification.
     */
    public void removeItem(int pos) {
        orders.remove(pos);
        notifyItemRemoved(pos);
        if (pos != orders.size()) {
            notifyItemRangeChanged(pos,
                                   orders.size() - pos);
        }
    }

    /**
     * Callback for row actions. The type and statusCode values are the code derived in
     * bindOrderItem.
     */
    public interface OnOrderActionListener {
        void onSelectionChanged(List<Integer> selectedIdx);

        /**
         * The adapter passes the same position for pos and type.
         */
        void onItemClick(int pos,
                         int type,
                         int statusCode);

        void onShopClick(int shopPosition);

        void onPayClick(int position,
                        int type);

        void onCancelClick(int position,
                           int type);

        void onPicClick(int position,
                        int type);
    }

    /**
     * The listener may be null; every click handler checks it before calling.
     */
    private OnOrderActionListener listener;

    public void setOnOrderActionListener(OnOrderActionListener listener) {
        this.listener = listener;
    }

    /**
     * The row actions of subscriberup's order list (OrderListFragment).
     */
    public interface OnItemActionListener {
        void onItemAccept(int position, int itemViewType);

        void onItemReject(int position, int itemViewType);

        void onItemComplete(int position, int itemViewType);

        void onItemRemove(int position);

        void onItemTransfer(int position, int cancelType, int itemViewType);

        void onItemCancel(int position);
    }

    /**
     * Stored by its setter; nothing in this adapter reads it.
     */
    private OnItemActionListener itemActionListener;

    public void setOnItemActionListener(OnItemActionListener listener) {
        this.itemActionListener = listener;
    }

    /**
     * Static, so it reaches the adapter only through the static appContext, which must already be
     * set when the constructor runs.
     */
    static class OrderViewHolder
            extends RecyclerView.ViewHolder {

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
        TextView cancel_order;
        @Bind(R.id.pay_order)
        TextView pay_order;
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
         * ButterKnife.bind fills the annotated fields through the generated binder before the
         * shadows are applied to them.
         */
        public OrderViewHolder(View userView) {
            super(userView);
            ButterKnife.bind(this, userView);
            // 给商品图片加上阴影
            ShadowProperty shadowProperty = new ShadowProperty()
                    .setShadowColor(0x77000000)
                    .setShadowRadius(ScreenHelper.dpToPx(appContext,4));
            // One ShadowProperty, with a 4dp radius converted to pixels, is shared by all four
            // image views: the three small images and the single-item picture.
            ShadowHelper.create(shadowProperty,goods_img1);
            ShadowHelper.create(shadowProperty,goods_img2);
            ShadowHelper.create(shadowProperty,goods_img3);
            ShadowHelper.create(shadowProperty,goods_pic);
        }

    }

}
