/*
 * Supplies an ObjectMap<String, Object> to Dagger. get() takes a MapBuilder from the stored
 * provider and hands it to the static NetworkModule.provideObjectMap.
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
public final class ObjectMapProvider implements Factory<ObjectMap<String, Object>> {
  public final Provider<ObjectMap.MapBuilder<String, Object>> mapProvider;

  public ObjectMapProvider(Provider<ObjectMap.MapBuilder<String, Object>> mapProvider) {
    this.mapProvider = mapProvider;
  }

  @Override
  public ObjectMap<String, Object> get() {
    // No result is kept, so each call resolves the builder provider and reaches the module again.
    return provideMap(mapProvider.get());
  }

  public static ObjectMapProvider create(Provider<ObjectMap.MapBuilder<String, Object>> mapProvider) {
    return new ObjectMapProvider(mapProvider);
  }

  public static ObjectMap<String, Object> provideMap(ObjectMap.MapBuilder<String, Object> map) {
    // checkNotNullFromProvides turns a null result into a NullPointerException rather than
    // returning it.
    return Preconditions.checkNotNullFromProvides(NetworkModule.provideObjectMap(map));
  }
}
