/*
 * Shows vouchers as coupon cards whose look depends on one couponType fixed for the whole adapter.
 * Type 0 gets the usable background and expiry hints, while types 1 and 2 get a muted background
 * and a state image. Each bind fills the shared fields first, then shows or hides the details
 * table from the inherited expanded flags, then applies the type branch. A click on the details
 * label toggles the table and writes the new state back into those flags, so recycled rows
 * redisplay correctly. Whole-row clicks reach OnItemClickListener only when the adapter was built
 * with itemClickable.
 */
package com.welratec.subscriber.ui.adapter.mine;

import android.content.Context;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.welratec.subscriber.ui.util.DateUtil;
import com.welratec.lib.common.StringUtils;
import com.welratec.subscriber.R;
import com.welratec.subscriber.entity.VoucherInfo;
import com.welratec.subscriber.ui.util.DrawableTextHelper;

import java.util.List;

/**
 * 我的优惠券Adapter
 */
public class MyCouponRecyclerAdapter extends BaseListAdapter {

    /**
     * Receives row clicks; when itemClickable is true it has to be set before a row is tapped,
     * since the row handler calls it directly.
     */
    private OnItemClickListener listener;
    /**
     * Selects the branch in bindCouponByType; any value other than 0, 1 or 2 gets only the common
     * fields.
     */
    private int couponType;

    public static final int ITEM_VIEW_TYPE = 7;

    public MyCouponRecyclerAdapter(Context context, int couponType, List<VoucherInfo> items, boolean itemClickable) {
        super(context, items, itemClickable);
        this.couponType = couponType;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is ignored, so every row uses the same coupon layout.
        return inflateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // The cast holds because onCreateViewHolder only ever creates ItemViewHolder instances.
        bindItem((ItemViewHolder) viewHolder, position);
    }

    public ItemViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false so the RecyclerView adds the row itself while the parent still
        // supplies layout params.
        View view = inflater.inflate(R.layout.list_item_my_coupon, parent, false);
        return new ItemViewHolder(view);
    }

    /**
     * 相关监听器
     *
     * @param listener
     */
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public void bindItem(final ItemViewHolder holder, final int position) {
        // The cast assumes the list holds VoucherInfo; a null entry skips all field binding.
        VoucherInfo vi = (VoucherInfo) items.get(position);
        if (vi != null) {
            bindCouponByType(holder, vi, couponType, position);
        }
        // Listeners are reattached on every bind, so they capture this holder and voucher rather
        // than the row's previous item.
        setClickListeners(holder, vi);
    }

    /**
     * 根据优惠券类型进行初始化
     *
     * @param holder
     * @param vi
     * @param position
     */
    private void bindCouponByType(ItemViewHolder holder, VoucherInfo vi, int couponType, int position) {
        // Common fields go first so the type branch can then set its own visibilities.
        bindCommonFields(holder, vi, position);

        switch (couponType) {
            case 0:
                bindUsableState(holder, vi);
                break;
            case 1:
                bindExpiredState(holder, vi);
                break;
            case 2:
                bindInvalidState(holder, vi);
                break;
        }
    }

    /**
     * 绑定共同字段信息
     *
     * @param holder
     * @param vi
     */
    private void bindCommonFields(ItemViewHolder holder, VoucherInfo vi, int position) {
        holder.tvMoneyCount.setText(vi.getAmount());
        holder.tvNumber.setText(vi.getVoucherNumber());
        // coupon_use_rule is a format string, and the voucher condition fills its placeholder.
        String ruleString = String.format(context.getString(R.string.coupon_use_rule),
                vi.getCondition());
        holder.tvUseRule.setText(ruleString);

        // expandedStates holds one entry per item, so position indexes it directly. Restoring from
        // it, not from the view, stops a recycled holder from keeping another row's expanded
        // table.
        if ((Boolean) expandedStates.get(position)) {
            holder.tlDetails.setVisibility(View.VISIBLE);
            DrawableTextHelper.setDrawable(R.drawable.shop_btn_arrow_folt, holder.tvDetails);
            bindDetails(holder, vi);
        } else {
            holder.tlDetails.setVisibility(View.GONE);
            DrawableTextHelper.setDrawable(R.drawable.shop_btn_arrow_down, holder.tvDetails);
        }
    }

    /**
     * 绑定使用详情信息
     *
     * @param holder
     * @param vi
     */
    private void bindDetails(ItemViewHolder holder, VoucherInfo vi) {
        VoucherInfo.VoucherDetail detail = vi.getDetail();
        // With no detail object all three rows show defaults: default 1 for the first and second
        // rows and default 2 for the third.
        if (detail == null) {
            holder.tvDetailsCon1.setText(context.getString(R.string.coupon_default_con_1));
            holder.tvDetailsCon2.setText(context.getString(R.string.coupon_default_con_1));
            holder.tvDetailsCon3.setText(context.getString(R.string.coupon_default_con_2));
        } else {
            String con1 = detail.getDescription();
            // Each value falls back to its own default independently when it is empty.
            holder.tvDetailsCon1.setText(StringUtils.isEmpty(con1)
                    ? context.getString(R.string.coupon_default_con_1) : con1);
            String con2 = detail.getName();
            holder.tvDetailsCon2.setText(StringUtils.isEmpty(con2)
                    ? context.getString(R.string.coupon_default_con_1) : con2);
            String con3 = detail.getRemark();
            holder.tvDetailsCon3.setText(StringUtils.isEmpty(con3)
                    ? context.getString(R.string.coupon_default_con_2) : con3);
        }
    }

    /**
     * 绑定未使用部分特有（待使用）的信息
     *
     * @param holder
     * @param vi
     */
    private void bindUsableState(ItemViewHolder holder, VoucherInfo vi) {
        holder.llCouponItemLeft.setBackgroundResource(R.drawable.list_bg_coupon_usable);
        holder.ivCouponState.setVisibility(View.GONE);

        // Only a value from 0 to 7 selects the soon-expire look; anything outside that range,
        // negative included, shows the full period instead.
        long end = DateUtil.getDaysBetween(DateUtil.getTodayDate(), vi.getExpireDate());
        if (end >= 0 && end <= 7) {
            holder.tvSoonExpire.setVisibility(View.VISIBLE);
            holder.tvRemainDays.setVisibility(View.VISIBLE);

            String remainDays = context.getResources()
                    .getString(R.string.coupon_remain_days);
            // The shown count is end + 1, so end 0 displays 1 and end 7 displays 8.
            holder.tvRemainDays.setText(String.format(remainDays, end+1));

            // Only the expiry date is shown here, with its dashes turned into dots.
            holder.tvPeriod.setText(DateUtil.reformatDate(vi.getExpireDate(), "yyyy-MM-dd", "yyyy.MM.dd"));
        } else {
            holder.tvSoonExpire.setVisibility(View.GONE);
            holder.tvRemainDays.setVisibility(View.GONE);

            // The full period is the start and expiry dates, both dotted, joined by a hyphen.
            StringBuffer period = new StringBuffer().append(DateUtil.reformatDate(vi.getStartDate(), "yyyy-MM-dd", "yyyy.MM.dd"))
                    .append("-").append(DateUtil.reformatDate(vi.getExpireDate(), "yyyy-MM-dd", "yyyy.MM.dd"));
            holder.tvPeriod.setText(period.toString());
        }
    }

    /**
     * 绑定已过期部分特有（已过期）的信息
     *
     * @param holder
     * @param vi
     */
    private void bindExpiredState(ItemViewHolder holder, VoucherInfo vi) {
        holder.llCouponItemLeft.setBackgroundResource(R.drawable.list_bg_coupon_unused);
        holder.ivCouponState.setVisibility(View.VISIBLE);
        // Expired and invalid rows share the muted background and differ only in this state image.
        holder.ivCouponState.setImageResource(R.drawable.list_bg_coupon_expired);

        // Both non-usable types hide the period and the two expiry hints.
        holder.tvSoonExpire.setVisibility(View.GONE);
        holder.tvPeriod.setVisibility(View.GONE);
        holder.tvRemainDays.setVisibility(View.GONE);
    }

    /**
     * 绑定已失效部分特有（已失效）的信息
     *
     * @param holder
     * @param vi
     */
    private void bindInvalidState(ItemViewHolder holder, VoucherInfo vi) {
        holder.llCouponItemLeft.setBackgroundResource(R.drawable.list_bg_coupon_unused);
        holder.ivCouponState.setVisibility(View.VISIBLE);
        holder.ivCouponState.setImageResource(R.drawable.list_bg_coupon_invalid);

        holder.tvSoonExpire.setVisibility(View.GONE);
        holder.tvPeriod.setVisibility(View.GONE);
        holder.tvRemainDays.setVisibility(View.GONE);
    }

    /**
     * 设定各种监听器
     *
     * @param holder
     * @param vi
     */
    private void setClickListeners(final ItemViewHolder holder, final VoucherInfo vi) {
        holder.tvDetails.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                // A holder that was removed or not yet laid out reports NO_POSITION, so the click
                // is dropped before expandedStates could be indexed with -1. The trace engine exit
                // is still called so it pairs with the enter.
                if (holder.getAdapterPosition() == RecyclerView.NO_POSITION) {
                    NBSEventTraceEngine.onClickEventExit();
                    return;
                }
                // The toggle follows the view's current visibility. It writes the opposite into
                // both the view and the flag at the holder's current position, which can differ
                // from the bind-time position after inserts or moves.
                if (holder.tlDetails.getVisibility() == View.VISIBLE) {
                    holder.tlDetails.setVisibility(View.GONE);
                    DrawableTextHelper.setDrawable(R.drawable.shop_btn_arrow_down, holder.tvDetails);
                    expandedStates.set(holder.getAdapterPosition(), false);
                } else {
                    holder.tlDetails.setVisibility(View.VISIBLE);
                    DrawableTextHelper.setDrawable(R.drawable.shop_btn_arrow_folt, holder.tvDetails);
                    expandedStates.set(holder.getAdapterPosition(), true);
                    // Details are filled on expand because a row bound while collapsed never ran
                    // bindDetails.
                    bindDetails(holder, vi);
                }
                NBSEventTraceEngine.onClickEventExit();
            }
        });
        if (itemClickable) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    NBSEventTraceEngine.onClickEventEnter(v, this);
                    // Passes the current adapter position, not the position captured when the row
                    // was bound.
                    if (holder.getAdapterPosition() != RecyclerView.NO_POSITION) {
                        listener.onItemClick(holder.getAdapterPosition());
                    }
                    NBSEventTraceEngine.onClickEventExit();
                }
            });
        }
    }

    /**
     * Fields stay package-visible so the binder class in this package can assign and clear them.
     */
    static class ItemViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.iv_couponState)
        ImageView ivCouponState;
        @Bind(R.id.tv_moneySymbol)
        TextView tvMoneySymbol;
        @Bind(R.id.tv_moneyCount)
        TextView tvMoneyCount;
        @Bind(R.id.ll_couponItemLeft)
        LinearLayout llCouponItemLeft;
        @Bind(R.id.ntv_number)
        TextView tvNumber;
        @Bind(R.id.tv_useRule)
        TextView tvUseRule;
        @Bind(R.id.tv_period)
        TextView tvPeriod;
        @Bind(R.id.tv_remainDays)
        TextView tvRemainDays;
        @Bind(R.id.tv_details)
        TextView tvDetails;
        @Bind(R.id.tv_soonExpire)
        TextView tvSoonExpire;
        @Bind(R.id.cv_mycoupon)
        CardView cvMycoupon;
        @Bind(R.id.tv_detailsTag1)
        TextView tvDetailsTag1;
        @Bind(R.id.tv_detailsCon1)
        TextView tvDetailsCon1;
        @Bind(R.id.tv_detailsTag2)
        TextView tvDetailsTag2;
        @Bind(R.id.tv_detailsCon2)
        TextView tvDetailsCon2;
        @Bind(R.id.tv_detailsTag3)
        TextView tvDetailsTag3;
        @Bind(R.id.tv_detailsCon3)
        TextView tvDetailsCon3;
        @Bind(R.id.tl_details)
        TableLayout tlDetails;

        public ItemViewHolder(View view) {
            super(view);
            // Fills all @Bind fields at construction, so the holder is complete before the first
            // bindItem.
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Receives the current adapter position of a tapped row.
     */
    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}
