package com.dalnorio.delhiford.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.widget.ArrayAdapter;

import androidx.annotation.Nullable;
import androidx.fragment.app.ListFragment;

import com.dalnorio.delhiford.TestDeriveModel;

import java.util.ArrayList;

/**
 * History's test drive tab: one row per test drive booking.
 */
@SuppressLint("ValidFragment")
public class HistoryTestDrive extends ListFragment {
    private final ArrayList<TestDeriveModel> testDrives;

    public HistoryTestDrive(ArrayList<TestDeriveModel> testDrives) {
        this.testDrives = testDrives;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ArrayList<String> rows = new ArrayList<>();
        for (TestDeriveModel testDrive : testDrives) {
            rows.add("Car: " + testDrive.getCar() + "\nDate: " + testDrive.getDate() + "\nType: " + testDrive.getType());
        }
        setListAdapter(new ArrayAdapter<>(requireContext(), android.R.layout.simple_list_item_1, rows));
    }
}
