/*
 * Hosts the app's two bottom tabs, each backed by a fragment that the navigation bar swaps through
 * the activity's fragment manager. After building the bar, initView runs the UnionFcm setup and
 * schedules two delayed jobs: a one-time jump to GameActivity driven by a stored flag, and an
 * update check. Usage-access results lead back into the permission check, and onDestroy clears the
 * shared handler and releases the SDK.
 */
package com.game.mqmxjone.ui.activity

import android.content.Intent
import android.graphics.Color
import android.view.View
import android.widget.ImageView
import com.tornebex.common.app.CommonApp
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.DeviceUtils
import com.bytedance.sdk.commonsdk.biz.proguard.device2.MmkvStore
import com.game.mqmxjone.R
import com.game.mqmxjone.databinding.ActivityHomeBinding
import com.game.mqmxjone.ui.base.BaseActivity
import com.game.mqmxjone.ui.base.BaseFragment
import com.game.mqmxjone.ui.fragment.HomeFragment
import com.game.mqmxjone.ui.fragment.MineFragment
import com.m3839.sdk.single.UnionFcmSDK
import com.tiamosu.databinding.delegate.activityViewBinding
import com.tiamosu.databinding.page.DataBindingConfig

class HomeActivity : BaseActivity() {

    private val dataBinding by activityViewBinding<ActivityHomeBinding>()

    override fun getDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(R.layout.activity_home)
    }

    /**
     * The three checks are independent and none returns early, so a rooted emulator with adb on
     * calls banUser three times.
     */
    fun checkEnvironment() {
        if (AppUtils.isAppRoot()) {
            banUser()
        }
        if (DeviceUtils.isEmulator()) {
            banUser()
        }
        if (DeviceUtils.isAdbEnabled()) {
            banUser()
        }
    }

    override fun initView(rootView: View?) {
        super.initView(rootView)
        // Titles, both icon arrays and the fragment list are matched by index, so a new tab needs
        // an entry at the same position in all four.
        val mItems = arrayOf("首页", "我的")
        val list = listOf<BaseFragment>(
            HomeFragment(), MineFragment()
        )
        dataBinding.navigationBar.titleItems(mItems)
            .normalIconItems(
                intArrayOf(
                    R.mipmap.icon_bottom_uncheck_game,
                    R.mipmap.icon_bottom_uncheck_user
                )
            )
            .selectIconItems(
                intArrayOf(
                    R.mipmap.icon_bottom_check_game,
                    R.mipmap.icon_bottom_check_user
                )
            )
            .iconSize(24)
            .fragmentList(list)
            .fragmentManager(supportFragmentManager)
            .scaleType(ImageView.ScaleType.CENTER_CROP)
            .navigationHeight(48)
            .navigationBackground(Color.parseColor("#FFFFFF"))
            .canScroll(true)
            .smoothScroll(true)
            .lineHeight(0)
            .build()

        initUnionFcm()

        // Delays are in milliseconds, so the stored-flag check at 200 runs before the update check
        // at 3000.
        postDelayed({
            checkUpdate()
        }, 3000)
        postDelayed({
            // one-shot flag: open the game page once if it was requested earlier
            val preferences = MmkvStore
            val gotoExchangeActivity = preferences.getBoolean("goto_ExchangeActivity")
            if (gotoExchangeActivity) {
                // The flag is cleared before the page starts, so a recreated activity will not
                // open GameActivity again.
                preferences.putBoolean("goto_ExchangeActivity", false)
                val toExchange = Intent(this@HomeActivity, GameActivity::class.java)
                startActivity(toExchange)
            }
        }, 200)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == requestCodeUsageAccess) {
            checkPermissions()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // A null token clears every pending callback and message on the shared app handler, not
        // only those this activity posted.
        CommonApp.globalHandler.removeCallbacksAndMessages(null)
        UnionFcmSDK.releaseSDK()
    }
}
