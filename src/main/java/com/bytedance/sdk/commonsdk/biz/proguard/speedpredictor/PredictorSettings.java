/*
 * Holds a process-wide predictor level in a static field, which starts at 3, with static get and
 * set.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.speedpredictor;

public class PredictorSettings {
    public static int level = 3;

    public PredictorSettings() {
    }

    public static int getLevel() {
        return level;
    }

    public static void setLevel(int level) {
        PredictorSettings.level = level;
    }
}
