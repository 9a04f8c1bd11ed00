/*
 * Runtime-visible annotation for types that carries a path and a title, both empty strings unless
 * set.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface Route {
    String path() default "";

    String title() default "";
}
