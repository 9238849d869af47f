/*
 * Binds favorite-magazine rows, each wrapped in a SlideView that hosts the content layout. getView
 * builds or reuses the SlideView, resets it, and fills the title, start date, spider price and
 * cover. It also attaches per-position listeners for slide delete and the delete button. The
 * adapter itself is the slide listener for every row and remembers the last SlideView that
 * reported a change. It resets that view when another row slides, and it disables the ListView
 * when a row reports state 1. editMode, changed through setEditMode, decides whether each row's
 * delete button is visible.
 */
package com.welratec.subscriber.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.welratec.subscriber.R;
import com.welratec.subscriber.javabean.PaperInfo;
import com.welratec.subscriber.util.ImageOptions;
import com.welratec.lib.common.TextViewUtils;
import com.welratec.subscriber.view.SlideView;

import java.util.List;

/**
 * 收藏记录
 * 
 */

public class MyFavoriteAdapter extends BaseAdapter implements SlideView.OnSlideListener {
    
    private static final String TAG = "MyFavoriteAdapter";
    
    private Context context;
    
    private List<PaperInfo> items;
    
    /**
     * Shared by all rows; setEditMode changes it and rebinds the list.
     */
    boolean editMode;
    
    /**
     * The last SlideView that reported a slide change; onSlideChanged resets it when a different
     * row starts sliding.
     */
    SlideView openedSlide;
    
    SlideListener slideListener;
    
    DeleteListener deleteListener;
    
    OnFavoriteItemClickListener onClicklistener;
    
    private ListView listView;
    
    public MyFavoriteAdapter(Context context, ListView listView, List<PaperInfo> items) {
        this.context = context;
        this.listView = listView;
        this.items = items;
        
        // The constructor registers the item-click handler on the given ListView, so the adapter
        // must be created with the list it serves.
        listView.setOnItemClickListener(new MyFavoriteItemClickListener(this));
    }
    
    @Override
    public int getCount() {
        return items == null ? 0 : items.size();
    }
    
    @Override
    public Object getItem(int position) {
        return items.get(position);
    }
    
    @Override
    public long getItemId(int position) {
        return 0;
    }
    
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        FavoriteViewHolder holder = null;
        // Rows are SlideView wrappers, so any recycled convertView is cast to SlideView. The
        // holder is tagged on the wrapper and points into the inflated content view.
        SlideView slideView = (SlideView)convertView;
        View contentView;
        if (slideView == null) {
            contentView = LayoutInflater.from(context).inflate(R.layout.my_favorite_item, null);
            slideView = new SlideView(context);
            slideView.setContentView(contentView);
            
            holder = new FavoriteViewHolder(contentView);
            slideView.setOnSlideListener(this);
            slideView.setTag(holder);
        } else {
            holder = (FavoriteViewHolder)slideView.getTag();
        }
        // Resets a recycled row that was left slid before it shows another item.
        slideView.reset();
        PaperInfo info = (PaperInfo)getItem(position);
        bindItem(holder, info);
        // Both listeners capture the position, so they are replaced on every bind to match the
        // row's current item.
        slideView.setContentListener(new FavoriteSlideDeleteListener(this, position));
        holder.deleteButton.setOnClickListener(new FavoriteDeleteClickListener(this, position));
        // INVISIBLE rather than GONE keeps the delete button's space in the layout when edit mode
        // is off.
        holder.deleteButton.setVisibility(editMode ? View.VISIBLE : View.INVISIBLE);
        
        return slideView;
    }
    
    /**
     * A null item leaves the row's previous text and image in place. The price shown is the spider
     * price string as stored.
     */
    private void bindItem(FavoriteViewHolder holder, PaperInfo item) {
        if (item == null) {
            return;
        }
        
        TextViewUtils.setTextOrEmpty(holder.titleView, item.getTitle());
        TextViewUtils.setTextOrEmpty(holder.dateView, item.getStartDate());
        TextViewUtils.setTextOrEmpty(holder.priceView, item.getSpiderPrice());
        String url = "http://pic.magazine-store.example/pic/" + item.getPicture();
        ImageLoader.getInstance().displayImage(url, holder.picture, ImageOptions.createDefaultOptions());
    }
    
    public void setSlideListener(SlideListener slideListener) {
        this.slideListener = slideListener;
    }
    
    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
        notifyDataSetChanged();
    }
    
    @Override
    public void onSlideChanged(View slideView, int slideState) {
        // A different, previously recorded row is reset before the new one is recorded, so sliding
        // one row resets the last one that slid.
        if (openedSlide != null && openedSlide != slideView) {
            openedSlide.reset();
        }
        
        openedSlide = (SlideView)slideView;
        
        // State 1 disables the ListView; every other state re-enables it.
        if (slideState == 1) {
            listView.setEnabled(false);
        } else {
            listView.setEnabled(true);
        }
    }
    
    public void setDeleteListener(DeleteListener deleteListener) {
        this.deleteListener = deleteListener;
    }
    
    /**
     * Callbacks for slide-to-delete, keyed by adapter position and kept in slideListener.
     */
    public interface SlideListener {
        
        public void onSlideDelete(int position);
        
        public void onSlideReset();
    }
    
    public void setOnItemClickListener(OnFavoriteItemClickListener onClicklistener) {
        this.onClicklistener = onClicklistener;
    }
    
    public interface OnFavoriteItemClickListener {
        
        public void onItemClick(int position);
    }
    
    public interface DeleteListener {
        
        public void onDelete(int position);
    }
    
    private class FavoriteViewHolder {
        SlideView slideView;
        
        ImageView deleteButton;
        
        ImageView picture;
        
        TextView titleView;
        
        TextView dateView;
        
        TextView priceView;
        
        public FavoriteViewHolder(View view) {
            // Looks up views inside the content layout only; the SlideView wrapper itself is not
            // searched.
            deleteButton = (ImageView)view.findViewById(R.id.delete_imageview);
            picture = (ImageView)view.findViewById(R.id.picture_imageView);
            titleView = (TextView)view.findViewById(R.id.title_textView);
            dateView = (TextView)view.findViewById(R.id.date_textView);
            priceView = (TextView)view.findViewById(R.id.price_text);
        }
    }
}
