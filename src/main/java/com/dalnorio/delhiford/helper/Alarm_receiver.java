/*
 * Turns each alarm broadcast into one notification. It makes sure the reminder channel exists on
 * Android O and later, then builds an auto-cancelling notification from the ticker, title and text
 * extras. A missing extra leaves that text null.
 */
package com.dalnorio.delhiford.helper;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;

/**
 * Fires for the alarms Custom_methods.setalarm sets and shows their texts as a notification.
 */
public class Alarm_receiver extends BroadcastReceiver {
    /**
     * Package-private keys shared with the code that puts the extras on the alarm intent.
     */
    static final String TICKER = "ticker", TITLE = "title", TEXT = "text";
    private static final String CHANNEL_ID = "reminders";

    @Override
    public void onReceive(Context context, Intent intent) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Runs on every alarm, because Android O and later drop notifications posted to a
            // channel that does not exist.
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "Reminders", NotificationManager.IMPORTANCE_DEFAULT));
        }
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(android.R.drawable.ic_popup_reminder)
                .setTicker(intent.getStringExtra(TICKER))
                .setContentTitle(intent.getStringExtra(TITLE))
                .setContentText(intent.getStringExtra(TEXT))
                .setAutoCancel(true);
        // The id is the current time cut to an int, so each alarm posts its own notification
        // instead of replacing the last one.
        manager.notify((int) System.currentTimeMillis(), builder.build());
    }
}
