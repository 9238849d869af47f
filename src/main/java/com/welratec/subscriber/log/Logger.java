/*
 * Common interface for level-filtered logging, with levels rising from DEBUG 0 to ERROR 3. The
 * implementations here emit a call only when their level L is at most that call's level, so NONE 4
 * emits nothing.
 */
package com.welratec.subscriber.log;

public interface Logger {
    /**
     * 调试模式
     */
    public static final int LEVEL_DEBUG = 0;
    /**
     * 正常信息
     */
    public static final int LEVEL_INFO = 1;
    /**
     * 警告信息
     */
    public static final int LEVEL_WARN = 2;
    /**
     * 错误信息
     */
    public static final int LEVEL_ERROR = 3;
    /**
     * 无日志设置
     */
    public static final int LEVEL_NONE = 4;

    public void debug(String tag, String message);
    public void info(String tag, String message);
    public void warn(String tag, String message);
    public void error(String tag, String message);
}
