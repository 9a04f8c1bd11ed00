/*
 * The app's start: it starts the stand-in backend, then Robolectric plays the Android host: it
 * creates the manifest's Application,
 * starts the launcher activity, runs the main looper and prints what each screen shows, following
 * the activities the app itself starts. Run it as the README says; it is not part of the tests.
 */
package com.game.mqmxjone.start;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AppStart {

    /**
     * -Dstart.tap=A,B taps the buttons reading A, then B, as they show (the user's answers);
     * -Dstart.runs=2 starts the app a second time in the same install.
     */
    @Test
    public void start() {
        // The port comes from backend.port, 18089 if unset; the server is never stopped here, so
        // it serves every run below.
        backend.BackendServer.start(Integer.getInteger("backend.port", 18089));
        Application app = RuntimeEnvironment.getApplication();
        System.out.println("[start] application: " + app.getClass().getName());
        // Taps are used up in order across screens and runs; tapped points at the next one.
        String[] taps = System.getProperty("start.tap", "").split(",");
        int tapped = 0;
        // Each run starts again from the launcher intent in the same Robolectric application, so
        // whatever the app stored in an earlier run is still there.
        for (int run = 1; run <= Integer.getInteger("start.runs", 1); run++) {
            System.out.println("[start] start " + run);
            Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
            // At most 8 screens a run; a null intent, when no activity was started, ends the run.
            for (int screen = 0; intent != null && screen < 8; screen++) {
                Activity activity = launch(intent);
                if (activity == null) {
                    // A missing activity class ends the whole start, not only this run.
                    return;
                }
                System.out.println("[start] screen: " + activity.getClass().getSimpleName());
                View shown = show(activity);
                // The next tap is looked for only on the current screen or its dialog; if it is
                // not there, the loop moves on and the tap waits for a later screen.
                View button = tapped < taps.length ? find(shown, taps[tapped]) : null;
                while (button != null) {
                    System.out.println("[start] tap: " + taps[tapped++]);
                    button.performClick();
                    ShadowLooper.idleMainLooper();
                    shown = show(activity);
                    // The screen is printed right after the tap, then 5 s of timers run before the
                    // next button is looked up; a finishing activity takes no more taps.
                    ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
                    button = tapped < taps.length && !activity.isFinishing() ? find(shown, taps[tapped]) : null;
                }
                // Network answers come in real time: keep the looper running a while for them.
                for (int wait = 0; wait < 100 && shadowOf(app).peekNextStartedActivity() == null; wait++) {
                    pause();
                }
                // getNextStartedActivity takes off the queue the intent that
                // peekNextStartedActivity only looked at.
                intent = shadowOf(app).getNextStartedActivity();
            }
        }
    }

    private static void pause() {
        try {
            // The real sleep lets network threads answer before the looper runs what they posted;
            // an interrupt is kept as the thread's flag.
            Thread.sleep(20);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        ShadowLooper.idleMainLooper();
    }

    /** Prints the screen and a showing dialog; returns the dialog's view, else the screen's. */
    private static View show(Activity activity) {
        View shown = activity.getWindow().getDecorView();
        print(shown, "  ");
        Dialog dialog = ShadowDialog.getLatestDialog();
        // A dialog is printed only while showing, and its view is returned instead, so taps look
        // only inside the dialog while one is up.
        if (dialog != null && dialog.isShowing()) {
            System.out.println("[start] dialog:");
            shown = dialog.getWindow().getDecorView();
            print(shown, "  ");
        }
        return shown;
    }

    private static View find(View view, String text) {
        // Depth-first, the first match wins; Buttons are TextViews, and the text must equal the
        // label exactly. Unlike print, this search does not check visibility.
        if (view instanceof TextView && view.isClickable() && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = find(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @SuppressWarnings("unchecked")
    private static Activity launch(Intent intent) {
        String name = intent.getComponent().getClassName();
        try {
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(name);
            // setup() takes the activity through create, start and resume before the timers run.
            Activity activity = Robolectric.buildActivity(type, intent).setup().get();
            // Screens act on timers (the launch screen waits 1.5 s, then up to 2.5 s for a splash ad).
            ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
            return activity;
        } catch (ClassNotFoundException e) {
            System.out.println("[start] " + name + " is not in the build yet: stopping here");
            return null;
        }
    }

    private static void print(View view, String indent) {
        // An invisible view hides its whole subtree from the printout; every level uses the same
        // indent, so the output is flat.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            // Clickable TextViews print as button, the labels that find and start.tap match
            // against.
            String kind = view.isClickable() ? "button" : "text";
            System.out.println(indent + kind + ": " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i), indent);
            }
        }
    }
}
