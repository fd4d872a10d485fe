/*
 * Stand-in for the Google Mobile Ads SDK, which no registry here serves: no ad service runs, so a
 * request carries nothing and every load fails (see InterstitialAd).
 */
package com.google.android.gms.ads;

public class AdRequest {
    private AdRequest() {
    }

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
