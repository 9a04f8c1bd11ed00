/*
 * Supplies an OkHttpClient.Builder to Dagger from AppModule.INSTANCE.provideOkHttpBuilder, with no
 * dependencies. One shared factory instance is handed out through a nested holder class.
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
public final class OkHttpBuilderFactory implements Factory<OkHttpClient.Builder> {
  @Override
  public OkHttpClient.Builder get() {
    // Each call goes back to the module, and whatever it returns is passed on without being
    // cached.
    return provideBuilder();
  }

  public static OkHttpBuilderFactory create() {
    // Returns the same instance on every call. This works because the factory has no fields to
    // differ between callers.
    return OkHttpBuilderHolder.getInstance();
  }

  public static OkHttpClient.Builder provideBuilder() {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideOkHttpBuilder());
  }

  public static final class OkHttpBuilderHolder {
    /**
     * The JVM creates this once, when the holder class is first initialized by use of INSTANCE or
     * getInstance().
     */
    public static final OkHttpBuilderFactory INSTANCE = new OkHttpBuilderFactory();

    private OkHttpBuilderHolder() {}

    public static OkHttpBuilderFactory getInstance() {
      return INSTANCE;
    }
  }
}
