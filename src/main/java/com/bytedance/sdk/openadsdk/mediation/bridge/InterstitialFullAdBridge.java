/*
 * Translates numbered events from the Bridge protocol into calls on an
 * IMediationInterstitialFullAdListener. Codes 131101 through 131110 each map to exactly one
 * listener method. Only 131106 (show failure with code and message) and 131110 (reward Bundle)
 * read arguments, and the rest carry none. InterstitialFullAdSender emits codes 131106 to 131110
 * with matching slots. A null listener or an unknown code is ignored, and call returns null in
 * every case.
 */
package com.bytedance.sdk.openadsdk.mediation.bridge;

import android.os.Bundle;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.sdk.commonsdk.biz.proguard.valueset.ValueSetBuilder;
import com.bytedance.sdk.openadsdk.mediation.IMediationInterstitialFullAdListener;

public class InterstitialFullAdBridge  implements Bridge {

    private final IMediationInterstitialFullAdListener listener;

    private ValueSet valueSet;

    public InterstitialFullAdBridge (IMediationInterstitialFullAdListener listener){
        this.listener = listener;
        valueSet = ValueSetBuilder.EMPTY_VALUE_SET;
    }

    @Override
    public <T> T call(int type, ValueSet args, Class<T> returnType) {
        // This guard lets a bridge built without a listener still be passed around and called
        // safely.
        if(listener == null){
            return null;
        }
        switch (type) {
            case 131101:
                listener.onAdShow();
                break;
            case 131102:
                listener.onAdVideoBarClick();
                break;
            case 131103:
                listener.onAdClose();
                break;
            case 131104:
                listener.onVideoComplete();
                break;
            case 131105:
                listener.onSkippedVideo();
                break;
            case 131106:
                // For 131106, slot 0 is the int error code and slot 1 the message, so
                // reportShowFail(3, "x") arrives here as code 3 with message "x".
                int code = args.intValue(0);
                String msg = args.objectValue(1, String.class);
                listener.onInterstitialFullShowFail(code,msg);
                break;
            case 131107:
                listener.onVideoError();
                break;
            case 131108:
                listener.onAdOpened();
                break;
            case 131109:
                listener.onAdLeftApplication();
                break;
            case 131110:
                // The reward Bundle at slot 0 is passed to onRewardVerify as it arrives.
                Bundle bundle = args.objectValue(0, Bundle.class);
                listener.onRewardVerify(bundle);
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
