package com.game.mqmxjone.ui.activity

import android.content.Intent
import android.graphics.Color
import android.view.View
import android.widget.ImageView
import com.tornebex.common.app.CommonApp
import com.blankj.utilcode.util.OooO0O0
import com.blankj.utilcode.util.OooO0o
import com.bytedance.sdk.commonsdk.biz.proguard.device2.o0000O00
import com.game.mqmxjone.R
import com.game.mqmxjone.databinding.ActivityHomeBinding
import com.game.mqmxjone.ui.base.BaseActivity
import com.game.mqmxjone.ui.base.BaseFragment
import com.game.mqmxjone.ui.fragment.HomeFragment
import com.game.mqmxjone.ui.fragment.MineFragment
import com.m3839.sdk.single.UnionFcmSDK
import com.tiamosu.databinding.delegate.OooO0OO
import com.tiamosu.databinding.page.DataBindingConfig

class HomeActivity : BaseActivity() {

    private val dataBinding by OooO0OO<ActivityHomeBinding> {}

    override fun getDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(R.layout.activity_home)
    }

    override fun checkEnvironment() {
        // Each check runs independently, so a device matching more than one calls banUser more
        // than once.
        if (OooO0O0.OoooO0O()) {
            banUser()
        }
        if (OooO0o.OooOo()) {
            banUser()
        }
        if (OooO0o.OooOoO0()) {
            banUser()
        }
    }

    override fun initView(rootView: View?) {
        super.initView(rootView)
        // Labels, both icon arrays and the fragment list are matched by index, so all four must
        // have the same length and order.
        val mItems = arrayOf("首页", "我的")
        val list = listOf<BaseFragment>(
            HomeFragment(), MineFragment()
        )
        dataBinding.navigationBar.o0000oO(mItems)
            .o00oO0o(
                intArrayOf(
                    R.mipmap.icon_bottom_uncheck_game,
                    R.mipmap.icon_bottom_uncheck_user
                )
            )
            .o0Oo0oo(
                intArrayOf(
                    R.mipmap.icon_bottom_check_game,
                    R.mipmap.icon_bottom_check_user
                )
            )
            .OoooOoO(24)
            .OoooO(list)
            .OoooOO0(supportFragmentManager)
            .o0ooOoO(ImageView.ScaleType.CENTER_CROP)
            .oo000o(48)
            .o00ooo(Color.parseColor("#FFFFFF"))
            .o00000oo(true)
            .OooOoOO(true)
            .ooOO(0)
            .OooOo0O()

        initUnionFcm()

        // The 200 ms flag task below runs before this 3000 ms update check.
        runDelayed({
            checkUpdateAsync()
        }, 3000)
        runDelayed({
            // one-shot flag: open the game page once if it was requested earlier
            val preferences = o0000O00
            val gotoExchangeActivity = preferences.OooO0OO("goto_ExchangeActivity")
            if (gotoExchangeActivity) {
                // The flag is cleared before the launch so the game page opens only once per
                // request.
                preferences.OooOOoo("goto_ExchangeActivity", false)
                val toExchange = Intent(this@HomeActivity, GameActivity::class.java)
                startActivity(toExchange)
            }
        }, 200)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Permissions are rechecked whatever resultCode the usage-access screen returns.
        if (requestCode == REQUEST_CODE_USAGE_ACCESS) {
            checkPermissions()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Passing null drops every pending callback and message on the shared handler, not just
        // ones this activity posted.
        CommonApp.globalHandler.removeCallbacksAndMessages(null)
        UnionFcmSDK.releaseSDK()
    }
}
