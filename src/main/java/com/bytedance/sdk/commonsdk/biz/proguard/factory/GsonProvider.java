/*
 * Supplies a Gson to Dagger by resolving an Application and a NetworkModule.NetworkConfig from two
 * providers and passing both to provideGson on NetworkModule.Companion. The constructor and
 * create() store the providers, and they are read only inside get().
 */
package com.bytedance.sdk.commonsdk.biz.proguard.factory;

import android.app.Application;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import com.google.gson.Gson;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
public final class GsonProvider implements Factory<Gson> {
  public final Provider<Application> applicationProvider;

  public final Provider<NetworkModule.NetworkConfig> configProvider;

  public GsonProvider(Provider<Application> applicationProvider,
      Provider<NetworkModule.NetworkConfig> configProvider) {
    this.applicationProvider = applicationProvider;
    this.configProvider = configProvider;
  }

  @Override
  public Gson get() {
    // Java evaluates arguments left to right, so the application provider is resolved before the
    // config provider. The class keeps no result, so each call builds through the module anew.
    return provideGson(applicationProvider.get(), configProvider.get());
  }

  public static GsonProvider create(Provider<Application> applicationProvider,
      Provider<NetworkModule.NetworkConfig> configProvider) {
    return new GsonProvider(applicationProvider, configProvider);
  }

  public static Gson provideGson(Application application, NetworkModule.NetworkConfig config) {
    // checkNotNullFromProvides throws a NullPointerException if the companion method returns null.
    return Preconditions.checkNotNullFromProvides(NetworkModule.Companion.provideGson(application, config));
  }
}
