/*
 * Collects analytics events on a shared worker thread, filters and orders them, passes them
 * through a session tracker, stores them in a database and drives network tasks from a second
 * thread. Events enter through addEvent or a static pending queue and wait in the events list
 * until messages 4, 7, 10 or 14 drain it through processEvents. One Handler.Callback serves both
 * handlers, so the message code alone decides the work. Messages sent to the network handler, such
 * as 2, 6, 8, 12 and 16, can only be posted once message 1 has created that handler in the main
 * process. Task scheduling is a poll loop: message 6 asks each live task when it next wants to
 * run, then reposts itself. A user id change goes through message 12, which closes the current
 * session and opens a new one around the new id.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.engine;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.bytedance.applog.AppLog;
import com.bytedance.sdk.commonsdk.biz.proguard.analytics.UrlConfig;
import com.bytedance.sdk.commonsdk.biz.proguard.cache.EventCache;
import com.bytedance.sdk.commonsdk.biz.proguard.device.AppLogger;
import com.bytedance.sdk.commonsdk.biz.proguard.device.CommonUtils;
import com.bytedance.sdk.commonsdk.biz.proguard.device.DefaultUriConfig;
import com.bytedance.sdk.commonsdk.biz.proguard.device.DeviceRegister;
import com.bytedance.sdk.commonsdk.biz.proguard.device.DeviceRegisterImpl;
import com.bytedance.sdk.commonsdk.biz.proguard.device.EncryptHolder;
import com.bytedance.sdk.commonsdk.biz.proguard.device.InstallMarkerTask;
import com.bytedance.sdk.commonsdk.biz.proguard.device.InstallStateHelper;
import com.bytedance.sdk.commonsdk.biz.proguard.device.StatusListener;
import com.bytedance.sdk.commonsdk.biz.proguard.deviceid.OaidManager;
import com.bytedance.sdk.commonsdk.biz.proguard.event.ActivityEvent;
import com.bytedance.sdk.commonsdk.biz.proguard.event.CustomEvent;
import com.bytedance.sdk.commonsdk.biz.proguard.event.Event;
import com.bytedance.sdk.commonsdk.biz.proguard.event.EventPackList;
import com.bytedance.sdk.commonsdk.biz.proguard.device.EventPacker;
import com.bytedance.sdk.commonsdk.biz.proguard.event.LogDataEvent;
import com.bytedance.sdk.commonsdk.biz.proguard.event.SessionEvent;
import com.bytedance.sdk.commonsdk.biz.proguard.event.SimpleEvent;
import com.bytedance.sdk.commonsdk.biz.proguard.event.TerminateEvent;
import com.bytedance.sdk.commonsdk.biz.proguard.thread.ThreadPlus;
import com.bytedance.sdk.commonsdk.biz.proguard.filter.AllowEventFilter;
import com.bytedance.sdk.commonsdk.biz.proguard.filter.BlockEventFilter;
import com.bytedance.sdk.commonsdk.biz.proguard.filter.EventFilter;
import com.bytedance.sdk.commonsdk.biz.proguard.net.SendSupport;
import com.bytedance.sdk.commonsdk.biz.proguard.net.UrlProvider;
import com.bytedance.sdk.commonsdk.biz.proguard.params.AppContext;
import com.bytedance.sdk.commonsdk.biz.proguard.params.EventQueue;
import com.bytedance.sdk.commonsdk.biz.proguard.params.SessionConfig;
import com.bytedance.sdk.commonsdk.biz.proguard.prefs.StringPrefs;
import com.bytedance.sdk.commonsdk.biz.proguard.store.EventDatabase;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Acts as the message callback for both the worker handler and the network handler, and as the
 * timestamp comparator used to sort a batch before it reaches the session tracker.
 */
public class EventManager implements Handler.Callback, Comparator<Event> {

    /**
     * Wraps a user id queued in strings; message 6 casts every entry back to this type before
     * replaying it.
     */
    public class StringHolder extends Holder<String> {

        public StringHolder(String value) {
            super(value);
        }
    }

    /**
     * Generic mutable box; being an inner class, each instance also keeps a reference to its
     * EventManager.
     */
    public abstract class Holder<T> {
        public T value;

        public Holder(T value) {
            this.value = value;
        }
    }

    /**
     * Supplies headers, preferences, version data and the device register used throughout.
     */
    public AppContext env;
    public Application application;
    /**
     * Stays null until message 1 succeeds in the main process; callers test it for null to know
     * whether network work can be scheduled yet.
     */
    public volatile Handler netHandler;
    /**
     * Handler on the shared worker thread; it receives start, drain and session-timer messages.
     */
    public Handler mainHandler;
    public SessionConfig config;
    /**
     * Copy-on-write so message 15 can add or remove the verify task while message 6 is iterating.
     */
    public CopyOnWriteArrayList<BaseTask> tasks = new CopyOnWriteArrayList<>();
    /**
     * Session tracker that assigns events to sessions, reports whether a batch needs flushing and
     * remembers the last page.
     */
    public SessionTracker npacker;
    public SenderTask senderTask;
    /**
     * Read by message 9 without a null check, so it must be assigned before that message is sent.
     */
    public BaseTask pollTask;
    public UrlConfig uriConfig;
    public SessionTask sessionTask;
    public volatile EventDatabase dbHelper;
    /**
     * Buffer of events not yet processed; every access synchronizes on the list itself.
     */
    public final ArrayList<Event> events = new ArrayList<>(32);
    // user ids set before the network handler exists
    public final List<Holder> strings = new ArrayList<>();
    public volatile boolean started;
    /**
     * Time of the last timer-driven sender run; processEvents uses it to allow at most one such
     * run per 10 seconds.
     */
    public volatile long lastSyncTime;
    /**
     * Non-null only while event verification is enabled through message 15.
     */
    public volatile RangersEventVerifyTask userTask;
    /**
     * When true, the poll loop waits at most 15 seconds even if the next task is due later.
     */
    public boolean delayPoll = true;
    /**
     * Set by triggerRealTime so message 11 is queued only once unless forced.
     */
    public boolean realTimeQueued;
    /**
     * Zero after a successful real-time send, or the time of a send that should back off;
     * processEvents queues real-time sends only after more than 900000 ms (15 minutes) since this
     * value.
     */
    public long lastRealTimeSend;
    /**
     * Static, so every instance shares one worker thread.
     */
    public static HandlerThread thread;
    /**
     * Replaced on the network thread by message 2 and read by processEvents on the worker thread,
     * hence volatile.
     */
    public volatile EventFilter eventFilter;
    public volatile boolean userIdChanged;

    /**
     * Sets up the worker handler, hands it to the device register, starts the OAID query and
     * optionally clears stored device and install ids plus the device token. It then queues
     * message 10 to drain events recorded before this manager existed, and, with auto start on,
     * message 1 to start the network side. The cast of the device register assumes it is a
     * DeviceRegisterImpl.
     */
    public EventManager(Application application, SessionConfig config, AppContext env) {
        this.application = application;
        this.config = config;
        this.env = env;
        this.npacker = new SessionTracker(this);
        // The second null check inside the class lock stops two constructors running at once from
        // starting two worker threads.
        if (thread == null) {
            synchronized (EventManager.class) {
                if (thread == null) {
                    HandlerThread workTh = new HandlerThread("bd_tracker_w");
                    workTh.start();
                    thread = workTh;
                }
            }
        }
        // This instance is the callback, so its handleMessage runs on the shared worker thread for
        // all messages sent here.
        Handler handler = this.mainHandler = new Handler(thread.getLooper(), this);
        AppContext ec = this.env;
        ((DeviceRegisterImpl) ec.deviceRegister).worker.setHandler(handler);
        OaidManager.instanceCache.get(ec.context).startQuery();
        if (this.config.initConfig.isClearDidAndIid()) {
            AppContext appContext = this.env;
            String clearKey = this.config.initConfig.getClearKey();
            DeviceRegister register = appContext.deviceRegister;
            if (register instanceof DeviceRegisterImpl) {
                ((DeviceRegisterImpl) register).clearDidAndIid(appContext.context, clearKey);
            }
            // commit writes synchronously, so the removed token is gone from disk before the
            // manager continues.
            appContext.storage.prefs.edit().remove("device_token").commit();
        }
        if (this.config.initConfig.getIpcDataChecker() != null && !this.config.isMainProcess()) {
            this.config.initConfig.getIpcDataChecker();
        }
        // Drains the static pending queue first; message 1, if queued, runs after it because both
        // go to the same looper in order.
        this.mainHandler.sendEmptyMessage(10);
        if (this.config.initConfig.autoStart()) {
            this.started = true;
            this.mainHandler.sendEmptyMessage(1);
        }
    }

    /**
     * Dispatches on msg.what for both handlers and always returns true, marking every message as
     * handled.
     */
    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case 1: {
                SessionConfig sc = this.config;
                // The paused flag is reloaded from preferences on every attempt, so a retry sees
                // any change made in between.
                sc.setPaused(sc.sessionPrefs.getBoolean("bav_log_collect", false));
                if (!this.env.isReady()) {
                    // retry until the app context is ready
                    this.mainHandler.removeMessages(1);
                    this.mainHandler.sendEmptyMessageDelayed(1, 1000L);
                    break;
                } else {
                    // Outside the main process nothing more happens here, so netHandler stays null
                    // and network work is never scheduled there.
                    if (this.config.isMainProcess()) {
                        HandlerThread netTh = new HandlerThread("bd_tracker_n");
                        netTh.start();
                        this.netHandler = new Handler(netTh.getLooper(), this);
                        this.netHandler.sendEmptyMessage(2);
                        // Events buffered before startup are drained one second later.
                        if (this.events.size() > 0) {
                            this.mainHandler.removeMessages(4);
                            this.mainHandler.sendEmptyMessageDelayed(4, 1000L);
                        }
                        InstallStateHelper.forcedInstalled = true;
                        ThreadPlus.execute(new InstallMarkerTask(this.application));
                        AppLogger.log("net|worker start", null);
                        break;
                    }
                }
                break;
            }
            case 2: {
                // Runs on the network thread: registers the session and sender tasks, then reloads
                // or resets the server event filter.
                this.sessionTask = new SessionTask(this);
                this.tasks.add(this.sessionTask);
                this.senderTask = new SenderTask(this);
                this.tasks.add(this.senderTask);
                getUriConfig();
                // A changed version code or channel counts as a fresh install; for example a
                // stored version_code of 0 (the default when absent) against a current 12 takes
                // this branch.
                if (this.env.appPrefs.getInt("version_code", 0) != this.env.getVersionCode()
                        || !TextUtils.equals(this.config.sessionPrefs.getString("channel", ""), this.config.getChannel())) {
                    BaseTask task = this.sessionTask;
                    if (task != null) {
                        // Makes the session task due at once on the next poll.
                        task.setImmediately();
                    }
                    if (this.config.initConfig.isEventFilterEnable()) {
                        Context context = this.application;
                        try {
                            SharedPreferences sp = context.getSharedPreferences("sp_filter_name",
                                    Context.MODE_PRIVATE);
                            // Wipes the stored filter so a new one must come from the server for
                            // this version or channel.
                            sp.edit().clear().commit();
                        } catch (Throwable ignored) {
                        }
                        setEventFilter(null);
                    }
                } else if (this.config.initConfig.isEventFilterEnable()) {
                    Context context = this.application;
                    EventFilter filter = null;
                    try {
                        SharedPreferences sp = context.getSharedPreferences("sp_filter_name",
                                Context.MODE_PRIVATE);
                        HashSet<String> eset = new HashSet<String>();
                        HashMap<String, HashSet<String>> keyFilter = new HashMap<String, HashSet<String>>();
                        boolean is_block_result = false;
                        Map<String, Set<String>> map = null;
                        try {
                            // The unchecked cast trusts that every stored value is a string set
                            // except is_block, which is read with getInt instead.
                            map = (Map<String, Set<String>>) sp.getAll();
                        } catch (Throwable ignored) {
                        }
                        if (map != null && map.size() > 0) {
                            for (Map.Entry<String, Set<String>> entry : map.entrySet()) {
                                if (entry == null) continue;
                                String key = entry.getKey();
                                // A stored value above zero turns the lists into a block list; for
                                // example 1 yields BlockEventFilter, 0 an allow filter.
                                if ("is_block".equals(key)) {
                                    is_block_result = sp.getInt("is_block", 0) > 0;
                                } else if ("events".equals(key)) {
                                    Set<String> tempEvents = null;
                                    try {
                                        tempEvents = entry.getValue();
                                    } catch (Throwable ignored) {
                                    }
                                    if (tempEvents != null && tempEvents.size() > 0) {
                                        eset.addAll(tempEvents);
                                    }
                                } else if (!TextUtils.isEmpty(key)) {
                                    HashSet<String> keySet = new HashSet<String>();
                                    Set<String> tempEvents = null;
                                    try {
                                        tempEvents = entry.getValue();
                                    } catch (Throwable ignored) {
                                    }
                                    if (tempEvents != null && tempEvents.size() > 0) {
                                        keySet.addAll(tempEvents);
                                    }
                                    if (keySet.size() > 0) {
                                        keyFilter.put(key, keySet);
                                    }
                                }
                            }
                            // A filter is only built when the preferences hold entries; with none,
                            // or on any exception, null is installed and server filtering is
                            // skipped.
                            filter = is_block_result
                                    ? new BlockEventFilter(eset, keyFilter)
                                    : new AllowEventFilter(eset, keyFilter);
                        }
                    } catch (Throwable ignored) {
                    }
                    this.setEventFilter(filter);
                }
                // Starts or restarts the poll loop at once now that both tasks are registered.
                this.netHandler.removeMessages(6);
                this.netHandler.sendEmptyMessage(6);
                break;
            }
            case 4: {
                // For sendEmptyMessage calls msg.obj is null, so no extra names are added.
                this.processEvents((String[]) msg.obj, false);
                break;
            }
            case 6: {
                this.netHandler.removeMessages(6);
                // While silenced and in the background, tasks are not checked and the loop simply
                // wakes again after 15 seconds.
                boolean silence = this.config.initConfig.isSilenceInBackground();
                long delay = 15000L;
                if (!silence || this.npacker.isForeground()) {
                    // Takes the earliest due time over all live tasks; with no live tasks it stays
                    // Long.MAX_VALUE and the wait is capped at 15 seconds while delayPoll is true.
                    long nextTime = Long.MAX_VALUE;
                    for (BaseTask task : this.tasks) {
                        if (!task.stopped) {
                            long time = task.checkToWork();
                            if (time < nextTime) {
                                nextTime = time;
                            }
                        }
                    }
                    // Example: the nearest task is due in 40000 ms with delayPoll true, so 40000 >
                    // 15000 and the delay stays 15000; a negative wait makes Handler deliver at
                    // once.
                    long wait = nextTime - System.currentTimeMillis();
                    if (!this.delayPoll || wait <= 15000L) {
                        delay = wait;
                    }
                }
                this.netHandler.sendEmptyMessageDelayed(6, delay);
                // Replays user ids recorded while netHandler was null; the size check outside the
                // lock is only a fast path.
                if (this.strings.size() > 0) {
                    synchronized (this.strings) {
                        for (Holder holder : this.strings) {
                            if (holder == null) continue;
                            this.setUserId(((StringHolder) holder).value);
                        }
                        this.strings.clear();
                    }
                }
                break;
            }
            case 7: {
                synchronized (this.events) {
                    ArrayList<Event> list = this.events;
                    // A session-end marker shared through a static field; its zero timestamp sorts
                    // it ahead of every other event in the batch.
                    if (SessionTracker.endHolder == null) {
                        SessionTracker.endHolder = new SessionTracker.SessionHolder(null);
                    }
                    SessionTracker.endHolder.setTimestamp(0L);
                    list.add(SessionTracker.endHolder);
                }
                this.processEvents(null, false);
                break;
            }
            case 8: {
                ArrayList<Event> list = (ArrayList<Event>) msg.obj;
                // Events that could not be sent in real time are stored in the database instead.
                if (!this.sendRealTime(list)) {
                    this.getDbHelper().saveEvents(list);
                }
                break;
            }
            case 9: {
                BaseTask task = this.pollTask;
                // Self-rescheduling loop for pollTask that ends once the task marks itself
                // stopped.
                if (!task.stopped) {
                    long nextTime = task.checkToWork();
                    if (!task.stopped) {
                        this.netHandler.sendEmptyMessageDelayed(9, nextTime - System.currentTimeMillis());
                    }
                }
                break;
            }
            case 10: {
                synchronized (this.events) {
                    // Moves events from the static queue into the buffer under the same lock that
                    // producers use.
                    EventQueue.drainEvents(this.events);
                }
                LinkedList<String> cached = EventQueue.pendingNames;
                String[] names = null;
                int size = cached.size();
                // Copies and clears pending names so each name is parsed only once.
                if (size > 0) {
                    names = new String[size];
                    cached.toArray(names);
                    cached.clear();
                }
                this.processEvents(names, false);
                break;
            }
            case 11:
            case 13: {
                break;
            }
            case 12: {
                Object[] objArr = (Object[]) msg.obj;
                String userId = (String) objArr[0];
                SessionEvent oldSession = (SessionEvent) objArr[1];
                // Flushes stored events before the session is split, so they go out under the old
                // user id.
                this.runTask(this.senderTask);
                if (oldSession == null) {
                    oldSession = EventCache.getSession();
                    if (oldSession != null) {
                        oldSession = (SessionEvent) oldSession.clone();
                    }
                }
                ArrayList<Event> sessionEvents = new ArrayList<Event>();
                long now = System.currentTimeMillis();
                if (oldSession != null) {
                    // Closes the old session; example: start 1000, now 61000 gives duration 60000,
                    // and a clock that moved backwards gives 0 instead of a negative value.
                    long duration = now - oldSession.timestamp;
                    oldSession.setTimestamp(now);
                    if (duration < 0) {
                        duration = 0;
                    }
                    oldSession.duration = duration;
                    oldSession.lastPage = this.npacker.lastPage;
                    this.npacker.applySession(oldSession);
                    sessionEvents.add(oldSession);
                }
                boolean changed = false;
                AppContext ec = this.env;
                // A true result is treated as a changed header, which is then persisted to
                // instance preferences.
                if (ec.putHeader("user_unique_id", userId)) {
                    StringPrefs.savePref(ec.storage.instancePrefs, "user_unique_id", userId);
                    changed = true;
                }
                if (changed) {
                    // Clearing the id still marks a change and runs the session task, but does not
                    // notify the config.
                    if (userId != null) {
                        this.config.onUserChanged();
                    }
                    this.userIdChanged = true;
                    this.runTask(this.sessionTask);
                    triggerRealTime(true);
                }
                if (oldSession != null) {
                    // The new session starts one millisecond after the close so sorting keeps it
                    // after the old session's end.
                    long timestamp = now + 1L;
                    SessionEvent newSession = (SessionEvent) oldSession.clone();
                    newSession.setTimestamp(timestamp);
                    newSession.duration = -1L;
                    // The new session takes the old session's last page so later page events stay
                    // linked.
                    this.npacker.startSession(newSession, sessionEvents, true).lastPage = this.npacker.lastPage;
                    this.npacker.applySession(newSession);
                    sessionEvents.add(newSession);
                }
                if (!sessionEvents.isEmpty()) {
                    this.getDbHelper().saveEvents(sessionEvents);
                }
                // Sends the closed and new session events right away.
                this.runTask(this.senderTask);
                break;
            }
            case 14: {
                this.processEvents(null, true);
                break;
            }
            case 15: {
                Object[] objArr = (Object[]) msg.obj;
                boolean enabled = (Boolean) objArr[0];
                String key = (String) objArr[1];
                if (enabled) {
                    // Enabling twice keeps the single existing task; the poll restart lets the new
                    // task be checked at once.
                    if (this.userTask == null) {
                        this.userTask = new RangersEventVerifyTask(this, key);
                        this.tasks.add(this.userTask);
                        this.netHandler.removeMessages(6);
                        this.netHandler.sendEmptyMessage(6);
                    }
                } else if (this.userTask != null) {
                    // Marking stopped makes a poll loop already iterating the old copy-on-write
                    // snapshot skip the task.
                    this.userTask.stopped = true;
                    this.tasks.remove(this.userTask);
                    this.userTask = null;
                }
                break;
            }
            case 16: {
                // Verification report posted from processEvents when it ran on the main thread.
                reportEvent((Event) msg.obj);
                break;
            }
            default: {
                AppLogger.logError(null);
                break;
            }
        }
        return true;
    }

    public static EventPackList getEnvironment(EventManager manager) {
        return manager.createLaunchEvent();
    }

    /**
     * Drains the buffer into a local batch, appends events parsed from names, removes those the
     * filters reject and lets the config adjust the list. In the main process the batch is only
     * processed when the config forces it or it holds more than 100 events; otherwise each event
     * goes back through addEvent. Processing sorts by timestamp, feeds the session tracker,
     * reports for verification, queues real-time sending, saves to the database and schedules the
     * session timer and the sender.
     */
    public void processEvents(String[] names, boolean isTimer) {
        ArrayList<Event> events;
        synchronized (this.events) {
            // Clone then clear inside the lock so producers can keep adding while this batch is
            // processed outside it.
            events = (ArrayList<Event>) this.events.clone();
            this.events.clear();
        }
        if (names != null) {
            events.ensureCapacity(events.size() + names.length);
            for (String name : names) {
                events.add(Event.parse(name));
            }
        }
        if (!events.isEmpty()) {
            boolean filterEnabled = this.config.initConfig.isEventFilterEnable();
            EventFilter eventFilter = this.eventFilter;
            EventFilter clientFilter = AppLog.sEventFilterFromClient;
            // The client filter is tried first and applies to simple and custom events; the server
            // filter applies only to simple events and only when enabled.
            if ((filterEnabled && eventFilter != null) || clientFilter != null) {
                Iterator<Event> iterator = events.iterator();
                while (iterator.hasNext()) {
                    boolean block = false;
                    Event event = iterator.next();
                    if (event instanceof SimpleEvent) {
                        SimpleEvent simpleEvent = (SimpleEvent) event;
                        String event_name = simpleEvent.eventName;
                        String label = simpleEvent.getLabel();
                        if (clientFilter != null && !clientFilter.accept(event_name, label)) {
                            block = true;
                        } else if (eventFilter != null && !eventFilter.accept(event_name, label)) {
                            block = true;
                        }
                    } else if (event instanceof CustomEvent) {
                        CustomEvent customEvent = (CustomEvent) event;
                        String tag = customEvent.tag;
                        String label = customEvent.label;
                        if (clientFilter != null && !clientFilter.accept(tag, label)) {
                            block = true;
                        }
                    }
                    if (block) {
                        iterator.remove();
                    }
                }
            }
        }
        // The config may change the list in place and returns whether processing must happen now.
        boolean force = this.config.filterEventList(events);
        if (events.size() <= 0) {
            // no-op
        } else if (!this.config.isMainProcess()) {
            // no-op
        } else if (force || events.size() > 100) {
            // Each typed event is recorded as a one-element array; events of any other type are
            // skipped here.
            if (EncryptHolder.isEnabled()) {
                for (Event event : events) {
                    String type = null;
                    if (event instanceof CustomEvent) {
                        type = "event";
                    } else if (event instanceof SimpleEvent) {
                        type = "event_v3";
                    } else if (event instanceof LogDataEvent) {
                        type = "log_data";
                    } else if (event instanceof EventPackList) {
                        type = "launch";
                    } else if (event instanceof TerminateEvent) {
                        type = "terminate";
                    }
                    if (type != null) {
                        JSONArray array = new JSONArray();
                        array.put(event.toJson());
                        EncryptHolder.record(type, array);
                    }
                }
            }
            Collections.sort(events, this);
            SessionTracker session = this.npacker;
            ArrayList<Event> batch = new ArrayList<Event>(events.size());
            boolean flush = false;
            boolean finalFlag = false;
            boolean flushTimerNeeded = false;
            for (Event event : events) {
                // The tracker appends each event to batch and reports whether any event needs an
                // immediate send.
                flush |= session.processEvent(event, batch);
                if (event instanceof SessionEvent) {
                    // The last session event in the batch decides whether the session timer is
                    // cancelled or rearmed.
                    finalFlag = SessionTracker.isResumeEvent(event);
                    flushTimerNeeded = true;
                }
                // On the main thread the network report is posted as message 16 instead of being
                // made directly.
                if (Looper.myLooper() == Looper.getMainLooper()) {
                    this.netHandler.obtainMessage(16, event).sendToTarget();
                } else {
                    reportEvent(event);
                }
            }
            // Example: lastRealTimeSend 0 is always old enough; after a backoff failure at time T,
            // nothing is queued before T plus 900000 ms.
            String[] realUris = this.getUriConfig().getRealUris();
            if (this.netHandler != null && realUris != null && realUris.length > 0
                    && System.currentTimeMillis() - this.lastRealTimeSend > 900000L) {
                List<Event> eventsN = this.config.extractRealTimeEvents(batch);
                if (eventsN != null && eventsN.size() > 0) {
                    this.netHandler.obtainMessage(8, eventsN).sendToTarget();
                }
            }
            this.getDbHelper().saveEvents(batch);
            if (flushTimerNeeded) {
                // A resume cancels the pending session end; any other session event schedules
                // message 7 after the session interval, which appends the end marker.
                if (finalFlag) {
                    this.mainHandler.removeMessages(7);
                } else {
                    this.mainHandler.sendEmptyMessageDelayed(7, this.config.getSessionInterval());
                }
            }
            if (flush) {
                this.runTask(this.senderTask);
            }
            // Auto-activation triggers real-time sending once a session has started, and only if
            // nothing is already queued.
            if (!this.realTimeQueued && this.npacker.sessionStarted && this.netHandler != null
                    && this.config.initConfig.isAutoActive()) {
                triggerRealTime(false);
            }
        } else {
            for (Event event : events) {
                // Re-buffering lets addEvent schedule the next drain.
                addEvent(event);
            }
        }
        if (isTimer && this.config.isMainProcess()) {
            long now = System.currentTimeMillis();
            long interval = now - this.lastSyncTime;
            // The absolute value also fires after the clock jumps backwards; with lastSyncTime
            // still 0 the first timer call always runs the sender.
            if (Math.abs(interval) > 10000) {
                this.lastSyncTime = now;
                runTask(this.senderTask);
            }
        }
    }

    public void release() {
    }

    /**
     * Marks the task due and either runs its check directly on the network thread or pokes the
     * poll loop to run it there; before netHandler exists the call does nothing.
     */
    public final void runTask(BaseTask baseTask) {
        if (netHandler == null || baseTask == null) {
            return;
        }
        baseTask.setImmediately();
        if (Looper.myLooper() == netHandler.getLooper()) {
            baseTask.checkToWork();
        } else {
            netHandler.removeMessages(6);
            netHandler.sendEmptyMessage(6);
        }
    }

    public void setEventFilter(EventFilter eventFilter) {
        this.eventFilter = eventFilter;
    }

    /**
     * Acts only when an existing id is cleared or a non-empty, different id is set; for example
     * current "a" with new "a", or empty with empty, returns at once. With the network thread up,
     * message 12 carries the id and a clone of the cached session; otherwise the id waits in
     * strings until message 6 replays it.
     */
    public void setUserId(String userId) {
        boolean legalChange = true;
        String currentUserId = this.env.getUserUniqueId();
        if (TextUtils.isEmpty(userId) && !TextUtils.isEmpty(currentUserId)) {
            // legalChange stays true
        } else if (!TextUtils.isEmpty(userId) && !TextUtils.equals(userId, currentUserId)) {
            // legalChange stays true
        } else {
            legalChange = false;
        }
        if (!legalChange) {
            return;
        }
        if (netHandler != null) {
            SessionEvent oldSessionClone = null;
            SessionEvent eventCacheS = EventCache.getSession();
            if (eventCacheS != null) {
                oldSessionClone = (SessionEvent) eventCacheS.clone();
            }
            Object[] params = new Object[]{userId, oldSessionClone};
            Message message = netHandler.obtainMessage(12, params);
            // Drops any earlier pending change so only the newest id is applied.
            netHandler.removeMessages(12);
            // Without a session and a known last page the change waits 300 ms, giving them time to
            // appear.
            if (oldSessionClone != null && !TextUtils.isEmpty(npacker.lastPage)) {
                message.sendToTarget();
            } else {
                netHandler.sendMessageDelayed(message, 300);
            }
        } else {
            synchronized (strings) {
                strings.add(new StringHolder(userId));
            }
        }
    }

    /**
     * Buffers the event and schedules a drain by count, where eventCount is the size before
     * adding. Example: an empty buffer (count 0) drains after 300 ms, counts 10 and 20 drain at
     * once, count 3 schedules nothing, and a session event always drains at once.
     */
    public void addEvent(Event event) {
        if (event == null) {
            return;
        }
        // An event with no timestamp is logged as an error but still buffered.
        if (event.timestamp == 0L) {
            AppLogger.logError(null);
        }
        int eventCount;
        synchronized (events) {
            eventCount = events.size();
            events.add(event);
        }
        boolean isSessionEvent = event instanceof SessionEvent;
        if (eventCount % 10 == 0 || isSessionEvent) {
            // Removing first replaces a pending delayed drain rather than stacking another.
            mainHandler.removeMessages(4);
            if (isSessionEvent || eventCount != 0) {
                mainHandler.sendEmptyMessage(4);
            } else {
                mainHandler.sendEmptyMessageDelayed(4, 300);
            }
        }
    }

    /**
     * Builds the launch pack for the current session from session, version and AppLog values;
     * returns null when no AppLog instance exists for the app id or when anything throws.
     */
    public final EventPackList createLaunchEvent() {
        try {
            AppLog appLog = AppLog.getInstance(this.env.getAppId());
            if (appLog != null) {
                SessionTracker session = this.npacker;
                // Refreshes the tracker first so the pack carries the current session id.
                session.refreshSession();
                EventPackList envLog = new EventPackList();
                envLog.sessionId = session.sessionId;
                envLog.eventId = 10001L;
                envLog.setTimestamp(System.currentTimeMillis());
                envLog.versionName = this.env.getVersionName();
                envLog.versionCode = this.env.getVersionCode();
                envLog.lastSessionId = SessionTracker.lastSessionId;
                envLog.userUniqueId = appLog.getUserUniqueID();
                envLog.ssid = appLog.getSsid();
                envLog.abSdkVersion = appLog.getAbSdkVersion();
                this.config.getLaunchFrom();
                envLog.launchType = 0;
                AppLogger.log("Engine create Launch sid = " + envLog.sessionId);
                return envLog;
            }
        } catch (Throwable t) {
            t.printStackTrace();
        }
        return null;
    }

    public void onConfigUpdated(JSONObject jsonObj) {
        if (jsonObj != null) {
            jsonObj.length();
        }
    }

    public void onHeaderUpdated(JSONObject jsonObj) {
        if (jsonObj != null) {
            jsonObj.length();
        }
    }

    public void onUserUpdated(JSONObject jsonObj) {
        if (jsonObj != null) {
            jsonObj.length();
        }
    }

    public void onAbUpdated(JSONObject jsonObj) {
        if (jsonObj != null) {
            jsonObj.length();
        }
    }

    public void onSessionUpdated(JSONObject jsonObj) {
        if (jsonObj != null) {
            jsonObj.length();
        }
    }

    public static boolean isLegacyMode() {
        return false;
    }

    /**
     * Sends the events with the header plus OAID to real-time URIs and returns whether it worked.
     * A 200 resets lastRealTimeSend to 0 so processEvents may queue again at once; a backoff code
     * records the current time, pausing real-time queueing for 15 minutes; any other failure, or
     * no URIs, only returns false so message 8 saves the events.
     */
    public final boolean sendRealTime(ArrayList<Event> events) {
        JSONObject header = this.env.getHeader();
        boolean success = true;
        String[] uris = UrlProvider.buildUris(this, header, true);
        JSONObject headerR = CommonUtils.withOaid(this.env.getHeader());
        if (uris.length > 0) {
            int code = SendSupport.send(uris, EventPacker.pack(events, headerR), this.config);
            if (code == 200) {
                this.lastRealTimeSend = 0L;
            } else if (SendSupport.shouldBackoff(code)) {
                // hold back real-time sending for a while after this failure
                this.lastRealTimeSend = System.currentTimeMillis();
                success = false;
            } else {
                success = false;
            }
        } else {
            success = false;
        }
        AppLogger.log("sendRealTime, " + success);
        return success;
    }

    /**
     * Queues message 11 unless already queued, or always when forced; returns the queued flag,
     * which stays false while netHandler is null.
     */
    public boolean triggerRealTime(boolean force) {
        if ((!this.realTimeQueued || force) && this.netHandler != null) {
            this.realTimeQueued = true;
            this.netHandler.removeMessages(11);
            this.netHandler.sendEmptyMessage(11);
        }
        return this.realTimeQueued;
    }

    /**
     * Lazily takes the URI config from init settings, falling back to the default, so the result
     * is never null.
     */
    @NonNull
    public UrlConfig getUriConfig() {
        if (this.uriConfig == null) {
            this.uriConfig = this.config.initConfig.getUriConfig();
            if (this.uriConfig == null) {
                this.uriConfig = DefaultUriConfig.DEFAULT;
            }
        }
        return this.uriConfig;
    }

    public void reportEvent(Event event) {
        // Read once into a local so disabling verification on another thread cannot null it in the
        // middle of the call.
        RangersEventVerifyTask task = this.userTask;
        // Only simple and activity events are reported, and only while verification is enabled.
        if (!(event instanceof SimpleEvent) && !(event instanceof ActivityEvent) || task == null) {
            return;
        }
        SendSupport.sendVerify(this, event.toJson(), task.eventKey);
    }

    /**
     * Double-checked creation on this instance's lock; the volatile field lets the unlocked first
     * check see a fully built database.
     */
    public EventDatabase getDbHelper() {
        if (this.dbHelper == null) {
            synchronized (this) {
                if (this.dbHelper == null) {
                    this.dbHelper = new EventDatabase(this, this.config.initConfig.getDbName());
                }
            }
        }
        return this.dbHelper;
    }

    public void initEncrypt(boolean swEncrypt, Context context) {
        StatusListener listener = EncryptHolder.listener;
        // Without a registered listener the install change is only logged.
        if (listener != null) {
            listener.onInstallChanged(swEncrypt, context);
        } else {
            AppLogger.log("can't find ET, should compile with ET", null);
        }
    }

    /**
     * Orders events by ascending timestamp, returning the sign of the difference instead of
     * casting the long to int; for example timestamps 5 and 3 give 1.
     */
    @Override
    public int compare(Event a, Event b) {
        long diff = a.timestamp - b.timestamp;
        return diff < 0 ? -1 : diff > 0 ? 1 : 0;
    }

}
