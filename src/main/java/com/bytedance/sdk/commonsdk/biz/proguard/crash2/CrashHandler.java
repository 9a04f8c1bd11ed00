/*
 * Installs this class as the process-wide default uncaught exception handler and turns each
 * uncaught Java throwable into a crash report directory holding a stack file, then hands the crash
 * on. uncaughtException loops over handleUncaught, which writes the stack through writeCrashStack,
 * consults JavaCrashCallback and OOM callbacks, uploads, applies the crash filter and disposers,
 * then waits and delegates to an earlier handler or kills the process. Earlier handlers are kept
 * in handlerStack by installHandler, which a background recheck task re-runs to win back the
 * default slot. The counters and lastThrowables are shared by every crashing thread. The static
 * reportCustom methods build custom reports on the background executor instead.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.crash2;

import android.content.Context;
import android.os.Looper;
import android.os.Process;
import android.os.SystemClock;

import com.ralnevan.insight.CrashType;
import com.ralnevan.insight.ICrashCallback;
import com.ralnevan.insight.ICrashFilter;
import com.ralnevan.insight.IOOMCallback;
import com.ralnevan.insight.Npth;
import com.ralnevan.insight.nativecrash.NativeImpl;
import com.bytedance.sdk.commonsdk.biz.proguard.registry.ReporterRegistry;
import com.bytedance.sdk.commonsdk.biz.proguard.model.CrashInfo;
import com.bytedance.sdk.commonsdk.biz.proguard.crashcallback.CrashUploader;
import com.bytedance.sdk.commonsdk.biz.proguard.crash.EnsureFacade;
import com.bytedance.sdk.commonsdk.biz.proguard.crash.SdkRuntime;
import com.bytedance.sdk.commonsdk.biz.proguard.diagnostics.CrashHeaderFormatter;
import com.bytedance.sdk.commonsdk.biz.proguard.diagnostics.DigestPrintWriter;
import com.bytedance.sdk.commonsdk.biz.proguard.diagnostics.DebugLog;
import com.bytedance.sdk.commonsdk.biz.proguard.util.DirectoryHelper;
import com.bytedance.sdk.commonsdk.biz.proguard.diagnostics.FaultInjector;
import com.bytedance.sdk.commonsdk.biz.proguard.diagnostics.FileUtils;
import com.bytedance.sdk.commonsdk.biz.proguard.diagnostics.IoUtils;
import com.bytedance.sdk.commonsdk.biz.proguard.diagnostics.PathResolver;
import com.bytedance.sdk.commonsdk.biz.proguard.diagnostics.StackTraceFilter;
import com.bytedance.sdk.commonsdk.biz.proguard.crash4.CrashManager;
import com.bytedance.sdk.commonsdk.biz.proguard.network2.CrashReporter;
import com.bytedance.sdk.commonsdk.biz.proguard.network2.CrashDispatcher;
import com.bytedance.sdk.commonsdk.biz.proguard.network2.UploadTask;
import com.bytedance.sdk.commonsdk.biz.proguard.storage.ApmConfig;
import com.bytedance.sdk.commonsdk.biz.proguard.storage.BackgroundExecutor;
import com.bytedance.sdk.commonsdk.biz.proguard.storage.NpthBootstrap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Stack;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONArray;

public class CrashHandler implements Thread.UncaughtExceptionHandler {
    /**
     * Lazily created by getInstance; creating it installs the handler as a side effect.
     */
    public static CrashHandler instance = null;
    /**
     * Walked in list order by dispatchCrashCallbacks and runCallbacksAndLoop; if reading an index
     * throws, the walk stops there.
     */
    public static ArrayList<JavaCrashCallback> javaCallbacks = new ArrayList();
    /**
     * Set true when any crash enters handleUncaught; a later crash that finds it already true
     * marks its own thread through crashThreadFlag.
     */
    public static volatile boolean handlingCrash = false;
    /**
     * Per-thread marker read by isCrashThread; it is set only for a thread that crashes while
     * handlingCrash is already true.
     */
    public static volatile ThreadLocal<Boolean> crashThreadFlag = new ThreadLocal<>();
    /**
     * Crashes taken in by handleUncaught; once it reaches 3, later crashes are dropped. It is
     * decremented only on the ignored path.
     */
    public volatile int pendingCrashCount = 0;
    /**
     * Crashes still in progress; waitForPendingCrashes subtracts its own crash and then waits for
     * this to reach zero.
     */
    public volatile int handlingCount = 0;
    /**
     * Used as a set: only the keys matter, and the stored objects are placeholders.
     */
    public ConcurrentHashMap<String, Object> flags = new ConcurrentHashMap<>();
    /**
     * Keyed by file name, so each crash's "logEventStack" entry replaces the previous crash's
     * entry.
     */
    public ConcurrentHashMap<String, Object> dumpFiles = new ConcurrentHashMap<>();
    /**
     * Handlers that held the default slot before this one; passToDefaultHandler pops at most one
     * per crash.
     */
    public Stack<Thread.UncaughtExceptionHandler> handlerStack = new Stack<>();
    public Thread.UncaughtExceptionHandler defaultHandler;
    /**
     * Last throwable seen per thread, so that the same object arriving again can be recognised and
     * passed straight on.
     */
    public HashMap<Thread, Throwable> lastThrowables = new HashMap<>();
    public CrashDisposer launchCrashDisposer;
    public CrashDisposer crashDisposer;
    /**
     * Caps recheckTask at 3 reinstalls.
     */
    public volatile int recheckCount = 0;
    /**
     * Each run reinstalls the handler and reschedules itself 30 s later while the count is below
     * 3. Starting from a 5 s delay, reinstalls happen at 5, 35 and 65 s; the run at 95 s sees 3
     * and stops.
     */
    public Runnable recheckTask = new Runnable() {
        @Override
        public void run() {
            DebugLog.logInfo("Recheck uncaught exception handler.");
            if (CrashHandler.this.recheckCount < 3) {
                CrashHandler.this.recheckCount++;
                CrashHandler.this.installHandler();
                BackgroundExecutor.getInstance().postDelayed(CrashHandler.this.recheckTask, 30000L);
            }
        }
    };

    /**
     * Installs the handler at once; the delayed rechecks start only when the config manager
     * enables Java crash registration.
     */
    private CrashHandler() {
        installHandler();
        if (Npth.getConfigManager().isRegisterJavaCrashEnable()) {
            scheduleRecheck(5000L);
        }
    }

    /**
     * The first call constructs the instance and so installs the handler.
     */
    public static CrashHandler getInstance() {
        if (instance == null) {
            instance = new CrashHandler();
        }
        return instance;
    }

    public void setCrashDisposer(CrashDisposer crashDisposer) {
        this.crashDisposer = crashDisposer;
    }

    public void setLaunchCrashDisposer(CrashDisposer disposer) {
        this.launchCrashDisposer = disposer;
    }

    public void addFlag(String flag) {
        this.flags.put(flag, new Object());
    }

    public boolean hasFlag(String flag) {
        return this.flags.containsKey(flag);
    }

    /**
     * The result selects CrashType.LAUNCH over CrashType.JAVA for both the report name and the
     * upload.
     */
    public static boolean isInLaunchWindow(long nowTime) {
        return LaunchWindowChecker.isInWindow(nowTime);
    }

    /**
     * Removing any pending run first keeps a single recheck chain queued, whatever the delay.
     */
    public void scheduleRecheck(long delay) {
        BackgroundExecutor.getInstance().removeCallbacks(this.recheckTask);
        BackgroundExecutor.getInstance().postDelayed(this.recheckTask, delay);
    }

    public static boolean isCrashing() {
        return handlingCrash;
    }

    /**
     * An unset value reads as false instead of failing on unboxing null.
     */
    public static boolean isCrashThread() {
        return crashThreadFlag.get() != null && crashThreadFlag.get();
    }

    @Override
    public void uncaughtException(Thread thread, Throwable throwable) {
        // A throwable raised while handling is handled again in turn.
        do {
            // A non-null result comes only from the ignored path, when an observe callback or a
            // re-entered Looper.loop throws; that throwable is then handled as a new crash.
            Throwable result = handleUncaught(thread, throwable);
            throwable = result;
        } while (throwable != null);
    }

    /**
     * Handles one uncaught throwable and returns a throwable still to be handled, or null. At most
     * 3 crashes are taken in at a time, unless FaultInjector.isInjected(65536) is true. Counters
     * are undone only on the ignored path, in finally.
     */
    public final Throwable handleUncaught(Thread thread, Throwable crash) {
        // Returning null here ends the loop in uncaughtException without reporting the crash or
        // delegating it.
        if (this.pendingCrashCount >= 3 && !FaultInjector.isInjected(65536)) {
            return null;
        }
        // remove both tests and clears the entry: the same object seen again for this thread goes
        // straight to the default handler. A different throwable falls through and is stored
        // below.
        if (this.lastThrowables.remove(thread) == crash) {
            DebugLog.logInfo("Jump this uncaught exception.");
            passToDefaultHandler(thread, crash);
            return null;
        }
        this.lastThrowables.put(thread, crash);
        this.pendingCrashCount++;
        this.handlingCount++;
        // A thread crashing while another crash is being handled gets its thread-local marker
        // before the shared flag is set.
        if (handlingCrash) {
            crashThreadFlag.set(Boolean.TRUE);
        }
        handlingCrash = true;
        long now = System.currentTimeMillis();
        boolean isLaunchCrash = isInLaunchWindow(now);
        boolean isOOM = false;
        boolean isOOMAndrecoverable;
        try {
            // If either OOM check throws, the crash counts as not recoverable, so the stream-based
            // writer is used.
            isOOM = StackTraceFilter.isOutOfMemory(crash);
            isOOMAndrecoverable = isOOM && StackTraceFilter.isOomRecoverable(crash);
        } catch (Throwable th) {
            isOOMAndrecoverable = false;
        }
        boolean oomCallbackEnabled = false;
        boolean ignored = false;
        try {
            CrashType type = isLaunchCrash ? CrashType.LAUNCH : CrashType.JAVA;
            // The name is built with a false last argument; it is rebuilt with true below when the
            // directory must be renamed.
            String crashUuid = SdkRuntime.buildReportName(now, type, isOOM, false);
            File crashRootDir = new File(PathResolver.getCrashDir(SdkRuntime.getAppContext()), crashUuid);
            File crashFile = new File(crashRootDir, "logEventStack");
            // The stack file is written before the callbacks run. The returned digest feeds the
            // ignore-list check.
            String crashDigest = writeCrashStack(crashFile, isOOM, crash, crashUuid, thread, isOOMAndrecoverable);
            // The callback results are OR'ed together and the low bit means ignore; for example,
            // results 2 and 1 give 3, so the crash is ignored. A digest on the configured ignore
            // list also ignores it.
            ignored = (dispatchCrashCallbacks(crash, thread) & 1) != 0
                    || (crashDigest != null && SdkRuntime.getConfigManager().isCrashIgnored(crashDigest));
            JSONArray extraData = ReporterRegistry.collect(crash, thread, crashRootDir);
            // When nothing is collected or the crash is ignored, the directory is renamed to the
            // alternate name and crashFile is repointed, so the disposers receive the new path.
            if (extraData == null || ignored) {
                crashUuid = SdkRuntime.buildReportName(now, type, isOOM, true);
                File splitDir = new File(PathResolver.getCrashDir(SdkRuntime.getAppContext()), crashUuid);
                crashRootDir.renameTo(splitDir);
                crashFile = new File(splitDir, "logEventStack");
            }
            DirectoryHelper.ensureDirs();
            CrashDispatcher.getInstance().flush();
            // This decides whether OOM callbacks run here or in finally. If an exception hits
            // before this line, the value stays false and a non-ignored recoverable OOM still gets
            // its callbacks in finally.
            oomCallbackEnabled = isOomCallbackEnabled();
            if (isOOMAndrecoverable && oomCallbackEnabled) {
                notifyOomCallbacks(thread, crash, isLaunchCrash, now);
            }
            if (FaultInjector.isInjected(1)) {
                this.dumpFiles.clear();
            }
            CrashType uploadType = isLaunchCrash ? CrashType.LAUNCH : CrashType.JAVA;
            DebugLog.logInfo("[uncaughtException] isLaunchCrash=" + isLaunchCrash);
            CrashUploader.getInstance().uploadCrashes(uploadType, now, crashUuid, extraData);
            // A rejecting filter only skips the disposers; the upload has already been started.
            boolean passes = passesCrashFilter(thread, crash);
            if (passes) {
                // The launch disposer is preferred for launch crashes; the general disposer is
                // used when that one is absent, declines, or the crash is not a launch crash.
                if (this.launchCrashDisposer != null && isLaunchCrash
                        && this.launchCrashDisposer.shouldDispose(crash)) {
                    this.launchCrashDisposer.dispose(now, thread, crash, crashUuid, crashFile, crashDigest, ignored);
                    DebugLog.logInfo("[uncaughtException] mLaunchCrashDisposer " + crash.toString());
                } else if (this.crashDisposer != null && this.crashDisposer.shouldDispose(crash)) {
                    this.crashDisposer.dispose(now, thread, crash, crashUuid, crashFile, crashDigest, ignored);
                    DebugLog.logInfo("[uncaughtException] mLaunchCrashDisposer " + crash.toString());
                }
            }
        } catch (Throwable th) {
            // Failures during handling are swallowed so that the finally block still runs;
            // out-of-memory failures are not logged.
            if (!StackTraceFilter.isOutOfMemory(th)) {
                DebugLog.logError(th);
            }
        } finally {
            // On the ignored path, both counters are rolled back and the crash is not delegated;
            // on the main thread, runCallbacksAndLoop re-enters the message loop so the app keeps
            // running.
            if (ignored) {
                synchronized (this) {
                    this.handlingCount--;
                    this.pendingCrashCount--;
                }
                return runCallbacksAndLoop(crash, thread);
            }
            // Otherwise the steps run in order: the directories, the other in-flight crashes, then
            // delegation. Anything thrown is swallowed so nothing escapes the handler.
            try {
                if (isOOMAndrecoverable && !oomCallbackEnabled) {
                    notifyOomCallbacks(thread, crash, isLaunchCrash, now);
                }
                waitForDirectories();
                waitForPendingCrashes();
                maybePassToDefaultHandler(thread, crash);
            } catch (Throwable th) {
            }
        }
        return null;
    }

    /**
     * The callback list is chosen by the launch flag, and each callback is isolated so that one
     * failure does not stop the rest.
     */
    public final void notifyOomCallbacks(Thread t, Throwable e, boolean isLaunch, long now) {
        List<IOOMCallback> callbacks = NpthBootstrap.getCallbackRegistry().getOomCallbacks();
        CrashType type = isLaunch ? CrashType.LAUNCH : CrashType.JAVA;
        for (IOOMCallback callback : callbacks) {
            try {
                callback.onCrash(type, e, t, now);
            } catch (Throwable th) {
                DebugLog.logError(th);
            }
        }
    }

    /**
     * Returns the OR of every handleCrash result, or 0 with no callbacks. A callback that throws
     * adds no bits, and a failed list read returns the bits gathered so far.
     */
    public static int dispatchCrashCallbacks(Throwable crash, Thread thread) {
        int i = 0;
        for (int handlerCount = 0; handlerCount < javaCallbacks.size(); handlerCount++) {
            JavaCrashCallback cb;
            try {
                cb = javaCallbacks.get(handlerCount);
            } catch (Throwable th2) {
                return i;
            }
            try {
                i |= cb.handleCrash(crash, thread);
            } catch (Throwable th) {
                EnsureFacade.getReporter().logThrowable("NPTH_CATCH", th);
            }
        }
        return i;
    }

    /**
     * observe is called on each callback; the first one that throws ends the walk and its
     * throwable is returned for handling. On the main thread, Looper.loop is then re-entered and
     * any throwable escaping it is returned. Otherwise the result is null.
     */
    public static Throwable runCallbacksAndLoop(Throwable e, Thread t) {
        int i = 0;
        while (i < javaCallbacks.size()) {
            JavaCrashCallback item;
            try {
                item = javaCallbacks.get(i);
            } catch (Throwable th) {
                break;
            }
            try {
                item.observe(e, t);
                i++;
            } catch (Throwable o) {
                return o;
            }
        }
        if (Looper.getMainLooper() == Looper.myLooper()) {
            try {
                Looper.loop();
            } catch (Throwable e2) {
                return e2;
            }
        }
        return null;
    }

    /**
     * Records each callback's elapsed uptime in ms under a key built from its class name, with an
     * err key when the callback throws. Two callbacks of the same class write to the same key.
     */
    public void notifyCrashCallbacks(Thread t, Throwable e, boolean isLaunch, CrashInfo crashJson) {
        List<ICrashCallback> callbacks;
        CrashType type;
        if (isLaunch) {
            callbacks = NpthBootstrap.getCallbackRegistry().getLaunchCallbacks();
            type = CrashType.LAUNCH;
        } else {
            callbacks = NpthBootstrap.getCallbackRegistry().getJavaCallbacks();
            type = CrashType.JAVA;
        }
        for (ICrashCallback callback : callbacks) {
            long cbTime = SystemClock.uptimeMillis();
            try {
                callback.onCrash(type, StackTraceFilter.unwrap(e), t);
                crashJson.putString("callback_cost_" + callback.getClass().getName(), String.valueOf(SystemClock.uptimeMillis() - cbTime));
            } catch (Throwable th) {
                DebugLog.logError(th);
                crashJson.putString("callback_err_" + callback.getClass().getName(), String.valueOf(SystemClock.uptimeMillis() - cbTime));
            }
        }
    }

    /**
     * True when no filter is registered or the filter throws; otherwise the filter's own answer
     * decides.
     */
    public final boolean passesCrashFilter(Thread thread, Throwable crash) {
        ICrashFilter filter = SdkRuntime.getAttachmentRegistry().getCrashFilter();
        boolean allCrash = true;
        if (filter != null) {
            try {
                allCrash = true & filter.onJavaCrashFilter(crash, thread);
            } catch (Throwable th) {
            }
        }
        return allCrash;
    }

    /**
     * Registers the file in dumpFiles, creates it and passes its path to the native layer. A
     * recoverable OOM is written through NativeImpl file calls and returns null. Any other crash
     * is appended through a FileOutputStream and returns the string from dumpStack, or null if
     * opening or dumping fails.
     */
    public final String writeCrashStack(File stackFile, boolean isOOM, Throwable crash, String uuid, Thread thread, boolean isOOMAndrecoverable) {
        String terminationMessage = null;
        String pathString = stackFile.getAbsolutePath();
        this.dumpFiles.put(stackFile.getName(), stackFile);
        try {
            stackFile.getParentFile().mkdirs();
            stackFile.createNewFile();
            NativeImpl.setJavaStackPath(pathString);
        } catch (Throwable th) {
        }
        if (isOOMAndrecoverable) {
            int stackNative = NativeImpl.openFile(pathString);
            // A descriptor of zero or below is treated as a failed open, and nothing is written.
            if (stackNative > 0) {
                try {
                    NativeImpl.writeToFile(stackNative, CrashHeaderFormatter.buildHeader(SdkRuntime.getAppContext()));
                    NativeImpl.writeToFile(stackNative, "\n");
                    NativeImpl.writeToFile(stackNative, crash.getMessage());
                    NativeImpl.writeToFile(stackNative, "\n");
                    NativeImpl.writeToFile(stackNative, crash.getClass().getName());
                    // The class name plus ": message" matches Throwable.toString, and the suffix
                    // is left off when there is no message.
                    if (crash.getMessage() != null) {
                        NativeImpl.writeToFile(stackNative, ": ");
                        NativeImpl.writeToFile(stackNative, crash.getMessage());
                    }
                    NativeImpl.writeToFile(stackNative, "\n");
                    NativeImpl.writeToFile(stackNative, thread.getName());
                    NativeImpl.writeToFile(stackNative, "\n");
                } catch (Throwable th2) {
                }
                try {
                    NativeImpl.writeToFile(stackNative, "stack:");
                    NativeImpl.writeToFile(stackNative, "\n");
                } catch (Throwable th3) {
                }
                StackTraceFilter.writeStack(crash, stackNative);
                NativeImpl.closeFile(stackNative);
            }
        } else {
            FileOutputStream fos;
            try {
                // Append mode keeps anything already in the file created above.
                fos = new FileOutputStream(stackFile, true);
            } catch (Throwable th8) {
                return terminationMessage;
            }
            try {
                if (FaultInjector.isInjected(32768)) {
                    throw new RuntimeException("test exception before write stack");
                }
                fos.write((CrashHeaderFormatter.buildHeader(SdkRuntime.getAppContext()) + "\n").getBytes());
                // A null message is written as the text "null"; the next line writes toString.
                fos.write((crash.getMessage() + "\n").getBytes());
                fos.write((crash + "\n").getBytes());
                fos.write((thread.getName() + "\n").getBytes());
            } catch (Throwable th4) {
            }
            try {
                // Each section has its own try, so a failed header still leaves the "stack:"
                // marker for the frames.
                fos.write("stack:\n".getBytes());
            } catch (Throwable th5) {
            }
            try {
                if (FaultInjector.isInjected(8192)) {
                    throw new RuntimeException("test exception npth write stack");
                }
                PrintStream writeStream = new PrintStream(fos);
                // On the main thread, frames from the Looper loop onwards are left out.
                DigestPrintWriter.Filter filter = Looper.getMainLooper() == Looper.myLooper() ? new DigestPrintWriter.Filter() {
                    // Once set, hitLoop stays true, so every line after the first Looper.loop
                    // frame is dropped as well.
                    public boolean hitLoop = false;

                    @Override
                    public boolean accept(String line) {
                        if (!this.hitLoop && line.contains("android.os.Looper.loop")) {
                            this.hitLoop = true;
                        }
                        return !this.hitLoop;
                    }
                } : new DigestPrintWriter.Filter();
                terminationMessage = StackTraceFilter.dumpStack(crash, thread, writeStream, filter);
                IoUtils.closeQuietly(fos);
            } catch (Throwable th6) {
                // Falls back to the system stack printer; if that also fails, both errors are
                // written after "err:" and the returned message stays null.
                try {
                    if (FaultInjector.isInjected(16384)) {
                        throw new RuntimeException("test exception system write stack");
                    }
                    crash.printStackTrace(new PrintStream(fos));
                } catch (Throwable ha) {
                    try {
                        fos.write("err:\n".getBytes());
                        fos.write((th6 + "\n").getBytes());
                        fos.write((ha + "\n").getBytes());
                    } catch (Throwable th7) {
                    }
                }
            }
            IoUtils.closeQuietly(fos);
        }
        return terminationMessage;
    }

    /**
     * Does nothing when this is already the default. Otherwise the current handler is pushed and
     * kept as defaultHandler, so a handler that displaced this one is stacked on top and tried
     * first.
     */
    public final void installHandler() {
        Thread.UncaughtExceptionHandler oldHandler = Thread.getDefaultUncaughtExceptionHandler();
        if (oldHandler != this) {
            if (oldHandler != null) {
                DebugLog.logInfo("Put this uncaught exception handler to stack. " + oldHandler.getClass().getName());
                this.handlerStack.push(oldHandler);
            }
            this.defaultHandler = oldHandler;
            Thread.setDefaultUncaughtExceptionHandler(this);
        }
    }

    public final void maybePassToDefaultHandler(Thread t, Throwable crash) {
        // The injection switch here suppresses delegation entirely, including the kill fallback.
        if (!FaultInjector.isInjected(512)) {
            passToDefaultHandler(t, crash);
        }
    }

    /**
     * Subtracts this crash, then polls every 50 ms until no crash is in progress or 10 s pass. For
     * example, with two concurrent crashes the first drops the count from 2 to 1 and waits, and
     * the second drops it to 0, which releases both.
     */
    public final void waitForPendingCrashes() {
        synchronized (this) {
            this.handlingCount--;
        }
        long t = SystemClock.uptimeMillis();
        while (this.handlingCount != 0) {
            if (SystemClock.uptimeMillis() - t >= 10000) {
                return;
            }
            SystemClock.sleep(50L);
        }
    }

    /**
     * A non-null popped handler becomes defaultHandler. Delegation skips this instance to avoid
     * calling itself. With no usable handler, or if the lookup throws, the process is killed.
     */
    public final void passToDefaultHandler(Thread t, Throwable crash) {
        try {
            if (!this.handlerStack.isEmpty()) {
                Thread.UncaughtExceptionHandler stackHandler = this.handlerStack.pop();
                if (stackHandler != null) {
                    this.defaultHandler = stackHandler;
                }
            }
            if (this.defaultHandler != null && this.defaultHandler != this) {
                DebugLog.logInfo("mDefaultHandler != null, call mDefaultHandler.");
                this.defaultHandler.uncaughtException(t, crash);
                return;
            }
        } catch (Throwable th) {
        }
        DebugLog.logInfo("Uncaught exception handler null, kill process.");
        Process.killProcess(Process.myPid());
    }

    /**
     * Returns at once when both directories are ready. Otherwise it polls every 500 ms until
     * UploadTask.canUpload() is true or 10 s pass; the directories are not checked again inside
     * the loop.
     */
    public final void waitForDirectories() {
        File appCrashDir = PathResolver.getCrashDir(SdkRuntime.getAppContext());
        File npth = PathResolver.getLogDir();
        if (FileUtils.isDirectoryReady(appCrashDir) && FileUtils.isDirectoryReady(npth)) {
            return;
        }
        long dirWaitStart = SystemClock.uptimeMillis();
        while (!UploadTask.canUpload() && SystemClock.uptimeMillis() - dirWaitStart < 10000) {
            try {
                SystemClock.sleep(500L);
            } catch (Throwable th) {
            }
        }
    }

    /**
     * Only a configured value of exactly 1 enables the early OOM callback path.
     */
    public final boolean isOomCallbackEnabled() {
        return ApmConfig.getInt("exception_modules", "oom_callback") == 1;
    }

    /**
     * A null throwable is ignored. The report is built on the background executor, marked
     * userdefine=1 and processed as CUSTOM_JAVA, and it is uploaded only when processing returns a
     * result. Every failure is swallowed, so the caller never sees an error.
     */
    public static void reportCustomThrowable(final Throwable e) {
        if (e == null) {
            return;
        }
        try {
            BackgroundExecutor.getInstance().post(new Runnable() {
                @Override
                public void run() {
                    try {
                        Context context = SdkRuntime.getAppContext();
                        CrashInfo crashJson = CrashInfo.create(System.currentTimeMillis(), context, null, e);
                        crashJson.put("userdefine", 1);
                        CrashInfo processed = CrashManager.getInstance().process(CrashType.CUSTOM_JAVA, crashJson);
                        if (processed != null) {
                            CrashReporter.getInstance().uploadAsync(processed.toJson());
                        }
                    } catch (Throwable th) {
                    }
                }
            });
        } catch (Throwable th) {
        }
    }

    /**
     * Same flow as reportCustomThrowable, but the message is stored under "data" with no context
     * or throwable.
     */
    public static void reportCustomMessage(final String message) {
        if (message == null) {
            return;
        }
        try {
            BackgroundExecutor.getInstance().post(new Runnable() {
                @Override
                public void run() {
                    try {
                        CrashInfo crashJson = new CrashInfo();
                        crashJson.put("data", message);
                        crashJson.put("userdefine", 1);
                        CrashInfo processed = CrashManager.getInstance().process(CrashType.CUSTOM_JAVA, crashJson);
                        if (processed != null) {
                            CrashReporter.getInstance().uploadAsync(processed.toJson());
                        }
                    } catch (Throwable th) {
                    }
                }
            });
        } catch (Throwable th) {
        }
    }
}
