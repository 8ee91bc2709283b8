// Stands in for com.google.android.gms.ads.AdSize (Google Mobile Ads SDK).
// A plain stand-in: no network, no ads served. Width and height are in dp.
package com.google.android.gms.ads;

public class AdSize {

    final int width;
    final int height;

    public AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
