// Stands in for com.google.android.gms.ads.InterstitialAd (Google Mobile Ads SDK).
// A plain stand-in: no network, no ads served. A load always succeeds: its completion is
// posted to the main looper, so a listener set right after loadAd still hears onAdLoaded.
// show() has nothing to display, so it opens and closes the ad at once, directly.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd {

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private String adUnitId;
    private AdListener adListener;
    private boolean loaded;

    public InterstitialAd(Context context) {
        // The context is not needed: there is nothing to display.
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    // Completes on the main looper: marks the ad loaded, then tells the listener set by then.
    public void loadAd(AdRequest request) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                loaded = true;
                if (adListener != null) {
                    adListener.onAdLoaded();
                }
            }
        });
    }

    public boolean isLoaded() {
        return loaded;
    }

    // Only a loaded ad shows, and only once: onAdOpened then onAdClosed, called directly.
    public void show() {
        if (!loaded) {
            return;
        }
        loaded = false;
        if (adListener != null) {
            adListener.onAdOpened();
            adListener.onAdClosed();
        }
    }
}
