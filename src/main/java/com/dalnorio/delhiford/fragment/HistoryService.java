package com.dalnorio.delhiford.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.widget.ArrayAdapter;

import androidx.annotation.Nullable;
import androidx.fragment.app.ListFragment;

import com.dalnorio.delhiford.ServiceModel;

import java.util.ArrayList;

/**
 * History's service tab: one row per service booking.
 */
@SuppressLint("ValidFragment")
public class HistoryService extends ListFragment {
    private final ArrayList<ServiceModel> services;

    public HistoryService(ArrayList<ServiceModel> services) {
        this.services = services;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ArrayList<String> rows = new ArrayList<>();
        for (ServiceModel service : services) {
            rows.add("Car: " + service.getCar() + "\nDate: " + service.getDate() + "  Time: " + service.getTime()
                    + "\nType: " + service.getType() + "\nCoupon: " + service.getCupon());
        }
        setListAdapter(new ArrayAdapter<>(requireContext(), android.R.layout.simple_list_item_1, rows));
    }
}
