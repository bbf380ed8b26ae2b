/*
 * Books a test drive for the signed-in user. onCreateView wires the views, takes the user and car
 * from ApplicationConstants, and picks the car name from the arguments or the selected car. It
 * then installs listeners: two check boxes that act as a single choice setting bookingType, a date
 * row that opens the picker, and a book button that checks the input and posts a form-encoded
 * request through Web_service_new. The reply reaches result(), which on success stores the booking
 * in local history, schedules a reminder on the chosen day and opens First_Activity, then shows
 * the server's message.
 */
package com.dalnorio.delhiford.Section_one;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.fragment.app.Fragment;

import com.dalnorio.delhiford.Interfaces.Callback;
import com.dalnorio.delhiford.Models.Cars;
import com.dalnorio.delhiford.Models.User;
import com.dalnorio.delhiford.R;
import com.dalnorio.delhiford.Utility.ApplicationConstants;
import com.dalnorio.delhiford.Utility.Utils;
import com.dalnorio.delhiford.connection.Web_service_new;
import com.dalnorio.delhiford.helper.Custom_methods;
import com.dalnorio.delhiford.helper.DatePicker_without_validation;
import com.dalnorio.delhiford.sql_helper.Sqlite_Table2_helper;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

@SuppressLint("ValidFragment")
public class Book_Test_Drive extends Fragment implements Callback {


    ImageView carImage;
    TextView check1Text, check2Text, dateView, bookButton;
    AppCompatCheckBox check1Box, check2Box;
    private String carName = "";
    Context context;
    LinearLayout dateLayout;
    User user;
    private String date;
    /**
     * Starts empty so the book button refuses to send until one box is checked.
     */
    String bookingType = "";
    Cars car;

    public Book_Test_Drive() {
    }

    @SuppressLint("ValidFragment")
    public Book_Test_Drive(String carName) {
        Bundle arguments = new Bundle();
        arguments.putString("carName", carName);
        setArguments(arguments);
    }


    /**
     * Form-encodes one value; null becomes the text null. The UTF-8 exception is not expected,
     * since the platform always supports that charset.
     */
    private static String encodeParam(Object value) {
        try {
            return URLEncoder.encode(String.valueOf(value), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new RuntimeException(e);
        }
    }

    // opens the date picker for the test drive date
    private void openCalender() {
        DatePicker_without_validation date_picker_without_validation = new DatePicker_without_validation(dateView, true);
        date_picker_without_validation.show(getFragmentManager().beginTransaction(), "datepicker");
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.book_test_drive_new, container, false);

        context = getActivity();
        new ApplicationConstants(getActivity());
        check1Text = view.findViewById(R.id.check1_tv);
        check2Text = view.findViewById(R.id.check2_tv);
        dateView = view.findViewById(R.id.date_picker_tv);

        bookButton = view.findViewById(R.id.book_testdrive_details);
        carImage = view.findViewById(R.id.test_drive_img);
        check1Box = view.findViewById(R.id.chek1);
        check2Box = view.findViewById(R.id.chek2);
        // This second lookup replaces the view stored from date_picker_tv, so the picker writes to
        // this view and the button reads from it.
        dateView = view.findViewById(R.id.enq_booktestdrivedatepikerdatetext);
        dateLayout = view.findViewById(R.id.btd_date);

        car = ApplicationConstants.cars;
        user = ApplicationConstants.user;
        // An empty or missing argument falls back to the selected car, whose name replaces
        // carName.
        carName = getArguments() != null ? getArguments().getString("carName", "") : "";
        if (carName.equals("")) {

            Utils.setCarImageByCarName(carImage, car.getCarName());
            carName = car.getCarName();

        } else {
            Utils.setCarImageByCarName(carImage, carName);
        }


        // checking one option takes its text as the booking type and clears the other;
        // unchecking it with the other unchecked leaves no booking type
        check1Box.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Reads the box state rather than isChecked. Unchecking the other box from here
                // fires that box's listener, which leaves bookingType alone because this box is
                // still checked.
                if (check1Box.isChecked()) {
                    bookingType = check1Text.getText().toString();
                    check2Box.setChecked(false);
                } else if (!check2Box.isChecked()) {
                    bookingType = "";
                }
            }
        });

        // checking one option takes its text as the booking type and clears the other;
        // unchecking it with the other unchecked leaves no booking type
        check2Box.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (check2Box.isChecked()) {
                    bookingType = check2Text.getText().toString();
                    check1Box.setChecked(false);
                } else if (!check1Box.isChecked()) {
                    bookingType = "";
                }

            }
        });


        // opens the date picker
        dateLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openCalender();
            }
        });


        // here book now button click
        bookButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The date is read at click time, so a date picked after a refused attempt is used
                // on the next tap.
                date = dateView.getText().toString();


                // Requires one checked box and a date other than the placeholder text the view
                // shows before a pick.
                if (bookingType.equals("") || bookingType == null || date.equals("Select Date")) {
                    Custom_methods.msg_box(context, "Please Check on one and also select date");
                } else {
                    // Unlike the service booking, no time is sent; the server gets name, email,
                    // phone, date, car, address and the checked option's text.
                    String body = "name=" + encodeParam(user.getUserName()) + "&email=" + encodeParam(user.getEmailId()) + "&phone=" + encodeParam(user.getUserMobileNo()) + "&date=" + encodeParam(date) + "&car=" + encodeParam(carName) + "&address=" + encodeParam(user.getUserAddress()) + "&type=" + encodeParam(bookingType);


                    Log.e("test derive ", "onClick");
                    new Web_service_new(context, "https://www.autoservice.example/app/testdrive.php", Book_Test_Drive.this, body).execute();
                }
            }
        });

        return view;
    }


    @Override
    public void result(String result) throws JSONException {
        Log.e("", "result: " + result);
        // A null reply is treated as a network failure and ends the handling here.
        if (result == null) {
            Custom_methods.msg_box(context, "Check your internet connection");
            return;
        }
        JSONObject jsonObject = new JSONObject(result);
        if (jsonObject.getInt("id") == 1) {

            JSONArray jsonArray = new JSONArray();
            JSONObject booking = new JSONObject();
            booking.put("message", "You booked a Test Drive on " + date);
            booking.put("booking_Type", bookingType);
            booking.put("booking_date", date);
            booking.put("booking_car_name", carName);
            jsonArray.put(booking);
            // Test drives go into the second of the three history slots, with the other two left
            // as empty arrays.
            new Sqlite_Table2_helper(context).insert_dealer_history("[]", jsonArray.toString(), "[]");
            // The date must split on dashes into year, month and day, with the middle part
            // converted by Custom_methods.months. The alarm call passes 8 and 0 where the service
            // booking passes the picked hour and minute.
            String[] dates = date.split("-");
            int day = Integer.parseInt(dates[2]);
            int month = Custom_methods.months(dates[1]);
            int year = Integer.parseInt(dates[0]);
            Custom_methods.setalarm(context, year, month, day, 8, 0, 0, "Today your test drive ",
                    "Notification from Northgate Motors", "Today your test drive for " + carName + " From Northgate Motors");
            context.startActivity(new Intent(context, First_Activity.class));
        }

        // Shown for failure replies as well, with whatever message the server sent.
        Custom_methods.msg_box(context, jsonObject.getString("message"));
    }
}
