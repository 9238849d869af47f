/*
 * Starts a page load for the footer. It shows and animates the progress image, sets the loading
 * text, then calls the footer's load listener.
 */
package com.welratec.subscriber.view;

import android.view.View;
import android.view.animation.AnimationUtils;

import com.welratec.subscriber.R;

class LoadMoreRunnable implements Runnable {
    final ListFooterView footer;

    LoadMoreRunnable(ListFooterView footer) {
        this.footer = footer;
    }

    @Override
    public void run() {
        footer.progressImage.setVisibility(View.VISIBLE);
        footer.loadingAnimation = AnimationUtils.loadAnimation(footer.context, R.anim.loading_progress);
        footer.progressImage.startAnimation(footer.loadingAnimation);

        footer.statusText.setText(footer.context.getString(R.string.loading_next_page));

        // With no listener set, the footer stays in its loading state until reset or
        // onRefreshComplete.
        if (footer.listener != null) {
            footer.listener.onLoad();
        }
    }
}
