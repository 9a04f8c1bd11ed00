/*
 * Central store of listeners and extra parameters for the crash and event flow. The four lists are
 * copy-on-write, so code can iterate a snapshot while other threads add entries. ParamsProviders
 * are grouped per ox key in a plain HashMap. String parameters are merged into another plain
 * HashMap, and an optional crash handler may be attached or left null.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.crash5;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bytedance.dq.d.ox;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class EventRegistry {
  public final List<Object> callbacks = new CopyOnWriteArrayList<>();
  public final List<Object> pendingEvents = new CopyOnWriteArrayList<>();
  public final List<Object> eventListeners = new CopyOnWriteArrayList<>();
  public final List<Object> sessionListeners = new CopyOnWriteArrayList<>();
  public Map<ox, List<ParamsProvider>> keyedListeners = new HashMap<>();

  public Map<String, String> stringParams = new HashMap<>();
  public ExceptionHandler exceptionHandler = null;

  @NonNull
  public List<Object> getPendingEvents() {
    return pendingEvents;
  }

  @Nullable
  public List<ParamsProvider> getListeners(ox key) {
    return keyedListeners.get(key);
  }

  public Map<String, String> getStringParams() {
    return stringParams;
  }

  public void setExceptionHandler(ExceptionHandler exceptionHandler) {
    this.exceptionHandler = exceptionHandler;
  }

  @NonNull
  public List<Object> getSessionListeners() {
    return sessionListeners;
  }

  /**
   * Entries are merged into the existing map, and a duplicate key replaces the earlier value. A
   * null map argument makes putAll throw.
   */
  public void putStringParams(Map<? extends String, ? extends String> stringParams) {
    this.stringParams.putAll(stringParams);
  }

  @Nullable
  public ExceptionHandler getExceptionHandler() {
    return exceptionHandler;
  }
}
