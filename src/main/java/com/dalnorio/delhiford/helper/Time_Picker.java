/*
 * Dialog fragment that opens a 24-hour TimePickerDialog at the current hour and minute. It writes
 * the picked time into the TextView it was given.
 */
package com.dalnorio.delhiford.helper;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

import java.util.Calendar;
import java.util.Locale;

/**
 * Time picker that writes the picked time into the TextView as "HH:mm".
 */
@SuppressLint("ValidFragment")
public class Time_Picker extends DialogFragment implements TimePickerDialog.OnTimeSetListener {
    /**
     * The dialog is built on this stored context, not on the fragment's host.
     */
    private final Context context;
    /**
     * Held only in a field, so it is not restored if the system recreates the fragment.
     */
    private final TextView timeView;

    public Time_Picker(Context context, TextView timeView) {
        this.context = context;
        this.timeView = timeView;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Calendar now = Calendar.getInstance();
        // The final true selects 24-hour mode, matching the HH:mm text written later.
        return new TimePickerDialog(context, this, now.get(Calendar.HOUR_OF_DAY), now.get(Calendar.MINUTE), true);
    }

    @Override
    public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
        // %02d pads both parts, so hour 9 and minute 5 become "09:05".
        timeView.setText(String.format(Locale.US, "%02d:%02d", hourOfDay, minute));
    }
}
