/* Stand-in for AndroidX Navigation's Navigator (an AAR not reachable here): only its Extras type. */
package androidx.navigation;

public abstract class Navigator {
    public interface Extras {
    }
}
