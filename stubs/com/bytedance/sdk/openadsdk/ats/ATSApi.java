/*
 * Plain stand-in for the ad platform SDK's service annotation (a vendor SDK that can't be had
 * here): names the service an interface such as log.AlogApi exposes.
 */
package com.bytedance.sdk.openadsdk.ats;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface ATSApi {
    String value();
}
