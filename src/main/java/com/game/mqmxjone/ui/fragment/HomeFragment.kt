/*
 * Builds the home screen: initView loads the game background from the shared view model's gameInfo
 * and shows an ad banner, initEvent opens GameActivity from the join button, and createObserver
 * watches gameInfo to send the user to ErrorActivity. The banner shown in initView is destroyed in
 * onDestroy.
 */
package com.game.mqmxjone.ui.fragment

import android.content.Intent
import android.view.View
import com.bumptech.glide.Glide
import com.bytedance.sdk.commonsdk.biz.proguard.lifecycle.observe
import com.bytedance.sdk.commonsdk.biz.proguard.view.clickWithDelay
import com.game.mqmxjone.R
import com.game.mqmxjone.databinding.FragmentHomeBinding
import com.game.mqmxjone.ui.activity.ErrorActivity
import com.game.mqmxjone.ui.activity.GameActivity
import com.game.mqmxjone.ui.base.BaseFragment
import com.tiamosu.databinding.delegate.dataBindingDelegate
import com.tiamosu.databinding.page.DataBindingConfig

class HomeFragment : BaseFragment() {
    /** 获取与 fragment 相关联的 ViewBinding */
    val dataBinding: FragmentHomeBinding by dataBindingDelegate()

    override fun getDataBindingConfig(): DataBindingConfig =
        DataBindingConfig(R.layout.fragment_home)



    override fun initView(rootView: View?) {
        super.initView(rootView)

        // Only the gameInfo value present when the view is built is used, so later updates do not
        // reload this image.
        Glide.with(context).load(sharedViewModel.gameInfo.value?.game_bg)
            .into(dataBinding.ivGameBg)

        showAdBanner(dataBinding.banner)
    }

    override fun initEvent() {
        super.initEvent()
        dataBinding.btnJoin.clickWithDelay {
            startActivity(Intent(requireActivity(), GameActivity::class.java))
        }
    }

    override fun onLazyLoad() {

    }

    override fun createObserver() {
        observe(sharedViewModel.gameInfo) {
            // A null gameInfo yields a null status, not 0, so only an explicit status of 0
            // redirects; finishing the activity keeps back navigation from returning here.
            if (it?.status == 0) {
                //异常页面
                startActivity(Intent(requireActivity(), ErrorActivity::class.java))
                requireActivity().finish()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        adBanner.destroy()
    }
}
