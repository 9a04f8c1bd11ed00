package com.bytedance.adsdk.ugeno.swiper;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.bytedance.sdk.commonsdk.biz.proguard.widget.BaseWidget;
import com.bytedance.sdk.commonsdk.biz.proguard.widget.Widget;

/**
 * Stand-in for the ad SDK's template carousel view (vendor library absent): it holds the page views
 * it is given; the paging settings (margins, indicator, effect, loop, count, autoplay, speed) are
 * accepted and not animated.
 */
public class Swiper extends FrameLayout {
    public Swiper(Context context) {
        super(context);
    }

    public void bindWidget(BaseWidget widget) {
    }

    public Swiper p(int pageMargin) {
        return this;
    }

    public Swiper s(int previousMargin) {
        return this;
    }

    public Swiper iw(int nextMargin) {
        return this;
    }

    public Swiper ox(boolean indicator) {
        return this;
    }

    public Swiper d(int selectedColor) {
        return this;
    }

    public Swiper ox(int color) {
        return this;
    }

    public Swiper dq(String effect) {
        return this;
    }

    public Swiper p(boolean loop) {
        return this;
    }

    public Swiper dq(float pageCount) {
        return this;
    }

    public Swiper dq(boolean autoplay) {
        return this;
    }

    public Swiper dq(int speed) {
        return this;
    }

    /** Adds a page. */
    public Swiper dq(Widget widget) {
        View page = widget == null ? null : widget.getView();
        if (page != null && page.getParent() == null) {
            addView(page);
        }
        return this;
    }

    /** Starts autoplay. */
    public void dq() {
    }
}
