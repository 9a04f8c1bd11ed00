package com.bytedance.sdk.commonsdk.biz.proguard.ext

import android.view.LayoutInflater
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.blankj.utilcode.util.Utils

/**
 * 用应用的 LayoutInflater 加载布局并返回其 binding（不挂到父布局上）。
 */
fun <VB : ViewDataBinding> @receiver:LayoutRes Int.inflateBinding(): VB? =
    DataBindingUtil.inflate(LayoutInflater.from(Utils.getApp()), this, null, false)
