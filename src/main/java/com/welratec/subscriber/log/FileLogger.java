/*
 * Appends log lines to one file per day in a "log" folder under the app directory, and prunes old
 * day files once, when the logger is built. Each of debug, info, warn and error compares the fixed
 * threshold with its own level constant; if the message passes, it hands a one-letter level name
 * to write. write is synchronized on the logger, so lines from several threads are appended one
 * whole line at a time. It opens, appends to and closes the file for every line.
 */
package com.welratec.subscriber.log;

import android.content.Context;

import com.welratec.subscriber.util.FileUtil;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.Locale;

/**
 * Writes log lines to one file a day ("yyyy-MM-dd.log") in the app's log folder and keeps only
 * the newest files. Uses the same level test as ConsoleLogger.
 */
public class FileLogger implements Logger {

    private static final String TAG = "SpiderFileLogger";

    /**
     * 保留的日志文件数
     */
    private static final int MAX_LOG_FILES = 7;

    /**
     * 日志级别
     */
    private int level;

    private File logDir;

    /**
     * Pruning runs only here, so a logger that stays alive across many days keeps adding files
     * until one is constructed again.
     */
    public FileLogger(Context context, int logLevel) {
        level = logLevel;
        logDir = new File(FileUtil.getAppDirectory(context), "log");
        removeOldFiles();
    }

    /**
     * Names sort by date, so the files at the start of the sorted list are the oldest.
     */
    private void removeOldFiles() {
        // listFiles returns null when the folder is missing or cannot be read, and the null check
        // treats that as nothing to prune.
        File[] files = logDir.listFiles(new LogFileFilter(this));
        if (files != null && files.length > MAX_LOG_FILES) {
            Arrays.sort(files, new LogFileComparator(this));
            // Deletes the first length minus MAX_LOG_FILES entries: with 10 files, indices 0 to 2
            // go and the newest 7 stay.
            for (int i = 0; i < files.length - MAX_LOG_FILES; i++) {
                files[i].delete();
            }
        }
    }

    private synchronized void write(String levelName, String tag, String message) {
        Date now = new Date();
        // Both formats read the same Date, so a line written just before midnight cannot land in
        // the next day's file. Locale.US keeps the digits ASCII whatever the device locale is.
        String fileName = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(now) + ".log";
        String time = new SimpleDateFormat("HH:mm:ss.SSS", Locale.US).format(now);
        FileWriter writer = null;
        try {
            FileUtil.ensureDirectory(logDir.getPath());
            writer = new FileWriter(new File(logDir, fileName), true);
            writer.write(time + " " + levelName + "/" + tag + ": " + message + "\n");
        } catch (IOException e) {
            // Errors go only to the platform log, never to the caller; the "" prefix turns a null
            // message into the text "null".
            android.util.Log.e(TAG, "" + e.getMessage());
        } finally {
            if (writer != null) {
                try {
                    writer.close();
                } catch (IOException e) {
                    android.util.Log.e(TAG, "" + e.getMessage());
                }
            }
        }
    }

    @Override
    public void debug(String tag, String message) {
        if (level <= Logger.LEVEL_DEBUG)
            write("D", tag, message);
    }

    @Override
    public void info(String tag, String message) {
        if (level <= Logger.LEVEL_INFO)
            write("I", tag, message);
    }

    @Override
    public void warn(String tag, String message) {
        if (level <= Logger.LEVEL_WARN)
            write("W", tag, message);
    }

    @Override
    public void error(String tag, String message) {
        if (level <= Logger.LEVEL_ERROR)
            write("E", tag, message);
    }

}
