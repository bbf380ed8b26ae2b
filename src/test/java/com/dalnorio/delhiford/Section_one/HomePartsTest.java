/*
 * Exercises home's other sections after a sign-up: visit-us, compare, special offers, accessories,
 * chat, the language menu and logout. Expected values come from the dealer DatabaseHandler holds
 * for the stored user, and from the server's dealer JSON file filtered by that dealer's id. This
 * way the tests do not depend on which dealer sign-up picked. Intents sent outside the app, such
 * as calls and PDF views, are read from phone.outside, with the newest last.
 */
package com.dalnorio.delhiford.Section_one;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.dalnorio.delhiford.AppCase;
import com.dalnorio.delhiford.Database.DatabaseHandler;
import com.dalnorio.delhiford.Models.Dealers;
import com.dalnorio.delhiford.R;
import com.dalnorio.delhiford.Utility.ApplicationConstants;
import com.dalnorio.delhiford.host.Phone;
import com.dalnorio.delhiford.ui.Splash_Screen;
import com.github.clans.fab.FloatingActionButton;
import com.google.android.material.navigation.NavigationView;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.nio.file.Files;
import java.nio.file.Paths;

public class HomePartsTest extends AppCase {

    /**
     * Reads through the database rather than ApplicationConstants, so it reflects what was stored
     * even after the cache is cleared.
     */
    private Dealers stored() {
        DatabaseHandler db = new DatabaseHandler(phone.app);
        return db.getDealerByUser(db.getUser().getUserId());
    }

    /** The stub server's rows of that list for one dealer (stubs/server/dealers.json). */
    private static JSONArray stub(String list, long dealerId) throws Exception {
        // Reads the file relative to the working directory and keeps, in file order, the rows
        // whose delar_id equals dealerId.
        JSONArray all = new JSONObject(new String(Files.readAllBytes(Paths.get("stubs/server/dealers.json"))))
                .getJSONArray(list), mine = new JSONArray();
        for (int i = 0; i < all.length(); i++) {
            if (all.getJSONObject(i).getLong("delar_id") == dealerId) {
                mine.put(all.getJSONObject(i));
            }
        }
        return mine;
    }

    private void drawer(int item) {
        ((NavigationView) phone.find("nav_view")).getMenu().performIdentifierAction(item, 0);
        phone.settle();
    }

    private void menu(int item) {
        Menu menu = shadowOf(phone.top()).getOptionsMenu();
        (menu != null ? menu : ((Toolbar) phone.find("toolbar")).getMenu()).performIdentifierAction(item, 0);
        phone.settle();
    }

    private void tap(View view) {
        Phone.tap(view);
        phone.settle();
    }

    private Intent lastOutside() {
        // The newest outward intent; get throws IndexOutOfBoundsException if none was sent.
        return phone.outside.get(phone.outside.size() - 1);
    }

    @Test
    public void visitUsShowsTheStoredDealerAndCallsItsNumbers() {
        signUp("9080000101", "Mustang");
        Dealers dealer = stored();
        phone.tap("click_three");

        assertEquals(dealer.getDealerName(), ((TextView) phone.find("showroommane")).getText().toString());
        assertEquals(dealer.getDealerAddress(), ((TextView) phone.find("showroom_ad121")).getText().toString());
        View menu = phone.find("aser");
        int[] fabs = {R.id.fab_first, R.id.fab_second, R.id.fab_third, R.id.fab_fourth};
        // The four action buttons carry the first four service-station numbers in list order.
        for (int i = 0; i < 4; i++) {
            assertEquals(dealer.getServiceStationNo().get(i).getContactNo(),
                    ((FloatingActionButton) menu.findViewById(fabs[i])).getLabelText());
        }
        // The third button calls the number at index 2 directly with ACTION_CALL.
        tap(menu.findViewById(R.id.fab_third));
        assertEquals(Intent.ACTION_CALL, lastOutside().getAction());
        assertEquals("tel:" + dealer.getServiceStationNo().get(2).getContactNo(), lastOutside().getDataString());

        // With CALL_PHONE denied, a tap asks for the permission instead of placing the call.
        shadowOf(phone.app).denyPermissions(Manifest.permission.CALL_PHONE);
        tap(menu.findViewById(R.id.fab_first));
        assertNotEquals(Intent.ACTION_CALL, lastOutside().getAction());
        assertEquals(Manifest.permission.CALL_PHONE,
                shadowOf(phone.top()).getLastRequestedPermission().requestedPermissions[0]);
    }

    @Test
    public void visitUsRefreshKeepsTheDealerTheUserChose() {
        signUp("9080000102", "Figo");
        // Picks whichever of the two dealer names sign-up did not store.
        String other = stored().getDealerName().equals("Northgate Motors") ? "Sample Motors" : "Northgate Motors";
        drawer(R.id.mydealer_nav);
        menu(R.id.dealer_next);
        phone.tap(other);
        menu(R.id.dealer_save);

        // Opening visit-us after the switch must not replace the chosen dealer with another one.
        phone.tap("click_three");

        assertEquals(other, stored().getDealerName());
    }

    @Test
    public void visitUsStaysSelectedOverAnotherScreenAndLeavesNoPagesWhenRecreated() {
        signUp("9080000109", "Figo");
        phone.tap("click_three");
        drawer(R.id.mydealer_nav);
        // Back from the dealer screen returns to visit-us with its title and content, and
        // re-creation then leaves exactly one fragment.
        phone.back();
        assertEquals(phone.app.getString(R.string.visit_us), ((AppCompatActivity) phone.top()).getSupportActionBar().getTitle());
        phone.find("showroommane");
        phone.top().recreate();
        phone.settle();
        assertEquals(1, ((AppCompatActivity) phone.top()).getSupportFragmentManager().getFragments().size());
    }

    @Test
    public void visitUsOpensWithNoDealerLoaded() {
        signUp("9080000110", "Figo");
        // With the cached dealer cleared, visit-us must still open and set its title.
        ApplicationConstants.dealers = null;
        phone.tap("click_three");
        assertEquals(phone.app.getString(R.string.visit_us), ((AppCompatActivity) phone.top()).getSupportActionBar().getTitle());
    }

    @Test
    public void comparePairShowsItsPictureAndOpensItsPdf() {
        signUp("9080000103", "Aspire");
        phone.tap("click_four");
        ((Spinner) phone.find("spinner_car_name")).setSelection(3);
        phone.settle();

        ImageView picture = (ImageView) phone.find("car_image_view");
        assertEquals(R.drawable.endeavour, shadowOf(picture.getDrawable()).getCreatedFromResId());
        phone.tap("compare_car");
        assertEquals(Intent.ACTION_VIEW, lastOutside().getAction());
        assertTrue(lastOutside().getDataString().endsWith("/endeavour_vs_fortuner.pdf"));
    }

    @Test
    public void specialOffersShowsTheStoredDealersTwoOffersAfterALaterLaunch() throws Exception {
        signUp("9080000104", "EcoSport");
        // Clears the cache and launches again, as a new process would, so the offers must come
        // from what the later launch loads from the database.
        ApplicationConstants.user = null;
        ApplicationConstants.cars = null;
        ApplicationConstants.dealers = null;
        phone.launch();
        phone.tap("click_five");

        // The stored dealer's first row holds the offer1 and offer2 texts.
        JSONObject dealer = stub("dealers", stored().getDealerId()).getJSONObject(0);
        assertEquals(dealer.getString("offer1"), ((TextView) phone.find("offer1")).getText().toString());
        assertEquals(dealer.getString("offer2"), ((TextView) phone.find("offer2")).getText().toString());
        phone.tap("book_srvc");
        // Book service opens the enquiry on tab 0 and colours the TWO tab label #FF3798CC.
        assertEquals(0, ((ViewPager) phone.find("pager12345")).getCurrentItem());
        assertEquals(Color.parseColor("#FF3798CC"), ((TextView) phone.find("TWO")).getCurrentTextColor());
    }

    @Test
    public void accessoriesListsTheStubsAccessoriesOfTheStoredDealer() throws Exception {
        signUp("9080000105", "Figo");
        drawer(R.id.accessories_nav);

        JSONArray accessories = stub("accessories", stored().getDealerId());
        RecyclerView list = (RecyclerView) phone.find("list");
        // Guards against a pass with nothing checked when the dealer has no accessories.
        assertTrue(accessories.length() > 0);
        assertEquals(accessories.length(), list.getAdapter().getItemCount());
        for (int i = 0; i < accessories.length(); i++) {
            // getChildAt indexes only laid-out children, so this relies on every row being on
            // screen.
            View item = list.getChildAt(i);
            assertEquals(accessories.getJSONObject(i).getString("name"), ((TextView) item.findViewById(R.id.tvaccessories_name)).getText().toString());
            // The cost is shown with a trailing asterisk.
            assertEquals(accessories.getJSONObject(i).getString("cost") + "*", ((TextView) item.findViewById(R.id.tvcost)).getText().toString());
        }
    }

    @Test
    public void chatRefusesAnEmptyPhoneAndPostsAFilledForm() {
        Activity home = signUp("9080000106", "Mustang");
        drawer(R.id.chat_with_us_nav);
        // The form is prefilled from the stored user's email and mobile.
        assertEquals("asha@mail.example", ((TextView) phone.find("etemail")).getText().toString());
        assertEquals("9080000106", ((TextView) phone.find("etphone")).getText().toString());

        type("etphone", "");
        phone.tap("quickconnect");
        // An emptied phone field keeps the user on the same home instance with a dialog open.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(home, phone.top());

        ShadowDialog.getLatestDialog().dismiss();
        type("etphone", "9080000107");
        phone.tap("quickconnect");
        // A filled form sends the request, starts home again and toasts the number that was
        // entered.
        assertNotSame(home, phone.top());
        assertTrue(phone.top() instanceof First_Activity);
        assertEquals("We will call you on 9080000107 shortly", ShadowToast.getTextOfLatestToast());

        drawer(R.id.chat_with_us_nav);
        // Submits and leaves for visit-us before the reply is handled; visit-us must still be
        // showing once the reply has arrived.
        Phone.tap(phone.find("quickconnect"));
        Phone.tap(phone.find("click_three"));
        ((AppCompatActivity) phone.top()).getSupportFragmentManager().executePendingTransactions();
        phone.settle();
        phone.find("showroommane");
    }

    @Test
    public void punjabiRecreatesHomeInPunjabiAndLogoutEmptiesTheDatabase() {
        signUp("9080000108", "Aspire");
        menu(R.id.changelanguage_usIoption);
        // Choosing Punjabi recreates home with Punjabi tab labels, a single child in the fragment
        // container and the six-row list.
        phone.tap(phone.app.getString(R.string.punjabi));

        assertEquals("ਪੁੱਛਗਿੱਛ", ((TextView) phone.find("TWO")).getText().toString());
        assertEquals("ਤੁਲਨਾ", ((TextView) phone.find("four")).getText().toString());
        assertEquals(1, ((ViewGroup) phone.find("fragment_for_view")).getChildCount());
        assertEquals(6, ((ListView) phone.find("home_page_list")).getCount());

        // Logout returns to Splash_Screen and empties the user, dealer and car tables.
        drawer(R.id.logout_nav);
        assertTrue(phone.top() instanceof Splash_Screen);
        DatabaseHandler db = new DatabaseHandler(phone.app);
        assertNull(db.getUser());
        assertEquals(0, db.getDealerCount());
        assertEquals(0, db.getCarCount());
    }
}
