/*
 * Exposes the module's AppModule.Config as a Dagger binding; get() calls provideConfig with the
 * stored module on each call, and the class holds no state beyond that module reference.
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
public final class ConfigFactory implements Factory<AppModule.Config> {
    public final GlobalConfigModule component;

    public ConfigFactory(GlobalConfigModule component) {
        this.component = component;
    }

    @Override
    @Nullable
    public AppModule.Config get() {
        return provideConfig(component);
    }

    public static ConfigFactory create(GlobalConfigModule component) {
        return new ConfigFactory(component);
    }

    /**
     * Returns config() as is; a null result is allowed and passed on to the consumer.
     */
    @Nullable
    public static AppModule.Config provideConfig(GlobalConfigModule instance) {
        return instance.config();
    }
}
