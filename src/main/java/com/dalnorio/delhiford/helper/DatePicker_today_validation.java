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
 * Date picker that offers no day before today and writes the picked date into the TextView as
 * day-month-year ("05-03-2024").
 */
@SuppressLint("ValidFragment")
public class DatePicker_today_validation extends DialogFragment implements DatePickerDialog.OnDateSetListener {
    private final TextView dateView;

    public DatePicker_today_validation(TextView dateView) {
        this.dateView = dateView;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Calendar today = Calendar.getInstance();
        DatePickerDialog dialog = new DatePickerDialog(requireActivity(), this,
                today.get(Calendar.YEAR), today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH));
        dialog.getDatePicker().setMinDate(today.getTimeInMillis() - 1000);
        return dialog;
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        dateView.setText(String.format(Locale.US, "%02d-%02d-%d", dayOfMonth, month + 1, year));
    }
}
