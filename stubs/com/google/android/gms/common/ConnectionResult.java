/*
 * Stand-in for the sign-in SDK's ConnectionResult (Google Play services are not served here):
 * whether a failed connection has a resolution, and that resolution.
 */
package com.google.android.gms.common;

import android.app.PendingIntent;

public class ConnectionResult {

    private final PendingIntent resolution;

    public ConnectionResult(PendingIntent resolution) {
        this.resolution = resolution;
    }

    public boolean hasResolution() {
        return resolution != null;
    }

    public PendingIntent getResolution() {
        return resolution;
    }
}
