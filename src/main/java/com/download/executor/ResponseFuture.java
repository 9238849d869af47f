/*
 * One-shot result holder: a producer calls setError if needed, then complete, and a consumer
 * blocked in get wakes once completed is true. get returns null when complete was given null, so
 * callers check getError to tell failure apart.
 */
package com.download.executor;

import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

public class ResponseFuture<I, O> {

    private Throwable error;

    public ResponseFuture(I request) {
        this.request = request;
    }

    private O result;
    private boolean completed;
    private I request;

    private Lock lock = new ReentrantLock();
    private Condition done = lock.newCondition();

    public I getRequest() {
        return request;
    }

    public void complete(O result) {
        try {
            lock.lock();
            this.result = result;
            completed = true;
            done.signalAll();
        } finally {
            lock.unlock();
        }
    }

    public O get() {
        try {
            lock.lock();
            // The loop covers spurious wakeups; if complete already ran, get returns at once
            // without waiting.
            while (!completed) {
                done.await();
            }
            return result;
        } catch (InterruptedException e) {
            throw new RuntimeException(e);
        } finally {
            lock.unlock();
        }
    }

    public Throwable getError() {
        return error;
    }

    public void setError(Throwable error) {
        this.error = error;
    }
}
