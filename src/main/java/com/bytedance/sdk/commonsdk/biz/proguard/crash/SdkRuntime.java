/*
 * Keeps process-wide SDK state in static fields: application and context, start time, session id,
 * common parameters, config manager, attachment registry, storage, HTTP client, process info and
 * per-crash-type enable flags. init resolves an Application from the given context and then calls
 * initParams. initParams records context, start time and a session id while no application is set
 * yet, and builds the common parameters. Several getters create their value lazily on first call:
 * the session id, common info, code-message map, default HTTP client and storage. EnsureReporter
 * reads its ensure switch through getConfigManager here.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.crash;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.Context;

import androidx.annotation.NonNull;

import com.ralnevan.insight.CrashType;
import com.ralnevan.insight.ICommonParams;
import com.ralnevan.insight.runtime.ConfigManager;
import com.bytedance.sdk.commonsdk.biz.proguard.http.HttpClient;
import com.bytedance.sdk.commonsdk.biz.proguard.storage.DeviceIdProvider;
import com.bytedance.sdk.commonsdk.biz.proguard.storage.ParamsBuilder;
import com.bytedance.sdk.commonsdk.biz.proguard.storage.CrashStorage;
import com.bytedance.sdk.commonsdk.biz.proguard.network2.MultipartRequest;
import com.bytedance.sdk.commonsdk.biz.proguard.network2.MultipartUploader;
import com.bytedance.sdk.commonsdk.biz.proguard.network2.DefaultHttpClient;

import java.io.IOException;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.ConcurrentHashMap;

public final class SdkRuntime {

    public static ConfigManager configManager = new ConfigManager();
    public static Application application;
    public static Context appContext;
    public static long startTimeMillis;
    @SuppressLint("StaticFieldLeak")
    public static ParamsBuilder commonInfo;
    /**
     * Null until the first putCodeMessage; volatile so the double-checked creation there publishes
     * the finished map to other threads.
     */
    public static volatile ConcurrentHashMap<Integer, String> codeMessages;
    public static String sessionTag = "default";

    public static boolean debugFlag;

    public static CrashAttachments attachmentRegistry = new CrashAttachments();
    public static CrashStorage storage = null;

    /**
     * The suffix shows its origin: U when created lazily by getSessionId, G when set by
     * initContext.
     */
    public static volatile String sessionId = null;
    public static Object lock = new Object();
    public static volatile int processType = 0;
    public static volatile String processName;
    public static int appMode = 0;
    public static HttpClient httpClient = null;
    /**
     * Defaults: native, ANR and Java capture are on and launch is off; the setters below change
     * them.
     */
    public static boolean nativeEnabled = true;
    public static boolean anrEnabled = true;
    public static boolean launchEnabled = false;
    public static boolean javaEnabled = true;

    public static boolean isDebugFlag() {
        return debugFlag;
    }

    public static void setDebugFlag(boolean debugFlag) {
        SdkRuntime.debugFlag = debugFlag;
    }

    public static Application getApplication() {
        return application;
    }

    public static long getStartTime() {
        return startTimeMillis;
    }

    public static String buildSessionId() {
        // Example: with session id 1a2bU and a random long of 255 this returns 1a2bU_ffG; calling
        // getSessionId first may create the session id.
        return SdkRuntime.getSessionId() + "_" + Long.toHexString((new Random()).nextLong()) + "G";
    }

    public static String getSessionId() {
        // Double-checked creation on lock, so concurrent first callers agree on one id; the
        // volatile field lets the unlocked check see a finished value.
        if (sessionId == null) {
            synchronized (lock) {
                if (sessionId == null) {
                    sessionId = Long.toHexString((new Random()).nextLong()) + "U";
                }
            }
        }
        return sessionId;
    }

    public static synchronized void init(@NonNull Context context,@NonNull ICommonParams iCommonParams) {
        Application application;
        // An application set earlier, by setApplication or a previous init, wins, and context is
        // then used unchanged.
        if (SdkRuntime.getApplication() != null) {
            application = SdkRuntime.getApplication();
        } else if (context instanceof Application) {
            application = (Application) context;
            // An Application passed in directly must already have its base context attached,
            // otherwise init throws.
            if (application.getBaseContext() == null) {
                throw new IllegalArgumentException("初始化时传入的Application还未attach, 请在init时传入attachBaseContext的参数, 并在init之前手动调用Npth.setApplication(Application).");
            }
        } else {
            // Any other context is converted via getApplicationContext; a failed cast and a null
            // result both end in IllegalArgumentException.
            try {
                application = (Application) context.getApplicationContext();
            } catch (Throwable throwable) {
                throw new IllegalArgumentException("初始化时传入了baseContext, 导致无法获取Application实例, 请在init之前手动调用Npth.setApplication(Application).");
            }

            if (application == null) {
                throw new IllegalArgumentException("初始化时传入了baseContext, 导致无法获取Application实例, 请在init之前手动调用Npth.setApplication(Application).");
            }

            // When the application has a base context, it replaces the passed context for the rest
            // of setup.
            if (application.getBaseContext() != null) {
                context = application.getBaseContext();
            }
        }

        initParams(application, context, iCommonParams);
    }

    public static void setApplication(Application application) {
        // Null is ignored, so this cannot clear a previously set application.
        if (application != null) {
            SdkRuntime.application = application;
        }

    }

    public static void initContext(Application application, Context context) {
        // Runs only while application is null: once it is set, by setApplication or an earlier
        // init, later calls keep the existing app context, start time and session id.
        if (SdkRuntime.application == null) {
            startTimeMillis = System.currentTimeMillis();
            appContext = context;
            SdkRuntime.application = application;
            // Overwrites any session id that getSessionId created earlier, so ids handed out
            // before this point differ from later ones.
            sessionId = Long.toHexString((new Random()).nextLong()) + "G";
        }
    }

    public static Context getAppContext() {
        return appContext;
    }

    public static void initParams(Application application,Context context, ICommonParams iCommonParams) {
        initContext(application, context);
        // initContext must run first because appContext is used here; getCommonInfo() in the
        // argument may first build a default via DeviceIdProvider, which this new ParamsBuilder
        // then replaces.
        commonInfo = new ParamsBuilder(appContext, iCommonParams, getCommonInfo());
    }

    public static ConfigManager getConfigManager() {
        return configManager;
    }

    public static ParamsBuilder getCommonInfo() {
        if (commonInfo == null) {
            commonInfo = DeviceIdProvider.createCommonInfo(appContext);
        }
        return commonInfo;
    }

    public static String getChannel() {
        Object channel = getCommonInfo().getParamsWithAid().get("channel");
        // A missing channel key yields unknown rather than null.
        return channel == null ? "unknown" : String.valueOf(channel);
    }

    public static void setCommonInfo(ParamsBuilder paramsBuilder) {
        commonInfo = paramsBuilder;
    }

    public static boolean isLocalTest() {
        // Example: with debug mode on, channel local_test_a returns true and channel release
        // returns false.
        return getConfigManager().isDebugMode() && getChannel().contains("local_test");
    }

    public static ConcurrentHashMap<Integer, String> getCodeMessages() {
        return codeMessages;
    }

    public static void putCodeMessage(int code, String message) {
        // Same double-checked pattern as getSessionId, locking on the class here; a repeated code
        // overwrites its earlier message.
        if (codeMessages == null) {
            synchronized (SdkRuntime.class) {
                if (codeMessages == null) {
                    codeMessages = new ConcurrentHashMap<>();
                }
            }
        }
        codeMessages.put(code, message);
    }

    public static String getSessionTag() {
        return sessionTag;
    }

    public static HttpClient getHttpClient() {
        // Falls back to a DefaultHttpClient on first call when none was set.
        if (httpClient == null) {
            httpClient = new DefaultHttpClient();
        }
        return httpClient;
    }

    public static void setHttpClient(HttpClient iDynamicParams) {
        httpClient = iDynamicParams;
    }

    /**
     * The return type is the network2 HttpClient, not the http.HttpClient imported above.
     */
    public static com.bytedance.sdk.commonsdk.biz.proguard.network2.HttpClient createRequest(String url, String path, Map<String, String> headers, boolean flag) throws IOException {
        // Reads the field directly rather than calling getHttpClient, so no default is created
        // here; null or a DefaultHttpClient selects MultipartUploader, and any other client
        // selects MultipartRequest.
        HttpClient dynamicParams = httpClient;
        if (dynamicParams != null && !(dynamicParams instanceof DefaultHttpClient)) {
            return new MultipartRequest(url, path, headers, flag);
        } else {
            return new MultipartUploader(url, path, headers, flag);
        }
    }

    public static int getProcessType() {
        return processType;
    }

    public static void setProcess(int processType, String processName) {
        SdkRuntime.processType = processType;
        SdkRuntime.processName = processName;
    }

    public static String getProcessName() {
        return processName;
    }

    public static boolean isNativeEnabled() {
        return nativeEnabled;
    }

    public static void setNativeEnabled(boolean nativeEnabled) {
        SdkRuntime.nativeEnabled = nativeEnabled;
    }

    public static boolean isAnrEnabled() {
        return anrEnabled;
    }

    public static void setAnrEnabled(boolean anrEnabled) {
        SdkRuntime.anrEnabled = anrEnabled;
    }

    public static CrashStorage getStorage() {
        // Creates CrashStorage from appContext on first call, so a call made before initContext
        // passes a null context.
        if (storage == null) {
            synchronized(SdkRuntime.class) {
                storage = new CrashStorage(appContext);
            }
        }

        return storage;
    }

    public static CrashAttachments getAttachmentRegistry() {
        return attachmentRegistry;
    }

    public static int getAppMode() {
        return appMode;
    }

    public static void setAppMode(int type) {
        appMode = type;
    }

    public static boolean isJavaEnabled() {
        return javaEnabled;
    }

    public static boolean isLaunchEnabled() {
        return launchEnabled;
    }

    /**
     * Example: timestamp 1234, session abU, start time 99, isOom false and ignored true give
     * 1234_<type name>_abU_normal_99_ignore_<random hex>G; the oom and ignore tags carry their own
     * trailing underscore.
     */
    public static String buildReportName(long timestamp, CrashType crashType, boolean isOom, boolean ignored) {
        StringBuilder builder = new StringBuilder();
        builder.append(timestamp);
        builder.append("_");
        builder.append(crashType.getName());
        builder.append('_');
        builder.append(SdkRuntime.getSessionId());
        builder.append('_');
        String oomTag;
        if (isOom) {
            oomTag = "oom_";
        } else {
            oomTag = "normal_";
        }

        builder.append(oomTag);
        builder.append(getStartTime());
        builder.append('_');
        String ignoreTag;
        if (ignored) {
            ignoreTag = "ignore_";
        } else {
            ignoreTag = "normal_";
        }

        builder.append(ignoreTag);
        builder.append(Long.toHexString(new Random().nextLong()));
        builder.append("G");
        return builder.toString();
    }

    public static void setJavaEnabled(boolean javaEnabled) {
        SdkRuntime.javaEnabled = javaEnabled;
    }

    public static void setLaunchEnabled(boolean launchEnabled) {
        SdkRuntime.launchEnabled = launchEnabled;
    }

    public static void setSessionTag(String sessionTag) {
        SdkRuntime.sessionTag = sessionTag;
    }
}
