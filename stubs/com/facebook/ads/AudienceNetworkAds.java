// Stand-in for the Audience Network ad service, whose SDK runs its ad code from a dex file that no JVM loads.
package com.facebook.ads;

import android.content.Context;

public class AudienceNetworkAds {

    private static boolean initialized;

    /**
     * Sets a flag at once and ignores the context, whereas the SDK initializes asynchronously.
     */
    public static void initialize(Context context) {
        initialized = true;
    }

    public static boolean isInitialized(Context context) {
        return initialized;
    }
}
