/*
 * Supplies the DataSources.DataSource configured in GlobalConfigModule to Dagger; create() wraps a
 * module, get() forwards it to provideDataSource, and each call reads the module again instead of
 * keeping the result.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.factory;

import androidx.annotation.Nullable;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import com.bytedance.sdk.commonsdk.biz.proguard.datasource.DataSources;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class DataSourceFactory implements Factory<DataSources.DataSource> {
    public final GlobalConfigModule component;

    public DataSourceFactory(GlobalConfigModule component) {
        this.component = component;
    }

    @Override
    @Nullable
    public DataSources.DataSource get() {
        return provideDataSource(component);
    }

    public static DataSourceFactory create(GlobalConfigModule component) {
        return new DataSourceFactory(component);
    }

    /**
     * Unlike the checked bindings such as the cache directory, this one tolerates null from
     * dataSource() and hands it straight back.
     */
    @Nullable
    public static DataSources.DataSource provideDataSource(GlobalConfigModule instance) {
        return instance.dataSource();
    }
}
