/*
 * Wraps a full-screen, transparent PopupWindow over the a_template layout behind a lazily created
 * shared instance. The constructor builds the window through initPopup, with no animation and with
 * outside touches ignored. Subclasses or callers in the package show it with showAsDropDown or
 * showAtCenter. Dismissing, whether through dismissPopup or the window's own dismiss listener,
 * runs hidePopup. hidePopup discards the window and clears the shared instance, so the next
 * getInstance builds a new popup.
 */
package com.welratec.subscriber.ui.popup;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.welratec.subscriber.R;

/**
 * 描　述：弹框类的封装
 */

public class TemplatePopup {

    private PopupWindow popupWindow;

    private static TemplatePopup instance;

    private TemplatePopup(Context context){
        initPopup(context);
    }

    public static TemplatePopup getInstance(Context context){
        // The context only matters on the first call; later calls return the existing popup until
        // hidePopup clears it.
        if(null == instance){
            instance = new TemplatePopup(context);
        }
        return instance;
    }

    /**
     * 初始化没有弹出动画的PopupWindow
     * @param context
     */
    private void initPopup(Context context) {
        View contentView = createContentView(context);
        popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(false);
        //若不设置背景则点击hold不消失
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                dismissPopup();
            }
        });
    }


    /**
     * 初始化PopupWindow
     * @param context
     */
    private void initPopupMeasured(Context context) {
        View contentView = createContentView(context);
        popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setAnimationStyle(R.style.base_popup_anim_style);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(false);
        //若不设置背景则点击hold不消失
        popupWindow.setBackgroundDrawable(new ColorDrawable());

        contentView.measure(0, 0);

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
        return View.inflate(context, R.layout.a_template, null);
    }



    /**
     * 在指定View的正下面弹出PopupWindow
     * @param view
     */
    protected void showAsDropDown(View view) {
        int[] xy = new int[2];
        view.getLocationOnScreen(xy);
        popupWindow.showAsDropDown(view);
    }


    /**
     * 在屏幕中央显示Popup
     */
    protected void showAtCenter(View view, View parent) {
        int[] xy = new int[2];
        view.getLocationOnScreen(xy);
        // Gravity.CENTER with zero offsets centres the popup in the window that holds view.
        popupWindow.showAtLocation(view, Gravity.CENTER, 0, 0);
    }


    /**
     * 隐藏PopuWindow
     */
    private void hidePopup() {
        if (popupWindow != null && popupWindow.isShowing()) {
            // dismiss fires the dismiss listener, which re-enters this method; by then the window
            // is no longer showing, so that inner call nulls the field and the instance. The
            // checks below then find them already cleared, so each step runs at most once.
            popupWindow.dismiss();
        }
        if (popupWindow != null) {
            popupWindow.setFocusable(false);
            popupWindow = null;
        }
        // Clears the shared instance only if it is this object, so hiding an older popup cannot
        // wipe out a newer one.
        if (instance == this) {
            instance = null;
        }
    }
    /**
     * Both the dismiss listener and outside callers go through hidePopup, so every dismissal also
     * discards the window and the instance.
     */
    protected void dismissPopup() {
        hidePopup();
    }

}
