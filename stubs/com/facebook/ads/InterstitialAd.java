// Stand-in for the Audience Network ad service, whose SDK runs its ad code from a dex file that no JVM loads.
package com.facebook.ads;

import android.content.Context;

public class InterstitialAd extends Ad {

    public InterstitialAd(Context context, String placementId) {
    }

    /** Shows a loaded interstitial once: afterwards it is no longer loaded. */
    public boolean show() {
        if (!loaded) {
            return false;
        }
        loaded = false;
        ((InterstitialAdListener) listener).onInterstitialDisplayed(this);
        return true;
    }
}
