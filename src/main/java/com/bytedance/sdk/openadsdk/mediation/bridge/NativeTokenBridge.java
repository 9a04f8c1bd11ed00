/*
 * Routes native-ad token results that arrive through the Bridge protocol to an
 * IMediationNativeAdTokenCallback. Code 270026 carries a token string and a nested Bridge, which
 * is wrapped in ox before onAdTokenLoaded is called. Code 270027 carries an error code and message
 * for onAdTokenLoadedFail. NativeTokenSender packs the same codes with the same slot layout.
 * Unknown codes and a null callback do nothing, and call returns null in every case.
 */
package com.bytedance.sdk.openadsdk.mediation.bridge;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.sdk.commonsdk.biz.proguard.valueset.ValueSetBuilder;
import com.bytedance.sdk.openadsdk.mediation.IMediationNativeAdTokenCallback;
import com.bytedance.sdk.openadsdk.mediation.dq.dq.dq.ox;

public class NativeTokenBridge implements Bridge {

    private final IMediationNativeAdTokenCallback tokenCallback;

    private ValueSet valueSet;

    public NativeTokenBridge(IMediationNativeAdTokenCallback tokenCallback){
        this.tokenCallback = tokenCallback;
        valueSet = ValueSetBuilder.EMPTY_VALUE_SET;
    }

    @Override
    public <T> T call(int type, ValueSet args, Class<T> returnType) {
        if(tokenCallback == null){
            return null;
        }
        switch (type){
            case 270026:
                String token = args.objectValue(0, String.class);
                // Slot 1 holds the receiver object the sender packed, and it reaches the callback
                // wrapped in ox.
                ox nativeTokenInfoBridge = new ox(args.objectValue(1, Bridge.class));
                tokenCallback.onAdTokenLoaded(token, nativeTokenInfoBridge);
                break;
            case 270027:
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
