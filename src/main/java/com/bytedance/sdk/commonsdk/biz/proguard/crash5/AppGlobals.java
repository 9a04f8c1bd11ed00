/*
 * Process-wide static state for the SDK, shared through public fields and plain getters. init must
 * run first: it stamps the start time, keeps the context and builds an SdkConfig from that context
 * and the supplied provider. The DeviceIdStore is built lazily from the stored context, so it
 * depends on init having run. The event registry and the MonitorConfig options are created eagerly
 * when the class loads. The initialized flag, status, session id and shared cache are read here
 * but never written in this class.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.crash5;

import android.annotation.SuppressLint;
import android.content.Context;

import com.bytedance.sdk.commonsdk.biz.proguard.monitor.DeviceIdStore;
import com.bytedance.sdk.commonsdk.biz.proguard.monitor.MonitorConfig;
import com.bytedance.sdk.commonsdk.biz.proguard.monitor.SdkConfig;

import java.util.concurrent.ConcurrentHashMap;

public final class AppGlobals {

  public static Context appContext;
  @SuppressLint("StaticFieldLeak")
  public static SdkConfig sdkConfig;
  public static DeviceIdStore sdkInfo = null;
  public static volatile String sessionId;

  /**
   * 初始化是否完成
   */
  public static boolean initialized;

  public static volatile ConcurrentHashMap<Integer, String> sharedCache;

  /**
   * sdk状态
   */
  public static volatile int status;

  /**
   * 初始化时间戳
   */
  public static long initTime;

  /**
   * Holds "default" until some other code assigns a channel.
   */
  public static String channel = "default";

  /**
   * sdk配置项
   */
  public static MonitorConfig configOptions = new MonitorConfig();

  public static EventRegistry eventRegistry = new EventRegistry();

  public static int getStatus() {
    return status;
  }

  public static EventRegistry getEventRegistry() {
    return eventRegistry;
  }

  public static SdkConfig getSdkConfig() {
    return sdkConfig;
  }

  /**
   * The time is captured before the other fields are set, so getInitTime reflects the moment init
   * was entered.
   */
  public static void init(Context context, SdkInfoProvider sdkInfoProvider) {
    initTime = System.currentTimeMillis();
    AppGlobals.appContext = context;
    sdkConfig = new SdkConfig(context, sdkInfoProvider);
  }

  public static boolean isInitialized() {
    return initialized;
  }

  public static ConcurrentHashMap<Integer, String> getSharedCache() {
    return sharedCache;
  }

  public static long getInitTime() {
    return initTime;
  }

  public static String getChannel() {
    return channel;
  }

  public static String getSessionId() {
    return sessionId;
  }

  /**
   * Despite the name, this returns the DeviceIdStore, not the MonitorConfig that
   * getConfigOptionsHolder returns. It is built from appContext the first time sdkInfo is null, so
   * calling it before init passes a null context.
   */
  public static DeviceIdStore getConfigOptions() {
    if (sdkInfo == null) {
      synchronized (AppGlobals.class) {
        sdkInfo = new DeviceIdStore(appContext);
      }
    }
    return sdkInfo;
  }

  public static Context getAppContext() {
    return appContext;
  }

  public static MonitorConfig getConfigOptionsHolder() {
    return configOptions;
  }
}
