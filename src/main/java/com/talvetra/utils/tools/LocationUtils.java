/*
 * Picks the most recent last-known location among the enabled location providers.
 */
package com.talvetra.utils.tools;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

import com.talvetra.utils.device.MContext;

public class LocationUtils {

    /** The newest last-known location of any provider, or null without one or without permission. */
    @SuppressLint("MissingPermission")
    public static Location getLastLocation() {
        // MContext.getContext() must already be set, since getSystemService is called on it
        // directly.
        LocationManager manager = (LocationManager) MContext.getContext().getSystemService(Context.LOCATION_SERVICE);
        Location best = null;
        // getProviders(true) lists only the enabled providers.
        for (String provider : manager.getProviders(true)) {
            try {
                Location location = manager.getLastKnownLocation(provider);
                // The newer fix wins by getTime(): a fix with time 2000 replaces one with 1000.
                if (location != null && (best == null || location.getTime() > best.getTime())) {
                    best = location;
                }
            } catch (SecurityException e) {
                MLog.logError(e);
            }
        }
        return best;
    }
}
