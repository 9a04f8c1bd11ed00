package com.bytedance.sdk.commonsdk.biz.proguard.factory;

import com.bytedance.sdk.commonsdk.biz.proguard.dagger.DaggerGenerated;
import com.bytedance.sdk.commonsdk.biz.proguard.dagger.Factory;
import com.bytedance.sdk.commonsdk.biz.proguard.dagger.Preconditions;
import com.bytedance.sdk.commonsdk.biz.proguard.dagger.QualifierMetadata;
import com.bytedance.sdk.commonsdk.biz.proguard.dagger.ScopeMetadata;

import retrofit2.Retrofit;

/**
 * Has no dependencies, so one shared factory serves every caller.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class RetrofitBuilderFactory implements Factory<Retrofit.Builder> {
    @Override
    public Retrofit.Builder get() {
        return provideRetrofitBuilder();
    }

    public static RetrofitBuilderFactory create() {
        return InstanceHolder.getInstance();
    }

    /**
     * checkNotNull turns a null builder from AppModule into an immediate failure.
     */
    public static Retrofit.Builder provideRetrofitBuilder() {
        return Preconditions.checkNotNull(AppModule.provideRetrofitBuilder());
    }

    /**
     * The JVM builds INSTANCE when this nested class is first initialized, and it does so only
     * once and thread-safely.
     */
    public static final class InstanceHolder {
        public static final RetrofitBuilderFactory INSTANCE = new RetrofitBuilderFactory();

        private InstanceHolder() {
        }

        public static RetrofitBuilderFactory getInstance() {
            return INSTANCE;
        }
    }
}
