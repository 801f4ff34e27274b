/*
 * Stand-in for the ads SDK's AdListener (no ads SDK is served here). The launcher overrides a(),
 * b() and c(); the stand-in InterstitialAd calls c() when a shown ad is closed.
 */
package com.google.android.gms.ads;

public abstract class AdListener {

    public void a() {
    }

    public void b() {
    }

    /** The ad was closed. */
    public void c() {
    }
}
