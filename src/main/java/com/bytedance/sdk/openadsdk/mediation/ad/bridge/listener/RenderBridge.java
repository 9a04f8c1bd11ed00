/*
 * Dispatches render events arriving over the Bridge protocol to a MediationExpressRenderListener.
 * Codes 142101 to 142104 map to render success, render failure, click and show. Arguments are read
 * by index from the incoming ValueSet, and every call returns null.
 */
package com.bytedance.sdk.openadsdk.mediation.ad.bridge.listener;

import android.view.View;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.sdk.commonsdk.biz.proguard.valueset.ValueSetBuilder;
import com.bytedance.sdk.openadsdk.mediation.ad.MediationExpressRenderListener;

public class RenderBridge implements Bridge{

    private final MediationExpressRenderListener listener;
    private ValueSet valueSet;

    public RenderBridge(MediationExpressRenderListener listener) {
        this.listener = listener;
        this.valueSet = ValueSetBuilder.DEFAULT_VALUE_SET;
    }

    @Override
    public <T> T call(int type, ValueSet values, Class<T> tClass) {
        // A null listener or an unknown code is ignored, and tClass is never used.
        if (listener == null) {
            return null;
        }

        switch (type) {
            case 142101:
                // Success arguments are read as the view at index 0, width and height as floats at
                // 1 and 2, and the full-screen flag at 3. A sender must fill them in that order.
                View layout = values.objectValue(0, View.class);
                float width = values.floatValue(1);
                float height = values.floatValue(2);
                boolean shouldFullScreen = values.booleanValue(3);
                listener.onRenderSuccess(layout, width, height, shouldFullScreen);
                break;
            case 142102:
                // Failure arguments follow the layout RenderCaller.onRenderFail writes: view at 0,
                // message at 1 and code at 2.
                View errorLayout = values.objectValue(0, View.class);
                String errorMessage = values.objectValue(1, String.class);
                int errorCode = values.intValue(2);
                listener.onRenderFail(errorLayout, errorMessage, errorCode);
                break;
            case 142103:
                listener.onAdClick();
                break;
            case 142104:
                listener.onAdShow();
                break;
        }

        return null;
    }

    @Override
    public ValueSet values() {
        return valueSet;
    }
}
