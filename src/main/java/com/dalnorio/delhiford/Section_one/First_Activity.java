/*
 * Hosts the main screen: a toolbar with a navigation drawer, a five-tab bottom bar and one
 * fragment container (fragment_for_view) whose content is swapped by tab clicks, drawer items and
 * onResume. onCreate binds the views, shows Home_page synchronously and starts BeconeService.
 * onClick and onNavigationItemSelected each pick either a fragment or an activity, then call
 * setBack so the toolbar title and tab highlight match the chosen content. setBack dereferences
 * tabTexts and the five icon fields, so it works only after onCreate has bound them. Language
 * changes go through setLangRecreate, which updates the resource locale and recreates the
 * activity.
 */
package com.dalnorio.delhiford.Section_one;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.navigation.NavigationView;
import com.dalnorio.delhiford.BeaconScanner.BeconeService;
import com.dalnorio.delhiford.Database.DatabaseHandler;
import com.dalnorio.delhiford.R;
import com.dalnorio.delhiford.helper.Custom_methods;
import com.dalnorio.delhiford.helper.Methods;
import com.dalnorio.delhiford.helper.My_Shared_Prefrence;
import com.dalnorio.delhiford.ui.Contact_Us_new;
import com.dalnorio.delhiford.ui.DealerProfile;
import com.dalnorio.delhiford.ui.Feedback;
import com.dalnorio.delhiford.ui.History;
import com.dalnorio.delhiford.ui.My_car;
import com.dalnorio.delhiford.ui.Splash_Screen;

import java.util.ArrayList;
import java.util.Locale;

/**
 * The activity is its own listener for both drawer items and the five bottom tabs, so both
 * navigation paths share the fields below and the same setBack call.
 */
public class First_Activity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener, View.OnClickListener {

    private My_Shared_Prefrence sharedPrefs;
    private ProgressDialog pd;
    /**
     * The fragment most recently chosen for the container; onCreate, onResume and drawer selection
     * reassign it, and an unmatched drawer item id leaves it as it was.
     */
    Fragment currentFragment;
    DatabaseHandler database;
    Context context;
    LinearLayout clickOne, clickTwo, clickThree, clickFour, clickFive;
    ImageView enquiryIcon, homeIcon, compareIcon, visitIcon, offersIcon;

    private static final String TAG = "First_Activity";
    /**
     * Request code that onRequestPermissionsResult matches before deciding whether to show the
     * denial toast.
     */
    private static final int REQUEST_ENABLE_BT = 1;

    /**
     * Bottom-bar labels indexed by the same positions setBack uses for the icons: 0 home, 1
     * enquiry, 2 visit us, 3 compare, 4 offers.
     */
    ArrayList<TextView> tabTexts = new ArrayList<>();

    /**
     * Closes the activity directly; no fragment transaction here is added to the back stack, so
     * there are no fragment steps to pop.
     */
    @Override
    public void onBackPressed() {

        finish();
    }

    /**
     * Maps each bottom tab to a fragment, a tab position and a title, highlights the tab through
     * setBack, then replaces the container. Example: tapping click_four gives position 3 and
     * R.string.compare, so the compare label turns blue and the toolbar shows the compare title.
     * Any other view id takes the default branch, which sets the home title and shows Home_page
     * without changing the tab highlight.
     */
    @Override
    public void onClick(View view) {
        int tabPostion = 0;
        int stringID = R.string.home;
        Fragment targetFragment = null;
        switch (view.getId()) {
            case R.id.click_two:
                tabPostion = 1;
                targetFragment = new Enquiry_one( 0);
                stringID = R.string.enquiry;
                setBack(tabPostion, getString(stringID));
                break;
            case R.id.click_three:
                tabPostion = 2;
                targetFragment = new Visit_us();
                stringID = R.string.visit_us;
                setBack(tabPostion, getString(stringID));
                break;
            case R.id.click_four:
                tabPostion = 3;
                targetFragment = new Compare();
                stringID = R.string.compare;
                setBack(tabPostion, getString(stringID));
                break;
            // Home keeps the initial values 0 and R.string.home.
            case R.id.click_one:
                targetFragment = new Home_page();
                setBack(tabPostion, getString(stringID));
                break;
            case R.id.click_five:
                tabPostion = 4;
                targetFragment = new Special_offers();
                stringID = R.string.offers;
                setBack(tabPostion, getString(stringID));
                break;
            default:
                getSupportActionBar().setTitle(getString(R.string.home));
                targetFragment = new Home_page();
                break;

        }
        // commit is asynchronous, so the new fragment appears after this handler returns; the
        // highlight has already been updated by then.
        FragmentManager frgManager = getSupportFragmentManager();
        frgManager.beginTransaction().replace(R.id.fragment_for_view, targetFragment).commit();
    }


    String[] car_name = {"FreeStyle", "ECOSPORT", "MUSTANG", "ENDEAVOUR", "FIGO", "ASPIRE", "MUSTANG"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.home_view_activity_new);
        Custom_methods customMethods = new Custom_methods(context);
        // From here on context is this activity, and every helper created below receives it.
        context = this;
        sharedPrefs = new My_Shared_Prefrence(context);
        pd = new ProgressDialog(context);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        database = new DatabaseHandler(context);
        Handler UIHandler = new Handler();

        clickOne = findViewById(R.id.click_one);
        clickTwo = findViewById(R.id.click_two);
        clickThree = findViewById(R.id.click_three);
        clickFour = findViewById(R.id.click_four);
        clickFive = findViewById(R.id.click_five);

        tabTexts.add((TextView) findViewById(R.id.one));
        tabTexts.add((TextView) findViewById(R.id.TWO));
        tabTexts.add((TextView) findViewById(R.id.THREE));
        tabTexts.add((TextView) findViewById(R.id.four));
        tabTexts.add((TextView) findViewById(R.id.five));

        homeIcon = findViewById(R.id.hom11);
        enquiryIcon = findViewById(R.id.enq11);
        visitIcon = findViewById(R.id.visit11);
        compareIcon = findViewById(R.id.com11);
        offersIcon = findViewById(R.id.spl11);

        // This call must follow the findViewById calls above, because setBack touches all five
        // labels and icons.
        setBack(0, getString(R.string.home));

        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        // Links the toolbar's navigation button to the drawer; syncState then draws the drawer
        // icon for the drawer's current open or closed state.
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.addDrawerListener(toggle);
        toggle.syncState();

        //      Navigation view
        NavigationView navigationView = findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);

        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        currentFragment = new Home_page();
        fragmentTransaction.replace(R.id.fragment_for_view, currentFragment);
        // commitNow attaches Home_page before onCreate returns, so onResume finds the container
        // occupied and skips its own commit.
        fragmentTransaction.commitNow();

        setBack(0, getString(R.string.home));

        clickOne.setOnClickListener(this);
        clickTwo.setOnClickListener(this);
        clickThree.setOnClickListener(this);
        clickFour.setOnClickListener(this);
        clickFive.setOnClickListener(this);

        // Runs on every creation, including the recreate triggered by a language change, so
        // BeconeService is asked to start again each time.
        startService(new Intent(context, BeconeService.class));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }

    /**
     * Each drawer item leads to one of three outcomes: start an activity (intent set), show a
     * fragment and highlight a tab (stringID set), or show a fragment without changing the tab
     * (all_cars_nav leaves stringID at 0). Example: book_test_drive_nav builds Enquiry_one(1) with
     * position 1 and the enquiry title, while boook_service_nav and insurance_nav pass 0 and 2 to
     * the same fragment.
     */
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Zero means no title or tab update; setBack runs only when a case assigns a real string
        // resource.
        int stringID = 0;
        //Intent to start from side menu item
        Intent intent = null;
        int tabPosition = 0;
        // Handle navigation view item clicks here.
        switch (item.getItemId()) {
            case R.id.all_cars_nav:
                currentFragment = new Home_page();
                break;
            case R.id.mydealer_nav:
                intent = new Intent(context, DealerProfile.class);
                break;
            case R.id.my_car_nav:
                intent = new Intent(context, My_car.class);
                break;
            case R.id.boook_service_nav:
                currentFragment = new Enquiry_one(0);
                tabPosition = 1;
                stringID = R.string.enquiry;
                break;
            case R.id.book_test_drive_nav:
                currentFragment = new Enquiry_one(1);
                tabPosition = 1;
                stringID = R.string.enquiry;
                //fragement Lead show enquiry
                break;
            case R.id.insurance_nav:
                currentFragment = new Enquiry_one(2);
                tabPosition = 1;
                stringID = R.string.enquiry;
                //fragement Lead show enquiry
                break;
            case R.id.ford_vs_Other_nav:
                currentFragment = new Compare();
                tabPosition = 3;
                stringID = R.string.compare;
                //fragement for compare
                break;
            // Uses tab position 4, the offers tab, so the offers icon lights up while the toolbar
            // shows the accessories title; chat_with_us_nav does the same.
            case R.id.accessories_nav:
                currentFragment = new AccessorieFragment();
                tabPosition = 4;
                stringID = R.string.accessories;
                break;
            case R.id.visit_us_nav:
                currentFragment = new Visit_us();
                tabPosition = 2;
                stringID = R.string.visit_us;
                ////fragement Vissit Us
                break;
            case R.id.speical_offer_nav:
                currentFragment = new Special_offers();
                tabPosition = 4;
                stringID = R.string.special_offers;
                break;
            case R.id.history_notification_nav:

                intent = new Intent(context, History.class);
                break;

            case R.id.chat_with_us_nav:
                currentFragment = new ChatFragment();
                tabPosition = 4;
                stringID = R.string.chat_with_us;
                break;
            case R.id.feed_back_nav:
                intent = new Intent(context, Feedback.class);
                break;
            // Logout sets the "co" preference to "0", deletes all data through DatabaseHandler,
            // and opens Splash_Screen with the intent built by Methods.getClearIntent.
            case R.id.logout_nav:

                sharedPrefs.set("co", "0");
                database.deleteAllData();
                intent = Methods.getClearIntent(context, Splash_Screen.class);

                break;
        }

        // Activity launches skip setBack, so the highlight and title stay as they were when the
        // user comes back.
        if (intent != null) {
            startActivity(intent);
        } else if (stringID != 0) {
            setBack(tabPosition, getString(stringID));
        }

        // The current fragment is (re)placed unless an activity was started over this screen
        FragmentManager fragmentManager = getSupportFragmentManager();

        if (intent == null) {
            fragmentManager.beginTransaction().replace(R.id.fragment_for_view, currentFragment).commit();
        }

        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        // The drawer closes for every item, and returning true shows the chosen item as selected
        // in the NavigationView.
        drawer.closeDrawer(GravityCompat.START);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();
        Intent intent;
        if (id == R.id.contact_usIoptionn) {
            intent = new Intent(context, Contact_Us_new.class);
            startActivity(intent);
        } else if (id == R.id.changelanguage_usIoption) {
            CharSequence[] options = new CharSequence[]{getString(R.string.english), getString(R.string.punjabi)};
            // Parallel to options: the chosen index selects the locale code, so English maps to
            // "en" and Punjabi to "pa"; both arrays must keep the same length and order.
            final CharSequence[] opText = new CharSequence[]{"en", "pa"};
            new AlertDialog.Builder(this)
                    .setTitle(getString(R.string.select_language))
                    .setSingleChoiceItems(options, 3, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                            Log.e(TAG, "onClick: " + String.valueOf(opText[which]));

                            setLangRecreate(String.valueOf(opText[which]));
                            dialog.dismiss();
                        }
                    })
                    .setCancelable(false)
                    .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    })
                    .show();

        }


        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    /**
     * Reacts only to REQUEST_ENABLE_BT. An empty result array, which means the request was
     * interrupted, or a first entry that is not granted shows the permission-denied toast; a grant
     * does nothing here.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case REQUEST_ENABLE_BT:
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                } else {
                    Toast.makeText(First_Activity.this, getString(R.string.permission_denied), Toast.LENGTH_SHORT).show();

                }
                break;
        }
    }

    /**
     * Builds a Home_page transaction on every resume but commits it only when the container is
     * empty. When a fragment is already shown, as after onCreate's commitNow, the displayed
     * fragment stays, yet currentFragment is still reassigned to the new Home_page that is never
     * attached.
     */
    @Override
    protected void onResume() {
        super.onResume();
        currentFragment = new Home_page();
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.fragment_for_view, currentFragment);
        if (getSupportFragmentManager().findFragmentById(R.id.fragment_for_view) == null) {
            transaction.commit();
            setBack(0, getString(R.string.home));
        }

    }

    /**
     * Highlights tab pos and sets the title: the label at pos turns blue (#FF3798CC), the other
     * labels turn black, and the switch gives pos its selected icon and every other tab its white
     * icon. Each case sets all five images, so nothing from an earlier call remains. For a pos
     * outside 0–4 no index matches, so all labels turn black and the title and icons stay
     * unchanged.
     */
    public void setBack(int pos, String titleString) {

        for (int i = 0; i < 5; i++) {
            TextView tabText = tabTexts.get(i);
            if (i == pos) {
                getSupportActionBar().setTitle(titleString);
                tabText.setTextColor(Color.parseColor("#FF3798CC"));

                switch (pos) {
                    case 0:
                        homeIcon.setImageResource(R.drawable.home_icon_blue);
                        enquiryIcon.setImageResource(R.drawable.enquiry_white);
                        visitIcon.setImageResource(R.drawable.visitusof_white);
                        compareIcon.setImageResource(R.drawable.compare_white);
                        offersIcon.setImageResource(R.drawable.offersof_white);
                        break;
                    case 1:
                        enquiryIcon.setImageResource(R.drawable.enquiryo_blue);
                        homeIcon.setImageResource(R.drawable.homeof_white);
                        visitIcon.setImageResource(R.drawable.visitusof_white);
                        compareIcon.setImageResource(R.drawable.compare_white);
                        offersIcon.setImageResource(R.drawable.offersof_white);
                        break;
                    case 2:
                        visitIcon.setImageResource(R.drawable.visitus_blue_new);
                        homeIcon.setImageResource(R.drawable.homeof_white);
                        enquiryIcon.setImageResource(R.drawable.enquiry_white);
                        compareIcon.setImageResource(R.drawable.compare_white);
                        offersIcon.setImageResource(R.drawable.offersof_white);
                        break;
                    case 3:
                        compareIcon.setImageResource(R.drawable.vs_dark);
                        homeIcon.setImageResource(R.drawable.homeof_white);
                        enquiryIcon.setImageResource(R.drawable.enquiry_white);
                        visitIcon.setImageResource(R.drawable.visitusof_white);
                        offersIcon.setImageResource(R.drawable.offersof_white);
                        break;
                    case 4:
                        offersIcon.setImageResource(R.drawable.offerson_blue_new);
                        homeIcon.setImageResource(R.drawable.homeof_white);
                        enquiryIcon.setImageResource(R.drawable.enquiry_white);
                        visitIcon.setImageResource(R.drawable.visitusof_white);
                        compareIcon.setImageResource(R.drawable.compare_white);


                        break;
                }
            } else {
                tabText.setTextColor(Color.BLACK);
            }

        }
    }

    /**
     * Switches the language by setting the JVM default locale and the base context's resource
     * configuration; recreate() then rebuilds the activity, and onCreate inflates views with
     * strings for the new locale. Example: "pa" becomes new Locale("pa"), so later R.string
     * lookups resolve against Punjabi resources. Nothing in this method stores the choice.
     */
    public void setLangRecreate(String lang) {

        Configuration config = getBaseContext().getResources().getConfiguration();

        Locale locale = new Locale(lang);
        Locale.setDefault(locale);
        config.locale = locale;

        getBaseContext().getResources().updateConfiguration(config,
                getBaseContext().getResources().getDisplayMetrics());
        recreate();
    }

}
