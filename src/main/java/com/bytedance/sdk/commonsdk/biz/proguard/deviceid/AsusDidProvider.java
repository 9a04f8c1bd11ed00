/*
 * Fetches a device identifier from an Asus supplementary-ID service by binding to it through
 * ServiceDidProvider and making a raw Binder call. The base class uses the constructor's package
 * name for its support check, createIntent to target the service and createParser to turn the
 * binder into a string, which ServiceBinder obtains off the main thread.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.deviceid;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.os.Parcel;

import com.bytedance.sdk.commonsdk.biz.proguard.deviceid2.IAsusDidInterface;

/**
 * 华硕 OAID
 */
public final class AsusDidProvider extends ServiceDidProvider<IAsusDidInterface> {


	public AsusDidProvider() {
		// Passed to the base class, whose support check looks this package up.
		super("com.asus.msa.SupplementaryDID");
	}


	@Override
	public ServiceBinder.ServiceConverter<IAsusDidInterface, String> createParser() {
		return new ServiceBinder.ServiceConverter<IAsusDidInterface, String>() {
			@Override
			public IAsusDidInterface toService(IBinder binder) {
				return IAsusDidInterface.Stub.asInterface(binder);
			}

			@Override
			public String toResult(IAsusDidInterface service) throws Exception {
				if (service == null) {
					return null;
				}
				// The cast expects asInterface to have returned a proxy; if it throws,
				// ServiceBinder catches the Throwable and yields null.
				IAsusDidInterface.Stub.Proxy proxy = (IAsusDidInterface.Stub.Proxy) service;
				Parcel data = Parcel.obtain();
				Parcel reply = Parcel.obtain();
				try {
					data.writeInterfaceToken("com.asus.msa.SupplementaryDID.IDidAidlInterface");
					// Flags 0 make a two-way call; readException rethrows any remote failure
					// before the id string is read.
					proxy.remote.transact(3, data, reply, 0);
					reply.readException();
					return reply.readString();
				} finally {
					reply.recycle();
					data.recycle();
				}
			}
		};
	}

	@Override
	public Intent createIntent(Context context) {
		Intent intent = new Intent();
		intent.setAction("com.asus.msa.action.ACCESS_DID");
		intent.setComponent(new ComponentName("com.asus.msa.SupplementaryDID", "com.asus.msa.SupplementaryDID.SupplementaryDIDService"));
		return intent;
	}
}
