/*
 * Provides the ExecutorService from GlobalConfigModule to Dagger; get() passes the held module to
 * provideExecutorService, which reads executorService() on every call, so whether one pool is
 * shared depends on what the module returns.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.factory;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import java.util.concurrent.ExecutorService;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class ExecutorServiceFactory implements Factory<ExecutorService> {
    public final GlobalConfigModule component;

    public ExecutorServiceFactory(GlobalConfigModule component) {
        this.component = component;
    }

    @Override
    public ExecutorService get() {
        return provideExecutorService(component);
    }

    public static ExecutorServiceFactory create(GlobalConfigModule component) {
        return new ExecutorServiceFactory(component);
    }

    /**
     * checkNotNull throws NullPointerException if the module gives no executor, making this
     * binding mandatory rather than optional.
     */
    public static ExecutorService provideExecutorService(GlobalConfigModule instance) {
        return Preconditions.checkNotNull(instance.executorService());
    }
}
