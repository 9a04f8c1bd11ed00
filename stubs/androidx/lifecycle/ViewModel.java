/* Stand-in for AndroidX ViewModel (AAR not reachable here): cleared when its store is cleared. */
package androidx.lifecycle;

public abstract class ViewModel {
    protected void onCleared() {
    }

    final void clear() {
        onCleared();
    }
}
