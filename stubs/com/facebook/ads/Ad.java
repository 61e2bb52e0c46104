// Stand-in for the Audience Network ad service, whose SDK runs its ad code from a dex file that no JVM loads.
package com.facebook.ads;

/** An ad that is served at once: loading it hands it to its listener's onAdLoaded. */
public abstract class Ad {

    AdListener listener;
    boolean loaded;

    public LoadConfig buildLoadAdConfig() {
        return new LoadConfig();
    }

    /**
     * Calls onAdLoaded at once and never onError, whereas the SDK fetches the ad over the network
     * and calls back later.
     */
    public void loadAd(LoadConfig config) {
        listener = config.listener;
        loaded = true;
        listener.onAdLoaded(this);
    }

    public boolean isAdLoaded() {
        return loaded;
    }

    /** Drops the listener: no callback follows. */
    public void destroy() {
        listener = null;
        loaded = false;
    }

    public static class LoadConfig {

        AdListener listener;

        public LoadConfig withAdListener(AdListener listener) {
            this.listener = listener;
            return this;
        }

        public LoadConfig build() {
            return this;
        }
    }
}
