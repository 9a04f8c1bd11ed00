/*
 * Shows the installed app's name, package and version name in one text view, filled once in
 * initView from AppUtils.getAppInfo().
 */
package com.game.mqmxjone.ui.activity

import android.view.View
import com.blankj.utilcode.util.AppUtils
import com.game.mqmxjone.R
import com.game.mqmxjone.databinding.FragmentAppinfoBinding
import com.game.mqmxjone.ui.base.BaseActivity
import com.tiamosu.databinding.delegate.activityViewBinding
import com.tiamosu.databinding.page.DataBindingConfig

class AppInfoActivity : BaseActivity() {

    private val dataBinding: FragmentAppinfoBinding by activityViewBinding()

    override fun getDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(R.layout.fragment_appinfo)
    }

    override fun createObserver() {
    }

    override fun initView(rootView: View?) {
        val appInfo = AppUtils.getAppInfo()
        // Every field is read with a safe call, so a null appInfo prints "null" in all three
        // places instead of crashing.
        dataBinding.appInfoText.text =
            "应用名： ${appInfo?.name}\n应用包： ${appInfo?.packageName}\n版本名： ${appInfo?.versionName}"
    }
}
