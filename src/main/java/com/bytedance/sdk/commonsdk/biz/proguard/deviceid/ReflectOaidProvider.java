/*
 * Reads an OAID by reflection on a platform class resolved once in a static block. If the class,
 * its no-argument instance or its getOAID(Context) method is not found, the affected statics stay
 * null, isSupported returns false and getId returns a Result whose id is null.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.deviceid;

import android.content.Context;

import com.bytedance.sdk.commonsdk.biz.proguard.prefs.StringPrefs;

import java.lang.reflect.Method;

/**
 * 通过反射 com.android.id.impl.IdProviderImpl 获取 OAID
 */
public final class ReflectOaidProvider implements IdProvider {

	public static Class<?> providerClass;
	public static Object providerInstance;
	public static Method oaidMethod;

	static {
		try {
			providerClass = Class.forName("com.android.id.impl.IdProviderImpl");
			providerInstance = providerClass.newInstance();
			oaidMethod = providerClass.getMethod("getOAID", Context.class);
		} catch (Exception e) {
			// The failure is swallowed so class loading still succeeds, with the unresolved fields
			// left null.
			StringPrefs.startBuilder("Api#static reflect exception! ").append(e.getMessage());
		}
	}


	public static boolean isAvailable() {
		return providerClass != null && providerInstance != null && oaidMethod != null;
	}

	@Override
	public boolean isSupported(Context context) {
		return isAvailable();
	}


	@Override
	public IdProvider.Result getId(Context context) {
		try {
			IdProvider.Result result = new IdProvider.Result();
			String oaid = null;
			if (providerInstance != null && oaidMethod != null) {
				try {
					Object oaidObj = oaidMethod.invoke(providerInstance, context);
					// Invocation errors, or a non-String return failing the cast, are ignored and
					// leave oaid null.
					oaid = oaidObj != null ? (String) oaidObj : null;
				} catch (Exception e) {
				}
			}
			result.id = oaid;
			return result;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}
}
