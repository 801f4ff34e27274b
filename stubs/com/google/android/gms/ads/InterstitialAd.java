/*
 * Stand-in for the ads SDK's InterstitialAd (no ads SDK is served, and no ad network is reached):
 * loadAd makes the ad loaded at once; show() draws nothing but logs the unit it would show,
 * leaves the ad unloaded and reports it closed through the listener's onAdClosed().
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

public class InterstitialAd {

    private String adUnitId;
    private AdListener adListener;
    private boolean loaded;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd(AdRequest adRequest) {
        loaded = true;
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void show() {
        loaded = false;
        Log.i("InterstitialAd", "shown " + adUnitId);
        if (adListener != null) {
            // onAdClosed is called synchronously inside show(), unlike the ads SDK, where it comes
            // only after the user dismisses the ad.
            adListener.onAdClosed();
        }
    }
}
