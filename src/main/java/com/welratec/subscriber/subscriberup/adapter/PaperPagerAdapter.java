/*
 * Pager adapter that builds one centre-cropped ImageView per picture URL, loaded by Glide with a
 * divider-colour placeholder and a cross-fade. setPictures swaps the array and notifies the pager.
 * Because getItemPosition answers POSITION_NONE, the pager then discards every page it holds and
 * rebuilds them all from the new array.
 */
package com.welratec.subscriber.subscriberup.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.welratec.subscriber.R;

/**
 * 书刊详情页顶部的图片轮播：每页一张图片地址。
 */
public class PaperPagerAdapter extends PagerAdapter {
    private Context context;
    private String[] pictures;

    public PaperPagerAdapter(Context context) {
        this.context = context;
    }

    public void setPictures(String[] pictures) {
        this.pictures = pictures;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null array, as before the first setPictures, shows no pages.
        return pictures != null ? pictures.length : 0;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        Glide.with(context).load(pictures[position]).placeholder(R.color.divider).crossFade().into(imageView);
        container.addView(imageView);
        return imageView;
    }

    @Override
    public int getItemPosition(Object object) {
        // Without this, pages already built would keep showing their old images after setPictures.
        return POSITION_NONE;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
