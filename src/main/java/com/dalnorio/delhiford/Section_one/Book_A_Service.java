/*
 * Lets the signed-in user book a car service. onCreateView wires the views, takes the user and car
 * from ApplicationConstants, and picks the car name from the fragment arguments or the selected
 * car. onItemSelected keeps the chosen service type, and onClick checks type, date and time before
 * book_service posts a form-encoded body through Web_service_new. The reply arrives in result(),
 * which on success records the booking in local history, schedules a reminder alarm and opens
 * First_Activity, and for any non-null reply shows the server's message. onCreateView must run
 * before any click, since the views, context, user and car it sets are used by the other methods.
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
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.dalnorio.delhiford.Database.DatabaseHandler;
import com.dalnorio.delhiford.Interfaces.Callback;
import com.dalnorio.delhiford.Models.Cars;
import com.dalnorio.delhiford.Models.User;
import com.dalnorio.delhiford.R;
import com.dalnorio.delhiford.Utility.ApplicationConstants;
import com.dalnorio.delhiford.Utility.Utils;
import com.dalnorio.delhiford.connection.Web_service_new;
import com.dalnorio.delhiford.helper.Custom_methods;
import com.dalnorio.delhiford.helper.DatePicker_without_validation;
import com.dalnorio.delhiford.helper.Time_Picker;
import com.dalnorio.delhiford.sql_helper.Sqlite_Table2_helper;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

@SuppressLint("ValidFragment")
public class Book_A_Service extends Fragment implements AdapterView.OnItemSelectedListener, Callback, View.OnClickListener {


    private static final String TAG = "Book_A_Service";
    ImageView carImage;
    ArrayAdapter<String> serviceAdapter;
    Spinner serviceSpinner;
    /**
     * Index 0 is the placeholder the click handler rejects. The chosen text is appended to the car
     * model in the request, so the trailing space in the second entry is sent as is.
     */
    String[] serviceOptions = {"Select", "First ", "Second", "Paid", "Other"};
    private String carName = "";
    private Cars cars;
    String selectedService;
    TextView bookButton, timeView, dateView;
    EditText couponField;
    Context context;
    ImageView dropdownArrow;
    LinearLayout dateLayout, timeLayout;
    private int pos = 0;
    private String time, date;
    private User user;
    String bookingType;

    public Book_A_Service() {

    }

    /**
     * The car name goes into the arguments bundle so that it survives when the framework recreates
     * the fragment through the empty constructor.
     */
    public Book_A_Service(String carName) {
        Bundle arguments = new Bundle();
        arguments.putString("carName", carName);
        setArguments(arguments);
    }

    // opens the date picker, which writes the picked date into the date view
    private void openCalender() {
        DatePicker_without_validation date_picker_without_validation = new DatePicker_without_validation(dateView, true);
        date_picker_without_validation.show(getFragmentManager().beginTransaction(), "datepicker");

    }

    // opens the time picker, which writes the picked time into the time view
    private void open_timeicker() {
        Time_Picker time_picker = new Time_Picker(context, timeView);
        time_picker.show(getFragmentManager().beginTransaction(), "timepicker");
    }

    /**
     * Form-encodes any value; String.valueOf turns null into the text null rather than failing.
     * The platform always supports UTF-8, so the wrapped exception is not expected in practice.
     */
    private static String encodeParam(Object value) {
        try {
            return URLEncoder.encode(String.valueOf(value), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new RuntimeException(e);
        }
    }

    public void book_service(String couponcode) {
        // The area field is sent empty, and type joins the car model and the spinner text with
        // nothing between them, e.g. a model X with Paid gives XPaid.
        String body = "name=" + encodeParam(user.getUserName()) + "&email=" + encodeParam(user.getEmailId()) + "&phone=" + encodeParam(user.getUserMobileNo()) + "&date=" + encodeParam(date) + "&time=" + encodeParam(time) + "&car=" + encodeParam(carName) + "&area=" + "&type=" + encodeParam(cars.getCarModel() + serviceSpinner.getSelectedItem()) + "&adress=" + encodeParam(user.getUserAddress()) + "&coupon=" + encodeParam(couponcode);
        Log.e(TAG, "book_service");
        // The connectivity check comes after the body is built, so a null user or car fails before
        // it.
        if (Utils.isConnectingToInternet(getContext())) {
            new Web_service_new(context, "https://www.autoservice.example/app/Book_services.php", this, body).execute();

        } else {
            Custom_methods.msg_box(context, "Check your internet connection");
        }

    }

    // handles clicks on the booking controls
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_drp:
                serviceSpinner.performClick();
                break;
            case R.id.book_a_service123:// book service request
                String couponcode = couponField.getText().toString();
                date = dateView.getText().toString();
                time = timeView.getText().toString();
                // The checks run in order and stop at the first failure. The date and time texts
                // are compared with the placeholder strings the views show before a pick.
                // selectedService is set by onItemSelected, which the spinner fires for its
                // initial selection.
                if (selectedService.equals("Select")) {
                    Custom_methods.msg_box(context, "Please Select a service type ");
                } else if (date.equals("Select Date")) {
                    Custom_methods.msg_box(context, "Please select a valid date");
                } else if (time.equals("Select Time")) {
                    Custom_methods.msg_box(context, "Please select a valid time");
                } else {
                    book_service(couponcode);
                }
                break;
            case R.id.bs_date:// date pick listner
                openCalender();
                break;
            case R.id.bs_time:// time picker listner
                open_timeicker();
                break;
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.bookaservice_new, container, false);
        context = getActivity();
        // Constructed with the context before its static cars and user fields are read below.
        new ApplicationConstants(context);

        carImage = view.findViewById(R.id.selected_car_service);
        bookButton = view.findViewById(R.id.book_a_service123);
        couponField = view.findViewById(R.id.coupne_code1122jd);

        // initalise date and time
        dateView = view.findViewById(R.id.date_tv1);
        timeView = view.findViewById(R.id.time_tv1);

        dateLayout = view.findViewById(R.id.bs_date);
        timeLayout = view.findViewById(R.id.bs_time);
        serviceSpinner = view.findViewById(R.id.service_drp);
        dropdownArrow = view.findViewById(R.id.img_drp);


        cars=ApplicationConstants.cars;
        user=ApplicationConstants.user;

        serviceAdapter = new ArrayAdapter<String>(getActivity(), R.layout.textspinner, serviceOptions);
        serviceSpinner.setAdapter(serviceAdapter);
        serviceSpinner.setOnItemSelectedListener(this);

        DatabaseHandler databaseHandler = new DatabaseHandler(getContext());
        databaseHandler.getCarCount();

        // An empty or missing argument falls back to the selected car, whose name then replaces
        // the empty carName so the request always names a car.
        carName = getArguments() != null ? getArguments().getString("carName", "") : "";
        if (carName.equals("")) {
            Utils.setCarImageByCarName(carImage, cars.getCarName());
            carName = cars.getCarName();
        } else {
            Utils.setCarImageByCarName(carImage, carName);
        }

        dropdownArrow.setOnClickListener(this);
        dateLayout.setOnClickListener(this);
        timeLayout.setOnClickListener(this);
        bookButton.setOnClickListener(this);


        return view;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // bookingType keeps the same text for the history record written in result().
        selectedService = parent.getItemAtPosition(position).toString();
        bookingType = selectedService;

    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

    @Override
    public void result(String s) throws JSONException {
        // A null reply shows nothing. Any id other than 1 skips the history and the alarm but
        // still shows the server's message.
        if (s != null) {
            JSONObject jsonObject = new JSONObject(s);
            if (jsonObject.getInt("id") == 1) {

                JSONArray jsonArray = new JSONArray();
                JSONObject booking = new JSONObject();
                booking.put("message", "You booked a service on " + date);
                booking.put("booking_Type", bookingType);
                booking.put("booking_date", date);
                booking.put("booking_time", time);
                jsonArray.put(booking);
                // The service booking goes into the first of the three history slots, with the
                // other two left as empty arrays.
                new Sqlite_Table2_helper(context).insert_dealer_history(jsonArray.toString(), "[]", "[]");
                // The date text must split on dashes into year, month and day, with the middle
                // part converted by Custom_methods.months. The time must split on a colon into
                // hours and minutes, e.g. 10:30 gives hh 10 and mm 30. Any other format throws a
                // parse or index exception before the alarm is set.
                String[] datedivided = date.split("-");
                String[] tym = time.split(":");

                int day=Integer.parseInt(datedivided[2]);
                int month=Custom_methods.months(datedivided[1]);
                int year=Integer.parseInt(datedivided[0]);
                int hh=Integer.parseInt(tym[0]);
                int mm=Integer.parseInt(tym[1]);
                Custom_methods.setalarm(context,year,month,day,hh,mm,0,"You booked a service on ",
                        "Notification from Northgate Motors",date+" , "+time);

                // First_Activity is started before the message box is shown with this fragment's
                // context.
                context.startActivity(new Intent(context,First_Activity.class));
            }
            Custom_methods.msg_box(context, jsonObject.getString("message"));
        }
    }


}
