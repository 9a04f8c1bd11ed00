/*
 * Routes draw-ad token results that arrive through the Bridge protocol to an
 * IMediationDrawAdTokenCallback. Code 270029 carries a token string and a nested Bridge, which is
 * wrapped in dq before onAdTokenLoaded is called. Code 270030 carries an error code and message
 * for onAdTokenLoadedFail. DrawTokenSender packs the same codes with the same slot layout. Unknown
 * codes and a null callback do nothing, and call returns null in every case.
 */
package com.bytedance.sdk.openadsdk.mediation.bridge;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.sdk.commonsdk.biz.proguard.valueset.ValueSetBuilder;
import com.bytedance.sdk.openadsdk.mediation.IMediationDrawAdTokenCallback;
import com.bytedance.sdk.openadsdk.mediation.dq.dq.dq.dq;

public class DrawTokenBridge implements Bridge {

    private final IMediationDrawAdTokenCallback tokenCallback;

    private ValueSet valueSet;

    public DrawTokenBridge(IMediationDrawAdTokenCallback tokenCallback) {
        this.tokenCallback = tokenCallback;
        valueSet = ValueSetBuilder.EMPTY_VALUE_SET;
    }

    @Override
    public <T> T call(int type, ValueSet args, Class<T> returnType) {
        if(tokenCallback == null){
            return null;
        }
        switch (type) {
            case 270029:
                String token = args.objectValue(0, String.class);
                // Slot 1 holds the receiver object the sender packed, and it is handed to the
                // callback wrapped in dq rather than raw.
                dq drawTokenInfoBridge = new dq(args.objectValue(1, Bridge.class));
                tokenCallback.onAdTokenLoaded(token, drawTokenInfoBridge);
                break;
            case 270030:
                // Failure layout is the int code at slot 0 and the message string at slot 1.
                int code = args.intValue(0);
                String msg = args.objectValue(1, String.class);
                tokenCallback.onAdTokenLoadedFail(code, msg);
                break;
            default:
                break;
        }
        return null;
    }

    @Override
    public ValueSet values() {
        return valueSet;
    }
}
