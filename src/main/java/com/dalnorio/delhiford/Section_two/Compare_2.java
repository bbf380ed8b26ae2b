/*
 * Links one car model to side-by-side comparison PDFs. onCreateView reads modelIndex, shows that
 * model's picture and fills the car spinner with one row of variantsByCar. onItemSelected then
 * matches the chosen text to a comparison and makes compareText open the matching PDF in another
 * app. The variant spinner shares that listener but gets items only through setvarient_Spiner,
 * which works only after onCreateView. Models 0 and 2 get the single No Variant entry, which
 * matches no comparison, and their compareText is disabled.
 */
package com.dalnorio.delhiford.Section_two;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.dalnorio.delhiford.R;

public class Compare_2 extends Fragment implements AdapterView.OnItemSelectedListener {
    ImageView carDropdownButton, variantDropdownButton, carImage;
    Spinner carNameSpinner, variantSpinner;
    ArrayAdapter<String> carAdapter, variantAdapter;
    TextView compareText;


    private final static String TAG = Compare_2.class.getSimpleName();

    /**
     * Rows are picked by the switch in onCreateView, not by position: model 5 uses row 1, and
     * models 0 and 2 share row 4. Every string except No Variant must match a case in
     * onItemSelected exactly, capitals included, or it links nothing.
     */
    String[][] variantsByCar = {{"EcoSport vs Brezza", "EcoSport vs Creta"},{"Aspire vs Dzire"} ,
            {"Endeavour Vs Fortuner"},{"Figo vs Swift"},{"No Variant"}};
    int modelIndex;

    /**
     * modelIndex is passed through this constructor and kept in the arguments, so a fragment
     * recreated through the empty constructor gets the same modelIndex.
     */
    @SuppressLint("ValidFragment")
    public Compare_2(int modelIndex) {
        this.modelIndex = modelIndex;
        Bundle arguments = new Bundle();
        arguments.putInt("modelIndex", modelIndex);
        setArguments(arguments);
    }

    public Compare_2() {
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.compare_2_new, container, false);
        compareText = view.findViewById(R.id.compare_car1112);
/**********************************************************************Variable initialization*******************************************************/
        carNameSpinner = view.findViewById(R.id.spinner_car_name11112);
        variantSpinner = view.findViewById(R.id.spinner_car_varient11112);
        carDropdownButton = view.findViewById(R.id.drp_11112);
        variantDropdownButton = view.findViewById(R.id.drp_1_varient1112);


        carImage = view.findViewById(R.id.car_image_view11112);
        // Created without arguments, the fragment keeps modelIndex 0 and so shows the freestyle
        // picture with No Variant.
        if (getArguments() != null) modelIndex = getArguments().getInt("modelIndex");
        // An index outside 0 to 5 matches no case: the picture stays as the layout sets it, and
        // carAdapter stays null, so the car spinner has no items.
        switch (modelIndex) {
            case 1:
                carImage.setImageResource(R.drawable.ecosport);
                carAdapter = new ArrayAdapter<String>(getActivity(), R.layout.textspinner, variantsByCar[0]);
                break;
            case 5:
                carImage.setImageResource(R.drawable.aspire);
                carAdapter = new ArrayAdapter<String>(getActivity(), R.layout.textspinner, variantsByCar[1]);
                break;
            case 3:
                carImage.setImageResource(R.drawable.endeavour);
                carAdapter = new ArrayAdapter<String>(getActivity(), R.layout.textspinner, variantsByCar[2]);
                break;
            case 4:
                carImage.setImageResource(R.drawable.figo);
                carAdapter = new ArrayAdapter<String>(getActivity(), R.layout.textspinner, variantsByCar[3]);
                break;
            case 2:
                carImage.setImageResource(R.drawable.mustang);
                carAdapter = new ArrayAdapter<String>(getActivity(), R.layout.textspinner, variantsByCar[4]);
                // The only item here is No Variant, which onItemSelected never links, and
                // disabling compareText keeps it from reacting to taps.
                compareText.setEnabled(false);
                break;
            case 0:
                carImage.setImageResource(R.drawable.freestyle);
                carAdapter = new ArrayAdapter<String>(getActivity(), R.layout.textspinner, variantsByCar[4]);
                compareText.setEnabled(false);
                break;
        }

/**********************************************************************Spinner initialization*******************************************************/
        carNameSpinner.setAdapter(carAdapter);
        // A spinner reports its first selection once it is laid out, so the first comparison is
        // linked without a tap.
        carNameSpinner.setOnItemSelectedListener(this);

        variantSpinner.setOnItemSelectedListener(this);

        carDropdownButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The arrow images open the spinner's dropdown, just as tapping the spinner itself
                // would.
                carNameSpinner.performClick();
            }
        });

        variantDropdownButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                variantSpinner.performClick();
            }
        });
        return view;
    }




    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {


        // Matching is by the display text, so items from either spinner are handled alike; for
        // example, choosing Aspire vs Dzire gives index 2, which shows the aspire picture and
        // links aspire_vs_dzire.pdf.
        String selectedValue = parent.getItemAtPosition(position).toString();
        // -1 marks a text with no comparison, such as No Variant; it hits no case below, so the
        // picture and any earlier click listener stay as they were.
        int selectedIndex = -1;
        switch (selectedValue) {
            case "EcoSport vs Brezza":
                selectedIndex = 0;
                break;
            case "EcoSport vs Creta":
                selectedIndex = 1;
                break;
            case "Aspire vs Dzire":
                selectedIndex = 2;
                break;
            case "Endeavour Vs Fortuner":
                selectedIndex = 3;
                break;
            case "Figo vs Swift":
                selectedIndex = 4;
                break;
        }



        switch (selectedIndex){
            case 0:
                carImage.setImageResource(R.drawable.ecosport);
                // Each selection replaces the previous click listener, so a tap opens the most
                // recent choice.
                compareText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // ACTION_VIEW hands the PDF link to whichever app can show it; if none
                        // can, startActivity throws ActivityNotFoundException.
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.dealer.example/files/ecoSport_vs_brezza.pdf"));
                        startActivity(intent);
                    }
                });
                break;
            case 1:
                carImage.setImageResource(R.drawable.ecosport);
                compareText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.dealer.example/files/ecoSport_vs_creta.pdf"));
                        startActivity(intent);
                    }
                });

                break;
            case 2:
                carImage.setImageResource(R.drawable.aspire);
                compareText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.dealer.example/files/aspire_vs_dzire.pdf"));
                        startActivity(intent);
                    }
                });
                break;
            case 3:
                carImage.setImageResource(R.drawable.endeavour);
                compareText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.dealer.example/files/endeavour_vs_fortuner.pdf"));
                        startActivity(intent);
                    }
                });
                break;
            case 4:
                carImage.setImageResource(R.drawable.figo);
                compareText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.dealer.example/files/figo_vs_swift.pdf"));
                        startActivity(intent);
                    }
                });
                break;
        }
    }
    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }


    /**
     * Replaces the variant spinner's items; variantSpinner is assigned only in onCreateView, and
     * the items then come back through onItemSelected like the car spinner's.
     */
    public void setvarient_Spiner( String[] variant_list){
        variantAdapter = new ArrayAdapter<String>(getActivity(), R.layout.textspinner, variant_list);
        variantSpinner.setAdapter(variantAdapter);
    }
}
