package com.bytedance.sdk.commonsdk.biz.proguard.factory;

import com.bytedance.sdk.commonsdk.biz.proguard.dagger.DaggerGenerated;
import com.bytedance.sdk.commonsdk.biz.proguard.dagger.Factory;
import com.bytedance.sdk.commonsdk.biz.proguard.dagger.Preconditions;
import com.bytedance.sdk.commonsdk.biz.proguard.dagger.QualifierMetadata;
import com.bytedance.sdk.commonsdk.biz.proguard.dagger.ScopeMetadata;

import java.io.File;

/**
 * Unscoped delegate: the Singleton metadata states the intended scope, but this class does not
 * enforce it.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class CacheDirFactory implements Factory<File> {
    public final AppComponent component;

    public CacheDirFactory(AppComponent component) {
        this.component = component;
    }

    @Override
    public File get() {
        return provideCacheDir(component);
    }

    public static CacheDirFactory create(AppComponent component) {
        return new CacheDirFactory(component);
    }

    /**
     * The cache directory is required, so a null from cacheDir() fails here via checkNotNull.
     */
    public static File provideCacheDir(AppComponent instance) {
        return Preconditions.checkNotNull(instance.cacheDir());
    }
}
