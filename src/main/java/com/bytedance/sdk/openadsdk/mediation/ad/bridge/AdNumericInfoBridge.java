/*
 * Exposes numeric media facts about an ad, such as durations, position, sizes, volume, bitrate and
 * rotation, through the Bridge call protocol. A caller passes a type code to call, which picks one
 * abstract getter that a subclass implements and returns its value boxed. values() supplies a
 * value set with nothing put into it.
 */
package com.bytedance.sdk.openadsdk.mediation.ad.bridge;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.sdk.commonsdk.biz.proguard.valueset.ValueSetBuilder;

import java.util.Map;

public abstract class AdNumericInfoBridge implements Bridge {

    private ValueSet valueSet;

    @Override
    public ValueSet values() {
        // The empty set is built on first use, and the same instance is returned after that.
        return valueSet != null ? valueSet : (valueSet = buildNumericValues());
    }

    private ValueSet buildNumericValues() {
        ValueSetBuilder builder = ValueSetBuilder.create();
        return builder.build();
    }

    @Override
    public <T> T call(int type, ValueSet args, Class<T> returnType) {
        // args and returnType are never read, and the result is an unchecked cast. A caller must
        // expect an Integer for the int codes and a Map for code 271034, or it gets a
        // ClassCastException where it uses the result.
        switch (type) {
            case 271021:
                return (T) Integer.class.cast(getDuration());
            case 271022:
                return (T) Integer.class.cast(getMaxDuration());
            case 271023:
                return (T) Integer.class.cast(getCurrentPosition());
            case 271024:
                return (T) Integer.class.cast(getProgress());
            case 271025:
                return (T) Integer.class.cast(getImageWidth());
            case 271026:
                return (T) Integer.class.cast(getImageHeight());
            case 271027:
                return (T) Integer.class.cast(getVolume());
            case 271028:
                return (T) Integer.class.cast(getBitrate());
            case 271034:
                return (T) getExtras();
            case 271029:
                return (T) Integer.class.cast(getFrameRate());
            case 271030:
                return (T) Integer.class.cast(getRotation());
            case 271031:
                return (T) Integer.class.cast(getOrientation());
            case 271032:
                return (T) Integer.class.cast(getWidth());
            case 271033:
                return (T) Integer.class.cast(getHeight());
        }
        // Any code not listed yields null rather than an error.
        return null;
    }

    public abstract int getWidth();

    public abstract int getHeight();

    public abstract int getImageHeight();

    public abstract int getImageWidth();

    public abstract int getRotation();

    public abstract int getOrientation();

    public abstract int getDuration();

    public abstract int getProgress();

    public abstract int getCurrentPosition();

    public abstract int getMaxDuration();

    public abstract int getVolume();

    public abstract int getBitrate();

    public abstract Map<String, Integer> getExtras();

    public abstract int getFrameRate();
}
