package com.bytedance.sdk.commonsdk.biz.proguard.config;

/** The template engine's config source; the tree only stores and returns it. */
public interface ConfigLoader {
}
