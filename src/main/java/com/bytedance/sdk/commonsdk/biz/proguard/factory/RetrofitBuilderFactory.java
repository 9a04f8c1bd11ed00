/*
 * Supplies a Retrofit.Builder to Dagger from AppModule.INSTANCE.provideRetrofitBuilder. It has no
 * inputs, so create() returns one shared instance kept in a nested holder.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.factory;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import retrofit2.Retrofit;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
public final class RetrofitBuilderFactory implements Factory<Retrofit.Builder> {
  @Override
  public Retrofit.Builder get() {
    // The module is asked on every call, and provideBuilder throws a NullPointerException if it
    // returns null.
    return provideBuilder();
  }

  public static RetrofitBuilderFactory create() {
    return RetrofitBuilderHolder.getInstance();
  }

  public static Retrofit.Builder provideBuilder() {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideRetrofitBuilder());
  }

  public static final class RetrofitBuilderHolder {
    /**
     * The JVM initializes this once, when the holder class is first used, so every create() gets
     * this same object.
     */
    public static final RetrofitBuilderFactory INSTANCE = new RetrofitBuilderFactory();

    private RetrofitBuilderHolder() {}

    public static RetrofitBuilderFactory getInstance() {
      return INSTANCE;
    }
  }
}
