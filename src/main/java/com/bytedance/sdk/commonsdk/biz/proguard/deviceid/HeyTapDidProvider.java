/*
 * Reads an OUID from the HeyTap open-id service, handing both calls to the fallback provider when
 * one is set and the service package is absent or has version code below 1. isSupported and getId
 * share installedCache, which looks the package up once per instance, so its answer is fixed after
 * the first call. getId binds through ServiceBinder and, in toResult, sends the caller's package
 * name, the SHA1 hex of its first signing certificate and the literal id type in a raw Binder
 * transaction.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.deviceid;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Build;
import android.os.IBinder;
import android.os.Parcel;
import android.text.TextUtils;

import com.bytedance.sdk.commonsdk.biz.proguard.openid.IOpenIdInterface;

import java.security.MessageDigest;

/**
 * OppoOaid
 */
public final class HeyTapDidProvider implements IdProvider {


	/**
	 * The first get must pass a Context as params[0]; any exception, including package not found,
	 * yields false, and since false is non-null the negative answer is cached too.
	 */
	public LazyValue<Boolean> installedCache = new LazyValue<Boolean>() {
		@Override
		public Boolean create(Object... params) {
			try {
				PackageInfo pi =  ((Context) params[0]).getPackageManager().getPackageInfo("com.heytap.openid", 0);
				if (pi == null) {
					return false;
				}
				// getLongVersionCode exists only from API 28, so older releases read the int
				// versionCode field.
				long versionCode = Build.VERSION.SDK_INT >= Build.VERSION_CODES.P ? pi.getLongVersionCode() : pi.versionCode;
				return versionCode >= 1;
			} catch (Exception e) {
				e.printStackTrace();
			}
			return false;
		}
	};

	public final IdProvider fallback;
	public HeyTapDidProvider(IdProvider fallback) {
		this.fallback = fallback;
	}

	@Override
	public boolean isSupported(final Context context) {
		if (context == null) {
			return false;
		}
		Boolean installed = installedCache.get(context);
		// With no fallback the raw install check is returned even when false; unboxing cannot meet
		// null because create always returns a Boolean.
		if (fallback != null && !installed) {
			return fallback.isSupported(context);
		}
		return installed;
	}

	/**
	 * 当前应用第一个签名的 SHA1 指纹(十六进制)
	 */
	public final String getSignatureHash(Context context) {
		Signature[] signatures = null;
		try {
			String pkgName = context.getPackageName();
			// GET_SIGNATURES fills PackageInfo.signatures; a failed lookup leaves signatures null
			// and the method returns null.
			PackageInfo pi = context.getPackageManager().getPackageInfo(pkgName, PackageManager.GET_SIGNATURES);
			if (pi != null) {
				signatures = pi.signatures;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		if (signatures != null && signatures.length > 0) {
			byte[] cert = signatures[0].toByteArray();
			MessageDigest digest = null;
			try {
				digest = MessageDigest.getInstance("SHA1");
			} catch (Exception e) {
				e.printStackTrace();
			}
			if (digest != null) {
				byte[] publicKey = digest.digest(cert);
				StringBuilder hexString = new StringBuilder();
				for (byte b : publicKey) {
					// Masking with 0xFF stops negative bytes from sign-extending, and values below
					// 0x10 give one hex digit, so a zero is prepended: byte 0x0A becomes "0a", not
					// "a". A 20-byte SHA1 digest gives 40 hex characters.
					final String temp = Integer.toHexString(0xFF & b);
					if (temp.length() == 2) {
						hexString.append(temp);
					} else {
						hexString.append("0").append(temp);
					}
				}
				return hexString.toString();
			}
		}
		return null;
	}


	@Override
	public IdProvider.Result getId(final Context context) {
		// The install check runs first so a missing service goes straight to the fallback without
		// a bind attempt; with no fallback the bind is attempted regardless.
		if (fallback != null && !installedCache.get(context)) {
			return fallback.getId(context);
		}
		Intent oppoServiceIntent = new Intent();
		oppoServiceIntent.setComponent(new ComponentName("com.heytap.openid", "com.heytap.openid.IdentifyService"));
		oppoServiceIntent.setAction("action.com.heytap.openid.OPEN_ID_SERVICE");
		String oUid = new ServiceBinder<>(context, oppoServiceIntent, new ServiceBinder.ServiceConverter<IOpenIdInterface, String>() {
			@Override
			public IOpenIdInterface toService(IBinder binder) {
				return IOpenIdInterface.Stub.asInterface(binder);
			}

			@Override
			public String toResult(IOpenIdInterface service) throws Exception {
				if (service != null) {
					String signatureHash = getSignatureHash(context);
					// An empty hash, from no signature or no SHA1 digest, skips the call and the
					// result is null.
					if (!TextUtils.isEmpty(signatureHash)) {
						String packageName = context.getPackageName();
						IOpenIdInterface.Stub.Proxy proxy = (IOpenIdInterface.Stub.Proxy) service;
						Parcel data = Parcel.obtain();
						Parcel reply = Parcel.obtain();
						try {
							data.writeInterfaceToken("com.heytap.openid.IOpenID");
							data.writeString(packageName);
							data.writeString(signatureHash);
							data.writeString("OUID");
							// The parcel order must match what the service reads: package name,
							// signature hash, then the id type.
							proxy.remote.transact(1, data, reply, 0);
							reply.readException();
							return reply.readString();
						} finally {
							reply.recycle();
							data.recycle();
						}
					}
				}
				return null;
			}
		}).execute();

		// A Result is returned even when oUid is null (main thread, bind failure or timeout),
		// unlike ServiceDidProvider, which returns null for an empty id.
		IdProvider.Result result = new IdProvider.Result();
		result.id = oUid;
		return result;
	}
}
