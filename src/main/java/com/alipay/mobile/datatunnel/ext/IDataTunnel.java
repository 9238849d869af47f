/*
 * Binder interface for a single cross-process call, submit, which sends an optional Bundle and
 * returns a boolean. Stub is the service side: it decodes the incoming transaction and calls the
 * implementation's submit. Proxy is the client side: it writes the same parcel layout and reads
 * the reply. Both ends must agree on the descriptor token and on the marker int written before the
 * Bundle, which is 1 when a Bundle is present and 0 for null.
 */
package com.alipay.mobile.datatunnel.ext;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IDataTunnel extends IInterface {
    boolean submit(Bundle bundle) throws RemoteException;

    public abstract class Stub extends Binder implements IDataTunnel {
        /**
         * Both sides must use exactly this token; enforceInterface rejects a transaction written
         * with any other string.
         */
        private static final String DESCRIPTOR = "com.alipay.mobile.datatunnel.ext.IAlipayDataTunnel";
        static final int TRANSACTION_submit = 1;

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static IDataTunnel asInterface(IBinder iBinder) {
            if (iBinder == null) {
                return null;
            }
            IInterface queryLocalInterface = iBinder.queryLocalInterface(DESCRIPTOR);
            // Returns the local object when the binder lives in this process and implements
            // IDataTunnel, which skips parceling; otherwise it wraps the binder in a Proxy.
            return (queryLocalInterface == null || !(queryLocalInterface instanceof IDataTunnel)) ? new Proxy(iBinder) : (IDataTunnel) queryLocalInterface;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                case TRANSACTION_submit:
                    data.enforceInterface(DESCRIPTOR);
                    Bundle bundle = null;
                    // A 0 marker means the caller passed null, so submit receives null rather than
                    // an empty Bundle.
                    if (data.readInt() != 0) {
                        bundle = Bundle.CREATOR.createFromParcel(data);
                    }
                    boolean result = submit(bundle);
                    // writeNoException must come before the result, because Proxy calls
                    // readException before readInt.
                    reply.writeNoException();
                    reply.writeInt(result ? 1 : 0);
                    return true;
                case INTERFACE_TRANSACTION:
                    reply.writeString(DESCRIPTOR);
                    return true;
                default:
                    return super.onTransact(code, data, reply, flags);
            }
        }

        private static class Proxy implements IDataTunnel {
            private IBinder remote;

            Proxy(IBinder iBinder) {
                this.remote = iBinder;
            }

            @Override
            public IBinder asBinder() {
                return this.remote;
            }

            public String getInterfaceDescriptor() {
                return Stub.DESCRIPTOR;
            }

            @Override
            public boolean submit(Bundle bundle) throws RemoteException {
                IBinder iBinder = this.remote;
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    // The marker int lets the stub tell a null Bundle apart from a present one.
                    if (bundle != null) {
                        data.writeInt(1);
                        bundle.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    iBinder.transact(Stub.TRANSACTION_submit, data, reply, 0);
                    reply.readException();
                    return reply.readInt() != 0;
                } finally {
                    // Parcels come from a pool, so both are recycled even when transact or
                    // readException throws.
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }
}
