/*
 * Stand-in for the sign-in SDK's ConnectionResult (Google Play services are not served here):
 * a() tells whether the failure has a resolution, d() gives it.
 */
package com.google.android.gms.common;

import android.app.PendingIntent;

public class a_2 {

    private final PendingIntent resolution;

    public a_2(PendingIntent resolution) {
        this.resolution = resolution;
    }

    public boolean a() {
        return resolution != null;
    }

    public PendingIntent d() {
        return resolution;
    }
}
