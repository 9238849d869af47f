/*
 * Handles taps on the home activity entries and opens the screen for the tapped view id. A tap is
 * ignored while activity info is still loading and none has arrived yet. Once loading has ended
 * without any info, every entry opens the magazine screen instead.
 */
package com.welratec.subscriber.fragment;

import android.content.Intent;
import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTrace;
import com.welratec.subscriber.EveryOrderGiftActivity;
import com.welratec.subscriber.MagazineActivity;
import com.welratec.subscriber.MagazineFreeActivity;
import com.welratec.subscriber.OnemoneyBuyActivity;
import com.welratec.subscriber.R;
import com.welratec.subscriber.SearchActivity;
import com.welratec.subscriber.TimeLimitActivity;

class HomeEntryClickListener implements View.OnClickListener {
    final HomeFragment fragment;
    HomeEntryClickListener(HomeFragment fragment){
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        NBSEventTrace.onClickEvent(v);
        Intent in;
        // This is true when info has arrived or loading has finished, so the only ignored case is
        // a load still in progress with no info yet.
        if (fragment.activityInfo != null || !fragment.activityLoading) {
            if(fragment.activityInfo == null){
				in = new Intent(fragment.getActivity(), MagazineActivity.class);
				fragment.startActivity(in);
            }else {
                // With info present, the view id picks the target. search_layout is handled here
                // too, and any id not listed does nothing.
                switch (v.getId()) {
					case R.id.search_layout:
                        in = new Intent(fragment.getActivity(), SearchActivity.class);
                        fragment.startActivity(in);
						break;
					case R.id.limit_layout: //限时抢购
                        in = new Intent(fragment.getActivity(), TimeLimitActivity.class);
                        fragment.startActivity(in);
						break;
					case R.id.gift_layout://每单送刊
                        in = new Intent(fragment.getActivity(), EveryOrderGiftActivity.class);
                        fragment.startActivity(in);
						break;
					case R.id.freemagazine_layout: //免费订杂志
                        in = new Intent(fragment.getActivity(), MagazineFreeActivity.class);
                        fragment.startActivity(in);
						break;
					case R.id.retail_layout: //1元购
                        in = new Intent(fragment.getActivity(), OnemoneyBuyActivity.class);
                        fragment.startActivity(in);
						break;
               }
           }
       }
    }
}
