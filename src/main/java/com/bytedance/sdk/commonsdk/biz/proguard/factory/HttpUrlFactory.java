/*
 * Supplies the base HttpUrl set in GlobalConfigModule; get() delegates to provideHttpUrl, which
 * reads baseUrl() from the module on every call and keeps nothing.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.factory;

import androidx.annotation.Nullable;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import okhttp3.HttpUrl;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class HttpUrlFactory implements Factory<HttpUrl> {
    public final GlobalConfigModule component;

    public HttpUrlFactory(GlobalConfigModule component) {
        this.component = component;
    }

    @Override
    @Nullable
    public HttpUrl get() {
        return provideHttpUrl(component);
    }

    public static HttpUrlFactory create(GlobalConfigModule component) {
        return new HttpUrlFactory(component);
    }

    /**
     * Returns baseUrl() without a null check, so an unset base URL reaches the consumer as null.
     */
    @Nullable
    public static HttpUrl provideHttpUrl(GlobalConfigModule instance) {
        return instance.baseUrl();
    }
}
