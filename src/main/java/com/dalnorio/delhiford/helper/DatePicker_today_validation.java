package com.dalnorio.delhiford.helper;

import android.annotation.SuppressLint;
import android.widget.DatePicker;
import android.widget.TextView;

import java.util.Locale;

/**
 * Date picker that offers no day before today and writes the picked date into the TextView as
 * day-month-year ("05-03-2024").
 */
@SuppressLint("ValidFragment")
public class DatePicker_today_validation extends DatePicker_without_validation {

    public DatePicker_today_validation(TextView dateView) {
        super(dateView, true);
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        dateView.setText(String.format(Locale.US, "%02d-%02d-%d", dayOfMonth, month + 1, year));
    }
}
