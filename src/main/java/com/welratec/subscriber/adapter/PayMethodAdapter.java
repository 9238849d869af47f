/*
 * Shows payment-method rows and marks one of them as selected with a check icon. The row count is
 * fixed and does not depend on data. The selection is a single index, changed through
 * setSelectedPosition, which also redraws the list.
 */
package com.welratec.subscriber.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.welratec.subscriber.R;

public class PayMethodAdapter extends BaseAdapter {
    private static final String TAG = "PayMethodAdapter";
    private Context context;
    /**
     * Defaults to 0, so the first row is marked until setSelectedPosition is called.
     */
    private int selected;

    public PayMethodAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getCount() {
        // A fixed count; no data list backs these rows.
        return 20;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup container) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.pay_method_list_item, null);
            new ViewHolder(convertView);
        }

        ViewHolder holder = (ViewHolder) convertView.getTag();
        // INVISIBLE rather than GONE keeps the icon's space, so unselected rows keep the same
        // layout.
        holder.checkedIcon.setVisibility(selected == position ? View.VISIBLE : View.INVISIBLE);

        return convertView;
    }

    /**
     * Redraws every visible row so the old mark is cleared and the new one is shown.
     */
    public void setSelectedPosition(int selected) {
        this.selected = selected;
        notifyDataSetChanged();
    }

    class ViewHolder {
        public ImageView icon;
        public TextView name;
        public ImageView checkedIcon;

        public ViewHolder(View convertView) {
            convertView.setTag(this);
            this.icon = (ImageView) convertView.findViewById(R.id.paymethod_imageview);
            this.name = (TextView) convertView.findViewById(R.id.paymethod_textview);
            this.checkedIcon = (ImageView) convertView.findViewById(R.id.choosed_imageview);
        }
    }
}
