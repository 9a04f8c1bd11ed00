/* Stand-in for AndroidX Navigation's NavController (an AAR not reachable here). */
package androidx.navigation;

public abstract class NavController {
    public abstract boolean navigateUp();
}
