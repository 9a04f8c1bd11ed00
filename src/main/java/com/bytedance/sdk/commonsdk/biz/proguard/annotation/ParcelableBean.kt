package com.bytedance.sdk.commonsdk.biz.proguard.annotation

/**
 * Marks a request/response bean that is also Parcelable (its parcel code is written by hand).
 */
@Target(AnnotationTarget.CLASS)
@Retention(AnnotationRetention.BINARY)
annotation class ParcelableBean
