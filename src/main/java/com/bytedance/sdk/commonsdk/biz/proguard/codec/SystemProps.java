/*
 * Reads an Android system property by reflectively calling android.os.SystemProperties.get(String,
 * String). It returns defaultValue whenever the lookup or call fails.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.codec;

import java.lang.reflect.Method;

public class SystemProps {
    
    public static String getSystemProperty(String key, String defaultValue) {
        String value = defaultValue;
        
        try {
            Class<?> spClass = Class.forName("android.os.SystemProperties");
            Method getMethod = spClass.getMethod("get", String.class, String.class);
            value = (String) getMethod.invoke(spClass, key, defaultValue);
        } catch (Exception e) {
        }
        
        return value;
    }
    
}
