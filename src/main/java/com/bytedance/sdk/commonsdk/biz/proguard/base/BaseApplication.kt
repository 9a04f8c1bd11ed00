/*
 * Declares an open Application subclass that adds no behaviour.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.base

import android.app.Application

open class BaseApplication : Application()
