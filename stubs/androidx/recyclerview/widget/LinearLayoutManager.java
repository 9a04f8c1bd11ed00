/* Stand-in for AndroidX LinearLayoutManager (AAR not reachable here): items in one line, the first shown first. */
package androidx.recyclerview.widget;

import android.content.Context;
import android.view.View;

public class LinearLayoutManager extends RecyclerView.LayoutManager {
    public LinearLayoutManager(Context context) {
    }

    public int findFirstVisibleItemPosition() {
        return recyclerView == null || recyclerView.getChildCount() == 0 ? RecyclerView.NO_POSITION : 0;
    }

    /** Every item is laid out, so the last one shows. */
    public int findLastVisibleItemPosition() {
        return recyclerView == null || recyclerView.getChildCount() == 0 ? RecyclerView.NO_POSITION : recyclerView.getChildCount() - 1;
    }

    public int getItemCount() {
        return recyclerView == null || recyclerView.getAdapter() == null ? 0 : recyclerView.getAdapter().getItemCount();
    }

    public View findViewByPosition(int position) {
        return recyclerView == null ? null : recyclerView.getChildAt(position);
    }
}
