/*
 * Starts the Audience Network ad SDK, calling initialize only while isInitialized still reports
 * false for the given context.
 */
package com.dorlevia.emicalculator;

import android.content.Context;

import com.facebook.ads.AudienceNetworkAds;

/**
 * Initializes the Audience Network SDK unless it already is.
 */
public class AudienceNetworkInitializeHelper {

    public static void initialize(Context context) {
        if (!AudienceNetworkAds.isInitialized(context)) {
            AudienceNetworkAds.initialize(context);
        }
    }
}
