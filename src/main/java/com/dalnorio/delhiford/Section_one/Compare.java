/*
 * Lets the user pick one of five car comparisons from a spinner and open the matching comparison
 * PDF. Choosing a label swaps in that car's image and gives compareTextView a new click listener,
 * which opens the chosen PDF through an ACTION_VIEW intent. Both spinners report to the same
 * onItemSelected, and only the five comparison labels match a case. The drop-arrow images are just
 * a second way to open their spinner. setvarient_Spiner fills the variant spinner from outside.
 */
package com.dalnorio.delhiford.Section_one;

import android.annotation.SuppressLint;
import android.content.Context;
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

import androidx.fragment.app.Fragment;

import com.dalnorio.delhiford.R;
import com.dalnorio.delhiford.connection.Connection_Detector;

import org.jetbrains.annotations.Nullable;

public class Compare extends Fragment implements AdapterView.OnItemSelectedListener {

    ArrayAdapter<String>carNameAdapter,variantAdapter;
    Spinner carNameSpinner,variantSpinner;
    ImageView  carDropArrow,variantDropArrow ,carImageView;
    /**
     * Each label must match a switch case in onItemSelected character for character, including the
     * capital "Vs" in the Endeavour entry, or picking it changes nothing.
     */
    String [] comparisonPairs = {
            "EcoSport vs Brezza" , "EcoSport vs Creta" , "Aspire vs Dzire" , "Endeavour Vs Fortuner" , "Figo vs Swift"
    } ;

    public Compare() {
        // Variant lists are built here but not used
        String[][] vehicleVariants = {
                {"Please select"},
                {"Select","Base","Ambiente","Trend","Titanium","Titanium At","Titanium +"},
                {"Select","Ambiente","Trend","Titanium","Titanium +"},
                {"Select","Ambiente","Trend","Titanium","Titanium At","Titanium +"},
                {"Select","Ambiente","Trend","Titanium","Titanium +"},
                {"Select","Ambiente","Trend","Trend +","Titanium","Titanium (O)","Titanium AT"},
                {"Select","Ambiente","Trend","Trend +","Titanium","Titanium (O)"},
        };
    }

    Context context;

    TextView compareTextView;

    @Nullable
    @Override
    @SuppressLint("WrongViewCast")
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.compare1_new,container,false);
        compareTextView = view.findViewById(R.id.compare_car);
        context = getActivity();

        new Connection_Detector(context);

        carNameSpinner = view.findViewById(R.id.spinner_car_name);
        variantSpinner = view.findViewById(R.id.spinner_car_varient);
        carDropArrow = view.findViewById(R.id.drp_1);
        variantDropArrow = view.findViewById(R.id.drp_1_varient);
        carImageView = view.findViewById(R.id.car_image_view);




        // Every row uses the textspinner layout, and the list order is the dropdown order.
        carNameAdapter = new ArrayAdapter<String>(getActivity(),R.layout.textspinner,comparisonPairs);
        carNameSpinner.setAdapter(carNameAdapter);
        // The fragment listens to both spinners, so a variant pick also reaches onItemSelected,
        // where it matches no case.
        carNameSpinner.setOnItemSelectedListener(this);
        variantSpinner.setOnItemSelectedListener(this);

        carDropArrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // performClick opens the spinner's dropdown, as if the spinner itself had been
                // tapped.
                carNameSpinner.performClick();
            }
        });

        variantDropArrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                variantSpinner.performClick();
            }
        });
        return view;
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
        String selectedItem = adapterView.getItemAtPosition(i).toString();
        String selectedvar = adapterView.getItemAtPosition(i).toString();
        // The switch compares strings with equals and has no default. Any other label, such as a
        // variant name, leaves the image and the click listener as they were. For example, picking
        // "Aspire vs Dzire" shows the aspire drawable and makes compareTextView open the Aspire vs
        // Dzire PDF.
        switch (selectedItem){
            case "EcoSport vs Brezza":
                carImageView.setImageResource(R.drawable.ecosport);
                // setOnClickListener replaces the earlier listener, so a tap always opens the PDF
                // for the latest matching choice.
                compareTextView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // ACTION_VIEW on an http Uri lets the system pick a handling app;
                        // startActivity throws ActivityNotFoundException if no app can handle it.
                        Intent ecoBrezza = new Intent(Intent.ACTION_VIEW , Uri.parse("http://dealer.example/files/ecoSport_vs_brezza.pdf"));
                        startActivity(ecoBrezza);
                    }
                });
                break;

            case "EcoSport vs Creta" :
                // Creta reuses the EcoSport image, the same one the Brezza pairing shows.
                carImageView.setImageResource(R.drawable.ecosport);
                compareTextView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent ecoSportVsCreta = new Intent(Intent.ACTION_VIEW , Uri.parse("http://dealer.example/files/ecosport_vs_creta.pdf"));
                        startActivity(ecoSportVsCreta);
                    }
                });
                break;

            case "Aspire vs Dzire" :
                carImageView.setImageResource(R.drawable.aspire);
                compareTextView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent compareAspireDzire = new Intent(Intent.ACTION_VIEW , Uri.parse("http://dealer.example/files/aspire_vs_dzire.pdf" ));
                        startActivity(compareAspireDzire);
                    }
                });
                break;

            // The capital "Vs" here matches the entry in comparisonPairs.
            case "Endeavour Vs Fortuner" :
                carImageView.setImageResource(R.drawable.endeavour);
                compareTextView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent compareEndeavourvsFortuner = new Intent(Intent.ACTION_VIEW , Uri.parse("http://dealer.example/files/endeavour_vs_fortuner.pdf"));
                        startActivity(compareEndeavourvsFortuner);
                    }
                });
                break;
            case "Figo vs Swift" :
                // The Figo image is set before the listener, the same order every other case uses.
                carImageView.setImageResource(R.drawable.figo);
                compareTextView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent figoVsSwift = new Intent(Intent.ACTION_VIEW , Uri.parse("http://dealer.example/files/figo_vs_swift.pdf"));
                        startActivity(figoVsSwift);
                    }
                });
                break;
        }

    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }
    /**
     * variantSpinner is only assigned in onCreateView, so this must be called after the view
     * exists. Each call replaces the whole adapter with a new one built on the given array.
     */
    public void setvarient_Spiner(String[] variant){
        variantAdapter = new ArrayAdapter<String>(getActivity(), R.layout.textspinner, variant);
        variantSpinner.setAdapter(variantAdapter);
    }


}
