/*
 * Gives Dagger the list of OkHttp interceptors configured in GlobalConfigModule; get() passes the
 * stored module to provideInterceptors, which calls interceptors() each time the binding is
 * requested.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.factory;

import androidx.annotation.Nullable;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import java.util.List;

import okhttp3.Interceptor;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class InterceptorsFactory implements Factory<List<Interceptor>> {
    public final GlobalConfigModule component;

    public InterceptorsFactory(GlobalConfigModule component) {
        this.component = component;
    }

    @Override
    @Nullable
    public List<Interceptor> get() {
        return provideInterceptors(component);
    }

    public static InterceptorsFactory create(GlobalConfigModule component) {
        return new InterceptorsFactory(component);
    }

    /**
     * The list comes back exactly as the module returns it, possibly null; no copy or empty-list
     * fallback is made here.
     */
    @Nullable
    public static List<Interceptor> provideInterceptors(GlobalConfigModule instance) {
        return instance.interceptors();
    }
}
