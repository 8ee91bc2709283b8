/*
 * Hosts RecyclerViewFragmentTegNew in R.id.container under an action bar whose up arrow finishes
 * the activity.
 */
package com.galrotix.apache.searchali;

import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;

/**
 * Feed of the tag chosen in the drawer; RecyclerViewFragmentTegNew reads it from "loadTeg" and
 * titles the screen with it.
 */
public class MainFragmentView extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_fragment_view);

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        // On recreation the fragment manager restores the fragment itself; adding it again would
        // place a second copy in the container.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.container, new RecyclerViewFragmentTegNew())
                    .commit();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Finishing returns to the screen that started this one instead of letting the default
        // handling run.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
