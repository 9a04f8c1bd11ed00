/*
 * Holds a labelled, tagged byte payload with cached and ready flags, built through Builder.
 * Builder.build creates an empty Envelope and copies each builder field into it through the static
 * setters. Each static setter assigns its field and returns the value it set.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.payload;

public class Envelope {
    public String label;
    public String tag;
    public boolean cached;
    public boolean ready;
    public byte[] data;

    /**
     * Only tag, ready and data have chained setters, so cached and label stay false and null
     * unless their public fields are assigned directly.
     */
    public static class Builder{
        public boolean cached;
        public boolean ready;
        public String tag;
        public String label;
        public byte[] data;

        public Builder setTag(String tag) {
            this.tag = tag;
            return this;
        }

        public Builder setReady(boolean ready) {
            this.ready = ready;
            return this;
        }

        public Builder setData(byte[] body) {
            this.data = body;
            return this;
        }

        /**
         * Each call returns a new Envelope that holds the builder's data array by reference, not a
         * copy.
         */
        public Envelope build() {
            Envelope envelope = new Envelope();
            Envelope.setTag(envelope, tag);
            Envelope.setLabel(envelope, label);
            Envelope.setCached(envelope, cached);
            Envelope.setReady(envelope, ready);
            Envelope.setData(envelope, data);
            return envelope;
        }
    }

    public static String setLabel(Envelope envelope, String label) {
        envelope.label = label;
        return label;
    }

    public static boolean setCached(Envelope envelope, boolean cached) {
        envelope.cached = cached;
        return cached;
    }

    public static String setTag(Envelope envelope, String tag) {
        envelope.tag = tag;
        return tag;
    }

    public static boolean setReady(Envelope envelope, boolean ready) {
        envelope.ready = ready;
        return ready;
    }

    public static byte[] setData(Envelope envelope, byte[] data) {
        envelope.data = data;
        return data;
    }

    public boolean isReady() {
        return ready;
    }

    public String getTag() {
        return tag;
    }

    public byte[] getData() {
        return data;
    }
}
