/*
 * Supplies a fixed three rows of the logistics detail layout to a RecyclerView without binding any
 * data into them; the first row's site, state and time text gets the co color. Holders take their
 * views from the generated ButterKnife binder.
 */
package com.welratec.subscriber.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.welratec.subscriber.R;

public class LogisticsDetailAdapter extends RecyclerView.Adapter {
    private Context context;
    private LayoutInflater inflater;

    public LogisticsDetailAdapter(Context c) {
        this.context = c;
        inflater = LayoutInflater.from(c);
    }

    @Override
    public LogisticsDetailVH onCreateViewHolder(ViewGroup parent, int viewType) {

        // Inflated against the parent without attaching, so the layout's own size parameters apply
        // to the row.
        View convertView = inflater.inflate(R.layout.logistics_detail_item, parent, false);
        return new LogisticsDetailVH(convertView);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        LogisticsDetailVH vh = (LogisticsDetailVH) holder;
        // Only position 0 sets colors; other positions leave the holder's text colors untouched,
        // including colors a reused holder got at position 0.
        if (position == 0) {
            vh.logistic_detail_site.setTextColor(context.getResources().getColor(R.color.co));
            vh.logistic_detail_state.setTextColor(context.getResources().getColor(R.color.co));
            vh.logistic_detail_time.setTextColor(context.getResources().getColor(R.color.co));
        }
    }

    @Override
    public int getItemCount() {
        // The row count is constant and does not depend on any data.
        return 3;
    }

    class LogisticsDetailVH extends RecyclerView.ViewHolder {
        @Bind(R.id.logistic_detail_site)
        TextView logistic_detail_site;
        @Bind(R.id.logistic_detail_state)
        TextView logistic_detail_state;
        @Bind(R.id.logistic_detail_time)
        TextView logistic_detail_time;
        @Bind(R.id.detail_img)
        ImageView detail_img;

        public LogisticsDetailVH(View convertView) {
            super(convertView);
            ButterKnife.bind(this, convertView);
        }
    }
}
