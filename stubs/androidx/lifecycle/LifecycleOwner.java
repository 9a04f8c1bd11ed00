/* Stand-in for AndroidX Lifecycle's owner interface (AAR not reachable here). */
package androidx.lifecycle;

public interface LifecycleOwner {
    Lifecycle getLifecycle();
}
