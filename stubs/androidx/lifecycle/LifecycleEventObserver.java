/* Stand-in for AndroidX Lifecycle's event observer (AAR not reachable here). */
package androidx.lifecycle;

public interface LifecycleEventObserver extends LifecycleObserver {
    void onStateChanged(LifecycleOwner source, Lifecycle.Event event);
}
