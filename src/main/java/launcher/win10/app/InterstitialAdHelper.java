/*
 * Wraps one Google Mobile Ads interstitial for an activity. createAd must run first to build the
 * ad and attach its listener, loadAd then requests content, and showAd displays it only once
 * loaded; closing it starts the next load.
 */
package launcher.win10.app;

import android.app.Activity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import launcher.win10.R;

public class InterstitialAdHelper {

    private Activity activity;
    private InterstitialAd interstitialAd;

    public InterstitialAdHelper(Activity activity) {
        this.activity = activity;
    }

    public InterstitialAd createAd() {

        interstitialAd = new InterstitialAd(activity);
        interstitialAd.setAdUnitId(activity.getResources().getString(R.string.AdMob_InterstitialAd));
        interstitialAd.setAdListener(new AdListener() {
            // A closed ad requests a fresh one through loadAd.
            @Override
            public void onAdClosed() {
                loadAd();
            }
        });
        return interstitialAd;
    }

    /**
     * Requires createAd to have run first, because interstitialAd is dereferenced here without a
     * null check.
     */
    public void loadAd() {
        AdRequest adRequest = new AdRequest.Builder().build();
        interstitialAd.loadAd(adRequest);
    }

    public void showAd() {
        // A load still pending or one that failed simply makes this call do nothing.
        if (interstitialAd != null && interstitialAd.isLoaded()) {
            interstitialAd.show();
        }
    }

}
