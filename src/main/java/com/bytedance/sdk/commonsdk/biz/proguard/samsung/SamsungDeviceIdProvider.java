/*
 * Reads a device id from a bound Android service in the "com.samsung.android.deviceidservice"
 * package. The constructor passes that package name to the base class, createIntent names the
 * exact service component to bind, and the parser turns the returned binder into the service
 * interface before calling getDeviceId on it.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.samsung;

import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.os.RemoteException;

import com.bytedance.sdk.commonsdk.biz.proguard.deviceid.ServiceBinder;
import com.bytedance.sdk.commonsdk.biz.proguard.deviceid.ServiceDidProvider;
import com.bytedance.sdk.commonsdk.biz.proguard.deviceid2.ISamsungDeviceIdService;

public final class SamsungDeviceIdProvider extends ServiceDidProvider<ISamsungDeviceIdService> {

    public SamsungDeviceIdProvider() {
        super("com.samsung.android.deviceidservice");
    }

    @Override
    public Intent createIntent(Context context) {
        final Intent intent = new Intent();
        // Setting both the package and the class makes the intent target one specific service
        // component.
        intent.setClassName("com.samsung.android.deviceidservice",
                "com.samsung.android.deviceidservice.DeviceIdService");
        return intent;
    }

    // Binds the service binder to its interface and reads the id from it.
    @Override
    public ServiceBinder.ServiceConverter<ISamsungDeviceIdService, String> createParser() {
        return new ServiceBinder.ServiceConverter() {

            @Override
            public Object toService(IBinder binder) {
                return ISamsungDeviceIdService.Stub.asInterface(binder);
            }

            @Override
            public Object toResult(Object service) throws RemoteException {
                // The service from toService is cast to the stub's proxy type before getDeviceId
                // is called, and any RemoteException from that call is passed on to the caller.
                return ((ISamsungDeviceIdService.Stub.Proxy) service).getDeviceId();
            }
        };
    }

    public String getName() {
        return "Samsung";
    }
}
