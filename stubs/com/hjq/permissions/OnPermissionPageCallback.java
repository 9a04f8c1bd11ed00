/* Stand-in for XXPermissions' settings-page callback (a library not reachable here). */
package com.hjq.permissions;

public interface OnPermissionPageCallback {
    void onGranted();

    default void onDenied() {
    }
}
