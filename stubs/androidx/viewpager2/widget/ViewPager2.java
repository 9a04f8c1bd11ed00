/*
 * Stand-in for AndroidX ViewPager2 (an AAR served only from a repository these machines can't
 * reach): holds its adapter, paging settings and current page, and tells its page callbacks when the
 * page changes; pages are not laid out by this stand-in yet.
 */
package androidx.viewpager2.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public class ViewPager2 extends FrameLayout {
    public static final int ORIENTATION_HORIZONTAL = 0;
    private RecyclerView.Adapter<?> adapter;
    private boolean userInputEnabled = true;
    private int offscreenPageLimit = -1;
    private int currentItem;
    private final List<OnPageChangeCallback> callbacks = new ArrayList<>();
    private float fakeDragOffset;
    private boolean fakeDragging;

    public abstract static class OnPageChangeCallback {
        public void onPageSelected(int position) {
        }
    }


    public ViewPager2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(RecyclerView.Adapter<?> adapter) {
        this.adapter = adapter;
    }

    public RecyclerView.Adapter<?> getAdapter() {
        return adapter;
    }

    public void setUserInputEnabled(boolean enabled) {
        userInputEnabled = enabled;
    }

    public boolean isUserInputEnabled() {
        return userInputEnabled;
    }

    public void setOffscreenPageLimit(int limit) {
        offscreenPageLimit = limit;
    }

    public int getOffscreenPageLimit() {
        return offscreenPageLimit;
    }

    public void registerOnPageChangeCallback(OnPageChangeCallback callback) {
        callbacks.add(callback);
    }

    public int getOrientation() {
        return ORIENTATION_HORIZONTAL;
    }

    public int getCurrentItem() {
        return currentItem;
    }

    /** Pages are not laid out here, so a smooth move is the same as a jump. */
    public void setCurrentItem(int item, boolean smoothScroll) {
        setCurrentItem(item);
    }

    public void setCurrentItem(int item) {
        if (item == currentItem) {
            return;
        }
        currentItem = item;
        for (OnPageChangeCallback callback : new ArrayList<>(callbacks)) {
            callback.onPageSelected(item);
        }
    }

    public boolean beginFakeDrag() {
        fakeDragOffset = 0;
        fakeDragging = true;
        return true;
    }

    public boolean fakeDragBy(float offsetPx) {
        fakeDragOffset += offsetPx;
        return fakeDragging;
    }

    /** Settles on the page the drag reached (dragging left moves forward). */
    public boolean endFakeDrag() {
        fakeDragging = false;
        if (getWidth() > 0) {
            setCurrentItem(currentItem + Math.round(-fakeDragOffset / getWidth()));
        }
        return true;
    }
}
