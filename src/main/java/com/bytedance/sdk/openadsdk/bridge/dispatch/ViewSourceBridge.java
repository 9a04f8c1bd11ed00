/*
 * Maps codes 110101 to 110110 in call() onto lifecycle, listener-binding and view-attachment
 * methods. Incoming listener bridges are wrapped in EventBridge, SplashAdSender,
 * SplashClickEyeSender or SplashCardSender, and 110110 returns getMediationInfo(). Everything else
 * falls through to AbstractBridge.call for the shared 2101xx commands. values() extends the
 * parent's set with six properties under 110001 to 110006, whose getters call back into the
 * subclass when read.
 */
package com.bytedance.sdk.openadsdk.bridge.dispatch;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.sdk.commonsdk.biz.proguard.valueset.ValueSetBuilder;
import com.bytedance.sdk.openadsdk.bridge.dispatch2.EventBridge;
import com.bytedance.sdk.openadsdk.mediation.manager.api.proto.model.ResultInfo;
import com.bytedance.sdk.openadsdk.splash.sender.SplashAdSender;
import com.bytedance.sdk.openadsdk.splash.sender.SplashCardSender;
import com.bytedance.sdk.openadsdk.splash.sender.SplashClickEyeSender;

import java.util.Map;

public abstract class ViewSourceBridge extends AbstractBridge implements Bridge {

    /**
     * Separate from AbstractBridge's private cache; the first values() call here fills both,
     * because buildValueSet2 reads super.values().
     */
    private ValueSet valueSetCache2;

    public abstract View getCloseView();

    public abstract Map<String, Object> getExtras();

    public abstract ResultInfo getMediationInfo();

    public abstract View getBannerView();

    public abstract void release();

    public abstract void bindTracker(SplashClickEyeSender tracker);

    public abstract void bindCardSender(SplashCardSender sender);

    public abstract void addCloseView(ViewGroup closeView);

    public abstract void attachAdViewToActivity(ViewGroup adView, Activity activity);

    public abstract void resume();

    public abstract void setListenerConfig(SplashAdSender sender);

    public abstract void bindPlayer(EventBridge player);

    public abstract View buildValueSet();

    public abstract int getProgress();

    public abstract int[] getDimensions();

    public abstract void attachAdView(ViewGroup adView);

    private ValueSet buildValueSet2() {
        // Three of the six entries are Views: 110001 from the abstract buildValueSet(), 110002
        // from getCloseView() and 110003 from getBannerView(). The rest carry progress, extras and
        // dimensions.
        ValueSetBuilder builder = ValueSetBuilder.from(super.values());
        builder.putObject(110001, new ValueSet.ValueGetter<View>() {
            public View value() {
                return ViewSourceBridge.this.buildValueSet();
            }

            @Override
            public Object get() {
                return value();
            }
        });
        builder.putObject(110002, new ValueSet.ValueGetter<View>() {
            public View value() {
                return ViewSourceBridge.this.getCloseView();
            }

            @Override
            public Object get() {
                return value();
            }
        });
        builder.putObject(110003, new ValueSet.ValueGetter<View>() {
            public View value() {
                return ViewSourceBridge.this.getBannerView();
            }

            @Override
            public Object get() {
                return value();
            }
        });
        builder.putObject(110004, new ValueSet.ValueGetter<Integer>() {
            public Integer value() {
                return ViewSourceBridge.this.getProgress();
            }

            @Override
            public Object get() {
                return value();
            }
        });
        builder.putObject(110005, new ValueSet.ValueGetter<Map<String, Object>>() {
            public Map<String, Object> value() {
                return ViewSourceBridge.this.getExtras();
            }

            @Override
            public Object get() {
                return value();
            }
        });
        // Key 110006 carries the array from getDimensions(); the subclass decides its length and
        // contents.
        builder.putObject(110006, new ValueSet.ValueGetter<int[]>() {
            public int[] value() {
                return ViewSourceBridge.this.getDimensions();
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
        // Codes 110101 and 110104 take no arguments and leave the value set unread. The binding
        // codes 110102, 110103, 110105 and 110106 each read a Bridge at index 0.
        switch (methodName) {
            case 110101:
                resume();
                break;
            case 110102:
                bindPlayer(new EventBridge(valueSet.objectValue(0, Bridge.class)));
                break;
            case 110103:
                setListenerConfig(new SplashAdSender(valueSet.objectValue(0, Bridge.class)));
                break;
            case 110104:
                release();
                break;
            case 110105:
                bindTracker(new SplashClickEyeSender(valueSet.objectValue(0, Bridge.class)));
                break;
            case 110106:
                bindCardSender(new SplashCardSender(valueSet.objectValue(0, Bridge.class)));
                break;
            // 110107 and 110108 read a ViewGroup at index 0 and pass it to different methods.
            // 110109 reads a ViewGroup at index 0 and an Activity at index 1.
            case 110107:
                addCloseView(valueSet.objectValue(0, ViewGroup.class));
                break;
            case 110108:
                attachAdView(valueSet.objectValue(0, ViewGroup.class));
                break;
            case 110109:
                attachAdViewToActivity(valueSet.objectValue(0, ViewGroup.class), valueSet.objectValue(1, Activity.class));
                break;
            case 110110:
                // The only value returned directly, cast unchecked to the caller's T.
                return (T) getMediationInfo();
        }
        // Handled commands break to here. AbstractBridge.call finds no 1101xx case and returns
        // null, while any unmatched code can still reach 210101 to 210104.
        return super.call(methodName, valueSet, type);
    }

    @Override
    public ValueSet values() {
        // Later calls return this same instance, so the six getters are created only once.
        if (valueSetCache2 != null) {
            return valueSetCache2;
        } else {
            valueSetCache2 = buildValueSet2();
            return valueSetCache2;
        }
    }
}
