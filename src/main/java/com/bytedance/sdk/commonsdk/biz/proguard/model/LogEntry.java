/*
 * A plain row holder with two forms. The five-argument constructor is for a new row and leaves id
 * at 0; the id-and-data constructor is for a row read back and leaves the other fields null or 0.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.model;

/**
 * One SDK-monitor log row: LogBuffer makes it from a logged event, LogDatabase stores it in
 * monitor_log and reads back its id and data for upload.
 */
public class LogEntry {
    public long id;
    public String appId;
    public String type;
    public String type2;
    public String data;
    public long time;

    public LogEntry(String appId, String type, String type2, String data, long time) {
        this.appId = appId;
        this.type = type;
        this.type2 = type2;
        this.data = data;
        this.time = time;
    }

    public LogEntry(long id, String data) {
        this.id = id;
        this.data = data;
    }
}
