/*
 * Turns a tapped push notification into a screen launch. onReceive logs the action, parses the
 * notification's extra JSON into an SSPushMsg, and stops if that yields nothing. For the
 * notification-opened action it picks a target activity from the message's module number. It then
 * starts that activity in a new task, marked as launched from a push.
 */
package com.welratec.subscriber.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import cn.jpush.android.api.JPushInterface;

import com.alibaba.fastjson.JSONObject;
import com.welratec.lib.log.Logger;
import com.welratec.subscriber.entity.SSPushMsg;
import com.welratec.subscriber.TimeLimitActivity;
import com.welratec.subscriber.MainActivity;
import com.welratec.subscriber.subscriberup.ui.activity.PaperDetailActivity;
import com.welratec.subscriber.EveryOrderGiftActivity;
import com.welratec.subscriber.WebViewActivity;

public class JpushReceiver extends BroadcastReceiver {
    private static final String TAG = "JpushReceiver";

    @Override
    public void onReceive(Context context, Intent intent) {
        Bundle bundle = intent.getExtras();
        Logger.getInstance().info(TAG, "[JpushReceiver] action:" + intent.getAction());
        String msgStr = bundle.getString(JPushInterface.EXTRA_EXTRA);
        Logger.getInstance().info(TAG, "[JpushReceiver] msg:" + msgStr);
        // Stays null when parsing throws, so the guard below ends handling for unreadable extras.
        SSPushMsg push = null;
        try {
            push = JSONObject.parseObject(msgStr, SSPushMsg.class);
        } catch (Exception e) {
            Logger.getInstance().error(TAG, e.getMessage());
        }
        if (push == null) return;

        // Parsing runs for every action, but only a tapped notification launches a screen; every
        // other action ends after logging.
        if (JPushInterface.ACTION_NOTIFICATION_OPENED.equals(intent.getAction())) {
            Logger.getInstance().info(TAG, "[JpushReceiver] 用户点击打开了通知");


            Intent i = null;
            // module picks the screen: 1 opens a web page with info1 as url and info2 as title, 2
            // opens a paper by the id in info1, 3 and 4 reuse an instance already on top, and any
            // unlisted number such as 0 or 7 falls back to the main screen.
            switch (push.module) {
                case 1:
                    i = new Intent(context, WebViewActivity.class);
                    i.putExtra("url", push.info1);
                    i.putExtra("title", push.info2);
                    break;
                case 2:
                    i = new Intent(context, PaperDetailActivity.class);
                    i.putExtra(PaperDetailActivity.paperIdExtra, push.info1);
                    break;
                case 3:
                    i = new Intent(context, TimeLimitActivity.class);
                    i.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    break;
                case 4:
                    i = new Intent(context, EveryOrderGiftActivity.class);
                    i.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    break;
                // modules 5 and 6 open no screen
                case 5:
                    i = null;
                    break;
                case 6:
                    i = null;
                    break;
                default:
                    i = new Intent(context, MainActivity.class);
                    i.putExtra("fragmentTag", 0);
                    i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    break;
            }
            if (i != null) {
                // A receiver's context is not an activity, so starting one from it needs the
                // new-task flag.
                i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // The push flag lets the opened screen tell a notification launch apart from a
                // normal one.
                i.putExtra("push", true);
                context.startActivity(i);
            }
        }
    }

}
