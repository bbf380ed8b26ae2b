/*
 * Opens contact us from the toolbar menu and reads every item of contact_numbers. It checks them
 * against the signed-up user's dealer as stored in the database: each insurance number appears
 * with its label and there are 12 rows in all. Tapping the second service station row must send a
 * dial intent for that number.
 */
package com.dalnorio.delhiford.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.ListView;

import androidx.appcompat.widget.Toolbar;

import com.dalnorio.delhiford.AppCase;
import com.dalnorio.delhiford.Database.DatabaseHandler;
import com.dalnorio.delhiford.Models.ContactNo;
import com.dalnorio.delhiford.Models.Dealers;
import com.dalnorio.delhiford.R;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

public class ContactUsTest extends AppCase {

    @Test
    public void contactUsListsTheDealersNumbersAndATapDials() {
        signUp("9080000201", "Figo");
        DatabaseHandler db = new DatabaseHandler(phone.app);
        // The expected numbers come from the dealer stored for this user.
        Dealers dealer = db.getDealerByUser(db.getUser().getUserId());
        ((Toolbar) phone.find("toolbar")).getMenu().performIdentifierAction(R.id.contact_usIoptionn, 0);
        phone.settle();

        assertTrue(phone.top() instanceof Contact_Us_new);
        ListView numbers = (ListView) phone.find("contact_numbers");
        List<Object> rows = new ArrayList<>();
        for (int i = 0; i < numbers.getCount(); i++) {
            // getItemAtPosition reads adapter items, so rows not laid out are included and
            // compared as labelled strings.
            rows.add(numbers.getItemAtPosition(i));
        }
        for (ContactNo number : dealer.getInsurance()) {
            assertTrue(rows.contains("Insurance: " + number.getContactNo()));
        }
        assertEquals(12, rows.size());
        String second = dealer.getServiceStationNo().get(1).getContactNo();
        // The row is tapped by its text, so both the label and the number must match.
        phone.tap("Service station: " + second);
        Intent dial = phone.outside.get(phone.outside.size() - 1);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // The intent's data is the number behind a "tel:" scheme.
        assertEquals("tel:" + second, dial.getDataString());
    }
}
