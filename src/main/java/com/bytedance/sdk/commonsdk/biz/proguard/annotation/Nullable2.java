package com.bytedance.sdk.commonsdk.biz.proguard.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/** Nullable marker of the analytics models (duration/*); documentation only. */
@Retention(RetentionPolicy.CLASS)
public @interface Nullable2 {
}
