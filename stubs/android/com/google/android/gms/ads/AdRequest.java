// Stands in for com.google.android.gms.ads.AdRequest (Google Mobile Ads SDK).
// A plain stand-in: no network, no ads served; a request carries nothing.
package com.google.android.gms.ads;

public class AdRequest {

    private AdRequest() {
    }

    public static class Builder {

        public Builder() {
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
