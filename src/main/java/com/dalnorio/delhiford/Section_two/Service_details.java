/*
 * Displays a static screen: the fragment inflates one fixed layout, leaves attachment to the
 * container, and has no fields, listeners or state of its own.
 */
package com.dalnorio.delhiford.Section_two;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.dalnorio.delhiford.R;

public class Service_details extends Fragment {


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.one_2_new, container, false);


    }

}
