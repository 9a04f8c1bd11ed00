/*
 * Supplies the Retrofit instance to Dagger from six providers: the Application, an
 * AppModule.RetrofitConfig, a Retrofit.Builder, an OkHttpClient, a base HttpUrl and a Gson. These
 * are passed to AppModule.INSTANCE.provideRetrofit. The client and the Gson come through providers
 * of their own types, so each get() here also resolves whatever those providers produce. The
 * constructor and create() store providers only, and all resolving happens in get().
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

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
public final class RetrofitFactory implements Factory<Retrofit> {
  public final Provider<Application> applicationProvider;

  public final Provider<AppModule.RetrofitConfig> configProvider;

  public final Provider<Retrofit.Builder> retrofitBuilderProvider;

  public final Provider<OkHttpClient> clientProvider;

  /**
   * Supplies the value passed to the module as baseUrl.
   */
  public final Provider<HttpUrl> urlProvider;

  public final Provider<Gson> gsonProvider;

  public RetrofitFactory(Provider<Application> applicationProvider,
      Provider<AppModule.RetrofitConfig> configProvider,
      Provider<Retrofit.Builder> retrofitBuilderProvider,
      Provider<OkHttpClient> clientProvider, Provider<HttpUrl> urlProvider,
      Provider<Gson> gsonProvider) {
    this.applicationProvider = applicationProvider;
    this.configProvider = configProvider;
    this.retrofitBuilderProvider = retrofitBuilderProvider;
    this.clientProvider = clientProvider;
    this.urlProvider = urlProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public Retrofit get() {
    // Providers are resolved left to right in argument order on every call, and none of the
    // results is kept by this class.
    return provideRetrofit(applicationProvider.get(), configProvider.get(), retrofitBuilderProvider.get(), clientProvider.get(), urlProvider.get(), gsonProvider.get());
  }

  public static RetrofitFactory create(Provider<Application> applicationProvider,
      Provider<AppModule.RetrofitConfig> configProvider,
      Provider<Retrofit.Builder> retrofitBuilderProvider,
      Provider<OkHttpClient> clientProvider, Provider<HttpUrl> urlProvider,
      Provider<Gson> gsonProvider) {
    return new RetrofitFactory(applicationProvider, configProvider, retrofitBuilderProvider, clientProvider, urlProvider, gsonProvider);
  }

  public static Retrofit provideRetrofit(Application application, AppModule.RetrofitConfig config,
      Retrofit.Builder retrofitBuilder, OkHttpClient client, HttpUrl baseUrl, Gson gson) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideRetrofit(application, config, retrofitBuilder, client, baseUrl, gson));
  }
}
