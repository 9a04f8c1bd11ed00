/*
 * Stand-in for AndroidX LocalBroadcastManager (an AAR served only from a repository these machines
 * can't reach): in-process broadcasts; nothing in this build registers a receiver, so none is delivered.
 */
package androidx.localbroadcastmanager.content;

import android.content.Context;
import android.content.Intent;

public final class LocalBroadcastManager {
    private static LocalBroadcastManager instance;

    private final Context appContext;

    private LocalBroadcastManager(Context context) {
        appContext = context.getApplicationContext();
    }

    public static synchronized LocalBroadcastManager getInstance(Context context) {
        if (instance == null || instance.appContext != context.getApplicationContext()) {
            instance = new LocalBroadcastManager(context);
        }
        return instance;
    }

    public synchronized boolean sendBroadcast(Intent intent) {
        return false;
    }
}
