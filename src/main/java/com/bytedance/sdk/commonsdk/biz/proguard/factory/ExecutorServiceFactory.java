package com.bytedance.sdk.commonsdk.biz.proguard.factory;

import com.bytedance.sdk.commonsdk.biz.proguard.dagger.DaggerGenerated;
import com.bytedance.sdk.commonsdk.biz.proguard.dagger.Factory;
import com.bytedance.sdk.commonsdk.biz.proguard.dagger.Preconditions;
import com.bytedance.sdk.commonsdk.biz.proguard.dagger.QualifierMetadata;
import com.bytedance.sdk.commonsdk.biz.proguard.dagger.ScopeMetadata;

import java.util.concurrent.ExecutorService;

/**
 * Delegates every get() to the component and keeps no instance, so the holder of this factory must
 * apply the Singleton scope.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class ExecutorServiceFactory implements Factory<ExecutorService> {
    public final AppComponent component;

    public ExecutorServiceFactory(AppComponent component) {
        this.component = component;
    }

    @Override
    public ExecutorService get() {
        return provideExecutorService(component);
    }

    public static ExecutorServiceFactory create(AppComponent component) {
        return new ExecutorServiceFactory(component);
    }

    /**
     * A null executor fails here via checkNotNull instead of at the first task submission.
     */
    public static ExecutorService provideExecutorService(AppComponent instance) {
        return Preconditions.checkNotNull(instance.executorService());
    }
}
