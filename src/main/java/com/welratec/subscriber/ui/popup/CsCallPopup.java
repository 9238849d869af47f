/*
 * Shows a customer-service popup from which the user can call, copy or dismiss a phone number
 * taken from the popup layout. The first getInstance call creates one shared instance with that
 * call's context. Its constructor builds an animated, full-screen PopupWindow whose buttons each
 * act and then dismiss. showAtCenter or showDropDown display the popup. release drops the window,
 * the context and the instance, so the next getInstance builds a fresh popup.
 */
package com.welratec.subscriber.ui.popup;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.welratec.lib.common.ToastUtils;
import com.welratec.subscriber.R;

/**
 * 描　述：弹框类的封装
 */

public  class CsCallPopup {
    private Context context;
    private PopupWindow popupWindow;

    /**
     * Shared across callers; contexts passed to later getInstance calls are ignored until release
     * clears this field.
     */
    private static  CsCallPopup instance;

    private CsCallPopup(Context context){
        this.context = context;
        initPopup(context);
    }

    /**
     * Returns any existing instance whatever context is passed, e.g. a second call from another
     * activity still gets the popup built with the first activity's context.
     */
    public static CsCallPopup getInstance(Context context){
        if(null == instance){
            instance = new CsCallPopup(context);
        }
        return instance;
    }


    /**
     * 初始化出现在中间而且没有弹出动画的PopupWindow
     * @param context
     */
    private void initPopupAlt(Context context) {
        View contentView = createContentView(context);
        popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(false);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                dismissPopup();
            }
        });
    }

    /**
     * 初始化带弹出动画的PopupWindow
     * @param context
     */
    private void initPopup(Context context) {
        View contentView = createContentView(context);
        popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setAnimationStyle(R.style.base_popup_anim_style);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);//开启触摸外部消失
        //若不设置背景则点击hold不消失
        popupWindow.setBackgroundDrawable(new ColorDrawable());

        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                dismissPopup();
            }
        });

    }


    /**
     * 创建需要的popupWindow布局
     * @param context
     * @return
     */
    private View createContentView(Context context) {
        View contentView = View.inflate(context, R.layout.pop_call_cs, null);
        TextView tv_csTel = (TextView)contentView.findViewById(R.id.tv_csTel);
        //呼叫
        View btnCall = contentView.findViewById(R.id.tv_csCall);
        //复制
        View btnCopy = contentView.findViewById(R.id.tv_csCopy);
        //取消
        View btnCancel = contentView.findViewById(R.id.tv_csCancel);
        // A tap on the content view outside the three buttons dismisses the popup.
        contentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                dismissPopup();
                NBSEventTraceEngine.onClickEventExit();
            }
        });
        // The number is read once from the layout text when the view is built, so call and copy
        // both use what the layout showed at that moment.
        final String tels = tv_csTel.getText().toString().trim();

        btnCall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                // Each button performs its action first and then dismisses the popup.
                callPhone(tels);
                dismissPopup();
                NBSEventTraceEngine.onClickEventExit();
            }
        });
        btnCopy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                copyToClipboard(tels);
                dismissPopup();
                NBSEventTraceEngine.onClickEventExit();
            }
        });
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                dismissPopup();
                NBSEventTraceEngine.onClickEventExit();
            }
        });

        return contentView;
    }

    /**
     *
     * 复制到剪贴板
     * @param text
     */
    private void copyToClipboard(String text) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // The clip is stored with the label "text", and a toast confirms the copy.
        ClipData clip = ClipData.newPlainText("text", text);
        clipboard.setPrimaryClip(clip);
        ToastUtils.show(context, context.getString(R.string.spider_card_cs_cpy_ok));
    }

    /**
     * 拨打中心号码
     * @param tels
     */
    private void callPhone(String tels) {
        Uri uri = Uri.parse("tel:" + tels);
        // ACTION_CALL places the call at once without showing the dialer, which requires the
        // call-phone permission to have been granted; without it startActivity throws a
        // SecurityException.
        Intent intent = new Intent(Intent.ACTION_CALL, uri);
        context.startActivity(intent);
    }

    /**
     * 在指定View的正下面弹出PopupWindow
     * @param view
     */
    protected void showDropDown(View view) {
        int[] xy = new int[2];
        view.getLocationOnScreen(xy);
        // Anchors the popup just below the given view.
        popupWindow.showAsDropDown(view);
    }

    public void showAtCenter(View view) {
        int[] xy = new int[2];
        view.getLocationOnScreen(xy);
        // Gravity.CENTER with zero offsets centres the popup in the window that holds the given
        // view; the view only identifies that window.
        popupWindow.showAtLocation(view, Gravity.CENTER, 0, 0);
    }

    /**
     * 隐藏PopuWindow
     */
    public void dismissPopup() {
        // The guard makes this a no-op when the popup was never shown, is already dismissed, or
        // has been released.
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }
    /**
     * 注销PopupWindow
     */
    public void release() {
        // setFocusable(false) does not dismiss a showing window, so dismissPopup should come
        // first. After release this object must not be shown again, and getInstance will build a
        // new one.
        if (popupWindow != null) {
            popupWindow.setFocusable(false);
            popupWindow = null;
            context = null;
            instance = null;
        }
    }
}
