/*
 * Turns a Binder for an identifier service into this interface type, which declares no methods
 * besides asBinder.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.oaid;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

/**
 * Msa ID service interface
 */
public interface IOaidInterface extends IInterface {
    abstract class Stub extends Binder implements IOaidInterface {
        public static class Proxy implements IOaidInterface {
            public IBinder remote;

            public Proxy(IBinder iBinder) {
                this.remote = iBinder;
            }

            public IBinder asBinder() {
                return this.remote;
            }
        }

        public static IOaidInterface asInterface(IBinder iBinder) {
            if (iBinder == null) {
                return null;
            }
            IInterface queryLocalInterface = iBinder.queryLocalInterface("com.bun.lib.MsaIdInterface");
            // A same-process implementation is returned directly, with no Binder marshalling. Any
            // other binder, including one from another process, is wrapped in a Proxy.
            return (queryLocalInterface == null || !(queryLocalInterface instanceof IOaidInterface)) ? new Proxy(iBinder) : (IOaidInterface) queryLocalInterface;
        }
    }
}
