package com.bytedance.sdk.commonsdk.biz.proguard.speedpredictor;

import com.bytedance.vcloud.networkpredictor.ISpeedRecordOld;

/**
 * One download measurement, with start and end times, total bytes, URL and state, stored in the
 * form the network predictor library's record interface expects. The URL starts empty and the
 * state starts at 0.
 */
public class SpeedRecord implements ISpeedRecordOld {
    public long startTime;
    public long endTime;
    public long totalBytes;
    public String url = "";
    public int state = 0;

    public SpeedRecord() {
    }

    public long getStartTime() {
        return this.startTime;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setStartTime(long time) {
        this.startTime = time;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setEndTime(long time) {
        this.endTime = time;
    }

    public long getEndTime() {
        return this.endTime;
    }

    /**
     * Only the start and end times have getters; bytes, URL and state are set here but read
     * through the public fields.
     */
    public void setTotalBytes(long bytes) {
        this.totalBytes = bytes;
    }
}
