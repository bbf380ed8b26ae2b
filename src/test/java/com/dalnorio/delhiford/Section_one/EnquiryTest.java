/*
 * Runs the enquiry flows end to end on Phone after a fresh sign-up: service booking, test drive
 * and insurance. What the app posted is read back by asking the server for this test's mobile
 * number. Reminders are checked among the alarms aimed at Alarm_receiver, and confirmations are
 * read from the newest message box. Picked dates are the fifth of March next year, so pickers and
 * reminders point into the future, and at() gives the matching moment in seconds for comparison
 * with alarm times.
 */
package com.dalnorio.delhiford.Section_one;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.DatePickerDialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.Spinner;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.dalnorio.delhiford.AppCase;
import com.dalnorio.delhiford.R;
import com.dalnorio.delhiford.helper.Alarm_receiver;
import com.dalnorio.delhiford.helper.Custom_methods;
import com.dalnorio.delhiford.host.Phone;
import com.dalnorio.delhiford.sql_helper.Sqlite_Table2_helper;
import com.dalnorio.delhiford.ui.New_History;
import com.google.android.material.navigation.NavigationView;

import org.json.JSONArray;
import org.json.JSONObject;
import android.widget.TextView;
import org.robolectric.shadows.ShadowDialog;
import org.junit.Test;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowToast;

import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class EnquiryTest extends AppCase {
    /**
     * Next year, so the picked date is never in the past whenever the tests run. Calendar and the
     * pickers count months from 0, so month 2 is March, matching "-03-05".
     */
    private final int year = Calendar.getInstance().get(Calendar.YEAR) + 1;
    private final String date = year + "-03-05";
    /** A number of its own per test and run: the stub keeps every run's bookings. */
    private final String mobile = "7" + System.nanoTime() % 1_000_000_000L;

    @Test
    public void aServiceIsPostedRemindedKeptAndTheAppReturnsHome() throws Exception {
        Activity home = signUp(mobile, "Mustang");
        phone.tap("click_two");
        ((Spinner) phone.find("service_drp")).setSelection(3);
        pickDate("bs_date");
        phone.tap("bs_time");
        // openDialog returns the dialog the tap opened; pressing its positive button makes the
        // picker report the time, as a user confirming it would.
        TimePickerDialog t = (TimePickerDialog) phone.openDialog();
        t.updateTime(10, 30);
        t.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        phone.settle();
        type("coupne_code1122jd", "SAVE10");
        phone.tap("book_a_service123");

        // The first service row for this mobile; the per-run number keeps other runs' rows out of
        // the array.
        JSONObject booked = stub("service").getJSONObject(0);
        // The fields are joined with | so that a single assert shows every field that differs.
        assertEquals(date + "|10:30|SAVE10|" + mobile, booked.getString("date") + "|" + booked.getString("time")
                + "|" + booked.getString("coupon") + "|" + booked.getString("phone"));
        // triggerAtTime is in milliseconds; dividing by 1000 drops the milliseconds that setalarm
        // leaves in.
        assertEquals(at(10, 30), alarms().get(0).triggerAtTime / 1000);
        assertTrue(phone.top() instanceof First_Activity);
        // A new home instance, not the one signUp landed on, so finishing the booking started home
        // again.
        assertNotSame(home, phone.top());

        String message = "You booked a service on " + date;
        // a second service on that day, as Book_A_Service keeps it: its row is the first's
        new Sqlite_Table2_helper(phone.app).insert_dealer_history("[{\"message\":\"" + message + "\",\"booking_Type\":\"Free\","
                + "\"booking_date\":\"" + date + "\",\"booking_time\":\"09:00\"}]", "[]", "[]");
        phone.start(new Intent(phone.app, New_History.class));
        // a rotation: the pages come back as the system re-creates them
        phone.top().recreate();
        phone.settle();
        ExpandableListView list = (ExpandableListView) phone.find(message).getParent();
        // Child 0 is the posted booking, shown as Paid, and child 1 is the row written above,
        // shown as Free, so the group keeps insertion order after the rotation.
        assertEquals(message + "\n10:30\n" + date + "\nPaid", list.getExpandableListAdapter().getChild(0, 0));
        assertEquals(message + "\n09:00\n" + date + "\nFree", list.getExpandableListAdapter().getChild(0, 1));
    }

    @Test
    public void aMissingServiceTypeDateOrTimeGetsItsMessageAndPostsNothing() throws Exception {
        signUp(mobile, "Figo");
        phone.tap("click_two");
        phone.tap("book_a_service123");
        closeMessage("Please Select a service type");
        ((Spinner) phone.find("service_drp")).setSelection(1);
        phone.tap("book_a_service123");
        // Each tap fixes one more field, so each message names the next missing field in the order
        // type, date, time.
        closeMessage("Please select a valid date");
        pickDate("bs_date");
        phone.tap("book_a_service123");
        closeMessage("Please select a valid time");

        // After three refusals, nothing was posted and no reminder was set.
        assertEquals(0, stub("service").length());
        assertTrue(alarms().isEmpty());
    }

    @Test
    public void aModelsTestDriveNeedsAKindAndADateAndItsReminderNamesThatModelAtEight() throws Exception {
        signUp(mobile, "Mustang");
        // Picks a different model on home; the booking carries that model's name in upper case.
        phone.tap("Endeavour");
        phone.tap("click_two1");
        ((ViewPager) phone.find("pager12345")).setCurrentItem(1);
        phone.settle();
        // Three refusals with one message: with neither a kind nor a date, with only a kind, and
        // with only a date. The second tap on chek2 unchecks it, and the tap after pickDate checks
        // it again.
        phone.tap("book_testdrive_details");
        closeMessage("Please Check on one and also select date");
        phone.tap("chek2");
        phone.tap("book_testdrive_details");
        closeMessage("Please Check on one and also select date");
        pickDate("btd_date");
        phone.tap("chek2");
        phone.tap("book_testdrive_details");
        closeMessage("Please Check on one and also select date");
        phone.tap("chek2");
        // Offline, the form passes its own checks but the connection check refuses it; the post
        // goes out only once the phone is back online.
        phone.online(false);
        phone.tap("book_testdrive_details");
        closeMessage("Check your internet connection");
        phone.online(true);
        phone.tap("book_testdrive_details");

        JSONObject booked = stub("test").getJSONObject(0);
        assertEquals("At home|ENDEAVOUR|" + date, booked.getString("type") + "|" + booked.getString("car") + "|" + booked.getString("date"));
        assertEquals("Your test drive of ENDEAVOUR is booked for " + date, latestMessage());
        ShadowAlarmManager.ScheduledAlarm reminder = alarms().get(0);
        // The reminder is set for 08:00 on the test-drive day; no time was picked for it.
        assertEquals(at(8, 0), reminder.triggerAtTime / 1000);

        // Firing the alarm delivers its intent to Alarm_receiver, which posts the notification
        // checked below.
        shadowOf(phone.app.getSystemService(AlarmManager.class)).fireAlarm(reminder);
        phone.settle();
        Notification shown = shadowOf(phone.app.getSystemService(NotificationManager.class)).getAllNotifications().get(0);
        assertEquals("Today your test drive ", shown.tickerText.toString());
        assertEquals("Notification from Northgate Motors", shown.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("Today your test drive for ENDEAVOUR From Northgate Motors", shown.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        phone.start(new Intent(phone.app, New_History.class));
        // The test drive also appears in local history.
        phone.find("You booked a Test Drive on " + date);
    }

    @Test
    public void insuranceNeedsABankThenPostsAndConfirms() throws Exception {
        signUp(mobile, "Aspire");
        drawer(R.id.insurance_nav);
        phone.tap("btn_submit");
        // With no bank chosen, a toast appears and nothing reaches the server.
        assertEquals(phone.app.getString(R.string.select_bank), ShadowToast.getTextOfLatestToast());
        assertEquals(0, stub("insurance").length());

        ((Spinner) phone.find("insurance_drp")).setSelection(4);
        phone.tap("btn_submit");

        assertEquals("Tata Captial", stub("insurance").getJSONObject(0).getString("insurance"));
        assertEquals("Your Tata Captial insurance request for Aspire is received", latestMessage());
        phone.start(new Intent(phone.app, New_History.class));
        ((ViewPager) phone.find("pager111122")).setCurrentItem(2);
        phone.settle();
        // The insurance entry is on page 2 of history and is dated today, not a picked date.
        phone.find("Your Insurance is Done on " + new Custom_methods(phone.app).today_date());
    }

    @Test
    public void anInsuranceWhoseReplyComesAfterTheUserLeftIsStillConfirmed() {
        signUp(mobile, "Aspire");
        drawer(R.id.insurance_nav);
        ((Spinner) phone.find("insurance_drp")).setSelection(4);
        phone.settle();
        // Phone.tap without settling sends the request and taps home before the reply is handled,
        // so the reply arrives after the insurance screen was replaced.
        Phone.tap(phone.find("btn_submit"));
        Phone.tap(phone.find("click_three"));
        ((AppCompatActivity) phone.top()).getSupportFragmentManager().executePendingTransactions();
        phone.settle();
        assertEquals("Your Tata Captial insurance request for Aspire is received", latestMessage());
    }

    @Test
    public void anEnquiryRecreatedByARotationGivesWayToOneHomePage() {
        signUp(mobile, "Figo");
        drawer(R.id.book_test_drive_nav);
        // recreate rebuilds the activity as a rotation would; afterwards exactly one fragment must
        // remain, and it must be the six-row home list.
        phone.top().recreate();
        phone.settle();
        assertEquals(6, ((ListView) phone.find("home_page_list")).getCount());
        assertEquals(1, ((AppCompatActivity) phone.top()).getSupportFragmentManager().getFragments().size());
    }

    @Test
    public void theDrawersBookingItemsOpenTheEnquiryOnTheirOwnTab() {
        signUp(mobile, "Endeavour");
        int[] items = {R.id.boook_service_nav, R.id.book_test_drive_nav, R.id.insurance_nav};
        for (int tab = 0; tab < items.length; tab++) {
            drawer(items[tab]);
            // The tab index equals the item's position in items: service 0, test drive 1,
            // insurance 2.
            assertEquals(tab, ((ViewPager) phone.find("pager12345")).getCurrentItem());
            assertEquals(phone.app.getString(R.string.enquiry), ((AppCompatActivity) phone.top()).getSupportActionBar().getTitle());
        }
    }

    private void pickDate(String field) {
        phone.tap(field);
        DatePickerDialog d = (DatePickerDialog) phone.openDialog();
        // Month 2 is March; the day matches date.
        d.updateDate(year, 2, 5);
        d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        phone.settle();
    }

    private void drawer(int item) {
        ((NavigationView) phone.find("nav_view")).getMenu().performIdentifierAction(item, 0);
        phone.settle();
    }

    private void closeMessage(String text) {
        // Checks the message text is on screen, then dismisses its dialog so the next tap reaches
        // the form.
        phone.find(text);
        phone.openDialog().dismiss();
        phone.settle();
    }

    /** That day's time in seconds: setalarm leaves the milliseconds of the moment it runs. */
    private long at(int hour, int minute) {
        Calendar c = Calendar.getInstance();
        // Seconds are set to 0 but milliseconds are not, which is why the comparison uses whole
        // seconds.
        c.set(year, 2, 5, hour, minute, 0);
        return c.getTimeInMillis() / 1000;
    }

    /** The reminders set through Alarm_receiver (WorkManager sets alarms of its own). */
    private List<ShadowAlarmManager.ScheduledAlarm> alarms() {
        List<ShadowAlarmManager.ScheduledAlarm> reminders = new ArrayList<>();
        for (ShadowAlarmManager.ScheduledAlarm alarm : shadowOf(phone.app.getSystemService(AlarmManager.class)).getScheduledAlarms()) {
            // Keeps only alarms whose pending intent targets Alarm_receiver, compared by class
            // name.
            if (Alarm_receiver.class.getName().equals(shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName())) {
                reminders.add(alarm);
            }
        }
        return reminders;
    }

    /** The bookings of one kind the stub keeps for this test's phone, as History asks for them. */
    private JSONArray stub(String kind) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL("http://www.app-server.example/app/webservices/updated_api.php").openConnection();
        c.setDoOutput(true);
        // Posts a single form field holding a JSON request that names this phone; the reply is an
        // object of arrays keyed by kind, such as service, test and insurance.
        c.getOutputStream().write(("dxy05v=" + URLEncoder.encode("{\"6xm5d\":\"userdata\",\"1354n\":{\"phone\":\"" + mobile + "\"}}", "UTF-8")).getBytes("UTF-8"));
        return new JSONObject(new String(c.getInputStream().readAllBytes(), "UTF-8")).getJSONArray(kind);
    }

    /** The message box's text: the app shows it over the screen it leaves for home. */
    private static String latestMessage() {
        // Reads the text view with Android's message id from the newest dialog.
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString();
    }
}
