/*
 * Holds a mutable record of a count, a time, a last-access time, an expiry time and a string key,
 * exposed both as public fields and through plain getters and setters. Equality and hashing depend
 * on the key alone, so entries with the same key collide in hash-based collections whatever their
 * counts or times.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.usage;

public class CacheEntry {

    public int count;

    public long expireTime;

    public String key;

    public long lastAccess;

    public long time;

    /**
     * Arguments arrive in a different order from the field declarations: count, time, key,
     * lastAccess, expireTime.
     */
    public CacheEntry(int count, long time, String key, long lastAccess, long expireTime) {
        this.count = count;
        this.time = time;
        this.key = key;
        this.lastAccess = lastAccess;
        this.expireTime = expireTime;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void incrementCount() {
        this.count++;
    }

    public long getLastAccess() {
        return this.lastAccess;
    }

    public long getExpireTime() {
        return this.expireTime;
    }

    public String getKey() {
        return this.key;
    }

    public long getTime() {
        return this.time;
    }

    public int getCount() {
        return this.count;
    }

    public void setLastAccess(long lastAccess) {
        this.lastAccess = lastAccess;
    }

    public void setExpireTime(long expireTime) {
        this.expireTime = expireTime;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setTime(long time) {
        this.time = time;
    }

    // Entries are considered equal when their keys match.
    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        // The reference check comes first; otherwise the other entry's key is compared with this
        // key by String equality.
        if (this == obj || ((CacheEntry) obj).getKey().equals(this.key)) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Hashes the key as text, matching equals. A null key hashes as "null".
        return String.valueOf(this.key).hashCode();
    }
}
