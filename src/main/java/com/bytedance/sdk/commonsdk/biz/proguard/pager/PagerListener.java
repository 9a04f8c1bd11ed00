package com.bytedance.sdk.commonsdk.biz.proguard.pager;

import com.bytedance.adsdk.ugeno.viewpager.ViewPager;

/**
 * ViewPager 页面切换监听
 */
public interface PagerListener extends ViewPager.OnPageChangeListener {
}
