/*
 * Looks up an app log instance by key: null when StringUtils.isEmpty reports the key empty,
 * otherwise whatever AppLogManager.getInstance returns for it.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.analytics;

import androidx.annotation.Nullable;

import com.bytedance.applog.IAppLogInstance;
import com.bytedance.sdk.commonsdk.biz.proguard.applog.AppLogManager;
import com.bytedance.sdk.commonsdk.biz.proguard.text.StringUtils;

public final class AppLogInstanceLookup {

    @Nullable
    public static IAppLogInstance getInstance(String str) {
        return StringUtils.isEmpty(str) ? null : AppLogManager.getInstance(str);
    }
}
