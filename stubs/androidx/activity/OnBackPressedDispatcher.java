/*
 * Stand-in for AndroidX OnBackPressedDispatcher (AAR not reachable here): no callbacks are registered
 * in this app, so a back press runs the activity's own back handling.
 */
package androidx.activity;

public class OnBackPressedDispatcher {
    private final Runnable fallback;

    public OnBackPressedDispatcher(Runnable fallback) {
        this.fallback = fallback;
    }

    /**
     * Always runs the fallback, unlike AndroidX, where an enabled registered callback gets the
     * press first.
     */
    public void onBackPressed() {
        fallback.run();
    }
}
