/*
 * Adapter for a RecyclerView of vouchers that shows, for each row, the balance, total, number and
 * expiry of a VoucherInfo, plus one of three status layouts. onCreateViewHolder inflates the row
 * and ButterKnife fills its views. onBindViewHolder sets the text, picks the status sections, then
 * attaches click listeners. The inherited expandedStates list holds one Boolean per item telling
 * whether that row's unbind button is shown, and it must stay index-aligned with items. Taps go,
 * by adapter position, to a CardActionListener registered through setListener.
 */
package com.welratec.subscriber.ui.adapter.mine;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.welratec.subscriber.R;
import com.welratec.subscriber.entity.VoucherInfo;

import java.util.List;

public class MyCardRecyclerAdapter extends BaseListAdapter {

    /**
     * Receiver for unbind, item and customer service taps. It may be null, and unbind taps are
     * then ignored.
     */
    private CardActionListener listener;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItemView((ItemViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateItemViewHolder(parent, viewType);
    }

    public MyCardRecyclerAdapter(Context context, List items, boolean itemClickable) {
        super(context, items, itemClickable);
    }

    /**
     * Removes from items and expandedStates at the same index so the two lists stay aligned. For
     * example, removing 1 from three items moves the old index 2 to 1 in both lists. The caller is
     * left to notify the RecyclerView of the change.
     */
    public void removeItem(int position) {
        this.items.remove(position);
        this.expandedStates.remove(position);
    }

    public ItemViewHolder inflateItemViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.list_item_my_card, parent, false);
        return new ItemViewHolder(view);
    }

    /**
     * A null entry skips all text and status binding but still gets click listeners, so the holder
     * keeps whatever its previous binding showed.
     */
    public void bindItemView(final ItemViewHolder holder, int position) {
        VoucherInfo info = (VoucherInfo) items.get(position);
        if (info != null) {
            bindByStatus(holder, info, position);
        }
        bindClickListeners(holder);
    }

    /**
     * Common fields are set first, then the status string picks the sections: 0 is open/unbind, 1
     * is expired and 2 is used. The status must be a decimal integer or parseInt throws
     * NumberFormatException. Other numbers leave the four section visibilities as they were.
     */
    private void bindByStatus(ItemViewHolder holder, VoucherInfo info, int position) {
        bindVoucherInfo(holder, info);
        switch (Integer.parseInt(info.getStatus())) {
            case 0://open unbind
                bindOpenUnbindState(holder, info);
                break;
            case 1://expired
                bindExpiredState(holder, info);
                break;
            case 2://used
                bindUsedState(holder, info);
                break;
        }
    }

    private void bindVoucherInfo(ItemViewHolder holder, VoucherInfo info) {
        holder.tvUseCondition.setText(context.getString(R.string.card_use_desc));
        //remain
        final String moneyFormat = context.getString(R.string.spider_card_money);
        // The same resource format string is applied to both balance and amount, so the two values
        // display in the same form.
        String remainText = String.format(moneyFormat, info.getBalance());
        holder.tvMoneyRemain.setText(remainText);
        //sum
        String sumText = String.format(moneyFormat, info.getAmount());
        holder.tvMoneySum.setText(sumText);
        //number
        holder.tvNumber.setText(info.getVoucherNumber());
        //end date
        holder.tvEndDate.setText(info.getExpireDate());
        //unbind visibility
        final int unbindVisibility = (Boolean) expandedStates.get(holder.getAdapterPosition()) ? View.VISIBLE : View.GONE;
        holder.tvUnbind.setVisibility(unbindVisibility);
    }

    private void bindOpenUnbindState(ItemViewHolder holder, VoucherInfo info) {
        setSectionVisibility(holder, View.GONE, View.GONE, View.VISIBLE, View.GONE);
    }

    private void bindUsedState(ItemViewHolder holder, VoucherInfo info) {
        setSectionVisibility(holder, View.VISIBLE, View.GONE, View.GONE, View.GONE);
    }

    private void bindExpiredState(ItemViewHolder holder, VoucherInfo info) {
        // Expired rows show the expired, open/unbind and customer service sections and hide the
        // used section.
        setSectionVisibility(holder, View.GONE, View.VISIBLE, View.VISIBLE, View.VISIBLE);
        //cs
        final String csPn = context.getString(R.string.spider_card_cs_pn);
        // The customer service string is substituted into the telephone format before any spans
        // are applied, so the span offsets refer to the formatted text.
        String csText = String.format(context.getString(R.string.spider_card_cs_tel), csPn);
        SpannableString spannable = new SpannableString(csText);
        // Characters 9 through 20 of the formatted text become clickable and colored. Both spans
        // use the same fixed range, which must fit within the text's length or setSpan throws.
        spannable.setSpan(new CustomServiceSpan(), 9, 21, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannable.setSpan(new ForegroundColorSpan(Color.parseColor("#F8942C")), 9, 21, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        holder.tvCustomService.setText(spannable);
        // Without LinkMovementMethod the TextView would not route taps to the ClickableSpan.
        holder.tvCustomService.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * The argument order is used, expired, open/unbind, customer service. Callers pass bare View
     * constants by position, so swapping two arguments silently shows the wrong section.
     */
    private void setSectionVisibility(ItemViewHolder holder, int usedVisibility, int expiredVisibility, int openUnbindVisibility, int csVisibility) {
        holder.llUsed.setVisibility(usedVisibility);
        holder.llExpired.setVisibility(expiredVisibility);
        holder.llOpenUnbind.setVisibility(openUnbindVisibility);
        holder.llCs.setVisibility(csVisibility);
    }

    private void bindClickListeners(final ItemViewHolder holder) {
        holder.llOpenUnbind.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                // A holder whose item was removed, or is not yet laid out, reports NO_POSITION.
                // The tap is then dropped, but the trace exit call still runs before returning.
                if (holder.getAdapterPosition() == RecyclerView.NO_POSITION) {
                    NBSEventTraceEngine.onClickEventExit();
                    return;
                }
                // Toggles the unbind button and records the new state in expandedStates at the
                // same position, which bindVoucherInfo reads when the row is bound again.
                if (holder.tvUnbind.getVisibility() == View.VISIBLE) {
                    holder.tvUnbind.setVisibility(View.GONE);
                    expandedStates.set(holder.getAdapterPosition(), false);
                } else {
                    holder.tvUnbind.setVisibility(View.VISIBLE);
                    expandedStates.set(holder.getAdapterPosition(), true);
                }
                NBSEventTraceEngine.onClickEventExit();
            }
        });
        holder.tvUnbind.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                // Both a listener and a valid position are needed; otherwise the tap does nothing
                // beyond tracing. Removing the item is left to the listener.
                if (listener != null && holder.getAdapterPosition() != RecyclerView.NO_POSITION) {
                    listener.onUnbindClick(holder.getAdapterPosition());
                }
                NBSEventTraceEngine.onClickEventExit();
            }
        });
        // Item taps are wired only when the adapter was built with itemClickable true. The
        // listener is called directly here, so one must be set before such a tap.
        if (itemClickable) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    NBSEventTraceEngine.onClickEventEnter(v, this);
                    if (holder.getAdapterPosition() != RecyclerView.NO_POSITION) {
                        listener.onItemClick(holder.getAdapterPosition());
                    }
                    NBSEventTraceEngine.onClickEventExit();
                }
            });
        }
    }

    public void setListener(CardActionListener listener) {
        this.listener = listener;
    }

    /**
     * The position callbacks receive the holder's current adapter position, which is the index
     * into items at the time of the tap.
     */
    public interface CardActionListener {
        void onUnbindClick(int position);
        void onItemClick(int position);
        void onCustomServiceClick();
    }

    static class ItemViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.tv_useCondition)
        TextView tvUseCondition;
        @Bind(R.id.tv_moneyRemain)
        TextView tvMoneyRemain;
        @Bind(R.id.ntv_number)
        TextView tvNumber;
        @Bind(R.id.ll_cardUp)
        LinearLayout llCardUp;
        @Bind(R.id.tv_moneySum)
        TextView tvMoneySum;
        @Bind(R.id.tv_endDate)
        TextView tvEndDate;
        @Bind(R.id.ll_cardDown)
        LinearLayout llCardDown;
        @Bind(R.id.tv_customService)
        TextView tvCustomService;
        @Bind(R.id.ll_cs)
        LinearLayout llCs;
        @Bind(R.id.ll_openUnbind)
        LinearLayout llOpenUnbind;
        @Bind(R.id.ll_used)
        LinearLayout llUsed;
        @Bind(R.id.ll_expired)
        LinearLayout llExpired;
        @Bind(R.id.cv_mycoupon)
        CardView cvMycoupon;
        @Bind(R.id.tv_unbind)
        TextView tvUnbind;

        public ItemViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    @NBSInstrumented
    class CustomServiceSpan extends ClickableSpan implements View.OnClickListener {

        @Override
        public void onClick(View widget) {
            NBSEventTraceEngine.onClickEventEnter(widget, this);
            listener.onCustomServiceClick();
            NBSEventTraceEngine.onClickEventExit();
        }
    }
}
