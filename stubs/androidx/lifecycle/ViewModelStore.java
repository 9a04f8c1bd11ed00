/* Stand-in for AndroidX ViewModelStore (AAR not reachable here): the view models of one owner. */
package androidx.lifecycle;

import java.util.HashMap;
import java.util.Map;

public class ViewModelStore {
    private final Map<String, ViewModel> map = new HashMap<>();

    final void put(String key, ViewModel viewModel) {
        map.put(key, viewModel);
    }

    final ViewModel get(String key) {
        return map.get(key);
    }

    public final void clear() {
        // Drops the models without clearing them, unlike AndroidX, which calls each one's
        // onCleared.
        map.clear();
    }
}
