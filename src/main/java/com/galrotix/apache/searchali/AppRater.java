/*
 * Counts launches in the private "apprater" preferences and, from the fifth counted launch on,
 * shows a three-button rating dialog each time app_launched runs, until a button sets the flag
 * that stops it.
 */
package com.galrotix.apache.searchali;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.support.v7.app.AlertDialog;

/**
 * Asks for a rating in the store once the app has been launched LAUNCHES_UNTIL_PROMPT times.
 * "Later" starts the count again, "rate" and "no" stop asking.
 */
public class AppRater {
    static final int LAUNCHES_UNTIL_PROMPT = 5;

    public static void app_launched(final Context context) {
        final SharedPreferences prefs = context.getSharedPreferences("apprater", Context.MODE_PRIVATE);
        // Once the flag is set the launch count is no longer touched.
        if (prefs.getBoolean("dontshowagain", false)) return;

        int launchCount = prefs.getInt("launch_count", 0) + 1;
        // commit() writes synchronously, so the new count is stored before the dialog can appear.
        prefs.edit().putInt("launch_count", launchCount).commit();
        // With the limit at 5, launches 1 to 4 return here; if the dialog is dismissed without a
        // button, the count keeps rising and the dialog comes back on every later launch.
        if (launchCount < LAUNCHES_UNTIL_PROMPT) return;

        new AlertDialog.Builder(context)
                .setTitle("Оцените Look AliExpress")
                .setMessage("Если вам нравится приложение, поставьте ему оценку. Это займёт меньше минуты.")
                .setPositiveButton("Оценить", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        prefs.edit().putBoolean("dontshowagain", true).commit();
                        context.startActivity(new Intent(Intent.ACTION_VIEW,
                                Uri.parse("market://details?id=" + context.getPackageName())));
                    }
                })
                .setNeutralButton("Позже", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Resetting to 0 means the dialog shows again on the fifth launch after
                        // this one.
                        prefs.edit().putInt("launch_count", 0).commit();
                    }
                })
                .setNegativeButton("Нет, спасибо", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        prefs.edit().putBoolean("dontshowagain", true).commit();
                    }
                })
                .show();
    }
}
