/*
 * Drives uploads of one app's monitor data through a CacheItem and adapts collection to server
 * replies. The constructor wires the CacheItem with three things: a request config whose type,
 * URLs, retry count and timeout come from ReportConfigRegistry; a response config exposing the
 * remove switch, current delay and stopCollect; and a storeData override that posts through the
 * LogSender registered under the app ID. Each reply updates redirectHost, the backoff steps and
 * the delays, which feed back into getMaxAgeMillis and SDKMonitorUtils.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.report2;

import android.content.Context;
import android.text.TextUtils;

import com.bytedance.framwork.core.apm.SDKMonitorUtils;
import com.bytedance.sdk.commonsdk.biz.proguard.cache.CacheItem;
import com.bytedance.sdk.commonsdk.biz.proguard.config2.ReportConfigRegistry;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;

/**
 * 监控上报器类，用于处理日志数据的收集和上报
 * 实现了LogFilter接口
 */
public class MonitorReporter implements LogFilter {
    // 上下文对象
    public Context context;
    // 应用ID
    public String appId;
    // 重定向主机地址
    public String redirectHost;
    // 采集状态控制
    public boolean stopCollect;
    // 采集延迟基础时间
    public volatile long collectDelayBase;
    // 采集延迟时间
    public volatile long collectDelay;
    // 失败延迟时间
    public volatile long failDelay;
    // 采集步骤
    public int collectStep;
    // 失败步骤
    public int failStep;
    // 是否启用监控器
    public boolean enabled=true;
    // 缓存管理器
    public CacheItem collector;

    /**
     * 构造函数，初始化监控器
     * @param context 上下文对象
     * @param appId 应用ID
     */
    public MonitorReporter(Context context, String appId) {
        this.appId = appId;
        this.context = context;
        CacheItem.DefaultRequestConfig defaultRequestConfig = new CacheItem.DefaultRequestConfig() {
            @Override
            public String getType() {
                // Appending the fixed suffix to the app ID gives each app its own CacheItem type
                // key.
                return appId + "sdk_monitor";
            }

            @Override
            public List<String> getUrls() {
                return ReportConfigRegistry.getReportUrls(appId, "sdk_monitor");
            }

            @Override
            public int getRetryCount() {
                return ReportConfigRegistry.getFailRepeatCount(appId);
            }

            @Override
            public long getTimeoutMillis() {
                // The registry already converts the retry base time to milliseconds, so a 15
                // second base gives 15000.
                return ReportConfigRegistry.getFailRepeatBaseTime(appId);
            }

            @Override
            public String getFallbackValue() {
                if (TextUtils.isEmpty(redirectHost)) {
                    return null;
                }

                List<String> defaultValues = getUrls();
                if (defaultValues != null && defaultValues.size() > 0) {
                    String defaultUrl = defaultValues.get(0);
                    try {
                        URL url = new URL(defaultUrl);
                        return "https://" + redirectHost + url.getPath();
                    } catch (Throwable throwable) {
                        return null;
                    }
                } else {
                    return null;
                }
            }
        };
        CacheItem.ResponseConfig responseConfig = new CacheItem.ResponseConfig() {
            @Override
            public boolean isCacheable() {
                return ReportConfigRegistry.getRemoveSwitch(appId);
            }

            @Override
            public long getMaxAgeMillis() {
                return getCurrentDelay();
            }

            @Override
            public boolean isCompressed() {
                // True after a send got no usable reply, until a later reply with a positive code
                // clears it.
                return stopCollect;
            }
        };
        final String appKey = appId;
        collector = new CacheItem(context.getApplicationContext(), defaultRequestConfig,
                responseConfig) {
            @Override
            public boolean storeData(String url, byte[] data) {
                boolean success = false;
                // Without a sender registered under this app ID nothing is sent, the state is left
                // unchanged and false is returned.
                if (LogSenderRegistry.getSender(appKey) != null) {
                    SendResponse response = LogSenderRegistry.getSender(appKey).sendLog(url, data);
                    // Any earlier redirect is cleared before the reply is read, so a redirect
                    // lasts only until the next send.
                    setRedirectHost(null);
                    if (response != null && response.code > 0) {
                        stopCollect = false;
                        // Only HTTP 200 with a body message of success counts as stored; every
                        // other reply returns false.
                        if (response.code == HttpURLConnection.HTTP_OK && response.body != null) {
                            if ("success".equals(response.body.opt("message"))) {
                                success = true;
                                // Success resets all backoff before applying a server-supplied
                                // redirect or delay, so a delay of 30 leaves collectDelay at 30000
                                // ms.
                                resetCollectState();
                                String redirect = response.body.optString("redirect");
                                long delay = response.body.optLong("delay");
                                if (!TextUtils.isEmpty(redirect)) {
                                    setRedirectHost(redirect);
                                }
                                if (delay > 0) {
                                    setCollectDelaySeconds(delay);
                                }
                            } else {
                                boolean dropData =
                                        "drop data".equals(response.body.opt("message"));
                                boolean dropAllData = "drop all data".equals(response.body.opt("message"));
                                String redirect = response.body.optString("redirect");
                                long delay = response.body.optLong("delay");
                                if (!TextUtils.isEmpty(redirect)) {
                                    setRedirectHost(redirect);
                                }
                                if (delay > 0) {
                                    setCollectDelaySeconds(delay);
                                }

                                // For drop data, collection pauses and the collect backoff
                                // advances; otherwise collection is resumed first, and for drop
                                // all data clearAllData then stops it again, advances the backoff
                                // and deletes stored logs.
                                if (dropData) {
                                    pauseCollect();
                                } else {
                                    resumeCollect();
                                }
                                if (dropAllData) {
                                    clearAllData();
                                }
                            }
                        } else if (HttpURLConnection.HTTP_INTERNAL_ERROR <= response.code
                                && response.code <= 600) {
                            //reduce collect frequency
                            advanceCollectDelay();
                        }
                    } else {
                        // A null reply or a code of zero or below counts as a transport failure:
                        // the failure backoff steps up and stopCollect is set, while a 500 to 600
                        // reply only lengthens collectDelayBase.
                        advanceFailDelay();
                        stopCollect = true;
                    }
                }
                return success;
            }
        };
    }

    /**
     * 设置标签
     * @param tag 标签
     */
    public void setTag(String tag) {
        collector.setTag(tag);
    }

    /**
     * 重置采集状态
     */
    public void resetCollectState() {
        if(!enabled) return;
        // Restores the SDKMonitorUtils delay and resumes collection before zeroing every step and
        // delay, so getCurrentDelay returns 0 until the next failure or server delay.
        SDKMonitorUtils.getInstance(appId).restoreCollectDelay();
        SDKMonitorUtils.getInstance(appId).setStopCollect(false);
        collectStep = 0;
        collectDelayBase = 0;
        failStep = 0;
        failDelay = 0;
        collectDelay = 0;
    }

    private void advanceCollectDelay() {
        if(!enabled) return;
        // Steps 0, 1 and 2 set 5, 15 and 30 minutes; from step 3 on the base stays at 30 minutes
        // while collectStep keeps counting.
        if (collectStep == 0) {
            collectDelayBase = 5 * 60 * 1000;
            collectStep++;
        } else if (collectStep == 1) {
            collectDelayBase = 15 * 60 * 1000;
            collectStep++;
        } else if (collectStep == 2) {
            collectDelayBase = 30 * 60 * 1000;
            collectStep++;
        } else {
            collectDelayBase = 30 * 60 * 1000;
            collectStep++;
        }
        SDKMonitorUtils.getInstance(appId).setCollectDelay(collectDelayBase);
    }

    private void setCollectDelaySeconds(long seconds) {
        if(!enabled) return;
        // The server sends its delay in seconds, so 60 becomes 60000 ms, which is pushed to
        // SDKMonitorUtils directly.
        collectDelay = seconds * 1000;
        SDKMonitorUtils.getInstance(appId).setCollectDelay(collectDelay);
    }

    private void advanceFailDelay() {
        if(!enabled) return;
        // Consecutive failures give 30 s, 1 min, 2 min and 4 min, then 5 min for every later
        // failure until a success resets the steps.
        if (failStep == 0) {
            failDelay = 30 * 1000;
            failStep++;
        } else if (failStep == 1) {
            failDelay = 60 * 1000;
            failStep++;
        } else if (failStep == 2) {
            failDelay = 2 * 60 * 1000;
            failStep++;
        } else if (failStep == 3) {
            failDelay = 4 * 60 * 1000;
            failStep++;
        } else {
            failDelay = 5 * 60 * 1000;
            failStep++;
        }
        // The failure delay goes through the same setCollectDelay as the collect backoff, so
        // whichever call came last sets the value there.
        SDKMonitorUtils.getInstance(appId).setCollectDelay(failDelay);
    }

    private void setRedirectHost(String redirectHost) {
        if(!enabled) return;
        this.redirectHost = redirectHost;
    }

    private void pauseCollect() {
        if(!enabled) return;
        advanceCollectDelay();
        SDKMonitorUtils.getInstance(appId).setStopCollect(true);
    }

    private void resumeCollect() {
        if(!enabled) return;
        //开启日志收集
        SDKMonitorUtils.getInstance(appId).setStopCollect(false);
    }

    private void clearAllData() {
        if(!enabled) return;
        advanceCollectDelay();
        SDKMonitorUtils.getInstance(appId).setStopCollect(true);
        SDKMonitorUtils.getInstance(appId).deleteAllLogs();
        SDKMonitorUtils.getInstance(appId).dropAllData();
    }

    private long getCurrentDelay() {
        if(!enabled) return 0;
        // Returns the largest of the three delays: base 300000, fail 60000 and server 30000 give
        // 300000; when disabled it returns 0.
        long delay = collectDelayBase > failDelay ? collectDelayBase : failDelay;
        if (delay > collectDelay) {
            return delay;
        } else {
            return collectDelay;
        }
    }

    @Override
    public boolean shouldRemove(String json) {
        // The result of CacheItem.saveString for the string is returned as the removal answer.
        return collector.saveString(json);
    }
}
