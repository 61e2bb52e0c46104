/*
 * Robolectric tests of app start-up. They check that the application class is EmiApp and that the
 * ad SDK is initialized before any activity exists. The class also provides openCompareLoans,
 * which CompareLoanActivityTest uses to reach the loan screen through the home button.
 */
package com.dorlevia.emicalculator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.facebook.ads.AudienceNetworkAds;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /** The app's start, as the launcher runs it: MainActivity's button opens Compare Loans. */
    static ActivityController<CompareLoanActivity> openCompareLoans() {
        // setupActivity runs create, start and resume, so onCreate has already set the button's
        // listener.
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        // Robolectric does not launch the next activity. The shadow only records the intent, and
        // getNextStartedActivity takes it from that record.
        main.findViewById(R.id.compare_loans).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(CompareLoanActivity.class.getName(), next.getComponent().getClassName());
        // Builds the loan screen from the very intent the home screen sent and moves it to
        // resumed, so any extras added by MainActivity arrive as they would on a device.
        return Robolectric.buildActivity(CompareLoanActivity.class, next).setup();
    }

    @Test
    public void startsAsEmiAppWithAdsAndOpensCompareLoans() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof EmiApp);
        // No activity has been created yet in this test, so the initialization must happen during
        // application start-up.
        assertTrue(AudienceNetworkAds.isInitialized(RuntimeEnvironment.getApplication()));
        openCompareLoans();
    }
}
