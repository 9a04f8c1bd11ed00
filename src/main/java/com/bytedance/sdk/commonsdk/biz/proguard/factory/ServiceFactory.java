/*
 * Supplies a ServiceApi to Dagger by resolving an Application and a ServiceConfig from two
 * providers and passing both to AppModule.INSTANCE.provideService. The constructor and create()
 * only store the providers, so resolution waits for get().
 */
package com.bytedance.sdk.commonsdk.biz.proguard.factory;

import android.app.Application;

import com.bytedance.sdk.commonsdk.biz.proguard.api.ServiceApi;
import com.bytedance.sdk.commonsdk.biz.proguard.config.ServiceConfig;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
public final class ServiceFactory implements Factory<ServiceApi> {
  public final Provider<Application> applicationProvider;

  public final Provider<ServiceConfig> serviceConfigProvider;

  public ServiceFactory(Provider<Application> applicationProvider,
      Provider<ServiceConfig> serviceConfigProvider) {
    this.applicationProvider = applicationProvider;
    this.serviceConfigProvider = serviceConfigProvider;
  }

  @Override
  public ServiceApi get() {
    // Each call resolves the application before the service config and asks the module again. The
    // singleton scope is only metadata here, and nothing is cached in this class.
    return provideService(applicationProvider.get(), serviceConfigProvider.get());
  }

  public static ServiceFactory create(Provider<Application> applicationProvider,
      Provider<ServiceConfig> serviceConfigProvider) {
    return new ServiceFactory(applicationProvider, serviceConfigProvider);
  }

  public static ServiceApi provideService(Application application, ServiceConfig serviceConfig) {
    // A null ServiceApi from the module makes checkNotNullFromProvides throw a
    // NullPointerException instead of returning null.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideService(application,
        serviceConfig));
  }
}
