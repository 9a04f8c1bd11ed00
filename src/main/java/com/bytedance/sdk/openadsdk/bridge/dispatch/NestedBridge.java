package com.bytedance.sdk.openadsdk.bridge.dispatch;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.sdk.commonsdk.biz.proguard.o000.OooO00o;

import java.util.ArrayList;
import java.util.List;

/**
 * Wraps another Bridge and mirrors ids 241101 to 241108, both sending them to the delegate and
 * answering them when called.
 */
public class NestedBridge implements Bridge {

    private Bridge delegate;

    public NestedBridge(Bridge delegate) {
        // Falls back to OooO00o.OooO0Oo so delegate is never null, even when null is passed in.
        this.delegate = OooO00o.OooO0Oo;
        this.delegate = delegate == null ? this.delegate : delegate;
    }

    private ValueSet valueSetCache;


    private ValueSet buildValueSet() {
        ValueSet valueSet = OooO00o.OooO0O0()
                .OooO00o();
        return valueSet;
    }

    @Override
    public <T> T call(int methodName, ValueSet valueSet, Class<T> type) {
        // As a receiver, each id runs the local method, which forwards the same id to delegate.
        switch (methodName) {
            case 241101:
                // The incoming Bridge is wrapped, then addChild passes the wrapper on to delegate
                // under 241101.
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
        // Queries send an OooO0OO(0) set. Setters send OooO0OO(1) with the value at index 0.
        OooO00o builder = OooO00o.OooO0OO(0);
        return delegate.call(241104, builder.OooO00o(), String.class);
    }

    public String getName() {
        OooO00o builder = OooO00o.OooO0OO(0);
        return delegate.call(241103, builder.OooO00o(), String.class);
    }

    public boolean isVisible() {
        OooO00o builder = OooO00o.OooO0OO(0);
        return Boolean.TRUE.equals(delegate.call(241106, builder.OooO00o(), boolean.class));
    }

    public boolean isEnabled() {
        OooO00o builder = OooO00o.OooO0OO(0);
        return Boolean.TRUE.equals(delegate.call(241105, builder.OooO00o(), boolean.class));
    }


    public List<NestedBridge> getChildren() {
        OooO00o builder = OooO00o.OooO0OO(0);
        List list = delegate.call(241108, builder.OooO00o(), List.class);
        // A null list from the delegate becomes empty, so callers always get a list.
        if (list == null) {
            list = new ArrayList(0);
        }
        List<NestedBridge> bridges = new ArrayList<>();
        for (Object child : list) {
            // Each element must be a Bridge or the cast throws; a null element gets the OooO0Oo
            // fallback delegate.
            bridges.add(new NestedBridge(((Bridge) child)));
        }
        return bridges;
    }

    public void addChild(NestedBridge child) {
        OooO00o builder = OooO00o.OooO0OO(1);
        builder.OooO(0, child);
        delegate.call(241101, builder.OooO00o(), Void.class);
    }

    public void setVisible(boolean visible) {
        OooO00o builder = OooO00o.OooO0OO(1);
        builder.OooOO0O(0, visible);
        delegate.call(241102, builder.OooO00o(), Void.class);
    }

    public boolean isSelected() {
        OooO00o builder = OooO00o.OooO0OO(0);
        return Boolean.TRUE.equals(delegate.call(241107, builder.OooO00o(), boolean.class));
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
