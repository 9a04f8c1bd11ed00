package com.bytedance;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/* Plain stand-in for the vendor's code-protection marker annotation (not shipped here); it marks methods and does nothing. */
@Retention(RetentionPolicy.CLASS)
public @interface JProtect {
}
