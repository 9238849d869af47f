/*
 * Wraps a task so that the owning executor's scheduleNext runs after it, whether the task returns
 * normally or throws.
 */
package com.download;

class SerialRunnable implements Runnable {
    final SerialExecutor serialExecutor;
    private final Runnable task;

    SerialRunnable(SerialExecutor serialExecutor, Runnable r) {
        this.serialExecutor = serialExecutor;
        this.task = r;
    }

    @Override
    public void run() {
        try {
            this.task.run();
        } finally {
            this.serialExecutor.scheduleNext();
        }
    }
}
