/*
 * Wraps a device-id service's Binder so a client can read one identifier string. asInterface picks
 * a local implementation or a Proxy. The Proxy's getDeviceId sends transaction code 1 with the
 * interface token and reads back one string.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.deviceid2;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface ISamsungDeviceIdService extends IInterface {
    abstract class Stub extends Binder implements ISamsungDeviceIdService {
        public static class Proxy implements ISamsungDeviceIdService {
            public IBinder remote;

            public Proxy(IBinder iBinder) {
                this.remote = iBinder;
            }

            public IBinder asBinder() {
                return this.remote;
            }

            public String getDeviceId() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    // The token has to match the descriptor that the receiving stub checks.
                    data.writeInterfaceToken("com.samsung.android.deviceidservice.IDeviceIdService");
                    this.remote.transact(1, data, reply, 0);
                    // Rethrows any exception the service wrote into the reply before the string is
                    // read, so a remote failure surfaces here rather than as a wrong value.
                    reply.readException();
                    return reply.readString();
                } finally {
                    // Both parcels go back to the pool in finally, even when transact or
                    // readException throws.
                    reply.recycle();
                    data.recycle();
                }
            }
        }

        public static ISamsungDeviceIdService asInterface(IBinder iBinder) {
            if (iBinder == null) {
                return null;
            }
            IInterface queryLocalInterface = iBinder.queryLocalInterface("com.samsung.android.deviceidservice.IDeviceIdService");
            return (queryLocalInterface == null || !(queryLocalInterface instanceof ISamsungDeviceIdService)) ? new Proxy(iBinder) : (ISamsungDeviceIdService) queryLocalInterface;
        }
    }
}
