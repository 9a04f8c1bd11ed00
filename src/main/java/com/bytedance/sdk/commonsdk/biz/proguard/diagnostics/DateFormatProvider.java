/*
 * Lazily creates and caches one shared yyyy-MM-dd HH:mm:ss formatter in the default locale; the
 * public field can also be replaced directly.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.diagnostics;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Locale;

public class DateFormatProvider {
    public static DateFormat dateFormat;

    /**
     * 获取日期格式
     */
    public static DateFormat getDateFormat() {
        if (dateFormat == null) {
            dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        }
        return dateFormat;
    }
}
