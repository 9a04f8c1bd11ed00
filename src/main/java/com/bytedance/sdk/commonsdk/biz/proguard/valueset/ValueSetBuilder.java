/*
 * Collects values under integer keys in one HashMap and freezes a copy into a read-only ValueSet.
 * All put and add methods box into the same map, so a later put on a key replaces the earlier
 * value whatever its type. On reads, numeric getters give 0 for absent or non-number slots, and
 * booleanValue is true only for a stored Boolean true. The shared defaults are one empty ValueSet
 * and a Bridge that answers every call with null.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.valueset;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.ValueSet;

import java.util.HashMap;
import java.util.Map;

/** Missing from the tree; written from the ad bridge layer's callers: builds a ValueSet of numbered slots. */
public class ValueSetBuilder {
    /**
     * Built once from an empty builder; every alias below refers to this same instance.
     */
    public static final ValueSet DEFAULT_VALUE_SET = new ValueSetBuilder().build();
    public static final ValueSet EMPTY_VALUE_SET = DEFAULT_VALUE_SET;
    public static final ValueSet DEFAULT_VALUES = DEFAULT_VALUE_SET;
    /**
     * Ignores code, args and type: call always returns null, and values always reports the empty
     * set.
     */
    public static final Bridge DEFAULT_BRIDGE = new Bridge() {
        @Override
        public <T> T call(int code, ValueSet args, Class<T> type) {
            return null;
        }

        @Override
        public ValueSet values() {
            return DEFAULT_VALUE_SET;
        }
    };
    public static final Bridge EMPTY_BRIDGE = DEFAULT_BRIDGE;

    /**
     * Keys are slot numbers. Boxing means putInt(1, 5) stores Integer 5, which intValue(1) and
     * longValue(1) both read.
     */
    private final Map<Integer, Object> map = new HashMap<>();

    public static ValueSetBuilder create() {
        return new ValueSetBuilder();
    }

    public static ValueSetBuilder create(int size) {
        return new ValueSetBuilder();
    }

    public static ValueSetBuilder createWithSize(int size) {
        return new ValueSetBuilder();
    }

    public static ValueSetBuilder withCapacity(int size) {
        return new ValueSetBuilder();
    }

    public static ValueSetBuilder newBuilder() {
        return new ValueSetBuilder();
    }

    /**
     * Copies slots only from a ValueSet this class built; any other implementation gives an empty
     * builder.
     */
    public static ValueSetBuilder from(ValueSet values) {
        ValueSetBuilder builder = new ValueSetBuilder();
        if (values instanceof Values) {
            // A shallow copy: the copied slots share the same value objects.
            builder.map.putAll(((Values) values).map);
        }
        return builder;
    }

    /**
     * Null values are stored too; reading that slot gives null, and its numeric getters give 0.
     */
    public ValueSetBuilder putObject(int key, Object value) {
        map.put(key, value);
        return this;
    }

    public ValueSetBuilder putInt(int key, int value) {
        return putObject(key, value);
    }

    public ValueSetBuilder putLong(int key, long value) {
        return putObject(key, value);
    }

    public ValueSetBuilder putFloat(int key, float value) {
        return putObject(key, value);
    }

    public ValueSetBuilder putDouble(int key, double value) {
        return putObject(key, value);
    }

    public ValueSetBuilder putBoolean(int key, boolean value) {
        return putObject(key, value);
    }

    public ValueSetBuilder putString(int key, String value) {
        return putObject(key, value);
    }

    public ValueSetBuilder addInt(int key, int value) {
        return putObject(key, value);
    }

    public ValueSetBuilder addString(int key, String value) {
        return putObject(key, value);
    }

    public ValueSetBuilder addObject(int key, Object value) {
        return putObject(key, value);
    }

    public ValueSet build() {
        // Copying the map means later puts on this builder do not change sets already built.
        return new Values(new HashMap<>(map));
    }

    /** Reads a slot; a ValueGetter stored there is asked for its value on each read. */
    private static final class Values implements ValueSet {
        final Map<Integer, Object> map;

        Values(Map<Integer, Object> map) {
            this.map = map;
        }

        private Object get(int key) {
            Object value = map.get(key);
            return value instanceof ValueGetter ? ((ValueGetter<?>) value).get() : value;
        }

        private Number number(int key) {
            Object value = get(key);
            // Absent, null or non-number slots read as 0, so a stored String "5" gives 0.
            // Narrowing follows Number: putLong(1, 5000000000L) then intValue(1) gives 705032704.
            return value instanceof Number ? (Number) value : 0;
        }

        @Override
        public int intValue(int key) {
            return number(key).intValue();
        }

        @Override
        public long longValue(int key) {
            return number(key).longValue();
        }

        @Override
        public float floatValue(int key) {
            return number(key).floatValue();
        }

        @Override
        public double doubleValue(int key) {
            return number(key).doubleValue();
        }

        @Override
        public boolean booleanValue(int key) {
            // Only a stored Boolean true counts; the string "true" or the number 1 both read as
            // false.
            return Boolean.TRUE.equals(get(key));
        }

        @Override
        @SuppressWarnings("unchecked")
        public <T> T objectValue(int key, Class<T> type) {
            // The cast is unchecked, so a wrong type surfaces as ClassCastException only where the
            // caller uses the result.
            return (T) get(key);
        }
    }
}
