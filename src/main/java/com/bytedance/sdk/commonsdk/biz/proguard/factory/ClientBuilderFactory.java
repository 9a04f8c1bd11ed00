package com.bytedance.sdk.commonsdk.biz.proguard.factory;

import com.bytedance.sdk.commonsdk.biz.proguard.annotation.Nullable;
import com.bytedance.sdk.commonsdk.biz.proguard.dagger.DaggerGenerated;
import com.bytedance.sdk.commonsdk.biz.proguard.dagger.Factory;
import com.bytedance.sdk.commonsdk.biz.proguard.dagger.QualifierMetadata;
import com.bytedance.sdk.commonsdk.biz.proguard.dagger.ScopeMetadata;

/**
 * Each get() returns whatever clientBuilder() yields at that moment; nothing is cached here.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class ClientBuilderFactory implements Factory<ClientConfig.Builder> {
    public final AppComponent component;

    public ClientBuilderFactory(AppComponent component) {
        this.component = component;
    }

    @Override
    @Nullable
    public ClientConfig.Builder get() {
        return provideClientBuilder(component);
    }

    public static ClientBuilderFactory create(AppComponent component) {
        return new ClientBuilderFactory(component);
    }

    /**
     * No null check, so callers receive null when the component offers no builder.
     */
    @Nullable
    public static ClientConfig.Builder provideClientBuilder(AppComponent instance) {
        return instance.clientBuilder();
    }
}
