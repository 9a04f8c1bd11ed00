/*
 * Reads the OAID from a content provider after checking a system property. isSupported caches,
 * once per process, whether the property equals "1", with a missing property or a failed read
 * counted as "0". getId queries the provider URI and takes the value column of the first row,
 * returning a Result whose id is null when the query is empty or throws.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.deviceid;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.SystemProperties;

import com.bytedance.sdk.commonsdk.biz.proguard.device.AppLogger;
import com.bytedance.sdk.commonsdk.biz.proguard.device.CommonUtils;

/**
 * Vivo OAID,通过 content://com.vivo.vms.IdProvider 读取
 */
public final class VivoDidProvider implements IdProvider {


	public static final LazyValue<Boolean> supportedCache = new LazyValue<Boolean>() {
		@Override
		public Boolean create(Object... params) {
			// Cached as a non-null Boolean, so the property is read only once and later changes
			// are not seen.
			return "1".equals(getSystemProperty("persist.sys.identifierid.supported", "0"));
		}
	};

	/**
	 * SystemProperties
	 *
	 * @param property     named property to retrieve
	 * @param defaultValue value to return if property is not defined
	 * @return the value of the property, or defaultValue if the property is not defined
	 */
	public static String getSystemProperty(String property, String defaultValue) {
		try {
			// SystemProperties is not part of the public SDK, so Throwable is caught to cover
			// linkage errors as well as exceptions.
			return SystemProperties.get(property, defaultValue);
		} catch (Throwable ignore) {
			// Ignore
		}
		return defaultValue;
	}


	public static boolean isSupportedCached() {
		return supportedCache.get();
	}


	@Override
	public boolean isSupported(Context context) {
		return isSupportedCached();
	}


	private static final String OAID_URI = "content://com.vivo.vms.IdProvider/IdentifierId/OAID";

	@Override
	public IdProvider.Result getId(Context context) {
		IdProvider.Result result = new IdProvider.Result();
		String value = null;
		Uri uri = Uri.parse(OAID_URI);
		if (uri != null) {
			Cursor cursor = null;
			try {
				cursor = context.getContentResolver().query(uri, null, null, null, null);
				// moveToNext on a fresh cursor moves to the first row; an empty or null cursor
				// leaves value null.
				if (cursor != null && cursor.moveToNext()) {
					// A missing column gives index -1, and getString then typically throws, which
					// is caught and logged with value still null.
					int columnIndex = cursor.getColumnIndex("value");
					value = cursor.getString(columnIndex);
				}
			} catch (Throwable e) {
				AppLogger.log("", e);
			} finally {
				// The cursor is closed whether the query succeeded, returned nothing or threw.
				CommonUtils.closeQuietly(cursor);
			}
		}
		result.id = value;
		return result;
	}
}
