/*
 * Converts a Binder for a device-id service into this interface type, which adds no calls of its
 * own. asInterface yields null for a null binder and the in-process object when
 * queryLocalInterface matches both descriptor and type. In every other case it yields a Proxy
 * wrapping the remote binder.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.deviceid2;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

/**
 * Zui deviceid service interface
 */
public interface IZuiDeviceIdInterface extends IInterface {
    abstract class Stub extends Binder implements IZuiDeviceIdInterface {
        public static class Proxy implements IZuiDeviceIdInterface {
            public IBinder remote;

            public Proxy(IBinder iBinder) {
                this.remote = iBinder;
            }

            public IBinder asBinder() {
                return this.remote;
            }
        }

        public static IZuiDeviceIdInterface asInterface(IBinder iBinder) {
            if (iBinder == null) {
                return null;
            }
            IInterface queryLocalInterface = iBinder.queryLocalInterface("com.zui.deviceidservice.IDeviceidInterface");
            return (queryLocalInterface == null || !(queryLocalInterface instanceof IZuiDeviceIdInterface)) ? new Proxy(iBinder) : (IZuiDeviceIdInterface) queryLocalInterface;
        }
    }
}
