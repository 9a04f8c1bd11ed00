/* Stand-in for AndroidX core's LocationListenerCompat (an AAR-only library): the framework listener. */
package androidx.core.location;

import android.location.LocationListener;

public interface LocationListenerCompat extends LocationListener {
}
