/*
 * Fetches the signed-in user's service, test drive and insurance history and shows it in three
 * tabs. onCreate binds the tab strip to the pager and, when the network is up, calls fetchHistory.
 * That method posts the user's phone number with Ion and parses the reply into three shared lists.
 * The callback then installs SectionsPagerAdapter, which hands each list to its tab's fragment,
 * and names the tabs. The pager gets an adapter only from that callback, so when the device is
 * offline, no user is set or the reply is empty or malformed, the screen shows no tabs.
 */
package com.dalnorio.delhiford.ui;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.koushikdutta.async.future.FutureCallback;
import com.koushikdutta.ion.Ion;
import com.koushikdutta.ion.builder.Builders;
import com.dalnorio.delhiford.InsuranceModel;
import com.dalnorio.delhiford.Models.User;
import com.dalnorio.delhiford.R;
import com.dalnorio.delhiford.ServiceModel;
import com.dalnorio.delhiford.TestDeriveModel;
import com.dalnorio.delhiford.Utility.ApplicationConstants;
import com.dalnorio.delhiford.fragment.HistoryInsurance;
import com.dalnorio.delhiford.fragment.HistoryService;
import com.dalnorio.delhiford.fragment.HistoryTestDrive;
import com.dalnorio.delhiford.helper.Custom_methods;
import com.dalnorio.delhiford.helper.Methods;
import com.dalnorio.delhiford.sql_helper.Sqlite_Table2_helper;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class History extends AppCompatActivity {
    Context context;
    private static final String TAG = "History";
    /**
     * These lists are filled only by the fetch callback, and the fragments are handed these list
     * objects when they are created.
     */
    ArrayList<ServiceModel> serviceList = new ArrayList<ServiceModel>();
    ArrayList<InsuranceModel> insuranceList = new ArrayList<InsuranceModel>();

    ArrayList<TestDeriveModel> testDriveList = new ArrayList<TestDeriveModel>();

    private TabLayout tabLayoutH;
    private ViewPager viewPagerH;

    public RecyclerView recyclerView;

    /**
     * The progress dialog is non-cancelable and stays up until the request completes or no user is
     * found.
     */
    private void fetchHistory() {
        final ProgressDialog progressDialog = new ProgressDialog(context);
        progressDialog.setMessage("Please Wait...");
        progressDialog.setCancelable(false);
        progressDialog.show();
        User user = ApplicationConstants.user;
        if (user != null) {
            // Builds a JSON string carrying the user's mobile number and sends it as a single
            // multipart field of the POST.
            String json = "{\"6xm5d\":\"userdata\",\"1354n\":{\"phone\":\"" + user.getUserMobileNo() + "\"}}";
            Builders.Any.M req = Ion.with(context)
                    .load("POST", "https://www.app-server.example/app/webservices/updated_api.php")
                    .setTimeout(60 * 1000)
                    .setMultipartParameter("dxy05v", json);
            req.asString()
                    .setCallback(new FutureCallback<String>() {
                        @Override
                        public void onCompleted(Exception e, String result) {
                            // The dialog is dismissed first so that it closes for every outcome,
                            // including failure.
                            progressDialog.dismiss();
                            Log.e(TAG, "onCompleted: photo  " + e + "\n" + result);
                            // A null or empty result, as after a timeout, leaves the pager without
                            // an adapter and shows no message.
                            if (result != null && !TextUtils.isEmpty(result)) {
                                try {
                                    JSONObject jsonObject = new JSONObject(result);

                                    // Status is compared as text, so "1" matches. If any of the
                                    // three arrays is missing, getJSONArray throws and the catch
                                    // shows "Try again...".
                                    if (jsonObject.getString("status").equalsIgnoreCase("1")) {
                                        JSONArray serviceArray = jsonObject.getJSONArray("service");
                                        JSONArray insuranceArray = jsonObject.getJSONArray("insurance");
                                        JSONArray testDriveArray = jsonObject.getJSONArray("test");

                                        // Every entry must carry all the keys read here, because
                                        // one missing key aborts the whole parse and leaves the
                                        // earlier lists partly filled and no tabs installed.
                                        for (int i = 0; i < serviceArray.length(); i++) {
                                            JSONObject object = serviceArray.getJSONObject(i);
                                            ServiceModel serviceModel = new ServiceModel();
                                            serviceModel.setCar(object.getString("car"));
                                            serviceModel.setDate(object.getString("date"));
                                            serviceModel.setType(object.getString("type"));
                                            serviceModel.setTime(object.getString("time"));
                                            serviceModel.setCupon(object.getString("coupon"));

                                            serviceList.add(serviceModel);
                                        }

                                        for (int i = 0; i < insuranceArray.length(); i++) {
                                            JSONObject object = insuranceArray.getJSONObject(i);
                                            InsuranceModel insuranceModel = new InsuranceModel();
                                            insuranceModel.setInsurance(object.getString("insurance"));
                                            insuranceModel.setCar(object.getString("car"));

                                            insuranceList.add(insuranceModel);
                                        }

                                        for (int i = 0; i < testDriveArray.length(); i++) {
                                            JSONObject object = testDriveArray.getJSONObject(i);
                                            TestDeriveModel testDeriveModel = new TestDeriveModel();
                                            testDeriveModel.setType(object.getString("type"));
                                            testDeriveModel.setCar(object.getString("car"));
                                            testDeriveModel.setDate(object.getString("date"));

                                            testDriveList.add(testDeriveModel);
                                        }
                                        setupviewPager(viewPagerH);
                                        setupTabIcons();
                                    } else {
                                        // A status other than "1" still installs the adapter with
                                        // empty lists, so the three tabs appear without content.
                                        setupviewPager(viewPagerH);
                                        setupTabIcons();
                                    }

                                } catch (JSONException e1) {
                                    e1.printStackTrace();
                                    Custom_methods.msg_box(context, "Try again...");
                                }
                            }

                        }
                    });
        } else {
            progressDialog.dismiss();
        }
    }

    private void setupTabIcons() {
        // getTabAt assumes three tabs exist, which holds only after setupviewPager has given the
        // linked pager an adapter with three pages.
        tabLayoutH.getTabAt(0).setText("Service");
        tabLayoutH.getTabAt(1).setText("Test Drive");
        tabLayoutH.getTabAt(2).setText("Insurance");
    }

    /**
     * The parameter shadows the field of the same name; callers pass that field.
     */
    private void setupviewPager(ViewPager viewPagerH) {
        SectionsPagerAdapter adapter = new SectionsPagerAdapter(getSupportFragmentManager());
        viewPagerH.setAdapter(adapter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_history);
        context = this;
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        getSupportActionBar().setTitle(getString(R.string.history));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        Sqlite_Table2_helper helper_table2 = new Sqlite_Table2_helper(getApplicationContext());

        if (Methods.netConnected(History.this)) {
            // The fetch starts before the pager and tabs are looked up below; this works because
            // they are touched only in the asynchronous callback.
            fetchHistory();
        }

        viewPagerH = (ViewPager) findViewById(R.id.pager111122);
        tabLayoutH = (TabLayout) findViewById(R.id.tab_layout11122);
        tabLayoutH.setupWithViewPager(viewPagerH);
    }


    public class SectionsPagerAdapter extends FragmentPagerAdapter {


        public SectionsPagerAdapter(FragmentManager fm) {
            // With this behaviour only the page on screen reaches the resumed state; the others
            // stay started.
            super(fm, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        }

        @Override
        public Fragment getItem(int position) {
            // Pages map 0 to service, 1 to test drive and anything else to insurance, matching the
            // titles set in setupTabIcons.
            if (position == 0) {

                return new HistoryService(serviceList);
            } else if (position == 1) {

                return new HistoryTestDrive(testDriveList);
            } else {

                return new HistoryInsurance(insuranceList);
            }
        }

        @Override
        public int getCount() {
            // Show 3 total pages.
            return 3;
        }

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
