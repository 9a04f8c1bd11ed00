/*
 * Only declares ResultCallback: onSuccess carries no data, and onFailure carries an integer code.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.upload;

/** Upload results as the post-result tasks hand them on. */
public class UploadService {
    public interface ResultCallback {
        void onSuccess();

        void onFailure(int code);
    }
}
