/*
 * Launches the tunnel service and delivers one Bundle to it.
 */
package com.alipay.mobile.datatunnel.ext;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class TunnelFacade {
    private static final String LOG_TAG = "AlipayDataTunnel/Facade";

    public static void startTunnel(Context context, Bundle bundle) {
        Intent intent = new Intent("com.alipay.mobile.datatunnel.ext.action.MAIN");
        // Starting the service before binding keeps it running after TunnelConnection unbinds; the
        // bind with BIND_AUTO_CREATE then hands the Bundle over in onServiceConnected.
        context.startService(intent);
        context.bindService(intent, new TunnelConnection(bundle, context), Context.BIND_AUTO_CREATE);
    }
}
