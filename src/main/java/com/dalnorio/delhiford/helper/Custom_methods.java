package com.dalnorio.delhiford.helper;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import androidx.appcompat.app.AlertDialog;

import com.dalnorio.delhiford.Utility.Utils;

import java.util.Calendar;

/**
 * Small helpers the screens share: message boxes, car names, today's date and time, and reminder
 * alarms.
 */
public class Custom_methods {
    /**
     * Names Choose_A_Car stores, by home position.
     */
    private static final String[] CAR_NAMES = {"FreeStyle", "EcoSport", "Mustang", "Endeavour", "Figo", "Aspire"};
    Context context;

    public Custom_methods(Context context) {
        this.context = context;
    }

    public static void msg_box(Context context, String message) {
        new AlertDialog.Builder(context)
                .setMessage(message)
                .setPositiveButton("OK", null)
                .show();
    }

    /**
     * A position outside the home list gives "".
     */
    public String car_int_to_name(int position) {
        return position >= 0 && position < CAR_NAMES.length ? CAR_NAMES[position] : "";
    }

    public String today_date() {
        return Utils.getDate();
    }

    public String current_time() {
        return Utils.getTime();
    }

    /**
     * The date pickers write the month as its number, "01" for January.
     */
    public static int months(String month) {
        return Integer.parseInt(month) - 1;
    }

    /**
     * Sets an alarm at that local time; Alarm_receiver shows the three texts as a notification.
     * month is a Calendar month, as months gives it.
     */
    public static void setalarm(Context context, int year, int month, int day, int hour, int minute, int second,
                                String ticker, String title, String text) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(year, month, day, hour, minute, second);
        Intent intent = new Intent(context, Alarm_receiver.class)
                .putExtra(Alarm_receiver.TICKER, ticker)
                .putExtra(Alarm_receiver.TITLE, title)
                .putExtra(Alarm_receiver.TEXT, text);
        // The time in seconds keeps alarms set for different times apart.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, (int) (calendar.getTimeInMillis() / 1000),
                intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        alarmManager.set(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), pendingIntent);
    }
}
