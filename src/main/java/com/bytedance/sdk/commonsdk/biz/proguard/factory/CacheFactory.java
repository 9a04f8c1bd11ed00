/*
 * Hands the AppModule.Cache held by GlobalConfigModule to Dagger: get() forwards to the static
 * provideCache, which calls cache() on the module each time and stores nothing itself.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.factory;

import androidx.annotation.Nullable;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class CacheFactory implements Factory<AppModule.Cache> {
    public final GlobalConfigModule component;

    public CacheFactory(GlobalConfigModule component) {
        this.component = component;
    }

    @Override
    @Nullable
    public AppModule.Cache get() {
        return provideCache(component);
    }

    public static CacheFactory create(GlobalConfigModule component) {
        return new CacheFactory(component);
    }

    @Nullable
    public static AppModule.Cache provideCache(GlobalConfigModule instance) {
        return instance.cache();
    }
}
