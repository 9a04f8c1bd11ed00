/*
 * Supplies an ObjectMap<String, Object> to Dagger. It takes a MapBuilder from its one provider and
 * passes it to provideObjectMap on NetworkModule.Companion.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.factory;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import com.bytedance.sdk.commonsdk.biz.proguard.map.ObjectMap;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
public final class ObjectMapFactory implements Factory<ObjectMap<String, Object>> {
  public final Provider<ObjectMap.MapBuilder<String, Object>> mapProvider;

  public ObjectMapFactory(Provider<ObjectMap.MapBuilder<String, Object>> mapProvider) {
    this.mapProvider = mapProvider;
  }

  @Override
  public ObjectMap<String, Object> get() {
    // The builder is fetched fresh on every call. This factory stores only the provider, never the
    // map it returns.
    return provideMap(mapProvider.get());
  }

  public static ObjectMapFactory create(
      Provider<ObjectMap.MapBuilder<String, Object>> mapProvider) {
    return new ObjectMapFactory(mapProvider);
  }

  public static ObjectMap<String, Object> provideMap(
      ObjectMap.MapBuilder<String, Object> map) {
    // A null map from the module ends in a NullPointerException from checkNotNullFromProvides.
    return Preconditions.checkNotNullFromProvides(NetworkModule.Companion.provideObjectMap(map));
  }
}
