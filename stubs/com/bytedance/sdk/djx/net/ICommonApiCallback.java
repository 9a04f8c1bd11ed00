/* Plain stand-in for the drama SDK's API callback (vendor SDK, not available). */
package com.bytedance.sdk.djx.net;

import com.bytedance.sdk.commonsdk.api.model.CommonError;

public interface ICommonApiCallback {
    void onApiFailure(CommonError error, Object data);

    void onApiSuccess(Object data);
}
