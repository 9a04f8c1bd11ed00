/*
 * Plain stand-in for the ad platform SDK's service-method annotation (a vendor SDK that can't be
 * had here): the number a service method is called by.
 */
package com.bytedance.sdk.openadsdk.ats;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface ATSMethod {
    int value();
}
