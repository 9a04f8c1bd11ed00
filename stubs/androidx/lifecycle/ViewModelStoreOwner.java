/* Stand-in for AndroidX ViewModelStoreOwner (AAR not reachable here). */
package androidx.lifecycle;

public interface ViewModelStoreOwner {
    ViewModelStore getViewModelStore();
}
