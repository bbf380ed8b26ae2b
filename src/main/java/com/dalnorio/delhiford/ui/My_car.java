/*
 * Shows the car held in ApplicationConstants.cars: its name, its model and a picture chosen from
 * the name. Tapping the preview opens Car_Preview, and tapping the add area opens Choose_A_Car.
 * Any options item, including the up arrow, closes the screen.
 */
package com.dalnorio.delhiford.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.dalnorio.delhiford.Database.DatabaseHandler;
import com.dalnorio.delhiford.Models.Cars;
import com.dalnorio.delhiford.R;
import com.dalnorio.delhiford.Utility.ApplicationConstants;
import com.dalnorio.delhiford.Utility.Utils;

public class My_car extends AppCompatActivity {
    LinearLayout addCarLayout;
    LinearLayout carPreviewLayout;
    Cars car;
    Context context;
    TextView carNameText,carVariantText;
    ImageView carImage;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.my_car_lay);
        context=getApplicationContext();
        ApplicationConstants applicationConstants=new ApplicationConstants(context);
        addCarLayout=findViewById(R.id.lay_add_a_car);
        carPreviewLayout=findViewById(R.id.lay_car_prievew);
        getSupportActionBar().setTitle(getString(R.string.my_car));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        carImage=findViewById(R.id.sel_profile_car_123);
        carNameText=findViewById(R.id.car_name123);
        carVariantText=findViewById(R.id.car_varient123);
        // ApplicationConstants.cars must already be set before this screen opens, because its name
        // and model are read right away with no null check.
        car= ApplicationConstants.cars;
        DatabaseHandler db=new DatabaseHandler(getApplicationContext());
        int carCount=db.getCarCount();
        carNameText.setText(car.getCarName());
        carVariantText.setText(car.getCarModel());
        // Utils picks the image from the car name alone, so the model text has no effect on the
        // picture.
        Utils.setCarImageByCarName(carImage,car.getCarName());
        carPreviewLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i =new Intent(context,Car_Preview.class);
                startActivity(i);
            }
        });

        addCarLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i =new Intent(context,Choose_A_Car.class);
                startActivity(i);
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home button is enabled in onCreate, so this is how the up arrow closes the screen.
        // No item is checked, so every item does the same.
        finish();
        return super.onOptionsItemSelected(item);
    }
}
