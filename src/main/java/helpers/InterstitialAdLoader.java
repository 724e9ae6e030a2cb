/*
 * Requests an interstitial for the given ad unit and publishes it through the public adDisplay
 * field once the load callback fires. Callers read adDisplay directly, and each successful load
 * replaces the ad held before.
 */
package helpers;

import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

/**
 * Loads an interstitial and keeps it in adDisplay, which stays null until one is loaded.
 */
public class InterstitialAdLoader {
    Context context;
    public InterstitialAd adDisplay;

    public InterstitialAdLoader(Context context) {
        this.context = context;
    }

    public void loadAd(String adUnitId) {
        InterstitialAd.load(context, adUnitId, new AdRequest.Builder().build(), new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(InterstitialAd interstitialAd) {
                // Only success is handled here, so after a load that does not succeed, adDisplay
                // keeps its earlier value.
                adDisplay = interstitialAd;
            }
        });
    }
}
