package com.bytedance.sdk.commonsdk.biz.proguard.factory;

import com.bytedance.sdk.commonsdk.biz.proguard.annotation.Nullable;
import com.bytedance.sdk.commonsdk.biz.proguard.dagger.DaggerGenerated;
import com.bytedance.sdk.commonsdk.biz.proguard.dagger.Factory;
import com.bytedance.sdk.commonsdk.biz.proguard.dagger.QualifierMetadata;
import com.bytedance.sdk.commonsdk.biz.proguard.dagger.ScopeMetadata;

import java.util.List;

import okhttp3.Interceptor;

/**
 * Thin delegate: each get() calls interceptors() on the component, with no caching.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class InterceptorsFactory implements Factory<List<Interceptor>> {
    public final AppComponent component;

    public InterceptorsFactory(AppComponent component) {
        this.component = component;
    }

    @Override
    @Nullable
    public List<Interceptor> get() {
        return provideInterceptors(component);
    }

    public static InterceptorsFactory create(AppComponent component) {
        return new InterceptorsFactory(component);
    }

    /**
     * Returned without a check and may be null, so callers must treat null separately from an
     * empty list.
     */
    @Nullable
    public static List<Interceptor> provideInterceptors(AppComponent instance) {
        return instance.interceptors();
    }
}
