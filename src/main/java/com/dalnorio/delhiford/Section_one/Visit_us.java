/*
 * Hosts two tabs, Showroom and Workshop, in a ViewPager. When the device is online it posts the
 * user's mobile number to a backend and turns the JSON reply into Dealers objects. Each dealer
 * gets its reviews, contact numbers, offers, working days, price list and workshop. Each dealer is
 * inserted through DatabaseHandler and placed in ApplicationConstants.dealers, and the Showroom,
 * Socail_Media and Special_offers fragments read dealer data from there when they build their
 * views. The tab pages are created in onCreateView before the reply arrives, so they show only
 * what was stored at the moment they were built.
 */
package com.dalnorio.delhiford.Section_one;

import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.koushikdutta.async.future.FutureCallback;
import com.koushikdutta.ion.Ion;
import com.dalnorio.delhiford.Database.DatabaseHandler;
import com.dalnorio.delhiford.Models.Cars;
import com.dalnorio.delhiford.Models.ContactNo;
import com.dalnorio.delhiford.Models.Dealers;
import com.dalnorio.delhiford.Models.OtherData;
import com.dalnorio.delhiford.Models.UserReview;
import com.dalnorio.delhiford.Models.WorkShop;
import com.dalnorio.delhiford.R;
import com.dalnorio.delhiford.Utility.ApplicationConstants;
import com.dalnorio.delhiford.helper.Methods;
import com.dalnorio.delhiford.helper.My_Shared_Prefrence;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Visit_us extends Fragment{

    private static final String TAG = "Visit_us";
    private TabLayout tabLayout;
    private ViewPager viewPager;
    /**
     * Replaced in onCreateView by the shared ApplicationConstants.cars object; result() sets its
     * user id and stores it back.
     */
    Cars cars = new Cars();
    /**
     * Cleared and refilled with the dealers parsed from each reply whose id is "1".
     */
    ArrayList<Dealers> dealerList;
    DatabaseHandler dbHandler;
    private My_Shared_Prefrence sharedPrefs;

    private void addCarAndFetchDealer(){
        // Posts one multipart field, "data", holding a JSON string with the user's mobile number,
        // and waits up to 60000 ms (60 seconds). Needs ApplicationConstants.user to be set.
        Ion.with(getContext())
                .load("POST","https://backend.example/app/retrun_data.php")
                .setTimeout(60000)
                .setMultipartParameter("data","{\"phone\":\""+ ApplicationConstants.user.getUserMobileNo() +"\"}")
                .asString()
                .setCallback(new FutureCallback<String>() {
                    @Override
                    public void onCompleted(Exception e, String result) {
                        try{

                            // The exception passed to the callback is not checked. When result is
                            // null, result() only sets the "co" flag. A JSONException thrown
                            // partway through the dealer loop is caught here, and dealers parsed
                            // before the failing entry stay inserted and stored.
                            result(result);

                        }catch (JSONException ex){
                            ex.printStackTrace();
                        }
                    }
                });
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        
        View view = inflater.inflate(R.layout.visit_us_new, container, false);
        sharedPrefs = new My_Shared_Prefrence(getContext());
        cars =  ApplicationConstants.cars;
        dealerList  = new ArrayList<>();
        viewPager = (ViewPager)view.findViewById(R.id.pager_visit111);
        // ViewPagerAdapter builds both tab fragments now, before any reply is parsed.
        setupviewPager(viewPager);
        dbHandler = new DatabaseHandler(getContext());
        tabLayout = (TabLayout) view.findViewById(R.id.tab_layout_visit111);
        // Tab titles come from the adapter's getPageTitle, in page order.
        tabLayout.setupWithViewPager(viewPager);


        // When offline, no request is sent and the dealer data already stored stays in place.
        if(Methods.netConnected(getContext())){
            addCarAndFetchDealer();
        }


        return view;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        if(requestCode == 1){
            // A grant needs no action; an empty array or a denial gives both a dialog and a toast.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            } else {
                new AlertDialog.Builder(getContext())
                        .setTitle("Permission Denied")
                        .setMessage("Phone call  permission need to make call")
                        .setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        })
                        .show();
                Toast.makeText(getContext(),"Permission denied",Toast.LENGTH_SHORT).show();
            }

        }


    }

    /*****
     * To parse the result from the server in JSONOBJECT
     * @param result
     * @throws JSONException
     ****/
    public void result(String result) throws JSONException {
        // Set before any check, so it is "1" even when the reply is null or fails to parse.
        sharedPrefs.set("co", "1");
        if(result != null){
            Log.e(TAG, "result: jbcchdchdchggds cds    "  +result );
            JSONObject object = new JSONObject(result);
            JSONObject response = object.optJSONObject("result");


            // Only an id equal to "1", ignoring case, counts as a dealer list; any other id leaves
            // the list and the stored data unchanged.
            if(response.getString("id").equalsIgnoreCase("1")){
                dealerList.clear();

                JSONArray jsonArray = response.getJSONArray("msg");

                for(int i = 0; i<jsonArray.length(); i++){
                    Dealers dealers  = new Dealers();
                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                    // getInt and getString throw JSONException when a key is missing, so each key
                    // below must appear exactly as the server spells it, spaces included.
                    dealers.setDealerId(jsonObject.getInt("delar_id"));
                    dealers.setDealerEmail(jsonObject.getString("email"));
                    dealers.setDealerName(jsonObject.getString("name"));
                    dealers.setDistance(jsonObject.getString("distance"));
                    dealers.setDealerRating(jsonObject.getString("rating"));

                    dealers.setDealerAddress(jsonObject.getString("Address"));
                    dealers.setDealerImage(jsonObject.getString("image"));
                    dealers.setFacebookLink(jsonObject.getString("facebook link"));
                    dealers.setGoogleMapLink(jsonObject.getString("Google map link"));

                    dealers.setOpeningHour(jsonObject.getString("Opening hours"));
                    dealers.setWebSite(jsonObject.getString("Website link"));
                    dealers.setTime(jsonObject.getString("duration"));
                    dealers.setLongitude(jsonObject.getString("longitude"));
                    dealers.setLattitude(jsonObject.getString("lattitude"));

                    JSONArray array = jsonObject.getJSONArray("reviews");

                    ArrayList<UserReview> userReviews = new ArrayList<>();

                    for (int j = 0 ;j<array.length(); j++){
                        JSONObject review = array.getJSONObject(j);
                        Log.i(TAG, ""+review);
                        UserReview userReview = new UserReview();
                        userReview.setUserName(review.getString("name"));
                        // "pic" is optional: a JSON null leaves the review image unset instead of
                        // storing the text "null".
                        if (!review.isNull("pic")){
                            userReview.setUserImage(review.getString("pic"));
                        }
                        userReview.setUserRatting(review.getString("rating"));
                        userReview.setUserRattingDescription(review.getString("review"));
                        // Each review carries the id of the dealer it belongs to.
                        userReview.setDealer_id(jsonObject.getInt("delar_id"));
                        userReviews.add(userReview);
                    }

                    // Each array's order sets the list positions. Showroom's four call buttons
                    // read positions 0 to 3 of the service station list, so its first button dials
                    // "Mobile no" and its fourth dials "Alternate landline no".
                    String[] accidentalNumbers = {"Accidental phone no","Accidental alternate no","Accidental landline no","Accidental alternate landline no"};
                    String[] insuranceNumbers = {"Insurance Phone no","Insurance alternate no","Insurance landline no","Insurance alternate landline no"};
                    String[] serviceStationNumbers = {"Mobile no","Alternate mobile no","landline no","Alternate landline no"};

                    ArrayList<ContactNo> accidentalNo = new ArrayList<>();
                    ArrayList<ContactNo>insuranceNo = new ArrayList<>();
                    ArrayList<ContactNo>serviceStationNo = new ArrayList<>();

                    for (String no: accidentalNumbers){
                        ContactNo contact = new ContactNo();
                        contact.setContactNo(jsonObject.getString(no));
                        // The dealer id is set earlier from delar_id, so every contact carries it.
                        contact.setDealerId(dealers.getDealerId());
                        contact.setContactType("accidental");
                        accidentalNo.add(contact);
                    }
                    dealers.setAccidental(accidentalNo);

                    for (String no: insuranceNumbers){
                        ContactNo contact = new ContactNo();
                        contact.setContactNo(jsonObject.getString(no));
                        contact.setDealerId(dealers.getDealerId());
                        contact.setContactType("insurance");
                        insuranceNo.add(contact);
                    }
                    dealers.setInsurance(insuranceNo);

                    for (String no: serviceStationNumbers){
                        ContactNo contact = new ContactNo();
                        contact.setContactNo(jsonObject.getString(no));
                        contact.setDealerId(dealers.getDealerId());
                        contact.setContactType("servicestation");
                        serviceStationNo.add(contact);
                    }

                    dealers.setServiceStationNo(serviceStationNo);

                    // Gives exactly two offers, which Special_offers reads at positions 0 and 1.
                    String[] offer = {"offer1","offer2"};

                    ArrayList<OtherData> offers = new ArrayList<>();

                    for (String offerStr: offer){
                        OtherData offerData = new OtherData();
                        offerData.setData(jsonObject.getString(offerStr));
                        offerData.setType("offer");
                        offers.add(offerData);
                    }

                    dealers.setOffer(offers);

                    JSONArray workingArray = jsonObject.getJSONArray("working_days");

                    ArrayList<OtherData> workingdays = new ArrayList<>();

                    for (int k =0;k<workingArray.length(); k++){
                        OtherData day = new OtherData();
                        day.setData(workingArray.getString(k));
                        day.setType("days");
                        workingdays.add(day);
                    }

                    dealers.setWorkingDays(workingdays);

                    JSONArray priceListArray = jsonObject.getJSONArray("Delar_pricelist");


                    Log.e(TAG, "dealer price list" + priceListArray);
                    ArrayList<OtherData> priceList = new ArrayList<>();

                    for (int k =0;k<priceListArray.length(); k++){
                        OtherData price = new OtherData();
                        price.setData(priceListArray.getString(k));
                        price.setType("price_list");
                        Log.e(TAG, "result: price list " + "price_list");
                        priceList.add(price);
                    }

                    // Every element of "Workshop" becomes a workshop contact. Elements 6, 7 and 8
                    // are then also read as the workshop's name, address and image, so the array
                    // needs at least nine entries or getString throws. For example, a nine-element
                    // array gives nine contacts and one workshop.
                    JSONArray workShopArray = jsonObject.getJSONArray("Workshop");

                    ArrayList<ContactNo>workShopContact = new ArrayList<>();

                    for (int j=0; j<workShopArray.length(); j++){

                        ContactNo contactNo = new ContactNo();
                        contactNo.setContactNo(workShopArray.getString(j));
                        contactNo.setContactType("workshop");
                        contactNo.setDealerId(dealers.getDealerId());
                        workShopContact.add(contactNo);
                    }


                    WorkShop workShop = new WorkShop();
                    workShop.setWorkShopName(workShopArray.getString(6));
                    workShop.setWorkShopAddress(workShopArray.getString(7));
                    workShop.setWorkShopImage(workShopArray.getString(8));
                    workShop.setDealerId(dealers.getDealerId());
                    workShop.setContactNo(workShopContact);

                    // Each dealer gets a list with one workshop.
                    ArrayList<WorkShop> workShops = new ArrayList<>();

                    workShops.add(workShop);

                    dealers.setWorkShops(workShops);
                    dealers.setDealerPriceList(priceList);
                    dealers.setUserReviews(userReviews);
                    // Needs ApplicationConstants.user and ApplicationConstants.cars to be set; the
                    // dealer is tied to the current user and car.
                    dealers.setUserId(ApplicationConstants.user.getUserId());
                    dealers.setCarId(ApplicationConstants.cars.getCarId());
                    ApplicationConstants.dealers = dbHandler.insertDealer(dealers);
                    // The parsed object is what stays in ApplicationConstants.dealers. With
                    // several dealers in the reply, the last one parsed is left there.
                    ApplicationConstants.dealers = dealers;
                    dealerList.add(dealers);
                    cars.setUserId(ApplicationConstants.user.getUserId());
                    ApplicationConstants.cars = cars;
                }
            }
        }
    }
    private void setupviewPager(ViewPager viewPager) {
        // Uses the child fragment manager because the pages live inside this fragment. The pages
        // are Showroom at position 0 and Workshop at position 1.
        ViewPagerAdapter viewPagerAdapter=new ViewPagerAdapter(getChildFragmentManager());

        viewPagerAdapter.addfragment(new Showroom(),"Showroom");//show to user
        viewPagerAdapter.addfragment(new Workshop(),"Workshop");
        viewPager.setAdapter(viewPagerAdapter);

    }

    /**
     * Keeps the page fragments and their titles in two lists that share indexes. getItem returns
     * the instance added earlier instead of building a new one.
     */
    class ViewPagerAdapter extends FragmentStatePagerAdapter{

        private final List<Fragment>mFragmentList=new ArrayList<>();
        private final List<String>mFragmentTitleList=new ArrayList<>();

        public ViewPagerAdapter(@NonNull FragmentManager fm) {

            // With this behaviour, only the page on screen reaches the resumed state; the other
            // pages stay at most started.
            super(fm, FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        }
        /**
         * Both lists grow together, so the title at an index always belongs to the fragment at
         * that index.
         */
        public void addfragment(Fragment fragment, String title){

            mFragmentList.add(fragment);
            mFragmentTitleList.add(title);

        }

        @Override
        public int getCount() {
            return mFragmentList.size();
        }

        @Override
        public Fragment getItem(int position) {
            return mFragmentList.get(position);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mFragmentTitleList.get(position);
        }
    }
}
