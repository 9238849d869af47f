/*
 * Supplies ViewPager pages, one per PaperInfo. Each page is a freshly inflated view_item that
 * shows the paper's picture and name plus a fixed period text. instantiateItem adds the page to
 * the container and returns the View itself as the page key. This is why isViewFromObject compares
 * by identity and destroyItem removes that same object. setPapers swaps the list without notifying
 * the pager.
 */
package com.welratec.subscriber.ui.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.welratec.lib.common.TextViewUtils;
import com.welratec.subscriber.R;
import com.welratec.subscriber.entity.PaperInfo;

import java.util.List;

public class PaperPagerAdapter extends PagerAdapter {

    private List<PaperInfo> papers;
    private Context context;

    public PaperPagerAdapter(Context context,List<PaperInfo> papers){
        this.context = context;
        this.papers = papers;
    }

    @Override
    public int getCount() {
        return papers != null ? papers.size() : 0;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Pages are keyed by their own View, which instantiateItem returns.
        return view == object;
    }

    @Override
    public void destroyItem(View container, int position, Object object) {
        ((ViewPager)container).removeView((View)object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {

        // Inflating with a null parent drops the layout params of view_item's root; addView then
        // gives the page the container's default params.
        View view = LayoutInflater.from(context).inflate(R.layout.view_item,null);
        container.addView(view);
        PaperInfo info = papers.get(position);
        ImageView item = (ImageView) view.findViewById(R.id.item);
        TextView title = (TextView) view.findViewById(R.id.title);
        TextView period = (TextView) view.findViewById(R.id.period);
        // A null entry still yields an added but empty page, so the number of pages stays equal to
        // getCount.
        if (info != null){
            com.bumptech.glide.Glide.with(context).load("http://pic.shop.example/pic/" + info.getPicture())
                    .placeholder(R.color.divider)
                    .crossFade()
                    .into(item);
            TextViewUtils.setTextOrEmpty(title, info.getName());//名字
            // The period view always gets this same fixed text rather than a value from info.
            TextViewUtils.setTextOrEmpty(period, "太杂，不晓得填什么");
        }
        return view;
    }

    public List<PaperInfo> getPapers() {
        return papers;
    }

    public void setPapers(List<PaperInfo> papers) {
        this.papers = papers;
    }
}
