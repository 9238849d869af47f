/*
 * Writes log messages to android.util.Log and drops any call whose level constant is below the
 * level fixed in the constructor. Each of the four methods maps to the matching Log priority.
 */
package com.welratec.subscriber.log;

public class ConsoleLogger implements Logger {

    private static final String TAG = "SpiderConsoleLogger";

    /**
     * 日志级别
     */
    private int level;

    public ConsoleLogger(int logLevel) {
        level = logLevel;
    }

    @Override
    public void debug(String tag, String message) {
        // With level LEVEL_INFO (1), 1 <= 0 fails, so debug output is dropped. The ""+message
        // concatenation prints "null" for a null message rather than passing null to Log.
        if (level <= Logger.LEVEL_DEBUG)
            android.util.Log.d(tag, ""+message);
        }

    @Override
    public void info(String tag, String message) {
        if (level <= Logger.LEVEL_INFO)
            android.util.Log.i(tag, ""+message);
    }

    @Override
    public void warn(String tag, String message) {
        if (level <= Logger.LEVEL_WARN)
            android.util.Log.w(tag, ""+message);
    }

    @Override
    public void error(String tag, String message) {
        if (level <= Logger.LEVEL_ERROR)
            android.util.Log.e(tag,  ""+message);
    }

}
