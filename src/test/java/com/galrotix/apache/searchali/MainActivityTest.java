/*
 * Robolectric tests that start MainActivity and check what it does at launch and afterwards: the
 * toolbar and tab titles, the first feed, the values it stores in shared preferences, the
 * screen-on receiver it registers and later removes, the options menu and the screens it opens,
 * and the rate prompt. The tests share state through the base class helpers (prefs(),
 * launchMain(), waitFor) and through preference files and the default Realm. Each test therefore
 * writes the stored values it depends on before it launches the activity. The expected figures are
 * the answers from the feed and cashback endpoints that the activity calls.
 */
package com.galrotix.apache.searchali;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.widget.TextView;

import io.realm.Realm;

import java.util.Calendar;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;

public class MainActivityTest extends AppTestBase {
    @Test
    public void startWipesRealmShowsTabsAndStoresDeviceLaunchAndCashback() throws Exception {
        setDevice();
        Realm realm = Realm.getDefaultInstance();
        // Seeds an old post with id 1 before launch. The test name and the count of four items in
        // the first tab depend on launch clearing the Realm rather than adding to it.
        realm.executeTransaction(r -> r.copyToRealmOrUpdate(new PostModel(1, "old", "")).setPage("-117819331"));

        MainActivity activity = launchMain();

        assertEquals("Look AliExpress", ((Toolbar) activity.findViewById(R.id.toolbar_actionbar)).getTitle());
        assertEquals("Креатив", activity.adapter.getPageTitle(0));
        assertEquals("Look", activity.adapter.getPageTitle(1));
        assertEquals("Детям", activity.adapter.getPageTitle(2));
        assertEquals(4, feed(activity, 0).getAdapter().getItemCount());
        // The UUID key must hold the same DEVICE value that setDevice() was called with at the
        // start.
        assertEquals(DEVICE, prefs().getString("UUID", null));
        // The launch counter lives in the rater's own preference file, separate from prefs(). A
        // first launch makes it 1.
        assertEquals(1, activity.getSharedPreferences("apprater", Context.MODE_PRIVATE).getInt("launch_count", 0));
        boolean registered = false;
        // The flag is OR-ed over every registered receiver. One LockScreenReceiver with a
        // screen-on action is enough to set it, and other receivers leave it false.
        for (ShadowApplication.Wrapper wrapper : shadowOf(activity.getApplication()).getRegisteredReceivers()) {
            registered |= wrapper.broadcastReceiver instanceof MainActivity.LockScreenReceiver
                    && wrapper.intentFilter.hasAction(Intent.ACTION_SCREEN_ON);
        }
        assertTrue(registered);
        // The cashback figures arrive from an asynchronous request. Balance and orders are read
        // only after paypal is present, so the test relies on the three being written together.
        waitFor(() -> prefs().contains("paypal"));
        assertEquals("200.50", prefs().getString("balance", null));
        assertEquals("60.00", prefs().getString("orders", null));
        assertEquals("300.00", prefs().getString("paypal", null));
    }

    @Test
    public void cashbackKeepsStoredValuesOnFailureOrANonObjectAnswer() throws Exception {
        final MainActivity activity = launchMain();
        // Lets the launch-time cashback request finish first, so that its answer cannot overwrite
        // the 7 written next.
        waitFor(() -> prefs().contains("balance") && activity.client.dispatcher().runningCallsCount() == 0);
        prefs().edit().putString("balance", "7").commit();

        // Neither call may change the stored balance. The first points at the tags endpoint, whose
        // answer is not a JSON object. The second points at port 1 on the loopback address, where
        // the connection fails.
        activity.doGetRequestCashback("http://tags.example:12345/getteg");
        activity.doGetRequestCashback("http://127.0.0.1:1/cashback/" + DEVICE);
        // Both requests run on the activity's OkHttp client, so no running calls means both have
        // ended.
        waitFor(() -> activity.client.dispatcher().runningCallsCount() == 0);

        assertEquals("7", prefs().getString("balance", null));
    }

    @Test
    public void optionsMenuFollowsViewAlihelp() throws Exception {
        setDevice();
        MainActivity activity = launchMain();
        Menu menu = ((Toolbar) activity.findViewById(R.id.toolbar_actionbar)).getMenu();
        // Without viewAlihelp set, the menu holds only the like item.
        assertEquals(1, menu.size());
        assertNotNull(menu.findItem(R.id.likemenu));
        activity.onOptionsItemSelected(menu.findItem(R.id.likemenu));
        assertEquals(ScrollingActivityLike.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // Setting the flag and invalidating rebuilds the menu with three items. The rebuild is not
        // immediate, so the size is waited on.
        prefs().edit().putBoolean("viewAlihelp", true).commit();
        activity.supportInvalidateOptionsMenu();
        waitFor(() -> menu.size() == 3);
        activity.onOptionsItemSelected(menu.findItem(R.id.cashmenu));
        assertEquals(ActivityCashback.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        activity.onOptionsItemSelected(menu.findItem(R.id.openaliexpress));
        // The redirect link carries the device id as sub and the target address URL-encoded as to.
        assertEquals("http://alipromo.com/redirect/cpa/o/YOUR_CAMPAIGN_ID/?sub=" + DEVICE + "&to=https%3A%2F%2Fru.aliexpress.com",
                shadowOf(activity).getNextStartedActivity().getDataString());
    }

    @Test
    public void cashbackScreenShowsTheFetchedFiguresAndOpensPayCashback() throws Exception {
        setDevice();
        prefs().edit().putBoolean("viewAlihelp", true).commit();
        MainActivity activity = launchMain();
        // Waits for the fetched figures to be stored before opening the screen that shows them.
        waitFor(() -> prefs().contains("paypal"));
        activity.onOptionsItemSelected(((Toolbar) activity.findViewById(R.id.toolbar_actionbar)).getMenu().findItem(R.id.cashmenu));
        // Robolectric only records the started intent, so ActivityCashback is built from it here.
        // PayCashback is built the same way below.
        ActivityCashback cashback = Robolectric.buildActivity(ActivityCashback.class,
                shadowOf(activity).getNextStartedActivity()).setup().get();
        // Each label is a fixed prefix followed by the stored string behind a dollar sign. For
        // example, balance 200.50 becomes the first line.
        assertEquals("Начислено: $200.50", text(cashback, R.id.textBalance));
        assertEquals("В ожидании: $60.00", text(cashback, R.id.textOrders));
        assertEquals("Выплачено: $300.00", text(cashback, R.id.textPaypal));

        cashback.findViewById(R.id.buttonPay).performClick();
        PayCashback pay = Robolectric.buildActivity(PayCashback.class,
                shadowOf(cashback).getNextStartedActivity()).setup().get();
        assertEquals("$200.50", text(pay, R.id.textBalance));
        // The pay screen shows the device id as the code.
        assertEquals(DEVICE, text(pay, R.id.textCode));
    }

    /**
     * A missing id gives a NullPointerException, and an id naming another view type gives a
     * ClassCastException.
     */
    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void screenOnShowsTheInterstitialOnlyOnANewDayMoreThanAnHourAfterThePause() throws Exception {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        Calendar now = Calendar.getInstance();
        int hour = now.get(Calendar.HOUR_OF_DAY);
        int day = now.get(Calendar.DAY_OF_WEEK);
        // Pausing stores the current hour of day under adMobStart.
        controller.pause();
        assertEquals(hour, prefs().getInt("adMobStart", -1));

        // Case 1: adMob already equals today and the pause was two hours ago. Nothing starts, so a
        // stored day equal to today blocks the ad.
        prefs().edit().putInt("adMob", day).putInt("adMobStart", hour - 2).commit();
        screenOn(activity);
        assertNull(shadowOf(activity).getNextStartedActivity());

        // Case 2: adMob is 0, which matches no DAY_OF_WEEK (1 to 7), but only one hour has passed
        // since the pause. Nothing starts, yet adMob is set to today.
        prefs().edit().putInt("adMob", 0).putInt("adMobStart", hour - 1).commit();
        screenOn(activity);
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals(day, prefs().getInt("adMob", 0));

        // Case 3: a new day and two hours since the pause. The receiver starts a home-category
        // intent.
        prefs().edit().putInt("adMob", 0).putInt("adMobStart", hour - 2).commit();
        screenOn(activity);
        Intent home = shadowOf(activity).getNextStartedActivity();
        assertTrue(home.hasCategory(Intent.CATEGORY_HOME));

        // Destroying the activity unregisters its LockScreenReceiver.
        controller.destroy();
        assertFalse(shadowOf(activity.getApplication()).getRegisteredReceivers().stream()
                .anyMatch(w -> w.broadcastReceiver instanceof MainActivity.LockScreenReceiver));
    }

    /**
     * Delivers ACTION_SCREEN_ON through the app's receivers, then calls waitFor with a condition
     * that holds at once. ModerationTest uses the same step after a popup tap, before the caller
     * reads started activities and preferences.
     */
    private static void screenOn(MainActivity activity) throws Exception {
        activity.sendBroadcast(new Intent(Intent.ACTION_SCREEN_ON));
        waitFor(() -> true);
    }

    @Test
    public void ratePromptAppearsFromTheFifthLaunchUntilRatedOrRefused() throws Exception {
        SharedPreferences rater = RuntimeEnvironment.getApplication().getSharedPreferences("apprater", Context.MODE_PRIVATE);
        // From a stored count of 3, this launch makes four and shows no dialog.
        rater.edit().putInt("launch_count", 3).commit();
        Robolectric.buildActivity(MainActivity.class).setup();
        assertNull(ShadowDialog.getLatestDialog());

        // The fifth launch shows the prompt.
        MainActivity fifth = Robolectric.buildActivity(MainActivity.class).setup().get();
        AlertDialog later = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(later.isShowing());
        // The neutral button resets launch_count to 0, so the prompt returns only after further
        // launches.
        later.getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        waitFor(() -> rater.getInt("launch_count", -1) == 0);

        // Setting 4 again makes the next launch the fifth, so a new dialog shows, distinct from
        // the first.
        rater.edit().putInt("launch_count", 4).commit();
        MainActivity rating = Robolectric.buildActivity(MainActivity.class).setup().get();
        AlertDialog rate = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(rate != later && rate.isShowing());
        // The positive button sets dontshowagain and opens the app's market page.
        rate.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> rater.getBoolean("dontshowagain", false));
        assertEquals("market://details?id=com.galrotix.apache.searchali",
                shadowOf(rating).getNextStartedActivity().getDataString());

        // With dontshowagain set, a further launch shows no new dialog, so the latest dialog is
        // still the one already tapped.
        Robolectric.buildActivity(MainActivity.class).setup();
        assertTrue(ShadowDialog.getLatestDialog() == rate);
    }
}
