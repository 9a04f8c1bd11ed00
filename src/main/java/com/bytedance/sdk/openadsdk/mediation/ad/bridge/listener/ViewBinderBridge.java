/*
 * Serves view id lookups from an IMediationViewBinder over the Bridge protocol, using one code per
 * binder getter from 271021 to 271034. ViewIdCaller sends these codes and unboxes most results to
 * int. Arguments and tClass are ignored, and values() returns the default ValueSet set at
 * construction.
 */
package com.bytedance.sdk.openadsdk.mediation.ad.bridge.listener;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.sdk.commonsdk.biz.proguard.valueset.ValueSetBuilder;
import com.bytedance.sdk.openadsdk.mediation.ad.IMediationViewBinder;

public class ViewBinderBridge implements Bridge {

    private final IMediationViewBinder binder;
    private ValueSet valueSet;

    public ViewBinderBridge(IMediationViewBinder binder) {
        this.binder = binder;
        valueSet = ValueSetBuilder.DEFAULT_VALUE_SET;
    }

    @Override
    public <T> T call(int type, ValueSet values, Class<T> tClass) {
        // Returns null for a null binder or an unknown code. ViewIdCaller unboxes most replies to
        // int, so that null throws on the calling side.
        if (binder == null) {
            return null;
        }

        switch (type) {
            case 271021:
                // Integer.class.cast only boxes the int and leaves the value unchanged; for
                // example, a layout id of 0 comes back as Integer 0.
                return (T) Integer.class.cast(binder.getLayoutId());
            case 271022:
                return (T) Integer.class.cast(binder.getTitleId());
            case 271023:
                return (T) Integer.class.cast(binder.getDecriptionTextId());
            case 271024:
                return (T) Integer.class.cast(binder.getCallToActionId());
            case 271025:
                return (T) Integer.class.cast(binder.getIconImageId());
            case 271026:
                return (T) Integer.class.cast(binder.getMainImageId());
            case 271027:
                return (T) Integer.class.cast(binder.getMediaViewId());
            case 271028:
                return (T) Integer.class.cast(binder.getSourceId());
            case 271029:
                return (T) Integer.class.cast(binder.getGroupImage1Id());
            case 271030:
                return (T) Integer.class.cast(binder.getGroupImage2Id());
            case 271031:
                return (T) Integer.class.cast(binder.getGroupImage3Id());
            case 271032:
                return (T) Integer.class.cast(binder.getLogoLayoutId());
            case 271033:
                return (T) Integer.class.cast(binder.getShakeViewContainerId());
            case 271034:
                // Returns the binder's extras map as the same object, with no copy or type check
                // here.
                return (T) binder.getExtras();
        }

        return null;
    }

    @Override
    public ValueSet values() {
        return valueSet;
    }
}
