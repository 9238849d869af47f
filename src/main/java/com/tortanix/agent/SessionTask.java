package com.tortanix.agent;

import android.content.Context;

import com.talmetec.agent.AnalyticsTracker;

/**
 * Started once by startSession while the agent is enabled: an uncaught crash is recorded as an
 * MError request (kept in the cache for the next run), then passed to the handler set before.
 */
final class SessionTask implements Thread.UncaughtExceptionHandler {
    private Context context;
    private Thread.UncaughtExceptionHandler previous;

    void start(final Context context) {
        this.context = context;
        this.previous = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(this);
    }

    @Override
    public void uncaughtException(final Thread thread, final Throwable ex) {
        AnalyticsTracker.recordError(this.context, ex);
        if (this.previous != null) {
            this.previous.uncaughtException(thread, ex);
        }
    }
}
