package com.bytedance.sdk.commonsdk.biz.proguard.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/** NonNull marker of the analytics models (duration/*); documentation only. */
@Retention(RetentionPolicy.CLASS)
public @interface NonNull2 {
}
