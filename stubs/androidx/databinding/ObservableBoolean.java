/*
 * Stand-in for AndroidX DataBinding's ObservableBoolean (AAR not reachable here): a boolean that
 * tells its callbacks (the bindings that show it) when it changes.
 */
package androidx.databinding;

import java.util.ArrayList;
import java.util.List;

public class ObservableBoolean implements Observable {
    private final List<OnPropertyChangedCallback> callbacks = new ArrayList<>();
    private boolean value;

    public ObservableBoolean(boolean value) {
        this.value = value;
    }

    public boolean get() {
        return value;
    }

    public void set(boolean value) {
        if (value != this.value) {
            this.value = value;
            for (OnPropertyChangedCallback callback : new ArrayList<>(callbacks)) {
                callback.onPropertyChanged(this, 0);
            }
        }
    }

    @Override
    public void addOnPropertyChangedCallback(OnPropertyChangedCallback callback) {
        // A callback added twice is called twice here; AndroidX keeps only one copy.
        callbacks.add(callback);
    }

    @Override
    public void removeOnPropertyChangedCallback(OnPropertyChangedCallback callback) {
        callbacks.remove(callback);
    }
}
