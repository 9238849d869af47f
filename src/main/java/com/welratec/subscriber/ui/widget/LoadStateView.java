/*
 * Switches a wrapped content view between content, empty, loading and reload states, drawing them
 * on a lazily added full-size status layout. Callers set the content view, and optionally an empty
 * view or fragment and a reload listener, before calling setLoadState. Each call first hides
 * everything through resetViews and then shows only what the new state needs. The loading and
 * reload panels come from view stubs inside the status layout; they are inflated the first time
 * they are shown and then cached. Pressing the reload button moves the view to LOADING and asks
 * the listener to reload.
 */
package com.welratec.subscriber.ui.widget;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewStub;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.welratec.subscriber.R;

public class LoadStateView extends FrameLayout {
    private static final String TAG = LoadStateView.class.getSimpleName();


    private LayoutInflater inflater;

    private ImageView loadingGif;

    private View contentView;
    private View emptyView;
    private View loadingLayout;
    private View reloadLayout;
    private Button refreshButton;

    private Animation animation;

    /**
     * Optional alternative to emptyView. It is hidden and shown through fragment transactions, and
     * only while it is added.
     */
    private Fragment emptyFragment;

    /**
     * 不想展示状态view时
     */
    private boolean statusLayoutDisabled;

    /**
     * Keeps the status layout from being added twice.
     */
    private boolean statusLayoutAdded;

    private boolean hideContentViewWhenLoading;
    private ReloadListener reloadListener;

    private RefreshResult loadState;

    public LoadStateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflater = LayoutInflater.from(context);
    }

    /**
     * Adds the status layout once, as the last child, so it draws above the content. The view
     * stubs looked up later live inside it, which is why both show methods call this first.
     */
    private void addStatusLayout() {
        if (statusLayoutDisabled || statusLayoutAdded) {
            return;
        }
        // Inflating with no parent drops the root's own layout params, so match-parent params are
        // passed in explicitly.
        addView(inflater.inflate(R.layout.statuslayout, null), new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.FILL_PARENT, FrameLayout.LayoutParams.FILL_PARENT));
        statusLayoutAdded = true;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
    }

    public void setEmptyFragment(Fragment emptyFragment) {
        this.emptyFragment = emptyFragment;
    }

    /**
     * 设置加载状态
     *
     * @param loadState
     */
    public void setLoadState(RefreshResult loadState) {
        this.loadState = loadState;
        applyLoadState();
    }

    private void resetViews() {
        contentView.setVisibility(GONE);
        if (emptyView != null) {
            emptyView.setVisibility(GONE);
        }
        if (emptyFragment != null && emptyFragment.isAdded()) {
            // commitAllowingStateLoss lets the hide go through even after the activity has saved
            // its state, instead of throwing.
            emptyFragment.getActivity().getSupportFragmentManager().beginTransaction().hide(emptyFragment).commitAllowingStateLoss();
        }
        showReload(false);
        showLoading(false);
    }

    public void setContentView(View contentView) {
        this.contentView = contentView;
    }

    public void setEmptyView(View emptyView) {
        this.emptyView = emptyView;
    }

    public void showLoading(boolean show) {
        addStatusLayout();
        if (show) {
            if (loadingLayout == null) {
                // A ViewStub replaces itself when inflated, so a second findViewById would no
                // longer find it; the inflated layout is cached instead.
                loadingLayout = ((ViewStub) findViewById(R.id.loading_progress)).inflate();
                loadingGif = (ImageView) loadingLayout.findViewById(R.id.loading_gif);
            }
            // The animated drawable is loaded again each time loading is shown.
            Glide.with(getContext()).load(Integer.valueOf(R.drawable.loading2)).into(loadingGif);
            loadingLayout.setVisibility(VISIBLE);
        } else {
            if (loadingLayout != null) {
                loadingLayout.setVisibility(GONE);
            }
        }
    }

    public void showReload(boolean show) {
        addStatusLayout();
        if (show) {
            if (reloadLayout == null) {
                reloadLayout = ((ViewStub) findViewById(R.id.reload_layout)).inflate();
                refreshButton = (Button) reloadLayout.findViewById(R.id.refresh_button);
                refreshButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        NBSEventTraceEngine.onClickEventEnter(v, this);
                        // Without a listener the click does nothing. With one, setLoadState hides
                        // the reload panel before onReload runs.
                        if (reloadListener != null) {
                            setLoadState(RefreshResult.LOADING);
                            reloadListener.onReload();
                        }
                        NBSEventTraceEngine.onClickEventExit();
                    }
                });
            }
            reloadLayout.setVisibility(VISIBLE);
        } else {
            if (reloadLayout != null) {
                reloadLayout.setVisibility(GONE);
            }
        }
    }

    public void setReloadListener(ReloadListener reloadListener) {
        this.reloadListener = reloadListener;
    }

    public void setHideContentViewWhenLoading(boolean hideContentViewWhenLoading) {
        this.hideContentViewWhenLoading = hideContentViewWhenLoading;
    }

    /**
     * contentView must be set and loadState must be non-null, since both are used here unchecked.
     * SUCCESS shows the content. EMPTY shows the empty view and/or fragment, and falls back to the
     * content when neither is set. ERROR shows the reload panel. Any other state, LOADING
     * included, leaves everything hidden.
     */
    private void applyLoadState() {
        resetViews();
        switch (loadState) {
            case SUCCESS:
                contentView.setVisibility(VISIBLE);
                break;
            case EMPTY:
                if (emptyView == null && emptyFragment == null) {
                    contentView.setVisibility(VISIBLE);
                }
                if (emptyFragment != null && emptyFragment.isAdded()) {
                    emptyFragment.getFragmentManager().beginTransaction().show(emptyFragment).commitAllowingStateLoss();
                }
                if (emptyView != null) {
                    emptyView.setVisibility(VISIBLE);
                }
                break;
            case ERROR:
                showReload(true);
                break;
            default:
                break;
        }
    }

    public interface ReloadListener {
        void onReload();

    }
}
