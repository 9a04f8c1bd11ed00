package com.game.mqmxjone.ui.fragment

import android.content.Intent
import android.view.View
import com.bumptech.glide.Glide
import com.bytedance.sdk.commonsdk.biz.proguard.o0O00Oo.OooO0o0
import com.bytedance.sdk.commonsdk.biz.proguard.o0O00Oo.OooOO0O
import com.game.mqmxjone.R
import com.game.mqmxjone.databinding.FragmentHomeBinding
import com.game.mqmxjone.ui.activity.ErrorActivity
import com.game.mqmxjone.ui.activity.GameActivity
import com.game.mqmxjone.ui.base.BaseFragment
import com.tiamosu.databinding.delegate.OooO0oO
import com.tiamosu.databinding.page.DataBindingConfig

class HomeFragment : BaseFragment() {
    /** 获取与 fragment 相关联的 ViewBinding */
    val dataBinding: FragmentHomeBinding by OooO0oO {}

    override val dataBindingConfig: DataBindingConfig
        get() = DataBindingConfig(R.layout.fragment_home)



    override fun initView(rootView: View?) {
        super.initView(rootView)

        // Reads gameInfo once; later updates to it do not reload this background.
        Glide.with(context).load(sharedViewModel.gameInfo.value?.game_bg)
            .into(dataBinding.ivGameBg)

        showAdBanner(dataBinding.banner)
    }

    override fun initEvent() {
        super.initEvent()
        dataBinding.btnJoin.OooO0o0 {
            startActivity(Intent(getHostActivity(), GameActivity::class.java))
        }
    }

    override fun lazyLoad() {

    }

    override fun createObserver() {
        OooOO0O.OooO0Oo(this, sharedViewModel.gameInfo) {
            // Only status 0 opens the error page; a null value or other status leaves this screen
            // showing.
            if (it?.status == 0) {
                //异常页面
                startActivity(Intent(getHostActivity(), ErrorActivity::class.java))
                // Finishing the host keeps Back from returning here once the error page is open.
                getHostActivity().finish()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the banner shown in initView when the fragment goes away.
        adBanner.destroy()
    }
}
