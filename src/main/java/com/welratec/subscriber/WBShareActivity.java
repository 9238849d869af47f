/*
 * Share-callback activity that takes all of its sharing behaviour from the social SDK's
 * WBShareCallBackActivity and only adds tracing hooks to five lifecycle callbacks. Each hook
 * passes the runtime class name to the tracing agent, so a subclass is reported under its own
 * name.
 */
package com.welratec.subscriber;

import android.os.Bundle;

import com.networkbench.agent.impl.api.v2.TraceFieldInterface;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.umeng.socialize.media.WBShareCallBackActivity;

@NBSInstrumented
public class WBShareActivity extends WBShareCallBackActivity implements TraceFieldInterface {


    @Override
            protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Tracing starts only after super.onCreate has returned, so work done inside the
        // superclass's onCreate is not part of the trace.
        NBSTraceEngine.startTracing(this.getClass().getName());
    }

    @Override
            public void onPostCreate(Bundle savedInstanceState) {
        // Here the event is reported before super runs, so the reported point comes before the
        // superclass's post-create work rather than after it.
        NBSEventTraceEngine.onPostCreateEvent(this.getClass().getName());
        super.onPostCreate(savedInstanceState);
    }

    @Override
        public void onPostResume() {
        NBSEventTraceEngine.onPostResumeEvent(this.getClass().getName());
        super.onPostResume();
    }

    @Override
        public void onStart() {
        // Start and stop go to the application-state monitor, not the trace engine, and each is
        // recorded before the superclass handles the callback.
        NBSApplicationStateMonitor.getInstance().activityStarted(this.getClass().getName());
        super.onStart();
    }

    @Override
        public void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(this.getClass().getName());
        super.onStop();
    }
}
