/*
 * Stand-in for the ads SDK's AdListener (no ads SDK is served here). The launcher overrides
 * onAdClosed(), which the stand-in InterstitialAd calls when a shown ad is closed.
 */
package com.google.android.gms.ads;

public abstract class AdListener {

    /** The ad was closed. */
    public void onAdClosed() {
    }
}
