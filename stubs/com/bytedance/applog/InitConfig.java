/*
 * Plain stand-in for the vendor analytics SDK's InitConfig (an Android SDK that can't be had here):
 * it holds the settings the app passes and is read by nothing.
 */
package com.bytedance.applog;

public class InitConfig {
    private boolean imeiEnable;
    private boolean autoTrackEnabled;
    private boolean logEnable;

    public interface ILogger {
        void log(String msg, Throwable t);
    }

    public InitConfig(String appId, String channel) {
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
}
