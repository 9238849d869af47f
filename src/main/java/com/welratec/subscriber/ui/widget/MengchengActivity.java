/*
 * Shows a full-screen overlay from activity_mengcheng, opened from any context with start(), and
 * closes it when onHomeOkil finishes the activity.
 */
package com.welratec.subscriber.ui.widget;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.welratec.subscriber.R;
import com.welratec.subscriber.ui.BaseActivity;

/**
 * 首页首次进入时的引导蒙层：点一下即关闭。
 */
public class MengchengActivity extends BaseActivity {

    ImageView imOK;

    public static void start(Context context) {
        context.startActivity(new Intent(context, MengchengActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mengcheng);
    }

    /**
     * Takes a View so it matches a click-handler signature; finishing removes the overlay.
     */
    void onHomeOkil(View view) {
        finish();
    }
}
