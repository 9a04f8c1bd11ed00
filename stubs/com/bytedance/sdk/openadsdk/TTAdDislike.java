/* Plain stand-in for the ad platform SDK's public API (a vendor SDK that can't be had here): the "not interested" menu's callback. */
package com.bytedance.sdk.openadsdk;

/**
 * Declares only the callback, while the SDK's TTAdDislike also has showDislikeDialog.
 */
public interface TTAdDislike {
    interface DislikeInteractionCallback {
        void onShow();

        void onSelected(int position, String value, boolean enforce);

        void onCancel();
    }
}
