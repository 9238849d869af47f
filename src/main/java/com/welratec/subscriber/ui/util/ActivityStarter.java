/*
 * Starts another activity from the given one, optionally finishing the caller and playing a
 * slide-in-from-right, slide-out-to-left transition.
 */
package com.welratec.subscriber.ui.util;

import android.app.Activity;
import android.content.Intent;

import com.welratec.subscriber.R;

public class ActivityStarter {

    private static final String TAG = "StartActivityController";

    /** 跳转到新的Activity,可选关闭自己并使用切换动画 */
    public static void startActivityWithOptions(Activity activity, Intent intent, boolean finishOld,
            boolean hasAnim) {
        activity.startActivity(intent);
        if (finishOld) {
            activity.finish();
        }
        if (hasAnim) {
            // Called after startActivity and finish, because the override only applies to the
            // transition that was just requested.
            activity.overridePendingTransition(R.anim.slid_in_right, R.anim.slid_out_left);
        }

    }

}
