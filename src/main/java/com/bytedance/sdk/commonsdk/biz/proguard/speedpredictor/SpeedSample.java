package com.bytedance.sdk.commonsdk.biz.proguard.speedpredictor;

/**
 * A single speed value tied to a label and host, with a count, exposed through getters over public
 * fields.
 */
public class SpeedSample {
    public String label;
    public float speed;
    public String host;
    public int count;

    public SpeedSample() {
    }

    public String getLabel() {
        return this.label;
    }

    public float getSpeed() {
        return this.speed;
    }

    public String getHost() {
        return this.host;
    }

    public int getCount() {
        return this.count;
    }
}
