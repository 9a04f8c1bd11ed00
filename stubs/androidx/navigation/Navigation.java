/*
 * Stand-in for AndroidX Navigation's lookup (an AAR not reachable here). The app hosts no
 * navigation graph, so no view has a NavController, and the lookup reports that as the library does.
 */
package androidx.navigation;

import android.app.Activity;
import android.view.View;

public final class Navigation {
    private Navigation() {
    }

    public static NavController findNavController(View view) {
        throw new IllegalStateException("View " + view + " does not have a NavController set");
    }

    public static NavController findNavController(Activity activity, int viewId) {
        // No view for the id gives null here; AndroidX throws IllegalArgumentException.
        return findNavController(activity.findViewById(viewId));
    }
}
