package com.bytedance.apm.common.utility;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.net.HttpURLConnection;

// Stand-in for the vendor APM's NetworkUtils (not in the tree): connection set-up and a network check.
public class NetworkUtils {
    /** Prepares an upload connection: 15 s timeouts. */
    public static void setTimeouts(HttpURLConnection connection) {
        connection.setConnectTimeout(15000);
        connection.setReadTimeout(15000);
    }

    /** Whether a network is connected. */
    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /** The name of a connection type as an upload header carries it. */
    public static String getAccessType(int type) {
        return type == ConnectivityManager.TYPE_WIFI ? "wifi" : type < 0 ? "none" : "mobile";
    }

    /** The connected network's ConnectivityManager type, -1 without one. */
    public static int getNetworkType(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected() ? info.getType() : -1;
    }
}
