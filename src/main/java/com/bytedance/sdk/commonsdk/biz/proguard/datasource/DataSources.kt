/*
 * Holds only the empty DataSource marker interface and has no members of its own.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.datasource

/** Data sources of the framework (DataSourceFactory hands one out; no member is read). */
class DataSources {
    interface DataSource
}
