/*
 * Provides one static entry point that starts crash and ANR reporting once and forwards callback
 * registration, custom logs, uploads and native settings to helper classes. init runs on the
 * caller's thread: it stores the context in SdkRuntime, may return early after launch checks,
 * installs CrashHandler disposers, loads the native library and, on the main looper, starts
 * NativeImpl.initOnMainThread. It then posts initAsyncTasks to BackgroundExecutor, which sets up
 * the managers, the native callback thread, data, uploads and monitors in a fixed order. The
 * public static flags hold shared state that the query methods read, and ensureJavaCrashHook,
 * startCrashHandler, stopCrashHandler and checkNativeLoaded consult initialized first.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.storage;

import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralnevan.insight.CrashInfoCallback;
import com.ralnevan.insight.CrashType;
import com.ralnevan.insight.ICrashCallback;
import com.ralnevan.insight.IOOMCallback;
import com.ralnevan.insight.IUploadCallback;
import com.ralnevan.insight.upload.Uploader;
import com.ralnevan.insight.nativecrash.NativeImpl;
import com.bytedance.sdk.commonsdk.biz.proguard.crash.ByteTransformer;
import com.bytedance.sdk.commonsdk.biz.proguard.crash.EnsureFacade;
import com.bytedance.sdk.commonsdk.biz.proguard.crash.ParamResolver;
import com.bytedance.sdk.commonsdk.biz.proguard.crash.NoopLogger;
import com.bytedance.sdk.commonsdk.biz.proguard.crash.NoopInitializer;
import com.bytedance.sdk.commonsdk.biz.proguard.crash.SdkRuntime;
import com.bytedance.sdk.commonsdk.biz.proguard.anrmonitor.AnrPoller;
import com.bytedance.sdk.commonsdk.biz.proguard.anrmonitor.AnrInfoCollector;
import com.bytedance.sdk.commonsdk.biz.proguard.anrmonitor.PerfMonitor;
import com.bytedance.sdk.commonsdk.biz.proguard.launch.JavaCrashHook;
import com.bytedance.sdk.commonsdk.biz.proguard.diagnostics.CrashHeaderFormatter;
import com.bytedance.sdk.commonsdk.biz.proguard.diagnostics.DebugLog;
import com.bytedance.sdk.commonsdk.biz.proguard.diagnostics.FileUtils;
import com.bytedance.sdk.commonsdk.biz.proguard.diagnostics.PathResolver;
import com.bytedance.sdk.commonsdk.biz.proguard.crash4.CrashManager;
import com.bytedance.sdk.commonsdk.biz.proguard.crash2.CrashHandler;
import com.bytedance.sdk.commonsdk.biz.proguard.crash2.ThreadWatcher;
import com.bytedance.sdk.commonsdk.biz.proguard.network2.PayloadEncryptor;
import com.bytedance.sdk.commonsdk.biz.proguard.network2.UploadTask;
import com.bytedance.sdk.commonsdk.biz.proguard.network2.EventUploadQueue;
import com.bytedance.sdk.commonsdk.biz.proguard.network2.CrashConfig;
import com.bytedance.sdk.commonsdk.biz.proguard.event.EventUploader;
import com.bytedance.sdk.commonsdk.biz.proguard.data.DataManager;
import com.bytedance.sdk.commonsdk.biz.proguard.crashcallback.LogFlusher;
import com.bytedance.sdk.commonsdk.biz.proguard.crashcallback.LogFileProvider;

import java.io.File;
import java.util.Map;

/**
 * All the usages of Npth APIs from outer will be forked here.
 */
public class NpthBootstrap {

    /**
     * Set near the start of init, before the null check and the launch-check return, so every
     * later init call returns at the guard even if the first one threw or returned early.
     */
    public static boolean initialized;
    /**
     * True once init installed CrashHandler disposers, which happens when enableAnr or is64Bit is
     * set; ensureJavaCrashHook returns early when it is true.
     */
    public static boolean javaCrashEnabled;
    /**
     * Holds the result of NativeImpl.loadLibrary, taken in init when enableJavaCrash is set or
     * later in checkNativeLoaded.
     */
    public static boolean nativeLoaded;
    /**
     * Set on any failed library load and never cleared in this class; initAsyncTasks reports it
     * ahead of the createCallbackThread result.
     */
    public static boolean nativeLibLoadFailed;
    /**
     * Every add and remove callback method below goes through this single shared registry via
     * getCallbackRegistry.
     */
    public static CrashCallbackRegistry callbackRegistry = new CrashCallbackRegistry();
    /**
     * Volatile because the background init task reads it and the main thread writes it; it keeps
     * NativeImpl.initOnMainThread from being started twice.
     */
    public static volatile boolean mainThreadEnabled = false;
    /**
     * Only setMiscEnabled changes this, and only to true.
     */
    public static boolean miscEnabled = false;


    /**
     * Mirrors whether PerfMonitor collection was started: startCrashHandler and initAsyncTasks
     * (when its flag is true) set it, stopCrashHandler clears it.
     */
    public static boolean crashHandlerEnabled;

    public static void setNativeLimit(long limit) {
        NativeImpl.setLimit(limit);
    }

    public static void setEncryptor(@NonNull ByteTransformer encryptor) {
        SdkRuntime.getConfigManager().setEncryptImpl(encryptor);
    }

    public static CrashCallbackRegistry getCallbackRegistry() {
        return callbackRegistry;
    }

    /**
     * Synchronized, so two threads cannot both pass the initialized guard. Flag roles follow the
     * code: enableAnr installs ThreadWatcher, is64Bit installs JavaCrashHook, enableJavaCrash
     * loads the native library, and enableNativeCrash drives the main-thread native init and the
     * async task's flag. The start time is taken before the guard so the logged duration covers
     * the whole call.
     */
    public static synchronized void init(@NonNull Application application, @NonNull Context context, boolean enableAnr, boolean is64Bit, boolean enableJavaCrash, boolean enableNativeCrash, long apiLevel) {
        long now = SystemClock.uptimeMillis();
        if (initialized)
            return;
        initialized = true;
        if (context == null || application == null) {
            throw new IllegalArgumentException("context or Application must be not null.");
        }
        // SdkRuntime must hold the context first, because the async task, ensureJavaCrashHook and
        // checkNativeLoaded all read it back through SdkRuntime.getAppContext.
        SdkRuntime.initContext(application, context);
        // When launch is enabled, an npth directory under the base dir or libnpth.so in the app's
        // native library dir makes init log and return with no handler installed, while
        // initialized stays true.
        if (SdkRuntime.isLaunchEnabled()) {
            if (hasNpthDir(application) || hasNativeLibrary(application) ||isUnsupported())
            {
                Log.e("apminsight", "Inner npth checked.");
                return;
            }
        }
        // Either flag installs disposers and marks javaCrashEnabled; for example enableAnr=false
        // with is64Bit=true sets only the launch disposer.
        if (enableAnr || is64Bit) {
            CrashHandler crashHandler = CrashHandler.getInstance();
            if (is64Bit) {
                crashHandler.setLaunchCrashDisposer(new JavaCrashHook(context));
            }
            if (enableAnr) {
                crashHandler.setCrashDisposer(new ThreadWatcher(context));
            }
            javaCrashEnabled = true;
        }
        // Runs on every init that gets past the launch check, before the library load.
        NativeImpl.OooO0oo();
        // A failed load is remembered in nativeLibLoadFailed so the async task can report it.
        if (enableJavaCrash) {
            nativeLoaded = NativeImpl.loadLibrary(context);
            if (!nativeLoaded) {
                nativeLibLoadFailed = true;
            }
        }
        // initOnMainThread runs inline only when init is on the main looper; mainThreadEnabled is
        // set first so the async task sees it and does not post a second call.
        if (enableNativeCrash && Looper.myLooper() == Looper.getMainLooper()) {
            mainThreadEnabled = true;
            NativeImpl.initOnMainThread();
        }
        // enableNativeCrash becomes the async flag that controls the posted main-thread init,
        // PerfMonitor collection and the trace-directory watch.
        scheduleInitAsync(enableNativeCrash);
        DebugLog.logInfo("Npth.init takes " + (SystemClock.uptimeMillis() - now) + " ms.");
    }

    public static boolean isUnsupported() {

        return false;
    }

    /**
     * Any exception while resolving the base dir counts as no directory.
     */
    public static boolean hasNpthDir(Context context) {
        try {
            File header = new File(PathResolver.getBaseDir(context), "npth");
            return header.exists();
        } catch (Throwable ignored) {
        }
        return false;
    }

    /**
     * Finds the Application for init in this order: one already in SdkRuntime, the context itself
     * when it is an attached Application, or else getApplicationContext cast to Application. Only
     * in the last case does the application's base context, if present, replace the context passed
     * in. Throws IllegalArgumentException when the Application is unattached or cannot be
     * obtained.
     */
    public static synchronized void initFromContext(@NonNull Context context, boolean enableAnr, boolean is64Bit, boolean enableJavaCrash, boolean enableNativeCrash, long apiLevel) {
        Application application;
        if (SdkRuntime.getApplication() != null) {
            application = SdkRuntime.getApplication();
        } else if (context instanceof Application) {
            application = (Application) context;
            // An Application whose base context is still null has not been attached yet, so it is
            // rejected.
            Context base = application.getBaseContext();
            if (base == null)
                throw new IllegalArgumentException("初始化时传入的Application还未attach, 请在init时传入attachBaseContext的参数, 并在init之前手动调用Npth.setApplication(Application).");
        } else {
            try {
                // A ClassCastException from an application context that is not an Application is
                // caught and rethrown as IllegalArgumentException.
                application = (Application) context.getApplicationContext();
            } catch (Throwable e) {
                throw new IllegalArgumentException("初始化时传入了baseContext, 导致无法获取Application实例, 请在init之前手动调用Npth.setApplication(Application).");
            }
            if (application == null) {
                throw new IllegalArgumentException("初始化时传入了baseContext, 导致无法获取Application实例, 请在init之前手动调用Npth.setApplication(Application).");
            } else {
                if (application.getBaseContext() != null)
                    context = application.getBaseContext();
            }
        }
        init(application, context, enableAnr, is64Bit, enableJavaCrash, enableNativeCrash, apiLevel);
    }

    public static void addCrashCallback(ICrashCallback callback, CrashType crashType) {
        getCallbackRegistry().addCallback(callback, crashType);
    }

    public static void removeCrashCallback(ICrashCallback callback, CrashType crashType) {
        getCallbackRegistry().removeCallback(callback, crashType);
    }

    public static void addCrashInfoCallback(CrashInfoCallback callback) {
        getCallbackRegistry().addCrashInfoCallback(callback);
    }

    public static boolean isJavaCrashEnabled() {
        return javaCrashEnabled;
    }

    public static void addOomCallback(IOOMCallback callback) {
        getCallbackRegistry().addOomCallback(callback);
    }

    public static void addOomCallbackWithType(IOOMCallback callback, CrashType crashType) {
        CrashCallbackRegistry registry = getCallbackRegistry();
        registry.addOomCallback(callback);
    }

    public static void setDumpEnabled(boolean enabled) {
        SdkRuntime.setAnrEnabled(enabled);
    }

    public static void registerUploader(PayloadEncryptor encryptor) {
        Uploader.setInterceptor(encryptor);
    }

    /**
     * 添加自定义log
     */
    public static void recordCustomLog(String log) {
        // TextUtils.isEmpty also covers null, so null or empty logs never reach EventUploader.
        if (!TextUtils.isEmpty(log)) {
            EventUploader.addCustomLog(log);
        }
    }

    public static void reportEvent(String scene, LogFlusher header, LogFileProvider endCallback) {

    }

    public static void uploadWithCallback(String url, @Nullable Map<? extends String, ? extends String> event, @Nullable Map<String, String> info, @Nullable IUploadCallback callback) {
        // A null or empty url makes the call do nothing, and the callback is then never invoked.
        if (!TextUtils.isEmpty(url)) {
            EventUploader.upload(url, event, info, callback);
        }
    }

    /**
     * 主动上报自定义业务数据
     *
     * @param url      上报的url
     * @param callback 上报回调
     */
    public static void uploadWithExtraParams(String url, @Nullable Map<? extends String, ? extends String> event, @Nullable Map<String, String> info, @Nullable Map<String, String> extraParams, @Nullable IUploadCallback callback) {
        if (!TextUtils.isEmpty(url)) {
            EventUploader.uploadWithParams(url, event, info, extraParams, callback);
        }
    }

    /**
     * 触发自定义业务数据的上报
     *
     * @param fileName      本地文件的路径
     * @param paramResolver 获取待上报内容的方法
     */
    public static void uploadPendingCustomData(String fileName, ParamResolver paramResolver) {
        // Runs on BackgroundExecutor and only in the main process, where AnrInfoCollector watches
        // fileName with the given paramResolver.
        BackgroundExecutor.getInstance().post(new Runnable() {
            @Override
            public void run() {
                if (CrashHeaderFormatter.isMainProcess(SdkRuntime.getAppContext())) {
                    AnrInfoCollector.watchTraceDir(fileName, paramResolver);
                }
            }
        });
    }

    public static void setUploadEnabled(boolean enabled) {
        SdkRuntime.setNativeEnabled(enabled);
    }


    public static void registerListener(CrashListener listener) {
        LogReader.setSource(listener);
    }

    @Deprecated
    public static void reportThrowable(@NonNull Throwable cause) {
        // Does nothing unless the config manager enables error reporting.
        if (!SdkRuntime.getConfigManager().isReportErrorEnable()) return;
        CrashHandler.reportCustomThrowable(cause);
    }

    @Deprecated
    public static void reportErrorMessage(String message) {
        if (!SdkRuntime.getConfigManager().isReportErrorEnable()) return;
        CrashHandler.reportCustomMessage(message);
    }

    /**
     * Installs both disposers after init only when init installed none, that is when enableAnr and
     * is64Bit were both false. javaCrashEnabled is not set here, so each call installs new
     * instances.
     */
    public static void ensureJavaCrashHook() {
        if (!initialized) return;
        if (javaCrashEnabled) return;
        Context context = SdkRuntime.getAppContext();
        CrashHandler crashHandler = CrashHandler.getInstance();
        crashHandler.setLaunchCrashDisposer(new JavaCrashHook(context));
        crashHandler.setCrashDisposer(new ThreadWatcher(context));
    }

    /**
     * Start crash & anr handler.
     */
    public static void startCrashHandler() {
        // Before init this returns at once, so crashHandlerEnabled cannot become true without a
        // context in SdkRuntime.
        if (!initialized) return;
        PerfMonitor.getInstance(SdkRuntime.getAppContext()).startCollecting();
        crashHandlerEnabled = true;
    }

    /**
     * Stop crash & anr handler.
     */
    public static void stopCrashHandler() {
        if (!initialized) return;
        PerfMonitor.getInstance(SdkRuntime.getAppContext()).stopCollecting();
        crashHandlerEnabled = false;
    }

    /**
     * The zero-delay post hands the work to BackgroundExecutor, so init returns before any async
     * setup runs.
     */
    public static void scheduleInitAsync(boolean enableAnr) {
        BackgroundExecutor.getInstance().postDelayed(new Runnable() {
            @Override
            public void run() {
                // Skips the main-thread post when init already ran NativeImpl.initOnMainThread on the main
                // looper.
                if (enableAnr && !isMainThreadEnabled()) {
                    // The Handler is bound to the main looper so initOnMainThread runs there, with
                    // the flag set before the call as in init.
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            setMainThreadEnabled(true);
                            NativeImpl.initOnMainThread();
                        }
                    });
                }
                // Called right after the post without waiting, so the async setup and the
                // main-thread native init may run in either order.
                initAsync(enableAnr);
            }
        }, 0L);
    }

    public static void initAsync(boolean enableAnr) {
        initAsyncTasks(enableAnr);
    }

    /**
     * Runs on the background executor. CrashManager and NativeCrashSetup are set up before
     * NativeImpl.createCallbackThread is called.
     */
    public static void initAsyncTasks(boolean enableAnr) {
        // SdkRuntime was filled by init before this task was posted, so the context is available
        // here.
        Context context = SdkRuntime.getAppContext();
        // The returned instance is unused; the call only makes sure CrashManager exists before
        // createCallbackThread, as the method comment requires.
        CrashManager.getInstance();
        NativeCrashSetup.setup();
        // Each step is wrapped between NoopLogger.logNoop with a step label and
        // NoopLogger.doNothing.
        NoopLogger.logNoop("Npth.initAsync-createCallbackThread");
        // A negative result is treated as failure below.
        int result = NativeImpl.createCallbackThread();
        NoopLogger.doNothing();
        NativeImpl.OooOOOo();
        // Only one report is made, and a failed library load takes precedence over a negative
        // createCallbackThread result.
        if (nativeLibLoadFailed) {
            EnsureFacade.getReporter().ensureNotReachHere("NativeLibraryLoad faild");
        } else if (result < 0) {
            EnsureFacade.getReporter().ensureNotReachHere("createCallbackThread faild");
        }
        NoopLogger.logNoop("Npth.initAsync-NpthDataManager");
        DataManager.getInstance().init(context);
        NoopLogger.doNothing();
        EnsureFacade.getReporter();

        NoopLogger.logNoop("Npth.initAsync-LaunchScanner");
        UploadTask.start(context);
        NoopLogger.doNothing();

        // With the flag false, neither collection nor crashHandlerEnabled is touched, so the field
        // keeps whatever startCrashHandler or stopCrashHandler left.
        if (enableAnr) {
            NoopLogger.logNoop("Npth.initAsync-CrashANRHandler");
            PerfMonitor.getInstance(context).startCollecting();
            NoopLogger.doNothing();
            crashHandlerEnabled = enableAnr;
        }
        NoopLogger.logNoop("Npth.initAsync-EventUploadQueue");
        EventUploadQueue.getInstance().scheduleNextFlush();
        NoopLogger.doNothing();

        NoopLogger.logNoop("Npth.initAsync-BlockMonitor");
        NoopLogger.doNothing();

        NoopLogger.logNoop("Npth.initAsync-OriginExceptionMonitor");
        NoopLogger.doNothing();

        NoopInitializer.init();
        // The trace watch needs the main process and an existing "fastbot" external files dir;
        // getExternalFilesDir may return null, which is checked. Any exception is swallowed so the
        // remaining steps still run.
        if (enableAnr) {
            NativeImpl.OooOo0O();
            try {
                File dir = context.getExternalFilesDir("fastbot");
                if (CrashHeaderFormatter.isMainProcess(SdkRuntime.getAppContext()) &&
                        dir != null && dir.exists()) {
                    AnrInfoCollector.watchTraceDir(dir.getAbsolutePath(), new ParamResolver() {
                        @Nullable
                        @Override
                        public String resolve(String originPath, String fileName) {
                            // Returns file contents only for names starting with "anr"; any other
                            // name or a read error yields null.
                            try {
                                if (fileName.startsWith("anr"))
                                    return FileUtils.readFile(new File(originPath, fileName));
                            } catch (Throwable ignored) {
                            }
                            return null;
                        }
                    });
                }
            } catch (Throwable ignored) {
            }
        }
        // These last steps run whatever the flag, and the track line marks the end of async init.
        CrashConfig.loadAndCheck();
        NativeImpl.OooOooO();
        ProcessTrack.writeTrackLine("afterNpthInitAsync", "noValue");
    }

    /**
     * Before init it only reports the cached flag. After init it retries the load until one
     * succeeds, and each failed retry sets nativeLibLoadFailed. For example, init with
     * enableJavaCrash=false leaves nativeLoaded false, so the first call here does the load.
     */
    public static boolean checkNativeLoaded() {
        if (!initialized) return nativeLoaded;
        if (nativeLoaded) return true;

        nativeLoaded = NativeImpl.loadLibrary(SdkRuntime.getAppContext());
        if (!nativeLoaded) {
            nativeLibLoadFailed = true;
        }
        return nativeLoaded;
    }

    /**
     * Looks for libnpth.so in the app's nativeLibraryDir; an exception counts as absent.
     */
    public static boolean hasNativeLibrary(Context context) {
        try {
            File file = new File(context.getApplicationInfo().nativeLibraryDir, "libnpth.so");
            return file.exists();
        } catch (Throwable ignored) {
        }
        return false;
    }

    public static boolean isNativeLoaded() {
        return nativeLoaded;
    }

    public static void setMiscEnabled() {
        miscEnabled = true;
    }

    /**
     * 判断是否已初始化
     * @return 已初始化返回true
     */
    public static boolean isInitialized() {
        return initialized;
    }

    public static boolean isSessionActive() {
        return AnrPoller.isResponsive();
    }

    /**
     * Checking if Java Crash is in progress.
     *
     * @return true if on crash state.
     */
    public static boolean isJavaCrashActive() {
        return CrashHandler.isCrashing();
    }

    /**
     * Checking if Native Crash is in progress.
     *
     * @return true if on Native crash state.
     */
    public static boolean isNativeCrashActive() {
        // True when CrashHandler reports the crash thread or NativeImpl reports crashing, whereas
        // isCrashing uses CrashHandler.isCrashing.
        return CrashHandler.isCrashThread() || NativeImpl.isCrashing();
    }

    /**
     * Checking if a Java or Native crash is in progress.
     */
    public static boolean isCrashing() {
        return CrashHandler.isCrashing() || NativeImpl.isCrashing();
    }

    public static boolean isMiscEnabled() {
        return miscEnabled;
    }

    public static void setNativeMemoryLimit(long value) {
        NativeImpl.setMemoryLimit(value);
    }

    public static void addNativeAnnotation(String annotation) {
        NativeImpl.addAnnotation(annotation);
    }

    public static void setNativeBufferLimit(long value) {
        NativeImpl.setBufferLimit(value);
    }

    /**
     * Checking if crash & anr handler started.
     *
     * @return true if enabled.
     */
    public static boolean isCrashHandlerEnabled() {
        return crashHandlerEnabled;
    }

    /**
     * Returns its argument so a caller can use the assignment inline.
     */
    public static boolean setMainThreadEnabled(boolean enableMainThread) {
        NpthBootstrap.mainThreadEnabled = enableMainThread;
        return enableMainThread;
    }

    public static boolean isMainThreadEnabled() {
        return mainThreadEnabled;
    }

    public static void setBlockMonitorEnabled(boolean value) {
        SdkRuntime.setJavaEnabled(value);
    }

    public static void setAnrMonitorEnabled(boolean value) {
        SdkRuntime.setLaunchEnabled(value);
    }

}
