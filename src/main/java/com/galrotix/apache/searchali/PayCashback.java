package com.galrotix.apache.searchali;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.widget.TextView;

/**
 * Shows the stored cashback balance and the device code from preferences.
 */
public class PayCashback extends AppCompatActivity {
    private Toolbar toolbar;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_cashback);

        ActionBar actionBar = getSupportActionBar();
        actionBar.setHomeButtonEnabled(true);
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setHomeButtonEnabled(true);

        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        // "balance" is written by MainActivity.doGetRequestCashback. Before any fetch, the screen
        // shows "$0.0".
        String money = pref.getString("balance", "0.0");
        // The device id stored by MainActivity under "UUID" is shown so the user can quote it.
        String uuid = pref.getString("UUID", "0.0");
        TextView tv = (TextView) findViewById(R.id.textBalance);
        tv.setText("$"+money);
        TextView tvCode = (TextView) findViewById(R.id.textCode);
         tvCode.setText(uuid);
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Calls finish() after the default back handling.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }
}
