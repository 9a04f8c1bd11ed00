/*
 * Supplies the cache directory File to Dagger by asking the held GlobalConfigModule each time
 * get() runs, and keeps no cached value itself; create() builds the factory, while provideCacheDir
 * can be called directly with any module.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.factory;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import java.io.File;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class CacheDirFactory implements Factory<File> {
    public final GlobalConfigModule component;

    public CacheDirFactory(GlobalConfigModule component) {
        this.component = component;
    }

    @Override
    public File get() {
        return provideCacheDir(component);
    }

    public static CacheDirFactory create(GlobalConfigModule component) {
        return new CacheDirFactory(component);
    }

    /**
     * Dagger's checkNotNull throws NullPointerException when cacheDir() returns null, so a missing
     * directory fails here rather than later in the consumer.
     */
    public static File provideCacheDir(GlobalConfigModule instance) {
        return Preconditions.checkNotNull(instance.cacheDir());
    }
}
