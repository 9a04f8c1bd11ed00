/*
 * Minimal Binder interface for an open-device-identifier service. Stub.asInterface returns a
 * same-process implementation when the binder has one registered under the descriptor, otherwise
 * wraps the remote binder in Proxy2, which only stores it and returns it from asBinder, so callers
 * build any transactions themselves.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.deviceid;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

public interface OpenDeviceIdService extends IInterface {


	public static abstract class Stub extends Binder implements OpenDeviceIdService {

		/**
		 * 将 IBinder 转换为接口,本地接口不可用时返回远程代理
		 */
		public static OpenDeviceIdService asInterface(IBinder binder) {
			// A null binder gives null rather than a proxy.
			if (binder == null) {
				return null;
			}
			IInterface iInterface = binder.queryLocalInterface("com.uodis.opendevice.aidl.OpenDeviceIdentifierService");
			if (iInterface != null && iInterface instanceof OpenDeviceIdService) {
				return (OpenDeviceIdService) iInterface;
			}
			return new Proxy2(binder);
		}

		/**
		 * 远程 IBinder 的代理
		 */
		public static class Proxy2 implements OpenDeviceIdService {

			public IBinder mRemote;

			public Proxy2(IBinder remote) {
				mRemote = remote;
			}

			@Override
			public IBinder asBinder() {
				return mRemote;
			}
		}
	}
}
