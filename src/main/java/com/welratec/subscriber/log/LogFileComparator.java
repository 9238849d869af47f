/*
 * Orders File objects by name with String.compareTo, so "a.log" sorts before "b.log" and uppercase
 * names come before lowercase ones. The raw compare casts both arguments to File.
 */
package com.welratec.subscriber.log;

import java.io.File;
import java.util.Comparator;

class LogFileComparator implements Comparator {

    final FileLogger logger;

    LogFileComparator(FileLogger fileLogger) {
        logger = fileLogger;
    }

    @Override
    public int compare(Object a, Object b) {
        return compareNames((File) a, (File) b);
    }

    public int compareNames(File a, File b) {
        String filenameA = a.getName();
        String filenameB = b.getName();
        return filenameA.compareTo(filenameB);
    }
}
