/* Stand-in for AndroidX GridLayoutManager (AAR not reachable here): the items in one line, as LinearLayoutManager lays them. */
package androidx.recyclerview.widget;

import android.content.Context;

public class GridLayoutManager extends LinearLayoutManager {
    /**
     * spanCount is ignored in this stub, so items stay in one column, unlike AndroidX, which lays
     * them out in spanCount columns.
     */
    public GridLayoutManager(Context context, int spanCount) {
        super(context);
    }
}
