package com.bytedance.sdk.commonsdk.biz.proguard.config

/** Options of the service API (AppModule.provideService); no member is read. */
class ServiceConfig
