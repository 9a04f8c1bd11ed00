/*
 * Shows the login page on start and swaps between the login and register fragments in one
 * container when the two top tabs are tapped.
 */
package com.game.mqmxjone.ui.activity

import android.view.View
import androidx.fragment.app.Fragment
import com.bytedance.sdk.commonsdk.biz.proguard.view.clickWithDelay
import com.game.mqmxjone.R
import com.game.mqmxjone.databinding.ActivityRegisterBinding
import com.game.mqmxjone.ui.base.BaseActivity
import com.game.mqmxjone.ui.fragment.LoginFragment
import com.game.mqmxjone.ui.fragment.RegisterFragment
import com.tiamosu.databinding.delegate.activityViewBinding
import com.tiamosu.databinding.page.DataBindingConfig

/**
 * 手机号登录/注册页：承载登录与注册页面（LoginFragment、RegisterFragment），顶部切换。
 */
class MainActivity : BaseActivity() {
    private val dataBinding by activityViewBinding<ActivityRegisterBinding>()

    override fun getDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(R.layout.activity_register)
    }

    override fun initView(rootView: View?) {
        super.initView(rootView)
        showPage(LoginFragment())
    }

    override fun initEvent() {
        super.initEvent()
        // Each tap builds a new fragment, so whatever was typed on the page being replaced is not
        // kept.
        dataBinding.tvLogin.clickWithDelay { showPage(LoginFragment()) }
        dataBinding.tvRegister.clickWithDelay { showPage(RegisterFragment()) }
    }

    private fun showPage(page: Fragment) {
        // replace removes whatever fragment is in fl_container, and commit applies the change
        // asynchronously.
        supportFragmentManager.beginTransaction().replace(R.id.fl_container, page).commit()
    }
}
