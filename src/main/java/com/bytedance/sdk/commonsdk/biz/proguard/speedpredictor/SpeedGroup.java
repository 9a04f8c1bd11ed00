package com.bytedance.sdk.commonsdk.biz.proguard.speedpredictor;

import java.util.ArrayList;

/**
 * A named group of speed samples; its records list starts empty and is returned directly, so
 * callers change it in place.
 */
public class SpeedGroup {
    public String name;
    public ArrayList<SpeedSample> records = new ArrayList();

    public SpeedGroup() {
    }

    public String getName() {
        return this.name;
    }

    public ArrayList<SpeedSample> getRecords() {
        return this.records;
    }
}
