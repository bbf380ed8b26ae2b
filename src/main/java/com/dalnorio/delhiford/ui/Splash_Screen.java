/*
 * Decides at launch whether setup is already done. The "co" preference must equal "1" and
 * ApplicationConstants must have loaded a dealer; then home opens and this screen finishes without
 * showing a layout. Otherwise the four-field form is shown. onClick checks the fields in order,
 * stores the trimmed values as a User through DatabaseHandler, also puts that user in
 * ApplicationConstants.user and moves on to AfterConfirm.
 */
package com.dalnorio.delhiford.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import com.dalnorio.delhiford.Database.DatabaseHandler;
import com.dalnorio.delhiford.Models.User;
import com.dalnorio.delhiford.R;
import com.dalnorio.delhiford.Section_one.First_Activity;
import com.dalnorio.delhiford.Utility.ApplicationConstants;
import com.dalnorio.delhiford.Utility.Utils;
import com.dalnorio.delhiford.helper.Custom_methods;
import com.dalnorio.delhiford.helper.My_Shared_Prefrence;

/**
 * Launcher. Opens First_Activity once the user's car and dealer were fetched (the "co" flag is
 * "1"); otherwise asks for the user's details, stores them and goes on to AfterConfirm.
 */
public class Splash_Screen extends AppCompatActivity implements View.OnClickListener {
    /**
     * Set in onCreate and read by onClick; the form fields stay null when onCreate leaves early.
     */
    Context context;
    EditText nameField, emailField, mobileField, addressField;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        // Loads the stored rows into ApplicationConstants' static fields, which the dealer check
        // below reads.
        new ApplicationConstants(context);
        // Both conditions must hold: if the flag is set but no dealer is stored, as after the
        // database is emptied, the form is still shown.
        if (new My_Shared_Prefrence(context).get("co").equals("1") && ApplicationConstants.dealers != null) {
            startActivity(Utils.flushIntent(new Intent(context, First_Activity.class)));
            finish();
            // return skips setContentView and the listener, so this path never shows the form.
            return;
        }
        setContentView(R.layout.activity_splash_screen);
        nameField = findViewById(R.id.splash_name);
        emailField = findViewById(R.id.splash_email);
        mobileField = findViewById(R.id.splash_mobile);
        addressField = findViewById(R.id.splash_address);
        findViewById(R.id.splash_submit).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // fields and names are parallel arrays, and only the first empty field in this order is
        // reported. For example, a blank email and blank mobile give "Please enter your email".
        EditText[] fields = {nameField, emailField, mobileField, addressField};
        String[] names = {"name", "email", "mobile number", "address"};
        for (int i = 0; i < fields.length; i++) {
            // trim makes a field holding only spaces count as empty.
            if (fields[i].getText().toString().trim().isEmpty()) {
                Custom_methods.msg_box(context, "Please enter your " + names[i]);
                return;
            }
        }
        User user = new User();
        user.setUserName(nameField.getText().toString().trim());
        user.setEmailId(emailField.getText().toString().trim());
        user.setUserMobileNo(mobileField.getText().toString().trim());
        user.setUserAddress(addressField.getText().toString().trim());
        // Stored before navigating so that a later ApplicationConstants load finds this user.
        new DatabaseHandler(context).insertUser(user);
        ApplicationConstants.user = user;
        startActivity(Utils.flushIntent(new Intent(context, AfterConfirm.class)));
        finish();
    }
}
