/*
 * Background thread that moves queued CacheRecords into LogStore and sends stored records one at a
 * time through the CacheItem registered under each record's key. Each loop pass calls pollQueue,
 * which stores at most one queued record, and then trySend, which fetches the record at the cursor
 * lastSentId and tries to deliver it. When neither reports more work, the thread waits on lock for
 * waitTime or until wakeUp. The shared stopped flag is checked between steps to end the loop.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.cache;

import android.content.Context;
import android.database.sqlite.SQLiteFullException;
import android.text.TextUtils;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

public final class LogSender extends Thread {
    public final LogStore logStore;
    public final LinkedList<CacheRecord> logQueue;
    public CacheManager senders;
    public final Context context;
    public final AtomicBoolean stopped;
    public final Object lock = new Object();
    /**
     * Cursor into the store; -1 marks the start of a new pass, the only point where reportStats
     * may run.
     */
    public long lastSentId = -1;
    /**
     * URL list position used while an item has no remembered host.
     */
    public int sendIndex;
    public long lastCheckTime = 0;
    /**
     * Idle wait in milliseconds; 0 means wait until wakeUp, and trySend never sets it above two
     * minutes.
     */
    public long waitTime = 2 * 60 * 1000;

    public LogSender(Context context, CacheManager senders, LinkedList<CacheRecord> logQueue, AtomicBoolean abort) {
        super("LogSender");
        this.senders = senders;
        this.context = context;
        this.logQueue = logQueue;
        this.stopped = abort;
        this.logStore = LogStore.getInstance(this.context);
    }

    public void wakeUp() {
        synchronized (this.lock) {
            this.lock.notify();
        }
    }

    /**
     * Returns false without calling the item when the payload is null or empty, the item is null
     * or the URL is empty; otherwise returns storeData's result.
     */
    public final boolean sendBytes(CacheItem item, String url, byte[] bytes) {
        if (bytes != null && bytes.length > 0 && item != null) {
            if (!TextUtils.isEmpty(url)) {
                return item.storeData(url, bytes);
            }
        }
        return false;
    }

    /**
     * Saves each registered item's retry count and TTL under its tag, then a null-tag row with
     * retry count -1 and a TTL of 864000 seconds, which is ten days. Stopping mid-loop still
     * writes that row; stopping before the loop writes nothing.
     */
    public final void reportStats() {
        if (isStopped()) {
            return;
        }
        Map<String, CacheItem> items = senders.getItems();
        if (items != null && !items.isEmpty()) {
            Iterator<String> it = items.keySet().iterator();
            while (it.hasNext()) {
                if (isStopped()) {
                    break;
                }
                String tag = it.next();
                CacheItem item = items.get(tag);
                if (item != null) {
                    CacheItem.RequestConfig retryPolicy = item.getRequestConfig();
                    if (retryPolicy != null) {
                        this.logStore.saveConfig(tag, retryPolicy.getRetryCount(), retryPolicy.getTtlMillis());
                    }
                }
            }
        }

        this.logStore.saveConfig(null, -1, TimeUnit.SECONDS.toMillis(864000));
    }

    /**
     * Stores at most one record per call; the return value tells run whether to skip waiting.
     */
    public final boolean pollQueue() {
        if (isStopped()) {
            return false;
        }
        boolean hasMore;
        CacheRecord record = null;
        synchronized (this.logQueue) {
            if (isStopped()) {
                return false;
            }
            if (!this.logQueue.isEmpty()) {
                record = this.logQueue.poll();
            }
            hasMore = !this.logQueue.isEmpty();
        }
        try {
            // A negative insert result or a full database triggers clearExpired; the polled record
            // is not queued again.
            if (!(record == null || this.logStore.insertRecord(record.key, record.payload) >= 0)) {
                this.logStore.clearExpired();
            }
        } catch (SQLiteFullException e) {
            this.logStore.clearExpired();
        }
        return hasMore;
    }

    public final boolean trySend() {
        if (isStopped()) {
            return false;
        }

        boolean sendAbort = true;
        // Stats are written at most once per ten minutes; lastCheckTime starts at 0, so the first
        // call always writes them.
        if (this.lastSentId < 0 && System.currentTimeMillis() - this.lastCheckTime > 10 * 60 * 1000) {
            this.lastSentId = 0;
            reportStats();
            this.lastCheckTime = System.currentTimeMillis();
        }

        if (CacheHelper.checkAllowed(this.context)) {
            CacheRecord recordSend = this.logStore.fetchRecord(this.lastSentId);
            if (recordSend != null) {
                // The cursor always grows: cursor 0 and createdAt 1700 give 1700, while cursor and
                // createdAt both 5 give 6.
                if (this.lastSentId < recordSend.createdAt) {
                    this.lastSentId = recordSend.createdAt;
                } else {
                    this.lastSentId++;
                }
                byte[] bytes = recordSend.payload;
                boolean succ = false;
                CacheItem item = null;
                CacheItem.RequestConfig retryPolicy = null;
                send:
                if (!(bytes == null || recordSend.payload.length <= 0)) {
                    sendAbort = false;
                    item = this.senders.getItem(recordSend.key);
                    // With no item for the key the record stays unchanged, but the cursor has
                    // already passed it.
                    if (item == null) {
                        return true;
                    }

                    retryPolicy = item.getRequestConfig();
                    CacheItem.ResponseConfig header = item.getResponseConfig();
                    long now = System.currentTimeMillis();
                    long requestTimeoutMillis = retryPolicy.getTimeoutMillis();
                    if (header != null) {
                        if (header.isCacheable()) {
                            // 不发起请求，直接按发送成功处理
                            succ = true;
                            break send;
                        }
                        long cacheDuration = header.getMaxAgeMillis();
                        // Within a positive max age of the item's timestamp the record is skipped;
                        // otherwise the timestamp resets to now.
                        if (cacheDuration > 0 && now - item.getTimestamp() < cacheDuration) {
                            return true;
                        }
                        item.setTimestamp(System.currentTimeMillis());
                    }
                    // Linear backoff: a 5000 ms timeout and 3 attempts skip the record until 15000
                    // ms after lastAccessed.
                    if (requestTimeoutMillis > 0 && recordSend.attempts > 0 && now - recordSend.lastAccessed < requestTimeoutMillis * recordSend.attempts) {
                        return true;
                    }
                    String lastBestHost = item.getTag();
                    List<String> urls = retryPolicy.getUrls();
                    if (urls == null) {
                        return true;
                    }

                    try {
                        // A non-empty fallback value always wins; next comes the remembered tag,
                        // which is cleared on failure so a later record rotates through the list.
                        String fallbackHost = retryPolicy.getFallbackValue();
                        if (!TextUtils.isEmpty(fallbackHost)) {
                            succ = sendBytes(item, fallbackHost, recordSend.payload);
                        } else if (TextUtils.isEmpty(lastBestHost)) {
                            // 没有可用的host时轮换url列表，成功后记住该host
                            if (header != null && header.isCompressed()) {
                                // The index moves only when the response config is compressed;
                                // otherwise the same URL is reused.
                                sendIndex++;
                            }
                            // Two URLs and sendIndex 2 reset the index to 0 and use the first URL;
                            // an empty list throws and ends as a failed send.
                            lastBestHost = sendIndex < urls.size() && sendIndex >= 0 ? urls.get(sendIndex) : urls.get(sendIndex = 0);
                            succ = sendBytes(item, lastBestHost, recordSend.payload);
                            if (succ) {
                                item.setTag(lastBestHost);
                            }
                        } else {
                            succ = sendBytes(item, lastBestHost, recordSend.payload);
                            if (!succ) {
                                item.setTag("");
                            }
                        }
                    } catch (Throwable e) {
                        // succ stays false, so the record is updated as a failure.
                        CacheManager.reportPair("LogSender", "send log exception: " + e);
                    }
                }

                // Stopping here skips the store update for this record.
                if (this.isStopped()) {
                    return true;
                }

                if (!sendAbort) {
                    // The wait grows with attempts: a 30000 ms timeout after 2 attempts gives
                    // 90000 ms, while 60000 ms gives 180000, capped to 120000. A non-positive
                    // timeout keeps the old wait.
                    if (this.logStore.updateRecord(recordSend.createdAt, succ, retryPolicy.getTtlMillis(), retryPolicy.getRetryCount())) {
                        long timeoutMillis = retryPolicy.getTimeoutMillis() * (recordSend.attempts + 1);
                        if (timeoutMillis > 0) {
                            this.waitTime = timeoutMillis;
                        }
                        this.waitTime = Math.min(2 * 60 * 1000, this.waitTime);
                    } else {
                        this.waitTime = 2 * 60 * 1000;
                    }
                    item.onBytesReceived(recordSend.payload, succ);
                } else {
                    this.logStore.updateRecord(recordSend.createdAt, true, 0, 0);
                }

            } else if (this.lastSentId == 0 && this.logStore.countRecords(null) == 0) {
                this.waitTime = 0;
                return false;
            } else {
                // End of a pass: the cursor resets so the next call starts a new one. The 2-minute
                // wait is forced if the cursor was already -1 or the wait is unbounded.
                if (this.lastSentId == -1 || this.waitTime == 0) {
                    this.waitTime = 2 * 60 * 1000;
                }
                this.lastSentId = -1;
                return false;
            }
        } else {
            this.waitTime = 2 * 60 * 1000;
            return false;
        }
        return true;
    }

    public final boolean isStopped() {
        return this.stopped.get();
    }

    @Override
    public void run() {
        CacheManager.reportPair("LogSender", "LogSender start");

        while (!this.isStopped()) {
            boolean hasMore = this.pollQueue();
            if (this.isStopped()) {
                break;
            }

            boolean sending = this.trySend();
            if (this.isStopped()) {
                break;
            }

            if (!sending && !hasMore) {
                synchronized (this.lock) {
                    try {
                        // A record queued since pollQueue looked (its wakeUp came before this
                        // wait) is taken at once rather than left until the next wakeUp.
                        if (!this.logQueue.isEmpty()) {
                            continue;
                        }
                        // An interrupt only ends the wait; the loop then rechecks stopped.
                        if (this.waitTime == 0L) {
                            this.lock.wait();
                        } else {
                            this.lock.wait(this.waitTime);
                        }
                    } catch (InterruptedException ignored) {
                    }
                }
            }
        }

        CacheManager.reportPair("LogSender", "LogSender quit");
    }
}
