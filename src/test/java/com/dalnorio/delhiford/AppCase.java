package com.dalnorio.delhiford;

import android.app.Activity;
import android.widget.EditText;

import com.dalnorio.delhiford.Utility.ApplicationConstants;
import com.dalnorio.delhiford.host.AppRunner;
import com.dalnorio.delhiford.host.Phone;

import org.junit.Before;
import org.junit.runner.RunWith;

/**
 * The tests' common start: a fresh phone set up as the start sets it up (Phone), with the
 * dealer's web services stand-in running.
 */
@RunWith(AppRunner.class)
public abstract class AppCase {
    protected Phone phone;

    @Before
    public void bootPhone() throws Exception {
        // a new process: the app's cached rows are not loaded yet
        ApplicationConstants.user = null;
        ApplicationConstants.cars = null;
        ApplicationConstants.dealers = null;
        phone = Phone.boot();
    }

    protected void type(String id, String text) {
        ((EditText) phone.find(id)).setText(text);
    }

    /** The first run as a user does it: sign-up, new customer, a car and its first variant tapped; lands on home. */
    protected Activity signUp(String mobile, String car) {
        pickCar(mobile, car);
        phone.tap("car_feature_one");
        return phone.top();
    }

    /** Sign-up and new customer, then the car tapped: its "Select variant" dialog is open. */
    protected void pickCar(String mobile, String car) {
        phone.launch();
        type("splash_name", "Asha Rao");
        type("splash_email", "asha@mail.example");
        type("splash_mobile", mobile);
        type("splash_address", "12 Ring Road");
        phone.tap("splash_submit");
        phone.tap("new_user");
        phone.tap(car);
    }
}
