/*
 * Plain holder for one animation's settings, filled by AnimationUtils.parseAnimationModel and read
 * by AnimationController when it builds the animator. The keyframes map a property name to a
 * TreeMap from offset to raw string value, so each track's frames iterate in ascending offset
 * order. The effect stays as raw JSON for the effect factory to interpret.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.motion2;

import java.util.Map;
import java.util.TreeMap;

import org.json.JSONObject;

public class AnimationModel {
    /**
     * Duration and delay are in milliseconds, as passed to ValueAnimator; both are 0 when the JSON
     * omits them.
     */
    public long duration;
    /**
     * Total number of plays, 1 by default from the parser; toRepeatCount turns a negative value
     * into endless repetition.
     */
    public int playCount;
    /**
     * Empty when the key is missing, which parseRepeatMode treats as restart.
     */
    public String playDirection;
    public long delay;
    public String timingFunction;
    public JSONObject effect;
    /**
     * Null when the JSON has no two-element origin array; then the view's pivot is left as it is.
     */
    public TransformOrigin transformOrigin;
    /**
     * Null when the JSON has no keyframes, in which case the controller builds no property tracks.
     */
    public Map<String, TreeMap<Float, String>> keyFrames;

    public void setKeyFrames(Map<String, TreeMap<Float, String>> keyFramesMap) {
        this.keyFrames = keyFramesMap;
    }

    public Map<String, TreeMap<Float, String>> getKeyFrames() {
        return keyFrames;
    }

    public void setDelay(long delay) {
        this.delay = delay;
    }

    public void setTimingFunction(String timingFunction) {
        this.timingFunction = timingFunction;
    }

    public JSONObject getEffect() {
        return effect;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public void setPlayCount(int playCount) {
        this.playCount = playCount;
    }

    public void setTransformOrigin(TransformOrigin origin) {
        this.transformOrigin = origin;
    }

    public void setPlayDirection(String playDirection) {
        this.playDirection = playDirection;
    }

    public void setEffect(JSONObject effect) {
        this.effect = effect;
    }

    public String getTimingFunction() {
        return this.timingFunction;
    }

    public long getDelay() {
        return this.delay;
    }

    public long getDuration() {
        return this.duration;
    }

    public TransformOrigin getTransformOrigin() {
        return this.transformOrigin;
    }

    public int getPlayCount() {
        return this.playCount;
    }

    public String getPlayDirection() {
        return this.playDirection;
    }

    @Override
    public String toString() {
        return "AnimationModel{" +
                "mKeyFramesMap=" + keyFrames +
                ", mDuration=" + duration +
                ", mPlayCount=" + playCount +
                ", mPlayDirection=" + playDirection +
                ", mDelay=" + delay +
                ", mTransformOrigin='" + transformOrigin + '\'' +
                ", mTimingFunction='" + timingFunction + '\'' +
                '}';
    }

    /**
     * Two raw strings, each a keyword, a percentage or a pixel count, resolved against the view
     * size by parseOffset.
     */
    public static class TransformOrigin {
        public String horizontal;
        public String vertical;
    }
}
