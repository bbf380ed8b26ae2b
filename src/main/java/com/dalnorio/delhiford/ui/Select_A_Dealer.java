/*
 * Lists dealers near the user for the current car. onCreate sends the user, the car and the
 * coordinates through Web_service_new, with this activity as the Callback. result parses the reply
 * into Dealers objects, each with reviews, contact numbers, offers, working days, a price list and
 * one workshop, and refreshes the RecyclerView adapter, which shares the same dealers list.
 * Picking a dealer stores it in ApplicationConstants.dealers and opens DealerProfile, or opens
 * Choose_A_Car when no car is set. A location callback sends the request again with the new
 * coordinates.
 */
package com.dalnorio.delhiford.ui;

import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalnorio.delhiford.Database.DatabaseHandler;
import com.dalnorio.delhiford.Interfaces.Callback;
import com.dalnorio.delhiford.Interfaces.Loc_interface;
import com.dalnorio.delhiford.Interfaces.OnListFragmentInteractionListener;
import com.dalnorio.delhiford.Models.Cars;
import com.dalnorio.delhiford.Models.ContactNo;
import com.dalnorio.delhiford.Models.Dealers;
import com.dalnorio.delhiford.Models.OtherData;
import com.dalnorio.delhiford.Models.User;
import com.dalnorio.delhiford.Models.UserReview;
import com.dalnorio.delhiford.Models.WorkShop;
import com.dalnorio.delhiford.R;
import com.dalnorio.delhiford.Utility.ApplicationConstants;
import com.dalnorio.delhiford.Utility.Utils;
import com.dalnorio.delhiford.Utility.WebConstants;
import com.dalnorio.delhiford.adapter_Model.Dealer_Array_Adapter;
import com.dalnorio.delhiford.connection.My_Location;
import com.dalnorio.delhiford.connection.Web_service_new;
import com.dalnorio.delhiford.helper.Custom_methods;
import com.dalnorio.delhiford.helper.My_Shared_Prefrence;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Select_A_Dealer extends AppCompatActivity implements Loc_interface,Callback, OnListFragmentInteractionListener{
    private RecyclerView rv;
    private static final String TAG=Select_A_Dealer.class.getSimpleName();
    Context context;

    User user;
    Cars car;
    TextView noInternetText;
    /**
     * Both start at 0.0 and are only replaced by location() and onResume, so a request sent before
     * either runs carries 0.0, 0.0.
     */
    double  latitude=0.0,longitude=0.0;
    My_Location locationProvider;
    Dealer_Array_Adapter dealerAdapter;
    /**
     * The same list instance is given to Dealer_Array_Adapter, so result fills it in place and
     * notifies the adapter instead of building a new one.
     */
    ArrayList<Dealers> dealers;

    /**
     * Builds the request body from the user, the car and the current coordinates, passing
     * longitude before latitude. A new Web_service_new is made for each call, and this activity,
     * as the Callback, is handed the reply in result.
     */
    private void addCarAndFetchDealer() {
        Web_service_new web_service_new = new Web_service_new(context,
                "https://www.carservice.example/app/add_car.php",
                this,
                WebConstants.add_car_make_json(user,car,longitude,latitude));
        web_service_new.execute();
    }




    @Override
    public void location(Location location) {
        // Each fix updates both coordinates and sends a new request, so a dealer list already
        // shown is replaced when that reply is parsed.
        latitude = location.getLatitude();
        longitude = location.getLongitude();
        Log.i(TAG, " " + latitude + longitude);
        addCarAndFetchDealer();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.select_a_dealor_new);
        getSupportActionBar().setTitle("Select Dealer");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        context = this;
        DatabaseHandler db = new DatabaseHandler(context);

        dealers =new ArrayList<>();
        Custom_methods custom_methods = new Custom_methods(context);
        My_Shared_Prefrence shared_prefrence = new My_Shared_Prefrence(context);
        rv = (RecyclerView) findViewById(R.id.rv);
        LinearLayoutManager llm = new LinearLayoutManager(this);
        rv.setLayoutManager(llm);
        locationProvider = new My_Location(this);


        car= ApplicationConstants.cars;
        user= ApplicationConstants.user;
        noInternetText=findViewById(R.id.no_inter23);
        noInternetText.setVisibility(View.GONE);
        // At this point onResume has not run, so latitude and longitude still hold 0.0 unless
        // location() has already been called. Without a connection no request is sent and only the
        // message is shown.
        if (Utils.isConnectingToInternet(context)) {
            addCarAndFetchDealer();

        }
        else{
            noInternetText.setVisibility(View.VISIBLE);
        }
        dealerAdapter=new Dealer_Array_Adapter(Select_A_Dealer.this,dealers);
        rv.setAdapter(dealerAdapter);
    }



    @Override
    public void onListFragmentInteraction(Object mItem) {
        // The item is cast to Dealers, so the adapter must pass Dealers objects; anything else
        // throws ClassCastException.
        Dealers dealers = (Dealers) mItem;
        // ApplicationConstants.user must be non-null whenever cars is, since its id is read here
        // without a check.
        if(ApplicationConstants.cars !=null) {
            dealers.setUserId(ApplicationConstants.user.getUserId());
            dealers.setCarId(ApplicationConstants.cars.getCarId());
            Intent i = new Intent(this, DealerProfile.class);
            i.putExtra("DEALER", dealers);
            Log.i(TAG, "" + dealers.getWorkShops());

            // The dealer, now carrying the user and car ids, goes both into the Intent extra and
            // into ApplicationConstants.dealers, so the next screen can read either.
            ApplicationConstants.dealers=dealers;
            startActivity(i);
        }
        else{
            startActivity(new Intent(getApplicationContext(), Choose_A_Car.class));

        }

    }


    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        // Any item, including the up arrow, finishes the activity.
        finish();
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Copies the provider's latest coordinates but sends no request; they are used by the next
        // addCarAndFetchDealer call.
        latitude = locationProvider.getlattitude();
        longitude = locationProvider.getLongitude();


    }

    @Override
    public void result(String s) throws JSONException {
        // The reply must hold a "result" object with an "id" string; any missing key throws
        // JSONException out of this method.
        JSONObject callback_result = new JSONObject(s);
        JSONObject resultJson = callback_result.getJSONObject("result");
        String id = resultJson.getString("id");
        // Only id "1", compared without case, replaces the list. For any other id the old entries
        // stay, yet the adapter is still notified and the no-internet text hidden below.
        if (id.equalsIgnoreCase("1")) {

            // Clearing first means each successful reply replaces the list rather than adding to
            // earlier results. A JSONException partway leaves the dealers parsed before it in the
            // list, without the notify below.
            dealers.clear();
            JSONArray dealerArray = resultJson.getJSONArray("msg");
            for (int i = 0; i < dealerArray.length(); i++) {
                Dealers dealers1 = new Dealers();
                JSONObject dealerJson = dealerArray.getJSONObject(i);
                dealers1.setDealerId(dealerJson.getInt("delar_id"));
                dealers1.setDealerEmail(dealerJson.getString("email"));
                dealers1.setDealerName(dealerJson.getString("name"));
                dealers1.setDistance(dealerJson.getString("distance"));
                dealers1.setDealerRating(dealerJson.getString("rating"));
                dealers1.setDealerAddress(dealerJson.getString("Address"));
                dealers1.setDealerImage(dealerJson.getString("image"));
                dealers1.setFacebookLink(dealerJson.getString("facebook link"));
                dealers1.setGoogleMapLink(dealerJson.getString("Google map link"));
                dealers1.setOpeningHour(dealerJson.getString("Opening hours"));
                dealers1.setWebSite(dealerJson.getString("Website link"));
                dealers1.setTime(dealerJson.getString("duration"));
                dealers1.setLongitude(dealerJson.getString("longitude"));
                dealers1.setLattitude(dealerJson.getString("lattitude"));

                    JSONArray userReviews = dealerJson.getJSONArray("reviews");
                    ArrayList<UserReview> userReviewsList = new ArrayList<>();
                    for (int k = 0; k < userReviews.length(); k++) {
                        JSONObject reviewJson = userReviews.getJSONObject(k);
                        Log.i(TAG, "" + reviewJson);
                        UserReview userReview = new UserReview();
                        userReview.setUserName(reviewJson.getString("name"));
                        // "pic" may be JSON null; then setUserImage is skipped and the review
                        // keeps whatever UserReview holds by default.
                        if (!reviewJson.isNull("pic")) {
                            userReview.setUserImage(reviewJson.getString("pic"));
                        }
                        userReview.setUserRatting(reviewJson.getString("rating"));
                        userReview.setUserRattingDescription(reviewJson.getString("review"));
                        // Each review takes its dealer id from the dealer's "delar_id", the same
                        // value set on the dealer above.
                        userReview.setDealer_id(dealerJson.getInt("delar_id"));
                        userReviewsList.add(userReview);
                    }


                // Each array names the four JSON keys read for one contact group, in the order
                // kept in its list. Every key must be present, or getString throws.
                String[] accidental = {"Accidental phone no",
                        "Accidental alternate no",
                        "Accidental landline no",
                        "Accidental alternate landline no"};
                String[] insurance = {"Insurance Phone no",
                        "Insurance alternate no",
                        "Insurance landline no",
                        "Insurance alternate landline no"};
                String[] service = {"Mobile no", "Alternate mobile no", "landline no", "Alternate landline no"};


                    ArrayList<ContactNo> accidentl = new ArrayList<>();
                    ArrayList<ContactNo> insurances = new ArrayList<>();
                    ArrayList<ContactNo> services = new ArrayList<>();


                    // For example, a dealer with id 7 gets four accidental ContactNo entries, one
                    // per key above, each with dealer id 7 and type "accidental".
                    for (String acc : accidental) {
                        ContactNo contactNo = new ContactNo();
                        contactNo.setContactNo(dealerJson.getString(acc));
                        contactNo.setDealerId(dealers1.getDealerId());
                        contactNo.setContactType("accidental");
                        accidentl.add(contactNo);
                    }
                    dealers1.setAccidental(accidentl);
                    for (String ins : insurance) {
                        ContactNo contactNo = new ContactNo();
                        contactNo.setContactNo(dealerJson.getString(ins));
                        contactNo.setDealerId(dealers1.getDealerId());
                        contactNo.setContactType("insurance");
                        insurances.add(contactNo);
                    }
                    dealers1.setInsurance(insurances);
                    for (String serv : service) {
                        ContactNo contactNo = new ContactNo();
                        contactNo.setContactNo(dealerJson.getString(serv));
                        contactNo.setDealerId(dealers1.getDealerId());
                        contactNo.setContactType("servicestation");
                        services.add(contactNo);
                    }
                    dealers1.setServiceStationNo(services);

                    // Exactly two offer keys are read, giving two offer entries per dealer.
                    String offerStr[] = {"offer1",
                            "offer2"};
                    ArrayList<OtherData> offers = new ArrayList<>();
                    for (String ofr : offerStr) {
                        OtherData offer = new OtherData();
                        offer.setData(dealerJson.getString(ofr));
                        offer.setType("offer");
                        offers.add(offer);
                    }
                    dealers1.setOffer(offers);

                    JSONArray workingDaysArr = dealerJson.getJSONArray("working_days");
                    ArrayList<OtherData> workingDays = new ArrayList<>();
                    // Working days and the price list copy every string of their JSON arrays in
                    // order, tagged "days" and "price_list".
                    for (int k = 0; k < workingDaysArr.length(); k++) {
                        OtherData workingData = new OtherData();
                        workingData.setData(workingDaysArr.getString(k));
                        workingData.setType("days");
                        workingDays.add(workingData);
                    }
                    dealers1.setWorkingDays(workingDays);

                    JSONArray dealerPriceListArr = dealerJson.getJSONArray("Delar_pricelist");
                    Log.e(TAG, "dealer price list" + dealerPriceListArr);
                    ArrayList<OtherData> dealerPriceList = new ArrayList<>();
                    for (int l = 0; l < dealerPriceListArr.length(); l++) {
                        OtherData priceEntry = new OtherData();
                        priceEntry.setData(dealerPriceListArr.getString(l));
                        priceEntry.setType("price_list");
                        dealerPriceList.add(priceEntry);
                    }

                    // The "Workshop" array is read by position. Entries 0 to 3 become the
                    // workshop's contact numbers, and entries 6, 7 and 8 its name, address and
                    // image; entries 4 and 5 are not read. The array needs at least nine entries,
                    // or getString throws JSONException.
                    JSONArray workshopArr = dealerJson.getJSONArray("Workshop");
                    ArrayList<ContactNo> contactNoArrayList = new ArrayList<>();
                    for (int k = 0; k < 4; k++) {
                        ContactNo contactNo = new ContactNo();
                        contactNo.setContactNo(workshopArr.getString(k));
                        contactNo.setContactType("workshop");
                        contactNo.setDealerId(dealers1.getDealerId());
                        contactNoArrayList.add(contactNo);
                    }

                    WorkShop workShop = new WorkShop();
                    workShop.setWorkShopName(workshopArr.getString(6));
                    workShop.setWorkShopAddress(workshopArr.getString(7));
                    workShop.setWorkShopImage(workshopArr.getString(8));
                    workShop.setDealerId(dealers1.getDealerId());
                    workShop.setContactNo(contactNoArrayList);
                    // Each dealer ends up with a list holding exactly one workshop.
                    ArrayList<WorkShop> workShopArrayList = new ArrayList<>();
                    workShopArrayList.add(workShop);

                    dealers1.setWorkShops(workShopArrayList);
                    dealers1.setDealerPriceList(dealerPriceList);
                    dealers1.setUserReviews(userReviewsList);
                    // A dealer is added only after every field is parsed, so a dealer that fails
                    // midway is never in the list.
                    this.dealers.add(dealers1);
                }


            }

            dealerAdapter.notifyDataSetChanged();
            // This also runs for a reply whose id is not "1", since it sits after the id check.
            noInternetText.setVisibility(View.GONE);

    }

}
