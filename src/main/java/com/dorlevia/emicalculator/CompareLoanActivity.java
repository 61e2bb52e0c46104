/*
 * Compares two loans side by side. Each loan's amount, annual rate and period in months are read
 * from input fields and checked by isValidatingTrue. compareLoan then turns them into a monthly
 * instalment, total interest and total payment, shown in result rows that stay hidden until the
 * first comparison. onClick handles both buttons and all four toolbar icons. The screen also loads
 * a banner, a native ad inflated into its container, and an interstitial whose loaded state
 * decides how the back arrow and device back leave the screen; onDestroy releases all three ads.
 */
package com.dorlevia.emicalculator;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.TextView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class CompareLoanActivity extends AppCompatActivity implements View.OnClickListener {

    private EditText mLoanAmount;
    private EditText mInterestRate;
    private EditText mLoanPeriod,mLoanAmount1,mInterestRate1,mLoanPeriod1;
    private TextView mMontlyPaymentResult;
    private TextView mMontlyPaymentResult1;
    private TextView mTotalPaymentsResult;
    private TextView mTotalPaymentsResult1;
    /**
     * total_interest and total_interest1 are overwritten by each compareLoan call with the
     * interest of the first and second loan.
     */
    double EMI,total_interest,total_payment,total_interest1,total_payment1;

    LinearLayout display_compare_result,emi_layout,interestpayble_layout,totalpayment_layout,tenure_layout,loanamount_layout;
    private Button compare_loan,clear_all;
    ImageView back,rating,share,overflow_icon;

    private TextView txt_emi,txt_interestpayble,txt_interestpayble1,txt_totalpay,txt_loan_amount,txt_tenure;
    TextView toolbar_txt;
    private NativeAd nativeAd;
    NativeAdLayout nativeAdLayout;
    private AdView adView;
    private InterstitialAd interstitialAd;
    Ad adfacebook;
    boolean adclose = false;
    private final String TAG = CompareLoanActivity.class.getSimpleName();
    LinearLayout myAdView,adLayout;




    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_compare_loan);
        AudienceNetworkInitializeHelper.initialize(this);

        mLoanAmount = (EditText) findViewById(R.id.et_loanamount);
        mInterestRate = (EditText) findViewById(R.id.et_interest_rate);
        mLoanPeriod = (EditText) findViewById(R.id.et_month);

        mLoanAmount1 = (EditText) findViewById(R.id.et_loanamount1);
        mInterestRate1 = (EditText) findViewById(R.id.et_interest_rate1);
        mLoanPeriod1 = (EditText) findViewById(R.id.et_month1);

        mMontlyPaymentResult = (TextView) findViewById(R.id.txt_emi);
        mMontlyPaymentResult1 = (TextView) findViewById(R.id.txt_emi1);
        txt_interestpayble = (TextView) findViewById(R.id.interest_payble);
        txt_interestpayble1 = (TextView) findViewById(R.id.interest_payble1);
        mTotalPaymentsResult = (TextView) findViewById(R.id.total_payment);
        mTotalPaymentsResult1 = (TextView) findViewById(R.id.total_payment1);

        display_compare_result = (LinearLayout)findViewById(R.id.display_compare_result);
        emi_layout = (LinearLayout)findViewById(R.id.emi_layout);
        interestpayble_layout = (LinearLayout)findViewById(R.id.interestpayble_layout);
        totalpayment_layout = (LinearLayout)findViewById(R.id.totalpayment_layout);

        // The result rows start hidden; compareLoan makes them visible only after a comparison has
        // passed validation.
        emi_layout.setVisibility(View.GONE);
        interestpayble_layout.setVisibility(View.GONE);
        totalpayment_layout.setVisibility(View.GONE);
        display_compare_result.setVisibility(View.GONE);

        // The banner and native ad requests start as soon as the layout exists, because both add
        // views into containers of this layout.
        LoadFBAds();
        loadNativeAd();

        back = (ImageView)findViewById(R.id.backarrow);
        rating = (ImageView)findViewById(R.id.rating);
        share = (ImageView)findViewById(R.id.share);
        overflow_icon = (ImageView)findViewById(R.id.overflowicon);
        back.setOnClickListener(this);
        rating.setOnClickListener(this);
        share.setOnClickListener(this);
        overflow_icon.setOnClickListener(this);

        Button compareButton = (Button)findViewById(R.id.compare_loan);
        Button clearButton = (Button)findViewById(R.id.clear_all);
        compareButton.setOnClickListener(this);
        clearButton.setOnClickListener(this);

        // The interstitial is created and requested here so that it can already be loaded when the
        // user leaves through the back arrow or device back.
        interstitialAd = new InterstitialAd(this, getResources().getString(R.string.interstitial_ad_placement_id));
        loadInterStitial();

    }

    private void loadNativeAd() {
        // Create a native ad request with the native placement ID.
        nativeAd = new NativeAd(this, getResources().getString(R.string.native_ad_placement_id));

        NativeAdListener nativeAdListener = new NativeAdListener() {
            @Override
            public void onMediaDownloaded(Ad ad) {

                Log.e(TAG, "Native ad finished downloading all assets.");
            }

            @Override
            public void onError(Ad ad, AdError adError) {

                Log.e(TAG, "Native ad failed to load: " + adError.getErrorMessage());
            }

            @Override
            public void onAdLoaded(Ad ad) {

                // The listener ignores a load callback for any ad other than the one held in the
                // field, so only the current native ad is inflated.
                if (nativeAd == null || nativeAd != ad) {

                    return;
                }
                inflateAd(nativeAd);
            }

            @Override
            public void onAdClicked(Ad ad) {

                Log.d(TAG, "Native ad clicked!");
            }

            @Override
            public void onLoggingImpression(Ad ad) {

                Log.d(TAG, "Native ad impression logged!");
            }
        };
        nativeAd.loadAd(nativeAd.buildLoadAdConfig().withAdListener(nativeAdListener).build());
    }

    /**
     * Builds the native ad's view from native_ad_layout, fills it from the ad's metadata and
     * registers it for clicks. It runs from onAdLoaded, so the views it looks up must already
     * exist in the activity layout.
     */
    private void inflateAd(NativeAd nativeAd) {
        // Unregister last ad
        nativeAd.unregisterView();

        // Add the Ad view into the ad container.
        nativeAdLayout = (NativeAdLayout) findViewById(R.id.native_ad_container);
        // The view is inflated with attachToRoot false and then added explicitly, so it gets the
        // container's layout params without being attached twice.
        LayoutInflater inflater = LayoutInflater.from(this);
        // Inflate the Ad view.
        myAdView = (LinearLayout) inflater.inflate(R.layout.native_ad_layout, nativeAdLayout, false);
        nativeAdLayout.addView(myAdView);

        // Add the AdOptionsView
        LinearLayout adChoicesContainer = (LinearLayout) findViewById(R.id.ad_choices_container);
        AdOptionsView adOptionsView = new AdOptionsView(this, nativeAd, nativeAdLayout);
        adChoicesContainer.removeAllViews();
        adChoicesContainer.addView(adOptionsView, 0);

        // Create native UI using the ad metadata.
        MediaView nativeAdIcon = (MediaView) myAdView.findViewById(R.id.native_ad_icon);
        TextView nativeAdTitle = (TextView) myAdView.findViewById(R.id.native_ad_title);
        MediaView nativeAdMedia = (MediaView) myAdView.findViewById(R.id.native_ad_media);
        TextView nativeAdSocialContext = (TextView) myAdView.findViewById(R.id.native_ad_social_context);
        TextView nativeAdBody = (TextView) myAdView.findViewById(R.id.native_ad_body);
        TextView sponsoredLabel = (TextView) myAdView.findViewById(R.id.native_ad_sponsored_label);
        Button nativeAdCallToAction = (Button) myAdView.findViewById(R.id.native_ad_call_to_action);

        // Set the Text.
        nativeAdTitle.setText(nativeAd.getAdvertiserName());
        nativeAdBody.setText(nativeAd.getAdBodyText());
        nativeAdSocialContext.setText(nativeAd.getAdSocialContext());
        // INVISIBLE rather than GONE keeps the button's space, so the layout does not shift when
        // the ad has no call to action.
        nativeAdCallToAction.setVisibility(nativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdCallToAction.setText(nativeAd.getAdCallToAction());
        sponsoredLabel.setText(nativeAd.getSponsoredTranslation());

        // Create a list of clickable views
        List<View> clickableViews = new ArrayList<>();
        // Only the title and call-to-action button are passed as clickable, so taps on the body or
        // media do not count as ad clicks.
        clickableViews.add(nativeAdTitle);
        clickableViews.add(nativeAdCallToAction);

        // Register the Title and CTA button to listen for clicks.
        nativeAd.registerViewForInteraction(
                myAdView,
                nativeAdMedia,
                nativeAdIcon,
                clickableViews);
    }


    private void loadInterStitial() {
        // Create listeners for the Interstitial Ad
        InterstitialAdListener interstitialAdListener = new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {
                // Interstitial displayed callback
                Log.e(TAG, "Interstitial ad displayed.");
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                Log.e(TAG, "Interstitial ad dismissed.");
                // Interstitial dismissed callback
                // After the back arrow's ad, go on to MainActivity. Device back has finished already.
                if (!isFinishing()) {
                    startActivity(new Intent(CompareLoanActivity.this, MainActivity.class));
                    overridePendingTransition(R.anim.slide_back_in, R.anim.slide_back_out);
                    finish();
                }
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                // Ad error callback
                Log.e(TAG, "Interstitial ad failed to load: " + adError.getErrorMessage());
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Interstitial ad is loaded and ready to be displayed
                Log.d(TAG, "Interstitial ad is loaded and ready to be displayed!");
                // The loaded ad is kept so that onBackPressed can compare it with the interstitial
                // before showing it.
                adfacebook = ad;
            }

            @Override
            public void onAdClicked(Ad ad) {
                // Ad clicked callback
                Log.d(TAG, "Interstitial ad clicked!");
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                // Ad impression logged callback
                Log.d(TAG, "Interstitial ad impression logged!");
            }
        };
        interstitialAd.loadAd(
                interstitialAd.buildLoadAdConfig()
                        .withAdListener(interstitialAdListener)
                        .build());
    }

    private void showRatingDialog(){
        AppRater.app_launched(this);
    }


    //Load Facebook Ads
    private void LoadFBAds(){
        adView = new AdView(this, getResources().getString(R.string.banner_ad_placement_id), AdSize.BANNER_HEIGHT_50);
        LinearLayout adContainer = (LinearLayout) findViewById(R.id.banner_container);
        // Add the ad view to your activity layout
        adContainer.addView(adView);
        // Request an ad
        adView.loadAd();
    }

    @Override
    public void onBackPressed() {
        // adfacebook equals the interstitial only after onAdLoaded has run. super.onBackPressed
        // runs in both cases and finishes the screen right after show is called.
        if (adfacebook ==interstitialAd){
            interstitialAd.show();
        }
        super.onBackPressed();
    }

    /**
     * Releases the banner, the native ad and the interstitial with their listeners.
     */
    @Override
    protected void onDestroy() {
        if (adView != null) {
            adView.destroy();
        }
        if (nativeAd != null) {
            nativeAd.destroy();
        }
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onClick(View v)
    {
        // Every toolbar icon and both buttons share this handler, so each case is selected by view
        // id.
        switch (v.getId()) {

            case R.id.backarrow:
                // When the interstitial is ready, it is shown and the dismiss callback returns to
                // MainActivity once it closes. Without an ad, it returns to MainActivity and finishes.
                if (interstitialAd.isAdLoaded()){
                    interstitialAd.show();
                }else{
                    Intent i = new Intent(CompareLoanActivity.this, MainActivity.class);
                    startActivity(i);
                    overridePendingTransition(R.anim.slide_back_in, R.anim.slide_back_out);
                    finish();
                }
                break;

            case R.id.rating:
                AppRater.app_launched(this);
                break;

            case R.id.share:
                Intent sharingIntent = new Intent(android.content.Intent.ACTION_SEND);
                sharingIntent.setType("text/plain");
                // The share text appends the app link from Url.URL_APP, and the chooser lets the
                // user pick any app that accepts plain text.
                String shareBody = "Install EMI CalCulation App:" + "EMICalculator"+" "+Url.URL_APP;
                sharingIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, "Subject here");
                sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT, shareBody);
                startActivity(Intent.createChooser(sharingIntent, "Share via"));
                break;

            case R.id.overflowicon:
                OpenPopUpMenu();
                break;

            case R.id.compare_loan:
                // compareLoan parses the fields without checks of its own, so it must only run
                // after validation passes.
                if(isValidatingTrue()){
                    compareLoan();
                }
                break;

            case R.id.clear_all:
                // Clearing empties only the six inputs; the result rows keep their last values and
                // stay visible.
                mLoanAmount.setText("");
                mInterestRate.setText("");
                mLoanPeriod.setText("");
                mLoanAmount1.setText("");
                mInterestRate1.setText("");
                mLoanPeriod1.setText("");
                break;
        }
    }

    private void OpenPopUpMenu(){
        // The popup is anchored to the overflow icon so it opens next to it.
        PopupMenu popup = new PopupMenu(CompareLoanActivity.this, overflow_icon);
        //Inflating the Popup using xml file
        popup.getMenuInflater().inflate(R.menu.menu_item, popup.getMenu());
        //registering popup with OnMenuItemClickListener
        popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            // Every item in the menu opens the same web page through a view intent; returning true
            // marks the click as handled.
            public boolean onMenuItemClick(MenuItem item) {
                Intent startIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://app-site.example/home"));
                startActivity(startIntent);
                return true;
            }
        });
        popup.show();
    }

    /**
     * Computes both loans with the standard EMI formula. Amounts and periods must be whole
     * numbers, since Integer.parseInt throws NumberFormatException on text like "1.5". A 0% rate
     * would make the formula's denominator 0, so such a loan is split into equal payments.
     */
    private void compareLoan() {
        // Amounts and periods are parsed as int and widened to double, so the division and power
        // below work in floating point.
        double amnt = Integer.parseInt(mLoanAmount.getText().toString());
        double rate_of_interest = Float.parseFloat(mInterestRate.getText().toString());
        double months = Integer.parseInt(mLoanPeriod.getText().toString());

        // The annual percentage becomes a monthly fraction: 12 divided by 1200 gives 0.01 per
        // month.
        double rate = rate_of_interest/1200;
        // rate + rate/((1+rate)^n − 1) equals rate·(1+rate)^n/((1+rate)^n − 1). For 100000 at 12%
        // over 12 months: 1.01^12 − 1 ≈ 0.126825, 0.01/0.126825 ≈ 0.078849, plus 0.01 gives
        // 0.088849, times 100000 ≈ 8884.88. At 0%, 12000 over 12 months gives 1000.
        double emi = rate == 0 ? amnt/months : (rate+(rate/(Math.pow(1+rate, months)-1)))*amnt;
        // Continuing the example, 12 × 8884.88 ≈ 106618.55 paid in total, so the interest is about
        // 6618.55.
        double totalpay = months*emi;
        total_interest= totalpay-amnt;


        double amnt2 = Integer.parseInt(mLoanAmount1.getText().toString());
        double rate_of_interest2 = Float.parseFloat(mInterestRate1.getText().toString());
        double months2 = Integer.parseInt(mLoanPeriod1.getText().toString());

        double rate2 = rate_of_interest2/1200;
        // The second loan uses the same formula and the same 0% fallback with its own three
        // inputs.
        double emi2 = rate2 == 0 ? amnt2/months2 : (rate2+(rate2/(Math.pow(1+rate2, months2)-1)))*amnt2;
        double totalpay2 = months2*emi2;
        total_interest1= totalpay2-amnt2;

        // All four result containers are shown together so the two loans' figures appear side by
        // side.
        display_compare_result.setVisibility(View.VISIBLE);
        emi_layout.setVisibility(View.VISIBLE);
        interestpayble_layout.setVisibility(View.VISIBLE);
        totalpayment_layout.setVisibility(View.VISIBLE);

        // The "##.##" pattern prints at most two decimals without grouping separators, so
        // 8884.8788 becomes "8884.88".
        String result = new DecimalFormat("##.##").format(emi);
        mMontlyPaymentResult.setText(result);
        String interestpayble = new DecimalFormat("##.##").format(total_interest);
        txt_interestpayble.setText(interestpayble);
        String totalpayment = new DecimalFormat("##.##").format(totalpay);
        mTotalPaymentsResult.setText(totalpayment);

        String result1 = new DecimalFormat("##.##").format(emi2);
        mMontlyPaymentResult1.setText(result1);
        String interestpayble1 = new DecimalFormat("##.##").format(total_interest1);
        txt_interestpayble1.setText(interestpayble1);
        String totalpayment1 = new DecimalFormat("##.##").format(totalpay2);
        mTotalPaymentsResult1.setText(totalpayment1);



        // These lookups bind the same result views again by the ids used in onCreate.
        mMontlyPaymentResult = (TextView) findViewById(R.id.txt_emi);
        mMontlyPaymentResult1 = (TextView) findViewById(R.id.txt_emi1);
        txt_interestpayble = (TextView) findViewById(R.id.interest_payble);
        txt_interestpayble1 = (TextView) findViewById(R.id.interest_payble1);
        mTotalPaymentsResult = (TextView) findViewById(R.id.total_payment);
        mTotalPaymentsResult1 = (TextView) findViewById(R.id.total_payment1);


    }

    /**
     * Checks presence, the amount's length and a period above 0 months, in the order amount,
     * period, rate for the first loan, then the second. The first failure shows a dialog and stops.
     */
    private boolean isValidatingTrue()
    {
        // Empty text is checked before parsing because Integer.parseInt throws
        // NumberFormatException on an empty string.
        if (mLoanAmount.getText().toString().length() == 0) {
            showErrorDialog("Enter Loan amount");
            return false;
        }
        else if (mLoanAmount.getText().toString().length() > 9) {
            showErrorDialog("Loan amount must below 100000000");
            return false;
        }
        else if (mLoanPeriod.getText().toString().matches("0*")) {
            showErrorDialog("enter loan period");
            return false;
        }
        else if (mInterestRate.getText().toString().length() == 0) {
            showErrorDialog("Enter Interest rate");
            return false;
        }
        else if (mLoanAmount1.getText().toString().length() == 0) {
            showErrorDialog("Enter Loan amount");
            return false;
        }
        else if (mLoanAmount1.getText().toString().length() > 9) {
            showErrorDialog("Loan amount must below 100000000");
            return false;
        }
        else if (mLoanPeriod1.getText().toString().matches("0*")) {
            showErrorDialog("enter loan period");
            return false;
        }
        else if (mInterestRate1.getText().toString().length() == 0) {
            showErrorDialog("Enter Interest rate");
            return false;
        }
        else {
            return true;
        }
    }

    private void showErrorDialog(String err_msg) {
        // Each message is logged before the dialog appears, so validation failures can also be
        // seen in the log.
        Log.d("err_msg...",err_msg);
        new AlertDialog.Builder(this).setMessage(err_msg)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .show();
    }
}
