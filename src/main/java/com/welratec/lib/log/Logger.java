package com.welratec.lib.log;

import android.content.Context;
import android.content.pm.ApplicationInfo;

import com.welratec.subscriber.log.LogManager;

/**
 * The app's logger under the lib's name: each call goes to the one LogManager (console and file
 * loggers). d and debug write at debug level, log and info at info level.
 */
public class Logger {

    private static Logger instance = new Logger();

    private Logger() {
    }

    public static Logger getInstance() {
        return instance;
    }

    /**
     * A debuggable build logs everything; a release build logs nothing.
     */
    public void init(Context context) {
        boolean debuggable = (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
        LogManager.getInstance().init(context, debuggable
                ? com.welratec.subscriber.log.Logger.LEVEL_DEBUG
                : com.welratec.subscriber.log.Logger.LEVEL_NONE);
    }

    public void d(String tag, String message) {
        LogManager.getInstance().debug(tag, message);
    }

    public void debug(String tag, String message) {
        LogManager.getInstance().debug(tag, message);
    }

    public void log(String tag, String message) {
        LogManager.getInstance().info(tag, message);
    }

    public void info(String tag, String message) {
        LogManager.getInstance().info(tag, message);
    }

    public void error(String tag, String message) {
        LogManager.getInstance().error(tag, message);
    }
}
