/* Stand-in for AndroidX Navigation's NavDirections (an AAR not reachable here). */
package androidx.navigation;

/**
 * Declares no members, unlike AndroidX, whose NavDirections gives getActionId and getArguments.
 */
public interface NavDirections {
}
