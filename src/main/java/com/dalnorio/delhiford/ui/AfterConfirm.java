/*
 * Shows a screen with two choices, new user and existing user, and both lead to Choose_A_Car
 * through an intent passed to Utils.flushIntent. onCreate builds a DatabaseHandler and an
 * ApplicationConstants with this activity. It then copies the static ApplicationConstants.cars and
 * user into fields. The class also handles the answer to a permission request with code 1: a grant
 * opens Choose_A_Car, and a refusal shows a dialog that can only be dismissed.
 */
package com.dalnorio.delhiford.ui;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.dalnorio.delhiford.Database.DatabaseHandler;
import com.dalnorio.delhiford.Models.Cars;
import com.dalnorio.delhiford.Models.User;
import com.dalnorio.delhiford.R;
import com.dalnorio.delhiford.Utility.ApplicationConstants;
import com.dalnorio.delhiford.Utility.Utils;

public class AfterConfirm extends AppCompatActivity implements View.OnClickListener {
    private static final String TAG = "AfterConfirm";
    private LinearLayout mtxExistingUser, mtxNewUser;
    private Context context=this;
    private DatabaseHandler databaseHandler;
    private Cars cars;
    private User user;

    /**
     * Both layout ids start the same screen, so this choice does not change where the user goes
     * next.
     */
    @Override
    public void onClick(View v) {
        Intent intent;
        switch (v.getId()) {
            case R.id.new_user:
                intent = new Intent(context, Choose_A_Car.class);
                startActivity(Utils.flushIntent(intent));
                break;
            case R.id.existing_user:
                intent = new Intent(context, Choose_A_Car.class);
                startActivity(Utils.flushIntent(intent));
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_after_confirm);
        databaseHandler = new DatabaseHandler(AfterConfirm.this);
        ApplicationConstants app=new ApplicationConstants(context);
        cars = ApplicationConstants.cars;
        user = ApplicationConstants.user;

        mtxExistingUser = findViewById(R.id.existing_user);
        mtxNewUser = findViewById(R.id.new_user);

        mtxNewUser.setOnClickListener(this);
        mtxExistingUser.setOnClickListener(this);
    }

    /**
     * Only request code 1 is handled, and any other code is passed to super and otherwise ignored.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Check for granted permission
        if (requestCode == 1) {
            // The results array can be empty when the request is interrupted, so the length is
            // checked before reading index 0.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                Intent intent = new Intent(context, Choose_A_Car.class);
                startActivity(Utils.flushIntent(intent));
            } else {
                // The dialog only explains the refusal and dismisses itself, and the user stays on
                // this screen.
                new AlertDialog.Builder(context)
                        .setTitle("Permission Denied")
                        .setMessage("Location permisssion needed to run this app smoothly")
                        .setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                        .show();

            }
        }
    }
}
