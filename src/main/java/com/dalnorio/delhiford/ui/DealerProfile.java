/*
 * Shows the dealer held in ApplicationConstants.dealers (photo, name, address, rating) with a
 * paged strip of user reviews that the review button reveals and a tap on the profile area hides.
 * Whether the activity was started with intent extras decides which options menu appears. Choosing
 * "Save" posts the user's mobile number and the dealer id through Web_service_new, and the reply
 * comes back in result(). On success, result() stores the dealer, linked to the current user and
 * car, in the local database and restarts First_Activity as the root of a fresh task.
 */
package com.dalnorio.delhiford.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.androidquery.AQuery;
import com.google.android.material.tabs.TabLayout;
import com.dalnorio.delhiford.Database.DatabaseHandler;
import com.dalnorio.delhiford.Interfaces.Callback;
import com.dalnorio.delhiford.Models.Dealers;
import com.dalnorio.delhiford.R;
import com.dalnorio.delhiford.Section_one.First_Activity;
import com.dalnorio.delhiford.Utility.ApplicationConstants;
import com.dalnorio.delhiford.Utility.WebConstants;
import com.dalnorio.delhiford.Utility.ZoomOutPageTransformer;
import com.dalnorio.delhiford.adapter_Model.Dealer_review_Pic_Adapter;
import com.dalnorio.delhiford.connection.Web_service_new;
import com.dalnorio.delhiford.helper.Custom_methods;
import com.dalnorio.delhiford.helper.My_Shared_Prefrence;

import org.json.JSONException;
import org.json.JSONObject;

public class DealerProfile extends AppCompatActivity implements Callback {
    private static final String TAG = DealerProfile.class.getSimpleName();
    ImageView dealerPhoto;
    TextView dealerName, distanceText, addressText;
    RatingBar ratingBar;
    AQuery aQuery;
    Context context;
    DatabaseHandler dbHandler;
    private ViewPager viewPager;
    private TabLayout tabLayout;
    Dealer_review_Pic_Adapter adapter;
    /**
     * Set in onCreate from the presence of intent extras and read only by onCreateOptionsMenu to
     * pick the menu resource.
     */
    boolean isMyDealer = true;
    Dealers dealers;
    Button reviewButton;
    LinearLayout profileLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dealer_profile_new);
        context = this;
        reviewButton = findViewById(R.id.viewrevieew);
        profileLayout = findViewById(R.id.d_playout);
        new My_Shared_Prefrence(this);
        getSupportActionBar().setTitle("Dealer Profile");

        getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        getSupportActionBar().setHomeButtonEnabled(true);
        aQuery = new AQuery(context);
        dealerPhoto = findViewById(R.id.dealerphotoprofile);
        dealerName = findViewById(R.id.dealerprofilename);
        distanceText = findViewById(R.id.dealerprofilekimtxt);
        // The distance line is hidden from the start, so the "km away" text set below is never
        // visible unless something shows this view again.
        distanceText.setVisibility(View.GONE);
        addressText = findViewById(R.id.dealerprofileaddress);
        ratingBar = findViewById(R.id.ratingBardearlerprofile);

        dbHandler = new DatabaseHandler(this);

        if (getIntent().getExtras() != null) {
            isMyDealer = false;
        } else {
            isMyDealer = true;
        }

        // The shared dealer is dereferenced right away, so it must be set before this activity is
        // launched.
        dealers = ApplicationConstants.dealers;

        aQuery.id(dealerPhoto).image(dealers.getDealerImage());
        dealerName.setText(dealers.getDealerName());
        distanceText.setText(dealers.getDistance() + " km away");
        addressText.setText(dealers.getDealerAddress());
        // The rating arrives as a string and is parsed here: "4.5" gives four and a half stars,
        // while a non-numeric value throws NumberFormatException and onCreate fails.
        ratingBar.setRating(Float.parseFloat(dealers.getDealerRating()));


        /*Review*/
        adapter = new Dealer_review_Pic_Adapter(context, dealers.getUserReviews());
        viewPager = (ViewPager) findViewById(R.id.pi_view_pgr);

        viewPager.setAdapter(adapter);
        tabLayout = (TabLayout) findViewById(R.id.pi_view_pgrtblayout);
        tabLayout.setupWithViewPager(viewPager);
        // Passing true draws pages in reverse order while the zoom-out transform scales them
        // during a swipe.
        viewPager.setPageTransformer(true, new ZoomOutPageTransformer(true));

        reviewButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reveals the review pager with its tabs and tints the background; the
                // profile-area listener below reverses both steps.
                tabLayout.setVisibility(View.VISIBLE);
                viewPager.setVisibility(View.VISIBLE);
                profileLayout.setBackgroundColor(Color.parseColor("#98dedbdb"));
            }
        });

        profileLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tabLayout.setVisibility(View.GONE);
                viewPager.setVisibility(View.GONE);
                profileLayout.setBackgroundColor(Color.parseColor("#ffffff"));
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Started with extras, the activity offers the confirm menu; without extras it offers the
        // my-dealer menu.
        if (isMyDealer)
            getMenuInflater().inflate(R.menu.my_dealer, menu);
        else
            getMenuInflater().inflate(R.menu.confirm_dealer, menu);

        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        Intent intent = null;
        // Items are matched on their toString text, so only items reading exactly "next" or "Save"
        // get special handling, and every other item, including home, falls to default.
        switch (item.toString()) {
            case "next":
                startActivity(new Intent(context, Select_A_Dealer.class));
                break;

            case "Save":
                // The request runs asynchronously and the server's reply is delivered to result()
                // on this activity, which is passed as the callback.
                new Web_service_new(
                        context,
                        "https://www.app-server.example/app/update_delarid.php",
                        this,

                        "data="
                                + WebConstants
                                .updateDealerId(
                                        ApplicationConstants.user.getUserMobileNo(),
                                        dealers.getDealerId()))
                        .execute();
                break;

            default:
                intent = new Intent(this, First_Activity.class);
        }
        // Only the default branch sets intent, so "next" and "Save" never start a second activity
        // here.
        if (intent != null)
            startActivity(intent);
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onStop() {

        super.onStop();
    }

    @Override
    public void result(String jsonData) throws JSONException {
        // A null reply or any id other than 1 shows a retry message and changes nothing; a reply
        // that is not valid JSON throws JSONException out of this method.
        if (jsonData == null || new JSONObject(jsonData).optInt("id") != 1) {
            Custom_methods.msg_box(context, "Try again...");
            return;
        }
        // The three flags clear the existing task so First_Activity becomes its only screen and
        // back does not return here.
        Intent intent = new Intent(context, First_Activity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);

        // The dealer is tied to the current user and car before insertion, so
        // ApplicationConstants.user and ApplicationConstants.cars must both be set.
        dealers.setUserId(ApplicationConstants.user.getUserId());
        dealers.setCarId(ApplicationConstants.cars.getCarId());
        // The shared dealer is replaced by the object insertDealer returns, which is what the log
        // line and later screens read.
        ApplicationConstants.dealers = dbHandler.insertDealer(dealers);
        Log.i(TAG, "" + ApplicationConstants.dealers.getServiceStationNo());

        startActivity(intent);
    }

    @Override
    public void onBackPressed() {
        // Back simply closes this screen without posting or saving anything.
        finish();
    }
}
