/*
 * Provides the image loading strategy held in GlobalConfigModule, typed as BaseImageLoaderStrategy
 * with an unknown type parameter; get() forwards to provideImageLoaderStrategy, which asks the
 * module each time and stores no result.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.factory;

import androidx.annotation.Nullable;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import com.tiamosu.fly.http.imageloader.BaseImageLoaderStrategy;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class ImageLoaderStrategyFactory implements Factory<BaseImageLoaderStrategy<?>> {
    public final GlobalConfigModule component;

    public ImageLoaderStrategyFactory(GlobalConfigModule component) {
        this.component = component;
    }

    @Override
    @Nullable
    public BaseImageLoaderStrategy<?> get() {
        return provideImageLoaderStrategy(component);
    }

    public static ImageLoaderStrategyFactory create(GlobalConfigModule component) {
        return new ImageLoaderStrategyFactory(component);
    }

    /**
     * The wildcard type means a consumer learns nothing about the strategy's parameter from this
     * binding; a null strategy is passed through unchanged.
     */
    @Nullable
    public static BaseImageLoaderStrategy<?> provideImageLoaderStrategy(GlobalConfigModule instance) {
        return instance.imageLoaderStrategy();
    }
}
