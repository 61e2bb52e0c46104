/*
 * Home screen. It inflates activity_main, registers itself as the click listener of the
 * compare_loans button, and starts CompareLoanActivity on any click it receives.
 */
package com.dorlevia.emicalculator;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

/**
 * The app's home screen, whose one button opens the Compare Loans screen.
 */
public class MainActivity extends AppCompatActivity implements View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        findViewById(R.id.compare_loans).setOnClickListener(this);
    }

    /**
     * The activity listens only to compare_loans, so v is always that button. Giving it more
     * buttons would need a check on v.getId().
     */
    @Override
    public void onClick(View v) {
        startActivity(new Intent(MainActivity.this, CompareLoanActivity.class));
    }
}
