/* Stand-in for AndroidX LifecycleRegistryOwner (AAR not reachable here): an owner whose lifecycle is a LifecycleRegistry. */
package androidx.lifecycle;

public interface LifecycleRegistryOwner extends LifecycleOwner {
    @Override
    LifecycleRegistry getLifecycle();
}
