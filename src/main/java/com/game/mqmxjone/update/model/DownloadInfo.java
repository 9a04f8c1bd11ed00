package com.game.mqmxjone.update.model;

/**
 * One app update to download: where from, which version, whether it is forced, and its notes.
 */
public class DownloadInfo {
    private String downUrl;
    private int versionCode;
    private String versionName;
    private int forceUpdate;
    private long size;
    private String md5;
    private String updateLog;

    public DownloadInfo setDownUrl(String downUrl) {
        this.downUrl = downUrl;
        return this;
    }

    public DownloadInfo setVersionCode(int versionCode) {
        this.versionCode = versionCode;
        return this;
    }

    public DownloadInfo setVersionName(String versionName) {
        this.versionName = versionName;
        return this;
    }

    public DownloadInfo setForceUpdate(int forceUpdate) {
        this.forceUpdate = forceUpdate;
        return this;
    }

    public DownloadInfo setSize(long size) {
        this.size = size;
        return this;
    }

    public DownloadInfo setMd5(String md5) {
        this.md5 = md5;
        return this;
    }

    public DownloadInfo setUpdateLog(String updateLog) {
        this.updateLog = updateLog;
        return this;
    }

    public String getDownUrl() {
        return downUrl;
    }
}
