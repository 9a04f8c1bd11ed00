/*
 * Callback contract for a processing result: onSuccess reports completion, while onError carries
 * an integer status, with five constants 0 to 4 declared alongside.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.callback;

/** 处理结果回调. */
public interface ResultCallback {

  int STATUS_CODE_0 = 0;

  int STATUS_CODE_1 = 1;

  int STATUS_CODE_2 = 2;

  int STATUS_CODE_3 = 3;

  int STATUS_CODE_4 = 4;

  /**
   * 处理成功
   */
  void onSuccess();

  /**
   * 错误信息回调
   */
  void onError(int status);
}
