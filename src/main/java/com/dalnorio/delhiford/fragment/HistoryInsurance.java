/*
 * Shows the insurance list handed to its constructor as plain rows. The list travels in the
 * fragment's arguments as a Serializable, so it survives recreation. onCreate reads it back and
 * turns each InsuranceModel into one two-line string for an ArrayAdapter.
 */
package com.dalnorio.delhiford.fragment;

import android.os.Bundle;
import android.widget.ArrayAdapter;

import androidx.annotation.Nullable;
import androidx.fragment.app.ListFragment;

import com.dalnorio.delhiford.InsuranceModel;

import java.util.ArrayList;

/**
 * History's insurance tab: one row per insurance request.
 */
public class HistoryInsurance extends ListFragment {
    /**
     * Filled from the arguments in onCreate.
     */
    private ArrayList<InsuranceModel> insurances;

    /**
     * Used by the system when it recreates the fragment; it relies on the arguments saved by the
     * list constructor.
     */
    public HistoryInsurance() {
    }

    public HistoryInsurance(ArrayList<InsuranceModel> insurances) {
        Bundle args = new Bundle();
        args.putSerializable("insurances", insurances);
        setArguments(args);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Requires arguments carrying the list; a fragment built only with the empty constructor
        // has none.
        insurances = (ArrayList<InsuranceModel>) getArguments().getSerializable("insurances");
        ArrayList<String> rows = new ArrayList<>();
        for (InsuranceModel insurance : insurances) {
            // Example: car Figo and insurance X give "Car: Figo\nInsurance: X". A null field
            // prints as "null".
            rows.add("Car: " + insurance.getCar() + "\nInsurance: " + insurance.getInsurance());
        }
        setListAdapter(new ArrayAdapter<>(requireContext(), android.R.layout.simple_list_item_1, rows));
    }
}
