/* Plain stand-in for the drama SDK's token result listener (vendor SDK, not available). */
package com.bytedance.sdk.djx.net.token;

import com.bytedance.sdk.commonsdk.api.model.CommonError;

public interface OnTokenResultListener {
    void onTokenResult(boolean success, CommonError error);
}
