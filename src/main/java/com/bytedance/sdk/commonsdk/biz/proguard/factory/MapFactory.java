/*
 * Builds the ObjectMap.MapBuilder binding from two inputs: the GlobalConfigModule fixed at
 * creation and an Application fetched from its Provider. Each get() first pulls the Application
 * from that provider, then passes both to provideMap, so the application is resolved at call time
 * rather than when the factory is made.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.factory;

import android.app.Application;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import com.bytedance.sdk.commonsdk.biz.proguard.map.ObjectMap;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class MapFactory implements Factory<ObjectMap.MapBuilder<String, Object>> {
    public final GlobalConfigModule component;

    public final Provider<Application> applicationProvider;

    public MapFactory(GlobalConfigModule component, Provider<Application> applicationProvider) {
        this.component = component;
        this.applicationProvider = applicationProvider;
    }

    @Override
    public ObjectMap.MapBuilder<String, Object> get() {
        return provideMap(component, applicationProvider.get());
    }

    public static MapFactory create(GlobalConfigModule component, Provider<Application> applicationProvider) {
        return new MapFactory(component, applicationProvider);
    }

    /**
     * checkNotNull throws NullPointerException when objectMap(application) returns null, so this
     * binding either yields a builder or fails right here.
     */
    public static ObjectMap.MapBuilder<String, Object> provideMap(GlobalConfigModule instance, Application application) {
        return Preconditions.checkNotNull(instance.objectMap(application));
    }
}
