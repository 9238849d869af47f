/*
 * Pages a ViewPager over banner ads with one extra page at each end, so the banners can wrap
 * around, and maps pager positions back to banner indices through getPagePosition. Views are made
 * lazily in instantiateItem and cached in a list sized to getCount. notifyDataSetChanged drops
 * that cache, and getItemPosition returning POSITION_NONE makes the pager rebuild every page. Each
 * image loads from the picture base URL plus the banner's picture path and sends clicks to the
 * shared itemClickListener.
 */
package com.welratec.subscriber.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.welratec.subscriber.R;
import com.welratec.subscriber.javabean.AdvertisementInfo;
import com.welratec.subscriber.app.AppConstants;
import com.welratec.subscriber.util.ImageOptions;
import com.welratec.subscriber.view.BannerView;

import java.util.LinkedList;
import java.util.List;

public class BannerPagerAdapter extends PagerAdapter {

    private Context context;
    private List<AdvertisementInfo> banners;
    private List<View> views;
    private static final String TAG2 = "BannerPagerAdapter";
    BannerView.OnBannerClickListener itemClickListener;

    public BannerPagerAdapter(Context context, List<AdvertisementInfo> banners) {
        this.context = context;
        this.banners = banners;
    }


    @Override
    public int getCount() {
        int count = 0;
        if (banners != null) {
            count = banners.size();
            if (count > 0) {
                // Two extra pages: a copy of the last banner at position 0 and a copy of the first
                // at the end. For 3 banners the count is 5, and an empty list stays at 0 with no
                // padding.
                count += 2;
            }
        }
        return count;
    }

    public int getRealCount() {
        int count = 0;
        if (banners != null) {
            count = banners.size();
        }
        return count;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // The cache is rebuilt here on demand after notifyDataSetChanged clears it. Its size is
        // getCount at the time it is built.
        initViews();
        View view = views.get(position);
        if (view == null) {
            view = createBannerView(position);
            views.set(position, view);
        }
        // A cached view that is still attached is not added again, because adding a view that
        // already has a parent throws.
        if (view.getParent() == null) {
            container.addView(view);
        }

        return view;
    }

    /**
     * 获取现实上的position
     */
    public int getPagePosition(int position) {
        // Trace for 3 banners (pager count 5): position 0 gives -1, which wraps to 2. Positions 1
        // to 3 give 0 to 2. Position 4 gives 3, which equals getCount() - 2 and wraps to 0.
        int count = getRealCount();
        int currentPos = position - 1;
        if (currentPos < 0) {
            currentPos = count - 1;
        } else if (currentPos == getCount() - 2) {
            currentPos = 0;
        }
        return currentPos;
    }

    private View createBannerView(int position) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.banner_item, null);
        int currentPosition = getPagePosition(position);
        AdvertisementInfo info = banners.get(currentPosition);
        ImageView imageView = (ImageView) view.findViewById(R.id.banner_imageview);
        ImageLoader.getInstance().displayImage(AppConstants.getPicBaseUrl(context) + info.getPicture(), imageView,
                ImageOptions.createOptionsWithResource(R.drawable.banner_tmp));
        imageView.setOnClickListener(new BannerAdClickListener(this, info));
        return view;
    }

    public void setItemClickListener(BannerView.OnBannerClickListener listener) {
        this.itemClickListener = listener;
    }


    private void initViews() {
        if (views == null) {
            views = new LinkedList<View>();
            for (int i = 0; i < getCount(); i++) {
                views.add(null);
            }
        }
    }

    @Override
    public void notifyDataSetChanged() {
        // With the cache cleared, the next instantiateItem builds it at the new size and inflates
        // fresh views from the current banner list.
        views = null;
        super.notifyDataSetChanged();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

}
