/*
 * Has no members, and the private constructor prevents any instances.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.config;

public final class Utils {
  private Utils() {
  }
}
