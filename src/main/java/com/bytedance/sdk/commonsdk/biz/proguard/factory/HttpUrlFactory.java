package com.bytedance.sdk.commonsdk.biz.proguard.factory;

import com.bytedance.sdk.commonsdk.biz.proguard.annotation.Nullable;
import com.bytedance.sdk.commonsdk.biz.proguard.dagger.DaggerGenerated;
import com.bytedance.sdk.commonsdk.biz.proguard.dagger.Factory;
import com.bytedance.sdk.commonsdk.biz.proguard.dagger.QualifierMetadata;
import com.bytedance.sdk.commonsdk.biz.proguard.dagger.ScopeMetadata;

import okhttp3.HttpUrl;

/**
 * Delegates to the component on each call and caches nothing, despite the Singleton metadata.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class HttpUrlFactory implements Factory<HttpUrl> {
    public final AppComponent component;

    public HttpUrlFactory(AppComponent component) {
        this.component = component;
    }

    @Override
    @Nullable
    public HttpUrl get() {
        return provideHttpUrl(component);
    }

    public static HttpUrlFactory create(AppComponent component) {
        return new HttpUrlFactory(component);
    }

    /**
     * May return null when the component has no base URL. There is no check, so callers that build
     * requests must guard against it.
     */
    @Nullable
    public static HttpUrl provideHttpUrl(AppComponent instance) {
        return instance.baseUrl();
    }
}
