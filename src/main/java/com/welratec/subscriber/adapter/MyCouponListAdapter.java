/*
 * Supplies coupon rows from a voucher list. On first use getView inflates mycoupon_item and keeps
 * the id, image, amount and start-date views in a holder set as the row's tag. getItem returns the
 * voucher at a position. Two private helpers turn a date-time string into a Date and test whether
 * a Date lies before the current moment.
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
import com.welratec.subscriber.javabean.VoucherInfo;
import com.welratec.lib.log.Logger;
import com.welratec.subscriber.util.DateUtil;

import java.text.ParseException;
import java.util.Date;
import java.util.List;

/**
 * 我的优惠卷Adapter
 * 
 */
public class MyCouponListAdapter extends BaseAdapter {
    
    private static final String TAG = "MyCouponListAdapter";
    
    private static final String DATE_TIME_FORMAT = "yyyy-MM-dd hh:mm:ss";
    
    private static final String DATE_FORMAT = "yyyy.MM.dd";
    
    private Context context;
    
    private LayoutInflater inflater;
    
    private List<VoucherInfo> vouchers;
    
    public MyCouponListAdapter(Context context, List<VoucherInfo> vouchers) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.vouchers = vouchers;
    }
    
    @Override
    public int getCount() {
        return vouchers == null ? 0 : vouchers.size();
    }
    
    @Override
    public Object getItem(int position) {
        // Reads the list directly, unlike getCount, so it needs a non-null list and a position
        // below getCount().
        return vouchers.get(position);
    }
    
    @Override
    public long getItemId(int position) {
        return 0;
    }
    
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A holder is built and tagged only for freshly inflated rows; recycled rows already carry
        // one.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.mycoupon_item, null);
            CouponViewHolder holder = new CouponViewHolder();
            holder.couponIdView = (TextView)convertView.findViewById(R.id.coupon_id);
            holder.couponImage = (ImageView)convertView.findViewById(R.id.coupon_img);
            holder.amountView = (TextView)convertView.findViewById(R.id.voucher_amount);
            holder.startDateView = (TextView)convertView.findViewById(R.id.startDate);
            convertView.setTag(holder);
        }
        
        CouponViewHolder holder = (CouponViewHolder)convertView.getTag();
        
        return convertView;
    }
    
    /**
     * Parses with DATE_TIME_FORMAT. When DateUtil reports a ParseException, it returns null
     * instead of throwing and logs the message at debug level through Logger.
     */
    private Date parseDate(String strDate) {
        Date date = null;
        try {
            date = DateUtil.parseDate(strDate, DATE_TIME_FORMAT);
        } catch (ParseException e) {
            Logger.getInstance().d(TAG, e.getMessage());
        }
        
        return date;
    }
    
    /**
     * A null date, such as one parseDate could not read, counts as not expired. Otherwise the
     * result is true only when the time is strictly before now.
     */
    private boolean isExpired(Date time) {
        if (time == null) {
            return false;
        }
        
        if (time.before(new Date())) {
            return true;
        }
        
        return false;
    }
    
    class CouponViewHolder {
        public TextView couponIdView;
        
        public ImageView couponImage;
        
        public TextView amountView;
        
        public TextView startDateView;
    }
    
}
