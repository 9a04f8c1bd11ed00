/* Stand-in for AndroidX Navigation's NavController (an AAR not reachable here): a back stack of destination ids. */
package androidx.navigation;

import java.util.ArrayDeque;
import java.util.Deque;

public class NavController {
    private final Deque<Integer> backStack = new ArrayDeque<>();

    public void navigate(int destinationId) {
        backStack.push(destinationId);
    }

    public boolean navigateUp() {
        if (backStack.size() <= 1) {
            return false;
        }
        backStack.pop();
        return true;
    }
}
