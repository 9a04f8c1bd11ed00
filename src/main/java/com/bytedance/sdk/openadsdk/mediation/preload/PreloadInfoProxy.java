/*
 * Reads preload request details through a Bridge by sending empty argument sets with query codes
 * 271045, 271044 and 271046, the codes PreloadInfoBridge answers. A null bridge is replaced by
 * EMPTY_BRIDGE at construction, so the getters call it without null checks.
 */
package com.bytedance.sdk.openadsdk.mediation.preload;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.sdk.openadsdk.valueset.ad.AdRequest;
import com.bytedance.sdk.commonsdk.biz.proguard.valueset.ValueSetBuilder;

import java.util.List;

public class PreloadInfoProxy {

    private Bridge bridge;

    public PreloadInfoProxy(Bridge bridge){
        this.bridge = bridge != null ? bridge : ValueSetBuilder.EMPTY_BRIDGE;
    }


    public AdRequest getAdSlot(){
        ValueSetBuilder valueSet = ValueSetBuilder.create(0);

        // The returned ValueSet is wrapped directly in a new AdRequest.
        ValueSet result = bridge.call(271045, valueSet.build(), ValueSet.class);
        return new AdRequest(result);
    }

    public int getAdType(){
        ValueSetBuilder valueSet = ValueSetBuilder.create(0);

        Integer result = bridge.call(271044, valueSet.build(), int.class);
        // A null answer, such as from a bridge whose info object is null, becomes 0.
        return result != null ? result : 0;
    }

    public List<String> getPrimeRitList(){
        ValueSetBuilder valueSet = ValueSetBuilder.create(0);

        // The raw List from the bridge is returned as is and may be null.
        List result = bridge.call(271046, valueSet.build(), List.class);
        return result;
    }
}
