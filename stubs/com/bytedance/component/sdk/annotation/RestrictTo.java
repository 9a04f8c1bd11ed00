/* Stand-in for the vendor ad SDK's RestrictTo annotation (not available here): documentation only. */
package com.bytedance.component.sdk.annotation;

public @interface RestrictTo {
    Scope[] value();

    enum Scope { LIBRARY }
}
