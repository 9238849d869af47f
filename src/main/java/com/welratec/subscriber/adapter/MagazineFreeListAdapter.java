/*
 * Binds a list of free magazine items. getView reuses or inflates a row and attaches a click
 * listener holding that row's item to both the row and its button. It then fills the title, date,
 * HTML introduction and cover image. The holder is kept as the view's tag, so reused rows skip the
 * view lookups.
 */
package com.welratec.subscriber.adapter;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.welratec.subscriber.R;
import com.welratec.subscriber.javabean.FreePaperItemInfo;
import com.welratec.subscriber.util.ImageOptions;
import com.welratec.lib.common.TextViewUtils;

import java.util.List;

/**
 * 免费期刊列表
 * 
 */

public class MagazineFreeListAdapter extends BaseAdapter {
    private static final String TAG = "MagazineFreeListAdapter";
    
    Context context;
    
    private List<FreePaperItemInfo> items;
    
    private LayoutInflater inflater;
    
    public MagazineFreeListAdapter(Context context,
        List<FreePaperItemInfo> items) {
        super();
        this.context = context;
        this.items = items;
        inflater = LayoutInflater.from(context);
    }
    
    @Override
    public int getCount() {
        return items == null ? 0 : items.size();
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
        MagazineViewHolder holder = null;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.magazinefree_item, null);
            holder = new MagazineViewHolder(convertView);
        } else {
            holder = (MagazineViewHolder)convertView.getTag();
        }
        FreePaperItemInfo paperItemInfo = items.get(position);
        // A new listener is made on every bind because it captures the item, which differs after
        // recycling. Taps on the row and on the button go to the same instance.
        MagazineFreeClickListener listener = new MagazineFreeClickListener(this, paperItemInfo);
        convertView.setOnClickListener(listener);
        holder.buyButton.setOnClickListener(listener);
        holder.titleView.setText(paperItemInfo.getTitle());
        String date = paperItemInfo.getDate();
        
        TextViewUtils.setTextOrEmpty(holder.dateView, date);
        String introduction = paperItemInfo.getIntroduction();
        // The introduction is parsed as HTML markup. An empty or null introduction sets empty
        // text, so a recycled row does not keep the previous item's introduction.
        if (!TextUtils.isEmpty(introduction)) {
            holder.introductionView.setText(Html.fromHtml(introduction));
        } else {
            holder.introductionView.setText("");
        }
        // 新刊封面图
        String url = "http://pic.magazine-store.example/pic/" + paperItemInfo.getPicture();
        // The cover address is a fixed base URL plus the picture name; it is loaded asynchronously
        // and stretched to fill the view.
        ImageLoader.getInstance().displayImage(url, holder.picture,
            ImageOptions.createOptionsWithScale(ImageScaleType.EXACTLY_STRETCHED));
        return convertView;
    }
    
    private class MagazineViewHolder {
        
        public TextView titleView;
        
        public TextView dateView;
        
        public TextView introductionView;
        
        public Button buyButton;
        
        public ImageView picture;
        
        /**
         * Registers itself as the tag before the lookups; getView casts the tag back on reuse.
         */
        public MagazineViewHolder(View view) {
            view.setTag(this);
            picture = (ImageView)view.findViewById(R.id.pic_imageview);
            titleView = (TextView)view.findViewById(R.id.title_textview);
            introductionView =
                (TextView)view.findViewById(R.id.introduction_textview);
            buyButton = (Button)view.findViewById(R.id.buy_btn);
            dateView = (TextView)view.findViewById(R.id.date_textview);
        }
    }
}
