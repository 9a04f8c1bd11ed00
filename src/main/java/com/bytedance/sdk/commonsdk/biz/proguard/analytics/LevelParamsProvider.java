/*
 * Returns a map of string parameters for a given log Level.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.analytics;

import com.bytedance.applog.Level;

import java.util.HashMap;

public interface LevelParamsProvider {
    HashMap<String, String> getParams(Level level);
}
