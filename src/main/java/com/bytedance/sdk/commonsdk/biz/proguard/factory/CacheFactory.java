package com.bytedance.sdk.commonsdk.biz.proguard.factory;

import com.bytedance.sdk.commonsdk.biz.proguard.annotation.Nullable;
import com.bytedance.sdk.commonsdk.biz.proguard.dagger.DaggerGenerated;
import com.bytedance.sdk.commonsdk.biz.proguard.dagger.Factory;
import com.bytedance.sdk.commonsdk.biz.proguard.dagger.QualifierMetadata;
import com.bytedance.sdk.commonsdk.biz.proguard.dagger.ScopeMetadata;

/**
 * Holds only the component, and every get() delegates anew. Limiting this to one instance happens
 * outside this class.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class CacheFactory implements Factory<AppModule.Cache> {
    public final AppComponent component;

    public CacheFactory(AppComponent component) {
        this.component = component;
    }

    @Override
    @Nullable
    public AppModule.Cache get() {
        return provideCache(component);
    }

    public static CacheFactory create(AppComponent component) {
        return new CacheFactory(component);
    }

    /**
     * Unlike the checked factories, there is no null check here, so a missing cache reaches
     * callers as null.
     */
    @Nullable
    public static AppModule.Cache provideCache(AppComponent instance) {
        return instance.cache();
    }
}
