/*
 * Presents a mediated ad's creative data and actions to the other side of a Bridge. call maps each
 * type code either to a getter whose result is returned, or to an action. An action unpacks
 * positional arguments from the ValueSet, wraps any nested Bridge in a typed helper such as
 * ViewIdCaller or InteractionBridge, and invokes an abstract method. values() publishes one entry:
 * a getter that reaches the subclass's ad info bridge on demand. Subclasses supply all behavior,
 * and this class only routes.
 */
package com.bytedance.sdk.openadsdk.mediation.ad.bridge;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.sdk.commonsdk.biz.proguard.valueset.ValueSetBuilder;
import com.bytedance.sdk.openadsdk.TTDislikeDialogAbstract;
import com.bytedance.sdk.openadsdk.bridge.dispatch.AdMaterialMeta;
import com.bytedance.sdk.openadsdk.bridge.dispatch.ToggleBridge;
import com.bytedance.sdk.openadsdk.interaction.InteractionBridge;
import com.bytedance.sdk.openadsdk.mediation.ad.bridge.caller.ViewIdCaller;

import java.util.List;
import java.util.Map;

public abstract class MediationAdBridge implements Bridge {

    private ValueSet valueSet;

    @Override
    public ValueSet values() {
        // The set is built once and cached, so the ValueGetter stored in it is the same object on
        // every read.
        if (valueSet != null) {
            return valueSet;
        }
        return valueSet = buildValueSet();
    }

    private ValueSet buildValueSet() {
        ValueSetBuilder builder = ValueSetBuilder.create();
        // The ad info bridge is resolved lazily when the value is read.
        builder.putObject(268101, new ValueSet.ValueGetter() {
            // The outer-instance qualifier is required. An unqualified getAdInfo() here would call
            // this inner method itself and recurse until the stack overflows.
            public MediationAdInfoBridge getAdInfo() {
                return MediationAdBridge.this.getAdInfo();
            }

            @Override
            public Object get() {
                // Each get() calls the subclass again, so a reader sees whatever info bridge the
                // subclass returns at that moment, including null.
                return getAdInfo();
            }
        });
        return builder.build();
    }

    @Override
    public <T> T call(int type, ValueSet args, Class<T> returnType) {
        // returnType is not consulted, and results are unchecked casts. Primitive results are
        // boxed first; for example, getEcpm() becomes a Double under code 268006.
        switch (type) {
            case 268001:
                return (T) getAdSlotId();
            case 268002:
                return (T) getAdSource();
            case 268003:
                return (T) getAdTitle();
            case 268004:
                return (T) getAdDescription();
            case 268005:
                return (T) getAdImageUrl();
            case 268006:
                return (T) Double.class.cast(getEcpm());
            case 268007:
                return (T) getImageUrls();
            case 268008:
                return (T) getButtonText();
            case 268009:
                return (T) Integer.class.cast(getInteractionType());
            case 268010:
                return (T) Integer.class.cast(getImageMode());
            case 268011:
                // Arguments are read by position: the activity at 0, the container at 1, the three
                // view lists at 2 to 4, and a Bridge at 5 that is wrapped in a ViewIdCaller before
                // the call.
                registerViewsForInteraction(
                        args.objectValue(0, Activity.class),
                        args.objectValue(1, ViewGroup.class),
                        args.objectValue(2, List.class),
                        args.objectValue(3, List.class),
                        args.objectValue(4, List.class),
                        new ViewIdCaller(args.objectValue(5, com.bykv.vk.openvk.api.proto.Bridge.class))
                );
                // Action codes break out of the switch and reach the null return.
                break;
            case 268012:
                return (T) Boolean.class.cast(isVideoAd());
            case 268017:
                // Shows the dialog passed at key 0. Code 268019 instead builds a ToggleBridge
                // around such a dialog, and 268018 builds one from an Activity.
                showDislikeDialog(args.objectValue(0, TTDislikeDialogAbstract.class));
                break;
            case 268019:
                return (T) createDislikeDialogFor(args.objectValue(0, TTDislikeDialogAbstract.class));
            case 268018:
                return (T) createDislikeDialog(args.objectValue(0, Activity.class));
            case 268016:
                // The Bridge at key 1 is wrapped in an InteractionBridge, so the subclass receives
                // a typed callback rather than the raw bridge.
                setInteractionCallback(args.objectValue(0, Activity.class), new InteractionBridge(args.objectValue(1, Bridge.class)));
                break;
            case 268020:
                return (T) getMaterialMeta();
            case 268102:
                return (T) createInteractionView(args.objectValue(0, Activity.class));
            case 268103:
                // Same as 268102, but it also passes the Map at key 1 through as configuration for
                // the view.
                return (T) createInteractionViewWithExtras(
                        args.objectValue(0, Activity.class),
                        args.objectValue(1, Map.class));
        }
        // Unknown codes, like the action codes, return null.
        return null;
    }

    public abstract String getAdSlotId();

    public abstract String getAdSource();

    public abstract String getAdTitle();

    public abstract String getAdDescription();

    public abstract String getAdImageUrl();

    public abstract double getEcpm();

    public abstract boolean isVideoAd();

    public abstract int getImageMode();

    public abstract List<String> getImageUrls();

    public abstract String getButtonText();

    public abstract int getInteractionType();

    public abstract void registerViewsForInteraction(Activity activity,
                                                     ViewGroup container,
                                                     List<View> clickableViews,
                                                     List<View> creativeViews,
                                                     List<View> priorityViews,
                                                     ViewIdCaller cacheViewIds);

    public abstract AdMaterialMeta getMaterialMeta();

    public abstract ToggleBridge createDislikeDialogFor(TTDislikeDialogAbstract dialog);

    public abstract ToggleBridge createDislikeDialog(Activity activity);

    public abstract void showDislikeDialog(TTDislikeDialogAbstract dialog);

    public abstract void setInteractionCallback(Activity activity, InteractionBridge caller);

    public abstract MediationAdInfoBridge getAdInfo();

    public abstract MediationListenerBridge createInteractionView(Activity activity);

    public abstract MediationListenerBridge createInteractionViewWithExtras(Activity activity, Map<String, Object> config);
}
