package com.bytedance.sdk.commonsdk.biz.proguard.factory;

import com.bytedance.sdk.commonsdk.biz.proguard.dagger.DaggerGenerated;
import com.bytedance.sdk.commonsdk.biz.proguard.dagger.Factory;
import com.bytedance.sdk.commonsdk.biz.proguard.dagger.Preconditions;
import com.bytedance.sdk.commonsdk.biz.proguard.dagger.QualifierMetadata;
import com.bytedance.sdk.commonsdk.biz.proguard.dagger.ScopeMetadata;
import com.bytedance.sdk.commonsdk.biz.proguard.service.ServiceConfig;

/**
 * Stateless adapter over the component's ServiceConfig. It caches nothing, so the Singleton scope
 * named here must be applied by whoever holds this factory.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class ServiceConfigFactory implements Factory<ServiceConfig> {
    public final AppComponent component;

    public ServiceConfigFactory(AppComponent component) {
        this.component = component;
    }

    @Override
    public ServiceConfig get() {
        return provideServiceConfig(component);
    }

    public static ServiceConfigFactory create(AppComponent component) {
        return new ServiceConfigFactory(component);
    }

    /**
     * A null from serviceConfig() fails here via checkNotNull instead of reaching consumers.
     */
    public static ServiceConfig provideServiceConfig(AppComponent instance) {
        return Preconditions.checkNotNull(instance.serviceConfig());
    }
}
