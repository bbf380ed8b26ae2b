/*
 * Inflates the details_newone layout and adds no behaviour of its own, so everything this screen
 * shows comes from that layout.
 */
package com.dalnorio.delhiford.Section_two;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.dalnorio.delhiford.R;

public class DetailsFrafment extends Fragment {
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.details_newone , container ,false);
        return view;
    }
}
