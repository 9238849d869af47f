/*
 * Feeds a ListView from a list of sub-items, showing each item's name in one text view of an
 * inflated row. A row is inflated only when no view is passed in for reuse; its TextView is stored
 * in a ViewHolder set as the row's tag, so a reused row skips the lookup and only has its text
 * replaced.
 */
package com.welratec.subscriber.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.welratec.subscriber.R;
import com.welratec.subscriber.entity.SubitemListinfo;

import java.util.List;

public class ListviewAdapters  extends BaseAdapter{

    private List<SubitemListinfo> items;
    private Context context;
    public ListviewAdapters(Context context,List<SubitemListinfo> items)
    {
        super();
        // The list is held by reference, not copied, so changes to it show after the adapter is
        // notified.
        this.items = items;
        this.context = context;
    }


    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so ids move when items are added or removed.
        return position;
    }


    @Override
    public View getView(int position, View v, ViewGroup parent) {
        //声明自定义Holder
        ViewHolder holder;
        //声明实体类对象
        SubitemListinfo item = null;
        item= items.get(position);
        if(v==null)
        {
            holder = new ViewHolder();
            //布局的加载
            v=LayoutInflater.from(context).inflate(R.layout.shop_tab_home_item, parent, false);
            //控件的绑定

            holder.nameText = (TextView)v.findViewById(R.id.tv_classification);
            //将Holer与布局绑定
            v.setTag(holder);
        }
        else
        {
            //获取Holder
            holder = (ViewHolder) v.getTag();
        }
        //数据与控件的绑定
        holder.nameText.setText(item.getName());
        return v;
    }

    /**
     * 声明布局控件类
     */
    private static class ViewHolder
    {
        TextView nameText;
    }

}
