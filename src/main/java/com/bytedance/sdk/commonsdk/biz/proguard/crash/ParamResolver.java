/*
 * Looks up a named parameter given a fallback; implementations may return null.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.crash;

import androidx.annotation.Nullable;

public interface ParamResolver {
    @Nullable
    String resolve(String paramName, String defaultValue);
}
