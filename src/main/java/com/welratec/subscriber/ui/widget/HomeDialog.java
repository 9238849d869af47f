/*
 * Shows a dialog with a fixed layout, pinned to the bottom of the screen at full screen width,
 * with the height fitting its content and its own enter/exit animation.
 */
package com.welratec.subscriber.ui.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.welratec.lib.common.ScreenHelper;
import com.welratec.subscriber.R;

public class HomeDialog extends Dialog {
    private Context context;
    public HomeDialog(Context context) {
        super(context, R.style.dlg_theme);
        this.context= context;

        View contentView = LayoutInflater.from(getContext()).inflate(R.layout.home_dlaog, null);

        setContentView(contentView);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The window gravity, animation and size are set here, when the dialog is created.
        super.onCreate(savedInstanceState);

        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.dlg_anim);
        Rect frame =ScreenHelper.getScreenRect(getContext());

        // 宽度为屏宽度
        getWindow().setLayout(frame.width(), ViewGroup.LayoutParams.WRAP_CONTENT);
    }
}
