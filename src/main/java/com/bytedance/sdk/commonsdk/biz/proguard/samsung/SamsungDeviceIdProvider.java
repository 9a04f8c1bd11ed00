package com.bytedance.sdk.commonsdk.biz.proguard.samsung;

import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.os.RemoteException;

import com.bytedance.sdk.commonsdk.biz.proguard.deviceid.DeviceIdInterface;
import com.bytedance.sdk.commonsdk.biz.proguard.duration.ServiceConnector;

public final class SamsungDeviceIdProvider extends BaseServiceProvider<DeviceIdInterface> {

    public SamsungDeviceIdProvider() {
        super("com.samsung.android.deviceidservice");
    }

    @Override
    public Intent createIntent(Context context) {
        final Intent intent = new Intent();
        // An explicit component, so the intent resolves only to this class in the same package
        // that was passed to the constructor.
        intent.setClassName("com.samsung.android.deviceidservice",
                "com.samsung.android.deviceidservice.DeviceIdService");
        return intent;
    }

    // Binds the service binder to its interface and reads the id from it.
    @Override
    public ServiceConnector.Converter<DeviceIdInterface, String> getConverter() {
        // Raw Converter, so both methods work with Object.
        return new ServiceConnector.Converter() {

            @Override
            public Object toService(IBinder binder) {
                return DeviceIdInterface.Stub.asInterface(binder);
            }

            @Override
            public Object fetch(Object service) throws RemoteException {
                // Receives the object toService returned, which must be an IdService or this cast
                // throws ClassCastException; a failed remote call surfaces as RemoteException.
                return ((DeviceIdInterface.Stub.IdService) service).getId();
            }
        };
    }

    @Override
    public String getName() {
        return "Samsung";
    }
}
