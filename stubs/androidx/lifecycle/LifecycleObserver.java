/* Stand-in for AndroidX Lifecycle's marker interface (AAR not reachable here). */
package androidx.lifecycle;

public interface LifecycleObserver {
}
