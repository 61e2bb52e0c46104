/*
 * Robolectric tests of the Compare Loans screen, reached through MainActivity's button as a user
 * reaches it. They type into the six loan fields, tap views, and then read result texts, dialogs,
 * started intents and log lines. Each test gets a fresh activity from open(). The helpers type,
 * text, tap and click wrap view lookups, and click drains the main looper so that posted work runs
 * before the asserts. That posted work includes dialog dismissal and interstitial callbacks. The
 * ad texts and events checked here are the fixed ones from the stubs folder.
 */
package com.dorlevia.emicalculator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupMenu;
import android.widget.TextView;

import com.facebook.ads.AdOptionsView;
import com.facebook.ads.AdView;

import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowPopupMenu;

@RunWith(RobolectricTestRunner.class)
public class CompareLoanActivityTest {

    /**
     * Amount, rate and months for loan one, then the same three for loan two. type fills fields by
     * position, so argument order must follow this array.
     */
    private static final int[] FIELDS = {R.id.et_loanamount, R.id.et_interest_rate, R.id.et_month,
            R.id.et_loanamount1, R.id.et_interest_rate1, R.id.et_month1};

    private ActivityController<CompareLoanActivity> controller;
    private CompareLoanActivity activity;

    @Before
    public void open() {
        // Uses the intent MainActivity actually sends. The controller is kept so a test can drive
        // the lifecycle, as the ad test does with destroy.
        controller = MainActivityTest.openCompareLoans();
        activity = controller.get();
    }

    /**
     * Fills only the first values.length fields and leaves later ones untouched. More than six
     * values would throw ArrayIndexOutOfBoundsException.
     */
    private void type(String... values) {
        for (int i = 0; i < values.length; i++) {
            ((TextView) activity.findViewById(FIELDS[i])).setText(values[i]);
        }
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private void tap(int id) {
        click(activity.findViewById(id));
    }

    /**
     * performClick runs the listener at once, but anything it posts only runs when the looper
     * idles. An AlertDialog's dismissal after a button press is posted, and so is the dismissed
     * callback of the stubs' interstitial.
     */
    private static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * ShadowLog keeps every log line of the test, so this checks for an exact message under the
     * CompareLoanActivity tag at any point so far.
     */
    private static boolean logged(String message) {
        return ShadowLog.getLogsForTag("CompareLoanActivity").stream().anyMatch(log -> log.msg.equals(message));
    }

    /**
     * Worked numbers for loan one: 100000 at 12% a year gives r = 0.01 a month over 12 months, and
     * EMI = P·r·(1+r)^n / ((1+r)^n − 1) = 8884.8788. Twelve times that gives 106618.55, with
     * 6618.55 as interest. For loan two, 2307.2463 × 24 = 55373.91, whereas the rounded 2307.25
     * would give 55374.00. So totals come from the unrounded EMI.
     */
    @Test
    public void comparesTwoLoansSideBySide() {
        type("100000", "12", "12", "50000", "10", "24");
        tap(R.id.compare_loan);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.display_compare_result).getVisibility());
        assertEquals("8884.88", text(R.id.txt_emi));
        assertEquals("6618.55", text(R.id.interest_payble));
        assertEquals("106618.55", text(R.id.total_payment));
        assertEquals("2307.25", text(R.id.txt_emi1));
        assertEquals("5373.91", text(R.id.interest_payble1));
        assertEquals("55373.91", text(R.id.total_payment1));
        // A zero rate would make (1+r)^n − 1 zero, so the EMI must come out as plain P/n, here
        // 120000/12 = 10000. Whole results show no decimals.
        type("120000", "0", "12", "50000", "0", "10");
        tap(R.id.compare_loan);
        assertEquals("10000", text(R.id.txt_emi));
        assertEquals("0", text(R.id.interest_payble));
        assertEquals("120000", text(R.id.total_payment));
        assertEquals("5000", text(R.id.txt_emi1));
    }

    @Test
    public void firstInvalidFieldShowsItsMessageAndNothingIsComputed() {
        // Each case is the expected message followed by the values typed into FIELDS in order. An
        // empty first loan gives the amount message. An amount over the limit is rejected before
        // anything else. A missing rate and a missing or zero period each have their own message.
        // The last case shows that a valid loan one still fails on an empty loan two, with the
        // same wording.
        String[][] cases = {{"Enter Loan amount"}, {"Loan amount must below 100000000", "1234567890", "12", "12"},
                {"enter loan period", "100000", "12"}, {"Enter Interest rate", "100000", "", "12"},
                {"enter loan period", "100000", "12", "0"},
                {"Enter Loan amount", "100000", "12", "12"}};
        for (String[] c : cases) {
            // Resets all six fields, since type leaves fields past its arguments as they were.
            type("", "", "", "", "", "");
            type(Arrays.copyOfRange(c, 1, c.length));
            tap(R.id.compare_loan);
            AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
            assertEquals(c[0], shadowOf(dialog).getMessage().toString());
            // click idles the looper so the posted dismissal runs before isShowing is checked.
            click(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
            assertFalse(dialog.isShowing());
        }
        // No case was valid, so the result panel must never have been shown.
        assertEquals(View.GONE, activity.findViewById(R.id.display_compare_result).getVisibility());
    }

    @Test
    public void clearEmptiesTheInputsAndKeepsTheResults() {
        type("100000", "12", "12", "50000", "10", "24");
        tap(R.id.compare_loan);
        tap(R.id.clear_all);
        for (int id : FIELDS) {
            assertEquals("", text(id));
        }
        assertEquals("8884.88", text(R.id.txt_emi));
    }

    @Test
    public void overflowMenuItemOpensTheWebsite() {
        tap(R.id.overflowicon);
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        // performIdentifierAction runs the first item's click handling as a user tap would.
        popup.getMenu().performIdentifierAction(popup.getMenu().getItem(0).getItemId(), 0);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("https://app-site.example/home", intent.getDataString());
    }

    @Test
    public void rateOpensTheStorePage() {
        tap(R.id.rating);
        click(ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE));
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(Url.URL_APP, intent.getDataString());
    }

    @Test
    public void shareOffersTheStorePageAsText() {
        tap(R.id.share);
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).endsWith(Url.URL_APP));
    }

    @Test
    public void showsBannerAndNativeAdAndDestroysTheBanner() {
        ViewGroup banner = activity.findViewById(R.id.banner_container);
        assertTrue(banner.getChildAt(0) instanceof AdView);
        assertEquals("Advertiser", text(R.id.native_ad_title));
        assertEquals("Text of the ad", text(R.id.native_ad_body));
        assertTrue(((ViewGroup) activity.findViewById(R.id.ad_choices_container)).getChildAt(0) instanceof AdOptionsView);
        tap(R.id.native_ad_call_to_action);
        assertTrue(logged("Native ad clicked!"));
        controller.destroy();
        assertEquals(0, banner.getChildCount());
    }

    @Test
    public void backArrowShowsTheInterstitialThenReturnsHome() {
        tap(R.id.backarrow);
        assertTrue(logged("Interstitial ad displayed."));
        assertTrue(logged("Interstitial ad dismissed."));
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertEquals(R.anim.slide_back_in, shadowOf(activity).getPendingTransitionEnterAnimationResourceId());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void deviceBackShowsTheInterstitialAndFinishes() {
        activity.onBackPressed();
        assertTrue(logged("Interstitial ad displayed."));
        assertTrue(activity.isFinishing());
    }
}
