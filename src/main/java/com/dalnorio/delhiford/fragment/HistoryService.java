/*
 * Shows the service bookings handed to its constructor as plain rows. The list is kept in the
 * fragment's arguments as a Serializable so it survives recreation. onCreate reads it back and
 * formats each ServiceModel as one multi-line string for an ArrayAdapter.
 */
package com.dalnorio.delhiford.fragment;

import android.os.Bundle;
import android.widget.ArrayAdapter;

import androidx.annotation.Nullable;
import androidx.fragment.app.ListFragment;

import com.dalnorio.delhiford.ServiceModel;

import java.util.ArrayList;

/**
 * History's service tab: one row per service booking.
 */
public class HistoryService extends ListFragment {
    /**
     * Filled from the arguments in onCreate.
     */
    private ArrayList<ServiceModel> services;

    /**
     * Used by the system when it recreates the fragment; it relies on the arguments saved earlier.
     */
    public HistoryService() {
    }

    public HistoryService(ArrayList<ServiceModel> services) {
        Bundle args = new Bundle();
        args.putSerializable("services", services);
        setArguments(args);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Requires arguments carrying the list; the empty constructor alone sets none.
        services = (ArrayList<ServiceModel>) getArguments().getSerializable("services");
        ArrayList<String> rows = new ArrayList<>();
        for (ServiceModel service : services) {
            // Each row has four lines: car; date and time, separated by two spaces; type; coupon.
            // A field never set prints as "null".
            rows.add("Car: " + service.getCar() + "\nDate: " + service.getDate() + "  Time: " + service.getTime()
                    + "\nType: " + service.getType() + "\nCoupon: " + service.getCupon());
        }
        setListAdapter(new ArrayAdapter<>(requireContext(), android.R.layout.simple_list_item_1, rows));
    }
}
