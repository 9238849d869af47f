/*
 * Overlays a status layout, added once as a full-size child, on top of this frame's own children.
 * Inside it, the loading and reload panels are ViewStubs inflated only when first shown. Each
 * setLoadState call runs applyResult, which first hides content, empty view, fragment and both
 * panels, then shows only what the new result needs. The reload button is wired to a
 * LoadStateClickListener built with this view, and reloadListener is package-visible for it.
 */
package com.welratec.subscriber.view;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewStub;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.welratec.subscriber.R;
import com.welratec.subscriber.ui.widget.RefreshResult;

/**
 * Switches between content, empty view or fragment, a loading overlay and a reload overlay, based
 * on a RefreshResult. setContentView must be called before setLoadState, because hideAll uses
 * contentView without a null check.
 */
public class LoadStateView extends FrameLayout {
    private static final String TAG = "LoadStateView";

    public interface LoadStateListener {
        public void onReload();
    }

    private RefreshResult result;
    private LayoutInflater inflater;
    private boolean stateViewAdded;
    private View contentView;
    private boolean keepContentVisible;

    private View emptyView;
    private Fragment fragment;

    private View loadingLayout;
    private View reloadLayout;

    private Button reloadButton;
    private Animation loadingAnimation;

    private ImageView loadingImage;


    LoadStateListener reloadListener;

    public LoadStateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflater = LayoutInflater.from(context);
    }

    private void ensureStateLayout() {
        // The status layout is added after any existing children, so the frame draws it above
        // them; the flag keeps a second call from adding another copy.
        if (!stateViewAdded) {
            addView(inflater.inflate(R.layout.statuslayout, null),
                    new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            stateViewAdded = true;
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
    }

    public void setFragment(Fragment fragment) {
        this.fragment = fragment;
    }

    public void setLoadState(RefreshResult result) {
        this.result = result;
        applyResult();
    }

    private void hideAll() {
        contentView.setVisibility(View.GONE);
        if (null != emptyView) {
            emptyView.setVisibility(View.GONE);
        }

        if (null != fragment && fragment.isAdded()) {
            // commitAllowingStateLoss lets this run even after the activity has saved its state; a
            // fragment not yet added is left alone.
            fragment.getActivity().getSupportFragmentManager().beginTransaction().hide(fragment).commitAllowingStateLoss();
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
        ensureStateLayout();
        if (show) {
            if (loadingLayout == null) {
                // A ViewStub can inflate only once, so the inflated panel is cached in
                // loadingLayout and the stub is looked up only on the first show.
                ViewStub viewstub = (ViewStub) findViewById(R.id.loading_progress);
                loadingLayout = viewstub.inflate();
                loadingImage = (ImageView) loadingLayout.findViewById(R.id.loading_progressbar);
            }
            if (loadingAnimation == null) {
                // The animation is loaded once and restarted on every show.
                loadingAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.loading_progress);
            }
            loadingImage.startAnimation(loadingAnimation);
            loadingLayout.setVisibility(View.VISIBLE);
        } else if (loadingLayout != null) {
            // Hiding before the first show does nothing here, though ensureStateLayout has still
            // added the status layout.
            loadingImage.clearAnimation();
            loadingLayout.setVisibility(View.GONE);
        }
    }

    public void showReload(boolean show) {
        ensureStateLayout();
        if (show) {
            if (reloadLayout == null) {
                ViewStub viewstub = (ViewStub) findViewById(R.id.reload_layout);
                reloadLayout = viewstub.inflate();
                reloadButton = (Button) reloadLayout.findViewById(R.id.refresh_button);
                reloadButton.setOnClickListener(new LoadStateClickListener(this));
            }
            reloadLayout.setVisibility(View.VISIBLE);
        } else if (reloadLayout != null) {
            reloadLayout.setVisibility(View.GONE);
        }
    }

    public void setReloadListener(LoadStateListener reloadListener) {
        this.reloadListener = reloadListener;
    }

    public void setKeepContentVisible(boolean keepContentVisible) {
        this.keepContentVisible = keepContentVisible;
    }

    private void applyResult() {
        hideAll();
        // Switching on a null result throws NullPointerException.
        switch (result) {
            case SUCCESS:
                contentView.setVisibility(View.VISIBLE);
                break;
            case EMPTY:
                // With neither an empty view nor a fragment, the content view itself is shown for
                // an empty result.
                if (emptyView == null && fragment == null) {
                    contentView.setVisibility(View.VISIBLE);
                }
                if (fragment != null && fragment.isAdded()) {
                    fragment.getFragmentManager().beginTransaction().show(fragment).commitAllowingStateLoss();
                }
                if (this.emptyView != null) {
                    emptyView.setVisibility(View.VISIBLE);
                }
                break;
            case ERROR:
                // ERROR shows only the reload panel, and the content stays hidden from hideAll.
                showReload(true);
                break;
            case LOADING:
                // The content becomes visible under the loading panel only when keepContentVisible
                // is false; otherwise it stays hidden from hideAll.
                if (!keepContentVisible)
                    contentView.setVisibility(View.VISIBLE);
                showLoading(true);
                break;
        }
    }
}
