/*
 * Uploads packed analytics events in rounds. Each round first posts a "play_session" event when
 * the session tracker builds one. If the register state is nonzero and a header is available, it
 * then packs pending events with that header, adds the packs already stored in the database, and
 * posts each pack to the send URIs. A FrequencyLimiter kept across rounds limits how many rounds
 * run in a time window; it moves to a slower level on server errors and back after successes, and
 * saves its level to session prefs. Each pack ends up in a success or a fail list, and both lists
 * go to the database's updatePacks.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.engine;

import android.os.Bundle;

import com.bytedance.applog.AppLog;
import com.bytedance.apm.common.utility.NetworkUtils;
import com.bytedance.sdk.commonsdk.biz.proguard.report.JsonCallback;
import com.bytedance.sdk.commonsdk.biz.proguard.prefs.StringPrefs;
import com.bytedance.sdk.commonsdk.biz.proguard.net.SendSupport;
import com.bytedance.sdk.commonsdk.biz.proguard.net.UrlProvider;
import com.bytedance.sdk.commonsdk.biz.proguard.store.EventDatabase;
import com.bytedance.sdk.commonsdk.biz.proguard.store.EventItem;
import com.bytedance.sdk.commonsdk.biz.proguard.params.AppContext;
import com.bytedance.sdk.commonsdk.biz.proguard.params.SessionConfig;
import com.bytedance.sdk.commonsdk.biz.proguard.limit.FrequencyLimiter;
import com.bytedance.sdk.commonsdk.biz.proguard.device.AppLogger;
import com.bytedance.sdk.commonsdk.biz.proguard.device.CommonUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Random;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

public class SenderTask extends BaseTask {
    public static final long[] defaultIntervals = {10000};
    /**
     * Kept across rounds so its window count, level and success count carry over; its prefs keys
     * start with "sender_".
     */
    public FrequencyLimiter limiter;

    public SenderTask(EventManager eventManager) {
        super(eventManager);
        this.limiter = new FrequencyLimiter("sender_", eventManager.config);
    }

    @Override
    public long[] getIntervals() {
        return defaultIntervals;
    }

    @Override
    public long getPeriod() {
        return eventManager.config.getBatchEventInterval();
    }

    @Override
    public String getName() {
        return "sender";
    }

    @Override
    public boolean isEnabled() {
        return true;
    }

    @Override
    public boolean isAsync() {
        return true;
    }

    @Override
    public boolean doWork() {
        long currentTimeMillis = System.currentTimeMillis();
        SessionTracker packer = eventManager.npacker;
        if (packer != null) {
            // When the tracker returns a bundle, it is logged as "play_session" and flushed right
            // away, apart from the batching below.
            Bundle bundle = packer.buildPlaySession(currentTimeMillis, 50000L);
            if (bundle != null) {
                AppLog.getInstance(eventManager.env.getAppId()).onEventV3("play_session", bundle);
                AppLog.getInstance(eventManager.env.getAppId()).flush();
            }
        }
        EventDatabase dbHelper = eventManager.getDbHelper();
        AppContext appContext = eventManager.env;
        // A zero register state ends the round with false before anything is packed or sent.
        if (appContext.getRegisterState() != 0) {
            // The "access" header field is refreshed from the current network type only while the
            // tracker reports it is active.
            if (packer != null && packer.isActive()) {
                appContext.setHeaderValue("access", NetworkUtils.getAccessType(NetworkUtils.getNetworkType(appContext.context)));
            }
            JSONObject header = CommonUtils.withOaid(appContext.getHeader());
            // A null header is logged and the round returns false, so no packing happens.
            if (header == null) {
                AppLogger.logError(null);
            } else {
                JsonCallback headerCustomCallback = AppLog.getHeaderCustomCallback();
                if (headerCustomCallback != null) {
                    headerCustomCallback.onResult(header);
                }
                // Newly packed items stay in their own list because dropped or server-errored
                // items go to failList only when they are in packs.
                ArrayList<EventItem> packs = dbHelper.packEvents(header);
                ArrayList<EventItem> successList = new ArrayList<>();
                ArrayList<EventItem> failList = new ArrayList<>();
                FrequencyLimiter limiter = this.limiter;
                boolean allowed = true;
                // Window throttle: levels[level][0] is the window length and levels[level][2] is
                // the number of rounds allowed in it; with a cap of 3, rounds 1 to 3 in a window
                // pass and round 4 is blocked until elapsed reaches the window length.
                if (limiter.isEnabled()) {
                    long now = System.currentTimeMillis();
                    long elapsed = now - limiter.windowStart;
                    long[][] limits = FrequencyLimiter.levels;
                    int level = limiter.level;
                    if (elapsed >= limits[level][0]) {
                        limiter.count = 1;
                        limiter.windowStart = now;
                    } else {
                        int count = limiter.count;
                        if (count >= limits[level][2]) {
                            allowed = false;
                        } else {
                            limiter.count = count + 1;
                        }
                    }
                }
                // When the round is blocked, the else branch marks every new pack failed, and
                // stored packs are not loaded.
                if (allowed) {
                    SessionConfig abInfo = eventManager.config;
                    ArrayList<EventItem> allPacks = new ArrayList<>();
                    if (!packs.isEmpty()) {
                        allPacks.addAll(packs);
                    }
                    ArrayList<EventItem> storedPacks = dbHelper.loadPacks();
                    if (!storedPacks.isEmpty()) {
                        allPacks.addAll(storedPacks);
                    }
                    // With nothing to send, the method skips the loop and updatePacks and returns
                    // true below.
                    if (allPacks.size() > 0) {
                        // URIs are resolved once per round and reused for every pack.
                        String[] uris = UrlProvider.getSendUris(eventManager, appContext.getHeader(), false);
                        boolean customLaunch = abInfo.customLaunch;
                        Iterator<EventItem> it = allPacks.iterator();
                        while (it.hasNext()) {
                            EventItem eventItem = it.next();
                            // A pack with no data is counted as a success without being sent.
                            if (eventItem.data == null || eventItem.data.length <= 0) {
                                successList.add(eventItem);
                            } else {
                                // per-interval send limit, then sampled drop out of 10000
                                boolean dropped = false;
                                // Only active when launchCount is positive: processState counts
                                // sends in the current interval and abVersionCode is the cap; past
                                // the cap, packs are dropped until the interval ends.
                                if (abInfo.launchCount > 0) {
                                    long interval = abInfo.getBatchEventInterval();
                                    long now = System.currentTimeMillis();
                                    long lastTime = abInfo.lastSessionTime;
                                    if (now < lastTime + interval) {
                                        if (abInfo.processState >= abInfo.abVersionCode) {
                                            dropped = true;
                                        } else {
                                            abInfo.processState++;
                                        }
                                    } else {
                                        // The window start moves to the latest interval boundary,
                                        // e.g. lastTime 1000, interval 500, now 2300 gives
                                        // 1300/500 = 2 whole intervals, so the new start is 2000
                                        // and the count restarts at 1.
                                        abInfo.lastSessionTime = (now - lastTime) / interval * interval + lastTime;
                                        abInfo.processState = 1;
                                    }
                                }
                                if (!dropped) {
                                    int rate = abInfo.launchCount;
                                    // launchCount is also the drop rate out of 10000: 0 drops
                                    // nothing, 2500 drops the 2500 draws 0 to 2499 out of 10000,
                                    // and 10000 or more drops every pack.
                                    dropped = rate >= 10000 || (rate > 0 && new Random().nextInt(10000) < rate);
                                }
                                if (dropped) {
                                    // Dropped stored packs go to neither list; dropped new packs
                                    // are recorded as failed.
                                    if (packs.contains(eventItem)) {
                                        failList.add(eventItem);
                                    }
                                } else {
                                    int code;
                                    // Without a launch in the pack and without customLaunch, the
                                    // pack is not posted but treated as code 200, so it lands in
                                    // successList.
                                    if (!eventItem.hasLaunch() && !customLaunch) {
                                        AppLogger.log("no launch pack.", null);
                                        code = 200;
                                    } else {
                                        code = SendSupport.send(uris, eventItem.data, abInfo);
                                    }
                                    if (SendSupport.isServerError(code)) {
                                        // move to the next (slower) level and stop sending
                                        if (limiter.isEnabled()) {
                                            // At the last level only successCount is reset;
                                            // otherwise the level goes up, the window and success
                                            // count restart, and the new level and time are saved
                                            // under the prefixed downgrade keys.
                                            boolean hasNextLevel = limiter.level < FrequencyLimiter.levels.length - 1;
                                            limiter.successCount = 0;
                                            if (hasNextLevel) {
                                                long now = System.currentTimeMillis();
                                                limiter.level++;
                                                limiter.count = 1;
                                                limiter.successCount = 0;
                                                limiter.windowStart = now;
                                                limiter.levelChangeTime = now;
                                                limiter.config.sessionPrefs.edit()
                                                        .putLong(StringPrefs.appendBoth(new StringBuilder(), limiter.prefix, "downgrade_time"), now)
                                                        .putInt(StringPrefs.appendBoth(new StringBuilder(), limiter.prefix, "downgrade_index"), limiter.level)
                                                        .apply();
                                            }
                                        }
                                        if (packs.contains(eventItem)) {
                                            eventItem.responseCode = code;
                                            failList.add(eventItem);
                                        }
                                        // The server error ends the loop, so later packs in
                                        // allPacks are left out of both lists this round.
                                        break;
                                    } else if (code != 200) {
                                        // Other non-200 codes keep the response code and mark the
                                        // pack failed, but the loop goes on to the next pack.
                                        eventItem.responseCode = code;
                                        failList.add(eventItem);
                                    } else {
                                        // return to the previous level after enough successes or 30 minutes
                                        if (limiter.isEnabled()) {
                                            long now2 = System.currentTimeMillis();
                                            int successes = limiter.successCount;
                                            long[][] limits = FrequencyLimiter.levels;
                                            int level = limiter.level;
                                            // The limiter steps back one level after
                                            // levels[level][1] successes or when more than 30
                                            // minutes have passed since the last level change; at
                                            // level 0 this branch changes nothing, and
                                            // successCount is not increased either.
                                            if (successes >= limits[level][1] || now2 - limiter.levelChangeTime > TimeUnit.MINUTES.toMillis(30L)) {
                                                if (level > 0) {
                                                    long now3 = System.currentTimeMillis();
                                                    limiter.level--;
                                                    limiter.count = 1;
                                                    // successCount restarts at 1 because the success
                                                    // that caused the step back counts toward the new
                                                    // level.
                                                    limiter.successCount = 1;
                                                    limiter.windowStart = now3;
                                                    limiter.levelChangeTime = now3;
                                                    limiter.config.sessionPrefs.edit()
                                                            .putLong(StringPrefs.appendBoth(new StringBuilder(), limiter.prefix, "downgrade_time"), now3)
                                                            .putInt(StringPrefs.appendBoth(new StringBuilder(), limiter.prefix, "downgrade_index"), limiter.level)
                                                            .apply();
                                                }
                                            } else {
                                                limiter.successCount++;
                                            }
                                        }
                                        successList.add(eventItem);
                                    }
                                }
                            }
                        }
                        // delayPoll is true whenever at least one pack failed this round, and
                        // false otherwise.
                        eventManager.delayPoll = failList.size() > 0;
                        if (successList.size() > 0 || failList.size() > 0) {
                            // packs is passed along with both lists so the database can tell new
                            // packs from stored ones.
                            dbHelper.updatePacks(successList, failList, packs);
                        }
                        AppLogger.log("sender " + successList.size() + " " + allPacks.size(), null);
                        return true;
                    }
                } else {
                    failList.addAll(packs);
                    dbHelper.updatePacks(successList, failList, packs);
                }
                // True means a header was available and the round went ahead, whether or not it
                // was throttled or found packs.
                return true;
            }
            return false;
        }
        return false;
    }
}
