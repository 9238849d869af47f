/*
 * Runs HTTP requests synchronously for callers: execute puts a ResponseFuture on a shared queue, a
 * single EventScheduler started in the constructor takes it on a pool thread and completes it, and
 * execute then reports the outcome to the request's callback. Constructing an instance also
 * replaces the process-wide default HTTPS hostname verifier. shutdown stops the pool and closes
 * the client.
 */
package com.download.executor;

import android.content.Context;

import com.download.core.BaseRequest;
import com.download.core.BaseResponse;
import com.download.core.ResponseCallback;
import com.download.http.HttpClient;
import com.download.http.HttpException;
import com.download.http.HttpRequest;
import com.download.http.HttpResponse;

import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;

public class HttpExecutor {

    private static final int corePoolSize = 5;
    private static final int maximumPoolSize = 10;
    private static final int keepAliveSeconds = 10;
    private static final int queueCapacity = 128;

    /**
     * Capacity 100; the one EventScheduler drains it, and enqueue throws once 100 futures are
     * waiting.
     */
    private BlockingEventQueue<ResponseFuture<HttpRequest, HttpResponse>> requestQueue = new BlockingEventQueue<ResponseFuture<HttpRequest, HttpResponse>>(100);

    private ThreadPoolExecutor executor;

    private static final ThreadFactory threadFactory = new ExecutorThreadFactory();
    private HttpClient httpClient = HttpClient.newInstance("android");
    Context context;

    public HttpExecutor(Context context) {
        this.context = context;
        startWorkers();
    }

    private void startWorkers() {
        installHostnameVerifier();
        // With a bounded work queue of 128, threads beyond the core 5 start only when that queue
        // is full, and past 10 threads CallerRunsPolicy runs the task on the submitting thread.
        executor = new ThreadPoolExecutor(corePoolSize, maximumPoolSize,
                keepAliveSeconds, TimeUnit.SECONDS,
                new ArrayBlockingQueue<Runnable>(queueCapacity), threadFactory,
                new ThreadPoolExecutor.CallerRunsPolicy());
        // Exactly one scheduler is started, so queued requests run one after another; its loop
        // never returns and keeps one pool thread busy.
        for (int i = 0; i < 1; i++) {
            EventScheduler eventSchedule = new EventScheduler(requestQueue, this);
            executor.execute(eventSchedule);
        }
    }

    private void installHostnameVerifier() {
        HostnameVerifier verifier = new PlatformHostnameVerifier(this);
        HttpsURLConnection.setDefaultHostnameVerifier(verifier);
    }

    // Queues the request and blocks until the scheduler has completed it.
    public BaseResponse execute(BaseRequest request) {
        HttpRequest httpRequest = (HttpRequest) request;
        // Blocks the calling thread until the scheduler completes the future; an interrupt there
        // surfaces as a RuntimeException from get.
        ResponseFuture<HttpRequest, HttpResponse> future = new ResponseFuture<HttpRequest, HttpResponse>(httpRequest);
        requestQueue.enqueue(future);
        HttpResponse httpResponse = future.get();
        // A null response means failure; the error is only handled when one was recorded,
        // otherwise null is simply returned.
        if (httpResponse != null) {
            ResponseCallback callback = httpRequest.getCallback();
            if (callback != null) {
                callback.onSuccess(request, httpResponse);
            }
        } else {
            Throwable error = future.getError();
            if (error != null) {
                handleError(error, httpRequest);
            }
        }
        return httpResponse;
    }

    private void handleError(Throwable error, HttpRequest request) {
        ResponseCallback callback = request.getCallback();
        // Interruptions are passed to onFailure with code 7 and the exception's text.
        if (error instanceof InterruptedException) {
            callback.onFailure(request, 7, error + "");
        } else if (error instanceof ExecutionException) {
            if (error.getCause() != null && error.getCause() instanceof HttpException) {
                HttpException ce = (HttpException) error.getCause();
                callback.onFailure(request, ce.getCode(), ce.getMsg());
            } else {
                // Causes other than HttpException propagate to the caller of execute wrapped in a
                // RuntimeException.
                throw new RuntimeException("An error occured while executing http request", error.getCause());
            }
        } else if (error instanceof CancellationException) {
            request.cancel();
            callback.onCancel(request);
        } else {
            throw new RuntimeException("An error occured while executing http request", error);
        }
    }

    public HttpClient getHttpClient() {
        return httpClient;
    }

    public void setTimeout(long millis) {

    }

    public void setReadTimeout(long millis) {

    }

    public void setRetryCount(int count) {

    }

    /**
     * Both fields end up null, so a second call does nothing and getHttpClient then returns null.
     */
    public void shutdown() {
        if (executor != null) {
            executor.shutdown();
            executor = null;
        }
        if (httpClient != null) {
            httpClient.close();
        }
        httpClient = null;
    }
}
