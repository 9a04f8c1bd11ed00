/*
 * Builds a two-tab exchange page in which a ViewPager2 shows one ItemFragment per title. A
 * TabLayoutMediator links the pager to a TabLayout whose tabs use a custom layout. A page-change
 * callback recolors each tab's title and shows its underline only for the selected page, using the
 * primaryColor and grayColor overrides. initView also loads a banner through loadBannerIfAllowed,
 * and onDestroy destroys adBanner.
 */
package com.game.mqmxjone.ui.activity

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.bytedance.sdk.commonsdk.biz.proguard.view.clickWithDelay
import com.game.mqmxjone.R
import com.game.mqmxjone.databinding.ActivityExchangeBinding
import com.game.mqmxjone.ui.base.BaseActivity
import com.game.mqmxjone.ui.fragment.ItemFragment
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.tiamosu.databinding.delegate.activityViewBinding
import com.tiamosu.databinding.page.DataBindingConfig

class ExchangeActivity : BaseActivity() {
    private val dataBinding: ActivityExchangeBinding by activityViewBinding()
    private var tabLayoutMediator: TabLayoutMediator? = null
    /**
     * The size of this list sets the page and tab count. Each index is both a tab label and the
     * position given to ItemFragment.
     */
    private var titles = listOf("兑换中心", "我的兑换")

    /**
     * Returned by primaryColor and grayColor, which the page callback uses to color the
     * selected and unselected tabs.
     */
    private val selectedColor = Color.parseColor("#000000")
    private val unselectedColor = Color.parseColor("#a5a5a5")

    override fun getDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(R.layout.activity_exchange)
    }

    override fun initView(rootView: View?) {
        super.initView(rootView)
        setTopMargin(dataBinding.ivBack)
        setupViewPager()
        loadBannerIfAllowed(dataBinding.banner)
    }

    override fun initData() {}

    override val primaryColor: Int
        get() = selectedColor

    override val grayColor: Int
        get() = unselectedColor

    override fun initEvent() {
        dataBinding.ivBack.clickWithDelay { finish() }
    }

    private fun setupViewPager() {
        // With two pages, a limit of 2 keeps both fragments created while either one is shown.
        dataBinding.viewpager2.offscreenPageLimit = 2
        val adapter = object : FragmentStateAdapter(supportFragmentManager, lifecycle) {
            override fun getItemCount(): Int {
                return titles.size
            }

            override fun createFragment(position: Int): Fragment {
                return ItemFragment(position)
            }
        }
        dataBinding.viewpager2.adapter = adapter
        // The callback inflates a new tab view for each position. The page callback later looks up
        // tab_title_iv and tab_line inside it, so those ids must exist in layout_tab_exchange.
        tabLayoutMediator = TabLayoutMediator(
            dataBinding.tablayout,
            dataBinding.viewpager2
        ) { tab: TabLayout.Tab, position: Int ->
            val inflate = LayoutInflater.from(this@ExchangeActivity)
                .inflate(R.layout.layout_tab_exchange, null)
            val title = inflate.findViewById<TextView>(R.id.tab_title_iv)
            title!!.text = titles[position]
            tab.customView = inflate
        }
        dataBinding.viewpager2.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                val tabCount = dataBinding.tablayout.tabCount
                for (i in 0..tabCount) {
                    // getTabAt returns null for an index that has no tab, and the safe calls then
                    // skip all work for that index.
                    val tabAt = dataBinding.tablayout.getTabAt(i)
                    val customView = tabAt?.customView
                    val tabTitle = customView?.findViewById<TextView>(R.id.tab_title_iv)
                    val tabLine = customView?.findViewById<View>(R.id.tab_line)
                    // For example, selecting page 1 paints tab 1's title black with its line
                    // visible, and tab 0's title #a5a5a5 with its line invisible. INVISIBLE rather
                    // than GONE keeps the line's space, so the tab keeps its height.
                    if (tabAt?.position == position) {
                        tabTitle?.setTextColor(primaryColor)
                        tabLine?.visibility = View.VISIBLE
                    } else {
                        tabTitle?.setTextColor(grayColor)
                        tabLine?.visibility = View.INVISIBLE
                    }

                }
            }
        })
        // Attaching has to come after the adapter is set, because TabLayoutMediator needs the
        // pager's adapter to create the tabs.
        tabLayoutMediator?.attach()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases adBanner once the activity is destroyed.
        adBanner.destroy()
    }

}
