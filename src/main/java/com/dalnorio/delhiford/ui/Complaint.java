/*
 * Shows a complaint form with a spinner of complaint types and a free-text field. onCreate
 * captures the date, time and app version name once, and onItemSelected keeps the last chosen
 * spinner label. On submit, a non-empty message with a working connection is assembled, together
 * with the user's details, into a semicolon-separated string in message_complaint.
 */
package com.dalnorio.delhiford.ui;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.dalnorio.delhiford.Models.User;
import com.dalnorio.delhiford.R;
import com.dalnorio.delhiford.Utility.ApplicationConstants;
import com.dalnorio.delhiford.Utility.Utils;
import com.dalnorio.delhiford.connection.Web_service;
import com.dalnorio.delhiford.helper.Custom_methods;

public class Complaint extends AppCompatActivity implements AdapterView.OnItemSelectedListener
{
    /**
     * Index 0, "select", is a placeholder, but it can be chosen and would then be used as the
     * complaint type.
     */
    String[] complaint={"select","Complaint One ","Complaint Two","Complaint Three","Complaint Four "};
    ArrayAdapter<String> AdapterItems;
    Context context;
    Custom_methods custom_methods;

    Spinner spinner_compaint;
    EditText edit_text_complaint;
    Button submit_complaint;
    /**
     * Stays null until onItemSelected runs; string concatenation would then write "null" into the
     * message.
     */
    String selected_compaint;
    User user;
    String current_date;String curret_time;String app_Version;String selected_car;String message_complaint;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.complaint_layout_new);
        context=this;
        new ApplicationConstants(context);
        custom_methods=new Custom_methods(context);
        new Web_service();
        spinner_compaint=findViewById(R.id.spinner_compaint);
        edit_text_complaint=findViewById(R.id.edit_text_complaint);
        submit_complaint=findViewById(R.id.complaint_submit);
        user=ApplicationConstants.user;
        // Fixed at "Not selected"; nothing on this screen changes it.
        selected_car="Not selected";
        // Date and time are captured when the screen is created, not when the complaint is
        // submitted.
        current_date=custom_methods.today_date();
        curret_time=custom_methods.current_time();
        // If the package lookup throws NameNotFoundException, app_Version stays null and the
        // message shows "app =null".
        try {
            PackageInfo pInfo=this.getPackageManager().getPackageInfo(this.getPackageName(),0);
            int version_number=pInfo.versionCode;
            app_Version=pInfo.versionName;
            Log.e("Complaint","version code = "+version_number+"\nversion name = "+app_Version);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }



        AdapterItems=new ArrayAdapter<String>(this, android.R.layout.simple_list_item_activated_1, complaint);
        spinner_compaint.setAdapter(AdapterItems);
        spinner_compaint.setOnItemSelectedListener(this);
        submit_complaint.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                String complaintType=selected_compaint;
                String message=edit_text_complaint.getText().toString();

                // Only an exactly empty string is rejected, so text made only of spaces passes.
                if(message.equals(""))
                {
                    Custom_methods.msg_box(context,"Please input your feedback");
                }
                else {


                if (Utils.isConnectingToInternet(context))
                {

                    // Produces text such as " Name = X; email = Y ; phone = Z ; date =...
                    // ;complaint =Complaint Two;message =...", with the user fields read from
                    // ApplicationConstants.user.
                    message_complaint = " Name = " + user.getUserName() + "; email = " + user.getEmailId() + " ; phone = " + user.getUserMobileNo() + " ; date =" + current_date
                                + " ; time =" + curret_time + " ; app =" + app_Version + " ; car =" + selected_car
                                +" ;address ="+user.getUserAddress()+" ;complaint ="+complaintType+";message ="+message;
                }

                else
                    {
                       Custom_methods.msg_box(context,"Check your internet connection");
                    }
                }





            }
        });







    }
    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
        // Stores the label text, not the position, so the trailing spaces in some labels are kept.
        selected_compaint = adapterView.getItemAtPosition(i).toString();
    }


    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }




}
