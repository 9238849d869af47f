/*
 * Shows one card per shipment in a RecyclerView: the paper period label, the waybill number and
 * carrier, and an expandable panel that lists the shipment's tracking steps through a nested
 * ListViewAdapter. onBindViewHolder opens the first card and closes the rest, and a click on the
 * header toggles the panel, with the header's selected flag as the open state. The period label
 * comes from fromCode and toCode, given at construction, together with each item's period. The
 * list comes from setLogisticsList, and LogisticsVH gets its views from the generated ButterKnife
 * binder.
 */
package com.welratec.subscriber.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.welratec.lib.common.StringUtils;
import com.welratec.subscriber.R;
import com.welratec.subscriber.app.CartDataMapper;
import com.welratec.subscriber.entity.LogisticsInfo;
import com.welratec.subscriber.ui.widget.FixHeightListView;

import java.util.ArrayList;
import java.util.List;

public class LogisticsAdapter extends RecyclerView.Adapter {
    private List<LogisticsInfo> logisticsList;
    private LayoutInflater inflater;
    private Context context;

    /**
     * Period bounds passed to CartDataMapper.buildYearMonthList; a blank fromCode skips the period
     * and waybill text entirely.
     */
    private String fromCode;
    private String toCode;

    private RecyclerView recyclerView;
    private ItemSelectListener listener;

    public LogisticsAdapter(Context c, String fromCode, String toCode) {
        this.context = c;
        this.fromCode = fromCode;
        this.toCode = toCode;
        inflater = LayoutInflater.from(c);
    }

    @Override
    public LogisticsVH onCreateViewHolder(ViewGroup parent, int viewType) {
        View convertView = inflater.inflate(R.layout.logistics_item, parent, false);
        return new LogisticsVH(convertView);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        final LogisticsVH vh = (LogisticsVH) holder;
        LogisticsInfo item = logisticsList.get(position);
        // Expansion state is reset on every bind because holders are reused: position 0 starts
        // open and selected, and every other position starts closed.
        if (position == 0) {
            vh.logistic_detail.setVisibility(View.VISIBLE);
            vh.logistics_info.setSelected(true);
        } else {
            vh.logistic_detail.setVisibility(View.GONE);
            vh.logistics_info.setSelected(false);
        }
        if (item != null) {
            // Only the first entry of the built period list is shown. Without a waybill number,
            // the header and detail panel are hidden and the no-information text is folded into
            // the period label, even for position 0, which was just opened.
            if (!StringUtils.isEmpty(fromCode.trim())) {
                List<String> period = CartDataMapper.buildYearMonthList(fromCode, toCode, item.getPeriod());
                if(StringUtils.isEmpty(item.getShipNumber())){
                    vh.logistic_detail.setVisibility(View.GONE);
                    vh.logistics_info.setVisibility(View.GONE);
                    vh.paper_period.setText(period.get(0) + "期\n运单编号: 暂无物流信息");
                }else {
                    vh.logistics_info.setVisibility(View.VISIBLE);
                    vh.paper_period.setText(period.get(0) + "期");
                    vh.bill_freight.setText("运单编号" + item.getShipNumber());
                    vh.info_resource.setText("信息来源" + item.getShipCompany());
                }
            }
            // A new nested adapter is created on every bind, and its list is set before it is
            // attached. A null step list shows no_logistics instead.
            if (item.getShipInfos() != null) {
                vh.no_logistics.setVisibility(View.GONE);
                vh.fix_height.setVisibility(View.VISIBLE);
                ListViewAdapter adapter = new ListViewAdapter(context);
                adapter.setLogistics(item.getShipInfos());
                vh.fix_height.setAdapter(adapter);
            } else {
                vh.no_logistics.setVisibility(View.VISIBLE);
                vh.fix_height.setVisibility(View.GONE);
            }
        }

        // The toggle is attached only when there is a waybill number. The header's selected flag
        // doubles as the open or closed state, so a click flips both the flag and the panel's
        // visibility.
        if (!StringUtils.isEmpty(item.getShipNumber())) {
            vh.logistics_info.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    NBSEventTraceEngine.onClickEventEnter(v, this);
                    if (vh.logistics_info.isSelected()) {
                        vh.logistic_detail.setVisibility(View.GONE);
                        vh.logistics_info.setSelected(false);
                    } else {
                        vh.logistic_detail.setVisibility(View.VISIBLE);
                        vh.logistics_info.setSelected(true);
                    }
                    NBSEventTraceEngine.onClickEventExit();
                }
            });
        }
    }

    /**
     * Inflates three detail rows with full width, wrap-content height and a 10-pixel bottom
     * margin. For position 0 it sets their site, state and time text to the co color; the rows are
     * not added to any view here.
     */
    private void styleDetailRows(LogisticsVH vh, int position) {
        for (int i = 0; i < 3; i++) {
            View convertView = inflater.inflate(R.layout.logistics_detail_item, null);
            TextView site = (TextView) convertView.findViewById(R.id.logistic_detail_site);
            TextView state = (TextView) convertView.findViewById(R.id.logistic_detail_state);
            TextView time = (TextView) convertView.findViewById(R.id.logistic_detail_time);
            ImageView icon = (ImageView) convertView.findViewById(R.id.detail_img);
            ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.bottomMargin = 10;
            convertView.setLayoutParams(params);

            if (position == 0) {
                site.setTextColor(context.getResources().getColor(R.color.co));
                state.setTextColor(context.getResources().getColor(R.color.co));
                time.setTextColor(context.getResources().getColor(R.color.co));
            }
        }
    }

    @Override
    public int getItemCount() {
        return logisticsList != null ? logisticsList.size() : 0;
    }

    public List<LogisticsInfo> getLogisticsList() {
        return logisticsList;
    }

    /**
     * Replaces the list without notifying the RecyclerView, so it must be set before the adapter
     * is attached, or the caller must notify afterwards for the change to show.
     */
    public void setLogisticsList(List<LogisticsInfo> logisticsList) {
        this.logisticsList = logisticsList;
    }

    /**
     * Holder whose fields ButterKnife.bind fills in the constructor through the generated
     * LogisticsAdapter$LogisticsVH$$ViewBinder; the fields are package-private so that binder can
     * assign them.
     */
    class LogisticsVH extends RecyclerView.ViewHolder {
        @Bind(R.id.paper_period)
        TextView paper_period;
        @Bind(R.id.logistics_info)
        TextView logistics_info;
        @Bind(R.id.bill_freight)
        TextView bill_freight;
        @Bind(R.id.info_resource)
        TextView info_resource;
        @Bind(R.id.no_logistics)
        TextView no_logistics;
        @Bind(R.id.logistic_detail)
        LinearLayout logistic_detail;
        @Bind(R.id.fix_height)
        FixHeightListView fix_height;

        public LogisticsVH(View convertView) {
            super(convertView);
            ButterKnife.bind(this, convertView);
        }
    }

    public void setListener(ItemSelectListener listener) {
        this.listener = listener;
    }

    /**
     * Callback that receives a selected item position; setListener stores it in the listener
     * field.
     */
    public interface ItemSelectListener {
        void onItemSelected(int pos);
    }
}
