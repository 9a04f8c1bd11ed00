package com.game.mqmxjone.ui.activity

import com.game.mqmxjone.R
import com.game.mqmxjone.ui.base.BaseActivity
import com.tiamosu.databinding.page.DataBindingConfig

/**
 * 手机号登录/注册页：承载登录与注册页面（LoginFragment、RegisterFragment）。
 */
class MainActivity : BaseActivity() {
    override fun getDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(R.layout.activity_register)
    }
}
