/*
 * Stand-in for AndroidX FragmentStateAdapter (an AAR not reachable here): pages are fragments of a
 * host fragment, each page a container view.
 */
package androidx.viewpager2.adapter;

import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FragmentStateAdapter extends RecyclerView.Adapter<FragmentStateAdapter.FragmentViewHolder> {
    public static final class FragmentViewHolder extends RecyclerView.ViewHolder {
        FragmentViewHolder(FrameLayout container) {
            super(container);
        }
    }

    public FragmentStateAdapter(Fragment fragment) {
    }

    public FragmentStateAdapter(FragmentManager fragmentManager, Lifecycle lifecycle) {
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
        return new FragmentViewHolder(new FrameLayout(parent.getContext()));
    }

    @Override
    public final void onBindViewHolder(FragmentViewHolder holder, int position) {
    }
}
