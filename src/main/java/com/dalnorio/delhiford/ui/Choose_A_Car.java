/*
 * Runs the car-selection screen and turns a tapped car and variant into a stored car plus its
 * dealers. Clicked_On_Car maps the tapped view to a car name and a row of carVariants, and
 * displayDialog shows that row's non-empty variants. Tapping a variant sets the model on the
 * shared cars object and posts the add-car JSON through Web_service_new, with this activity as the
 * Callback. result() then parses the dealer list from the response, saves each dealer and the car
 * through DatabaseHandler, and opens First_Activity.
 */
package com.dalnorio.delhiford.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.dalnorio.delhiford.Database.DatabaseHandler;
import com.dalnorio.delhiford.Interfaces.Callback;
import com.dalnorio.delhiford.Models.Cars;
import com.dalnorio.delhiford.Models.ContactNo;
import com.dalnorio.delhiford.Models.Dealers;
import com.dalnorio.delhiford.Models.OtherData;
import com.dalnorio.delhiford.Models.User;
import com.dalnorio.delhiford.Models.UserReview;
import com.dalnorio.delhiford.Models.WorkShop;
import com.dalnorio.delhiford.R;
import com.dalnorio.delhiford.Section_one.First_Activity;
import com.dalnorio.delhiford.Utility.ApplicationConstants;
import com.dalnorio.delhiford.Utility.Utils;
import com.dalnorio.delhiford.Utility.WebConstants;
import com.dalnorio.delhiford.connection.Web_service_new;
import com.dalnorio.delhiford.helper.Custom_methods;
import com.dalnorio.delhiford.helper.My_Shared_Prefrence;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements Callback so that Web_service_new hands the server response back to result() once the
 * request started in addCarAndFetchDealer finishes.
 */
public class Choose_A_Car extends AppCompatActivity implements Callback {
    User user;
    private static String TAG = Choose_A_Car.class.getSimpleName();
    /**
     * Built up in steps across the flow: the name is set in Clicked_On_Car, the model in a dialog
     * listener, and the user id and database id in result().
     */
    Cars cars;
    Context context;
    DatabaseHandler databaseHandler;
    Dialog dialog;
    private My_Shared_Prefrence sharedPrefs;
    private Dealers dealers;
    /**
     * Cleared and refilled from the "msg" array each time a response arrives with id "1".
     */
    ArrayList<Dealers> dealerList;

    /**
     * One row per car, indexed by the carID that Clicked_On_Car picks; index 0 is the dialog
     * title, index 1 a second heading, and indexes 2 to 5 are variant labels. An empty string
     * hides that slot, so for Endeavour (row 3) only index 4 is empty and only feature_three is
     * hidden.
     */
    String[][] carVariants = {{"FreeStyle", "", "Petrol 5.0l V8", "", "", ""},
            {"Eco Sport", "Eco Sport 1.0 Ecoboost", "Diesel 1500 CC Manual", "Petrol 1500 CC Automatic", "Petrol 1500 CC Manual", "Petrol 1000 CC Manual"},
            {"Mustang", "", "Petrol 5.0l V8", "", "", ""},
            {"Endeavour", "Ford Endeavour 4x4", "Diesel 2500 CC Manual", "Diesel 3000 CC Automatic", "", "Diesel 3000 CC Automatic"},
            {"Figo", "", "Petrol 1200 CC Manual", "Diesel 1400 CC Manual", "", ""},
            {"Aspire", "", "Petrol 1200 CC Manual", "Diesel 1500 CC Manual", "Petrol 1500 CC Automatic", ""},
            {"Classic", "", "Diesel 1400 CC Manual", "Petrol 1600 CC Manual", "", ""},
            {"Ford Fiesta", "", "Petrol 1500 CC Manual", "Diesel 1500 CC Manual", "", ""}};

    /**
     * Sends user and cars, with both coordinates fixed at 0.0, as JSON to the add-car endpoint. It
     * runs only after a variant has been chosen, so the payload already carries the car name and
     * model, and the reply arrives later in result().
     */
    private void addCarAndFetchDealer() {
        Log.e(TAG, "addCarAndFetchDealer: bdhcdhcbchd https://www.carservice.example/app/add_car.php    " + WebConstants.add_car_make_json(user, cars, 0.0, 0.0));
        new Web_service_new(context, "https://www.carservice.example/app/add_car.php", this, WebConstants.add_car_make_json(user, cars, 0.0, 0.0)).execute();
    }

    /**
     * Maps the tapped view's id to a stored name and a carVariants row. Some stored names differ
     * from the row titles shown in the dialog, for example "EcoSport" against "Eco Sport" and
     * "Fiesta" against "Ford Fiesta".
     */
    public void Clicked_On_Car(View view) {
        String carname = "";
        int carID = -1;
        switch (view.getId()) {
            case R.id.fresstyle:
                carname = "FreeStyle";
                carID = 0;
                break;
            case R.id.ecosport:
                carname = "EcoSport";
                carID = 1;
                break;
            case R.id.mustang:
                carname = "Mustang";
                carID = 2;
                break;
            case R.id.endeavourcard:
                carname = "Endeavour";
                carID = 3;
                break;
            case R.id.figo:
                carname = "Figo";
                carID = 4;
                break;
            case R.id.aspire:
                carname = "Aspire";
                carID = 5;
                break;

            case R.id.classic:
                carname = "Classic";
                carID = 6;
                break;
            case R.id.fiesta:
                carname = "Fiesta";
                carID = 7;
                break;
        }
        if (!carname.equalsIgnoreCase(null) || !carname.equalsIgnoreCase("null") || !carname.isEmpty()) {
            // The name is stored before the dialog opens, so it is already on cars when a variant
            // listener fires the request.
            cars.setCarName(carname);
            displayDialog(carID);
        }
    }

    /**
     * Fills the variant dialog from one carVariants row, hides every slot whose string is empty,
     * and wires each of the four variant labels to the same select-and-send step.
     */
    public void displayDialog(int carID) {
        final String[] variants = carVariants[carID];
        dialog = new Dialog(context);
        dialog.setContentView(R.layout.car_section_dialog_new);
        LinearLayout layout2 = (LinearLayout) dialog.findViewById(R.id.layout2);
        TextView carname = (TextView) dialog.findViewById(R.id.car_name_id1);
        TextView carname2 = (TextView) dialog.findViewById(R.id.car_name_id_2);

        LinearLayout lay_one = (LinearLayout) dialog.findViewById(R.id.feature_lay_one);
        LinearLayout lay_two = (LinearLayout) dialog.findViewById(R.id.feature_lay_two);
        LinearLayout lay_three = (LinearLayout) dialog.findViewById(R.id.feature_lay_three);


        TextView feature_one = (TextView) dialog.findViewById(R.id.car_feature_one);
        TextView feature_two = (TextView) dialog.findViewById(R.id.car_feature_two);
        TextView feature_three = (TextView) dialog.findViewById(R.id.car_feature_three);
        TextView feature_two_one = (TextView) dialog.findViewById(R.id.car_feature_2nd_1);


        // Index 0 is always non-empty, so the title is always set.
        carname.setText(variants[0]);
        dialog.setTitle("Select variant");
        // layout2 is hidden when either index 1 or index 5 is empty, so of the eight rows only Eco
        // Sport and Endeavour show it.
        if (variants[1].length() > 0) {
            carname2.setText(variants[1]);
        } else {
            layout2.setVisibility(View.GONE);
        }

        if (variants[2].length() > 0) {
            feature_one.setText(variants[2]);
        } else {
            lay_one.setVisibility(View.GONE);
        }
        if (variants[3].length() > 0) {
            feature_two.setText(variants[3]);
        } else {
            lay_two.setVisibility(View.GONE);
        }
        if (variants[4].length() > 0) {
            feature_three.setText(variants[4]);
        } else {
            lay_three.setVisibility(View.GONE);
        }
        if (variants[5].length() > 0) {
            feature_two_one.setText(variants[5]);
        } else {
            layout2.setVisibility(View.GONE);
        }
        // Listeners are attached after show(), but in the same call on the UI thread, so they are
        // in place before any tap can be handled.
        dialog.show();

        // Each listener records "Feature : <label>" as the model, starts the add-car request and
        // closes the dialog; variants is final so the inner classes can read it.
        feature_one.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // For Figo, for example, tapping feature_one gives the model "Feature : Petrol
                // 1200 CC Manual".
                String carModel = String.format("Feature : %s", variants[2]);
                cars.setCarModel(carModel);
                selection_with_next_page();
                dialog.dismiss();
            }
        });
        feature_two.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String carModel = String.format("Feature : %s", variants[3]);
                cars.setCarModel(carModel);
                selection_with_next_page();
                dialog.dismiss();
            }
        });
        feature_three.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String carModel = String.format("Feature : %s", variants[4]);
                cars.setCarModel(carModel);
                selection_with_next_page();
                dialog.dismiss();
            }
        });
        feature_two_one.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String carModel = String.format("Feature : %s", variants[5]);
                cars.setCarModel(carModel);
                selection_with_next_page();
                dialog.dismiss();
            }
        });
    }


    /**
     * Prepares the screen: the layout, a fresh Cars for this visit, the database handler, the
     * current user and an action bar with the up button.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.choose_a_car_new);
        context = this;
        cars = ApplicationConstants.cars;
        cars = new Cars();
        dealerList = new ArrayList<>();
        databaseHandler = new DatabaseHandler(context);
        user = ApplicationConstants.user;
        new ApplicationConstants(context);
        getSupportActionBar().setTitle("Choose A Car");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        // Used in result() to write the "co" flag.
        sharedPrefs = new My_Shared_Prefrence(context);


    }

    /**
     * Expects a body of the form {"result":{"id":...,"msg":[dealers]}}. When id is "1", it builds
     * a Dealers object for each entry with its reviews, contact numbers, offers, working days,
     * price list and workshop, and inserts it. It then inserts the car and moves to
     * First_Activity. A null result shows "Try again...", and any other id does nothing further.
     */
    @Override
    public void result(String result) throws JSONException {
        // Set on every callback, before the result is checked, so it is written even when the
        // request failed.
        sharedPrefs.set("co", "1");
        if (result != null) {
            Log.e(TAG, "result: jbcchdchdchggds cds    " + result);
            JSONObject object_outer = new JSONObject(result);
            object_outer = object_outer.optJSONObject("result");
            // The status is read as a string, so only the text "1" (in any case) goes on to parse
            // dealers.
            String status = object_outer.getString("id");
            if (status.equalsIgnoreCase("1")) {
                dealerList.clear();
                JSONArray msgArray = object_outer.getJSONArray("msg");
                for (int msg_array_index = 0; msg_array_index < msgArray.length(); msg_array_index++) {
                    Dealers dealers = new Dealers();
                    JSONObject dealerJson = msgArray.getJSONObject(msg_array_index);
                    // The getX calls throw JSONException when a key is missing; the exception
                    // leaves result() and skips every dealer after this one as well as the car
                    // insert.
                    int serverdealerId = dealerJson.getInt("delar_id");
                    String delar_email = dealerJson.getString("email");
                    String delar_name = dealerJson.getString("name");
                    String distance = dealerJson.getString("distance");
                    String delar_rating = dealerJson.getString("rating");
                    String delar_address = dealerJson.getString("Address");
                    String delar_Image = dealerJson.getString("image");
                    String delar_facebank_link = dealerJson.getString("facebook link");
                    String google_location_link = dealerJson.getString("Google map link");
                    String opening_hours = dealerJson.getString("Opening hours");
                    String website_link = dealerJson.getString("Website link");
                    String duration = dealerJson.getString("duration");
                    String longitude = dealerJson.getString("longitude");
                    String latitude = dealerJson.getString("lattitude");
                    dealers.setDealerId(serverdealerId);
                    dealers.setDealerEmail(delar_email);
                    dealers.setDealerName(delar_name);
                    dealers.setDistance(distance);
                    dealers.setDealerRating(delar_rating);
                    dealers.setDealerAddress(delar_address);
                    dealers.setDealerImage(delar_Image);
                    dealers.setFacebookLink(delar_facebank_link);
                    dealers.setGoogleMapLink(google_location_link);
                    dealers.setOpeningHour(opening_hours);
                    dealers.setWebSite(website_link);
                    dealers.setTime(duration);
                    dealers.setLongitude(longitude);
                    dealers.setLattitude(latitude);

                    JSONArray reviewArray = dealerJson.getJSONArray("reviews");
                    ArrayList<UserReview> userReviews = new ArrayList<>();
                    for (int userReviewinex = 0; userReviewinex < reviewArray.length(); userReviewinex++) {
                        JSONObject jsonObject = reviewArray.getJSONObject(userReviewinex);
                        Log.i(TAG, "" + jsonObject);
                        UserReview userReview = new UserReview();
                        String user_name = jsonObject.getString("name");
                        userReview.setUserName(user_name);
                        // isNull is true both for a missing "pic" and for a JSON null, and in both
                        // cases the review's image is left unset.
                        if (!jsonObject.isNull("pic")) {
                            String user_image = jsonObject.getString("pic");
                            userReview.setUserImage(user_image);
                        }
                        String user_rating = jsonObject.getString("rating");
                        userReview.setUserRatting(user_rating);

                        String user_detailreview = jsonObject.getString("review");
                        userReview.setUserRattingDescription(user_detailreview);
                        // Each review is tagged with the dealer id read again from the same
                        // "delar_id" key.
                        userReview.setDealer_id(dealerJson.getInt("delar_id"));
                        userReviews.add(userReview);
                    }

                    // The entries of these three arrays are JSON key names. Each value read
                    // becomes a ContactNo tagged with its group type and the dealer id, which
                    // gives every dealer four accidental, four insurance and four service-station
                    // numbers.
                    String[] accidental_no = new String[]{"Accidental phone no", "Accidental alternate no", "Accidental landline no", "Accidental alternate landline no"};
                    String[] insurance_no = new String[]{"Insurance Phone no", "Insurance alternate no", "Insurance landline no", "Insurance alternate landline no"};
                    String[] serviceStation_no = new String[]{"Mobile no", "Alternate mobile no", "landline no", "Alternate landline no"};
                    ArrayList<ContactNo> accidental_ContactNo = new ArrayList<>();
                    ArrayList<ContactNo> insurance_ContactNo = new ArrayList<>();
                    ArrayList<ContactNo> servicestation_ContactNo = new ArrayList<>();

                    for (String mString : accidental_no) {
                        ContactNo contactNo = new ContactNo();
                        contactNo.setContactNo(dealerJson.getString(mString));
                        contactNo.setDealerId(dealers.getDealerId());
                        contactNo.setContactType("accidental");
                        accidental_ContactNo.add(contactNo);
                    }
                    dealers.setAccidental(accidental_ContactNo);
                    for (String mString : insurance_no) {
                        ContactNo contactNo = new ContactNo();
                        contactNo.setContactNo(dealerJson.getString(mString));
                        contactNo.setDealerId(dealers.getDealerId());
                        contactNo.setContactType("insurance");
                        insurance_ContactNo.add(contactNo);
                    }
                    dealers.setInsurance(insurance_ContactNo);
                    for (String mString : serviceStation_no) {
                        ContactNo contactNo = new ContactNo();
                        contactNo.setContactNo(dealerJson.getString(mString));
                        contactNo.setDealerId(dealers.getDealerId());
                        contactNo.setContactType("servicestation");
                        servicestation_ContactNo.add(contactNo);
                    }
                    dealers.setServiceStationNo(servicestation_ContactNo);

                    // Exactly two offers are read, from keys "offer1" and "offer2", and both are
                    // stored with the type "offer".
                    String[] offer_one = new String[]{"offer1", "offer2"};
                    ArrayList<OtherData> offer_oneArrayList = new ArrayList<>();
                    for (String mString : offer_one) {
                        OtherData otherData = new OtherData();
                        otherData.setData(dealerJson.getString(mString));
                        otherData.setType("offer");
                        offer_oneArrayList.add(otherData);
                    }
                    dealers.setOffer(offer_oneArrayList);

                    //working days
                    JSONArray workingArray = dealerJson.getJSONArray("working_days");
                    // Each working day string is stored as OtherData with the type "days", in
                    // array order.
                    ArrayList<OtherData> workingDays = new ArrayList<>();
                    for (int workIndex = 0; workIndex < workingArray.length(); workIndex++) {
                        OtherData otherData = new OtherData();
                        String day = workingArray.getString(workIndex);
                        otherData.setData(day);
                        otherData.setType("days");
                        workingDays.add(otherData);

                    }
                    dealers.setWorkingDays(workingDays);

                    //price list
                    JSONArray priceListArray = dealerJson.getJSONArray("Delar_pricelist");
                    Log.e(TAG, "dealer price list" + priceListArray);
                    ArrayList<OtherData> dealarPrices = new ArrayList<>();


                    // Each price-list entry is kept as its raw string, with the type "price_list".
                    for (int priceIndex = 0; priceIndex < priceListArray.length(); priceIndex++) {
                        OtherData otherData = new OtherData();
                        otherData.setData(priceListArray.getString(priceIndex));
                        otherData.setType("price_list");
                        Log.e(TAG, "result: price list price_list");
                        dealarPrices.add(otherData);
                    }
                    //workshop

                    JSONArray workShopArray = dealerJson.getJSONArray("Workshop");
                    // Every entry of the "Workshop" array becomes a workshop ContactNo, including
                    // the entries at positions 6 to 8 that are read below as name, address and
                    // image.
                    ArrayList<ContactNo> workShop = new ArrayList<>();
                    for (int workShopIndex = 0; workShopIndex < workShopArray.length(); workShopIndex++) {
                        ContactNo contactNo = new ContactNo();
                        contactNo.setContactNo(workShopArray.getString(workShopIndex));
                        contactNo.setContactType("workshop");
                        contactNo.setDealerId(dealers.getDealerId());
                        workShop.add(contactNo);
                    }
                    // Workshop detail
                    ArrayList<WorkShop> mWorkShop = new ArrayList<>();
                    // Positions 6, 7 and 8 are read as name, address and image, so the array needs
                    // at least nine entries or getString throws JSONException; the single WorkShop
                    // receives the full contact list built above.
                    WorkShop workShopObject = new WorkShop();
                    workShopObject.setWorkShopName(workShopArray.getString(6));// name
                    workShopObject.setWorkShopAddress(workShopArray.getString(7));// address
                    workShopObject.setWorkShopImage(workShopArray.getString(8));// image
                    workShopObject.setDealerId(dealers.getDealerId());
                    workShopObject.setContactNo(workShop);
                    mWorkShop.add(workShopObject);
                    dealers.setWorkShops(mWorkShop);
                    dealers.setDealerPriceList(dealarPrices);
                    dealers.setUserReviews(userReviews);
                    dealers.setUserId(ApplicationConstants.user.getUserId());
                    dealers.setCarId(cars.getUserId());
                    ApplicationConstants.dealers = databaseHandler.insertDealer(dealers);
                    ApplicationConstants.dealers = dealers;
                    // The list is filled in server order, one Dealers per "msg" entry.
                    dealerList.add(dealers);
                }
                    // Runs once, after all dealers are saved: the car gets the current user's id,
                    // is inserted, keeps the returned id through setCarId, and is published as
                    // ApplicationConstants.cars before First_Activity starts.
                    cars.setUserId(ApplicationConstants.user.getUserId());
                    ApplicationConstants.cars = cars;
                    if (ApplicationConstants.cars != null) {
                        cars.setCarId(databaseHandler.insertCar(cars));
                        ApplicationConstants.cars = cars;
                        Intent intent = new Intent(getApplicationContext(), First_Activity.class);
                        intent = Utils.flushIntent(intent);
                        startActivity(intent);
                    } else {
                        Intent intent = new Intent(getApplicationContext(), Choose_A_Car.class);
                        startActivity(intent);
                    }
            }
        }
        else {
            // Reached only when the callback delivers a null result.
            Custom_methods.msg_box(context, "Try again...");
        }
    }

    /**
     * Called by each variant listener after the model is set; it starts the add-car request and
     * logs the current car.
     */
    public void selection_with_next_page() {
        addCarAndFetchDealer();

        Log.i(TAG, " " + cars);
    }
}
