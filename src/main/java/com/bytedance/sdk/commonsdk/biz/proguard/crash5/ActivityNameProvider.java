/*
 * Implementers map a given Activity instance to the name string used for it.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.crash5;

import android.app.Activity;

public interface ActivityNameProvider {
  String getActivityName(Activity activity);
}
