/*
 * Builds a three-tab history screen (Service, Test Drive, Insurance) from rows read through
 * Sqlite_Table2_helper. onCreate creates the helper and runs the three parsers, and only then
 * builds the pager, so each HIstory_item fragment receives message lists and detail maps that are
 * already filled. Each parser turns stored JSON array strings into two things: a list of distinct
 * messages in first-seen order, and a map from each message to the detail lines of every entry
 * with that message. The tab strip follows the pager through setupWithViewPager.
 */
package com.dalnorio.delhiford.ui;

import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.dalnorio.delhiford.R;
import com.dalnorio.delhiford.sql_helper.Sqlite_Table2_helper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class New_History extends AppCompatActivity {
    Sqlite_Table2_helper dbHelper;

    private ViewPager viewPagerH;
    private TabLayout tabLayoutH;

    /**
     * Each tab uses a trio of fields: the raw row strings, the distinct messages in the order
     * first met, and the map from message to its detail lines. The message list and the map are
     * what the tab's fragment receives.
     */
    List<String> serviceMessages=new ArrayList<>();
    List<String> serviceData=new ArrayList<>();
    HashMap<String,List<String>> serviceDetails =new HashMap<>();
    List<String> testDriveMessages=new ArrayList<>();
    List<String> testDriveData=new ArrayList<>();
    HashMap<String,List<String>> testDriveDetails=new HashMap<>();
    List<String> insuranceMessages=new ArrayList<>();
    List<String> insuranceData=new ArrayList<>();
    HashMap<String,List<String>> insuranceDetails=new HashMap<>();


    /**
     * Holds fragments and titles in two parallel lists, so addfragment must add both together for
     * getPageTitle to match getItem at each position.
     */
    class ViewPagerAdapter extends FragmentStatePagerAdapter {
        private final List<Fragment> mFragmentList = new ArrayList<>();
        private final List<String> mFragmentTitleList = new ArrayList<>();

        public ViewPagerAdapter(FragmentManager manager) {
            // With this behavior only the fragment on screen reaches the resumed state; the others
            // stop at started.
            super(manager, FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        }

        public void addfragment(Fragment fragment, String title) {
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
    private void setupviewPager(ViewPager viewPager) {
        ViewPagerAdapter adapter = new ViewPagerAdapter(getSupportFragmentManager());
        // The add order fixes the tab order: position 0 is Service, 1 is Test Drive and 2 is
        // Insurance.
        adapter.addfragment(new HIstory_item(serviceMessages, serviceDetails), "Service");
        adapter.addfragment(new HIstory_item(testDriveMessages, testDriveDetails), "Test Drive");
        adapter.addfragment(new HIstory_item(insuranceMessages, insuranceDetails), "Insurance");
        viewPager.setAdapter(adapter);

    }
    /**
     * Each database row is a JSON array string. Each object adds one detail line under its message.
     * For example, message "Booked", time "10:00", date "5/3" and type "Paid" give
     * "Booked\n10:00\n5/3\nPaid". Equal messages share one row, which holds the detail line of
     * each of their bookings.
     */
    public void history_book_service(){
        Log.e("History"," array = "+serviceData);
        serviceData = dbHelper.retrive_service();
        for (int j = 0; j < serviceData.size(); j++) {
            try {
                JSONArray jsonArray = new JSONArray(serviceData.get(j));
                Log.e("History"," array = "+jsonArray);
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                    List<String> bookingDesc = new ArrayList<>();
                    String message = jsonObject.getString("message");
                    // The maps persist across rows, so a message already seen in an earlier row
                    // appends to its existing list instead of adding a second entry to
                    // serviceMessages.
                    if (serviceDetails.containsKey(message)) {
                        bookingDesc = serviceDetails.get(message);
                    } else {
                        serviceMessages.add(message);
                    }
                    bookingDesc.add(message + "\n" +
                            jsonObject.getString("booking_time") + "\n" +
                            jsonObject.getString("booking_date") + "\n" +
                            jsonObject.getString("booking_Type"));
                    Log.e("History"," m = "+serviceMessages.get(i)+" c = "+bookingDesc.get(0));
                    serviceDetails.put(message,bookingDesc);
                }

            } catch (JSONException e) {
                // A malformed row or a missing key stops that row at the failing object. Objects
                // already added from it stay, and the loop moves on to the next row.
                e.printStackTrace();
            }
        }
    }

    /**
     * Uses the same grouping as the service parser, but each detail line is message, company and
     * date. For example, message "Renewed", company "C1" and date "5/3" give "Renewed\nC1\n5/3".
     */
    public void history_insuranse(){
        insuranceData = dbHelper.retrive_insurance();
        for (int j = 0; j < insuranceData.size(); j++) {
            try {
                JSONArray jsonArray = new JSONArray(insuranceData.get(j));
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                    List<String> insuranceDescription = new ArrayList<>();
                    String message =jsonObject.getString("message");
                    if (insuranceDetails.containsKey(message)) {
                        insuranceDescription = insuranceDetails.get(message);
                    } else {
                        insuranceMessages.add(message);
                    }
                    insuranceDescription.add(message+ "\n" +
                            jsonObject.getString("insurance_company") + "\n" +
                            jsonObject.getString("insurance_date") );
                    insuranceDetails.put(message,insuranceDescription);
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * Test drive detail lines put the booking type before the date: message "Booked", type "Free"
     * and date "5/3" give "Booked\nFree\n5/3". Here the outer index is i and the inner one is j,
     * the reverse of the other two parsers.
     */
    public void history_test_drive(){
        testDriveData = dbHelper.retrive_test_drive();
        for (int i=0;i<testDriveData.size();i++) {
            try {
                JSONArray testDriveArray = new JSONArray(testDriveData.get(i));
                for (int j=0;j<testDriveArray.length();j++) {
                    JSONObject jsonObject = testDriveArray.getJSONObject(j);
                    List<String> testDriveDetail =new ArrayList<>();
                    String message = jsonObject.getString("message");
                    if (testDriveDetails.containsKey(message)) {
                        testDriveDetail = testDriveDetails.get(message);
                    } else {
                        testDriveMessages.add(message);
                    }
                    testDriveDetail.add(message+"\n"+
                            jsonObject.getString("booking_Type")+"\n"+
                            jsonObject.getString("booking_date"));
                    testDriveDetails.put(message,testDriveDetail);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_history);

        Toolbar toolbar=findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(getString(R.string.history));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        dbHelper =new Sqlite_Table2_helper(getApplicationContext());

        // These must run before setupviewPager, which hands the lists and maps to the fragments.
        // Calling them twice would append every entry again, since none of them clears the message
        // lists or the maps.
        history_book_service();
        history_test_drive();
        history_insuranse();
        viewPagerH =  findViewById(R.id.pager111122);
        setupviewPager(viewPagerH);
        // setupWithViewPager takes its tab labels from getPageTitle, so it needs the adapter set
        // just above.
        tabLayoutH = (TabLayout) findViewById(R.id.tab_layout11122);
        tabLayoutH.setupWithViewPager(viewPagerH);

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Any item, including the up arrow enabled in onCreate, finishes the activity.
        finish();
        return super.onOptionsItemSelected(item);
    }
}
