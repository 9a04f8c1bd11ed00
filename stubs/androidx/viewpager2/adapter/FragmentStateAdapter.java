/*
 * Stand-in for AndroidX FragmentStateAdapter (an AAR not reachable here): each page is a container
 * view; binding a page creates its fragment once and adds it into that container through the
 * fragment manager (the activity's, or the host fragment's own: this stand-in's fragments have no
 * child managers).
 */
package androidx.viewpager2.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.RecyclerView;

import java.util.HashMap;
import java.util.Map;

public abstract class FragmentStateAdapter extends RecyclerView.Adapter<FragmentStateAdapter.FragmentViewHolder> {
    private final Fragment host;
    private final FragmentManager fragmentManager;
    private final Map<Long, Fragment> fragments = new HashMap<>();

    public static final class FragmentViewHolder extends RecyclerView.ViewHolder {
        FragmentViewHolder(FrameLayout container) {
            super(container);
        }
    }

    public FragmentStateAdapter(Fragment fragment) {
        host = fragment;
        fragmentManager = null;
    }

    /**
     * The lifecycle is dropped in this stub, unlike AndroidX, which observes it to manage the
     * adapter's fragments.
     */
    public FragmentStateAdapter(FragmentManager fragmentManager, Lifecycle lifecycle) {
        host = null;
        this.fragmentManager = fragmentManager;
    }

    public abstract Fragment createFragment(int position);

    @Override
    public long getItemId(int position) {
        return position;
    }

    public boolean containsItem(long itemId) {
        return itemId >= 0 && itemId < getItemCount();
    }

    @Override
    public final FragmentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        FrameLayout container = new FrameLayout(parent.getContext());
        container.setId(View.generateViewId());
        return new FragmentViewHolder(container);
    }

    /** The page's fragment goes into the holder's container (tag "f" + item id, as AndroidX names it). */
    @Override
    public final void onBindViewHolder(FragmentViewHolder holder, int position) {
        long id = getItemId(position);
        // A position bound again keeps its first fragment, which is not put into the new holder's
        // container, unlike AndroidX, which places the existing fragment's view in the holder
        // being bound.
        if (fragments.containsKey(id)) {
            return;
        }
        Fragment fragment = createFragment(position);
        fragments.put(id, fragment);
        FragmentManager manager = fragmentManager != null ? fragmentManager : host.getParentFragmentManager();
        manager.beginTransaction().add(holder.itemView.getId(), fragment, "f" + id).commit();
    }
}
