/*
 * Exposes ad-request parameters stored in one ValueSet, each under its own numeric key, as typed
 * getters, and supplies a builder that writes the same keys. Strings, ints, floats and booleans
 * use typed accessors, while the accepted-sizes array and the TTAdLoadType are stored as objects
 * and read back by class. A request is built either from scratch or by seeding a builder from an
 * existing request and overriding some fields. Calling build then wraps the editor's set in a new
 * AdRequest.
 */
package com.bytedance.sdk.openadsdk.valueset.ad;

import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.sdk.commonsdk.biz.proguard.valueset.ValueSetBuilder;
import com.bytedance.sdk.openadsdk.TTAdLoadType;

/**
 * Read-only view over a ValueSet whose entries are stored under numeric keys.
 */
public class AdRequest {
    public final ValueSet values;

    /**
     * A null set is replaced by ValueSetBuilder.DEFAULT_VALUE_SET, so the getters below
     * dereference that default instead of null.
     */
    public AdRequest(ValueSet valueSet) {
        this.values = valueSet == null ? ValueSetBuilder.DEFAULT_VALUE_SET : valueSet;
    }

    public boolean isSupportDeepLink() {
        return this.values.booleanValue(260026);
    }

    public int getOrientation() {
        return this.values.intValue(260015);
    }

    public String getUserData() {
        return this.values.objectValue(260022, String.class);
    }

    public String getAppName() {
        return this.values.objectValue(260013, String.class);
    }

    public String getAppId() {
        return this.values.objectValue(260014, String.class);
    }

    public int getExpressWidth() {
        return this.values.intValue(260016);
    }

    public String getRewardDesc() {
        return this.values.objectValue(260024, String.class);
    }

    public int getCachePolicy() {
        return this.values.intValue(260018);
    }

    public boolean isUseSurface() {
        return this.values.booleanValue(260005);
    }

    /**
     * Volume and aspect ratio are the two float fields; their setters use putFloat so that
     * floatValue reads them back.
     */
    public float getVolume() {
        return this.values.floatValue(260009);
    }

    public String getSlotId() {
        return this.values.objectValue(260003, String.class);
    }

    public int getAdCount() {
        return this.values.intValue(260025);
    }

    public int getDisplayType() {
        // Key 2600012 has seven digits, unlike the six-digit keys around it; setDisplayType writes
        // the same key, so the two must stay identical.
        return this.values.intValue(2600012);
    }

    public int getTimeout() {
        return this.values.intValue(260020);
    }

    public int getAdType() {
        return this.values.intValue(260006);
    }

    public TTAdLoadType getLoadType() {
        // Returns the object stored under 260023 by setLoadType, read back as TTAdLoadType.
        return this.values.objectValue(260023, TTAdLoadType.class);
    }

    public String getRewardName() {
        return this.values.objectValue(260019, String.class);
    }

    public String getMediaExtra() {
        return this.values.objectValue(260004, String.class);
    }

    public boolean isMuted() {
        return this.values.booleanValue(260010);
    }

    public float getAspectRatio() {
        return this.values.floatValue(260008);
    }

    public int getImageWidth() {
        return this.values.intValue(260007);
    }

    public String getUserId() {
        return this.values.objectValue(260001, String.class);
    }

    public boolean isAutoPlay() {
        return this.values.booleanValue(260011);
    }

    public int[] getAcceptedSizes() {
        // The array is stored with putObject and read back by class; key 260017 is shared with
        // setAcceptedSizes.
        return this.values.objectValue(260017, int[].class);
    }

    public String getAdUnit() {
        return this.values.objectValue(260002, String.class);
    }

    public String getRewardCount() {
        // Returned as a String, written by setRewardCount with putString.
        return this.values.objectValue(260021, String.class);
    }

    /**
     * Setters each write one key and return this, so calls chain. For example, new
     * AdRequestBuilder().setSlotId(s).setAdCount(3).build() yields a request whose getAdCount()
     * reads 3 from key 260025.
     */
    public static class AdRequestBuilder {
        private final ValueSetBuilder editor;

        /**
         * Starts with a fresh editor from ValueSetBuilder.create.
         */
        public AdRequestBuilder() {
            this.editor = ValueSetBuilder.create();
        }

        public AdRequestBuilder setAdUnit(String str) {
            this.editor.putString(260002, str);
            return this;
        }

        public AdRequestBuilder setUserId(String str) {
            this.editor.putString(260001, str);
            return this;
        }

        public AdRequestBuilder setRewardCount(String str) {
            this.editor.putString(260021, str);
            return this;
        }

        public AdRequestBuilder setAppId(String str) {
            this.editor.putString(260014, str);
            return this;
        }

        public AdRequestBuilder setUserData(String str) {
            this.editor.putString(260022, str);
            return this;
        }

        public AdRequestBuilder setRewardName(String str) {
            this.editor.putString(260019, str);
            return this;
        }

        public AdRequestBuilder setRewardDesc(String str) {
            this.editor.putString(260024, str);
            return this;
        }

        public AdRequestBuilder setSlotId(String str) {
            this.editor.putString(260003, str);
            return this;
        }

        public AdRequestBuilder setMediaExtra(String str) {
            this.editor.putString(260004, str);
            return this;
        }

        public AdRequestBuilder setAppName(String str) {
            this.editor.putString(260013, str);
            return this;
        }

        public AdRequestBuilder setImageWidth(int i) {
            this.editor.putInt(260007, i);
            return this;
        }

        public AdRequestBuilder setUseSurface(boolean z) {
            this.editor.putBoolean(260005, z);
            return this;
        }

        public AdRequestBuilder setAdCount(int i) {
            this.editor.putInt(260025, i);
            return this;
        }

        public AdRequestBuilder setCachePolicy(int i) {
            this.editor.putInt(260018, i);
            return this;
        }

        public AdRequestBuilder setTimeout(int i) {
            this.editor.putInt(260020, i);
            return this;
        }

        public AdRequestBuilder setAutoPlay(boolean z) {
            this.editor.putBoolean(260011, z);
            return this;
        }

        public AdRequestBuilder setOrientation(int i) {
            this.editor.putInt(260015, i);
            return this;
        }

        public AdRequestBuilder setExpressWidth(int i) {
            this.editor.putInt(260016, i);
            return this;
        }

        /**
         * Seeds the editor with ValueSetBuilder.from(adRequest.values) so an existing request can
         * be rebuilt with some fields overridden. A null adRequest throws NullPointerException
         * when its values field is read.
         */
        public AdRequestBuilder(AdRequest adRequest) {
            this.editor = ValueSetBuilder.from(adRequest.values);
        }

        public AdRequestBuilder setVolume(float f) {
            this.editor.putFloat(260009, f);
            return this;
        }

        public AdRequestBuilder setAdType(int i) {
            this.editor.putInt(260006, i);
            return this;
        }

        public AdRequestBuilder setDisplayType(int i) {
            this.editor.putInt(2600012, i);
            return this;
        }

        public AdRequestBuilder setSupportDeepLink(boolean z) {
            this.editor.putBoolean(260026, z);
            return this;
        }

        public AdRequestBuilder setMuted(boolean z) {
            this.editor.putBoolean(260010, z);
            return this;
        }

        public AdRequestBuilder setAspectRatio(float f) {
            this.editor.putFloat(260008, f);
            return this;
        }

        public AdRequestBuilder setAcceptedSizes(int[] iArr) {
            // The int array goes in through putObject, matching getAcceptedSizes, which reads it
            // as int[].class.
            this.editor.putObject(260017, iArr);
            return this;
        }

        public AdRequestBuilder setLoadType(TTAdLoadType tTAdLoadType) {
            this.editor.putObject(260023, tTAdLoadType);
            return this;
        }

        /**
         * Wraps the editor's build() output in a new AdRequest whose getters read the keys set
         * above.
         */
        public AdRequest build() {
            return new AdRequest(this.editor.build());
        }
    }
}
