/*
 * Backs a message list with a BaseAdapter over MyMessageInfo items. updateMessages replaces or
 * extends the list and then notifies the list view, and getCount follows the current list size.
 * getView inflates my_message_item rows and keeps a MyMessageVH in each row's tag, so a recycled
 * row reuses its bound views instead of binding them again.
 */
package com.welratec.subscriber.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.welratec.subscriber.R;
import com.welratec.subscriber.entity.MyMessageInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的消息页
 */
public class MyMessageAdapter extends BaseAdapter{
    private Context context;
    private List<MyMessageInfo> messages;//消息列表

    private LayoutInflater inflater;
    public MyMessageAdapter(Context context){
        this.context = context;

        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // A null list, before the first update or after replacing it with null, counts as zero
        // rows.
        return messages != null?messages.size():0;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }




    /***
     * 更新消息列表
     * @param messages
     * @param isLoadMore true 追加到列表, false 替换列表
     */
    public void updateMessages(List<MyMessageInfo> messages,boolean isLoadMore){
        if(!isLoadMore){
            // Replace mode keeps the caller's list object, so a later append adds into that same
            // list.
            this.messages = messages;
        }else{
            if(messages!=null){
                // Append mode creates the list on first use; a null argument changes nothing but
                // still notifies.
                if(this.messages==null){
                    this.messages = new ArrayList<MyMessageInfo>();
                }
                this.messages.addAll(messages);
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        MyMessageVH vh;
        if(convertView == null){
            convertView = inflater.inflate(R.layout.my_message_item,parent,false);
            vh = new MyMessageVH(convertView);
            convertView.setTag(vh);
        }else{
            vh = (MyMessageVH)convertView.getTag();
        }

        return convertView;
    }

    /**
     * 消息view holder
     */
    class MyMessageVH {

        @Bind(R.id.message_type)
        TextView message_type;//类型
        @Bind(R.id.message_date)
        TextView message_date;//消息日期
        @Bind(R.id.message_txt)
        TextView message_txt;// 消息内容

        public MyMessageVH(View convertView){
            ButterKnife.bind(this, convertView);
        }
    }
}
