/*
 * Plain stand-in for the vendor analytics SDK's InitConfig (an Android SDK that can't be had here):
 * it holds the settings the app passes; the analytics internals read the app id, channel and process.
 */
package com.bytedance.applog;

import com.bytedance.sdk.commonsdk.biz.proguard.analytics.UrlConfig;

public class InitConfig {
    private boolean imeiEnable;
    private boolean autoTrackEnabled;
    private boolean logEnable;
    private final String aid;
    private final String channel;
    private int process;

    public interface ILogger {
        void log(String msg, Throwable t);
    }

    public InitConfig(String appId, String channel) {
        this.aid = appId;
        this.channel = channel;
    }

    public String getAid() {
        return aid;
    }

    public String getChannel() {
        return channel;
    }

    public String getTweakedChannel() {
        return null;
    }

    public String getSpName() {
        return "applog_stats";
    }

    public String getDid() {
        return null;
    }

    public boolean isCustomLaunch() {
        return false;
    }

    public int getProcess() {
        return process;
    }

    public void setProcess(int process) {
        this.process = process;
    }

    public void setUriConfig(int config) {
    }

    public boolean isImeiEnable() {
        return imeiEnable;
    }

    public void setImeiEnable(boolean enable) {
        imeiEnable = enable;
    }

    public boolean isAutoTrackEnabled() {
        return autoTrackEnabled;
    }

    public void setAutoTrackEnabled(boolean enable) {
        autoTrackEnabled = enable;
    }

    public boolean isLogEnable() {
        return logEnable;
    }

    public void setLogEnable(boolean enable) {
        logEnable = enable;
    }

    public void setLogger(ILogger logger) {
    }

    public void setEnablePlay(boolean enable) {
    }

    public void setAutoStart(boolean autoStart) {
    }

    public void enableDeferredALink() {
    }

    public void setUriConfig(UrlConfig config) {
    }

    public void setAbEnable(boolean enable) {
    }

    public void setMigrateEnabled(boolean enable) {
    }

    public void setMacEnable(boolean enable) {
    }

    public void setOaidEnabled(boolean enable) {
    }

    public void setAndroidIdEnabled(boolean enable) {
    }

    public void setIccIdEnabled(boolean enable) {
    }

    public void setSerialNumberEnable(boolean enable) {
    }

    public void setGaidEnabled(boolean enable) {
    }

    public void setOperatorInfoEnabled(boolean enable) {
    }
}
