/*
 * Maps codes 150101 to 150116 in call() onto the abstract setters, lifecycle methods and dialog
 * operations, and publishes five read-only properties under 150001 to 150005 through values().
 * Listener bridges that arrive in a value set are wrapped in typed adapters (RenderBridge,
 * RenderConfigBridge, EventBridge, RenderCaller, InteractionBridge) before the subclass receives
 * them. Any code that is not returned directly here goes on to AbstractBridge.call, which supplies
 * the shared 2101xx volume and duration commands. The property set builds on the parent's values()
 * rather than starting empty.
 */
package com.bytedance.sdk.openadsdk.bridge.dispatch;

import android.app.Activity;
import android.view.View;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.sdk.commonsdk.biz.proguard.valueset.ValueSetBuilder;
import com.bytedance.sdk.openadsdk.TTDislikeDialogAbstract;
import com.bytedance.sdk.openadsdk.bridge.dispatch2.EventBridge;
import com.bytedance.sdk.openadsdk.feed.api.proto.listener.RenderBridge;
import com.bytedance.sdk.openadsdk.feed.api.proto.listener.RenderConfigBridge;
import com.bytedance.sdk.openadsdk.mediation.ad.bridge.caller.RenderCaller;
import com.bytedance.sdk.openadsdk.interaction.InteractionBridge;
import com.bytedance.sdk.openadsdk.mediation.manager.api.proto.model.DislikeConfig;

import java.util.Map;

import org.json.JSONObject;

public abstract class DislikeBridge extends AbstractBridge implements Bridge {

    /**
     * Separate from AbstractBridge's own private cache; both are filled the first time values()
     * runs here, because buildValueSet5 calls super.values().
     */
    private ValueSet valueSetCache5;

    public abstract View buildValueSet();

    public abstract DislikeConfig getDislikeConfig();

    public abstract void refresh();

    public abstract void setTitle(String title);

    public abstract void setClickable(boolean clickable);

    public abstract void setLayout(int layout);

    public abstract void setExtra(JSONObject extra);

    public abstract void setDislikeDialog(TTDislikeDialogAbstract dialog);

    public abstract void pause();

    public abstract AdMaterialMeta getInfo();

    public abstract void setListenerConfig(RenderConfigBridge config);

    public abstract void setRendererListener(RenderCaller listener);

    public abstract void setEventBridge(EventBridge bridge);

    public abstract void resumePlayback();

    public abstract void setBackupSource(RenderBridge source);

    public abstract void setAdapterFor(Activity activity, InteractionBridge adapter);

    public abstract ToggleBridge openDialog(Activity activity);

    public abstract Map<String, Object> getStats();

    public abstract int getStatus();

    public abstract int getPosition();

    private ValueSet buildValueSet5() {
        // Builds on super.values(), which for AbstractBridge is an empty set, before the five keys
        // below are added.
        ValueSetBuilder builder = ValueSetBuilder.from(super.values());
        // Every getter defers to the subclass when its get() runs; key 150001 maps to the abstract
        // buildValueSet(), which returns a View.
        builder.putObject(150001, new ValueSet.ValueGetter<View>() {
            public View value() {
                return DislikeBridge.this.buildValueSet();
            }

            @Override
            public Object get() {
                return value();
            }
        });
        builder.putObject(150002, new ValueSet.ValueGetter<Integer>() {
            public Integer value() {
                return DislikeBridge.this.getPosition();
            }

            @Override
            public Object get() {
                return value();
            }
        });
        builder.putObject(150003, new ValueSet.ValueGetter<AdMaterialMeta>() {
            public AdMaterialMeta value() {
                return DislikeBridge.this.getInfo();
            }

            @Override
            public Object get() {
                return value();
            }
        });
        builder.putObject(150004, new ValueSet.ValueGetter<Integer>() {
            public Integer value() {
                return DislikeBridge.this.getStatus();
            }

            @Override
            public Object get() {
                return value();
            }
        });
        builder.putObject(150005, new ValueSet.ValueGetter<Map<String, Object>>() {
            public Map<String, Object> value() {
                return DislikeBridge.this.getStats();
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
        // Commands that take a listener read a Bridge at index 0 and wrap it. 150106 reads an
        // Activity at index 0 and a Bridge at index 1. 150110 and 150112 read a primitive at index
        // 0.
        switch (methodName) {
            case 150101:
                setBackupSource(new RenderBridge(valueSet.objectValue(0, Bridge.class)));
                break;
            case 150102:
                setListenerConfig(new RenderConfigBridge(valueSet.objectValue(0, Bridge.class)));
                break;
            case 150103:
                setEventBridge(new EventBridge(valueSet.objectValue(0, Bridge.class)));
                break;
            case 150104:
                pause();
                break;
            case 150105:
                resumePlayback();
                break;
            case 150106:
                setAdapterFor(valueSet.objectValue(0, Activity.class), new InteractionBridge(valueSet.objectValue(1, Bridge.class)));
                break;
            case 150107:
                setDislikeDialog(valueSet.objectValue(0, TTDislikeDialogAbstract.class));
                break;
            case 150108:
                // One of two codes answered here directly: 150108 returns the ToggleBridge from
                // openDialog, and 150113 returns the DislikeConfig. Both are cast unchecked to T,
                // so a mismatched type argument fails only where the caller uses the result.
                return (T) (openDialog(valueSet.objectValue(0, Activity.class)));
            case 150109:
                valueSet.objectValue(0, Activity.class);
                break;
            case 150110:
                setLayout(valueSet.intValue(0));
                break;
            case 150111:
                setRendererListener(new RenderCaller(valueSet.objectValue(0, Bridge.class)));
                break;
            case 150112:
                setClickable(valueSet.booleanValue(0));
                break;
            case 150113:
                return (T) getDislikeConfig();
            case 150114:
                setTitle(valueSet.objectValue(0, String.class));
                break;
            case 150115:
                setExtra(valueSet.objectValue(0, JSONObject.class));
                break;
            case 150116:
                refresh();
                break;
        }
        // Every break lands here, so handled void commands also run through AbstractBridge.call.
        // Their 1501xx codes match none of its cases, and the result is null. Codes unknown here
        // can still reach the 2101xx commands.
        return super.call(methodName, valueSet, type);
    }

    @Override
    public ValueSet values() {
        // The first call builds and stores the set; every later call returns that same instance,
        // so the five getters are created once.
        if (valueSetCache5 != null) {
            return valueSetCache5;
        } else {
            valueSetCache5 = buildValueSet5();
            return valueSetCache5;
        }
    }
}
