/*
 * Shows the car held in ApplicationConstants.cars and lets the user edit its registration number,
 * registration date and a second date field backed by the car's insurance expiry. Two date pickers
 * each write into their own TextView. On confirm, with a connection and a non-empty registration
 * number, the edited values are written back into the shared Cars object. The car is then inserted
 * through DatabaseHandler, and the returned id is stored on it. The user next goes to
 * First_Activity if any dealer is saved, or else to Select_A_Dealer.
 */
package com.dalnorio.delhiford.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.dalnorio.delhiford.Database.DatabaseHandler;
import com.dalnorio.delhiford.Models.Cars;
import com.dalnorio.delhiford.R;
import com.dalnorio.delhiford.Section_one.First_Activity;
import com.dalnorio.delhiford.Utility.ApplicationConstants;
import com.dalnorio.delhiford.Utility.Utils;
import com.dalnorio.delhiford.helper.Custom_methods;
import com.dalnorio.delhiford.helper.DatePicker_without_validation;

public class Car_Preview extends AppCompatActivity {

    private static final String TAG = Car_Preview.class.getSimpleName();
    EditText regNoView;
    Context context;
    LinearLayout fieldsLayout;
    TextView regDateView, deliveryDateView, confirmButton, carNameView, specificationView;
    ImageView carImageView;
    Cars cars = new Cars();
    DatabaseHandler databaseHandler;

    /**
     * Maps the tapped view to a picker code: 1 for the registration date and 2 for the second
     * date. Any other view sends 0, which openCalender handles like 2.
     */
    public void Add_date(View view) {

        switch (view.getId()) {
            case R.id.regdatebtn:
                openCalender(1);
                break;

            case R.id.delicerydatebtn:
                openCalender(2);
                break;

            default:
                openCalender(0);
                break;

        }
    }

    /**
     * Only code 1 targets regDateView; every other code, 0 included, opens the picker for
     * deliveryDateView.
     */
    private void openCalender(int code) {

        DatePicker_without_validation newFr;

        if (code == 1) {
            newFr = new DatePicker_without_validation(regDateView, false);
            newFr.show(getSupportFragmentManager().beginTransaction(), "datepicker");

        } else {
            newFr = new DatePicker_without_validation(deliveryDateView, true);
            newFr.show(getSupportFragmentManager().beginTransaction(), "datepicker");
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.car_preview);
        // context starts as the application context and is replaced by the activity itself at the
        // reassignment below. Custom_methods, the connectivity check and the started intents use
        // that later value.
        context = this.getApplicationContext();
        new ApplicationConstants(Car_Preview.this);
        getSupportActionBar().setTitle("Car Preview");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        context = this;
        databaseHandler = new DatabaseHandler(Car_Preview.this);
        fieldsLayout =  findViewById(R.id.lay_fields);
        new Custom_methods(context);
        fieldsLayout.setVisibility(View.VISIBLE);
        regNoView = findViewById(R.id.regnoetxt);
        carImageView = findViewById(R.id.carimage);
        carNameView = findViewById(R.id.carmodel);
        specificationView = findViewById(R.id.specificationtxt);
        regDateView = findViewById(R.id.regtxt);
        deliveryDateView = findViewById(R.id.delicerydatetxt);
        confirmButton = findViewById(R.id.tv_confirm);
        // Replaces the Cars created at field initialisation with the shared instance, so the edits
        // on confirm change the same object other screens read.
        cars = ApplicationConstants.cars;
        Log.i(TAG, "" + cars);
        Utils.setCarImageByCarName(carImageView, cars.getCarName());
        carNameView.setText(cars.getCarName());
        regDateView.setText(cars.getRegDate());
        // The field labelled as a delivery date shows and later saves the car's insurance expiry,
        // not a separate delivery value.
        deliveryDateView.setText(cars.getInsuranceExpire());
        regNoView.setText(cars.getRegNo());
        specificationView.setText(cars.getCarModel());
        Log.i(TAG, "" + cars);

        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (Utils.isConnectingToInternet(context)) {

                    // Only an exactly empty string is rejected; a registration number of " "
                    // passes this check.
                    if (!regNoView.getText().toString().equals("")) {
                        cars.setRegDate(regDateView.getText().toString());
                        cars.setRegNo(regNoView.getText().toString());
                        cars.setInsuranceExpire(deliveryDateView.getText().toString());
                        // The value insertCar returns becomes the car's id before the object is
                        // published back to ApplicationConstants.cars.
                        cars.setCarId(databaseHandler.insertCar(cars));
                        ApplicationConstants.cars = cars;
                        // A count above zero means a dealer is already stored, so the dealer
                        // choice screen is skipped.
                        if (databaseHandler.getDealerCount() != 0) {
                            startActivity(new Intent(context, First_Activity.class));
                        } else {
                            Intent intent = new Intent(context, Select_A_Dealer.class);
                            startActivity(intent);
                        }

                    } else {
                        regNoView.setError("Please insert your Registration number");
                    }
                } else {
                    Custom_methods.msg_box(context,"No internet connection");
                }
            }
        });
    }

    /**
     * Every menu item, the home-as-up arrow included, closes this screen.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        finish();
        return super.onOptionsItemSelected(item);
    }
}
