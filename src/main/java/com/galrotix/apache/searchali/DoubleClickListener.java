package com.galrotix.apache.searchali;

import android.os.SystemClock;
import android.view.View;

/**
 * Dispatches a click as a single or a double tap, depending on the time since the previous tap.
 */
public abstract class DoubleClickListener implements View.OnClickListener {

    // The time in which the second tap should be done in order to qualify as
    // a double click
    private long doubleClickQualificationSpanInMillis;
    // The timestamp of the previous tap
    private long timestampLastClick;

    private static final long DEFAULT_QUALIFICATION_SPAN = 200;

    public DoubleClickListener() {
        doubleClickQualificationSpanInMillis = DEFAULT_QUALIFICATION_SPAN;
        timestampLastClick = 0;
    }

    public DoubleClickListener(long doubleClickQualificationSpanInMillis) {
        this.doubleClickQualificationSpanInMillis =
                doubleClickQualificationSpanInMillis;
        timestampLastClick = 0;
    }



    @Override
    public void onClick(View v) {
        // timestampLastClick starts at 0, so the first tap compares against the uptime since boot
        // and counts as single. Taps at 1000 ms and 1150 ms differ by 150 ms, which is under 200,
        // so they count as a double.
        if ((SystemClock.elapsedRealtime()-timestampLastClick)<doubleClickQualificationSpanInMillis) {
            onDoubleClick();

        } else {
            onOneClick();

        }
        // The timestamp is updated after both kinds of tap, so a third quick tap also counts as a
        // double.
        timestampLastClick = SystemClock.elapsedRealtime();
    }

    public abstract void onOneClick();

    public abstract void onDoubleClick();
}
