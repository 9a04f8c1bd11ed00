/*
 * Static helpers that pass a location event to a LocationListenerCompat. Only notifyLocations
 * reaches the listener; the status, provider-enabled, provider-disabled and status-code helpers
 * have empty bodies and never touch it.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.location;

import android.location.Location;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.location.LocationListenerCompat;

import java.util.List;

/**
 * This is a helper class of {@link LocationListenerCompat}.
 */
public final class LocationListeners {

    public static void notifyStatusChanged(
            LocationListenerCompat listenerCompat,
            @NonNull String provider,
            int status,
            @Nullable Bundle extras) {
    }

    public static void notifyProviderEnabled(
            LocationListenerCompat listenerCompat, @NonNull String provider) {
    }

    public static void notifyProviderDisabled(
            LocationListenerCompat listenerCompat, @NonNull String provider) {
    }

    public static void notifyLocations(LocationListenerCompat listenerCompat,
                                       @NonNull List<Location> locations) {
        // Locations are delivered one call at a time in list order, and the size is read once
        // before the loop starts; an empty list makes no calls, and a null listener with a
        // non-empty list throws NullPointerException.
        for (int i = 0, size = locations.size(); i < size; i++) {
            listenerCompat.onLocationChanged(locations.get(i));
        }
    }

    public static void notifyStatusCode(LocationListenerCompat listenerCompat, int code) {
    }
}
