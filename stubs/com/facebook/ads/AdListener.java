// Stand-in for the Audience Network ad service, whose SDK runs its ad code from a dex file that no JVM loads.
package com.facebook.ads;

public interface AdListener {

    void onError(Ad ad, AdError adError);

    void onAdLoaded(Ad ad);

    void onAdClicked(Ad ad);

    void onLoggingImpression(Ad ad);
}
