// Stand-in for the Baidu location SDK's LocationClient: it has no way to locate, so it delivers no
// fix, unless a test has set one; then start() delivers it once to each listener on the main looper.
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class LocationClient {

    private static volatile BDLocation testLocation;

    private final List<BDLocationListener> listeners = new ArrayList<BDLocationListener>();
    private boolean started;

    public LocationClient(Context context) {
    }

    public void setLocOption(LocationClientOption option) {
    }

    public void registerLocationListener(BDLocationListener listener) {
        listeners.add(listener);
    }

    public void start() {
        started = true;
        final BDLocation location = testLocation;
        if (location != null) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    for (BDLocationListener listener : new ArrayList<BDLocationListener>(listeners)) {
                        if (started) {
                            listener.onReceiveLocation(location);
                        }
                    }
                }
            });
        }
    }

    public void stop() {
        started = false;
    }

    /** For tests only: the fix that clients started from now on deliver (null: none). */
    public static void setLocationForTest(BDLocation location) {
        testLocation = location;
    }
}
