/*
 * Holds the endpoint URLs the analytics code talks to, each made by appending a fixed service path
 * to a host. create fills a Builder from one base host plus optional extra hosts for app log
 * uploads, and build passes the Builder to the private constructor, which copies its fields
 * across. Several Builder methods and fields carry the name of a different endpoint, and the
 * constructor's mapping undoes that. After construction every URL stays public and can be replaced
 * through setters or direct field writes.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.analytics;

import com.bytedance.sdk.commonsdk.biz.proguard.config.UrlConfigFactory;

public class UrlConfig {

    /**
     * Each path is joined to a host by plain concatenation, so a host ending in a slash gives a
     * doubled slash; some paths end in a slash and some do not.
     */
    public static final String DEVICE_REGISTER_PATH = "/service/2/device_register/";
    public static final String APP_ALERT_CHECK_PATH = "/service/2/app_alert_check/";
    public static final String DEVICE_UPDATE_PATH = "/service/2/device_update";
    public static final String APP_LOG_PATH = "/service/2/app_log/";
    public static final String LOG_SETTINGS_PATH = "/service/2/log_settings/";
    public static final String PROFILE_PATH = "/service/2/profile/";
    public static final String ABTEST_CONFIG_PATH = "/service/2/abtest_config/";
    public static final String ALINK_DATA_PATH = "/service/2/alink_data";
    public static final String ID_BIND_PATH = "/service/2/id_bind";
    public static final String ATTRIBUTION_DATA_PATH = "/service/2/attribution_data";


    public static final String BASE_URL = "https://log-api.oceanengine.com";

    public String deviceRegisterUrl;
    public String deviceUpdateUrl;
    public String alertCheckUrl;
    /**
     * From create this holds at least one URL, with the base host's URL first.
     */
    public String[] appLogUrls;
    public String logSettingsUrl;
    public String abTestUrl;
    public String profileUrl;
    public String attributionUrl;
    /**
     * create never sets this, so it stays null until setFallbackUrl is called or a Builder given
     * withFallbackUrl is built.
     */
    public String fallbackUrl;
    public String alinkDataUrl;
    public String idBindUrl;
    /** Addresses for events sent at once; none by default. */
    public String[] realUris;

    /**
     * Builds every URL except the fallback from baseUrl; the extra hosts only widen appLogUrls.
     * For example, base B with hosts {H1, H2} gives appLogUrls {B/service/2/app_log/,
     * H1/service/2/app_log/, H2/service/2/app_log/}.
     */
    public static UrlConfig create(String baseUrl, String[] appLogOuterUrlHosts) {
        // withAlinkDataUrl receives the device register path and withAlertCheckUrl the alink data
        // path; the constructor crosses them back, so deviceRegisterUrl and alinkDataUrl each end
        // up with their own path.
        Builder builder = new Builder()
                .withAlinkDataUrl(baseUrl + DEVICE_REGISTER_PATH)
                .withDeviceUpdateUrl(baseUrl + DEVICE_UPDATE_PATH)
                .withAlertCheckUrl2(baseUrl + APP_ALERT_CHECK_PATH)
                .withAttributionUrl(baseUrl + ATTRIBUTION_DATA_PATH)
                .withAlertCheckUrl(baseUrl + ALINK_DATA_PATH);

        // A null or empty host array gives a one-element array holding only the base app log URL.
        if (appLogOuterUrlHosts != null && appLogOuterUrlHosts.length != 0) {
            // The base host comes first, followed by one app log URL per extra host.
            String[] appLogUrls = new String[appLogOuterUrlHosts.length + 1];
            appLogUrls[0] = baseUrl + APP_LOG_PATH;
            for (int i = 1; i < appLogUrls.length; i++) {
                // Index i - 1 because slot 0 is already taken by the base host.
                appLogUrls[i] = appLogOuterUrlHosts[i - 1] + APP_LOG_PATH;
            }
            builder.withAppLogUrls(appLogUrls);
        } else {
            builder.withAppLogUrls(new String[]{baseUrl + APP_LOG_PATH});
        }

        builder.withLogSettingsUrl(baseUrl + LOG_SETTINGS_PATH)
                .withAbTestUrl(baseUrl + ABTEST_CONFIG_PATH)
                .withProfileUrl(baseUrl + PROFILE_PATH)
                .withIdBindUrl(baseUrl + ID_BIND_PATH);
        return builder.build();
    }

    /**
     * Delegates entirely to UrlConfigFactory; what each type yields is decided there.
     */
    public static UrlConfig createForType(int type) {
        return UrlConfigFactory.create(type);
    }

    public String getProfileUrl() {
        return this.profileUrl;
    }

    public String getAbTestUrl() {
        return this.abTestUrl;
    }


    public String getAlertCheckUrl() {
        return this.alertCheckUrl;
    }

    public String getAlinkDataUrl() {
        return this.alinkDataUrl;
    }

    public String getAttributionUrl() {
        return this.attributionUrl;
    }

    public String getFallbackUrl() {
        return this.fallbackUrl;
    }

    public String getIdBindUrl() {
        return this.idBindUrl;
    }

    public String getDeviceRegisterUrl() {
        return deviceRegisterUrl;
    }

    public String getDeviceUpdateUrl() {
        return deviceUpdateUrl;
    }

    public String[] getRealUris() {
        return realUris;
    }

    /**
     * Returns the stored array itself, so changes the caller makes to it alter this config.
     */
    public String[] getAppLogUrls() {
        return appLogUrls;
    }

    public String getLogSettingsUrl() {
        return logSettingsUrl;
    }


    public void setAttributionUrl(String attributionUrl) {
        this.attributionUrl = attributionUrl;
    }

    public void setAlinkDataUrl(String alinkDataUrl) {
        this.alinkDataUrl = alinkDataUrl;
    }

    public void setAbTestUrl(String abTestUrl) {
        this.abTestUrl = abTestUrl;
    }

    public void setFallbackUrl(String fallbackUrl) {
        this.fallbackUrl = fallbackUrl;
    }

    public void setAlertCheckUrl(String alertCheckUrl) {
        this.alertCheckUrl = alertCheckUrl;
    }

    public void setProfileUrl(String profileUrl) {
        this.profileUrl = profileUrl;
    }

    public void setDeviceUpdateUrl(String deviceUpdateUrl) {
        this.deviceUpdateUrl = deviceUpdateUrl;
    }

    public void setDeviceRegisterUrl(String deviceRegisterUrl) {
        this.deviceRegisterUrl = deviceRegisterUrl;
    }

    /**
     * Keeps the caller's array reference without copying it.
     */
    public void setAppLogUrls(String[] apiUrls) {
        this.appLogUrls = apiUrls;
    }

    public void setLogSettingsUrl(String logSettingsUrl) {
        this.logSettingsUrl = logSettingsUrl;
    }


    /**
     * Reads the builder's fields once, at call time, so later Builder changes do not reach this
     * object, though the app log array is the same instance.
     */
    private UrlConfig(Builder builder) {
        this.deviceRegisterUrl = builder.alinkDataUrl;
        this.deviceUpdateUrl = builder.deviceUpdateUrl;
        this.alertCheckUrl = builder.alertCheckUrl;
        this.appLogUrls = builder.abTestUrl;
        this.logSettingsUrl = builder.logSettingsUrl;
        this.abTestUrl = builder.abTestUrl2;
        this.profileUrl = builder.profileUrl;
        this.fallbackUrl = builder.fallbackUrl;
        this.alinkDataUrl = builder.deviceRegisterUrl;
        this.attributionUrl = builder.attributionUrl;
        this.idBindUrl = builder.idBindUrl;
    }

    /**
     * Its public fields can be set directly as well as through the with methods, each of which
     * returns this same Builder for chaining.
     */
    public static class Builder {
        public String attributionUrl;
        public String deviceRegisterUrl;
        public String fallbackUrl;
        public String idBindUrl;
        public String alinkDataUrl;
        public String abTestUrl2;
        public String profileUrl;
        public String deviceUpdateUrl;
        /**
         * Despite its name this holds the app log URLs: withAppLogUrls fills it and the
         * constructor copies it into appLogUrls, while abTestUrl2 carries the A/B test URL.
         */
        public String[] abTestUrl;
        public String logSettingsUrl;
        public String alertCheckUrl;

        public Builder withAlinkDataUrl(String deviceRegisterUrl) {
            this.alinkDataUrl = deviceRegisterUrl;
            return this;
        }

        public UrlConfig build() {
            return new UrlConfig(this);
        }

        public Builder withAttributionUrl(String attributionUrl) {
            this.attributionUrl = attributionUrl;
            return this;
        }

        /**
         * Stores into deviceRegisterUrl, which the constructor moves into alinkDataUrl of the
         * built config.
         */
        public Builder withAlertCheckUrl(String alinkDataUrl) {
            this.deviceRegisterUrl = alinkDataUrl;
            return this;
        }

        public Builder withAbTestUrl(String abTestUrl) {
            this.abTestUrl2 = abTestUrl;
            return this;
        }

        public Builder withFallbackUrl(String fallbackUrl) {
            this.fallbackUrl = fallbackUrl;
            return this;
        }

        public Builder withAlertCheckUrl2(String alertCheckUrl) {
            this.alertCheckUrl = alertCheckUrl;
            return this;
        }

        public Builder withIdBindUrl(String idBindUrl) {
            this.idBindUrl = idBindUrl;
            return this;
        }

        public Builder withProfileUrl(String profileUrl) {
            this.profileUrl = profileUrl;
            return this;
        }

        public Builder withDeviceUpdateUrl(String deviceUpdateUrl) {
            this.deviceUpdateUrl = deviceUpdateUrl;
            return this;
        }

        public Builder withAppLogUrls(String[] appLogUrls) {
            this.abTestUrl = appLogUrls;
            return this;
        }

        public Builder withLogSettingsUrl(String logSettingsUrl) {
            this.logSettingsUrl = logSettingsUrl;
            return this;
        }
    }
}
