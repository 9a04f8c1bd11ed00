/*
 * Extends Component2 with methods to add, remove and insert child components.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.component;

public interface ComponentTree extends Component2 {
    void addChild(Component2 child);
    void removeChild(Component2 child);
    void insertChild(Component2 child);
}
