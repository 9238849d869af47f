/*
 * Shows a full-screen overlay from activity_floatinglayer, opened from any context with start(),
 * and closes it when onHomeOkil finishes the activity.
 */
package com.welratec.subscriber.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.welratec.subscriber.R;

/**
 * 商品详情页首次进入时的引导浮层：点一下即关闭。
 */
public class FloatinglayerActivity extends BaseActivity {

    public static void start(Context context) {
        context.startActivity(new Intent(context, FloatinglayerActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_floatinglayer);
    }

    /**
     * Takes a View so it matches a click-handler signature; finishing removes the overlay and
     * shows the screen beneath it again.
     */
    void onHomeOkil(View view) {
        finish();
    }
}
