/* Stand-in for AndroidX Navigation's NavDeepLinkRequest (an AAR not reachable here). */
package androidx.navigation;

public class NavDeepLinkRequest {
}
