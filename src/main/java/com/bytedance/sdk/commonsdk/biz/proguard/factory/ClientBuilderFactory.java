/*
 * Gives Dagger the ClientConfig.Builder that GlobalConfigModule holds; get() delegates to the
 * static provideClientBuilder, so callers may use either a factory instance from create() or the
 * static method with a module of their own.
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
public final class ClientBuilderFactory implements Factory<ClientConfig.Builder> {
    public final GlobalConfigModule component;

    public ClientBuilderFactory(GlobalConfigModule component) {
        this.component = component;
    }

    @Override
    @Nullable
    public ClientConfig.Builder get() {
        return provideClientBuilder(component);
    }

    public static ClientBuilderFactory create(GlobalConfigModule component) {
        return new ClientBuilderFactory(component);
    }

    /**
     * Passes clientBuilder() through unchanged, null included, so consumers must cope with a
     * missing builder.
     */
    @Nullable
    public static ClientConfig.Builder provideClientBuilder(GlobalConfigModule instance) {
        return instance.clientBuilder();
    }
}
