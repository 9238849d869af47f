/*
 * Consumer loop that waits on the shared queue's condition, drains all queued futures at once and
 * runs each request in turn on its own thread through RequestTask. Each future is then completed
 * with the response, or on any throwable with its error and a null result, which wakes the caller
 * blocked in get. The queue lock is taken before the wait and held until the whole batch has run,
 * so producers calling enqueue wait meanwhile.
 */
package com.download.executor;

import com.download.http.HttpRequest;
import com.download.http.HttpResponse;
import com.download.log.Logger;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicInteger;

public class EventScheduler implements Runnable {
    private final static String threadName = "EventScheduleThread";
    private final static long pollIntervalMs = 20;
    static AtomicInteger counter = new AtomicInteger(0);
    private BlockingEventQueue<ResponseFuture<HttpRequest, HttpResponse>> queue = null;
    HttpExecutor executor = null;

    public EventScheduler(BlockingEventQueue<ResponseFuture<HttpRequest, HttpResponse>> eventQueue, HttpExecutor jobExecutor) {
        queue = eventQueue;
        executor = jobExecutor;
    }

    @Override
    public void run() {
        ArrayList<ResponseFuture<HttpRequest, HttpResponse>> receivers;
        while (true) {
            receivers = null;
            try {
                queue.lock.lock();
                // Looping rather than awaiting once guards against spurious wakeups; await
                // releases the lock while it waits.
                while (queue.isQueueEmpty()) {
                    queue.itemAdded.await();
                }
                receivers = new ArrayList<>();
                if (queue.size() > 0) {
                    while (!queue.isQueueEmpty()) {
                        receivers.add(queue.dequeue());
                    }
                    Logger.d(threadName, "before process(receivers),thread=" + Thread.currentThread().getId());
                    for (ResponseFuture<HttpRequest, HttpResponse> receiver : receivers) {
                        // processSingle only accepts a one-element list, so each future is wrapped
                        // on its own.
                        ArrayList<ResponseFuture<HttpRequest, HttpResponse>> single = new ArrayList<>();
                        single.add(receiver);
                        processSingle(single);
                    }
                }
            } catch (InterruptedException e) {
                // Fails any futures already drained so their callers' get returns, then the outer
                // loop goes back to waiting.
                if (receivers != null) {
                    for (ResponseFuture<HttpRequest, HttpResponse> future : receivers) {
                        future.setError(e);
                        future.complete(null);
                    }
                }
                e.printStackTrace();
            } finally {
                queue.lock.unlock();
            }
        }

    }

    private void onIdle() {

    }

    private void sleep(long millis) throws InterruptedException {
        Thread.sleep(millis);
    }

    public void processSingle(ArrayList<ResponseFuture<HttpRequest, HttpResponse>> requestList) {
        // Lists of any other size are ignored and their futures are never completed.
        if (requestList.size() != 1) {
            return;
        }
        ResponseFuture<HttpRequest, HttpResponse> future = requestList.get(0);
        RequestTask requestTask = new RequestTask(executor, future.getRequest());
        try {
            HttpResponse res = (HttpResponse) requestTask.call();
            future.complete(res);
        } catch (Throwable e) {
            future.setError(e);
            future.complete(null);
        }
    }
}
