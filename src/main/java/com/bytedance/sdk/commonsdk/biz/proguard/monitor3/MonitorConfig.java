/*
 * Monitoring settings assembled through a fluent Builder. Setters fill public builder fields,
 * build validates that aid, context and dynamicParams are present, and the constructor copies
 * every builder field through static accessors. Report and config URL lists default to the shared
 * ReportUrls lists, and setApmplusHost can rewrite both onto another host.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.monitor3;

import android.content.Context;
import android.text.TextUtils;

import com.bytedance.sdk.commonsdk.biz.proguard.report2.ReportUrls;

import java.util.ArrayList;
import java.util.List;

public class MonitorConfig {

    public final String appName;
    public final String aid;
    public final String channel;
    public final boolean debug;
    public final Context context;
    public final String hostAid;

    /**
     * Not final, so these three can be reassigned after construction. The lists are the same
     * objects the builder held, not copies.
     */
    public List<String> configUrls;
    public List<String> defaultReportUrls;
    public EventDynamicParams dynamicParams;
    public final String versionCode;
    public final String appVersion;

    /**
     * Performs no checks itself. Validation lives only in Builder.build, so constructing directly
     * from a builder with an empty aid still succeeds.
     */
    public MonitorConfig(Builder builder) {
        this.aid = Builder.getAid(builder);
        this.appName = Builder.getAppName(builder);
        this.channel = Builder.getChannel(builder);
        this.debug = Builder.isDebug(builder);
        this.context = Builder.getContext(builder);
        this.versionCode = Builder.getVersionCode(builder);
        this.appVersion = Builder.getAppVersion(builder);
        this.hostAid = Builder.getHostAid(builder);
        this.configUrls = Builder.getConfigUrls(builder);
        this.defaultReportUrls = Builder.getDefaultReportUrls(builder);
        this.dynamicParams = Builder.getDynamicParams(builder);
    }

    /**
     * Starts a fresh builder with the default URL lists; nothing is validated until build.
     */
    public static Builder builder() {
        return new Builder();
    }

    public String getAppName() {
        return appName;
    }

    public String getAid() {
        return aid;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public String getChannel() {
        return channel;
    }

    public List<String> getConfigUrls() {
        return configUrls;
    }

    public EventDynamicParams getDynamicParams() {
        return dynamicParams;
    }

    public List<String> getDefaultReportUrls() {
        return defaultReportUrls;
    }

    public String getHostAid() {
        return hostAid;
    }

    public String getVersionCode() {
        return versionCode;
    }

    public boolean isDebug() {
        return debug;
    }

    public Context getContext() {
        return context;
    }

    public static final class Builder {
        public String appName;
        public String aid;
        public String channel;
        public String hostAid;
        public boolean debug;
        public Context context;
        /**
         * The defaults are the shared ReportUrls list objects themselves, so a config built
         * without setApmplusHost holds those same references.
         */
        public List<String> configUrls = ReportUrls.settingsUrls;
        public List<String> defaultReportUrls = ReportUrls.performanceUrls;
        public EventDynamicParams dynamicParams;
        public String versionCode;
        public String appVersion;


        public Builder() {
        }

        public Builder setAid(String aid) {
            this.aid = aid;
            return this;
        }

        public Builder setChannel(String channel) {
            this.channel = channel;
            return this;
        }

        public Builder setAppVersion(String version) {
            this.appVersion = version;
            return this;
        }

        public Builder setHostAid(String aid) {
            this.hostAid = aid;
            return this;
        }

        public Builder setDebug(boolean debug) {
            this.debug = debug;
            return this;
        }

        public Builder setContext(Context context) {
            this.context = context;
            return this;
        }

        /**
         * A null or empty host leaves both lists untouched. Otherwise both lists are rebuilt from
         * the ReportUrls defaults rather than from the current fields, so calling this twice keeps
         * only the last host.
         */
        public Builder setApmplusHost(String host) {
            if (!TextUtils.isEmpty(host)) {
                configUrls = replaceHost(host, ReportUrls.settingsUrls, "https://apmplus.volces.com");
                defaultReportUrls = replaceHost(host, ReportUrls.performanceUrls, "https://apmplus.volces.com");
            }
            return this;
        }

        // Copies the urls with originHost swapped for jssdkHost; empty when there is nothing to copy
        public final List<String> replaceHost(String jssdkHost, List<String> urls, String originHost) {
            // String.replace swaps every occurrence, not only a leading one: with originHost "h1"
            // and jssdkHost "h2", "h1/api?next=h1" becomes "h2/api?next=h2". A null entry in urls
            // throws NullPointerException.
            List<String> urlList = new ArrayList<>();
            if (!TextUtils.isEmpty(jssdkHost) && urls != null && urls.size() > 0) {
                for (String url : urls) {
                    urlList.add(url.replace(originHost, jssdkHost));
                }
            }
            return urlList;
        }


        public Builder setDynamicParams(EventDynamicParams dynamicParams) {
            this.dynamicParams = dynamicParams;
            return this;
        }

        public Builder setAppName(String appName) {
            this.appName = appName;
            return this;
        }

        public Builder setVersionCode(String versionCode) {
            this.versionCode = versionCode;
            return this;
        }

        /**
         * Checks run in the order aid, context, dynamicParams, and the first failure throws
         * IllegalArgumentException. appName, channel, the two version fields and hostAid may stay
         * null.
         */
        public MonitorConfig build() {
            if (TextUtils.isEmpty(aid)) {
                throw new IllegalArgumentException("aid must not be empty");
            }
            if (context == null) {
                throw new IllegalArgumentException("context must not be empty");
            }
            if (dynamicParams == null) {
                throw new IllegalArgumentException("SDKEventIDynamicParams must not be empty");
            }
            return new MonitorConfig(this);
        }

        /**
         * These static accessors are how the MonitorConfig constructor reads builder state.
         */
        public static String getAid(Builder builder) {
            return builder.aid;
        }

        public static String getAppName(Builder builder) {
            return builder.appName;
        }

        public static String getChannel(Builder builder) {
            return builder.channel;
        }

        public static String getVersionCode(Builder builder) {
            return builder.versionCode;
        }

        public static String getAppVersion(Builder builder) {
            return builder.appVersion;
        }

        public static String getHostAid(Builder builder) {
            return builder.hostAid;
        }

        public static Context getContext(Builder builder) {
            return builder.context;
        }

        public static boolean isDebug(Builder builder) {
            return builder.debug;
        }

        public static List<String> getConfigUrls(Builder builder) {
            return builder.configUrls;
        }

        public static List<String> getDefaultReportUrls(Builder builder) {
            return builder.defaultReportUrls;
        }

        public static EventDynamicParams getDynamicParams(Builder builder) {
            return builder.dynamicParams;
        }
    }
}
