package com.bytedance.sdk.commonsdk.biz.proguard.navigation

import androidx.fragment.app.Fragment

// <editor-fold desc="fragment utils">
fun Fragment.isAlive() = isAdded && !isDetached
// </editor-fold>
