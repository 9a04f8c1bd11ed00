/* Stand-in for XXPermissions' permission names (an Android library these machines can't reach). */
package com.hjq.permissions;

public final class Permission {
    public static final class Group {
        public static final String[] STORAGE = {"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};
    }
}
