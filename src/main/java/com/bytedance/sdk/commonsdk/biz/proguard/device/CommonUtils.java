/*
 * Static helpers for device-ID handling: JSON copying with OAID flattening, quiet cleanup of
 * databases and streams, OS version text, and checks that reject placeholder or malformed
 * identifier strings.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.device;

import android.database.sqlite.SQLiteDatabase;
import android.os.Build;
import android.text.TextUtils;

import java.io.Closeable;
import java.io.IOException;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

import com.bytedance.sdk.commonsdk.biz.proguard.deviceid.OaidManager;

public class CommonUtils {
    public static String cachedValue;

    public static String getOsVersion() {
        String version = Build.VERSION.RELEASE;
        // A release without a dot gains ".0", so "11" becomes "11.0"; null and "12.1" pass through
        // unchanged.
        if (!(version == null || version.contains("."))) {
            version = version + ".0";
        }
        return version;
    }

    /**
     * Returns a new shallow copy of header, or null for null input, so the caller's object is left
     * unmodified; a non-empty OaidManager.parseId result replaces the nested "oaid" object in the
     * copy.
     */
    public static JSONObject withOaid(JSONObject header) {
        JSONObject withOaid = null;
        if (header != null) {
            withOaid = new JSONObject();
            mergeJson(withOaid, header);
            try {
                String oaid = OaidManager.parseId(withOaid.optJSONObject("oaid"));
                if (!TextUtils.isEmpty(oaid)) {
                    withOaid.put("oaid", oaid);
                }
            } catch (Exception e) {
                AppLogger.logError(e);
            }
        }
        return withOaid;
    }

    /**
     * Copies every top-level key of src into dest, overwriting keys that both share; nested values
     * are shared, not cloned. A JSONException is logged and leaves dest partly filled.
     */
    public static JSONObject mergeJson(JSONObject dest, JSONObject src) {
        try {
            Iterator<String> keys = src.keys();
            while (keys.hasNext()) {
                String next = keys.next();
                dest.put(next, src.opt(next));
            }
        } catch (JSONException e) {
            AppLogger.logError(e);
        }
        return dest;
    }

    public static void endTransactionSafely(SQLiteDatabase database) {
        if (database != null) {
            try {
                database.endTransaction();
            } catch (Throwable th) {
                AppLogger.logError(th);
            }
        }
    }

    /**
     * Rejects empty, "unknown" and "null" in any case, and strings made only of '0' characters:
     * "0000" gives false, "0010" gives true.
     */
    public static boolean isNonZeroId(String id) {
        if (TextUtils.isEmpty(id) || "unknown".equalsIgnoreCase(id) || "Null".equalsIgnoreCase(id)) {
            return false;
        }
        int i = 0;
        while (true) {
            if (i >= id.length()) {
                return false;
            }
            if (id.charAt(i) != '0') {
                return true;
            }
            i++;
        }
    }

    public static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException unused) {
            }
        }
    }

    public static boolean isEqualOrBothEmpty(String a, String b) {
        // Null and "" count as equal to each other.
        if ((TextUtils.isEmpty(a) && TextUtils.isEmpty(b)) || (a != null && a.equals(b))) {
            return true;
        }
        return false;
    }

    public static boolean isValidHexId(String id) {
        int length;
        if (id == null) {
            length = 0;
        } else {
            length = id.length();
        }
        // Accepts 13 to 128 characters of hex digits in either case or '-', so a 36-character UUID
        // passes while null, 12 characters or a 'g' fails.
        if (length < 13 || length > 128) {
            return false;
        }
        for (int i = 0; i < length; i++) {
            char c = id.charAt(i);
            if ((c < '0' || c > '9') && ((c < 'a' || c > 'f') && ((c < 'A' || c > 'F') && c != '-'))) {
                return false;
            }
        }
        return true;
    }
}
