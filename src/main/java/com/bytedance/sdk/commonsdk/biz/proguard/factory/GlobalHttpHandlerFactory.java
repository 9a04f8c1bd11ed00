/*
 * Makes the module's GlobalHttpHandler injectable: create() stores the GlobalConfigModule, get()
 * calls the static provideGlobalHttpHandler with it, and that method asks the module afresh each
 * time without caching.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.factory;

import androidx.annotation.Nullable;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import com.tiamosu.fly.http.GlobalHttpHandler;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class GlobalHttpHandlerFactory implements Factory<GlobalHttpHandler> {
    public final GlobalConfigModule component;

    public GlobalHttpHandlerFactory(GlobalConfigModule component) {
        this.component = component;
    }

    @Override
    @Nullable
    public GlobalHttpHandler get() {
        return provideGlobalHttpHandler(component);
    }

    public static GlobalHttpHandlerFactory create(GlobalConfigModule component) {
        return new GlobalHttpHandlerFactory(component);
    }

    /**
     * A null handler from globalHttpHandler() is returned unchanged, so code receiving it has to
     * check for null before use.
     */
    @Nullable
    public static GlobalHttpHandler provideGlobalHttpHandler(GlobalConfigModule instance) {
        return instance.globalHttpHandler();
    }
}
