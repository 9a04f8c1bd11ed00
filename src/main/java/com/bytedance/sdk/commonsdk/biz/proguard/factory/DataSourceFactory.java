package com.bytedance.sdk.commonsdk.biz.proguard.factory;

import com.bytedance.sdk.commonsdk.biz.proguard.annotation.Nullable;
import com.bytedance.sdk.commonsdk.biz.proguard.dagger.DaggerGenerated;
import com.bytedance.sdk.commonsdk.biz.proguard.dagger.Factory;
import com.bytedance.sdk.commonsdk.biz.proguard.dagger.QualifierMetadata;
import com.bytedance.sdk.commonsdk.biz.proguard.dagger.ScopeMetadata;
import com.bytedance.sdk.commonsdk.biz.proguard.datasource.DataSources;

/**
 * Thin delegate to the component; each get() calls dataSource() again.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class DataSourceFactory implements Factory<DataSources.DataSource> {
    public final AppComponent component;

    public DataSourceFactory(AppComponent component) {
        this.component = component;
    }

    @Override
    @Nullable
    public DataSources.DataSource get() {
        return provideDataSource(component);
    }

    public static DataSourceFactory create(AppComponent component) {
        return new DataSourceFactory(component);
    }

    /**
     * Nullable and returned without a check, so a component with no data source hands null to
     * every consumer.
     */
    @Nullable
    public static DataSources.DataSource provideDataSource(AppComponent instance) {
        return instance.dataSource();
    }
}
