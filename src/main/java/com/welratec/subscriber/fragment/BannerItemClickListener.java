package com.welratec.subscriber.fragment;

import android.text.TextUtils;

import com.welratec.subscriber.app.ActivityNavigator;
import com.welratec.subscriber.javabean.AdvertisementInfo;
import com.welratec.subscriber.view.BannerView;

class BannerItemClickListener implements BannerView.OnBannerClickListener {
    final HomeFragment fragment;

    BannerItemClickListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(AdvertisementInfo info) {
        // A null info or an empty URL does nothing.
        if (info != null) {
            String url = info.getUrl();
            if (!TextUtils.isEmpty(url)) {
                if (url.startsWith("http://") || url.startsWith("https://")) { //跳转到网页详情
                    ActivityNavigator.openWebView(fragment.getActivity(),info.getTitle(),info.getUrl());
                } else { // 原文详情
                    ActivityNavigator.openPressDetail(fragment.getActivity(), url, null, 0);
                }
            }
        }
    }

}
