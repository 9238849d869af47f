/*
 * Names each new thread after its executor's name plus a per-factory count, first storing a
 * default name on the executor if it has none.
 */
package com.download;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

class NamedThreadFactory implements ThreadFactory {
    final SerialExecutor serialExecutor;
    private final AtomicInteger threadCount;

    NamedThreadFactory(SerialExecutor serialExecutor) {
        this.serialExecutor = serialExecutor;
        this.threadCount = new AtomicInteger(0);
    }

    @Override
    public Thread newThread(Runnable r) {
        if (this.serialExecutor.name == null) {
            this.serialExecutor.name = "SerialExecutor";
        }
        // Example: with no name set, the first two threads are called "SerialExecutor  #1" and
        // "SerialExecutor  #2", and the count only grows.
        return new Thread(r, new StringBuilder(String.valueOf(this.serialExecutor.name)).append("  #").append(this.threadCount.incrementAndGet()).toString());
    }
}
