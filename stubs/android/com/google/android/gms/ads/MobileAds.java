// Stands in for com.google.android.gms.ads.MobileAds (Google Mobile Ads SDK).
// A plain stand-in: no network, no ads served.
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {

    // The app id given to initialize, kept only as a record.
    private static String appId;

    private MobileAds() {
    }

    // Does nothing but remember the app id.
    public static void initialize(Context context, String applicationCode) {
        appId = applicationCode;
    }
}
