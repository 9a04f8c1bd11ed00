/* Plain stand-in for the drama SDK's token register callback (vendor SDK, not available). */
package com.bytedance.sdk.djx.net.token;

import com.bytedance.sdk.commonsdk.api.model.CommonError;
import com.bytedance.sdk.commonsdk.api.model.CommonUser;
import com.bytedance.sdk.djx.net.api.TokenRsp;

public interface TokenApiRegisterCallback {
    void eventBusAddListener();

    void onApiSuccess(TokenRsp rsp, CommonUser user, boolean callbackApi);

    void onApiFailureWhenDidDegrade(CommonError error, TokenRsp rsp);

    void onApiFailure(CommonError error, TokenRsp rsp, boolean callbackApi);
}
