/*
 * Provides the ServiceConfig held by GlobalConfigModule to Dagger; get() calls
 * provideServiceConfig with the stored module, reading serviceConfig() again on each call without
 * caching.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.factory;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import com.bytedance.sdk.commonsdk.biz.proguard.config.ServiceConfig;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class ServiceConfigFactory implements Factory<ServiceConfig> {
    public final GlobalConfigModule component;

    public ServiceConfigFactory(GlobalConfigModule component) {
        this.component = component;
    }

    @Override
    public ServiceConfig get() {
        return provideServiceConfig(component);
    }

    public static ServiceConfigFactory create(GlobalConfigModule component) {
        return new ServiceConfigFactory(component);
    }

    /**
     * Dagger's checkNotNull makes a null serviceConfig() throw NullPointerException here, so this
     * is one of the required bindings alongside the cache directory, executor and map builder.
     */
    public static ServiceConfig provideServiceConfig(GlobalConfigModule instance) {
        return Preconditions.checkNotNull(instance.serviceConfig());
    }
}
