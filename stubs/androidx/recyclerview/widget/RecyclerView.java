/*
 * Stand-in for AndroidX RecyclerView (an AAR served only from a repository these machines can't
 * reach): it creates and binds a view holder for every item of its adapter and lays the item views
 * out in a line, again whenever the adapter reports a change. scrollBy moves the items within their
 * extent and tells the scroll listeners, as a drag would. It does not recycle.
 */
package androidx.recyclerview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

public class RecyclerView extends LinearLayout {
    public static final int NO_POSITION = -1;
    public static final long NO_ID = -1;
    public static final int SCROLL_STATE_IDLE = 0;
    public static final int SCROLL_STATE_SETTLING = 2;

    private Adapter<?> adapter;
    private LayoutManager layoutManager;
    private final List<ItemDecoration> decorations = new ArrayList<>();
    private final List<OnScrollListener> scrollListeners = new ArrayList<>();


    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public abstract static class ViewHolder {
        public final View itemView;

        public ViewHolder(View itemView) {
            this.itemView = itemView;
        }
    }

    public abstract static class Adapter<VH extends ViewHolder> {
        private final List<RecyclerView> attached = new ArrayList<>();

        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(VH holder, int position);

        public abstract int getItemCount();

        public int getItemViewType(int position) {
            return 0;
        }

        public long getItemId(int position) {
            return NO_ID;
        }

        public final void notifyDataSetChanged() {
            for (RecyclerView recyclerView : attached) {
                recyclerView.bindAll();
            }
        }
    }

    public abstract static class LayoutManager {
        RecyclerView recyclerView;

        int orientation() {
            return VERTICAL;
        }
    }

    public abstract static class ItemDecoration {
    }

    /** Told when the list scrolls (scrollBy). */
    public abstract static class OnScrollListener {
        /**
         * Only onScrolled is defined in this stub; AndroidX's listener also has
         * onScrollStateChanged, which this list never calls.
         */
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        }
    }

    public void addOnScrollListener(OnScrollListener listener) {
        scrollListeners.add(listener);
    }

    /** Each item takes its own height, as in a list that scrolls, not what is left of the list's. */
    @Override
    protected void measureChildWithMargins(View child, int parentWidthMeasureSpec, int widthUsed,
            int parentHeightMeasureSpec, int heightUsed) {
        super.measureChildWithMargins(child, parentWidthMeasureSpec, widthUsed,
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), 0);
    }

    /** Moves the items by y, no further than their ends, and tells the listeners how far they moved. */
    @Override
    public void scrollBy(int x, int y) {
        int count = getChildCount();
        int extent = count == 0 ? 0 : getChildAt(count - 1).getBottom() + getPaddingBottom() - getHeight();
        int to = Math.max(0, Math.min(getScrollY() + y, extent));
        int dy = to - getScrollY();
        if (dy == 0) {
            return;
        }
        scrollTo(getScrollX(), to);
        for (OnScrollListener listener : new ArrayList<>(scrollListeners)) {
            listener.onScrolled(this, 0, dy);
        }
    }

    /** Touches on the items; this stand-in does not route them to listeners. */
    public interface OnItemTouchListener {
        boolean onInterceptTouchEvent(RecyclerView rv, android.view.MotionEvent e);

        void onTouchEvent(RecyclerView rv, android.view.MotionEvent e);

        void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept);
    }

    /** Items are laid out at once and a scroll is done at once, so the list is always idle. */
    public int getScrollState() {
        return SCROLL_STATE_IDLE;
    }

    public void stopScroll() {
    }

    /**
     * Does nothing in this stub, unlike AndroidX, which scrolls so that the item at position is
     * shown.
     */
    public void scrollToPosition(int position) {
    }

    /**
     * Always false and never moves the list in this stub, whereas AndroidX starts a fling when a
     * velocity is above its minimum and then returns true.
     */
    public boolean fling(int velocityX, int velocityY) {
        return false;
    }

    public void setLayoutManager(LayoutManager layoutManager) {
        this.layoutManager = layoutManager;
        layoutManager.recyclerView = this;
        setOrientation(layoutManager.orientation());
    }

    public LayoutManager getLayoutManager() {
        return layoutManager;
    }

    public void addItemDecoration(ItemDecoration decoration) {
        // Decorations are only stored in this stub: no item offsets or drawing come from them,
        // unlike AndroidX.
        decorations.add(decoration);
    }

    /** Sizes are not measured per item here, so the hint changes nothing. */
    public void setHasFixedSize(boolean hasFixedSize) {
    }

    public void setAdapter(Adapter<?> adapter) {
        if (this.adapter != null) {
            this.adapter.attached.remove(this);
        }
        this.adapter = adapter;
        if (adapter != null) {
            adapter.attached.add(this);
        }
        bindAll();
    }

    public Adapter<?> getAdapter() {
        return adapter;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private void bindAll() {
        removeAllViews();
        if (adapter == null) {
            return;
        }
        Adapter raw = adapter;
        for (int position = 0; position < raw.getItemCount(); position++) {
            ViewHolder holder = raw.onCreateViewHolder(this, raw.getItemViewType(position));
            raw.onBindViewHolder(holder, position);
            addView(holder.itemView);
        }
    }
}
