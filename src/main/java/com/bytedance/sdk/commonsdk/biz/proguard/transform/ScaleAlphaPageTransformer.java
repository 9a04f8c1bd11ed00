/*
 * Page transformer that shrinks and fades each page as it moves away from centre, pivoting on the
 * edge that faces the centre page.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.transform;

import android.view.View;

import com.bytedance.adsdk.ugeno.viewpager.ViewPager;

public class ScaleAlphaPageTransformer implements ViewPager.PageTransformer {
    public final float scaleFactor = 0.8f; // 最小缩放比例
    public final float alphaFactor = 0.5f; // 最小透明度

    @Override
    public void transformPage(View page, float position) {
        // position < -1 (完全左侧) 到 position > 1 (完全右侧)
        float scale = 1.0f + (position < 0 ? (0.19999999f * position) : (-0.19999999f * position));
        // Alpha is 1 - 0.5·|position|, so ±1 gives 0.5 and ±2 gives 0; beyond that the value turns
        // negative and the Math.abs below mirrors it, so ±3 gives 0.5.
        float alpha = 1.0f + (position < 0 ? (0.5f * position) : (-0.5f * position));

        // 设置变换中心点为边缘
        if (position < 0) {
            // 左侧页面：中心点设置为右边缘
            page.setPivotX(page.getWidth());
            // Integer division, so an odd height puts the pivot half a pixel above true centre.
            page.setPivotY(page.getHeight() / 2);
        } else {
            // 右侧页面：中心点设置为左边缘
            page.setPivotX(0);
            page.setPivotY(page.getHeight() / 2);
        }

        // 设置缩放
        page.setScaleX(scale);
        page.setScaleY(scale);
        // 设置透明度
        page.setAlpha(Math.abs(alpha));
    }
}
