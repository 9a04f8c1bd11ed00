/*
 * Gathers device, OS, display, locale, network and identifier facts into a caller-supplied
 * JSONObject under fixed keys. putDeviceInfo is the main entry: it runs the put helpers one after
 * another, then adds OS, model, ABI and package fields itself, while putNetworkInfo separately
 * adds access type and carrier. Max memory and CPU ABI are computed once and kept in public static
 * fields, where -1 or null means not yet computed. Most helpers catch their own exceptions, so a
 * failed lookup leaves its keys absent instead of stopping the others.
 */
package com.bytedance.framwork.core.device.info;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;

import com.bytedance.sdk.commonsdk.biz.proguard.device.CpuInfo;
import com.bytedance.sdk.commonsdk.biz.proguard.device.RomInfo;
import com.bytedance.sdk.commonsdk.biz.proguard.device.DeviceIdentifier;

import java.util.Locale;
import java.util.TimeZone;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Device related tools including device information, system information and display configuration.
 */
public class DeviceInfo {
    public static int cachedApiLevel = -1;
    /**
     * Holds -1 until a read succeeds; if the read throws it stays -1, getMaxMemory returns -1 and
     * the next call tries again.
     */
    public static long cachedMaxMemory = -1;
    /**
     * Null until the first getCpuAbi call, after which it is never null or empty.
     */
    public static String cachedCpuAbi;
    public static int cachedPlatformFlag = -1;

    public static void putCpuModel(JSONObject obj) {
        try {
            String cpuModel = CpuInfo.getCpuModel();
            // A null or empty model is stored as an empty string, so the key is still present.
            obj.put("cpu_model", TextUtils.isEmpty(cpuModel) ? "" : cpuModel);
        } catch (Throwable th) {

        }
    }

    public static long getMaxMemory() {
        if (cachedMaxMemory == -1) {
            try {
                cachedMaxMemory = Runtime.getRuntime().maxMemory();
            } catch (Exception e) {
            }

        }
        return cachedMaxMemory;
    }

    /**
     * Unmatched types give an empty string; a null type makes the switch throw, which is caught,
     * so that also yields an empty string.
     */
    public static String getNetworkTypeName(NetworkUtils2.NetworkType tp) {
        String access = "";
        try {
            switch (tp) {
                case WIFI:
                    access = "wifi";
                    break;
                case MOBILE_2G:
                    access = "2g";
                    break;
                case MOBILE_3G:
                    access = "3g";
                    break;
                case MOBILE_4G:
                    access = "4g";
                    break;
                case MOBILE:
                    access = "mobile";
                    break;
                default:
                    break;
            }
        } catch (Exception e) {

        }
        return access;
    }

    public static void putMaxMemory(JSONObject obj) {
        if (obj == null) {
            return;
        }
        try {
            // Converts bytes to KB by integer division, e.g. 268435456 becomes 262144; an
            // uncomputed -1 becomes 0.
            obj.put("max_memory", getMaxMemory() / 1024);
        } catch (Exception e) {

        }
    }

    public static void putNetworkInfo(JSONObject obj, Context context) {
        putAccess(obj, context);
        putCarrier(obj, context);
    }

    public static void putRomInfo(JSONObject obj) {
        StringBuilder sb = new StringBuilder();
        try {
            sb.append(Build.VERSION.INCREMENTAL);
            // The rom key is written only when the incremental build string is non-empty.
            if (sb.length() > 0) {
                obj.put("rom", sb.toString());
            }

            // Written whether or not rom was written; if this call throws, a rom value already put
            // stays in the object.
            obj.put("rom_version", RomInfo.getRomVersion());

        } catch (Throwable th) {

        }
    }

    public static String getCpuAbi() {
        if (cachedCpuAbi == null) {
            try {
                StringBuilder sb = new StringBuilder();
                // Joins all supported ABIs with a comma and space, e.g. arm64-v8a and armeabi-v7a
                // become "arm64-v8a, armeabi-v7a"; older releases or an empty list fall back to
                // the single CPU_ABI value.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && Build.SUPPORTED_ABIS.length > 0) {
                    for (int i = 0; i < Build.SUPPORTED_ABIS.length; i++) {
                        sb.append(Build.SUPPORTED_ABIS[i]);
                        if (i != Build.SUPPORTED_ABIS.length - 1) {
                            sb.append(", ");
                        }
                    }
                } else {
                    sb = new StringBuilder(Build.CPU_ABI);
                }

                cachedCpuAbi = sb.toString();
                if (TextUtils.isEmpty(sb.toString())) {
                    cachedCpuAbi = "unknown";
                }
            } catch (Exception e) {
                // Covers a null CPU_ABI as well, since building a StringBuilder from null throws.
                cachedCpuAbi = "unknown";
            }
        }

        return cachedCpuAbi;
    }

    public static void putDeviceInfo(JSONObject obj, Context context) {
        if (obj == null) {
            return;
        }

        // Each helper catches its own failures, so one failing lookup does not skip the rest.
        putRomInfo(obj);
        putCpuModel(obj);
        putDisplayInfo(obj, context);
        putLocale(obj, context);
        putMaxMemory(obj);
        putIdentifier(obj, context);


        try {

            obj.put("os", "Android");
            obj.put("os_version", getOsVersion());
            obj.put("os_api", Build.VERSION.SDK_INT);

            String deviceModel = Build.MODEL;
            String deviceBrand = Build.BRAND;
            // Prefixes the brand unless the model already contains it; the check is
            // case-sensitive, so model "acme X1" with brand "acme" stays as is, while model "X1"
            // becomes "acme X1".
            if (deviceModel == null) {
                deviceModel = deviceBrand;
            } else if (deviceBrand != null && !deviceModel.contains(deviceBrand)) {
                deviceModel = deviceBrand + " " + deviceModel;
            }
            obj.put("device_model", deviceModel);
            obj.put("device_brand", deviceBrand);
            obj.put("device_manufacturer", Build.MANUFACTURER);
            obj.put("cpu_abi", getCpuAbi());


            String packageName = context.getPackageName();
            obj.put("package", packageName);

            PackageManager pm = context.getPackageManager();
            // If the package lookup throws, display_name is skipped but the keys already put
            // remain.
            ApplicationInfo appInfo = pm.getPackageInfo(packageName, 0).applicationInfo;
            if (appInfo != null) {
                int labelRes = appInfo.labelRes;
                // A labelRes of 0 means the label is not a string resource, so no display name is
                // resolved.
                if (labelRes > 0) {
                    obj.put("display_name", context.getString(labelRes));
                }
            }

        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Android versions like 4.1 , 4.4.2
     */
    public static String getOsVersion() {
        String os = Build.VERSION.RELEASE;
        // A release without a dot gets ".0" appended, e.g. "10" becomes "10.0", while "4.4.2" is
        // returned unchanged.
        if (os.contains(".")) {
            return os;
        } else {
            return os + ".0";
        }
    }


    public static void putAccess(JSONObject obj, Context context) {
        // Runs outside the try, so an exception from the network lookup reaches the caller.
        NetworkUtils2.NetworkType network = NetworkUtils2.getNetworkType(context);
        try {
            obj.put("access", getNetworkTypeName(network));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * carrier and mcc_mnc.
     */
    public static void putCarrier(JSONObject obj, Context context) {
        TelephonyManager manager = null;
        try {
            manager = (TelephonyManager) context.getApplicationContext().getSystemService(Context.TELEPHONY_SERVICE);
            if (manager != null) {
                String carrier = manager.getNetworkOperatorName();
                if (!TextUtils.isEmpty(carrier)) {
                    obj.put("carrier", carrier);
                }
                // The operator string is the MCC followed by the MNC, e.g. "310260"; empty values
                // are left out.
                String mccMnc = manager.getNetworkOperator();
                if (!TextUtils.isEmpty(mccMnc)) {
                    obj.put("mcc_mnc", mccMnc);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public static void putIdentifier(JSONObject obj, Context context) {
        if (obj == null) {
            return;
        }
        try {
            obj.put("identifier", DeviceIdentifier.getIdentifier(context));
        } catch (Exception e) {
        }

    }

    public static void putLocale(JSONObject obj, Context context) {
        try {
            // Language comes from the app's resource configuration while region comes from the JVM
            // default locale, so the two can reflect different settings.
            String language = context.getApplicationContext().getResources().getConfiguration().locale.getLanguage();
            if (!TextUtils.isEmpty(language)) {
                obj.put("language", language);
            }
            String region = Locale.getDefault().getCountry();
            if (!TextUtils.isEmpty(region)) {
                obj.put("region", region);
            }

            // Converts the raw offset in milliseconds to whole hours, truncating toward zero and
            // ignoring daylight saving: +5:30 gives 5 and -3:30 gives -3; the result is then
            // clamped to the range -12 to 12, so +14 becomes 12.
            int tz = TimeZone.getDefault().getRawOffset() / 3600000;
            if (tz < -12) {
                tz = -12;
            }
            obj.put("timezone", tz > 12 ? 12 : tz);
        } catch (Exception e) {
        }
    }

    public static void putDisplayInfo(JSONObject obj, Context context) {
        try {
            DisplayMetrics dm = context.getApplicationContext().getResources().getDisplayMetrics();
            int density = dm.densityDpi;
            // Densities other than the four matched buckets keep the "mdpi" label, e.g. 480 dpi is
            // labeled "mdpi" while density_dpi still records 480.
            String display_density = "mdpi";
            switch (density) {
                case DisplayMetrics.DENSITY_LOW: {
                    display_density = "ldpi";
                    break;
                }
                case DisplayMetrics.DENSITY_MEDIUM: {
                    display_density = "mdpi";
                    break;
                }
                case DisplayMetrics.DENSITY_HIGH: {
                    display_density = "hdpi";
                    break;
                }
                case DisplayMetrics.DENSITY_XHIGH: {
                    display_density = "xhdpi";
                    break;
                }
                default:
                    break;
            }
            obj.put("density_dpi", density);
            obj.put("display_density", display_density);
            // Height comes before width, e.g. "2340x1080".
            obj.put("resolution", dm.heightPixels + "x" + dm.widthPixels);
        } catch (Exception e) {
        }
    }
}
