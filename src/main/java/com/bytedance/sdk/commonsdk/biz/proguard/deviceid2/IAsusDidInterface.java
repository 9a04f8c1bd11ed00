/*
 * Turns a Binder for a device-id service into this interface type, which declares no calls of its
 * own beyond asBinder. asInterface returns the in-process implementation when the descriptor
 * lookup finds one, and otherwise a Proxy that keeps the raw binder.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.deviceid2;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

public interface IAsusDidInterface extends IInterface {
    abstract class Stub extends Binder implements IAsusDidInterface {
        public static class Proxy implements IAsusDidInterface {
            /**
             * Binder of the bound service, kept as given; asBinder hands it back unchanged.
             */
            public IBinder remote;

            public Proxy(IBinder iBinder) {
                this.remote = iBinder;
            }

            public IBinder asBinder() {
                return this.remote;
            }
        }

        public static IAsusDidInterface asInterface(IBinder iBinder) {
            if (iBinder == null) {
                return null;
            }
            IInterface queryLocalInterface = iBinder.queryLocalInterface("com.asus.msa.SupplementaryDID.IDidAidlInterface");
            return (queryLocalInterface == null || !(queryLocalInterface instanceof IAsusDidInterface)) ? new Proxy(iBinder) : (IAsusDidInterface) queryLocalInterface;
        }
    }
}
