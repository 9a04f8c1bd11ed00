/*
 * Watches the main looper's message dispatch and keeps two ring buffers: one of timing records for
 * slow stretches and one of periodic samples with occasional main-thread stack traces. start
 * installs a listener whose onStart and onStop callbacks feed onMessageEvent, which bumps sequence
 * and, once a span passes blockThreshold, writes a MessageRecord into a RecordPool through
 * recordMessageEvent. Separately, checkTask runs on its own handler thread, reposting itself 300
 * after each run, and compares sequence with its last reading to see whether dispatch has stalled.
 * Each run stores a StackSample in a SamplePool. toJsonArray turns the record pool into JSON,
 * oldest first, cleaning each message with extractMessageName.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.anrmonitor;

import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;

import com.bytedance.sdk.commonsdk.biz.proguard.storage.SafeHandlerThread;
import com.bytedance.sdk.commonsdk.biz.proguard.storage.ThreadTimer;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LooperMonitor2 {

    /**
     * The constructor reads this gate; when it and ignoreProperty are both false, no handler
     * thread or sampling is set up.
     */
    public static boolean sEnabled = false;
    /**
     * Number of checkTask runs with an unchanged sequence needed before each further stack
     * capture.
     */
    public static int sBlockCountThreshold = 2;
    public RecordPool messagePool;
    /**
     * Written by the monitored thread and read by checkTask on the handler thread, hence volatile;
     * the mask keeps it in 0..65535.
     */
    public volatile int sequence = 0;
    public int messageCount = 0;
    /**
     * Thread CPU reading taken at the last record with valid CPU time; -1 until the first event.
     */
    public long cpuTime = -1;
    public int threadId = -1;
    public boolean dispatching = false;
    public volatile boolean stackSampling = false;
    /**
     * Start of the current accumulation window, which is the end of the last stored record.
     */
    public long lastMessageStartTime = -1;
    /**
     * Time of the previous event, before the one being handled.
     */
    public long lastMessageEndTime = -1;
    public ForegroundTracker listener;
    /**
     * Name of the last message that finished, copied in onStop.
     */
    public String traceTag;
    public String currentMessage;


    public final SafeHandlerThread handlerThread;

    public volatile boolean started = false;
    public int sampleInterval = 100;
    public int blockThreshold = 200;

    public Probe probe = new Probe() {

    };

    public LooperMonitor2(int sampleIntervalMs) {
        this(sampleIntervalMs, false);
    }

    public LooperMonitor2(int sampleIntervalMs, boolean ignoreProperty) {
        // When disabled, handlerThread stays null and checkTask is never scheduled; start can
        // still be called and records messages.
        if (ignoreProperty || sEnabled) {
            handlerThread = new SafeHandlerThread("looper_monitor");
            handlerThread.startThread();
            samplePool = new SamplePool(300);
            // checkTask needs only samplePool and sequence, so it can run before start has been
            // called.
            handlerThread.postDelayed(checkTask, 300);
        } else {
            handlerThread = null;
        }
    }

    public interface Probe {

    }

    // Records gaps longer than blockThreshold: type 1 for idle time, 8 for a finished message,
    // 9 for the messages dispatched since the last record.
    public final void onMessageEvent(boolean isStart, long time) {
        // Any start or stop changes sequence, which is how checkTask tells that dispatch moved on
        // between two of its runs.
        sequence = (sequence + 1) & 0xffff;
        dispatching = false;
        if (lastMessageStartTime < 0) {
            lastMessageStartTime = time;
        }
        if (lastMessageEndTime < 0) {
            lastMessageEndTime = time;
        }

        // The thread and its CPU baseline are captured on the first event, so they belong to
        // whichever thread delivers the listener callbacks.
        if (threadId < 0) {
            threadId = android.os.Process.myTid();
            cpuTime = SystemClock.currentThreadTimeMillis();
        }

        // Example with blockThreshold 300: window start 1000, previous event 1250, event at 1400;
        // 400 exceeds 300 but 150 does not, so a single type 9 record spanning 1000 to 1400 is
        // written.
        if (time - lastMessageStartTime > blockThreshold) {
            if (time - lastMessageEndTime > blockThreshold) {
                // A start after a long gap means the thread sat idle between messages.
                if (isStart) {
                    if (messageCount == 0) {
                        recordMessage(1, time, "no message running");
                    } else {
                        // Example: window start 1000, previous event 1250, start at 1600 with 3
                        // messages counted; a type 9 record covers 1000 to 1250, moving the window
                        // start to 1250, then a type 1 record covers 1250 to 1600.
                        recordMessage(9, lastMessageEndTime, traceTag);
                        recordMessageEvent(1, time, "no message running", false);
                    }
                } else {
                    // onStop increments messageCount before calling here, so on that path the
                    // count is at least 1.
                    if (messageCount == 0) {
                        recordMessageEvent(8, time, currentMessage, true);
                    } else {
                        // The earlier messages are flushed without CPU time so the single slow
                        // message's record takes the CPU used since the last valid reading.
                        recordMessageEvent(9, lastMessageEndTime, traceTag, false);
                        recordMessageEvent(8, time, currentMessage, true);
                    }
                }
            } else {
                recordMessage(9, time, currentMessage);
            }
        }
        // Must come after the checks above, which compare against the previous event's time.
        lastMessageEndTime = time;
    }

    /**
     * Because start returns early once started is set, this has no effect after the first call.
     */
    public void restart() {
        start();
    }

    public void start() {

        if (started) {
            return;
        }

        started = true;

        resetThresholds();

        // The record ring holds sampleInterval entries, 100 after resetThresholds.
        messagePool = new RecordPool(sampleInterval);
        listener = new ForegroundTracker() {
            @Override
            public boolean isWatching() {
                return true;
            }

            @Override
            public void onStart(String message) {
                stackSampling = true;
                currentMessage = message;
                super.onStart(message);
                // lastStartTime is the tracker's own timestamp, set by the super call just before.
                onMessageEvent(true, lastStartTime);
            }

            @Override
            public void onStop(String message) {
                super.onStop(message);
                messageCount++;
                onMessageEvent(false, lastStartTime);
                // Saved after onMessageEvent so records written for this stop still carry the
                // previous message as their traceTag.
                traceTag = currentMessage;
                currentMessage = "no message running";
                stackSampling = false;
            }
        };
        LooperMonitor.install();
        LooperMonitor.addListener(listener);
        MessageQueueDumper.getFirstMessage(MessageQueueDumper.getMainQueue());
    }

    /**
     * Builds a detached record for the message in progress without adding it to the pool; duration
     * counts from the last event.
     */
    public MessageRecord getCurrentMessageRecord(long now) {
        MessageRecord record = new MessageRecord();
        record.message = currentMessage;
        record.traceTag = traceTag;
        record.duration = now - lastMessageEndTime;
        // getThreadCpuTime returns 0 before the first event, when threadId is still -1.
        record.cpuDuration = getThreadCpuTime(threadId) - cpuTime;
        record.messageCount = messageCount;
        return record;
    }

    /**
     * Any failure from ThreadTimer is swallowed and reported as 0.
     */
    public static long getThreadCpuTime(int tid) {
        if (tid < 0) {
            return 0;
        }
        long cpuTime = 0;
        try {
            cpuTime = ThreadTimer.getCpuTime(tid);
        } catch (Throwable ignored) {
        }
        return cpuTime;
    }


    public Runnable checkTask = new Runnable() {

        public long stackBeginTime;
        public long lastEndOfFrame = 0;
        public int maxMessageCount = -1;
        public int checkTaskTimes = 0;
        public int stackReportSequence = 0;

        @Override
        public void run() {
            long startTime = SystemClock.uptimeMillis();
            StackSample sample = samplePool.acquire();

            // An unchanged sequence means no start or stop happened since the last run, so the
            // same message or idle period is still going.
            if (maxMessageCount == sequence) {
                checkTaskTimes++;
            } else {
                checkTaskTimes = 0;
                stackReportSequence = 0;
                stackBeginTime = startTime;
            }
            maxMessageCount = sequence;
            int studyCpuMaxCountThreshold = sBlockCountThreshold;
            // Capture the main thread stack when the same message keeps running across several checks.
            if (checkTaskTimes > 0 && checkTaskTimes - stackReportSequence >= studyCpuMaxCountThreshold && lastEndOfFrame != 0 && (startTime - stackBeginTime) > 700) {
                // Example with threshold 2 and runs about 300 apart: runs at 300 and 600 count 1
                // and 2 but stay under 700 elapsed; the run at 900 captures and sets
                // stackReportSequence to 3, so the next capture comes at 1500.
                if (stackSampling) {
                    sample.stackTrace = Looper.getMainLooper().getThread().getStackTrace();
                    stackReportSequence = checkTaskTimes;
                }
            }
            sample.inFrame = stackSampling;
            // How late this run started beyond its 300 delay, measured from the previous run's
            // end; on the first run lastEndOfFrame is 0, so the value is the full uptime.
            sample.cpuTime = startTime - lastEndOfFrame - 300;
            sample.startTime = startTime;
            // Holds how long this run itself took, not a timestamp.
            sample.endTime = (lastEndOfFrame = SystemClock.uptimeMillis()) - startTime;
            sample.count = sequence;
            // Reposting before release keeps the sampling cadence going even if release throws.
            handlerThread.postDelayed(checkTask, 300);
            samplePool.release(sample);
        }

    };

    /**
     * These values replace the field defaults, so blockThreshold is 300 and not 200 once start has
     * run.
     */
    public final void resetThresholds() {
        sampleInterval = 100;
        blockThreshold = 300;
    }

    public final void recordMessage(int type, long end, String messageStr) {
        recordMessageEvent(type, end, messageStr, true);
    }

    /**
     * Closes the current window at end and stores it as a record; afterwards the window restarts
     * at end with a zero message count.
     */
    public final void recordMessageEvent(int type, long end, String messageStr, boolean cpuTimeValid) {
        dispatching = true;
        final MessageRecord record = messagePool.obtain(type);
        record.duration = end - lastMessageStartTime;
        // When CPU time is skipped the baseline is not advanced, so the next valid record covers
        // both spans.
        if (cpuTimeValid) {
            long nowCpuTime = SystemClock.currentThreadTimeMillis();
            record.cpuDuration = nowCpuTime - cpuTime;
            cpuTime = nowCpuTime;
        } else {
            record.cpuDuration = -1;
        }
        record.messageCount = messageCount;
        record.message = messageStr;
        record.traceTag = traceTag;
        record.start = lastMessageStartTime;
        record.end = end;
        record.startOfFrame = lastMessageEndTime;
        messagePool.add(record);
        // Resetting here is what lets onMessageEvent use messageCount == 0 to mean that nothing
        // was dispatched since the last record.
        messageCount = 0;
        lastMessageStartTime = end;
    }

    /**
     * Instances are recycled by RecordPool; recordMessageEvent overwrites every timing field on
     * reuse.
     */
    public static class MessageRecord {
        public int type;
        public int messageCount;
        public long cpuDuration;
        public long duration;
        public String message;
        public String blockUuid;
        public FrameStats frameStats;
        public String traceTag;
        public long start;
        public long end;
        public long startOfFrame;

        public MessageRecord() {

        }

        /**
         * A JSONException stops filling partway, and the partly filled object is still returned.
         */
        public org.json.JSONObject toJson() {
            JSONObject json = new JSONObject();
            try {
                json.put("msg", extractMessageName(message));
                json.put("cpuDuration", cpuDuration);
                json.put("duration", duration);
                json.put("type", type);
                json.put("count", messageCount);
                json.put("messageCount", messageCount);
                // Time from the event before this record up to its end.
                json.put("lastDuration", end - startOfFrame);
                json.put("start", start);
                json.put("end", end);
                putFrameFields(json);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return json;
        }

        public final void putFrameFields(JSONObject from) throws JSONException {
            from.put("block_uuid", blockUuid);
            from.put("sblock_uuid", blockUuid);
            from.put("belong_frame", frameStats != null);
            if (frameStats != null) {
                // Each frame timestamp is divided by 1000000 and the phases are differences along
                // the chain vsync, doFrame, input, animation, traversal, then end.
                from.put("vsyncDelayTime", startOfFrame - (frameStats.vsyncTime / 1000000));
                from.put("doFrameTime", (frameStats.doFrameTime / 1000000) - startOfFrame);
                from.put("inputHandlingTime", (frameStats.inputTime / 1000000) - (frameStats.doFrameTime / 1000000));
                from.put("animationsTime", (frameStats.animationTime / 1000000) - (frameStats.inputTime / 1000000));
                from.put("performTraversalsTime", (frameStats.traversalTime / 1000000) - (frameStats.animationTime / 1000000));
                from.put("drawTime", end - (frameStats.traversalTime / 1000000));
            }
        }

        /**
         * Called when a record is evicted from the ring, just before it is kept as the spare.
         */
        public void clear() {
            type = -1;
            messageCount = -1;
            duration = -1;
            message = null;
            blockUuid = null;
            frameStats = null;
            traceTag = null;
        }
    }

    public SamplePool samplePool;

    /**
     * Fixed-capacity ring of samples that recycles the evicted entry, so once full each acquire
     * and release pair allocates nothing.
     */
    public static class SamplePool {
        public final List<StackSample> samples;
        public StackSample spare;
        public int nextIndex = 0;
        public final int capacity;

        public SamplePool(int capacity) {
            this.capacity = capacity;
            this.samples = new ArrayList<>(capacity);
        }

        /**
         * Returns the last evicted sample if one is waiting, otherwise a new one.
         */
        public StackSample acquire() {
            if (spare != null) {
                StackSample got = spare;
                spare = null;
                return got;
            }
            return new StackSample();
        }

        public void release(StackSample sample) {
            if (samples.size() < capacity) {
                samples.add(sample);
                nextIndex = samples.size();
            } else {
                // On the first wrap nextIndex equals capacity and becomes 0, so the oldest entry
                // is replaced first.
                nextIndex %= capacity;
                StackSample old = samples.set(nextIndex, sample);
                old.reset();
                spare = old;
                nextIndex++;
            }
        }
    }

    public static class StackSample {
        public StackTraceElement[] stackTrace;
        public long startTime;
        public long endTime;
        public boolean inFrame;
        public long cpuTime;
        public int count;

        private StackSample() {
        }

        /**
         * stackTrace is cleared so a reused sample does not keep an earlier capture; inFrame is
         * set again by checkTask on every use.
         */
        public void reset() {
            startTime = -1;
            endTime = -1;
            cpuTime = -1;
            count = -1;
            stackTrace = null;
        }
    }

    /**
     * Ids are 1-based and count only non-null records; a failure anywhere, including messagePool
     * being null before start, leaves whatever was added so far.
     */
    public JSONArray toJsonArray() {
        JSONArray array = new JSONArray();
        try {
            List<MessageRecord> record = messagePool.snapshot();
            if (record == null) {
                return array;
            }
            int i = 0;
            for (MessageRecord r : record) {
                if (r == null) {
                    continue;
                }
                i++;
                org.json.JSONObject json = r.toJson();
                json.put("id", i);
                array.put(json);
            }
        } catch (Throwable ignored) {
        }
        return array;
    }

    /**
     * Same ring and spare scheme as SamplePool, plus ordered snapshots.
     */
    public static class RecordPool {
        public List<MessageRecord> records = new ArrayList<>();
        public int nextIndex;
        public int capacity;
        public MessageRecord spare;

        public RecordPool(int capacity) {
            this.capacity = capacity;
        }

        public MessageRecord obtain(int type) {
            if (spare != null) {
                MessageRecord got = spare;
                got.type = type;
                spare = null;
                return got;
            }
            MessageRecord got = new MessageRecord();
            got.type = type;
            return got;
        }

        /**
         * Returns records oldest first. Example with capacity 100 after 103 adds: nextIndex is 3,
         * so the order is indexes 3 to 99, then 0 to 2.
         */
        public List<MessageRecord> snapshot() {
            List<MessageRecord> out = new ArrayList<>();
            if (records.size() == capacity) {
                for (int i = nextIndex; i < records.size(); i++) {
                    out.add(records.get(i));
                }
                for (int i = 0; i < nextIndex; i++) {
                    out.add(records.get(i));
                }
            } else {
                for (int i = 0; i < records.size(); i++) {
                    out.add(records.get(i));
                }
            }
            return out;
        }

        public void add(MessageRecord record) {
            if (records.size() < capacity) {
                records.add(record);
                nextIndex = records.size();
            } else {
                // The replaced record is cleared and kept for the next obtain.
                nextIndex %= capacity;
                MessageRecord old = records.set(nextIndex, record);
                old.clear();
                spare = old;
                nextIndex++;
            }
        }
    }

    public static class FrameStats {
        public long vsyncTime;
        public long doFrameTime;
        public long inputTime;
        public long animationTime;
        public long traversalTime;
    }

    // Strips object hashes, braces and handler details from a looper log line.
    public static String extractMessageName(String clsName) {
        // Null or empty input yields a fixed placeholder.
        if (TextUtils.isEmpty(clsName)) {
            return "unknown message";
        }
        String divideStr;
        String beforeMsgName;
        String msgName = clsName;
        try {
            String[] msgArr = clsName.split(":");
            // Only text with exactly one colon keeps its suffix; it is appended to the result at
            // the end.
            divideStr = msgArr.length == 2 ? msgArr[1] : "";
            if (clsName.contains("{") && clsName.contains("}")) {
                beforeMsgName = clsName.split("\\{")[0];
                try {
                    // If the closing brace ends the text, split drops the empty tail and indexing
                    // fails, so only the part before the brace is returned.
                    msgName = beforeMsgName + clsName.split("\\}")[1];
                } catch (Throwable ignored) {
                    return beforeMsgName;
                }
            } else {
                beforeMsgName = clsName;
            }
        } catch (Throwable ignored) {
            return clsName;
        }
        try {
            // Example: "Handler (a.B) {1f} c.D@2e: 7" becomes "Handler (a.B)  c.D@2e: 7" after
            // brace removal, then "Handler (a.B)  c.D" here, then "a.B  c.D" after the parenthesis
            // step, and "a.B  c.D 7" is returned.
            if (msgName.contains("@")) {
                String[] tempArr = msgName.split("@");
                if (tempArr.length > 1) {
                    msgName = tempArr[0];
                }
            }
            // Text ending in " null" keeps its parentheses.
            if (msgName.contains("(") && msgName.contains(")") && !msgName.endsWith(" null")) {
                String[] tempArr = msgName.split("\\(");
                if (tempArr.length > 1) {
                    msgName = tempArr[1];
                }
                msgName = msgName.replace(")", "");
            }
            // replace removes every space, not only the leading one.
            if (msgName.startsWith(" ")) {
                msgName = msgName.replace(" ", "");
            }
            return msgName + divideStr;
        } catch (Throwable ignored) {
        }
        // Reached only when the cleanup above throws.
        return beforeMsgName;
    }
}
