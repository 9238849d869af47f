/*
 * One-shot ServiceConnection: once the service binds, it submits the stored Bundle through
 * IDataTunnel and then unbinds itself.
 */
package com.alipay.mobile.datatunnel.ext;

import android.content.ComponentName;
import android.content.Context;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteException;

class TunnelConnection implements ServiceConnection {
    private final Bundle extras;
    private final Context context;

    TunnelConnection(Bundle bundle, Context context) {
        extras = bundle;
        this.context = context;
    }

    @Override
    public void onServiceDisconnected(ComponentName componentName) {
    }

    @Override
    public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
        IDataTunnel tunnel = IDataTunnel.Stub.asInterface(iBinder);
        if (tunnel != null) {
            try {
                tunnel.submit(extras);
            } catch (RemoteException e) {
            }
        }
        // Unbinding happens whether or not submit succeeded; a RemoteException is swallowed, so
        // the caller never learns that delivery failed.
        context.unbindService(this);
    }
}
