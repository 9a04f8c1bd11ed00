/*
 * Builds the OkHttpClient for Dagger from six dependencies: the Application, an
 * AppModule.OkHttpConfig, an OkHttpClient.Builder, a list of interceptors, a GlobalHttpHandler and
 * an ExecutorService. Construction and create() only keep the six providers. get() resolves them
 * and hands them to the static provideOkHttpClient, which forwards to the static
 * AppModule.provideOkHttpClient and rejects a null return. Because the builder arrives through its
 * own provider, the module receives whatever builder that provider yields on each call.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.factory;

import android.app.Application;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import com.tiamosu.fly.http.GlobalHttpHandler;

import java.util.List;
import java.util.concurrent.ExecutorService;

import javax.inject.Provider;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
public final class OkHttpClientProvider implements Factory<OkHttpClient> {
  public final Provider<Application> applicationProvider;

  public final Provider<AppModule.OkHttpConfig> configProvider;

  public final Provider<OkHttpClient.Builder> builderProvider;

  /**
   * Provides the interceptor list passed to the module. It is fetched on every get(), after the
   * builder and before the handler.
   */
  public final Provider<List<Interceptor>> interceptorsProvider;

  public final Provider<GlobalHttpHandler> handlerProvider;

  public final Provider<ExecutorService> executorProvider;

  public OkHttpClientProvider(Provider<Application> applicationProvider,
      Provider<AppModule.OkHttpConfig> configProvider,
      Provider<OkHttpClient.Builder> builderProvider,
      Provider<List<Interceptor>> interceptorsProvider, Provider<GlobalHttpHandler> handlerProvider,
      Provider<ExecutorService> executorProvider) {
    this.applicationProvider = applicationProvider;
    this.configProvider = configProvider;
    this.builderProvider = builderProvider;
    this.interceptorsProvider = interceptorsProvider;
    this.handlerProvider = handlerProvider;
    this.executorProvider = executorProvider;
  }

  @Override
  public OkHttpClient get() {
    // Java's left-to-right argument evaluation fixes the resolution order: application, config,
    // builder, interceptors, handler, then executor. An exception from an earlier provider stops
    // the rest. This class stores nothing between calls, so the module is asked again on each
    // call.
    return provideOkHttpClient(applicationProvider.get(), configProvider.get(), builderProvider.get(), interceptorsProvider.get(), handlerProvider.get(), executorProvider.get());
  }

  public static OkHttpClientProvider create(Provider<Application> applicationProvider,
      Provider<AppModule.OkHttpConfig> configProvider,
      Provider<OkHttpClient.Builder> builderProvider,
      Provider<List<Interceptor>> interceptorsProvider, Provider<GlobalHttpHandler> handlerProvider,
      Provider<ExecutorService> executorProvider) {
    return new OkHttpClientProvider(applicationProvider, configProvider, builderProvider, interceptorsProvider, handlerProvider, executorProvider);
  }

  public static OkHttpClient provideOkHttpClient(Application application, AppModule.OkHttpConfig config,
      OkHttpClient.Builder builder, List<Interceptor> interceptors, GlobalHttpHandler handler,
      ExecutorService executor) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, so
    // callers never see a null client from here.
    return Preconditions.checkNotNullFromProvides(AppModule.provideOkHttpClient(application, config, builder, interceptors, handler, executor));
  }
}
