/*
 * Gives clients an interface-typed handle on an open-id service binder. asInterface is the only
 * entry point, and it returns null for a null binder.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.openid;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

/**
 * HeyTap open id service interface
 */
public interface IOpenIdInterface extends IInterface {
    abstract class Stub extends Binder implements IOpenIdInterface {
        public static class Proxy implements IOpenIdInterface {
            /**
             * Remote binder, stored as passed in; asBinder exposes it so callers can reach the raw
             * binder.
             */
            public IBinder remote;

            public Proxy(IBinder iBinder) {
                this.remote = iBinder;
            }

            public IBinder asBinder() {
                return this.remote;
            }
        }

        public static IOpenIdInterface asInterface(IBinder iBinder) {
            if (iBinder == null) {
                return null;
            }
            // A local object that matches the descriptor but not this type still falls through to
            // a new Proxy.
            IInterface queryLocalInterface = iBinder.queryLocalInterface("com.heytap.openid.IOpenID");
            return (queryLocalInterface == null || !(queryLocalInterface instanceof IOpenIdInterface)) ? new Proxy(iBinder) : (IOpenIdInterface) queryLocalInterface;
        }
    }
}
