/*
 * Declares a two-method Binder interface for reading an advertising identifier and setting a
 * limit-ad-tracking flag, with the usual stub and proxy pair. A caller passes a service IBinder to
 * Stub.asInterface. If an implementation in the same process is registered under the descriptor,
 * that object is returned. Otherwise a Proxy is returned, which marshals each call into a Parcel
 * and sends it with transaction code 1 or 2. On the serving side, Stub.onTransact unmarshals those
 * codes and calls the subclass's getId or setLimitAdTracking. NullAdvertisingIdService is an
 * implementation that does nothing and returns null and false.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.advertisingid;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface AdvertisingIdService extends IInterface {
    String getId() throws RemoteException;

    /**
     * The boolean result crosses Binder as an int, 1 for true and 0 for false, in both directions.
     */
    boolean setLimitAdTracking(boolean isLimit) throws RemoteException;

    public static abstract class Stub extends Binder implements AdvertisingIdService {
        /**
         * These codes must agree with the literal 1 and 2 that Proxy passes to transact and that
         * onTransact branches on.
         */
        public static final int TRANSACTION_getId = 1;
        public static final String DESCRIPTOR = "com.google.android.gms.ads.identifier.internal.IAdvertisingIdService";
        public static final int TRANSACTION_setLimitAdTracking = 2;

        public Stub() {
            // Registering this object under the descriptor lets queryLocalInterface in asInterface
            // find it, so callers in the same process skip marshalling.
            attachInterface(this, "com.google.android.gms.ads.identifier.internal.IAdvertisingIdService");
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            if (code == 1) {
                // Checks that the caller wrote the same interface token that Proxy writes with
                // writeInterfaceToken; a mismatch throws before getId runs.
                data.enforceInterface("com.google.android.gms.ads.identifier.internal.IAdvertisingIdService");
                String id = getId();
                // The no-exception header must precede the payload because Proxy calls
                // readException before readString.
                reply.writeNoException();
                reply.writeString(id);
                return true;
            } else if (code == 2) {
                data.enforceInterface("com.google.android.gms.ads.identifier.internal.IAdvertisingIdService");
                // Any nonzero int decodes as true, so 5 becomes true and only 0 becomes false.
                int i1 = 1;
                int i = data.readInt();
                if (i == 0) {
                    i1 = 0;
                }
                boolean isLimited = setLimitAdTracking(i1 != 0);
                reply.writeNoException();
                reply.writeInt(isLimited ? 1 : 0);
                return true;
            } else if (code != 1598968902) {
                return super.onTransact(code, data, reply, flags);
            } else {
                // INTERFACE_TRANSACTION: answer with the interface descriptor
                reply.writeString("com.google.android.gms.ads.identifier.internal.IAdvertisingIdService");
                return true;
            }
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        public static AdvertisingIdService asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface iin = binder.queryLocalInterface("com.google.android.gms.ads.identifier.internal.IAdvertisingIdService");
            // A null local interface means the binder belongs to another process, so calls go
            // through a new Proxy; the instanceof check also guards the cast below.
            if (iin == null || !(iin instanceof AdvertisingIdService)) {
                return new Proxy(binder);
            }
            return (AdvertisingIdService) iin;
        }

        public static class Proxy implements AdvertisingIdService {
            /**
             * A fallback for every Proxy instance, set at most once through setDefaultImpl.
             */
            public static AdvertisingIdService sDefaultImpl;
            public IBinder mRemote;

            public Proxy(IBinder remote) {
                this.mRemote = remote;
            }

            @Override
            public IBinder asBinder() {
                return this.mRemote;
            }

            public String getInterfaceDescriptor() {
                return "com.google.android.gms.ads.identifier.internal.IAdvertisingIdService";
            }

            @Override
            public String getId() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken("com.google.android.gms.ads.identifier.internal.IAdvertisingIdService");
                    // The default implementation answers only when transact returns false and a
                    // default has been set. In every other case the reply is read, and
                    // readException rethrows any exception the service recorded.
                    if (this.mRemote.transact(1, _data, _reply, 0) || getDefaultImpl() == null) {
                        _reply.readException();
                        return _reply.readString();
                    }
                    return getDefaultImpl().getId();
                } finally {
                    // Both parcels go back to the pool on every path, including exceptions and the
                    // default-implementation path.
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public boolean setLimitAdTracking(boolean isLimit) throws RemoteException {
                boolean _result = true;
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken("com.google.android.gms.ads.identifier.internal.IAdvertisingIdService");
                    // Sent as 1 or 0 to match the readInt decoding in onTransact.
                    _data.writeInt(isLimit ? 1 : 0);
                    if (this.mRemote.transact(2, _data, _reply, 0) || getDefaultImpl() == null) {
                        _reply.readException();
                        if (_reply.readInt() == 0) {
                            _result = false;
                        }
                        return _result;
                    }
                    return getDefaultImpl().setLimitAdTracking(isLimit);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
        }

        public static AdvertisingIdService getDefaultImpl() {
            return Proxy.sDefaultImpl;
        }

        public static boolean setDefaultImpl(AdvertisingIdService impl) {
            // Once a default is set, any further call throws, even with null; before that, null is
            // rejected by returning false.
            if (Proxy.sDefaultImpl != null) {
                throw new IllegalStateException("setDefaultImpl() called twice");
            } else if (impl == null) {
                return false;
            } else {
                Proxy.sDefaultImpl = impl;
                return true;
            }
        }
    }

    class NullAdvertisingIdService implements AdvertisingIdService {
        @Override
        public IBinder asBinder() {
            return null;
        }

        @Override
        public String getId() throws RemoteException {
            return null;
        }

        @Override
        public boolean setLimitAdTracking(boolean isAdTrackingLimited) throws RemoteException {
            return false;
        }
    }
}
