package com.bytedance.adsdk.ugeno.viewpager;

import android.view.View;

/** Stand-in for the ad SDK's template pager (vendor library absent): the two listener types used. */
public class ViewPager {
    public interface OnPageChangeListener {
    }

    public interface PageTransformer {
        void transformPage(View page, float position);
    }
}
