/*
 * Records Android activity lifecycle transitions and turns them into JSON. A single lazily created
 * instance registers lifecycle callbacks on the Application. Each callback stores the activity
 * class name and wall-clock time for its phase and appends to a bounded buffer of event records.
 * Create and destroy callbacks also keep parallel lists of alive and destroyed activities. Resume
 * and pause keep a resumed counter that drives the foreground flag, the background uptime stamp
 * and a static launch type with its start time. getActivityTrace and getEventRecords serialize
 * this state, and the static accessors at the bottom read or write the same fields directly.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.crash4;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;

import androidx.annotation.NonNull;

import com.bytedance.sdk.commonsdk.biz.proguard.diagnostics.DateFormatProvider;
import com.bytedance.sdk.commonsdk.biz.proguard.crash.SdkRuntime;

import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ActivityTracker {
    /**
     * Volatile so the double-checked locking in getInstance never hands out a partly built
     * instance.
     */
    public static volatile ActivityTracker instance = null;
    public Context context;

    public Application application;
    public String lastCreateActivity;
    public String lastStartActivity;
    public String lastResumeActivity;
    public long lastCreateTime;
    public long lastResumeTime;
    public String lastPauseActivity;
    public long lastPauseTime;
    public String lastStopActivity;

    public long lastStartTime;
    public long lastStopTime;
    public int resumedCount;
    public boolean foreground = false;
    /**
     * Holds at most maxEventCount entries, oldest at the head. Once the buffer is full,
     * obtainEventRecord moves the head to the tail and reuses it instead of growing the list.
     */
    public LinkedList<EventRecord> eventRecords = new LinkedList<>();
    /**
     * Uptime in milliseconds when the resumed count last fell to zero. It stays -1 until then, so
     * getBackgroundDuration called earlier returns the current uptime plus one.
     */
    public long backgroundTime = -1L;
    public int maxEventCount = 50;
    /**
     * Static and shared by all instances. onActivityResumed sets it to 1, 3 or 4; getLaunchType
     * may report 1 as 2.
     */
    public static int launchType = 1;
    /**
     * True when the latest onActivityCreated received a non-null saved-state bundle.
     */
    public static boolean restoredFromState;
    /**
     * Set by every onActivityCreated and cleared when the app goes to the background. It therefore
     * tells whether any activity was created since the last background transition.
     */
    public static boolean activityCreated;
    public static boolean launchMarked;
    /**
     * Stays -1 until the first resume. It is then overwritten whenever a launch type is assigned.
     */
    public static long coldStartTime = -1L;
    /**
     * Parallel to aliveActivityTimes: index i in one list matches index i in the other, so the two
     * must be added to and removed from together. The same class can appear more than once.
     */
    public List<String> aliveActivities = new ArrayList<>();
    public List<Long> aliveActivityTimes = new ArrayList<>();
    /**
     * Parallel to finishedActivityTimes. Nothing in this class removes entries, so both lists grow
     * with every destroyed activity.
     */
    public List<String> finishedActivities = new ArrayList<>();
    public List<Long> finishedActivityTimes = new ArrayList<>();
    public static boolean firstResume = true;

    /**
     * Registration failures are swallowed, so construction always succeeds, though tracking may
     * then be inactive. context and application refer to the same object.
     */
    public ActivityTracker(@NonNull Application application) {
        this.context = application;
        this.application = application;
        try {
            registerLifecycleCallbacks();
        } catch (Throwable th) {
        }
    }

    public static void markLaunch() {
        launchMarked = true;
    }

    /**
     * Double-checked locking: the second null check inside the lock stops two racing callers from
     * each building an instance and registering callbacks twice.
     */
    public static ActivityTracker getInstance() {
        if (instance == null) {
            synchronized (ActivityTracker.class) {
                if (instance == null) {
                    instance = new ActivityTracker(SdkRuntime.getApplication());
                }
            }
        }
        return instance;
    }

    /**
     * JSONException is swallowed. On Android, putting a null value removes the key, so an activity
     * that was never recorded yields just {"time":0}.
     */
    public final JSONObject buildActivityJson(String name, long time) {
        JSONObject json = new JSONObject();
        try {
            json.put("name", name);
            json.put("time", time);
        } catch (JSONException e) {
        }
        return json;
    }

    /** Reuses the oldest record once the buffer holds {@link #maxEventCount} entries. */
    public final EventRecord obtainEventRecord(String activityName, String event, long time) {
        EventRecord record;
        // Example with maxEventCount 50 and 50 records: the head record is polled and re-added at
        // the tail, the size stays 50, and recordEvent then overwrites its fields.
        if (this.eventRecords.size() >= this.maxEventCount) {
            record = this.eventRecords.poll();
            if (record != null) {
                // Re-appending at the tail makes the reused record the newest entry.
                this.eventRecords.add(record);
            }
        } else {
            record = null;
        }
        if (record == null) {
            record = new EventRecord(activityName, event, time);
            this.eventRecords.add(record);
        }
        return record;
    }

    public final void registerLifecycleCallbacks() {
        // Activity lifecycle callbacks only exist from API 14, so older devices get no tracking.
        if (Build.VERSION.SDK_INT < 14 || this.application == null) {
            return;
        }
        this.application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override // android.app.Application.ActivityLifecycleCallbacks
            public void onActivityCreated(Activity activity, Bundle bundle) {
                ActivityTracker.this.lastCreateActivity = activity.getClass().getName();
                ActivityTracker.this.lastCreateTime = System.currentTimeMillis();
                ActivityTracker.setRestoredFromState(bundle != null);
                ActivityTracker.setActivityCreated(true);
                // Entries are keyed by class name, so two live instances of one class give two
                // entries.
                ActivityTracker.this.aliveActivities.add(ActivityTracker.this.lastCreateActivity);
                ActivityTracker.this.aliveActivityTimes.add(ActivityTracker.this.lastCreateTime);
                ActivityTracker.this.recordEvent(ActivityTracker.this.lastCreateActivity, ActivityTracker.this.lastCreateTime, "onCreate");
            }

            @Override // android.app.Application.ActivityLifecycleCallbacks
            public void onActivityDestroyed(Activity activity) {
                String name = activity.getClass().getName();
                // indexOf finds the first match, so destroying one of two same-class instances
                // removes the earlier-created entry. It returns -1 for activities created before
                // registration; only the finished lists are updated then.
                int index = ActivityTracker.this.aliveActivities.indexOf(name);
                if (index > -1 && index < ActivityTracker.this.aliveActivities.size()) {
                    ActivityTracker.this.aliveActivities.remove(index);
                    // Passing an int index selects the remove-by-position overload, which keeps
                    // the Long list aligned with the names instead of removing by value.
                    ActivityTracker.this.aliveActivityTimes.remove(index);
                }
                ActivityTracker.this.finishedActivities.add(name);
                long now = System.currentTimeMillis();
                ActivityTracker.this.finishedActivityTimes.add(now);
                ActivityTracker.this.recordEvent(name, now, "onDestroy");
            }

            @Override // android.app.Application.ActivityLifecycleCallbacks
            public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
            }

            @Override // android.app.Application.ActivityLifecycleCallbacks
            public void onActivityStopped(Activity activity) {
                ActivityTracker.this.lastStopActivity = activity.getClass().getName();
                ActivityTracker.this.lastStopTime = System.currentTimeMillis();
                ActivityTracker.this.recordEvent(ActivityTracker.this.lastStopActivity, ActivityTracker.this.lastStopTime, "onStop");
            }

            @Override // android.app.Application.ActivityLifecycleCallbacks
            public void onActivityStarted(Activity activity) {
                ActivityTracker.this.lastStartActivity = activity.getClass().getName();
                ActivityTracker.this.lastStartTime = System.currentTimeMillis();
                ActivityTracker.this.recordEvent(ActivityTracker.this.lastStartActivity, ActivityTracker.this.lastStartTime, "onStart");
            }

            @Override // android.app.Application.ActivityLifecycleCallbacks
            public void onActivityResumed(Activity activity) {
                ActivityTracker.this.lastResumeActivity = activity.getClass().getName();
                ActivityTracker.this.lastResumeTime = System.currentTimeMillis();
                // Every resume increments the counter and every pause decrements it, so zero means
                // no activity is resumed.
                ActivityTracker.incrementResumedCount(ActivityTracker.this);
                // Only the background-to-foreground transition classifies the launch. Resumes
                // while already in the foreground skip this block.
                if (!ActivityTracker.this.foreground) {
                    ActivityTracker.this.foreground = true;
                    // The very first resume ever sets type 1 and stamps the start time.
                    // lastPauseActivity is still null then, so the check below fails and type 1
                    // stands.
                    if (ActivityTracker.isFirstResume()) {
                        ActivityTracker.setFirstResume(false);
                        ActivityTracker.setLaunchType(1);
                        ActivityTracker.setColdStartTime(ActivityTracker.this.lastResumeTime);
                    }
                    // The activity that went to the background is the one coming back.
                    if (ActivityTracker.this.lastResumeActivity.equals(ActivityTracker.this.lastPauseActivity)) {
                        // Example: the user leaves activity A and returns to it. If A was
                        // re-created since the background (activityCreated) without a saved
                        // bundle, the type is 4. If it resumed without a new onCreate, the type is
                        // 3. A re-creation from a saved bundle leaves the type unchanged.
                        if (ActivityTracker.isActivityCreated() && !ActivityTracker.isRestoredFromState()) {
                            ActivityTracker.setLaunchType(4);
                            ActivityTracker.setColdStartTime(ActivityTracker.this.lastResumeTime);
                        } else if (!ActivityTracker.isActivityCreated()) {
                            ActivityTracker.setLaunchType(3);
                            ActivityTracker.setColdStartTime(ActivityTracker.this.lastResumeTime);
                        }
                    }
                }
                ActivityTracker.this.recordEvent(ActivityTracker.this.lastResumeActivity, ActivityTracker.this.lastResumeTime, "onResume");
            }

            @Override // android.app.Application.ActivityLifecycleCallbacks
            public void onActivityPaused(Activity activity) {
                ActivityTracker.this.lastPauseActivity = activity.getClass().getName();
                ActivityTracker.this.lastPauseTime = System.currentTimeMillis();
                ActivityTracker.decrementResumedCount(ActivityTracker.this);
                // Reaching zero means the app went to the background. This clears foreground and
                // activityCreated and stamps the uptime that getBackgroundDuration measures from.
                if (ActivityTracker.this.resumedCount == 0) {
                    ActivityTracker.this.foreground = false;
                    ActivityTracker.setActivityCreated(false);
                    ActivityTracker.this.backgroundTime = SystemClock.uptimeMillis();
                } else if (ActivityTracker.this.resumedCount < 0) {
                    ActivityTracker.this.resumedCount = 0;
                    ActivityTracker.this.foreground = false;
                    ActivityTracker.setActivityCreated(false);
                    ActivityTracker.this.backgroundTime = SystemClock.uptimeMillis();
                }
                ActivityTracker.this.recordEvent(ActivityTracker.this.lastPauseActivity, ActivityTracker.this.lastPauseTime, "onPause");
            }
        });
    }

    /**
     * Uses uptime, which excludes deep sleep. While in the foreground it returns the time since
     * the last background transition, or uptime plus one if there was none.
     */
    public long getBackgroundDuration() {
        return SystemClock.uptimeMillis() - this.backgroundTime;
    }

    public boolean isForeground() {
        return this.foreground;
    }

    /**
     * A JSONException stops the remaining puts, but keys already added are kept.
     */
    public JSONObject getActivityTrace() {
        JSONObject trace = new JSONObject();
        try {
            trace.put("last_create_activity", buildActivityJson(this.lastCreateActivity, this.lastCreateTime));
            trace.put("last_start_activity", buildActivityJson(this.lastStartActivity, this.lastStartTime));
            trace.put("last_resume_activity", buildActivityJson(this.lastResumeActivity, this.lastResumeTime));
            trace.put("last_pause_activity", buildActivityJson(this.lastPauseActivity, this.lastPauseTime));
            trace.put("last_stop_activity", buildActivityJson(this.lastStopActivity, this.lastStopTime));
            trace.put("alive_activities", getAliveActivitiesJson());
            trace.put("finish_activities", getFinishedActivitiesJson());
        } catch (JSONException e) {
        }
        return trace;
    }

    /**
     * Reads the parallel lists by index. If the times list is shorter, get throws and the partial
     * array built so far is returned.
     */
    public final JSONArray getAliveActivitiesJson() {
        JSONArray array = new JSONArray();
        if (this.aliveActivities != null && !this.aliveActivities.isEmpty()) {
            for (int i = 0; i < this.aliveActivities.size(); i++) {
                try {
                    array.put(buildActivityJson(this.aliveActivities.get(i), this.aliveActivityTimes.get(i)));
                } catch (Throwable th) {
                    return array;
                }
            }
        }
        return array;
    }

    /**
     * Same as getAliveActivitiesJson, but over the destroyed-activity lists.
     */
    public final JSONArray getFinishedActivitiesJson() {
        JSONArray array = new JSONArray();
        if (this.finishedActivities != null && !this.finishedActivities.isEmpty()) {
            for (int i = 0; i < this.finishedActivities.size(); i++) {
                try {
                    array.put(buildActivityJson(this.finishedActivities.get(i), this.finishedActivityTimes.get(i)));
                } catch (Throwable th) {
                    return array;
                }
            }
        }
        return array;
    }

    /**
     * Fields are assigned after obtaining the record because a reused record still carries its
     * previous values. Failures are swallowed so a callback can never throw.
     */
    public final void recordEvent(String activityName, long time, String event) {
        try {
            EventRecord eventRecord = obtainEventRecord(activityName, event, time);
            eventRecord.event = event;
            eventRecord.activityName = activityName;
            eventRecord.time = time;
        } catch (Throwable th) {
        }
    }

    @NonNull
    public String getTopActivityName() {
        // String.valueOf returns the text "null" before any resume, which keeps the @NonNull
        // promise.
        return String.valueOf(this.lastResumeActivity);
    }

    public JSONArray getEventRecords() {
        JSONArray array = new JSONArray();
        // Iterates a copy of the buffer. Entries come out oldest first because obtainEventRecord
        // always appends at the tail.
        ArrayList<EventRecord> arrayList = new ArrayList<>(this.eventRecords);
        for (EventRecord eventRecord : arrayList) {
            array.put(eventRecord.toString());
        }
        return array;
    }

    /**
     * This setter and the others below return their argument.
     */
    public static int setLaunchType(int i) {
        launchType = i;
        return i;
    }

    /** Launch type 1 is reported as 2 once a launch has been marked. */
    public static int getLaunchType() {
        // Example: after markLaunch, a first resume gives type 1, which is reported as 2. Types 3
        // and 4 are returned unchanged.
        if (launchType == 1) {
            return !launchMarked ? 1 : 2;
        }
        return launchType;
    }

    public static boolean isRestoredFromState() {
        return restoredFromState;
    }

    public static boolean isActivityCreated() {
        return activityCreated;
    }

    public static boolean setActivityCreated(boolean z) {
        activityCreated = z;
        return z;
    }

    /**
     * Returns the value before the increment, like i++.
     */
    public static int incrementResumedCount(ActivityTracker activityTracker) {
        int i = activityTracker.resumedCount;
        activityTracker.resumedCount = i + 1;
        return i;
    }

    /**
     * Returns the value before the decrement. Unlike onActivityPaused, it does not clamp at zero.
     */
    public static int decrementResumedCount(ActivityTracker activityTracker) {
        int i = activityTracker.resumedCount;
        activityTracker.resumedCount = i - 1;
        return i;
    }

    public static long setColdStartTime(long j) {
        coldStartTime = j;
        return j;
    }

    public static boolean setRestoredFromState(boolean z) {
        restoredFromState = z;
        return z;
    }

    public static long getColdStartTime() {
        return coldStartTime;
    }

    public static boolean isFirstResume() {
        return firstResume;
    }

    public static boolean setFirstResume(boolean z) {
        firstResume = z;
        return z;
    }

    /**
     * Writes the count directly and skips the foreground and background bookkeeping done in
     * onActivityPaused.
     */
    public static int setResumedCount(ActivityTracker activityTracker, int count) {
        activityTracker.resumedCount = count;
        return count;
    }

    public static int getResumedCount(ActivityTracker activityTracker) {
        return activityTracker.resumedCount;
    }

    public static boolean setForeground(ActivityTracker activityTracker, boolean z) {
        activityTracker.foreground = z;
        return z;
    }

    public static boolean isTrackerForeground(ActivityTracker activityTracker) {
        return activityTracker.foreground;
    }

    public static long setBackgroundTime(ActivityTracker activityTracker, long j) {
        activityTracker.backgroundTime = j;
        return j;
    }

    public static void recordTrackerEvent(ActivityTracker activityTracker, String str, long j, String str2) {
        activityTracker.recordEvent(str, j, str2);
    }

    public static String getLastCreateActivity(ActivityTracker activityTracker) {
        return activityTracker.lastCreateActivity;
    }

    public static String setLastCreateActivity(ActivityTracker activityTracker, String str) {
        activityTracker.lastCreateActivity = str;
        return str;
    }

    public static long getLastCreateTime(ActivityTracker activityTracker) {
        return activityTracker.lastCreateTime;
    }

    public static long setLastCreateTime(ActivityTracker activityTracker, long j) {
        activityTracker.lastCreateTime = j;
        return j;
    }

    public static String getLastStartActivity(ActivityTracker activityTracker) {
        return activityTracker.lastStartActivity;
    }

    public static String setLastStartActivity(ActivityTracker activityTracker, String str) {
        activityTracker.lastStartActivity = str;
        return str;
    }

    public static long getLastStartTime(ActivityTracker activityTracker) {
        return activityTracker.lastStartTime;
    }

    public static long setLastStartTime(ActivityTracker activityTracker, long j) {
        activityTracker.lastStartTime = j;
        return j;
    }

    public static String getLastResumeActivity(ActivityTracker activityTracker) {
        return activityTracker.lastResumeActivity;
    }

    public static String setLastResumeActivity(ActivityTracker activityTracker, String str) {
        activityTracker.lastResumeActivity = str;
        return str;
    }

    public static long getLastResumeTime(ActivityTracker activityTracker) {
        return activityTracker.lastResumeTime;
    }

    public static long setLastResumeTime(ActivityTracker activityTracker, long j) {
        activityTracker.lastResumeTime = j;
        return j;
    }

    public static String getLastPauseActivity(ActivityTracker activityTracker) {
        return activityTracker.lastPauseActivity;
    }

    public static String setLastPauseActivity(ActivityTracker activityTracker, String str) {
        activityTracker.lastPauseActivity = str;
        return str;
    }

    public static long getLastPauseTime(ActivityTracker activityTracker) {
        return activityTracker.lastPauseTime;
    }

    public static long setLastPauseTime(ActivityTracker activityTracker, long j) {
        activityTracker.lastPauseTime = j;
        return j;
    }

    public static String getLastStopActivity(ActivityTracker activityTracker) {
        return activityTracker.lastStopActivity;
    }

    public static String setLastStopActivity(ActivityTracker activityTracker, String str) {
        activityTracker.lastStopActivity = str;
        return str;
    }

    public static long getLastStopTime(ActivityTracker activityTracker) {
        return activityTracker.lastStopTime;
    }

    public static long setLastStopTime(ActivityTracker activityTracker, long j) {
        activityTracker.lastStopTime = j;
        return j;
    }

    /**
     * These four getters return the live lists, not copies. Callers that modify them must keep
     * each name list aligned with its times list.
     */
    public static List getAliveActivities(ActivityTracker activityTracker) {
        return activityTracker.aliveActivities;
    }

    public static List getAliveActivityTimes(ActivityTracker activityTracker) {
        return activityTracker.aliveActivityTimes;
    }

    public static List getFinishedActivities(ActivityTracker activityTracker) {
        return activityTracker.finishedActivities;
    }

    public static List getFinishedActivityTimes(ActivityTracker activityTracker) {
        return activityTracker.finishedActivityTimes;
    }

    /**
     * Mutable so obtainEventRecord can reuse instances once the buffer is full.
     */
    public static class EventRecord {
        public String event;
        public long time;
        public String activityName;

        public EventRecord(String activityName, String event, long time) {
            this.event = event;
            this.time = time;
            this.activityName = activityName;
        }

        @Override
        public String toString() {
            // Renders the time with the shared date format, followed by the activity name and the
            // event.
            return DateFormatProvider.getDateFormat().format(new Date(this.time)) + " : " + this.activityName + " " + this.event;
        }
    }
}
