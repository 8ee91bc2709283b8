/*
 * Displays three cashback amounts read as strings from the default shared preferences and offers a
 * button that opens PayCashback; the action bar's up arrow closes the screen.
 */
package com.galrotix.apache.searchali;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

/**
 * Shows the cashback figures that MainActivity.doGetRequestCashback stored, and opens PayCashback.
 */
public class ActivityCashback extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cashback);

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        // Values are read once in onCreate, so amounts written while this screen is open appear
        // only when it is created again; a missing key shows "0.0", and getString throws
        // ClassCastException if a key holds a non-string value.
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        ((TextView) findViewById(R.id.textBalance)).setText("Начислено: $" + pref.getString("balance", "0.0"));
        ((TextView) findViewById(R.id.textOrders)).setText("В ожидании: $" + pref.getString("orders", "0.0"));
        ((TextView) findViewById(R.id.textPaypal)).setText("Выплачено: $" + pref.getString("paypal", "0.0"));

        findViewById(R.id.buttonPay).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(ActivityCashback.this, PayCashback.class));
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow reports android.R.id.home; finishing returns to whichever screen started
        // this one.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
