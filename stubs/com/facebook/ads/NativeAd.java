// Stand-in for the Audience Network ad service, whose SDK runs its ad code from a dex file that no JVM loads.
package com.facebook.ads;

import android.content.Context;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class NativeAd extends Ad {

    private final List<View> clickableViews = new ArrayList<>();

    /**
     * The context and the placement ID are ignored.
     */
    public NativeAd(Context context, String placementId) {
    }

    /**
     * These getters return fixed texts, whereas the SDK returns the loaded ad's content.
     */
    public String getAdvertiserName() {
        return "Advertiser";
    }

    public String getAdBodyText() {
        return "Text of the ad";
    }

    public String getAdSocialContext() {
        return "Social context";
    }

    public boolean hasCallToAction() {
        return true;
    }

    public String getAdCallToAction() {
        return "Learn more";
    }

    public String getSponsoredTranslation() {
        return "Sponsored";
    }

    /** Makes each clickable view report onAdClicked when tapped. */
    public void registerViewForInteraction(View view, MediaView mediaView, MediaView iconView, List<View> clickables) {
        for (View clickable : clickables) {
            clickable.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onAdClicked(NativeAd.this);
                }
            });
        }
        clickableViews.addAll(clickables);
    }

    public void unregisterView() {
        for (View clickable : clickableViews) {
            clickable.setOnClickListener(null);
        }
        clickableViews.clear();
    }
}
