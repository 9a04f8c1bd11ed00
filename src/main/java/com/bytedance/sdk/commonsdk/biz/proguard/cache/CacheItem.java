/*
 * Base class for a typed cache entry that registers itself with the shared CacheManager when it is
 * built. Saved content is turned into bytes and queued under the item's type, and subclasses
 * provide storeData along with the request settings.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.cache;

import android.content.Context;
import android.text.TextUtils;

import java.util.List;

public abstract class CacheItem {
    public String tag;
    public RequestConfig requestConfig;
    public ResponseConfig responseConfig;
    public CacheManager manager;
    public String type;
    public long timestamp = 0L;

    /**
     * Throws when either config is missing or the type is empty; otherwise the item is registered
     * under its type, and it replaces any earlier item with that type.
     */
    public CacheItem(Context context, RequestConfig requestConfig, ResponseConfig responseConfig) {
        this.requestConfig = requestConfig;
        this.responseConfig = responseConfig;
        if (requestConfig == null) {
            throw new IllegalArgumentException("config is null.");
        } else if (responseConfig == null) {
            throw new IllegalArgumentException("responseConfig is null");
        } else {
            this.type = requestConfig.getType();
            if (TextUtils.isEmpty(this.type)) {
                throw new IllegalArgumentException("type is empty.");
            } else {
                this.manager = CacheManager.getInstance(context);
                this.manager.register(this.type, this);
            }
        }
    }

    public ResponseConfig getResponseConfig() {
        return this.responseConfig;
    }

    public long getTimestamp() {
        return this.timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    /**
     * Goes through CacheHelper.toBytes, so an empty or null string is not queued and the method
     * returns false.
     */
    public boolean saveString(String content) {
        return this.saveBytes(CacheHelper.toBytes(content));
    }

    public boolean saveBytes(byte[] content) {
        return this.manager.enqueue(this.type, content);
    }

    public abstract boolean storeData(String key, byte[] data);

    /**
     * Does nothing by default; subclasses can override it to react to received bytes.
     */
    public void onBytesReceived(byte[] bytes, boolean success) {
    }

    public RequestConfig getRequestConfig() {
        return this.requestConfig;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public String getTag() {
        return this.tag;
    }

    /**
     * Supplies defaults: a TTL of 604800000 ms (7 days), 4 retries, a 15000 ms timeout and no
     * fallback; subclasses still need getType and getUrls.
     */
    public static abstract class DefaultRequestConfig implements RequestConfig {
        public DefaultRequestConfig() {
        }

        @Override
        public long getTtlMillis() {
            return 604800000L;
        }

        @Override
        public int getRetryCount() {
            return 4;
        }

        @Override
        public String getFallbackValue() {
            return null;
        }

        @Override
        public long getTimeoutMillis() {
            return 15000L;
        }
    }

    public interface ResponseConfig {
        boolean isCacheable();

        long getMaxAgeMillis();

        boolean isCompressed();
    }

    public interface RequestConfig {
        String getType();

        List<String> getUrls();

        int getRetryCount();

        long getTimeoutMillis();

        String getFallbackValue();

        long getTtlMillis();
    }
}
