/* Plain stand-in for the drama SDK's token response (vendor SDK, not available). */
package com.bytedance.sdk.djx.net.api;

import com.bytedance.sdk.commonsdk.api.model.CommonError;
import com.bytedance.sdk.djx.net.token.Token;

public class TokenRsp {
    private Token data;
    private String did;

    public Token getData() {
        return data;
    }

    public String getDid() {
        return did;
    }

    public CommonError toDJXError() {
        return null;
    }
}
