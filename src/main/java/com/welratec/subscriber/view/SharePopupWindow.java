/*
 * Full-screen, focusable popup that shows the share_popupwindow layout. The constructor inflates
 * the content and wires the clicks. The blank area and the cancel text dismiss through
 * SharePopupDismissListener. The five share icons route to this class's onClick, which maps each
 * icon to an index from 0 to 4, reports it to the OnShareListener set through setShareListener,
 * and then dismisses.
 */
package com.welratec.subscriber.view;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.networkbench.agent.impl.instrumentation.NBSEventTrace;
import com.welratec.subscriber.R;

public class SharePopupWindow extends PopupWindow implements View.OnClickListener {

    /**
     * Receives the chosen target index: 0 wx, 1 pyq, 2 xl, 3 qq, 4 zone, named after the icon ids.
     */
    public interface OnShareListener {
        void onShare(int index);
    }

    private static final String TAG = "SharePopUpWindow";

    private OnShareListener listener;

    public SharePopupWindow(Context context) {
        super(context);
        initContent(context);
    }

    private void initContent(Context context) {
        LayoutInflater mInflater = LayoutInflater.from(context);
        View view = mInflater.inflate(R.layout.share_popupwindow, null);
        this.setContentView(view);
        this.setAnimationStyle(R.style.popupAnimation);
        this.setTouchable(true);
        this.setFocusable(true);
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // The empty BitmapDrawable gives the popup a non-null background, which PopupWindow relies
        // on for back-key and outside-touch dismissal on older platform versions.
        this.setBackgroundDrawable(new BitmapDrawable());
        bindClickListeners(view);
    }

    private void bindClickListeners(View view) {
        // One dismiss listener instance is shared by both the blank area and the cancel text.
        View.OnClickListener dismissListener = new SharePopupDismissListener(this);
        // 设置按钮监听
        View blankView = view.findViewById(R.id.blank_view);
        View cancelTextview = view.findViewById(R.id.cancel_textview);
        blankView.setOnClickListener(dismissListener);
        cancelTextview.setOnClickListener(dismissListener);

        // The same local variable is reused for each of the five icons, and each icon gets this
        // window as its click listener.
        View imageView = view.findViewById(R.id.wx_imageview);
        imageView.setOnClickListener(this);
        imageView = view.findViewById(R.id.pyq_imageview);
        imageView.setOnClickListener(this);
        imageView = view.findViewById(R.id.xl_imageview);
        imageView.setOnClickListener(this);
        imageView = view.findViewById(R.id.qq_imageview);
        imageView.setOnClickListener(this);
        imageView = view.findViewById(R.id.zone_imageview);
        imageView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        NBSEventTrace.onClickEvent(v);
        // -1 marks a view that is not one of the five share icons.
        int shareIndex = -1;
        switch (v.getId()) {
            case R.id.wx_imageview:
                shareIndex = 0;
                break;
            case R.id.pyq_imageview:
                shareIndex = 1;
                break;
            case R.id.xl_imageview:
                shareIndex = 2;
                break;
            case R.id.qq_imageview:
                shareIndex = 3;
                break;
            case R.id.zone_imageview:
                shareIndex = 4;
                break;

            default:
                shareIndex = -1;
        }
        // The listener is skipped when none is set or the id was not matched.
        if (listener != null && shareIndex != -1) {
            listener.onShare(shareIndex);
        }
        // The window is dismissed after every click, whether or not a share was reported.
        dismiss();
    }

    /**
     * Replaces any earlier listener; passing null stops share reports.
     */
    public void setShareListener(OnShareListener l) {
        listener = l;
    }
}
