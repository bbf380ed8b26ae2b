/*
 * Shows the test drive bookings handed to its constructor as plain rows. The list is kept in the
 * fragment's arguments as a Serializable so it survives recreation. onCreate reads it back and
 * formats each TestDeriveModel as a three-line string for an ArrayAdapter.
 */
package com.dalnorio.delhiford.fragment;

import android.os.Bundle;
import android.widget.ArrayAdapter;

import androidx.annotation.Nullable;
import androidx.fragment.app.ListFragment;

import com.dalnorio.delhiford.TestDeriveModel;

import java.util.ArrayList;

/**
 * History's test drive tab: one row per test drive booking.
 */
public class HistoryTestDrive extends ListFragment {
    /**
     * Filled from the arguments in onCreate.
     */
    private ArrayList<TestDeriveModel> testDrives;

    /**
     * Used by the system when it recreates the fragment; it relies on the arguments saved earlier.
     */
    public HistoryTestDrive() {
    }

    public HistoryTestDrive(ArrayList<TestDeriveModel> testDrives) {
        Bundle args = new Bundle();
        args.putSerializable("testDrives", testDrives);
        setArguments(args);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Requires arguments carrying the list; the empty constructor alone sets none.
        testDrives = (ArrayList<TestDeriveModel>) getArguments().getSerializable("testDrives");
        ArrayList<String> rows = new ArrayList<>();
        for (TestDeriveModel testDrive : testDrives) {
            // Rows read "Car: …", "Date: …" and "Type: …" on three lines, with an unset field
            // shown as "null".
            rows.add("Car: " + testDrive.getCar() + "\nDate: " + testDrive.getDate() + "\nType: " + testDrive.getType());
        }
        setListAdapter(new ArrayAdapter<>(requireContext(), android.R.layout.simple_list_item_1, rows));
    }
}
