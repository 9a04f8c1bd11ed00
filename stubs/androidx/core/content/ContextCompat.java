/*
 * Stand-in for AndroidX core's ContextCompat (an AAR-only library): the framework's own resource
 * look-ups, which is what it does on current Android versions.
 */
package androidx.core.content;

import android.content.Context;
import android.graphics.drawable.Drawable;

public final class ContextCompat {
    private ContextCompat() {
    }

    /**
     * Needs API 23 here; AndroidX's version also works below it.
     */
    public static int getColor(Context context, int id) {
        return context.getColor(id);
    }

    public static Drawable getDrawable(Context context, int id) {
        return context.getDrawable(id);
    }
}
