// Stand-in for the Audience Network ad service, whose SDK runs its ad code from a dex file that no JVM loads.
package com.facebook.ads;

public interface InterstitialAdListener extends AdListener {

    void onInterstitialDisplayed(Ad ad);

    void onInterstitialDismissed(Ad ad);
}
