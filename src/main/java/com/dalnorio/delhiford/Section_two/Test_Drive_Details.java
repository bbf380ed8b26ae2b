/*
 * Books a test drive for one car from a small form. The car name and image come from carIndex,
 * which setArgument sets before the view is built. Two check boxes pick the booking type and a
 * date picker fills the date text. Pressing the book button checks that both were chosen and that
 * the car is not the one stored as the user's own, then sends the booking through Web_service_new
 * with this fragment as the callback. result() reads the server's JSON reply and, on success,
 * saves a history entry in SQLite, sets a reminder alarm for the booking day and opens
 * First_Activity.
 */
package com.dalnorio.delhiford.Section_two;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.fragment.app.Fragment;

import com.dalnorio.delhiford.Interfaces.Callback;
import com.dalnorio.delhiford.Models.Cars;
import com.dalnorio.delhiford.Models.User;
import com.dalnorio.delhiford.R;
import com.dalnorio.delhiford.Section_one.First_Activity;
import com.dalnorio.delhiford.Utility.ApplicationConstants;
import com.dalnorio.delhiford.Utility.WebConstants;
import com.dalnorio.delhiford.connection.Web_service_new;
import com.dalnorio.delhiford.helper.Custom_methods;
import com.dalnorio.delhiford.helper.DatePicker_today_validation;
import com.dalnorio.delhiford.sql_helper.Sqlite_Table2_helper;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Test_Drive_Details extends Fragment implements Callback {
    Button bookButton;
    TextView datePickerText,check1Text,check2Text,bookingDateText;
    Context context;
    AppCompatCheckBox check1Box,check2Box;
    /**
     * bookingType stays empty until a box is checked, and the book button treats empty as not
     * chosen.
     */
    String bookingType="",extraText,bookingDate;
    ImageView carImage;
    User user;


    String carName;
    Cars selectedCar;

    /**
     * Selects the car in onCreateView; it is 0 unless setArgument changed it.
     */
    int carIndex=0;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }
    private void openCalender(){
        // Hands the picker the date text view; the book button later reads the chosen date back
        // from that view's text.
        new DatePicker_today_validation(bookingDateText).show(getFragmentManager().beginTransaction(),"datepicker");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view=inflater.inflate(R.layout.book_test_drive_new, container, false);
         context=getActivity();
        ApplicationConstants applicationConstants=new ApplicationConstants(context);

        check1Text=view.findViewById(R.id.check1_tv);
        check2Text=view.findViewById(R.id.check2_tv);
        datePickerText=view.findViewById(R.id.date_picker_tv);
        bookButton=view.findViewById(R.id.book_testdrive_details);
        carImage=view.findViewById(R.id.test_drive_img);
        check1Box=view.findViewById(R.id.chek1);
        check2Box=view.findViewById(R.id.chek2);
        bookingDateText=view.findViewById(R.id.enq_booktestdrivedatepikerdatetext);

        Custom_methods cm=new Custom_methods(context);

        // The user and the profile car come from ApplicationConstants and are read again each time
        // the view is built.
        user= ApplicationConstants.user;
        selectedCar= ApplicationConstants.cars;

        // carIndex has its own numbering, 0 to 6, separate from Second_Activity's position order.
        switch (carIndex){
            case 0: carName="Mustang";
                carImage.setImageResource(R.drawable.mustang);
                break;

            case 1: carName="Aspire";
                carImage.setImageResource(R.drawable.aspire);
                break;

            case 2:carName="Figo";
                carImage.setImageResource(R.drawable.figo);
                break;

            case 3:carName="EcoSport";
                carImage.setImageResource(R.drawable.ecosport);
                break;

            case 4:carName="Endeavour";
                carImage.setImageResource(R.drawable.endeavour);
                break;

            case 5:carName="Classic";
                carImage.setImageResource(R.drawable.classic);
                break;

            case 6:carName="Fiesta";
                carImage.setImageResource(R.drawable.fiesta);
                break;

        }

         // The two boxes act as a pair: checking one stores its label as bookingType and unchecks
         // the other. Unchecking a box leaves bookingType as it was, so checking and then clearing
         // the first box keeps its label.
         check1Box.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
             @Override
             public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                  if (check1Box.isChecked()){

                         bookingType=check1Text.getText().toString();
                      // This fires the other box's listener, which ignores unchecked states, so
                      // the two listeners do not loop.
                      check2Box.setChecked(false);
                 }

             }
         });
         check2Box.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
             @Override
             public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                 if (check2Box.isChecked()){

                     bookingType=check2Text.getText().toString();
                     check1Box.setChecked(false);
                 }

             }
         });

        datePickerText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openCalender();
            }
        });
        bookButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Read at click time, so it reflects the latest picker choice.
                bookingDate=bookingDateText.getText().toString();

               // "Select Date" is compared as the text the view shows before a date is picked.
               if (bookingType.equals("")||bookingDate.equals("Select Date")){
                   Custom_methods.msg_box(context,"Please Check on one and also select date");
               }else if (!carName.equals(selectedCar.getCarName())) {
                   Log.e("abcdeghijk", "aagjga   =   "+extraText);
                   // The request body is built from the user, car name and date, and the reply
                   // arrives in result().
                   new Web_service_new(context, "https://www.studio.example/dealer/testdrive.php", Test_Drive_Details.this, WebConstants.bookTestDriver(user,carName,bookingDate)).execute();

               }else {
                   Custom_methods.msg_box(context,"Sorry... No Tesr drive for your profile car");
               }

            }
        });

        return view;
    }
    /**
     * Sets carIndex and returns this fragment so the call can be chained. It must run before
     * onCreateView, which reads carIndex once.
     */
    public Fragment setArgument(int index)
      {
              carIndex=index;
          return this;
      }

    @Override
    public void result(String result) throws JSONException {

        JSONObject jsonObject=new JSONObject(result);
        // An id of 1 means success and any other value shows failure; a missing id makes getInt
        // throw JSONException to the caller.
        if (jsonObject.getInt("id")==1) {
            // History entry: a one-element JSON array stored as the middle of three JSON strings,
            // with the other two as empty arrays.
            JSONArray array=new JSONArray();
            JSONObject booking=new JSONObject();
            booking.put("message","You booked a Test Drive on "+bookingDate);
            booking.put("booking_Type",bookingType);
            booking.put("booking_date",bookingDate);
            booking.put("booking_car_name",carName);
            array.put(booking);
            new Sqlite_Table2_helper(context).insert_dealer_history("[]", array.toString(), "[]");
            // The date text is split on dashes into day, month and year. The first and last parts
            // must be integers and the middle one goes through Custom_methods.months; fewer than
            // three parts, or a non-numeric day or year, throws.
            String[] dateNum= bookingDate.split("-");
            int day=Integer.parseInt(dateNum[0]);
            int month= Custom_methods.months(dateNum[1]);
            int year=Integer.parseInt(dateNum[2]);
            // The reminder is set for the booking day and names the car in its text.
            Custom_methods.setalarm(context,year,month,day,8,0,0,"Today your test drive ","Notification from Sample Motors","Today your test drive for "+carName+" From Sample Motors");
            // Opens First_Activity, then shows the confirmation dialog with this fragment's
            // context.
            startActivity(new Intent(context,First_Activity.class));
            Custom_methods.msg_box(context,"submitted");
        }
        else {
          Custom_methods.msg_box(context,"failure");
        }
    }

}
