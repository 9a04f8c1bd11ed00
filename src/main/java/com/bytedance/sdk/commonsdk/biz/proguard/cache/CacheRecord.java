package com.bytedance.sdk.commonsdk.biz.proguard.cache;

/**
 * A queued unit of cache data; enqueue stores the item type in key and the bytes in payload.
 */
public class CacheRecord {
    public String key;
    public long createdAt;
    public long lastAccessed;
    public long expiresAt;
    public int attempts;
    public byte[] payload;

    public CacheRecord() {
    }

    /**
     * Only key and payload are set; the timestamps and the attempt count start at zero.
     */
    public CacheRecord(String key, byte[] payload) {
        this.key = key;
        this.payload = payload;
    }
}
