/*
 * Insurance booking form: the user picks a company from a spinner, and submitting posts the stored
 * user and car details as a URL-encoded form through Web_service_new, with this fragment as the
 * Callback. result handles the reply: on success it writes a history entry and returns to
 * First_Activity, and it shows the server's message for every non-null reply. The car comes from
 * the carName argument when one is given; otherwise it comes from ApplicationConstants.cars, which
 * onCreateView reads after constructing ApplicationConstants.
 */
package com.dalnorio.delhiford.Section_one;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.dalnorio.delhiford.Interfaces.Callback;
import com.dalnorio.delhiford.Models.Cars;
import com.dalnorio.delhiford.Models.User;
import com.dalnorio.delhiford.R;
import com.dalnorio.delhiford.Utility.ApplicationConstants;
import com.dalnorio.delhiford.Utility.Utils;
import com.dalnorio.delhiford.connection.Web_service_new;
import com.dalnorio.delhiford.helper.Custom_methods;
import com.dalnorio.delhiford.sql_helper.Sqlite_Table2_helper;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

@SuppressLint("ValidFragment")
public class Insurance extends Fragment implements AdapterView.OnItemSelectedListener, Callback, View.OnClickListener {
    Spinner insuranceSpinner;

    /**
     * Holds the last real spinner choice. It stays null until the user picks a real entry, and it
     * keeps the previous choice if "Select" is picked again.
     */
    String insuranceCompany;
    ImageView carImage, dropdownIcon;
    Context context;
    TextView submitButton;
    ArrayAdapter<String> bankAdapter;
    Custom_methods customMethods;
    /**
     * Index 0 is the "Select" placeholder that onItemSelected and the submit check compare
     * against. Entries are sent exactly as written, including any trailing space.
     */
    String[] bankOptions = {"Select", "ICICI ", "State Bank Of India", "BMW Finance", "Tata Captial", "Kotak", "Other"};

    public Insurance() {
    }

    /**
     * Stores the car name in the arguments bundle, so it survives when the fragment is re-created
     * from saved state through the no-argument constructor.
     */
    @SuppressLint("ValidFragment")
    public Insurance(String carNAme) {
        Bundle arguments = new Bundle();
        arguments.putString("carName", carNAme);
        setArguments(arguments);
    }

    private String carNAme = "";
    private Cars cars;
    private User user;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.insurance_new, container, false);
        context = getActivity();

        carImage = view.findViewById(R.id.selected_car_insurance111);
        submitButton = view.findViewById(R.id.btn_submit);
        customMethods = new Custom_methods(context);
        // The instance is discarded; cars and user are read from its static fields just below.
        new ApplicationConstants(context);
        insuranceSpinner = view.findViewById(R.id.insurance_drp);

        dropdownIcon = view.findViewById(R.id.img_drp_insu);

        bankAdapter = new ArrayAdapter<String>(getActivity(), R.layout.textspinner, bankOptions);

        insuranceSpinner.setAdapter(bankAdapter);
        insuranceSpinner.setOnItemSelectedListener(this);
        cars = ApplicationConstants.cars;
        user = ApplicationConstants.user;

        dropdownIcon.setOnClickListener(this);
        submitButton.setOnClickListener(this);

        // A missing argument and an empty one both fall back to the shared car, and carNAme is
        // then filled from it so the submit body always includes a car name.
        carNAme = getArguments() != null ? getArguments().getString("carName", "") : "";
        if (carNAme.equals("")) {
            Utils.setCarImageByCarName(carImage, cars.getCarName());
            carNAme = cars.getCarName();

        } else {
            Utils.setCarImageByCarName(carImage, carNAme);
        }
        // A back key-down starts a new First_Activity and consumes the event; the listener only
        // receives keys while this view has focus.
        view.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    if (keyCode == KeyEvent.KEYCODE_BACK) {
                        Insurance.this.getActivity().startActivity(new Intent(Insurance.this.getContext(), First_Activity.class));
                        return true;
                    }
                }
                return false;
            }
        });

        return view;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        String selectedCompany = parent.getItemAtPosition(position).toString();
        if (!selectedCompany.equals("Select")) {
            insuranceCompany = selectedCompany;
        }

    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }


    /**
     * A null resp is treated as a connection failure. A reply id of 1 means success: a booking
     * entry with today's date is saved and First_Activity is started. Example: on date D the
     * stored message reads "Your Insurance is Done on D", and the server's message box is shown
     * afterwards in both cases.
     */
    @Override
    public void result(String resp) throws JSONException {
        if (resp == null) {
            Custom_methods.msg_box(context, "Check your internet connection");
            return;
        }
        JSONObject jObject = new JSONObject(resp);
        if (jObject.getInt("id") == 1) {
            JSONArray jsonArray = new JSONArray();
            JSONObject booking = new JSONObject();

            String date = customMethods.today_date();
            booking.put("message", "Your Insurance is Done on " + date);
            booking.put("insurance_company", insuranceCompany);
            booking.put("insurance_date", date);
            jsonArray.put(booking);
            // The booking goes into the third history column; the first two receive empty JSON
            // arrays.
            new Sqlite_Table2_helper(context).insert_dealer_history("[]", "[]", jsonArray.toString());


            context.startActivity(new Intent(context, First_Activity.class));
        }
        Custom_methods.msg_box(context, jObject.getString("message"));
    }

    @Override
    public void onClick(View view) {

        switch (view.getId()) {

            case R.id.btn_submit:
                // Checks the spinner's current item rather than insuranceCompany, so an earlier
                // choice is not submitted while "Select" is showing.
                if (insuranceSpinner.getSelectedItem().toString().equals("Select")) {
                    Toast.makeText(context, R.string.select_bank, Toast.LENGTH_SHORT).show();
                } else {

                    // Each value passes through formValue, so a null field is sent as the text
                    // "null" and characters such as & or = are escaped; for example "A & B"
                    // becomes "A+%26+B".
                    String body = "name=" + formValue(user.getUserName()) + "&email=" + formValue(user.getEmailId()) + "&phone=" + formValue(user.getUserMobileNo()) + "&address=" + formValue(user.getUserAddress()) + "&insurance=" + formValue(insuranceCompany) + "&car=" + formValue(carNAme) + "&varient=" + formValue(cars.getCarModel()) + "&expiry=" + formValue(cars.getInsuranceExpire());

                    Log.e("Book insurance ", "onClick");

                    new Web_service_new(context, "https://dealer-app.example/insurance.php", this, body).execute();

                }

                break;
            case R.id.img_drp_insu:
                insuranceSpinner.performClick();

                break;
        }

    }

    /**
     * UTF-8 is a charset every JVM must support, so the checked exception is rethrown unchecked
     * instead of being declared.
     */
    private static String formValue(Object value) {
        try {
            return URLEncoder.encode(String.valueOf(value), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

}
