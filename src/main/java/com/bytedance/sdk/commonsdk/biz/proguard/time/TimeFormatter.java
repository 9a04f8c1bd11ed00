package com.bytedance.sdk.commonsdk.biz.proguard.time;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/** Missing from the tree; written from its caller (usage/UsageEventGroup): a timestamp as local date-time text. */
public class TimeFormatter {
    public static String formatTimestamp(long time) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(new Date(time));
    }
}
