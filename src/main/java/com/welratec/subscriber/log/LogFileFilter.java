/*
 * Accepts a directory entry when its name ends in ".log", case-sensitively, so "x.LOG" is
 * rejected. The directory argument is ignored.
 */
package com.welratec.subscriber.log;

import java.io.File;
import java.io.FilenameFilter;

class LogFileFilter implements FilenameFilter {

    final FileLogger logger;

    LogFileFilter(FileLogger fileLogger) {
        logger = fileLogger;
    }

    @Override
    public boolean accept(File dir, String filename) {
        return filename.endsWith(".log");
    }

}
