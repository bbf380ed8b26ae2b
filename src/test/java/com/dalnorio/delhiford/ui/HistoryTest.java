/*
 * Checks that the history screen, opened from the drawer, shows in its three tabs the bookings the
 * dealer server holds for the signed-up phone. It also checks that the tabs show the same first
 * row after the activity is recreated. A second test starts the screen with no user stored and
 * expects the wait dialog to be closed.
 */
package com.dalnorio.delhiford.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.ListFragment;

import com.dalnorio.delhiford.AppCase;
import com.dalnorio.delhiford.R;
import com.google.android.material.navigation.NavigationView;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

public class HistoryTest extends AppCase {

    @Test
    public void historyListsThePhonesBookingsInItsThreeTabs() throws Exception {
        // bookings as the enquiry screens post them, for this phone
        String form = "name=Asha&email=a@b.example&phone=9100000401&address=x&adress=x&area=x&car=Mustang"
                + "&date=2027-01-05&time=10:30&type=General&coupon=NONE&insurance=HDFC&varient=GT&expiry=2027-05-01";
        // The same form goes to all three booking endpoints before sign-up, so the service,
        // test-drive and insurance lists for this phone each hold one entry. The form carries
        // every field that any of the three requires.
        for (String endpoint : new String[]{"Book_services", "testdrive", "insurance"}) {
            HttpURLConnection c = (HttpURLConnection) new URL("http://www.dealer-services.example/dealerapp/" + endpoint + ".php").openConnection();
            c.setDoOutput(true);
            c.getOutputStream().write(form.getBytes(StandardCharsets.UTF_8));
            // Asking for the response makes the request go out and waits for the reply before the
            // sign-up starts.
            c.getInputStream().close();
        }
        signUp("9100000401", "Mustang");
        ((NavigationView) phone.find("nav_view")).getMenu().performIdentifierAction(R.id.history_notification_nav, 0);
        phone.settle();
        phone.tap("Test Drive");

        Map<String, Object> tabs = new HashMap<>();
        for (Fragment tab : ((History) phone.top()).getSupportFragmentManager().getFragments()) {
            // Keys are tab class names and values are each tab's first row, so the asserts below
            // compare how each tab formats the same booking.
            tabs.put(tab.getClass().getSimpleName(), ((ListFragment) tab).getListAdapter().getItem(0));
        }
        assertEquals("Car: Mustang\nDate: 2027-01-05  Time: 10:30\nType: General\nCoupon: NONE", tabs.get("HistoryService"));
        assertEquals("Car: Mustang\nDate: 2027-01-05\nType: General", tabs.get("HistoryTestDrive"));
        assertEquals("Car: Mustang\nInsurance: HDFC", tabs.get("HistoryInsurance"));

        // a rotation: the system makes the tabs again from what they were given
        phone.top().recreate();
        phone.settle();
        Fragment restored = ((History) phone.top()).getSupportFragmentManager().getFragments().get(0);
        assertEquals(tabs.get(restored.getClass().getSimpleName()), ((ListFragment) restored).getListAdapter().getItem(0));
    }

    @Test
    public void withNoUserStoredTheWaitDialogCloses() {
        phone.start(new Intent(phone.app, History.class));

        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }
}
