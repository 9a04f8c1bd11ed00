/*
 * Keeps one session state per EventManager, fed in event order by processEvent; lastSessionId and
 * endHolder are static and shared by every tracker. Entering a page may start a session, leaving
 * one records the pause time, and the end marker closes the session only if no page has come back
 * since. SessionTask reads sessionStarted, sessionId and launchedSession to send a launch when
 * startSession could not build one.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.engine;

import android.os.Bundle;

import com.bytedance.sdk.commonsdk.biz.proguard.cache.EventCache;
import com.bytedance.sdk.commonsdk.biz.proguard.event.Event;
import com.bytedance.sdk.commonsdk.biz.proguard.event.EventPackList;
import com.bytedance.sdk.commonsdk.biz.proguard.event.SessionEvent;
import com.bytedance.sdk.commonsdk.biz.proguard.event.TerminateEvent;

import java.util.List;
import java.util.UUID;

/**
 * Cuts the event stream into sessions. A page entered while no session runs, or more than the
 * session interval after the last page was left, starts a session with a launch record; the end
 * marker (message 7, one interval after a page is left) ends it with a terminate record while the
 * app is still in the background. Every event is stamped with the current session's id.
 */
public class SessionTracker {

    /** The end marker: a page event that only asks whether the session is over. */
    public static class SessionHolder extends SessionEvent {
        public SessionHolder(String page) {
            this.page = page;
        }
    }

    public static SessionHolder endHolder;
    public static String lastSessionId;

    public final EventManager manager;
    public volatile String sessionId;
    public volatile String launchedSession;
    public volatile String lastPage;
    public volatile boolean sessionStarted;
    public volatile boolean foreground;
    public long sessionStart;
    public long lastPauseTime;
    public long playStart;

    public SessionTracker(EventManager manager) {
        this.manager = manager;
    }

    public boolean isForeground() {
        return foreground;
    }

    public boolean isActive() {
        return sessionStarted && foreground;
    }

    public static boolean isResumeEvent(Event event) {
        // A SessionEvent with duration -1 is a page being entered; any other, apart from the end
        // marker, is a page being left.
        return event instanceof SessionEvent && !(event instanceof SessionHolder)
                && ((SessionEvent) event).duration == -1L;
    }

    /** A new session id when none is current. */
    public void refreshSession() {
        if (sessionId == null) {
            sessionId = UUID.randomUUID().toString();
        }
    }

    public void applySession(SessionEvent event) {
        event.sessionId = sessionId;
        // EventCache.session keeps only the page that is open now; leaving a page clears it.
        EventCache.session = isResumeEvent(event) ? event : null;
    }

    /** Closes the current session (if any) and starts one at the event's time, with its launch. */
    public SessionEvent startSession(SessionEvent event, List<Event> out, boolean userChanged) {
        if (sessionId != null) {
            lastSessionId = sessionId;
        }
        // The id is cleared before the launch is built. launchedSession then takes whatever
        // sessionId holds, and SessionTask compares against it so the same session isn't launched
        // twice.
        sessionId = null;
        EventPackList launch = manager.createLaunchEvent();
        if (launch != null) {
            launch.setTimestamp(event.timestamp);
            if (userChanged) {
                // Launch type 1 marks a session that started because the user changed.
                launch.launchType = 1;
            }
            out.add(launch);
            launchedSession = sessionId;
        }
        sessionStarted = true;
        sessionStart = event.timestamp;
        playStart = event.timestamp;
        return event;
    }

    /**
     * Adds the event (stamped with the session) to the batch, with the launch or terminate record
     * it causes. Returns whether the batch should be sent now: page events wait for the sender's
     * timer, everything else goes at once.
     */
    public boolean processEvent(Event event, List<Event> batch) {
        if (event instanceof SessionHolder) {
            // A page entered again after the marker was queued keeps the session open, and a
            // marker that arrives with no session is dropped.
            if (!sessionStarted || foreground) {
                return false;
            }
            TerminateEvent end = new TerminateEvent();
            end.setTimestamp(lastPauseTime);
            end.sessionId = sessionId;
            // For example, a session started at 10000 and last left at 70000 reports a duration of
            // 60000.
            end.duration = lastPauseTime - sessionStart;
            end.lastPage = lastPage;
            batch.add(end);
            sessionStarted = false;
            lastSessionId = sessionId;
            sessionId = null;
            return true;
        }
        boolean flush = !(event instanceof SessionEvent);
        if (event instanceof SessionEvent) {
            SessionEvent page = (SessionEvent) event;
            if (isResumeEvent(page)) {
                // With a 30000 interval, a page left at 100000 and entered at 140000 (a gap of
                // 40000) starts a new session and flushes its launch at once; entered at 120000,
                // it stays in the old session.
                if (!sessionStarted || page.timestamp - lastPauseTime > manager.config.getSessionInterval()) {
                    startSession(page, batch, false);
                    flush = true;
                }
                // Chains the pages: each entered page records the one entered before it.
                page.lastPage = lastPage;
                lastPage = page.page;
                foreground = true;
            } else {
                lastPauseTime = page.timestamp;
                foreground = false;
            }
            applySession(page);
        } else {
            // After a terminate has cleared the id, a non-page event gets a fresh id here, without
            // a launch.
            refreshSession();
            event.sessionId = sessionId;
        }
        batch.add(event);
        return flush;
    }

    /**
     * The play time of the foreground session, once at least minDuration has passed since the
     * last record; null otherwise.
     */
    public Bundle buildPlaySession(long now, long minDuration) {
        if (!isActive() || now - playStart < minDuration || !manager.config.initConfig.isPlayEnable()) {
            return null;
        }
        Bundle bundle = new Bundle();
        bundle.putString("session_id", sessionId);
        bundle.putLong("duration", now - playStart);
        // Resetting playStart makes each reported duration cover only the time since the last one.
        // For example, start 1000, now 61000 and minimum 60000 give 60000, and the next count
        // starts at 61000.
        playStart = now;
        return bundle;
    }
}
