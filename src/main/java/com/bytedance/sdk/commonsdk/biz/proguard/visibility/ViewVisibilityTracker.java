/*
 * Chooses one ActiveItem among the visible list rows and keeps it activated. findCenterPosition
 * scans rows that show at least visibleThreshold percent, activates the one whose vertical center
 * lies nearest a line at screen height / 2.3, and deactivates the previous one.
 * checkActiveVisibility deactivates the current one once it drops below the threshold.
 * activeHolder is the state both methods share.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.visibility;

import android.graphics.Rect;
import android.view.View;

import com.bytedance.sdk.component.widget.recycler.RecyclerView;
import com.bytedance.sdk.component.widget.recycler.s;

import java.util.LinkedHashMap;
import java.util.Map;

public class ViewVisibilityTracker {

    /**
     * Minimum visible percent of a row's measured height for it to be activated or to stay active.
     */
    public int visibleThreshold = 60;


    public ItemAdapter.ActiveItem activeHolder;
    public static int unsetPosition = 0;
    public static int defaultPosition = 1;
    /**
     * While this equals unsetPosition, findCenterPosition activates the first qualifying row
     * without measuring distances.
     */
    public int lastPosition = defaultPosition;
    /**
     * Measured against the full screen height, not the list. With heightPixels 2300 the line is at
     * 1000, and a 200-pixel row whose top is at 900 on screen is at distance 0.
     */
    public final int distanceFromCenter(View view) {
        double parentHeight = view.getResources().getDisplayMetrics().heightPixels;
        int center = (int) (parentHeight / 2.3);

        // 获取控件在屏幕中的位置
        int[] location = new int[2];
        view.getLocationOnScreen(location);

        int viewCenterY = location[1] + view.getHeight() / 2;
        return Math.abs(viewCenterY - center);
    }

    public final int visiblePercent(View view) {
        Rect rect = new Rect();
        if (view.getLocalVisibleRect(rect) && view.getMeasuredHeight() > 0) {
            return rect.height() * 100 / view.getMeasuredHeight();
        }
        return -1; // 不可见
    }


    public int findCenterPosition(RecyclerView recyclerView) {
        // A layout manager that is not an s makes the method return -1 and changes nothing.
        s layoutManager = recyclerView.getLayoutManager() instanceof s ? (s) recyclerView.getLayoutManager() : null;
        if (layoutManager != null) {
            int first = layoutManager.o();
            int last = layoutManager.ig();

            // LinkedHashMap keeps index order, and only a strictly smaller distance replaces the
            // choice, so on equal distances the lower index wins.
            Map<Integer, ItemAdapter.ActiveItem> map = new LinkedHashMap<>();

            for (int i = first; i <= last; i++) {
                RecyclerView.k childViewHolder = recyclerView.p(i);
                if (childViewHolder instanceof ItemAdapter.ActiveItem) {
                    ItemAdapter.ActiveItem holder = (ItemAdapter.ActiveItem) childViewHolder;
                    View view = holder.getItemView();
                    if (view == null || !isVisibleEnough(view, visibleThreshold)) continue;
                    if(lastPosition == unsetPosition){
                        holder.activate();
                        activeHolder = holder;
                        return i;
                    }
                    map.put(i, holder);
                }
            }

            int minDistance = Integer.MAX_VALUE;
            int centerPosition = -1;
            ItemAdapter.ActiveItem centerHolder = null;

            for (Map.Entry<Integer, ItemAdapter.ActiveItem> entry : map.entrySet()) {
                int distance = distanceFromCenter(entry.getValue().getItemView());
                if (distance < minDistance) {
                    centerPosition = entry.getKey();
                    minDistance = distance;
                    centerHolder = entry.getValue();
                }
            }
            // When the choice changes, the old holder is deactivated first; activate is called on
            // every pass, even when the holder is unchanged. With no qualifying row, the old
            // holder is deactivated, activeHolder becomes null and -1 is returned.
            if (activeHolder != centerHolder) {
                if (activeHolder != null) {
                    activeHolder.deactivate();
                }
                activeHolder = centerHolder;
            }
            if(activeHolder != null){
                activeHolder.activate();
                return centerPosition;
            }
        }
        return -1;
    }

    /**
     * Only deactivates: activeHolder keeps its reference, so a later findCenterPosition that picks
     * the same holder activates it without another deactivate.
     */
    public void checkActiveVisibility() {
        if (activeHolder != null && activeHolder.getItemView() != null) {
            if (!isVisibleEnough(activeHolder.getItemView(), visibleThreshold)) {
                activeHolder.deactivate();
            }
        }
    }
    /**
     * Has no null check, so callers must pass a non-null view.
     */
    public final boolean isVisibleEnough(View view, int threshold) {
        Rect rect = new Rect();
        boolean isVisible = view.getLocalVisibleRect(rect);
        isVisible = isVisible && view.getVisibility() == View.VISIBLE && visiblePercent(view) >= threshold;
        return isVisible;
    }

}
