/*
 * Maps codes 130101 to 130105 in call() to the subclass's listener, page, show and enable methods,
 * and returns getMediationState() for 130106. Everything else goes to AbstractBridge.call.
 * values() adds four properties under 130001 to 130004 on top of the parent's set, and each is
 * read from the subclass when its getter runs.
 */
package com.bytedance.sdk.openadsdk.bridge.dispatch;

import android.app.Activity;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.sdk.commonsdk.biz.proguard.valueset.ValueSetBuilder;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.bridge.dispatch2.EventBridge;
import com.bytedance.sdk.openadsdk.interstitial.api.proto.listener.BridgeSenderBase;
import com.bytedance.sdk.openadsdk.mediation.manager.api.proto.model.MediationInfo;

import java.util.Map;

public abstract class InterstitialBridge extends AbstractBridge implements Bridge {

    /**
     * Holds the set built by buildValueSet4 after the first values() call; AbstractBridge's
     * separate cache is filled in the same step.
     */
    private ValueSet valueSetCache4;

    public abstract void openPage(Activity activity);

    public abstract void showAd(Activity activity, TTAdConstant.RitScenes scenes,String style);

    public abstract int buildValueSet();

    public abstract void setEnabled(boolean enabled);

    /**
     * Answers code 130106; call() returns it to the caller cast to T.
     */
    public abstract MediationInfo getMediationState();

    public abstract int getCode();

    public abstract long getTimestamp();

    public abstract Map<String, Object> getStats();

    public abstract void setListenerConfig(BridgeSenderBase listener);

    public abstract void setListener(EventBridge listener);

    private ValueSet buildValueSet4() {
        // The entries under 130001 to 130004 call buildValueSet() (an int), getStats(), getCode()
        // and getTimestamp() each time their get() runs.
        ValueSetBuilder builder = ValueSetBuilder.from(super.values());
        builder.putObject(130001, new ValueSet.ValueGetter<Integer>() {
            public Integer value() {
                return InterstitialBridge.this.buildValueSet();
            }

            @Override
            public Object get() {
                return value();
            }
        });
        builder.putObject(130002, new ValueSet.ValueGetter<Map<String, Object>>() {
            public Map<String, Object> value() {
                return InterstitialBridge.this.getStats();
            }

            @Override
            public Object get() {
                return value();
            }
        });
        builder.putObject(130003, new ValueSet.ValueGetter<Integer>() {
            public Integer value() {
                return InterstitialBridge.this.getCode();
            }

            @Override
            public Object get() {
                return value();
            }
        });
        builder.putObject(130004, new ValueSet.ValueGetter<Long>() {
            public Long value() {
                return InterstitialBridge.this.getTimestamp();
            }

            @Override
            public Object get() {
                return value();
            }
        });
        return builder.build();
    }

    @Override
    public <T> T call(int methodName, ValueSet valueSet, Class<T> type) {
        // 130101 wraps the Bridge at index 0 in a BridgeSenderBase for setListenerConfig, and
        // 130102 wraps it in an EventBridge for setListener. 130103 and 130104 read an Activity at
        // index 0; 130104 also reads a RitScenes at 1 and a String at 2.
        switch (methodName) {
            case 130101:
                setListenerConfig(new BridgeSenderBase(valueSet.objectValue(0, Bridge.class)));
                break;
            case 130102:
                setListener(new EventBridge(valueSet.objectValue(0, Bridge.class)));
                break;
            case 130103:
                openPage(valueSet.objectValue(0, Activity.class));
                break;
            case 130104:
                showAd(valueSet.objectValue(0, Activity.class),valueSet.objectValue(1, TTAdConstant.RitScenes.class),valueSet.objectValue(2, String.class));
                break;
            case 130105:
                setEnabled(valueSet.booleanValue(0));
                break;
            case 130106:
                return (T) getMediationState();
        }
        // Handled void codes break to here and get null back from AbstractBridge.call, whose cases
        // are all 2101xx; unmatched codes may run one of those shared commands.
        return super.call(methodName, valueSet, type);
    }

    @Override
    public ValueSet values() {
        if (valueSetCache4 != null) {
            return valueSetCache4;
        } else {
            valueSetCache4 = buildValueSet4();
            return valueSetCache4;
        }
    }
}
