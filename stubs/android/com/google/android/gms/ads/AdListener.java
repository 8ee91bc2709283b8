// Stands in for com.google.android.gms.ads.AdListener (Google Mobile Ads SDK).
// A plain stand-in: no network, no ads served.
package com.google.android.gms.ads;

/**
 * Only three callbacks here. The SDK's class also has onAdFailedToLoad.
 */
public abstract class AdListener {

    public void onAdLoaded() {
    }

    public void onAdOpened() {
    }

    public void onAdClosed() {
    }
}
