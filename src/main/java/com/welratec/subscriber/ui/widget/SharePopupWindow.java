/*
 * Shows a full-screen share sheet whose layout offers five share targets plus a blank area and a
 * cancel button. Tapping the blank area or cancel just closes the window. Tapping a target
 * converts its view id to a share type from 0 to 4, reports it to the OnShareListener given
 * through setListener, and then closes the window. With no listener set, a target tap only closes
 * the window.
 */
package com.welratec.subscriber.ui.widget;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.welratec.subscriber.R;

/**
 * 分享弹出窗口
 */
@NBSInstrumented
public class SharePopupWindow extends PopupWindow implements View.OnClickListener{
    private final static String TAG = "SharePopUpWindow";


    private OnShareListener listener;
    /**
     * 构造函数
     * @param context 传入上下文对象
     */
    public SharePopupWindow(Context context){
        super(context);
        initView(context);
    }



    /**
     * 初始化视图
     * @param context 传入上下文
     */
    private void initView(Context context) {
        View conentView = LayoutInflater.from(context).inflate(
                R.layout.share_popupwindow, null);
        this.setContentView(conentView);

        // Focusable plus touchable lets the window take key and touch input itself, including the
        // back key.
        this.setAnimationStyle(R.style.popupAnimation);
        this.setTouchable(true);
        this.setFocusable(true);
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // An empty background drawable is set because PopupWindow relies on having a background to
        // handle outside touches and the back key on older Android versions.
        this.setBackgroundDrawable(new BitmapDrawable());


        bindClicks(conentView);
    }

    /**
     * 点击事件监听
     * @param rootView 根视图
     */
    private void bindClicks(View rootView) {
        // Shared by the blank area and the cancel button; neither one produces a share callback.
        View.OnClickListener listener =  new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                SharePopupWindow.this.dismiss();
                NBSEventTraceEngine.onClickEventExit();
            }
        };
        rootView.findViewById(R.id.blank_view).setOnClickListener(listener);
        rootView.findViewById(R.id.cancel_textview).setOnClickListener(listener);

        // The five targets route to this class's onClick, where the view id is turned into a share
        // type.
        rootView.findViewById(R.id.wx_imageview).setOnClickListener(this);
        rootView.findViewById(R.id.pyq_imageview).setOnClickListener(this);
        rootView.findViewById(R.id.xl_imageview).setOnClickListener(this);
        rootView.findViewById(R.id.qq_imageview).setOnClickListener(this);
        rootView.findViewById(R.id.zone_imageview).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        int viewId = v.getId();
        // Any id outside the five targets leaves -1, which skips the callback but still closes the
        // window.
        int shareType = -1;
        switch (viewId){
            case R.id.wx_imageview:
                shareType = 0;
                break;
            case R.id.pyq_imageview:
                shareType = 1;
                break;
            case R.id.xl_imageview:
                shareType = 2;
                break;
            case R.id.qq_imageview:
                shareType = 3;
                break;
            case R.id.zone_imageview:
                shareType = 4;
                break;
        }
        if(null!=listener && shareType!=-1)listener.onShare(shareType);
        dismiss();
        NBSEventTraceEngine.onClickEventExit();
    }

    public void setListener(OnShareListener listener) {
        this.listener = listener;
    }

    public interface OnShareListener{
        /**
         * 分享类型点击
         * @param shareType <br>0: 微信好友<br>1:微信朋友圈<br>2: 新浪微博<br>3: QQ好友<br>4: QQ空间
         */
        void onShare(int shareType);
    }
}
