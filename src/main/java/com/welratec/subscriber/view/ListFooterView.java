/*
 * Footer for a list that loads more pages on demand. A load request sets the loading flag and
 * posts a LoadMoreRunnable, which shows a spinning progress image and calls the OnLoadListener.
 * The caller then reports back through onRefreshComplete, which clears the flag and sets the text
 * for success, no more data or error. On error, a retry button replaces the status line, and its
 * RetryClickListener starts a new load at once.
 */
package com.welratec.subscriber.view;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welratec.subscriber.R;
import com.welratec.subscriber.log.LogManager;
import com.welratec.subscriber.ui.widget.RefreshResult;

/**
 * 上拉加载更多的listView底部
 */
public class ListFooterView extends LinearLayout {
    private static final String TAG = "ListFooterRefreshView";
    /**
     * True from postLoad until onRefreshComplete or reset. While it is set, further load requests
     * are ignored.
     */
    private boolean loading;
    private Handler handler = new Handler();
    LinearLayout statusLayout;
    TextView statusText;
    ImageView progressImage;
    Button retryButton;
    Context context;
    OnLoadListener listener;
    Animation loadingAnimation;

    public ListFooterView(Context context) {
        super(context);
        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.listview_footview, this);
        this.statusLayout = (LinearLayout) findViewById(R.id.status_llayout);
        this.retryButton = (Button) findViewById(R.id.retry_btn);
        this.progressImage = (ImageView) findViewById(R.id.progress_img);
        this.statusText = (TextView) findViewById(R.id.status_textView);
        reset();
    }

    public void reset() {
        loading = false;
        progressImage.clearAnimation();
        progressImage.setVisibility(View.GONE);
        retryButton.setVisibility(View.GONE);
        statusLayout.setVisibility(View.VISIBLE);

        // A new retry listener is attached on each reset.
        retryButton.setOnClickListener(new RetryClickListener(this));

        statusText.setText(context.getString(R.string.load_next_page));
    }

    public void showIdle() {
        // Does nothing while a load is running, so the loading text stays.
        if (!loading) {
            progressImage.clearAnimation();
            progressImage.setVisibility(View.GONE);

            statusText.setText(context.getString(R.string.load_next_page));
        }
    }

    public void loadNextPage() {
        postLoad(false);
    }

    void postLoad(boolean immediate) {
        if (!loading) {
            loading = true;

            // Normal loads wait 300 ms. A retry passes immediate and is posted with no delay.
            int delay = immediate ? 0 : 300;
            handler.postDelayed(new LoadMoreRunnable(this), delay);
        }
    }

    public void onRefreshComplete(RefreshResult result) {
        // Cleared first, so that the showIdle call in the ERROR case is not skipped.
        loading = false;
        progressImage.clearAnimation();
        progressImage.setVisibility(View.GONE);

        String statusString = context.getString(R.string.load_next_page);
        switch (result) {
            case SUCCESS:
                statusString = context.getString(R.string.load_next_page);
                break;
            case NO_MORE:
                statusString = context.getString(R.string.no_more_data);
                break;
            case ERROR:
                // On error the text stays load_next_page, and the retry button takes the status
                // line's place.
                showIdle();
                statusLayout.setVisibility(View.GONE);
                retryButton.setVisibility(View.VISIBLE);
                break;
            default:
                // Unknown results are logged and keep the load_next_page text.
                LogManager.getInstance().error(TAG, "refreshComplete:result is invalid");
                break;
        }

        statusText.setText(statusString);
    }

    public void setOnRefreshListener(OnLoadListener l) {
        this.listener = l;
    }

    public interface OnLoadListener {
        void onLoad();
    }
}
