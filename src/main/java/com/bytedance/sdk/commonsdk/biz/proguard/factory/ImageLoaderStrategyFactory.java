package com.bytedance.sdk.commonsdk.biz.proguard.factory;

import com.bytedance.sdk.commonsdk.biz.proguard.annotation.Nullable;
import com.bytedance.sdk.commonsdk.biz.proguard.dagger.DaggerGenerated;
import com.bytedance.sdk.commonsdk.biz.proguard.dagger.Factory;
import com.bytedance.sdk.commonsdk.biz.proguard.dagger.QualifierMetadata;
import com.bytedance.sdk.commonsdk.biz.proguard.dagger.ScopeMetadata;
import com.tiamosu.fly.http.imageloader.BaseImageLoaderStrategy;

/**
 * The wildcard type accepts any strategy subtype. This class picks none itself and delegates every
 * get() to the component.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class ImageLoaderStrategyFactory implements Factory<BaseImageLoaderStrategy<?>> {
    public final AppComponent component;

    public ImageLoaderStrategyFactory(AppComponent component) {
        this.component = component;
    }

    @Override
    @Nullable
    public BaseImageLoaderStrategy<?> get() {
        return provideImageLoaderStrategy(component);
    }

    public static ImageLoaderStrategyFactory create(AppComponent component) {
        return new ImageLoaderStrategyFactory(component);
    }

    /**
     * Returned as is and possibly null, so consumers must handle the case where no image loader
     * strategy is configured.
     */
    @Nullable
    public static BaseImageLoaderStrategy<?> provideImageLoaderStrategy(AppComponent instance) {
        return instance.imageLoaderStrategy();
    }
}
