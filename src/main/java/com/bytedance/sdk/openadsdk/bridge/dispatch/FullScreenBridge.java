/*
 * Routes codes 120101 to 120107 in call() to the subclass's listener, callback, event,
 * page-opening, show and enable methods, and answers 121109 with the MediationState. Any other
 * code is delegated to AbstractBridge.call for the shared volume and duration commands. values()
 * extends the parent's set with four properties under 120001 to 120004, each read from the
 * subclass when its getter runs.
 */
package com.bytedance.sdk.openadsdk.bridge.dispatch;

import android.app.Activity;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.sdk.commonsdk.biz.proguard.valueset.ValueSetBuilder;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.bridge.dispatch2.EventBridge;
import com.bytedance.sdk.openadsdk.fullscreen.api.proto.listener.CallbackBridge;
import com.bytedance.sdk.openadsdk.fullscreen.api.proto.listener.ListenerBridge;
import com.bytedance.sdk.openadsdk.mediation.manager.api.proto.model.MediationState;

import java.util.Map;

public abstract class FullScreenBridge extends AbstractBridge implements Bridge {

    /**
     * Filled on the first values() call, together with AbstractBridge's own cache, because
     * buildValueSet3 reads super.values().
     */
    private ValueSet valueSetCache3;

    public abstract void openPage(Activity activity);

    public abstract void showAd(Activity activity, TTAdConstant.RitScenes scenes,String style);

    public abstract int buildValueSet();

    public abstract void setCallback(CallbackBridge callback);

    public abstract void setEnabled(boolean enabled);

    public abstract void trackEvent(ListenerBridge listener);

    public abstract void setListenerConfig(ListenerBridge listener);

    public abstract void setEventBridge(EventBridge bridge);

    public abstract int getCode();

    public abstract long getTimestamp();

    public abstract Map<String, Object> getStats();

    public abstract MediationState getMediationState();


    private ValueSet buildValueSet3() {
        // The four entries below call back into the subclass when read. 120001 uses the abstract
        // buildValueSet(), which returns an int; the others use getStats(), getCode() and
        // getTimestamp().
        ValueSetBuilder builder = ValueSetBuilder.from(super.values());
        builder.putObject(120001, new ValueSet.ValueGetter<Integer>() {
            public Integer value() {
                return FullScreenBridge.this.buildValueSet();
            }

            @Override
            public Object get() {
                return value();
            }
        });
        builder.putObject(120002, new ValueSet.ValueGetter<Map<String, Object>>() {
            public Map<String, Object> value() {
                return FullScreenBridge.this.getStats();
            }

            @Override
            public Object get() {
                return value();
            }
        });
        builder.putObject(120003, new ValueSet.ValueGetter<Integer>() {
            public Integer value() {
                return FullScreenBridge.this.getCode();
            }

            @Override
            public Object get() {
                return value();
            }
        });
        // The getter boxes the long from getTimestamp() to Long, so a reader of this key gets a
        // Long, not an Integer.
        builder.putObject(120004, new ValueSet.ValueGetter<Long>() {
            public Long value() {
                return FullScreenBridge.this.getTimestamp();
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
        // Codes 120101 and 120102 both read a Bridge at index 0 and wrap it in a ListenerBridge,
        // but they feed different methods: setListenerConfig and trackEvent.
        switch (methodName) {
            case 120101:
                setListenerConfig(new ListenerBridge(valueSet.objectValue(0, Bridge.class)));
                break;
            case 120102:
                trackEvent(new ListenerBridge(valueSet.objectValue(0, Bridge.class)));
                break;
            case 120103:
                setCallback(new CallbackBridge(valueSet.objectValue(0, Bridge.class)));
                break;
            case 120104:
                setEventBridge(new EventBridge(valueSet.objectValue(0, Bridge.class)));
                break;
            case 120105:
                openPage(valueSet.objectValue(0, Activity.class));
                break;
            case 120106:
                // showAd reads three positions: the Activity at 0, the RitScenes at 1 and a String
                // at 2.
                showAd(valueSet.objectValue(0, Activity.class),valueSet.objectValue(1, TTAdConstant.RitScenes.class),valueSet.objectValue(2, String.class));
                break;
            case 120107:
                setEnabled(valueSet.booleanValue(0));
                break;
            case 121109:
                // The only code here that returns a value. It is cast unchecked to T, so the
                // caller's type argument is not checked against MediationState.
                return (T) getMediationState();
        }
        // Every break lands here. Handled 1201xx codes match nothing in AbstractBridge and yield
        // null, while any other code gets a chance at 210101 to 210104.
        return super.call(methodName, valueSet, type);
    }

    @Override
    public ValueSet values() {
        if (valueSetCache3 != null) {
            return valueSetCache3;
        } else {
            valueSetCache3 = buildValueSet3();
            return valueSetCache3;
        }
    }
}
