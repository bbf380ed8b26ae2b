/*
 * Checks the request bodies built by WebConstants. add_car_make_json gives "data=" followed by
 * URL-encoded JSON, updateDealerId gives raw JSON, and the other builders give form-encoded pairs
 * joined by "&". The second test splits and decodes the bodies the way a server would, so any "&",
 * "=" or "%" typed by a user must stay inside its own field.
 */
package com.dalnorio.delhiford.Utility;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.dalnorio.delhiford.Models.Cars;
import com.dalnorio.delhiford.Models.ChatModel;
import com.dalnorio.delhiford.Models.User;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class WebConstantsTest {

    @Test
    public void formBodiesCarryTheUsersFields() throws Exception {
        User user = new User();
        user.setUserName("Asha");
        user.setEmailId("asha@mail.example");
        user.setUserMobileNo("9000000001");
        user.setUserAddress("12 Ring Road");
        Cars car = new Cars();
        car.setCarName("Figo");
        car.setCarModel("Titanium");

        String addCar = WebConstants.add_car_make_json(user, car, 77.2, 28.6);
        assertTrue(addCar.startsWith("data="));
        // substring(5) drops "data=", and the rest is URL-decoded before it is parsed as JSON.
        JSONObject data = new JSONObject(URLDecoder.decode(addCar.substring(5), "UTF-8"));
        assertEquals("9000000001", data.getString("phone"));
        assertEquals("Figo", data.getString("carname"));
        assertEquals("Titanium", data.getString("carvariant"));
        // A delta of 0 requires the coordinates to survive the round trip exactly.
        assertEquals(77.2, data.getDouble("lng"), 0);
        assertEquals(28.6, data.getDouble("lat"), 0);
        // Without a car, the body is "data=" with nothing after it.
        assertEquals("data=", WebConstants.add_car_make_json(user, null, 0, 0));

        assertEquals("opType=getCarAccessories&delar_id=7", WebConstants.getAccessories(7));
        JSONObject update = new JSONObject(WebConstants.updateDealerId("9000000001", 7));
        assertEquals(7, update.getLong("dealerid"));

        String testDrive = WebConstants.bookTestDriver(user, "Mustang", "2027-01-05");
        // URL form encoding turns "@" into %40 and spaces into "+"; the value after "type=" is not
        // pinned.
        assertTrue(testDrive.startsWith("name=Asha&email=asha%40mail.example&phone=9000000001"
                + "&date=2027-01-05&car=Mustang&address=12+Ring+Road&type="));

        String feedback = WebConstants.feedback(user, car, "the text", "1.0", "Feedback");
        // The builder keeps this order: car, app, then feedback, with message last.
        assertTrue(feedback.contains("&car=Figo&app=1.0&feedback=Feedback&"));
        assertTrue(feedback.endsWith("&message=the+text"));
        assertTrue(WebConstants.complain(user, car, "late", "1.0", "Complaint")
                .contains("&complaint=Complaint&"));
        assertTrue(WebConstants.quickConnect("a@b.example", "9000000001")
                .startsWith("email=a%40b.example&phone=9000000001&date_time="));
    }

    /** The fields of a form body as the server splits and decodes them. */
    private static Map<String, String> fields(String body) throws Exception {
        Map<String, String> fields = new HashMap<>();
        // Splitting on "&" first means an unencoded "&" in a value would break it into two pairs;
        // the split on the first "=" keeps later "=" signs in the value.
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            // For example, "message=Tyres+%26+brakes" gives the key "message" and the value "Tyres
            // & brakes".
            fields.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
        return fields;
    }

    @Test
    public void typedAmpersandsEqualsAndPercentsStayInTheirFields() throws Exception {
        User user = new User();
        user.setUserName("Asha");
        user.setUserMobileNo("9000000001");
        user.setUserAddress("Flat 2 & 3, Ring Road");
        Cars car = new Cars();
        car.setCarName("Figo");
        ChatModel chat = new ChatModel();
        chat.setMessage("Is 50% off = final?");

        Map<String, String> feedback = fields(WebConstants.feedback(user, car, "Tyres & brakes = 100% ok", "1.0", "Feedback"));
        assertEquals("Tyres & brakes = 100% ok", feedback.get("message"));
        assertEquals("Flat 2 & 3, Ring Road", feedback.get("address"));
        assertEquals("Is 50% off = final?", fields(WebConstants.sendMessage(chat)).get("message"));
        // fields decodes the data value once; the JSON that results must still parse and keep the
        // address intact.
        String data = fields(WebConstants.add_car_make_json(user, car, 0, 0)).get("data");
        assertEquals("Flat 2 & 3, Ring Road", new JSONObject(data).getString("address"));
    }
}
