/* Stand-in for AndroidX HasDefaultViewModelProviderFactory (AAR not reachable here): a marker for owners with default view-model extras. */
package androidx.lifecycle;

/**
 * Declares no methods, unlike AndroidX, whose interface requires
 * getDefaultViewModelProviderFactory.
 */
public interface HasDefaultViewModelProviderFactory {
}
