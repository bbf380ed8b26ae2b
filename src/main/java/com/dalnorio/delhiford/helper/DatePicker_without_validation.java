/*
 * Dialog fragment that opens a DatePickerDialog on today's date and limits it to one side of today
 * according to future. The picked date is written into the given TextView. A subclass can reuse
 * dateView and override onDateSet to change the format.
 */
package com.dalnorio.delhiford.helper;

import android.annotation.SuppressLint;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.widget.DatePicker;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

import java.util.Calendar;
import java.util.Locale;

/**
 * Date picker that writes the picked date into the TextView as year-month-day ("2024-03-05").
 * future true offers only today and later days (bookings, insurance expiry), false only today and
 * earlier ones (registration date).
 */
@SuppressLint("ValidFragment")
public class DatePicker_without_validation extends DialogFragment implements DatePickerDialog.OnDateSetListener {
    /**
     * Protected so a subclass's onDateSet can write its own format into it.
     */
    protected final TextView dateView;
    private final boolean future;

    /**
     * The TextView and the flag live only in fields, so they are lost if the system recreates the
     * fragment.
     */
    public DatePicker_without_validation(TextView dateView, boolean future) {
        this.dateView = dateView;
        this.future = future;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Calendar today = Calendar.getInstance();
        DatePickerDialog dialog = new DatePickerDialog(requireActivity(), this,
                today.get(Calendar.YEAR), today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH));
        if (future) {
            // The minimum sits one second before now, so today itself stays selectable while
            // earlier days are disabled.
            dialog.getDatePicker().setMinDate(today.getTimeInMillis() - 1000);
        } else {
            // The maximum is now, so every later day is disabled.
            dialog.getDatePicker().setMaxDate(today.getTimeInMillis());
        }
        return dialog;
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        // The picker's month is 0-based, hence the +1. Month index 2 and day 5 give the "-03-05"
        // ending, zero-padded to two digits each.
        dateView.setText(String.format(Locale.US, "%d-%02d-%02d", year, month + 1, dayOfMonth));
    }
}
