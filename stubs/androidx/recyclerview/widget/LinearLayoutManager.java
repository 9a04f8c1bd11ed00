/* Stand-in for AndroidX LinearLayoutManager (AAR not reachable here): items in one line, the first shown first. */
package androidx.recyclerview.widget;

import android.content.Context;
import android.view.View;

public class LinearLayoutManager extends RecyclerView.LayoutManager {
    public LinearLayoutManager(Context context) {
    }

    public int findFirstVisibleItemPosition() {
        // Gives 0 whenever there are children, however far the list is scrolled, unlike AndroidX,
        // which gives the first item that is at least partly on screen.
        return recyclerView == null || recyclerView.getChildCount() == 0 ? RecyclerView.NO_POSITION : 0;
    }

    /** The last item that starts above the list's bottom edge, as far as it is scrolled (all before layout). */
    public int findLastVisibleItemPosition() {
        if (recyclerView == null || recyclerView.getChildCount() == 0) {
            return RecyclerView.NO_POSITION;
        }
        int last = recyclerView.getChildCount() - 1;
        int bottom = recyclerView.getScrollY() + recyclerView.getHeight() - recyclerView.getPaddingBottom();
        while (recyclerView.getHeight() > 0 && last > 0 && recyclerView.getChildAt(last).getTop() >= bottom) {
            last--;
        }
        return last;
    }

    public int getItemCount() {
        return recyclerView == null || recyclerView.getAdapter() == null ? 0 : recyclerView.getAdapter().getItemCount();
    }

    public View findViewByPosition(int position) {
        return recyclerView == null ? null : recyclerView.getChildAt(position);
    }
}
