package com.bytedance.sdk.commonsdk.biz.proguard.base

/** Base of the view-model hook interfaces (AppHooks); it declares no members of its own. */
interface BaseHooks
