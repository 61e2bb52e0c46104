// Stand-in for the Audience Network ad service, whose SDK runs its ad code from a dex file that no JVM loads.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd extends Ad {

    public InterstitialAd(Context context, String placementId) {
    }

    /**
     * Shows a loaded interstitial once: afterwards it is no longer loaded. Nothing stays on
     * screen, so it is dismissed as soon as the caller's turn on the main thread is over.
     */
    public boolean show() {
        if (!loaded) {
            return false;
        }
        loaded = false;
        ((InterstitialAdListener) listener).onInterstitialDisplayed(this);
        // In the SDK, dismissal waits until the user closes the full-screen ad.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    ((InterstitialAdListener) listener).onInterstitialDismissed(InterstitialAd.this);
                }
            }
        });
        return true;
    }
}
