/*
 * Acts as a single shared Logger that checks its own level and then passes each call on to a
 * console logger and a file logger created by init. Before init the list is empty and the level is
 * LEVEL_NONE, so every call does nothing until then.
 */
package com.welratec.subscriber.log;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * 该类管理所有的Logger，外部通过该类使用日志打印功能
 *
 */
public class LogManager implements Logger {

    private static final String TAG = "SpiderLoger";

    private int level = LEVEL_NONE;

    /**
     * Holds the loggers built by init, and each one is given the same level as this manager.
     */
    private List<Logger> loggers = new ArrayList<Logger>();

    private static LogManager instance = new LogManager();
    // 不允许实例化
    private LogManager() {
    }
    private Context context;

    /**
     * 初始化，建立需要的Logger
     *
     * @param ctx
     * @param logLevel
     *            日志等级
     *
     */
    public void init(Context ctx, int logLevel) {
        // Each call appends two new loggers without clearing the list, so calling init twice sends
        // every message to each logger kind twice. The level is replaced by the latest value.
        context = ctx;
        level = logLevel;
        loggers.add(new ConsoleLogger(logLevel));
        loggers.add(new FileLogger(ctx, logLevel));
    }

    public static LogManager getInstance() {
        return instance;
    }

    @Override
    public void debug(String tag, String message) {
        // The manager checks the level once so that a filtered call skips the loop entirely. Each
        // child then repeats the same check against the same level value.
        if (level <= Logger.LEVEL_DEBUG) {
            for (Logger logger : loggers) {
                logger.debug(tag, message);
            }
        }
    }

    @Override
    public void info(String tag, String message) {
        if (level <= Logger.LEVEL_INFO) {
            for (Logger logger : loggers) {
                logger.info(tag, message);
            }
        }
    }

    @Override
    public void warn(String tag, String message) {
        if (level <= Logger.LEVEL_WARN) {
            for (Logger logger : loggers) {
                logger.warn(tag, message);
            }
        }
    }

    @Override
    public void error(String tag, String message) {
        if (level <= Logger.LEVEL_ERROR) {
            for (Logger logger : loggers) {
                logger.error(tag, message);
            }
        }
    }
}
