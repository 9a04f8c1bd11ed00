/*
 * Supplies an OkHttpClient.Builder to Dagger by calling the static AppModule.provideOkHttpBuilder.
 * The factory takes no inputs, so create() hands out one shared instance.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.factory;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import okhttp3.OkHttpClient;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
public final class OkHttpBuilderProvider implements Factory<OkHttpClient.Builder> {
  @Override
  public OkHttpClient.Builder get() {
    // Every call reaches the module again, and provideBuilder rejects a null result with a
    // NullPointerException.
    return provideBuilder();
  }

  public static OkHttpBuilderProvider create() {
    return OkHttpBuilderProviderHolder.getInstance();
  }

  public static OkHttpClient.Builder provideBuilder() {
    return Preconditions.checkNotNullFromProvides(AppModule.provideOkHttpBuilder());
  }

  public static final class OkHttpBuilderProviderHolder {
    /**
     * Built once, when the JVM initializes this holder class on first use of INSTANCE or
     * getInstance(). Every create() then returns this same object.
     */
    public static final OkHttpBuilderProvider INSTANCE = new OkHttpBuilderProvider();

    private OkHttpBuilderProviderHolder() {}

    public static OkHttpBuilderProvider getInstance() {
      return INSTANCE;
    }
  }
}
