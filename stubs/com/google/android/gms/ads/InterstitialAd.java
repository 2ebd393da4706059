// Stand-in for the ad SDK's interstitial ad: no network and no ads; it only keeps whether an ad is
// loaded, and showing one uses it up.
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {
    private boolean loaded;

    public InterstitialAd(Context context) {
    }

    /** Whether an ad is loaded. */
    public boolean isLoaded() {
        return loaded;
    }

    /** Loads an ad for the request. */
    public void loadAd(AdRequest request) {
        // This loads at once; the SDK loads asynchronously.
        loaded = true;
    }

    /** Shows the loaded ad, if any. */
    public void show() {
        loaded = false;
    }
}
