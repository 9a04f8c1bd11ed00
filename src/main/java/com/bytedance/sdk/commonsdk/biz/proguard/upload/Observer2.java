/*
 * Declares an empty interface that serves only as the listener type held by UploadTask.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.upload;

public interface Observer2 {
}
