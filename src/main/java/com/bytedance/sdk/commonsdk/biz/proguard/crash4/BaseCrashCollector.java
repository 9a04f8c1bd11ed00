/*
 * Builds a crash report by running a fixed sequence of numbered steps over one CrashInfo, each
 * adding a slice of data: process and plugin info, process flags and attached user data, battery
 * and custom params, subclass extras, then storage info. collectAll drives the steps in order,
 * lets an optional StepListener replace the report before and after each step, records how long
 * each step took, and hands the result to postProcess. Subclasses change behaviour through the
 * boolean switches, the extras hook and postProcess. Exceptions from steps and listener callbacks
 * are caught, passed to the listener when there is one, and do not stop the run.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.crash4;

import android.content.Context;
import android.os.SystemClock;

import androidx.annotation.Nullable;

import com.ralnevan.insight.AttachUserData;
import com.ralnevan.insight.CrashType;
import com.ralnevan.insight.ICommonParams;
import com.bytedance.sdk.commonsdk.biz.proguard.crash.SdkRuntime;
import com.bytedance.sdk.commonsdk.biz.proguard.diagnostics.CrashHeaderFormatter;
import com.bytedance.sdk.commonsdk.biz.proguard.diagnostics.FdCounter;
import com.bytedance.sdk.commonsdk.biz.proguard.diagnostics.StackTraceFilter;
import com.bytedance.sdk.commonsdk.biz.proguard.diagnostics.StorageInfo;
import com.bytedance.sdk.commonsdk.biz.proguard.model.CrashInfo;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public abstract class BaseCrashCollector {
    public Context context;
    public CrashType crashType;
    /**
     * Read once at construction; steps 0 and 1 take plugin and patch info from this reference.
     */
    public ICommonParams commonParams;
    /**
     * May be null, in which case step 2 reports a battery level of 0.
     */
    public BatteryInfo batteryInfo;
    /**
     * Attached in step 1 only when it is non-null and shouldAttachConfig() returns true.
     */
    public ActivityTracker config;

    public BaseCrashCollector(CrashType type, Context context, ActivityTracker activityConfig, BatteryInfo batteryInfo) {
        this.crashType = type;
        this.context = context;
        this.config = activityConfig;
        this.batteryInfo = batteryInfo;
        this.commonParams = SdkRuntime.getCommonInfo().getParamsSource();
    }

    /**
     * Gate for step 4; while it returns false, onExtraCollected is never reached.
     */
    public boolean shouldCollectCustom() {
        return false;
    }

    /**
     * Step 5; adds storage info only when shouldAddBackgroundInfo() allows it, and returns the
     * instance it was given.
     */
    public CrashInfo addExtraInfo(CrashInfo crash) {
        if (shouldAddBackgroundInfo()) {
            crash.setStorageInfo(StorageInfo.getStorageInfo(context));
        }
        return crash;
    }

    /**
     * Runs one step on crash, creating a fresh report when it is null. Step 3 does nothing, and
     * any index outside 0 to 5 leaves the report untouched, so raising getStepCount adds steps
     * that do nothing unless this method is overridden too.
     */
    public CrashInfo collectByStep(int index, CrashInfo crash) {
        if (crash == null) {
            crash = new CrashInfo();
        }

        switch (index) {
            case 0:
                collectBaseInfo(crash);
                break;
            case 1:
                collectProcessInfo(crash);
                collectCustomUserData(crash);
                break;
            case 2:
                collectBatteryInfo(crash);
                break;
            case 3:
                break;
            case 4:
                collectExtraData(crash);
                break;
            case 5:
                addExtraInfo(crash);
                break;
        }

        return crash;
    }

    public int getStepCount() {
        return 6;
    }

    /**
     * Called once at the end of collectAll; whatever it returns is what collectAll returns.
     */
    public CrashInfo postProcess(CrashInfo crash) {
        return crash;
    }

    /**
     * Without streaming, the returned report is the object passed in or created here; objects
     * returned by listener calls feed the next call but are not what gets returned. With
     * streamPiece and a listener, step 0's result becomes the kept report and each later step
     * starts on an empty CrashInfo, so onAfterStep sees only that step's slice.
     */
    public CrashInfo collectAll(@Nullable CrashInfo crash, @Nullable StepListener stepListener, boolean streamPiece) {

        if (crash == null) {
            crash = new CrashInfo();
        }
        CrashInfo current = crash;

        for (int i = 0; i < getStepCount(); i++) {
            // The measured time covers both listener callbacks as well as the step itself.
            long stepStart = SystemClock.uptimeMillis();
            try {
                if (stepListener != null) {
                    // A null return from the listener makes collectByStep create a fresh report
                    // for this step.
                    current = stepListener.onBeforeStep(i, current);
                }
            } catch (Throwable ignore) {
                if (stepListener != null) {
                    stepListener.onError(ignore);
                }
            }

            try {
                // If the step throws, current keeps whatever the step had already written into it
                // before failing.
                current = collectByStep(i, current);
            } catch (Throwable ignore) {
                if (stepListener != null) {
                    stepListener.onError(ignore);
                }
            }

            try {
                if (stepListener != null) {
                    // allComplete is true only on the last index, step 5 with the default count of
                    // 6.
                    current = stepListener.onAfterStep(i, current, i == getStepCount() - 1);
                }
            } catch (Throwable ignore) {
                if (stepListener != null) {
                    stepListener.onError(ignore);
                }
            }

            // In streaming mode every step after the first is merged into the first result
            if (streamPiece && stepListener != null) {
                if (i != 0) {
                    // The step's JSON is copied into the kept report, so, for example, step 2's
                    // battery field ends up in step 0's object.
                    crash.merge(current.getJson());
                } else {
                    crash = current;
                }
                // A fresh container per step keeps each streamed piece limited to what the next
                // step adds.
                current = new CrashInfo();
            }
            // Keys run from step_cost_0 to step_cost_5, each holding elapsed uptime milliseconds
            // as a string, for example "3".
            crash.putString("step_cost_" + i, String.valueOf(SystemClock.uptimeMillis() - stepStart));
        }

        return postProcess(crash);
    }

    public boolean shouldAttachConfig() {
        return true;
    }

    public boolean shouldAddBackgroundInfo() {
        return true;
    }

    /**
     * Step 0: process type and name, a debug marker, plugin info, code messages and the process
     * name.
     */
    public CrashInfo collectBaseInfo(CrashInfo crash) {
        crash.setProcessInfo(SdkRuntime.getProcessType(), SdkRuntime.getProcessName());
        if (SdkRuntime.isDebugFlag()) {
            // is_mp is present, as 1, only when the runtime debug flag is set.
            crash.put("is_mp", 1);
        }

        try {
            crash.setPluginInfo(commonParams.getPluginInfo());
        } catch (Throwable ignored) {
            // If reading plugin info throws, a one-entry map keyed by a fixed error message plus
            // the stack trace takes its place; a failure while doing that is dropped.
            try {
                HashMap<String, Object> info = new HashMap<>();
                info.put("代码中发生了错误导致数据获取失败:\n" + StackTraceFilter.getStackTrace(ignored), 0);
                crash.setPluginInfo(info);
            } catch (Throwable ignored1) {
            }
        }

        crash.setCodeMessages(SdkRuntime.getCodeMessages());
        String processName = CrashHeaderFormatter.getProcessName(SdkRuntime.getAppContext());
        crash.put("process_name", processName);
        return crash;
    }

    /**
     * Step 1: process flags, pid, start time, activity tracker, patch info, business tag and
     * background state.
     */
    public CrashInfo collectProcessInfo(CrashInfo crash) {
        boolean inMainProcess = CrashHeaderFormatter.isMainProcess(SdkRuntime.getAppContext());
        if (!inMainProcess) {
            // remote_process appears only when running outside the main process.
            crash.put("remote_process", 1);
        }
        crash.put("pid", android.os.Process.myPid());
        crash.setStartTime(SdkRuntime.getStartTime());
        if (shouldAttachConfig() && config != null) {
            crash.setActivityTracker(config);
        }

        try {
            crash.setPatchInfo(commonParams.getPatchInfo());
        } catch (Throwable ignored) {
            try {
                // Same fallback as for plugin info, here as a one-element list.
                crash.setPatchInfo(Arrays.asList(new String[]{"代码中发生了错误导致数据获取失败:\n" + StackTraceFilter.getStackTrace(ignored)}));
            } catch (Throwable ignored1) {
            }
        }

        String tag = SdkRuntime.getSessionTag();
        if (tag != null) {
            crash.put("business", tag);
        }
        crash.put("is_background", !CrashHeaderFormatter.isForeground(context));
        return crash;
    }

    public CrashInfo collectBatteryInfo(CrashInfo crash) {
        // A null batteryInfo gives 0, the same value a failed battery query returns.
        crash.put("battery", batteryInfo == null ? 0 : batteryInfo.getBatteryLevel());
        crash.setExtraInfo(SdkRuntime.getAttachmentRegistry().getCustomParams());
        return crash;
    }

    public CrashInfo collectExtraData(CrashInfo crash) {
        if (shouldCollectCustom()) {
            onExtraCollected(crash);
        }
        return crash;
    }

    /**
     * Empty by default; subclasses add extras here, and it runs only when shouldCollectCustom()
     * returns true.
     */
    public void onExtraCollected(CrashInfo crash) {

    }

    /**
     * Empty hook that the base class never calls; BlockCrashCollector calls it from postProcess.
     */
    public void onHeaderCollected(CrashInfo crash) {

    }


    /**
     * Part of step 1. Each primary attachment for this crash type is merged into custom, and each
     * secondary one into custom_long, reusing existing objects. A throwing attachment records an
     * error entry and the loop continues.
     */
    public final void collectCustomUserData(CrashInfo crash) {
        List<AttachUserData> custom = SdkRuntime.getAttachmentRegistry().getAttachments(crashType);
        Map<String ,Object > costInfo = new HashMap<>();
        JSONObject customJson = crash.getJson().optJSONObject("custom");
        if (customJson == null) {
            customJson = new JSONObject();
            crash.put("custom", customJson);
        }
        if (custom != null) {
            for (int i = 0; i < custom.size(); i++) {
                try {
                    AttachUserData attachUserData = custom.get(i);
                    long costStart = SystemClock.uptimeMillis();
                    CrashInfo.putAll(customJson, attachUserData.getUserData(crashType));
                    // The suffix is the map size before insertion, so the first cost becomes
                    // custom_cost_<class>_0 and the next _1, even when the same class appears
                    // twice.
                    costInfo.put("custom_cost_" + attachUserData.getClass().getName() + "_" + costInfo.size(), SystemClock.uptimeMillis() - costStart);
                } catch (Throwable e) {
                    CrashInfo.putError(customJson, e);
                }
            }
        }

        try {
            // fd_count is best effort; on failure it is simply absent.
            customJson.put("fd_count", FdCounter.getFdCount());
        } catch (Throwable ignore) {
        }

        List<AttachUserData> longStayCustom = SdkRuntime.getAttachmentRegistry().getSecondaryAttachments(crashType);
        if (longStayCustom != null) {
            JSONObject longStayJson = crash.getJson().optJSONObject("custom_long");
            if (longStayJson == null) {
                longStayJson = new JSONObject();
                crash.put("custom_long", longStayJson);
            }
            for (int i = 0; i < longStayCustom.size(); i++) {
                try {
                    AttachUserData attachUserData = longStayCustom.get(i);
                    long costStart = SystemClock.uptimeMillis();
                    CrashInfo.putAll(longStayJson, attachUserData.getUserData(crashType));
                    // Shares the counter with the primary loop, so suffixes continue from where
                    // that loop stopped.
                    costInfo.put("custom_cost_" + attachUserData.getClass().getName() + "_" + costInfo.size(), SystemClock.uptimeMillis() - costStart);
                } catch (Throwable e) {
                    CrashInfo.putError(longStayJson, e);
                }
            }
        }
        // Every cost entry, including those from custom_long attachments, is written into custom.
        for (Map.Entry<String, Object> entry : costInfo.entrySet()) {
            try {
                customJson.put(entry.getKey(), entry.getValue());
            } catch (Throwable e) {
            }
        }
    }

    /**
     * Hooks around each collectAll step; the before and after hooks may return a replacement
     * report, and onError receives anything thrown by a hook or a step.
     */
    public interface StepListener {
        CrashInfo onAfterStep(int step, CrashInfo crash, boolean allComplete);

        CrashInfo onBeforeStep(int step, CrashInfo crash);

        void onError(Throwable e);

    }
}
