package com.bytedance.sdk.commonsdk.biz.proguard.factory;

import com.bytedance.sdk.commonsdk.biz.proguard.annotation.Nullable;
import com.bytedance.sdk.commonsdk.biz.proguard.dagger.DaggerGenerated;
import com.bytedance.sdk.commonsdk.biz.proguard.dagger.Factory;
import com.bytedance.sdk.commonsdk.biz.proguard.dagger.QualifierMetadata;
import com.bytedance.sdk.commonsdk.biz.proguard.dagger.ScopeMetadata;
import com.tiamosu.fly.http.GlobalHttpHandler;

/**
 * Delegates each get() to the component and keeps no instance, so scoping happens outside this
 * class.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class GlobalHttpHandlerFactory implements Factory<GlobalHttpHandler> {
    public final AppComponent component;

    public GlobalHttpHandlerFactory(AppComponent component) {
        this.component = component;
    }

    @Override
    @Nullable
    public GlobalHttpHandler get() {
        return provideGlobalHttpHandler(component);
    }

    public static GlobalHttpHandlerFactory create(AppComponent component) {
        return new GlobalHttpHandlerFactory(component);
    }

    /**
     * Null passes through without a check, so a missing handler reaches its consumers as null
     * instead of failing here.
     */
    @Nullable
    public static GlobalHttpHandler provideGlobalHttpHandler(AppComponent instance) {
        return instance.globalHttpHandler();
    }
}
