/*
 * Stand-in for AndroidX Navigation's lookup (an AAR not reachable here): the NavController set on a
 * view or one of its parents.
 */
package androidx.navigation;

import android.view.View;
import android.view.ViewParent;

public final class Navigation {
    private static final int TAG = 0x7f7a0001;

    private Navigation() {
    }

    public static void setViewNavController(View view, NavController controller) {
        view.setTag(TAG, controller);
    }

    public static NavController findNavController(View view) {
        View current = view;
        while (current != null) {
            Object tag = current.getTag(TAG);
            if (tag instanceof NavController) {
                return (NavController) tag;
            }
            ViewParent parent = current.getParent();
            current = parent instanceof View ? (View) parent : null;
        }
        throw new IllegalStateException("View " + view + " does not have a NavController set");
    }
}
