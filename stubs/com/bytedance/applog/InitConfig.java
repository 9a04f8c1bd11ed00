/*
 * Plain stand-in for the vendor analytics SDK's InitConfig (an Android SDK that can't be had here):
 * it holds the settings the app passes, which the analytics engine under proguard/engine reads.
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
    private ILogger logger;
    private boolean autoStart;
    private boolean playEnable;
    private boolean androidIdEnabled = true;
    private UrlConfig uriConfig;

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
        uriConfig = UrlConfig.createForType(config);
    }

    public UrlConfig getUriConfig() {
        return uriConfig;
    }

    public boolean autoStart() {
        return autoStart;
    }

    public boolean isPlayEnable() {
        return playEnable;
    }

    public boolean isAndroidIdEnabled() {
        return androidIdEnabled;
    }

    public String getDbName() {
        return "bd_tea_agent_" + aid + ".db";
    }

    public boolean isClearDidAndIid() {
        return false;
    }

    public String getClearKey() {
        return null;
    }

    public Object getIpcDataChecker() {
        return null;
    }

    public boolean isEventFilterEnable() {
        return false;
    }

    public boolean isSilenceInBackground() {
        return false;
    }

    public boolean isAutoActive() {
        return true;
    }

    public boolean getLocalTest() {
        return false;
    }

    public boolean getAnonymous() {
        return false;
    }

    public android.accounts.Account getAccount() {
        return null;
    }

    public String getAppImei() {
        return null;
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
        this.logger = logger;
    }

    public ILogger getLogger() {
        return logger;
    }

    public void setEnablePlay(boolean enable) {
        playEnable = enable;
    }

    public void setAutoStart(boolean autoStart) {
        this.autoStart = autoStart;
    }

    /**
     * This stub ignores what these calls ask for. enableDeferredALink, setAbEnable,
     * setMigrateEnabled, setMacEnable, setOaidEnabled, setIccIdEnabled, setSerialNumberEnable,
     * setGaidEnabled and setOperatorInfoEnabled have empty bodies and keep no value. The AppLog
     * SDK's InitConfig instead stores each switch for the SDK to read. Only setAndroidIdEnabled is
     * stored here.
     */
    public void enableDeferredALink() {
    }

    public void setUriConfig(UrlConfig config) {
        uriConfig = config;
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
        androidIdEnabled = enable;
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
