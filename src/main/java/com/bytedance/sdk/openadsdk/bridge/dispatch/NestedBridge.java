/*
 * Wraps another Bridge and speaks the 2411xx protocol in both directions. Its public methods pack
 * their arguments into a value set and send the matching code to the delegate. call() decodes
 * incoming codes by invoking those same methods, so an incoming request is relayed to the
 * delegate. Child bridges are wrapped in new NestedBridge instances on the way in and out, and
 * boolean queries treat any reply other than TRUE as false.
 */
package com.bytedance.sdk.openadsdk.bridge.dispatch;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.sdk.commonsdk.biz.proguard.valueset.ValueSetBuilder;

import java.util.ArrayList;
import java.util.List;

public class NestedBridge implements Bridge {

    private Bridge delegate;

    public NestedBridge(Bridge delegate) {
        // Falls back to ValueSetBuilder.EMPTY_BRIDGE so delegate is never null, even when null is passed in.
        this.delegate = ValueSetBuilder.EMPTY_BRIDGE;
        this.delegate = delegate == null ? this.delegate : delegate;
    }

    private ValueSet valueSetCache;


    private ValueSet buildValueSet() {
        ValueSet valueSet = ValueSetBuilder.create()
                .build();
        return valueSet;
    }

    @Override
    public <T> T call(int methodName, ValueSet valueSet, Class<T> type) {
        // For example, call(241103, ...) runs getName(), which sends 241103 with an empty set to
        // the delegate and returns its String; query codes ignore the incoming value set. 241101
        // wraps the received Bridge before forwarding it.
        switch (methodName) {
            case 241101:
                addChild(new NestedBridge(valueSet.objectValue(0, Bridge.class)));
                break;
            case 241102:
                setVisible(valueSet.booleanValue(0));
                break;
            case 241103:
                return (T) getName();
            case 241104:
                return (T) getUrl();
            case 241105:
                // Boolean.class.cast boxes the primitive; the result is never null, because
                // isEnabled() maps a null reply to false.
                return (T) Boolean.class.cast(isEnabled());
            case 241106:
                return (T) Boolean.class.cast(isVisible());
            case 241107:
                return (T) Boolean.class.cast(isSelected());
            case 241108:
                return (T) getChildren();
        }
        return null;
    }

    public String getUrl() {
        // Queries send a create(0) set. Setters send create(1) with the value at index 0.
        ValueSetBuilder builder = ValueSetBuilder.create(0);
        return delegate.call(241104, builder.build(), String.class);
    }

    public String getName() {
        ValueSetBuilder builder = ValueSetBuilder.create(0);
        return delegate.call(241103, builder.build(), String.class);
    }

    public boolean isVisible() {
        ValueSetBuilder builder = ValueSetBuilder.create(0);
        // boolean.class serves only as the type argument; Boolean.TRUE.equals turns a null or
        // non-Boolean reply into false instead of throwing on unboxing.
        return Boolean.TRUE.equals(delegate.call(241106, builder.build(), boolean.class));
    }

    public boolean isEnabled() {
        ValueSetBuilder builder = ValueSetBuilder.create(0);
        return Boolean.TRUE.equals(delegate.call(241105, builder.build(), boolean.class));
    }


    public List<NestedBridge> getChildren() {
        ValueSetBuilder builder = ValueSetBuilder.create(0);
        // A raw List, so the element types are not checked until the cast in the loop below.
        List list = delegate.call(241108, builder.build(), List.class);
        if (list == null) {
            list = new ArrayList(0);
        }
        List<NestedBridge> bridges = new ArrayList<>();
        for (Object child : list) {
            // Each element must be a Bridge or the cast throws; a null element gets the EMPTY_BRIDGE
            // fallback delegate.
            bridges.add(new NestedBridge(((Bridge) child)));
        }
        return bridges;
    }

    public void addChild(NestedBridge child) {
        ValueSetBuilder builder = ValueSetBuilder.create(1);
        // The child goes in as the NestedBridge wrapper itself, which implements Bridge, so the
        // delegate receives a Bridge it can call back through.
        builder.putObject(0, child);
        delegate.call(241101, builder.build(), Void.class);
    }

    public void setVisible(boolean visible) {
        ValueSetBuilder builder = ValueSetBuilder.create(1);
        builder.putBoolean(0, visible);
        delegate.call(241102, builder.build(), Void.class);
    }

    public boolean isSelected() {
        ValueSetBuilder builder = ValueSetBuilder.create(0);
        return Boolean.TRUE.equals(delegate.call(241107, builder.build(), boolean.class));
    }

    @Override
    public ValueSet values() {
        if (valueSetCache != null) {
            return valueSetCache;
        } else {
            valueSetCache = buildValueSet();
            return valueSetCache;
        }
    }
}
