/*
 * Supplies a ServiceApi to Dagger. get() takes an Application and a ServiceConfig from the two
 * stored providers and passes them to the static AppModule.provideService. Building an instance
 * through the constructor or create() resolves neither provider.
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
public final class ServiceProvider implements Factory<ServiceApi> {
  public final Provider<Application> applicationProvider;

  public final Provider<ServiceConfig> serviceConfigProvider;

  public ServiceProvider(Provider<Application> applicationProvider,
      Provider<ServiceConfig> serviceConfigProvider) {
    this.applicationProvider = applicationProvider;
    this.serviceConfigProvider = serviceConfigProvider;
  }

  @Override
  public ServiceApi get() {
    // Argument order fixes the resolution order, application then service config. No result is
    // stored, so every call goes through the module afresh despite the singleton scope metadata.
    return provideService(applicationProvider.get(), serviceConfigProvider.get());
  }

  public static ServiceProvider create(Provider<Application> applicationProvider,
      Provider<ServiceConfig> serviceConfigProvider) {
    return new ServiceProvider(applicationProvider, serviceConfigProvider);
  }

  public static ServiceApi provideService(Application application, ServiceConfig serviceConfig) {
    // checkNotNullFromProvides throws a NullPointerException if the module hands back null, so
    // this method never returns null.
    return Preconditions.checkNotNullFromProvides(AppModule.provideService(application, serviceConfig));
  }
}
