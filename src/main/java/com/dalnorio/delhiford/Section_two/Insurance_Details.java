/*
 * Form where the user picks a company from a spinner and then submits the choice. The spinner and
 * a separate dropdown icon open the same list. onItemSelected copies the chosen name into
 * selectedCompany, and the submit button passes that field to Custom_methods.msg_box.
 */
package com.dalnorio.delhiford.Section_two;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Spinner;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.dalnorio.delhiford.R;
import com.dalnorio.delhiford.helper.Custom_methods;

public class Insurance_Details  extends Fragment implements AdapterView.OnItemSelectedListener{
    Spinner insuranceSpinner;
    Context context;
    ArrayAdapter<String> companyAdapter;
    ImageView dropdownIcon;
    /**
     * Index 0 holds a placeholder entry. Names are used verbatim, including any trailing space.
     */
    private String[] companyNames = {"Select", "ICICI ","State Bank Of India", "BMW Finance", "Tata Captial", "Kotak","Other"};
    Button submitButton;
    /**
     * Stays null until the spinner reports a selection.
     */
    String selectedCompany;
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.insurance_details, container, false);
        context = getActivity();
        ImageView carImage  = (ImageView) v.findViewById(R.id.selected_car_insurance);
        submitButton  = (Button) v.findViewById(R.id.btn_submit);
        insuranceSpinner  = (Spinner) v.findViewById(R.id.insurance_drp);
        dropdownIcon  = (ImageView) v.findViewById(R.id.img_drp_insu);
        // Built from companyNames, so spinner positions index straight into that array.
        companyAdapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_list_item_activated_1, companyNames);
        insuranceSpinner.setAdapter(companyAdapter);
        insuranceSpinner.setOnItemSelectedListener(this);
        dropdownIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // performClick opens the spinner's dropdown, so tapping the icon acts like tapping
                // the spinner.
                insuranceSpinner.performClick();
            }
        });
        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Concatenating with "" turns a null selectedCompany into the text "null" instead
                // of throwing.
                Custom_methods.msg_box(context,selectedCompany+"");
            }
        });
        return v;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // For example, position 2 stores the third name in companyNames.
        selectedCompany = companyNames[position];
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }
}
