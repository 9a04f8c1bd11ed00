/*
 * Forwards live-room log events to a host Bridge. It packs the visibility flag, category, tag and
 * extra map into keys 0 to 3 of a value set and sends it under call code 1.
 */
package com.bytedance.sdk.openadsdk.live.logger;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bytedance.android.live.base.api.ILiveHostActionParam;
import com.bytedance.sdk.commonsdk.biz.proguard.valueset.ValueSetBuilder;

import java.util.Map;

public class LiveEventLogger implements ILiveHostActionParam {

    private Bridge bridge;

    public LiveEventLogger(Bridge bridge){
        this.bridge = bridge;
    }

    @Override
    public void logEvent(boolean show,String category,String tag,Map<String, String> extraParams) {
        // With a null bridge the event is dropped silently. When a bridge is present, no return
        // type is passed and the call's result is ignored.
        if(bridge != null){
            bridge.call(1, ValueSetBuilder.create().
                            putBoolean(0, show)//show
                            .putString(1, category)//category
                            .putString(2, tag)//tag
                            .putObject(3, extraParams)//extraParams
                            .build(),
                    null);
        }
    }
}
