/*
 * Stand-in for AndroidX Fragment (AAR not reachable here): a lifecycle and view-model owner that its
 * FragmentManager attaches to the host activity and moves through create, view, start and resume.
 */
package androidx.fragment.app;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

public class Fragment implements LifecycleOwner, ViewModelStoreOwner {
    private final LifecycleRegistry lifecycle = new LifecycleRegistry(this);
    private final ViewModelStore viewModelStore = new ViewModelStore();
    private FragmentActivity activity;
    private View view;
    String tag;
    int containerId;
    FragmentManager manager;
    private boolean hidden;

    public Fragment() {
    }

    @Override
    public Lifecycle getLifecycle() {
        return lifecycle;
    }

    @Override
    public ViewModelStore getViewModelStore() {
        return viewModelStore;
    }

    public final FragmentActivity getActivity() {
        return activity;
    }

    public final FragmentActivity requireActivity() {
        if (activity == null) {
            throw new IllegalStateException("Fragment " + this + " not attached to an activity.");
        }
        return activity;
    }

    public Context getContext() {
        return activity;
    }

    public final Context requireContext() {
        return requireActivity();
    }

    public View getView() {
        return view;
    }

    /** No caller sets arguments here, so a fragment has none. */
    public final Bundle getArguments() {
        return null;
    }

    public void startActivity(Intent intent) {
        requireActivity().startActivity(intent);
    }

    public final boolean isHidden() {
        return hidden;
    }

    /** Fragments here are hosted by the activity only (no child managers), so none has a parent. */
    public final Fragment getParentFragment() {
        return null;
    }

    /** Shows or hides this fragment's view (also when the view is made later). */
    void setHidden(boolean hidden) {
        this.hidden = hidden;
        if (view != null) {
            view.setVisibility(hidden ? View.GONE : View.VISIBLE);
        }
    }

    public final boolean isAdded() {
        return activity != null && manager != null;
    }

    /** This stand-in never saves a fragment's state. */
    public final boolean isStateSaved() {
        return false;
    }

    /** Nothing in this stand-in detaches a fragment. */
    public final boolean isDetached() {
        return false;
    }

    /** One lifecycle here serves fragment and view; like AndroidX it throws while there is no view. */
    public LifecycleOwner getViewLifecycleOwner() {
        if (view == null) {
            throw new IllegalStateException("Can't access the Fragment View's LifecycleOwner when getView() is null");
        }
        // Observers tied to the view therefore last until onDestroy, not until onDestroyView as in
        // AndroidX.
        return this;
    }

    public final FragmentManager getParentFragmentManager() {
        return manager;
    }

    public void onCreate(Bundle savedInstanceState) {
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    public void onViewCreated(View view, Bundle savedInstanceState) {
    }

    public void onStart() {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onStop() {
    }

    public void onDestroyView() {
    }

    public void onDestroy() {
    }

    public final String getString(int resId) {
        return requireContext().getString(resId);
    }

    /** The result comes back to this fragment's onActivityResult through the host. */
    public void startActivityForResult(Intent intent, int requestCode) {
        requireActivity().startActivityFromFragment(this, intent, requestCode);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    /** Makes the view and puts it into its container; a DialogFragment puts it into its dialog. */
    void performCreateView(LayoutInflater inflater) {
        ViewGroup container = containerId == 0 ? null : activity.findViewById(containerId);
        view = onCreateView(inflater, container, null);
        if (view != null) {
            if (container != null) {
                container.addView(view);
                view.setVisibility(hidden ? View.GONE : View.VISIBLE);
            }
            onViewCreated(view, null);
        }
    }

    /** Moves this fragment step by step to the target state (DESTROYED tears it down). */
    void moveTo(FragmentActivity host, Lifecycle.State target) {
        Lifecycle.State at = lifecycle.getCurrentState();
        if (target == Lifecycle.State.DESTROYED || !isInManager()) {
            if (at == Lifecycle.State.DESTROYED || at == Lifecycle.State.INITIALIZED) {
                return;
            }
            if (at.isAtLeast(Lifecycle.State.RESUMED)) {
                // Calls onPause before sending ON_PAUSE, and does the same for stop and destroy;
                // AndroidX sends these down events to observers first.
                onPause();
                lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE);
            }
            if (at.isAtLeast(Lifecycle.State.STARTED)) {
                onStop();
                lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
            }
            if (view != null) {
                onDestroyView();
                if (view.getParent() instanceof ViewGroup) {
                    ((ViewGroup) view.getParent()).removeView(view);
                }
                view = null;
            }
            onDestroy();
            lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY);
            viewModelStore.clear();
            activity = null;
            return;
        }
        if (at == Lifecycle.State.INITIALIZED && target.isAtLeast(Lifecycle.State.CREATED)) {
            activity = host;
            onCreate(null);
            lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_CREATE);
            performCreateView(LayoutInflater.from(host));
            at = Lifecycle.State.CREATED;
        }
        if (at == Lifecycle.State.CREATED && target.isAtLeast(Lifecycle.State.STARTED)) {
            onStart();
            lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_START);
            at = Lifecycle.State.STARTED;
        }
        if (at == Lifecycle.State.STARTED && target == Lifecycle.State.RESUMED) {
            onResume();
            lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_RESUME);
        } else if (at == Lifecycle.State.RESUMED && target == Lifecycle.State.STARTED) {
            onPause();
            lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE);
        } else if (at.isAtLeast(Lifecycle.State.STARTED) && target == Lifecycle.State.CREATED) {
            if (at == Lifecycle.State.RESUMED) {
                onPause();
                lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE);
            }
            onStop();
            lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
        }
    }

    private boolean isInManager() {
        return manager != null;
    }
}
