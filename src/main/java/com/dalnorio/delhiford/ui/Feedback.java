/*
 * Collects a feedback or complaint message and posts it to the server. The type spinner chooses
 * Feedback or Complaint, and onItemSelected responds by loading the matching subject list into the
 * second spinner and recording selectedType. Both spinners report to that same listener. On
 * submit, the code checks for a connection and non-empty text, reads the app's version name, and
 * builds the request for the feedback or complaint endpoint through WebConstants. It then posts
 * the request with Web_service_new. When the reply has id 1, the server's message is shown and the
 * app returns to First_Activity; any other reply only shows the message.
 */
package com.dalnorio.delhiford.ui;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.dalnorio.delhiford.Interfaces.Callback;
import com.dalnorio.delhiford.Models.Cars;
import com.dalnorio.delhiford.Models.User;
import com.dalnorio.delhiford.R;
import com.dalnorio.delhiford.Section_one.First_Activity;
import com.dalnorio.delhiford.Utility.ApplicationConstants;
import com.dalnorio.delhiford.Utility.Utils;
import com.dalnorio.delhiford.Utility.WebConstants;
import com.dalnorio.delhiford.connection.Web_service;
import com.dalnorio.delhiford.connection.Web_service_new;
import com.dalnorio.delhiford.helper.Custom_methods;

import org.json.JSONException;
import org.json.JSONObject;

public class Feedback extends AppCompatActivity implements AdapterView.OnItemSelectedListener {

    Spinner typeSpinner, regardingSpinner;
    Button submitButton;
    EditText feedbackText;
    /**
     * Neither entry is a placeholder, so a real type is selected from the start; the index of each
     * entry plus one picks its row in regardingOptions.
     */
    String[] typeOptions = {"Feedback", "Complaint"};
    /**
     * Row 0 is shown after a "Select" choice, row 1 goes with Feedback and row 2 with Complaint;
     * in rows 1 and 2 the first entry is a prompt, position 0.
     */
    String[][] regardingOptions = {
            {"Please select above"},
            {"Select ", "Feedback One ", "Feedback Two", "Feedback Three", "Feedback Four "},
            {"Select ", "Complaint One ", "Complaint Two", "Complaint Three", "Complaint Four "}
    };
    Context context;
    Custom_methods helper;
    ArrayAdapter<String> typeAdapter, regardingAdapter;
    /**
     * requestData, versionName and the date and time fields are rewritten on each submit, so a
     * failed version lookup keeps the previous value (null on the first submit).
     */
    String requestData = "", date, time, versionName;
    User user;
    Cars cars;
    /**
     * selectedType is assigned only in onItemSelected, and the submit handler reads it both for
     * the subject fallback and to choose the endpoint.
     */
    String url, selectedType;
    /**
     * Becomes true on the first selection that is not "Select" and is never reset; it gates the
     * "Please Select any One" prompt.
     */
    boolean typeSelected = false;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.feedback_layout_new);
        context = this;
        new Web_service();
        helper = new Custom_methods(context);
        new ApplicationConstants(context);
        getSupportActionBar().setTitle("Feedback/Complaint");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);

        typeSpinner = findViewById(R.id.spinner_feedback_complaint);
        regardingSpinner = findViewById(R.id.spinner_regarding);
        feedbackText = findViewById(R.id.edit_text_fdback);
        submitButton = findViewById(R.id.feedback_submit);

        cars = ApplicationConstants.cars;
        user = ApplicationConstants.user;

        // The regarding spinner gets its adapter only when a type is selected, so it stays empty
        // until then.
        typeAdapter = new ArrayAdapter<String>(this, R.layout.textspinner, typeOptions);
        typeSpinner.setAdapter(typeAdapter);
        typeSpinner.setOnItemSelectedListener(this);
        regardingSpinner.setOnItemSelectedListener(this);

        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String msg;

                // Checks run in order: connectivity first, then non-empty text; each failure shows
                // its own message and sends nothing.
                if (Utils.isConnectingToInternet(context)) {
                    String feedbackMsg = feedbackText.getText().toString();
                    if (!feedbackMsg.equals("")) {
                        // If the package lookup throws, the exception is only printed and
                        // versionName keeps its earlier value.
                        PackageInfo pInfo = null;
                        try {
                            pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
                            int version = pInfo.versionCode;
                            versionName = pInfo.versionName;
                            Log.e("Complaint", "version code = " + version + "\nversion name = " + versionName);
                        } catch (PackageManager.NameNotFoundException e) {
                            e.printStackTrace();
                        }
                        date = helper.today_date();
                        time = helper.current_time();
                        // The chosen subject, or the type while the placeholder is still shown.
                        String regarding = regardingSpinner.getSelectedItemPosition() > 0
                                ? regardingSpinner.getSelectedItem().toString().trim() : selectedType;
                        // Any type other than exactly "Feedback" goes to the complaint endpoint
                        // with the complain payload.
                        if (selectedType.equals("Feedback")) {
                            url = WebConstants.feedback;
                            requestData = WebConstants.feedback(user, cars, feedbackMsg, versionName, regarding);
                            Log.e("data  ", "onClick: " + requestData);
                        } else {
                            url = "https://www.app-server.example/app/complaint.php";
                            requestData = WebConstants.complain(user, cars, feedbackMsg, versionName, regarding);
                            Log.e("data  ", "onClick: " + requestData);
                        }

        // The post is asynchronous; the anonymous callback handles the reply, and requestData is
        // captured when this line runs.
        new Web_service_new(context, url, new Callback() {
            @Override
            public void result(String s) {
                // A null reply is ignored silently, and a reply without an integer "id" or a
                // "message" is only printed through the catch.
                if (s != null) {
                    JSONObject object = null;
                    try {
                        object = new JSONObject(s);
                        int id = object.getInt("id");
                        if (id == 1) {
                            Custom_methods.msg_box(context, object.getString("message"));
                            Log.d("R yahi hai", "hhha" + object.getString("message"));
                            Intent i = new Intent(Feedback.this, First_Activity.class);
                            startActivity(Utils.flushIntent(i));

                        } else {
                            Custom_methods.msg_box(context, object.getString("message"));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }

            }
        }, requestData).execute();

                    } else {
                        msg = "Please input your feedback";
                        Custom_methods.msg_box(context, msg);
                    }
                } else {
                    msg = "Check your internet connection";
                    Custom_methods.msg_box(context, msg);
                }
            }
        });
    }


    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
        // Both spinners call this method, so items are told apart only by their text. For example,
        // choosing "Complaint" loads regardingOptions[2], while every entry of the regarding lists
        // matches neither branch and only sets typeSelected.
        String selected = adapterView.getItemAtPosition(i).toString();
        if (selected.equals("Select")) {
            // The placeholder list and the prompt appear only after a real type has been chosen
            // once.
            if (typeSelected) {
                regardingAdapter = new ArrayAdapter<String>(this, R.layout.textspinner, regardingOptions[0]);
                regardingSpinner.setAdapter(regardingAdapter);
                Custom_methods.msg_box(context, "Please Select any One");
            }
        } else {
            typeSelected = true;
            if (selected.equals("Feedback")) {
                selectedType = selected;
                regardingAdapter = new ArrayAdapter<String>(this, R.layout.textspinner, regardingOptions[1]);
                regardingSpinner.setAdapter(regardingAdapter);
            } else if (selected.equals("Complaint")) {
                selectedType = selected;
                regardingAdapter = new ArrayAdapter<String>(this, R.layout.textspinner, regardingOptions[2]);
                regardingSpinner.setAdapter(regardingAdapter);
            }
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {
    }

    /**
     * Every menu item, including the up arrow, just closes the screen.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        finish();
        return super.onOptionsItemSelected(item);
    }
}
