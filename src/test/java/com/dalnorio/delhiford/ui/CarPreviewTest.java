/*
 * Opens the car preview from the drawer's My Car item, fills in the registration number and two
 * dates, and confirms. A complete entry stores the car with those values and returns to
 * First_Activity. An empty number shows an error, and once the Dealer table is empty, confirming
 * moves on to Select_A_Dealer.
 */
package com.dalnorio.delhiford.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.widget.EditText;

import com.dalnorio.delhiford.AppCase;
import com.dalnorio.delhiford.Database.DatabaseHandler;
import com.dalnorio.delhiford.Models.Cars;
import com.dalnorio.delhiford.R;
import com.dalnorio.delhiford.Section_one.First_Activity;
import com.google.android.material.navigation.NavigationView;

import org.junit.Test;

public class CarPreviewTest extends AppCase {

    private void openPreview() {
        ((NavigationView) phone.find("nav_view")).getMenu().performIdentifierAction(R.id.my_car_nav, 0);
        phone.settle();
        phone.tap("lay_car_prievew");
    }

    private void pickDate(String button, int year, int month, int day) {
        phone.tap(button);
        DatePickerDialog picker = (DatePickerDialog) phone.openDialog();
        // DatePicker months count from zero, so (2025, 0, 10) is stored as "2025-01-10" and (2027,
        // 1, 1) as "2027-02-01".
        picker.updateDate(year, month, day);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        phone.settle();
    }

    @Test
    public void aRegistrationNumberWithItsDatesStoresTheCarAndGoesHome() {
        signUp("9100000201", "Aspire");
        openPreview();
        type("regnoetxt", "DL01AB1234");
        pickDate("regdatebtn", 2025, 0, 10);
        // The date chosen on delicerydatebtn ends up as the car's insurance expiry.
        pickDate("delicerydatebtn", 2027, 1, 1);
        phone.tap("tv_confirm");

        assertTrue(phone.top() instanceof First_Activity);
        DatabaseHandler db = new DatabaseHandler(phone.app);
        // The car is looked up under the id of the stored user.
        Cars car = db.getCarsByUserId(db.getUser().getUserId());
        assertEquals("Aspire", car.getCarName());
        assertEquals("DL01AB1234", car.getRegNo());
        assertEquals("2025-01-10", car.getRegDate());
        assertEquals("2027-02-01", car.getInsuranceExpire());
    }

    @Test
    public void anEmptyNumberIsRefusedAndWithoutADealerOneIsChosenNext() {
        signUp("9100000202", "Figo");
        openPreview();
        phone.tap("tv_confirm");
        assertTrue(phone.top() instanceof Car_Preview);
        // The screen stays on Car_Preview, and the error is set on the field itself.
        assertEquals("Please insert your Registration number", String.valueOf(((EditText) phone.find("regnoetxt")).getError()));

        // A null where clause deletes every Dealer row, so the user no longer has a dealer.
        new DatabaseHandler(phone.app).getWritableDatabase().delete("Dealer", null, null);
        type("regnoetxt", "DL02CD5678");
        phone.tap("tv_confirm");
        assertTrue(phone.top() instanceof Select_A_Dealer);
    }
}
