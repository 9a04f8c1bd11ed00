/*
 * Shows a fixed error screen. readArguments sets the app name and a fixed notice whatever the
 * bundle holds, and initData copies both into the two text views of fragment_error.
 */
package com.game.mqmxjone.ui.activity

import android.os.Bundle
import com.bytedance.sdk.commonsdk.biz.proguard.text.StringUtils
import com.game.mqmxjone.R
import com.game.mqmxjone.databinding.FragmentErrorBinding
import com.game.mqmxjone.ui.base.BaseActivity
import com.tiamosu.databinding.delegate.activityViewBinding
import com.tiamosu.databinding.page.DataBindingConfig

class ErrorActivity : BaseActivity() {

    companion object {
        const val EXTRA_ERROR_NAME = "ERROR_NAME"
        const val EXTRA_ERROR_DES = "ERROR_DES"
    }

    private var errorName: String? = null
    private var errorDescription: String? = null

    private val dataBinding: FragmentErrorBinding by activityViewBinding()

    override fun getDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(R.layout.fragment_error)
    }

    override fun readArguments(bundle: Bundle?) {
        errorName = StringUtils.getString(R.string.app_name)
        errorDescription = "抱歉，该游戏已暂停服务！"
    }

    override fun initData() {
        // This shows whatever readArguments stored; both fields stay null until it runs.
        dataBinding.tvErrorName.text = errorName
        dataBinding.tvErrorDes.text = errorDescription
    }


}
