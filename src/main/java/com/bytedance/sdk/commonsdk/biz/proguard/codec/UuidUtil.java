/*
 * Produces a device identifier. getDeviceId first asks getCloudUuid, which tries two system
 * properties and then a reflected static getCloudUUID method. Only when all of these are null or
 * empty does it fall back to generateRandomId. That fallback isn't stored, so each such call
 * returns a new value.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.codec;

import android.content.Context;
import android.text.TextUtils;

import java.lang.reflect.Method;
import java.util.Random;

public class UuidUtil {
    
    public static String generateRandomId() {
        // Packs epoch seconds, the low 32 bits of nanoTime and two random ints, each made
        // big-endian by IntToBytes, into 16 bytes. NO_WRAP Base64 turns these into 24 characters
        // ending in "==".
        int seconds = (int)(System.currentTimeMillis() / 1000L);
        int nanos = (int)System.nanoTime();
        int randomFirst = (new Random()).nextInt();
        int randomSecond = (new Random()).nextInt();
        byte[] idFirst4 = IntToBytes.toBytes(seconds);
        byte[] idSecond4 = IntToBytes.toBytes(nanos);
        byte[] idThird4 = IntToBytes.toBytes(randomFirst);
        byte[] idFourth4 = IntToBytes.toBytes(randomSecond);
        byte[] idBuffer = new byte[16];
        System.arraycopy(idFirst4, 0, idBuffer, 0, 4);
        System.arraycopy(idSecond4, 0, idBuffer, 4, 4);
        System.arraycopy(idThird4, 0, idBuffer, 8, 4);
        System.arraycopy(idFourth4, 0, idBuffer, 12, 4);
        return android.util.Base64.encodeToString(idBuffer, 2);
    }
    
    public static String getDeviceId(Context context) {
        String deviceId = null;
        if (StringUtil.isNullOrEmpty(deviceId)) {
            deviceId = getCloudUuid();
        }
        // 生成随机ID
        if (StringUtil.isNullOrEmpty(deviceId)) {
            deviceId = generateRandomId();
        }
        return deviceId;
    }
    
    // 获取云UUID
    public static String getCloudUuid() {
        String cloudUuid = SystemProps.getSystemProperty("ro.aliyun.clouduuid", "");
        if (TextUtils.isEmpty(cloudUuid)) {
            cloudUuid = SystemProps.getSystemProperty("ro.sys.aliyun.clouduuid", "");
        }
        if (TextUtils.isEmpty(cloudUuid)) {
            cloudUuid = getCloudUuidReflect();
        }
        return cloudUuid;
    }
    
    public static String getCloudUuidReflect() {
        String result = "";
        Method method = null;
        
        try {
            Class<?> aClass = Class.forName("com.yunos.baseservice.clouduuid.CloudUUID");
            method = aClass.getMethod("getCloudUUID");
            // The null receiver suits only a static method. Any failure leaves result as the empty
            // string, while a null return passes through.
            result = (String)method.invoke((Object)null);
        } catch (Exception e) {
        }
        
        return result;
    }
    
    public static String getPlaceholderId(Context context) {
        // Always returns the empty string.
        return "";
    }
}
