/*
 * Fetches a device id from a Samsung device-id service through ServiceDidProvider: the constructor
 * names the package the base class checks, createIntent targets the service class, and the parser
 * casts the interface to its proxy and calls getDeviceId.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.deviceid;

import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import com.bytedance.sdk.commonsdk.biz.proguard.deviceid2.ISamsungDeviceIdService;

/**
 * SamsungDidProvider
 */
public final class SamsungDidProvider extends ServiceDidProvider<ISamsungDeviceIdService> {


	public SamsungDidProvider() {
		super("com.samsung.android.deviceidservice");
	}

	@Override
	public ServiceBinder.ServiceConverter<ISamsungDeviceIdService, String> createParser() {
		return new ServiceBinder.ServiceConverter<ISamsungDeviceIdService, String>() {
			@Override
			public ISamsungDeviceIdService toService(IBinder binder) {
				return ISamsungDeviceIdService.Stub.asInterface(binder);
			}

			@Override
			public String toResult(ISamsungDeviceIdService service) throws Exception {
				// If the cast fails, ServiceBinder catches the Throwable from toResult and yields
				// null.
				return ((ISamsungDeviceIdService.Stub.Proxy) service).getDeviceId();
			}
		};
	}


	@Override
	public Intent createIntent(Context context) {
		Intent intent = new Intent();
		// setClassName sets an explicit component with no action.
		intent.setClassName("com.samsung.android.deviceidservice", "com.samsung.android.deviceidservice.DeviceIdService");
		return intent;
	}
}
