/*
 * Defines five log levels as shared singletons with ids 0 to 4, running from LOG_INFO to LOG_NONE.
 * Only LOG_INFO and LOG_NONE are public constants; the other three are reachable through fromId.
 * fromId maps an id back to its instance, and the overridden a(int) forwards to fromId so the e_2
 * side uses the same mapping.
 */
package com.albetor.android.matoid.service.mtunnel;

import com.google.a.e_2;

public final class LogLevel extends e_2 {
    private static int ORDINAL_LOG_INFO = 0;
    private static int ORDINAL_LOG_WARNING = 1;
    private static int ORDINAL_LOG_ERROR = 2;
    private static int ORDINAL_LOG_FATAL = 3;
    private static int ORDINAL_LOG_NONE = 4;
    public static final LogLevel LOG_INFO = new LogLevel(0, "LOG_INFO");
    private static LogLevel LOG_WARNING = new LogLevel(1, "LOG_WARNING");
    private static LogLevel LOG_ERROR = new LogLevel(2, "LOG_ERROR");
    private static LogLevel LOG_FATAL = new LogLevel(3, "LOG_FATAL");
    public static final LogLevel LOG_NONE = new LogLevel(4, "LOG_NONE");
    private static LogLevel[] VALUES = {LogLevel.LOG_INFO, LogLevel.LOG_WARNING, LogLevel.LOG_ERROR,
            LogLevel.LOG_FATAL, LogLevel.LOG_NONE};

    private LogLevel(int id, String name) {
        super(id, name);
    }

    /**
     * Maps 0 through 4 to LOG_INFO through LOG_NONE. Any other id, for example 7, throws
     * IllegalArgumentException with message "7" instead of returning null.
     */
    public static LogLevel fromId(int id) {
        LogLevel result;
        switch(id) {
            case 0: {
                result = LogLevel.LOG_INFO;
                break;
            }
            case 1: {
                result = LogLevel.LOG_WARNING;
                break;
            }
            case 2: {
                result = LogLevel.LOG_ERROR;
                break;
            }
            case 3: {
                result = LogLevel.LOG_FATAL;
                break;
            }
            case 4: {
                result = LogLevel.LOG_NONE;
                break;
            }
            default: {
                throw new IllegalArgumentException(Integer.toString(id));
            }
        }

        return result;
    }

    private static LogLevel[] getValues() {
        return LogLevel.VALUES;
    }

    @Override
    public final e_2 a(int id) {
        return LogLevel.fromId(id);
    }
}
