/*
 * Plain stand-in for the analytics SDK's deep-link listener (vendor SDK, can't be had here): the
 * type AppLog.setALinkListener takes; the stand-in AppLog never calls it.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.applink

interface RoutingListener {
    fun onRoutingSuccess(routingInfo: Map<String, String>?, e: Exception?)

    fun onRoutingFailure(routingInfo: Map<String, String>?, e: Exception?)
}
