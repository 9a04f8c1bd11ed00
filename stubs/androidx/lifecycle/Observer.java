/* Stand-in for AndroidX LiveData's observer (AAR not reachable here). */
package androidx.lifecycle;

public interface Observer<T> {
    void onChanged(T value);
}
