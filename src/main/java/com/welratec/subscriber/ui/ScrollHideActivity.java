/*
 * Hides the top bar and the bottom bar while the list scrolls down and brings them back when it
 * scrolls up. A scroll listener on the list reports direction and visible range. ScrollUtils
 * decides whether the movement counts as significant, and the barsHidden flag makes each change
 * fire once per switch of direction. Each bar is moved by its own height with a 300 ms
 * decelerating translation, so the views stay in the layout and only their drawn position shifts.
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

/**
 * 滚动时隐藏顶部导航和底部按钮
 */
public class ScrollHideActivity extends BaseActivity {

    @Bind(R.id.scroll_list)
    ListView listView;
    @Bind(R.id.navi_container)
    View topBar;
    @Bind(R.id.scroll_bottom)
    View bottomBar;

    /**
     * Shared by the scroll callback and both translate methods; it starts false because both bars
     * begin visible.
     */
    private boolean barsHidden;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        // listView must already be bound when this runs, otherwise setOnScrollListener is called
        // on null.
        setupScrollListener();
    }

    private void setupScrollListener(){
        listView.setOnScrollListener(new ScrollDirectionDetector(null) {
            @Override
            public void onScrollDirection(boolean isScrollingDown, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // Small movements that ScrollUtils does not consider significant change nothing,
                // so the bars do not flicker on slight scrolls.
                if (ScrollUtils.isSignificantScroll(ScrollHideActivity.this, visibleItemCount, totalItemCount, firstVisibleItem)) {
                    // Checking barsHidden first means repeated downward scroll events start the
                    // hide animation only once, not on every callback.
                    if (isScrollingDown && !barsHidden) {
                        translateTopBar(true);
                        translateBottomBar(true);
                        barsHidden = true;
                    } else if (!isScrollingDown && barsHidden) {
                        translateTopBar(false);
                        translateBottomBar(false);
                        barsHidden = false;
                    }
                }
            }
        });
    }

    private void translateTopBar(boolean hide) {
        // Hiding moves the bar up by its full height, so a 120 px bar goes to translationY -120
        // and lies just above the screen; showing returns it to 0.
        int translationY = hide ? (-1)*topBar.getHeight() :0;
        ViewPropertyAnimator.animate(topBar).translationY(translationY).setDuration(300L)
                .setInterpolator(new DecelerateInterpolator()).start();
    }

    public void translateBottomBar(boolean hide) {
        // The bottom bar moves down instead, so a 96 px bar goes to +96 and slides below the
        // screen edge.
        int translationY = hide ? bottomBar.getHeight() :0;
        ViewPropertyAnimator.animate(bottomBar).translationY(translationY).setDuration(300L)
                .setInterpolator(new DecelerateInterpolator()).start();
    }

    protected int getLayoutId() {
        return R.layout.activity_order_confirm;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Runs after super.onDestroy and clears the bound view fields so the destroyed activity no
        // longer references its views.
        ButterKnife.unbind(this);
    }
}
