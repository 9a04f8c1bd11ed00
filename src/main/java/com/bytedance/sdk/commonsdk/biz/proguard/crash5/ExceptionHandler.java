/*
 * Crash hook: reports whether it is active and handles a throwable together with its thread.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.crash5;

public interface ExceptionHandler {
  boolean isEnabled();

  boolean handleCrash(Throwable throwable, Thread thread);
}
