package androidx.core.internal.view;

import android.view.MenuItem;

/** Stand-in for AndroidX core's SupportMenuItem (AAR not reachable here): the framework MenuItem. */
public interface SupportMenuItem extends MenuItem {
}
