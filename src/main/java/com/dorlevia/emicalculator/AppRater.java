/*
 * Shows a two-button dialog asking for a rating. The positive button starts an ACTION_VIEW intent
 * for Url.URL_APP, and the negative button only closes the dialog.
 */
package com.dorlevia.emicalculator;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

/**
 * Asks the user to rate the app; its rate button opens the app's store page.
 */
public class AppRater {

    /**
     * The dialog is shown on every call, because nothing counts launches. The context must be an
     * Activity, since an AlertDialog needs an activity window and the store page is started from
     * this same context.
     */
    public static void app_launched(final Context context) {
        new AlertDialog.Builder(context)
                .setTitle("Rate EMI Calculator")
                .setMessage("If you enjoy EMI Calculator, please take a moment to rate it.")
                .setPositiveButton("Rate now", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(Url.URL_APP)));
                    }
                })
                .setNegativeButton("No, thanks", null)
                .show();
    }
}
