/*
 * Shows the available payment types as rows with an icon and a name, one row per PayTypeInfo
 * passed in. getView reuses or inflates the row layout and its ViewHolder, then maps the item's
 * pay type to an icon resource through PayMethod. The list reference is kept as given.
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
import com.welratec.subscriber.javabean.PayTypeInfo;
import com.welratec.subscriber.pay.PayMethod;

import java.util.List;

public class PayOrderMethodAdapter extends BaseAdapter {
    private static final String TAG = "PayOrderMethodAdapter";

    private List<PayTypeInfo> payTypes;

    private Context context;

    private LayoutInflater inflater;

    public PayOrderMethodAdapter(Context context, List<PayTypeInfo> payTypes) {
        super();
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.payTypes = payTypes;
    }

    @Override
    public int getCount() {
        // A null list gives no rows.
        return payTypes == null ? 0 : payTypes.size();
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
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // The ViewHolder constructor sets itself as the tag, so recycled rows are read back in the
        // else branch.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.pay_order_method_list_item, null);
            holder = new ViewHolder(convertView);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        PayTypeInfo item = payTypes.get(position);

        // The icon comes from the pay type code, while the label is the name carried by the item.
        holder.icon.setImageResource(PayMethod.getIconId(item.getPayType()));
        holder.name.setText(item.getPayName());

        return convertView;
    }

    private class ViewHolder {

        private TextView name;
        private ImageView icon;

        /**
         * Only the name and icon views are looked up, and the holder is attached to the row once
         * both are found.
         */
        public ViewHolder(View convertView) {
            this.name = (TextView) convertView.findViewById(R.id.paymethod_textview);
            this.icon = (ImageView) convertView.findViewById(R.id.paymethod_imageview);
            convertView.setTag(this);
        }
    }
}
