/*
 * Covers the first launch and the home screen: signing up and choosing a car and variant, refusing
 * a sign-up with fields left empty, going straight home on a later launch, the six-model home list
 * and the bottom tabs. The checks look at the activity on top, the local DatabaseHandler store,
 * shared preferences and the log lines tagged WebConstants. This lets one test follow a sign-up
 * from the form through what was stored to what was posted.
 */
package com.dalnorio.delhiford.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.dalnorio.delhiford.AppCase;
import com.dalnorio.delhiford.Database.DatabaseHandler;
import com.dalnorio.delhiford.Models.Cars;
import com.dalnorio.delhiford.Section_one.First_Activity;
import com.dalnorio.delhiford.Section_two.Second_Activity;
import com.dalnorio.delhiford.Utility.ApplicationConstants;
import com.dalnorio.delhiford.helper.My_Shared_Prefrence;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

public class FirstRunTest extends AppCase {

    @Test
    public void signUpCarAndVariantLandOnHomeWithEverythingStored() throws Exception {
        pickCar("9000000001", "EcoSport");
        assertEquals("Eco Sport", ((TextView) phone.find("car_name_id1")).getText());
        assertTrue(phone.find("Eco Sport 1.0 Ecoboost").isShown());
        phone.tap("Petrol 1500 CC Automatic");
        assertTrue(phone.top() instanceof First_Activity);

        DatabaseHandler db = new DatabaseHandler(phone.app);
        assertEquals("9000000001", db.getUser().getUserMobileNo());
        Cars car = db.getCarsByUserId(db.getUser().getUserId());
        // The variant is stored as the car model with a "Feature : " prefix, and the posted
        // carvariant below must equal that same prefixed text.
        assertEquals("EcoSport|Feature : Petrol 1500 CC Automatic", car.getCarName() + "|" + car.getCarModel());
        String posted = null;
        // Keeps the last add_car_make_json line, so if the car was posted more than once, the
        // latest JSON is compared. substring(19) strips exactly the 19-character prefix
        // "add_car_make_json: ".
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("WebConstants")) {
            posted = item.msg.startsWith("add_car_make_json: ") ? item.msg.substring(19) : posted;
        }
        assertEquals(car.getCarModel(), new JSONObject(posted).getString("carvariant"));
        assertTrue(db.getDealerByUser(db.getUser().getUserId()).getDealerName().length() > 0);
        assertEquals("1", new My_Shared_Prefrence(phone.app).get("co"));
    }

    @Test
    public void anEmptySignUpFieldIsRefusedAndNothingStored() {
        // Only three fields are typed before submit is tapped. The refusal shows as the splash
        // screen still on top, a dialog showing and no user in the database.
        phone.launch();
        type("splash_name", "Asha Rao");
        type("splash_email", "asha@mail.example");
        type("splash_address", "12 Ring Road");
        phone.tap("splash_submit");

        assertTrue(phone.top() instanceof Splash_Screen);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertNull(new DatabaseHandler(phone.app).getUser());
    }

    @Test
    public void aLaterLaunchGoesStraightHome() {
        signUp("9000000002", "Figo");
        // Clearing these static fields makes the relaunch depend on what the sign-up stored rather
        // than on objects it left in memory.
        ApplicationConstants.user = null;
        ApplicationConstants.cars = null;
        ApplicationConstants.dealers = null;

        assertTrue(phone.launch() instanceof First_Activity);
    }

    @Test
    public void homeListsTheSixModelsAndOpensTheTappedOne() {
        signUp("9000000003", "EcoSport");
        ListView list = (ListView) phone.find("home_page_list");
        assertEquals(6, list.getCount());

        phone.tap("Endeavour");

        assertTrue(phone.top() instanceof Second_Activity);
        // Tapping Endeavour must pass position 3 in the intent. The default of -1 makes a missing
        // extra fail the check instead of matching.
        assertEquals(3, phone.top().getIntent().getIntExtra("position", -1));
    }

    @Test
    public void aBottomTabTurnsBlueAndTitlesTheScreen() {
        AppCompatActivity home = (AppCompatActivity) signUp("9000000004", "Aspire");

        phone.tap("click_four");

        assertEquals(Color.parseColor("#FF3798CC"), ((TextView) phone.find("four")).getCurrentTextColor());
        assertTrue(((TextView) phone.find("one")).getCurrentTextColor() != Color.parseColor("#FF3798CC"));
        assertEquals(home.getString(com.dalnorio.delhiford.R.string.compare), home.getSupportActionBar().getTitle());
    }
}
