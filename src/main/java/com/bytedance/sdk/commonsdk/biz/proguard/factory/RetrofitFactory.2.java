package com.bytedance.sdk.commonsdk.biz.proguard.factory;

import android.app.Application;

import com.bytedance.sdk.commonsdk.biz.proguard.dagger.DaggerGenerated;
import com.bytedance.sdk.commonsdk.biz.proguard.dagger.Factory;
import com.bytedance.sdk.commonsdk.biz.proguard.dagger.Preconditions;
import com.bytedance.sdk.commonsdk.biz.proguard.dagger.QualifierMetadata;
import com.bytedance.sdk.commonsdk.biz.proguard.dagger.ScopeMetadata;
import com.google.gson.Gson;

import javax.inject.Provider;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * Builds Retrofit from six providers that are stored without being resolved, so no dependency is
 * created until get() runs.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class RetrofitFactory implements Factory<Retrofit> {
    public final Provider<Application> applicationProvider;

    public final Provider<AppModule.Config> configProvider;

    public final Provider<Retrofit.Builder> builderProvider;

    public final Provider<OkHttpClient> clientProvider;

    public final Provider<HttpUrl> baseUrlProvider;

    public final Provider<Gson> gsonProvider;

    public RetrofitFactory(Provider<Application> applicationProvider,
                           Provider<AppModule.Config> configProvider,
                           Provider<Retrofit.Builder> builderProvider,
                           Provider<OkHttpClient> clientProvider,
                           Provider<HttpUrl> baseUrlProvider,
                           Provider<Gson> gsonProvider) {
        this.applicationProvider = applicationProvider;
        this.configProvider = configProvider;
        this.builderProvider = builderProvider;
        this.clientProvider = clientProvider;
        this.baseUrlProvider = baseUrlProvider;
        this.gsonProvider = gsonProvider;
    }

    /**
     * All six providers are resolved on every call, in argument order. An exception from any
     * provider stops the build before AppModule is reached. Nothing is cached, so each call runs
     * provideRetrofit again unless the caller wraps this factory in a scope.
     */
    @Override
    public Retrofit get() {
        return provideRetrofit(
                applicationProvider.get(),
                configProvider.get(),
                builderProvider.get(),
                clientProvider.get(),
                baseUrlProvider.get(),
                gsonProvider.get());
    }

    /**
     * Stores the providers without calling them.
     */
    public static RetrofitFactory create(Provider<Application> applicationProvider,
                                         Provider<AppModule.Config> configProvider,
                                         Provider<Retrofit.Builder> builderProvider,
                                         Provider<OkHttpClient> clientProvider,
                                         Provider<HttpUrl> baseUrlProvider,
                                         Provider<Gson> gsonProvider) {
        return new RetrofitFactory(
                applicationProvider, configProvider, builderProvider, clientProvider, baseUrlProvider, gsonProvider);
    }

    /**
     * The arguments are not null-checked here; only the built Retrofit is checked, via
     * checkNotNull.
     */
    public static Retrofit provideRetrofit(Application application,
                                           AppModule.Config config,
                                           Retrofit.Builder builder,
                                           OkHttpClient client,
                                           HttpUrl httpUrl,
                                           Gson gson) {
        return Preconditions.checkNotNull(
                AppModule.provideRetrofit(application, config, builder, client, httpUrl, gson));
    }
}
