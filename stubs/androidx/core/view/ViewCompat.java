/*
 * Stand-in for AndroidX ViewCompat (core AAR not reachable here): the nested-scroll input types.
 */
package androidx.core.view;

public class ViewCompat {
    public static final int TYPE_TOUCH = 0;
    public static final int TYPE_NON_TOUCH = 1;
}
