/*
 * Immutable pair of a title and a state string, with value equality.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.bean

data class DevelopBean(
    val title: String,
    val state: String
)
