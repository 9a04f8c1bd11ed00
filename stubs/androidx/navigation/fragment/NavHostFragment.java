/* Stand-in for AndroidX Navigation's NavHostFragment lookup (an AAR not reachable here): the app hosts no navigation graph, so no fragment has a NavController. */
package androidx.navigation.fragment;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;

public class NavHostFragment {
    public static NavController findNavController(Fragment fragment) {
        throw new IllegalStateException("Fragment " + fragment + " does not have a NavController set");
    }
}
