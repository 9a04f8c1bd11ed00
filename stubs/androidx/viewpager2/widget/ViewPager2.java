/*
 * Stand-in for AndroidX ViewPager2 (an AAR served only from a repository these machines can't
 * reach): it makes and binds a view holder of its adapter for the current page and for the pages
 * within the offscreen limit of it, shows the current one, and tells its page callbacks which page
 * is selected: the first page at the first layout, then each page it turns to.
 */
package androidx.viewpager2.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ViewPager2 extends FrameLayout {
    public static final int ORIENTATION_HORIZONTAL = 0;
    private RecyclerView.Adapter<?> adapter;
    private boolean userInputEnabled = true;
    private int offscreenPageLimit = -1;
    private int currentItem;
    private final List<OnPageChangeCallback> callbacks = new ArrayList<>();
    private final Map<Integer, RecyclerView.ViewHolder> pages = new HashMap<>();
    private boolean firstSelectionDue;
    private float fakeDragOffset;
    private boolean fakeDragging;

    /**
     * Only onPageSelected is defined in this stub; AndroidX's callback also has onPageScrolled and
     * onPageScrollStateChanged.
     */
    public abstract static class OnPageChangeCallback {
        public void onPageSelected(int position) {
        }
    }


    public ViewPager2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(RecyclerView.Adapter<?> adapter) {
        removeAllViews();
        pages.clear();
        this.adapter = adapter;
        currentItem = 0;
        firstSelectionDue = adapter != null;
        populate();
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
        // Any value is accepted in this stub, unlike AndroidX, which throws
        // IllegalArgumentException for a limit below 1 other than its default of -1.
        offscreenPageLimit = limit;
        populate();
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

    /** A page is turned to at once here, so a smooth move is the same as a jump. */
    public void setCurrentItem(int item, boolean smoothScroll) {
        setCurrentItem(item);
    }

    public void setCurrentItem(int item) {
        if (adapter == null || adapter.getItemCount() == 0) {
            return;
        }
        item = Math.max(0, Math.min(item, adapter.getItemCount() - 1));
        if (item == currentItem) {
            return;
        }
        currentItem = item;
        populate();
        select();
    }

    /** The first layout selects the first page, as the pager's list reports its first scroll. */
    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (firstSelectionDue && adapter != null && adapter.getItemCount() > 0) {
            firstSelectionDue = false;
            select();
        }
    }

    private void select() {
        for (OnPageChangeCallback callback : new ArrayList<>(callbacks)) {
            callback.onPageSelected(currentItem);
        }
    }

    /** Makes the pages within the offscreen limit of the current one (made pages stay) and shows the current. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private void populate() {
        if (adapter == null) {
            return;
        }
        RecyclerView.Adapter raw = adapter;
        int limit = Math.max(offscreenPageLimit, 0);
        int last = Math.min(raw.getItemCount() - 1, currentItem + limit);
        for (int position = Math.max(0, currentItem - limit); position <= last; position++) {
            if (!pages.containsKey(position)) {
                RecyclerView.ViewHolder holder = raw.onCreateViewHolder(this, raw.getItemViewType(position));
                pages.put(position, holder);
                addView(holder.itemView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
                raw.onBindViewHolder(holder, position);
            }
        }
        for (Map.Entry<Integer, RecyclerView.ViewHolder> page : pages.entrySet()) {
            page.getValue().itemView.setVisibility(page.getKey() == currentItem ? View.VISIBLE : View.INVISIBLE);
        }
    }

    public boolean beginFakeDrag() {
        // Always starts and returns true in this stub, even during a fake drag, unlike AndroidX,
        // which returns false when a fake drag is already going.
        fakeDragOffset = 0;
        fakeDragging = true;
        return true;
    }

    public boolean fakeDragBy(float offsetPx) {
        // The offset is only added up in this stub and the pages do not move until endFakeDrag,
        // unlike AndroidX, which scrolls them with each call.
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
