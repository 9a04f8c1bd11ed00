/*
 * Supplies a Gson to Dagger. get() takes an Application and a NetworkModule.NetworkConfig from its
 * two providers and passes them to the static NetworkModule.provideGson. create() only stores the
 * providers, so nothing is resolved until get() runs.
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
public final class GsonFactory2 implements Factory<Gson> {
  public final Provider<Application> applicationProvider;

  public final Provider<NetworkModule.NetworkConfig> configProvider;

  public GsonFactory2(Provider<Application> applicationProvider,
      Provider<NetworkModule.NetworkConfig> configProvider) {
    this.applicationProvider = applicationProvider;
    this.configProvider = configProvider;
  }

  @Override
  public Gson get() {
    // The singleton scope is only recorded as metadata; this method caches nothing. Every call
    // resolves both providers, application first, and asks the module again.
    return provideGson(applicationProvider.get(), configProvider.get());
  }

  public static GsonFactory2 create(Provider<Application> applicationProvider,
      Provider<NetworkModule.NetworkConfig> configProvider) {
    return new GsonFactory2(applicationProvider, configProvider);
  }

  public static Gson provideGson(Application application, NetworkModule.NetworkConfig config) {
    // If the module returns null, checkNotNullFromProvides throws a NullPointerException instead
    // of passing null on.
    return Preconditions.checkNotNullFromProvides(NetworkModule.provideGson(application, config));
  }
}
