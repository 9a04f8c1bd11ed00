package com.bytedance.sdk.commonsdk.biz.proguard.factory;

import com.bytedance.sdk.commonsdk.biz.proguard.annotation.Nullable;
import com.bytedance.sdk.commonsdk.biz.proguard.dagger.DaggerGenerated;
import com.bytedance.sdk.commonsdk.biz.proguard.dagger.Factory;
import com.bytedance.sdk.commonsdk.biz.proguard.dagger.QualifierMetadata;
import com.bytedance.sdk.commonsdk.biz.proguard.dagger.ScopeMetadata;

/**
 * Each get() asks the component again and keeps no copy. This class does not enforce the Singleton
 * scope.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class ConfigFactory implements Factory<AppModule.Config> {
    public final AppComponent component;

    public ConfigFactory(AppComponent component) {
        this.component = component;
    }

    @Override
    @Nullable
    public AppModule.Config get() {
        return provideConfig(component);
    }

    public static ConfigFactory create(AppComponent component) {
        return new ConfigFactory(component);
    }

    /**
     * Marked Nullable and not checked, so a null config passes straight through and consumers must
     * handle it.
     */
    @Nullable
    public static AppModule.Config provideConfig(AppComponent instance) {
        return instance.config();
    }
}
