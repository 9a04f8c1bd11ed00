/*
 * Base scroll callback that reports item indices through onItemVisible and drives a
 * ViewVisibilityTracker. The two-argument dq reacts to scrollState and the three-argument dq to dx
 * and dy. Both walk an index range upward and share lastIndex and scrolling between calls.
 * Subclasses supply the four abstract hooks.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.visibility;

import android.graphics.Rect;
import android.view.View;

import com.bytedance.sdk.component.widget.recycler.RecyclerView;
import com.bytedance.sdk.component.widget.recycler.s;

public abstract class ScrollVisibilityListener extends RecyclerView.q {
    public ViewVisibilityTracker tracker;
    public int lastIndex;
    public boolean scrolling = false;
    public ScrollVisibilityListener(ViewVisibilityTracker tracker) {
        super();
        this.tracker = tracker;
    }
    /**
     * A view counts only when it has a local visible rect, is VISIBLE, and shows at least
     * threshold percent of its measured height; a null view never counts.
     */
    public final boolean isVisibleEnough(View view, int threshold) {
        if(view == null) return false;
        Rect rect = new Rect();
        boolean isVisible = view.getLocalVisibleRect(rect);
        isVisible = isVisible && view.getVisibility() == View.VISIBLE && visiblePercent(view) >= threshold;
        return isVisible;
    }

    /**
     * Integer percent of the measured height inside the visible rect, so 150 of 400 pixels gives
     * 37. Returns -1 when nothing is visible or the height is 0.
     */
    public final int visiblePercent(View view) {
        Rect rect = new Rect();
        if (view.getLocalVisibleRect(rect) && view.getMeasuredHeight() > 0) {
            return rect.height() * 100 / view.getMeasuredHeight();
        }
        return -1; // 不可见
    }


    @Override
    public void dq(RecyclerView recyclerView, int scrollState) {
        super.dq(recyclerView, scrollState);
        s lm = (s) recyclerView.getLayoutManager();
        // 滚动停止时
        if (scrollState == 0) {
            // Example: with lastIndex 3 and ig() 7, where item 7 is under half visible, end drops
            // to 6. Items 3 to 6 are then reported, and lastIndex becomes 6, so the next pass
            // starts there.
            int end = lm.ig();
            int last = Math.min(lastIndex, end);
            boolean visibleLast = isVisibleEnough(lm.d(end),50);
            if(!visibleLast){
                end =end -1;
            }
            int max = Math.max(end, lastIndex);
            int min = 0;
            max = Math.max(min, max);
            for (; last <= max; last++) {
                onItemVisible(last,lm.d(last));
            }
            lastIndex = end;
            int count = lm.op();
            tracker.findCenterPosition(recyclerView);
            // onLastItemVisible fires when lastIndex is count - 1 and the latest dy was positive,
            // or when count is exactly 1.
            if ((lastIndex == count - 1 && scrolling) || count == 1) {
                onLastItemVisible();
            }
        }
        onStateChanged(recyclerView,scrollState);

    }



    @Override
    public void dq(RecyclerView recyclerView, int dx, int dy) {
        super.dq(recyclerView, dx, dy);
        // With no vertical movement, the range restarts from o() and runs to ig(), minus one if
        // that last view is under 50% visible.
        if (dy == 0) {
            s lm = (s) recyclerView.getLayoutManager();
            lastIndex = lm.o();
            int last = lm.ig();
            boolean visibleLast = isVisibleEnough(lm.d(last),50);

            if(!visibleLast){
                last =last -1;
            }
            int max = Math.max(last, lastIndex);
            int min = 0;
            max = Math.max(min, max);
            for (int i = lastIndex; i <= max; i++) {
                onItemVisible(i,lm.d(i));
            }
        }
        scrolling = dy > 0;
        tracker.checkActiveVisibility();
        onScrolled(dx,dy);


    }

    public abstract void onStateChanged(RecyclerView recyclerView, int scrollState);

    public abstract void onLastItemVisible();


    public abstract void onScrolled(int dx,int dy);

    public abstract void onItemVisible(int position, View view);
}
