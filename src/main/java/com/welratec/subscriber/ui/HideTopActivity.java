/*
 * Slides a top bar up and out of view while the list scrolls up, and slides it back while the list
 * scrolls down. Each direction report from the scroll listener goes through
 * ScrollUtils.isSignificantScroll first. topBarHidden stops repeated reports in the same direction
 * from restarting the animation.
 */
package com.welratec.subscriber.ui;

import android.os.Bundle;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.nineoldandroids.view.ViewPropertyAnimator;
import com.welratec.subscriber.R;
import com.welratec.subscriber.ui.widget.ScrollDirectionDetector;
import com.welratec.subscriber.ui.widget.ScrollUtils;

public class HideTopActivity extends BaseActivity {
    @Bind(R.id.top_bar)
    View topBar;
    @Bind(R.id.listview)
    ListView listView;

    /**
     * True from the start of the hide animation until the start of the show animation.
     */
    protected boolean topBarHidden;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutResId());
        setupScrollListener();
    }

    private void setupScrollListener() {
        listView.setOnScrollListener(new ScrollDirectionDetector(null) {
            @Override
            public void onScrollDirection(boolean scrollUp, int pos, int topOffset, int topMost) {

                if (ScrollUtils.isSignificantScroll(HideTopActivity.this, topOffset, topMost, pos)) {
                    if (scrollUp && !topBarHidden) {
                        animateTopBar(true);
                        topBarHidden = true;
                    } else if (!scrollUp && topBarHidden) {
                        animateTopBar(false);
                        topBarHidden = false;
                    }
                }
            }
        });
    }

    private void animateTopBar(boolean hidden) {

        // Hiding moves the bar up by its own height, so a 120 px bar goes to translationY -120
        // over 300 ms; showing returns it to 0.
        final int hideOffset = hidden ? -1 * topBar.getHeight() : 0;
        ViewPropertyAnimator.animate(topBar).translationY(hideOffset).setDuration(300L).setInterpolator(new DecelerateInterpolator()).start();
    }

    /**
     * Overridable layout choice; onCreate inflates whatever this returns before it attaches the
     * scroll listener.
     */
    protected int getLayoutResId() {
        return R.layout.activity_delivery_store;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
    }
}
