/* Stand-in for AndroidX Navigation's NavController (an AAR not reachable here). */
package androidx.navigation;

import android.net.Uri;
import android.os.Bundle;

public abstract class NavController {
    public abstract boolean navigateUp();

    public abstract void navigate(int resId, Bundle args, NavOptions navOptions, Navigator.Extras navigatorExtras);

    public abstract void navigate(NavDeepLinkRequest request, NavOptions navOptions, Navigator.Extras navigatorExtras);

    public abstract void navigate(Uri deepLink, NavOptions navOptions, Navigator.Extras navigatorExtras);

    public abstract void navigate(NavDirections directions, NavOptions navOptions);

    public abstract void navigate(NavDirections directions, Navigator.Extras navigatorExtras);

    public abstract boolean popBackStack(int destinationId, boolean inclusive);

    public abstract boolean popBackStack();
}
