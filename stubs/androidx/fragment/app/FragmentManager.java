/*
 * Stand-in for AndroidX FragmentManager (AAR not reachable here): keeps the fragments an activity
 * hosts and moves each through its lifecycle in step with the host. Transactions run at commit.
 */
package androidx.fragment.app;

import androidx.lifecycle.Lifecycle;

import java.util.ArrayList;
import java.util.List;

public class FragmentManager {
    private final FragmentActivity host;
    private final List<Fragment> added = new ArrayList<>();

    FragmentManager(FragmentActivity host) {
        this.host = host;
    }

    public List<Fragment> getFragments() {
        return new ArrayList<>(added);
    }

    public FragmentTransaction beginTransaction() {
        return new FragmentTransaction(this);
    }

    void add(Fragment fragment, String tag) {
        // An already added fragment is ignored here, unlike AndroidX, which throws
        // IllegalStateException for a fragment already added.
        if (added.contains(fragment)) {
            return;
        }
        fragment.tag = tag;
        fragment.manager = this;
        added.add(fragment);
        fragment.moveTo(host, host.getLifecycle().getCurrentState());
    }

    /** Removes the fragments shown in the container, then adds this one into it. */
    void replace(int containerId, Fragment fragment) {
        for (Fragment old : new ArrayList<>(added)) {
            if (old.containerId == containerId && old != fragment) {
                remove(old);
            }
        }
        fragment.containerId = containerId;
        add(fragment, null);
    }

    void remove(Fragment fragment) {
        if (added.remove(fragment)) {
            fragment.moveTo(host, Lifecycle.State.DESTROYED);
            fragment.manager = null;
        }
    }

    void moveAll() {
        for (Fragment fragment : new ArrayList<>(added)) {
            fragment.moveTo(host, host.getLifecycle().getCurrentState());
        }
    }
}
