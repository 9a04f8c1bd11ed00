/*
 * Supplies the OkHttpClient to Dagger from six inputs: the Application, an AppModule.OkHttpConfig,
 * an OkHttpClient.Builder, a list of interceptors, a GlobalHttpHandler and an ExecutorService. The
 * constructor and create() only store the six providers. get() resolves them and delegates to the
 * static provideOkHttpClient, which calls AppModule.INSTANCE.provideOkHttpClient and checks the
 * result for null. The builder comes through its own provider, so whatever that provider yields is
 * the builder the module configures.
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
public final class OkHttpClientFactory implements Factory<OkHttpClient> {
  public final Provider<Application> applicationProvider;

  public final Provider<AppModule.OkHttpConfig> configProvider;

  /**
   * Source of the builder handed to the module. Its get() runs every time this factory's get()
   * does.
   */
  public final Provider<OkHttpClient.Builder> builderProvider;

  public final Provider<List<Interceptor>> interceptorsProvider;

  public final Provider<GlobalHttpHandler> handlerProvider;

  public final Provider<ExecutorService> executorProvider;

  public OkHttpClientFactory(Provider<Application> applicationProvider,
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
    // Arguments are evaluated left to right, so the providers are asked in declared order,
    // application through executor. If one throws, the later ones are never asked. No result is
    // cached in this class, so each call produces a client from the module again.
    return provideOkHttpClient(applicationProvider.get(), configProvider.get(), builderProvider.get(), interceptorsProvider.get(), handlerProvider.get(), executorProvider.get());
  }

  public static OkHttpClientFactory create(Provider<Application> applicationProvider,
      Provider<AppModule.OkHttpConfig> configProvider,
      Provider<OkHttpClient.Builder> builderProvider,
      Provider<List<Interceptor>> interceptorsProvider, Provider<GlobalHttpHandler> handlerProvider,
      Provider<ExecutorService> executorProvider) {
    return new OkHttpClientFactory(applicationProvider, configProvider, builderProvider, interceptorsProvider, handlerProvider, executorProvider);
  }

  public static OkHttpClient provideOkHttpClient(Application application, AppModule.OkHttpConfig config,
      OkHttpClient.Builder builder, List<Interceptor> interceptors, GlobalHttpHandler handler,
      ExecutorService executor) {
    // A null client from the module raises a NullPointerException from checkNotNullFromProvides
    // instead of being returned.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideOkHttpClient(application, config, builder, interceptors, handler, executor));
  }
}
