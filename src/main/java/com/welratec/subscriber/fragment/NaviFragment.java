/*
 * Base fragment for screens with a navigation bar. After the view is created it sizes the bar to
 * include the status bar. It reports page start and end to TrackerManager on resume and pause, and
 * tells NBSApplicationStateMonitor when the fragment starts and stops, naming each event by the
 * subclass's simple class name. initNaviBar fills in the title and right button text and hooks up
 * the back button, while handleIntent and handleBackPressed do nothing by default.
 */
package com.welratec.subscriber.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.networkbench.agent.impl.api.v2.TraceFieldInterface;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSEventTrace;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.welratec.subscriber.R;
import com.welratec.lib.common.ScreenHelper;
import com.welratec.subscriber.tracker.TrackerManager;

/**
 * 带有导航条的Fragment基类
 */
@NBSInstrumented
public class NaviFragment extends Fragment implements View.OnClickListener,TraceFieldInterface {
    /**
     * An empty title or right text leaves the layout's own text; showBack can only make the back
     * button visible, never hide it, and the click listener is attached either way.
     */
    public void initNaviBar(View view, String title, String rightTitle, boolean showBack) {
        TextView titleText = (TextView) view.findViewById(R.id.navi_title);
        if (!TextUtils.isEmpty(title)) {
            titleText.setText(title);
        }
        Button rightButton = (Button) view.findViewById(R.id.navi_right_click);
        if (!TextUtils.isEmpty(rightTitle)) {
            rightButton.setText(rightTitle);
        }
        if (showBack) {
            view.findViewById(R.id.navi_back_click).setVisibility(View.VISIBLE);
        }
        view.findViewById(R.id.navi_back_click).setOnClickListener(this);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Looks up a view with id frag_navi in the layout; subclasses change the height it gets by
        // overriding getNaviBarHeight.
        View naviBar = view.findViewById(R.id.frag_navi);
        ScreenHelper.adjustHeightWithStatusBar(getActivity(), naviBar,
                getNaviBarHeight(getActivity()));
    }

    protected int getNaviBarHeight(Context context) {
        return context.getResources().getDimensionPixelSize(R.dimen.navibar_height);
    }

    @Override
    public void onClick(View view) {
        // Records the click for the event trace and does nothing else.
        NBSEventTrace.onClickEvent(view);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Using the simple class name tracks each subclass as its own page, paired with
        // "onPageEnd" in onPause.
        TrackerManager.getInstance().track(getActivity(), getClass()
                .getSimpleName(), "onPageStart");
    }

    @Override
    public void onPause() {
        super.onPause();
        TrackerManager.getInstance().track(getActivity(), getClass()
                        .getSimpleName(), "onPageEnd"

        );
    }

    //处理传入的Intent，默认不做处理
    public void handleIntent(Intent intent) {

    }

    public boolean handleBackPressed(){
        return false;
    }
    
       @Override
    public void onStart() {
        super.onStart();
        NBSApplicationStateMonitor.getInstance().activityStarted(this.getClass().getSimpleName());
    }

    @Override
    public void onStop() {
        super.onStop();
        NBSApplicationStateMonitor.getInstance().activityStopped(this.getClass().getSimpleName());
    }
}
