/*
 * Carries an update's fields between Android components as a Parcelable. A chain of setters fills
 * it, the getters and isForceUpdate read it, and writeToParcel and the Parcel constructor flatten
 * and rebuild it. Both must visit the seven fields in one order (string, int, string, int, long,
 * string, string), or the rebuilt object gets shifted values.
 */
package com.game.mqmxjone.update.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One app update to download: where from, which version, whether it is forced, and its notes.
 */
public class DownloadInfo implements Parcelable {
    private String downUrl;
    private int versionCode;
    private String versionName;
    private int forceUpdate;
    private long size;
    private String md5;
    private String updateLog;

    public DownloadInfo() {
    }

    /**
     * Reads in exactly the order writeToParcel writes, so a new field must go in at the same
     * position in both methods.
     */
    protected DownloadInfo(Parcel in) {
        downUrl = in.readString();
        versionCode = in.readInt();
        versionName = in.readString();
        forceUpdate = in.readInt();
        size = in.readLong();
        md5 = in.readString();
        updateLog = in.readString();
    }

    /**
     * Each setter returns this, so a whole object can be built in one chained expression.
     */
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

    public String getVersionName() {
        return versionName;
    }

    public String getUpdateLog() {
        return updateLog;
    }

    /** The server sends 1 for a forced update. */
    public boolean isForceUpdate() {
        // Any value but 1 counts as optional: 0, 2 or a field that was never set all give false.
        return forceUpdate == 1;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(downUrl);
        dest.writeInt(versionCode);
        dest.writeString(versionName);
        dest.writeInt(forceUpdate);
        dest.writeLong(size);
        dest.writeString(md5);
        dest.writeString(updateLog);
    }

    /**
     * 0 declares that the parcel carries no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android finds this static field by the name CREATOR to rebuild the object; newArray sizes
     * arrays for parcelled lists.
     */
    public static final Creator<DownloadInfo> CREATOR = new Creator<DownloadInfo>() {
        @Override
        public DownloadInfo createFromParcel(Parcel in) {
            return new DownloadInfo(in);
        }

        @Override
        public DownloadInfo[] newArray(int size) {
            return new DownloadInfo[size];
        }
    };
}
