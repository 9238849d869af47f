/*
 * Footer view for a list. It shows a "load next page" prompt, a spinning progress image while a
 * page loads, a no-more-data message, or a retry button after an error. loadMore and the retry
 * button both go through showLoading, which sets the loading flag and posts a runnable. That
 * runnable starts the animation and calls LoadMoreListener.onLoadMore. refreshComplete cancels any
 * pending runnable, clears the flag and picks the final text, and the flag blocks a second request
 * until refreshComplete or reset runs.
 */
package com.welratec.subscriber.ui.widget;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.welratec.lib.log.Logger;
import com.welratec.subscriber.R;

/**
 * 列表底部加载更多视图
 */
public class ListFooterRefreshView extends LinearLayout {
    private final static String TAG = "ListFooterRefreshView";

    private Context context;
    private LoadMoreListener listener;

    /**
     * Created on the thread that builds the view, so the posted runnables run on that thread and
     * can update the views.
     */
    private Handler handler = new Handler();

    private LinearLayout statusLayout;
    private Button retryButton;
    private ImageView progressImage;
    private TextView statusText;

    /**
     * True from showLoading until refreshComplete or reset; showIdle and showLoading both check
     * it.
     */
    private boolean loading;

    private Animation loadingAnimation;

    public ListFooterRefreshView(Context context) {
        super(context);
        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.listview_footview, this);
        statusLayout = (LinearLayout) findViewById(R.id.status_llayout);
        retryButton = (Button) findViewById(R.id.retry_btn);
        progressImage = (ImageView) findViewById(R.id.progress_img);
        statusText = (TextView) findViewById(R.id.status_textView);
        reset();
    }

    public void reset() {
        // Cancels a pending delayed start, so a reset during the 300 ms wait means onLoadMore is
        // never called. The retry listener is replaced on every call.
        handler.removeCallbacksAndMessages(null);
        loading = false;
        progressImage.clearAnimation();
        progressImage.setVisibility(View.GONE);
        retryButton.setVisibility(View.GONE);
        statusLayout.setVisibility(View.VISIBLE);
        // Retry does nothing while no LoadMoreListener is set. Otherwise it swaps the button back
        // for the status row and starts loading with no delay.
        retryButton.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                if (null != listener) {
                    retryButton.setVisibility(View.GONE);
                    statusLayout.setVisibility(View.VISIBLE);
                    showLoading(true);
                }
                NBSEventTraceEngine.onClickEventExit();
            }
        });
        statusText.setText(context.getString(R.string.load_next_page));
    }

    /**
     * 显示空闲状态
     */
    public void showIdle() {
        // Ignored while a load is in progress, so the loading text and animation stay until
        // refreshComplete.
        if (!loading) {
            progressImage.clearAnimation();
            progressImage.setVisibility(View.GONE);
            statusText.setText(context.getString(R.string.load_next_page));
        }
    }

    public void loadMore() {
        showLoading(false);
    }

    /**
     * immediate true gives a 0 ms delay and false gives 300 ms. Example: loadMore at 0 ms sets
     * loading, then shows progress and calls onLoadMore at 300 ms; a second loadMore at 100 ms
     * finds loading true and posts nothing.
     */
    private void showLoading(boolean immediate) {
        long delay = 0;
        if (!loading) {
            loading = true;
            delay = immediate ? 0 : 300;
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    progressImage.setVisibility(View.VISIBLE);
                    loadingAnimation = AnimationUtils.loadAnimation(context, R.anim.loading_progress);
                    progressImage.startAnimation(loadingAnimation);
                    statusText.setText(context.getString(R.string.loading_more));
                    if (null != listener) {
                        listener.onLoadMore();
                    }
                }
            }, delay);
        }
    }

    public void refreshComplete(RefreshResult result) {
        // A result that arrives within the 300 ms delay removes the pending start here, so
        // onLoadMore is not called for that request.
        handler.removeCallbacksAndMessages(null);
        loading = false;
        progressImage.clearAnimation();
        progressImage.setVisibility(View.GONE);
        String text = context.getString(R.string.load_next_page);
        switch (result) {
            case NO_MORE:
                text = context.getString(R.string.no_more_data);
                break;
            case ERROR:
                // showIdle runs after loading was cleared above, so it resets the idle text. The
                // status row is then hidden and the retry button shown in its place.
                showIdle();
                statusLayout.setVisibility(View.GONE);
                retryButton.setVisibility(View.VISIBLE);
                break;
            case SUCCESS:
                text = context.getString(R.string.load_next_page);
                break;
            default:
                Logger.getInstance().d(TAG, "refreshComplete:result is invalid");
                break;
        }
        // Every branch ends here. In the error case the text goes into the hidden status row.
        statusText.setText(text);
    }

    public void setOnRefreshListener(LoadMoreListener listener) {
        this.listener = listener;
    }

    public interface LoadMoreListener {
        public void onLoadMore();
    }
}
