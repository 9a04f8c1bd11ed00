/*
 * Stand-in for AndroidX NestedScrollView (core AAR not reachable here): the platform ScrollView, which
 * already takes part in nested scrolling; the typed nested-scroll calls go to its untyped ones.
 */
package androidx.core.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ScrollView;

public class NestedScrollView extends ScrollView {
    public NestedScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Ignores the duration here; AndroidX scrolls over the given time.
     */
    public void smoothScrollTo(int x, int y, int scrollDurationMs) {
        smoothScrollTo(x, y);
    }

    public boolean startNestedScroll(int axes, int type) {
        return startNestedScroll(axes);
    }

    public boolean dispatchNestedPreScroll(int dx, int dy, int[] consumed, int[] offsetInWindow, int type) {
        return dispatchNestedPreScroll(dx, dy, consumed, offsetInWindow);
    }

    public void onNestedPreScroll(View target, int dx, int dy, int[] consumed, int type) {
        onNestedPreScroll(target, dx, dy, consumed);
    }

    /**
     * Leaves consumed untouched here; AndroidX adds the distance it scrolled to it.
     */
    public void onNestedScroll(View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed,
                               int type, int[] consumed) {
        onNestedScroll(target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed);
    }

    public void onStopNestedScroll(View target, int type) {
        onStopNestedScroll(target);
    }
}
