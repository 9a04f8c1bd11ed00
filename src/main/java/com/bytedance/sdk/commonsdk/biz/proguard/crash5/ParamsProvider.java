/*
 * Supplies extra string parameters for a given ox key. It may return null when there are none.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.crash5;

import androidx.annotation.Nullable;

import com.bytedance.dq.d.ox;

import java.util.Map;

public interface ParamsProvider {

  @Nullable
  Map<? extends String, ? extends String> getParams(ox key);
}
