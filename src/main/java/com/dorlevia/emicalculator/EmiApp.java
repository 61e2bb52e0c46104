/*
 * Initializes the Audience Network ads SDK once for the whole application at process start.
 */
package com.dorlevia.emicalculator;

import android.app.Application;

import com.facebook.ads.AudienceNetworkAds;

public class EmiApp extends Application {

    @Override
    public void onCreate() {
        super.onCreate();

        AudienceNetworkAds.initialize(this);
    }
}
