/*
 * Covers the My Dealer screen and choosing a dealer by distance. drawer picks a navigation item
 * and menu calls onOptionsItemSelected with an item taken from the top activity's options menu;
 * both settle afterwards. One test clears the static ApplicationConstants fields and relaunches,
 * so the profile comes from the database. The other sets a location, saves the nearest dealer and
 * checks that the database and the server both return it for this phone.
 */
package com.dalnorio.delhiford.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.RatingBar;
import android.widget.TextView;

import com.dalnorio.delhiford.AppCase;
import com.dalnorio.delhiford.Database.DatabaseHandler;
import com.dalnorio.delhiford.R;
import com.dalnorio.delhiford.Section_one.First_Activity;
import com.dalnorio.delhiford.Utility.ApplicationConstants;
import com.google.android.material.navigation.NavigationView;

import org.json.JSONException;
import org.json.JSONObject;
import org.junit.Test;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

public class DealerProfileTest extends AppCase {

    private void drawer(int item) {
        ((NavigationView) phone.find("nav_view")).getMenu().performIdentifierAction(item, 0);
        phone.settle();
    }

    private void menu(int item) {
        // The item is taken from the options menu that Robolectric records, and it is handed
        // straight to onOptionsItemSelected.
        phone.top().onOptionsItemSelected(shadowOf(phone.top()).getOptionsMenu().findItem(item));
        phone.settle();
    }

    private String text(String id) {
        return ((TextView) phone.find(id)).getText().toString();
    }

    @Test
    public void myDealerShowsTheStoredDealerWithItsReviews() {
        signUp("9100000101", "Mustang");
        // a later run: the dealer comes back from the database
        ApplicationConstants.user = null;
        ApplicationConstants.cars = null;
        ApplicationConstants.dealers = null;
        // After launch, user, cars and dealers are still null, so the screen can only read the
        // database.
        phone.launch();
        drawer(R.id.mydealer_nav);

        assertTrue(phone.top() instanceof DealerProfile);
        assertEquals("Sample Motors", text("dealerprofilename"));
        assertEquals("88 Ring Road, Example Town 000010", text("dealerprofileaddress"));
        // A delta of 0 requires the rating to be exactly 4.
        assertEquals(4.0f, ((RatingBar) phone.find("ratingBardearlerprofile")).getRating(), 0);
        phone.tap("viewrevieew");
        assertEquals("Meena", text("revir_name"));
        assertEquals("Friendly staff, long wait for the test drive.", text("revir_review1"));
    }

    @Test
    public void aDealerPickedByDistanceIsSavedForThePhone() throws Exception {
        signUp("9100000102", "Figo");
        drawer(R.id.mydealer_nav);
        menu(R.id.dealer_next);
        assertTrue(phone.top() instanceof Select_A_Dealer);
        // Before any location is known, the distance reads "N/A".
        assertEquals("N/A", text("kimtxt"));
        // an error reply without a result object ends in the JSONException Web_service_new handles
        assertThrows(JSONException.class, () -> ((Select_A_Dealer) phone.top()).result("{\"id\":0,\"message\":\"data is missing\"}"));

        // Once latitude 28.6 and longitude 77.2 are set, each dealer row shows its distance in km.
        phone.gps(28.6, 77.2);
        assertEquals("11.9km away", text("kimtxt"));
        phone.tap("Northgate Motors");
        assertTrue(phone.top() instanceof DealerProfile);
        menu(R.id.dealer_save);

        assertTrue(phone.top() instanceof First_Activity);
        DatabaseHandler db = new DatabaseHandler(phone.app);
        assertEquals("Northgate Motors", db.getDealerByUser(db.getUser().getUserId()).getDealerName());
        // The saved dealer carries the id of the user's stored car.
        assertEquals(db.getCarsByUserId(db.getUser().getUserId()).getCarId(), db.getDealerByUser(db.getUser().getUserId()).getCarId());
        // the server now answers this phone with its chosen dealer alone
        HttpURLConnection c = (HttpURLConnection) new URL("http://www.dealer-services.example/dealerapp/retrun_data.php").openConnection();
        c.setDoOutput(true);
        // The body is sent in the same "data=" JSON form the form builders produce.
        c.getOutputStream().write("data={\"phone\":\"9100000102\"}".getBytes(StandardCharsets.UTF_8));
        try (InputStream in = c.getInputStream()) {
            JSONObject result = new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getJSONObject("result");
            // Exactly one entry must come back, and it must be the dealer just saved.
            assertEquals(1, result.getJSONArray("msg").length());
            assertEquals("Northgate Motors", result.getJSONArray("msg").getJSONObject(0).getString("name"));
        }
    }
}
