package com.bytedance.sdk.commonsdk.biz.proguard.api

import android.app.Application
import com.bytedance.sdk.commonsdk.biz.proguard.config.ServiceConfig

/** The service API AppModule provides: the application with its service options. */
class ServiceApi(val application: Application, val config: ServiceConfig)
