/*
 * Sets up JPush for the app and registers the device under an alias and a set of tags. init turns
 * on debug logging, starts JPush, and asks the singleton to refresh the alias. It then stops push
 * again if a saved preference says the user had stopped it. refreshAlias picks the stored user id,
 * or the device id when that is empty, and posts it to PushAliasHandler, which calls JPush and
 * also receives the result. A success is saved in AppPreferences, so later unforced refreshes do
 * nothing, and a timeout (6002) is retried after 60 seconds.
 */
package com.welratec.subscriber.d;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.welratec.lib.log.Logger;
import com.welratec.subscriber.util.PackageHelper;
import com.welratec.subscriber.util.DeviceUtil;
import com.welratec.subscriber.app.AppPreferences;

import java.util.LinkedHashSet;
import java.util.Set;

/***
 * 推送的相关设置
 */
public class PushManager {

    private static final int MSG_SET_ALIAS = 0;
    private static final String TAG = PushManager.class.getSimpleName();

    /**
     * Created only by getInstance; the context passed on the first call is the one kept, and
     * contexts passed later are ignored.
     */
    private static PushManager instance;
    private Context appContext;
    private Handler handler;

    private PushManager(Context context) {
        appContext = context.getApplicationContext();
        // PushAliasHandler uses Handler's no-argument constructor, which binds to the Looper of
        // the calling thread, so the first getInstance call must come from a thread that has one,
        // such as the main thread.
        handler = new PushAliasHandler(appContext);
    }

    public static PushManager getInstance(Context context) {
        if (instance == null) {
            synchronized (PushManager.class) {
                if (instance == null) {
                    instance = new PushManager(context);
                }
            }
        }
        return instance;
    }

    /**
     * 初始化推送
     *
     * @param context
     */
    public static void init(Context context) {
        Context appContext = context.getApplicationContext();
        JPushInterface.setDebugMode(true);
        JPushInterface.init(appContext);

        // set alias
        getInstance(appContext).refreshAlias(appContext, false);

        // stop push if it is stopped
        if (AppPreferences.isJpushStopped(appContext)) {
            // Stopping after JPushInterface.init brings back a stop the user chose in an earlier
            // run, because stopPush saves that choice before it stops.
            stopPush(appContext);
        }
    }

    /**
     * 为推送设置别名
     */
    public void refreshAlias(Context context, boolean force) {
        boolean aliasSet = AppPreferences.isAliasSet(context);
        // After a saved success, an unforced call does nothing; force = true sends the alias again
        // anyway.
        if (!aliasSet || force) {
            // Drops any queued send, including a pending 60-second retry, so only the alias built
            // now goes out.
            handler.removeMessages(MSG_SET_ALIAS);

            // device id: MAC, else IMEI, else uuid
            String deviceId = DeviceUtil.getUniqueId(context);
            String alias = AppPreferences.getUserIdStored(context);
            // if user id is not empty, it is more prior than device id
            if (TextUtils.isEmpty(alias)) {
                // TextUtils.isEmpty is true for both null and an empty string, so either one falls
                // back to the device id.
                alias = deviceId;
            }

            Logger.getInstance().log(TAG, alias);
            // Registration runs later on the handler's thread, and its outcome arrives in
            // gotResult, not here.
            handler.sendMessage(handler.obtainMessage(MSG_SET_ALIAS, alias));
        }
    }

    /**
     * 停止推送
     *
     * @param appContext
     */
    public static void stopPush(Context appContext) {
        // The flag is saved before the stop so that init can reapply the stop on the next start.
        AppPreferences.setJpushStopped(appContext, true);
        JPushInterface.stopPush(appContext);
        Logger.getInstance().log(TAG, "stopJpush");
    }

    /**
     * 恢复推送
     *
     * @param context
     */
    public static void resumePush(Context context) {
        AppPreferences.setJpushStopped(context, false);
        JPushInterface.resumePush(context);
        Logger.getInstance().log(TAG, "resumeJpush");
    }

    /**
     * Acts both as the queue that sends alias requests and as the JPush callback for their
     * results, holding the application context passed in by PushManager.
     */
    private static class PushAliasHandler extends Handler implements TagAliasCallback {

        private Context context;
        private LinkedHashSet<String> aliasTags;

        private PushAliasHandler(Context context) {
            this.context = context;
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            switch (msg.what) {
                case MSG_SET_ALIAS:
                    // Passes itself as the callback, so each attempt's result comes back to
                    // gotResult below.
                    JPushInterface.setAliasAndTags(context, (String) msg.obj, buildTags(), this);
                    break;
            }
        }

        /**
         * Built once and then reused for every attempt and retry. Dots are stripped from the
         * package name, for example "com.welratec.subscriber" becomes "comspidersubscriber". The set
         * ignores duplicate tags.
         */
        private LinkedHashSet<String> buildTags() {
            if (aliasTags == null) {
                aliasTags = new LinkedHashSet<String>();

                String macAddress = DeviceUtil.getMacAddress(context);
                aliasTags.add(macAddress);

                aliasTags.add(context.getPackageName().replace(".", ""));

                String version = PackageHelper.getVersionName(context);
                aliasTags.add(version);
            }

            return aliasTags;
        }

        /**
         * Code 0 saves the alias flag, so unforced refreshes stop. Code 6002 reposts the same
         * alias after 1000 * 60 = 60000 ms. Any other code is only logged, and because the flag
         * stays unset, the next init tries again.
         */
        @Override
        public void gotResult(int code, String alias, Set<String> tags) {
            String logs;
            switch (code) {
                case 0:
                    logs = "Set tag and alias success";
                    AppPreferences.setAliasSet(context, true);
                    break;

                case 6002:
                    logs = "Failed to set alias and tags due to timeout. Try again after 60s.";
                    sendMessageDelayed(obtainMessage(MSG_SET_ALIAS, alias), 1000 * 60);
                    break;

                default:
                    logs = "Failed with errorCode = " + code;
                    break;
            }

            Logger.getInstance().log(TAG, logs);
        }
    }
}
