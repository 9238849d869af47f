/*
 * Hosts a single NearByStoreFragment in a FrameLayout built in code, and is opened through
 * start().
 */
package com.welratec.subscriber.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.FrameLayout;

import com.welratec.subscriber.R;
import com.welratec.subscriber.ui.fragment.NearByStoreFragment;

/**
 * 附近书店页：承载 NearByStoreFragment（带返回键的页面模式）。
 */
public class NearyByStoreActivity extends BaseActivity {

    public static void start(Context context) {
        context.startActivity(new Intent(context, NearyByStoreActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout container = new FrameLayout(this);
        // The container takes R.id.content, so the fragment transaction can target it without a
        // layout file.
        container.setId(R.id.content);
        setContentView(container);
        // After recreation the FragmentManager restores the fragment itself, so adding it only
        // when there is no saved state avoids a second copy.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.content, NearByStoreFragment.newInstance(true)).commit();
        }
    }
}
