/*
 * Hosts one car's screen with five tabs (details, enquiry, price list, compare and gallery) that
 * share one fragment container. The car index comes from the launching intent's "position" extra,
 * defaults to 0, and is handed to the tab fragments that need it. onCreate gathers the tab labels
 * and icons, marks the details tab and, on a fresh start, adds the car's details fragment. After
 * that, each tab click swaps the container's fragment in onClick and calls setBack to recolour
 * labels and icons and set the action bar title. The label list and the five icon fields must be
 * filled before setBack runs, since it reads them by tab index.
 */
package com.dalnorio.delhiford.Section_two;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.dalnorio.delhiford.Models.Cars;
import com.dalnorio.delhiford.R;
import com.dalnorio.delhiford.Section_one.Enquiry_one;
import com.dalnorio.delhiford.Utility.ApplicationConstants;
import com.dalnorio.delhiford.helper.Custom_methods;

import java.util.ArrayList;

public class Second_Activity extends AppCompatActivity implements View.OnClickListener {
    Context context;
    Custom_methods customMethods;
    /**
     * Tab labels in tab order 0 to 4 (details, enquiry, price list, compare, gallery); setBack
     * reads them by that index.
     */
    ArrayList<TextView> textViews=new ArrayList<>();
    /**
     * Car index; stays 0 when the intent carries no extras.
     */
    int position=0;
    /**
     * Car names looked up by position for the enquiry tab.
     */
    String[] carNames={"FreeStyle","ECOSPORT","MUSTANG","ENDEAVOUR","FIGO","ASPIRE","MUSTANG"};
    /**
     * Tab icons for tabs 0 to 4, in the same order as textViews.
     */
    ImageView one,two,three,four,five;





    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.second_activity2_new);

        context=this;
        customMethods=new Custom_methods(context);
        getSupportActionBar().setTitle(getString(R.string.details));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);

        Bundle bundle=getIntent().getExtras();
        if (bundle!=null){
        // getInt returns 0 when the bundle has no "position" key.
        position=bundle.getInt("position");}

        textViews.add((TextView)findViewById(R.id.txtDetails_two));
        textViews.add((TextView)findViewById(R.id.txt_test_two));
        textViews.add((TextView)findViewById(R.id.txtPriceList_two));
        textViews.add((TextView)findViewById(R.id.txtCompare_two));
        textViews.add((TextView)findViewById(R.id.txtGallery_two));

       one=findViewById(R.id.imgDetails_two);
       two=findViewById(R.id.imgtest_two);
       three=findViewById(R.id.imgPriceList_two);
       four=findViewById(R.id.imgCompare_two);
       five=findViewById(R.id.imgGallery_two);

        // All five tab areas route their clicks to onClick.
        findViewById(R.id.click_one1).setOnClickListener(this);
        findViewById(R.id.click_two1).setOnClickListener(this);
        findViewById(R.id.click_three1).setOnClickListener(this);
        findViewById(R.id.click_four1).setOnClickListener(this);
        findViewById(R.id.click_five1).setOnClickListener(this);
        // Starts with the details tab highlighted, matching the fragment opened below.
        setBack( 0,getString(R.string.details));
        Cars cars= ApplicationConstants.cars;
        // Relabels the second tab with the enquiry string when the stored car's name equals the
        // name Custom_methods gives for this position; the check is skipped when no car is stored.
        if (cars!=null&&cars.getCarName().equals(customMethods.car_int_to_name(position))){

           TextView textView= (TextView) findViewById(R.id.txt_test_two);
           textView.setText(getString(R.string.enquiry));
        }
        getSupportActionBar().setTitle(getString(R.string.details));
        // A recreated activity gets its shown fragment back from the fragment manager.
        if (savedInstanceState==null) {
            openFragmenentByPosition(position);
        }


    }




    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Any menu item, including the up arrow enabled above, closes the activity.
        finish();
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onPause() {

        super.onPause();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only request code 1 is handled. A cancelled request gives empty arrays and, like a
        // denial, shows a toast, while a grant does nothing further.
        switch (requestCode) {
            case 1: {
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                } else {

                    Toast.makeText(this, R.string.permission_denied, Toast.LENGTH_SHORT).show();

                }
                return;
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }


    /**
     * Maps position to the car's details fragment; 0 and any value outside 1 to 5 give the default
     * one. It uses add rather than replace, so it is called only on a fresh start, because adding
     * again would stack a second fragment in the container.
     */
    private void openFragmenentByPosition(int i){
        Fragment fragment;
        switch (i){
            case 1:fragment=new Eco_Sport_details();
                break;
            case 2:fragment=new Mustang_Details();
                break;
            case 3:fragment=new Endeavour_detail();
                break;
            case 4:fragment=new FigoDeail();
                break;
            case 5:fragment=new Aspire_Details();
                break;
            default: fragment=new FreeStyle_details();
        }
        FragmentManager fragmentManager=getSupportFragmentManager();
        FragmentTransaction transaction=fragmentManager.beginTransaction();

        transaction.add(R.id.fragment_for_view,fragment);
        transaction.commit();
    }

    @Override
    public void onClick(View v) {
        // Every case below assigns a fragment, so the replace at the end never gets null.
        Fragment fragment =null;

        switch (v.getId()){

            // Same position-to-fragment mapping as openFragmenentByPosition.
            case R.id.click_one1: getSupportActionBar().setTitle(getString(R.string.details));

                 if (position==0)
                {
                fragment= new FreeStyle_details();
                }
                else if (position==1)
                {
                    fragment= new Eco_Sport_details();
                }
                else if (position==2)
                {
                    fragment= new Mustang_Details();
                }
                else  if (position==3)
                {
                   fragment= new Endeavour_detail();
                }
                else if (position==4)
                {
                    fragment= new FigoDeail();

                }
                else if (position==5)
                {
                    fragment= new Aspire_Details();
                }
                else fragment=new FreeStyle_details();
                setBack(0,getString(R.string.details));
                break;

                case R.id.click_two1:
                    getSupportActionBar().setTitle(R.string.enquiry);
                    // The enquiry fragment gets the car's name from carNames rather than the
                    // index.
                    fragment=new Enquiry_one(0,carNames[position]);
                    setBack(1,getString(R.string.enquiry));
                setBack(1,getString(R.string.enquiry));
                break;

            case R.id.click_three1: getSupportActionBar().setTitle(R.string.price_list);
                // The price list, compare and gallery fragments get the index itself; Price_list
                // also stores it in its arguments.
                fragment=new Price_list(position);
                setBack(2,getString(R.string.price_list));
                 break;

            case R.id.click_four1:  getSupportActionBar().setTitle(getString(R.string.compare));
                fragment=new Compare_2(position);
                setBack(3,getString(R.string.compare));
                  break;

            case R.id.click_five1:  getSupportActionBar().setTitle(R.string.gallery);
                fragment=new Gallery(position);
                setBack(4,getString(R.string.gallery));
                  break;
            default:  getSupportActionBar().setTitle(getString(R.string.details));
                fragment= new Aspire_Details();
                setBack(0,getString(R.string.details));

        }
        FragmentManager fragmentManager=getSupportFragmentManager();
        FragmentTransaction transaction=fragmentManager.beginTransaction();
        // Replace drops whatever the container holds, including the fragment added in onCreate.
        // With no back stack entry, the back key leaves the activity instead of returning to the
        // previous tab.
        transaction.replace(R.id.fragment_for_view,fragment);
        transaction.commit();
    }

    /**
     * Highlights tab i: its label turns blue and its string becomes the action bar title, every
     * other label turns black, and the icons switch so only tab i's icon is the highlighted one.
     * For example, setBack(2, ...) colours label 2, sets the price-list icon to its blue form and
     * sets icons 0, 1, 3 and 4 to their white forms. An i outside 0 to 4 only blackens all labels
     * and leaves the title and icons unchanged.
     */
    public void setBack(int i,String str){
        Log.e("Tag", "setBack: "+str+i );
        // Assumes textViews already holds five labels, as onCreate adds them before the first
        // call.
        for (int k = 0; k < 5; k++) {
            TextView textView = textViews.get(k);
            if (k == i) {
                getSupportActionBar().setTitle(str);



                // Colour string in #AARRGGBB form, fully opaque.
                textView.setTextColor(Color.parseColor("#FF3798CC"));
                // Each case sets the selected icon and whitens the others except the gallery icon,
                // which the step after the switch whitens.
                switch (i) {

                    case 0:
                        one.setImageResource(R.drawable.details_blue);
                        two.setImageResource(R.drawable.enquiry_white);
                        three.setImageResource(R.drawable.pricelist_white);
                        four.setImageResource(R.drawable.compare_white);
                        break;
                    case 1:
                        two.setImageResource(R.drawable.enquiryo_blue);
                        one.setImageResource(R.drawable.details_white);
                        three.setImageResource(R.drawable.pricelist_white);
                        four.setImageResource(R.drawable.compare_white);
                        break;

                    case 2:
                        three.setImageResource(R.drawable.pricelist_blue);
                        one.setImageResource(R.drawable.details_white);
                        two.setImageResource(R.drawable.enquiry_white);
                        four.setImageResource(R.drawable.compare_white);
                        break;
                    case 3:
                        four.setImageResource(R.drawable.vs_dark);
                        one.setImageResource(R.drawable.details_white);
                        two.setImageResource(R.drawable.enquiry_white);
                        three.setImageResource(R.drawable.pricelist_white);
                        break;
                    case 4:
                        five.setImageResource(R.drawable.gallery_blue);
                        one.setImageResource(R.drawable.details_white);
                        two.setImageResource(R.drawable.enquiry_white);
                        three.setImageResource(R.drawable.pricelist_white);
                        four.setImageResource(R.drawable.compare_white);
                        // gallery keeps its highlighted icon
                        continue;
                }
                // Whitens the gallery icon for tabs 0 to 3; tab 4 never reaches this step.
                five.setImageResource(R.drawable.gallery_white);


            }
            else textView.setTextColor(Color.BLACK);
        }
    }


}
