/*
 * Hosts a booking fragment in a bare AppCompatActivity, then ticks chek2, accepts the date the
 * picker offers and taps book. The text of the dialog that appears afterwards is then read. With a
 * Mustang profile, Enquiry_two refuses the booking, while Test_Drive_Details with argument 2
 * submits it and ends on First_Activity.
 */
package com.dalnorio.delhiford.Section_two;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.dalnorio.delhiford.AppCase;
import com.dalnorio.delhiford.Section_one.First_Activity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** Nothing in the app hosts Enquiry_two: a plain activity does, as any screen could. */
public class TestDriveDetailsTest extends AppCase {

    private void book(Fragment page) {
        AppCompatActivity host = (AppCompatActivity) phone.start(new Intent(phone.app, AppCompatActivity.class));
        // commitNow attaches the fragment at once, so its views can be tapped right after.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        phone.settle();
        phone.tap("chek2");
        phone.tap("date_picker_tv");
        ((DatePickerDialog) phone.openDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        phone.settle();
        phone.tap("book_testdrive_details");
    }

    private String message() {
        // The message is read from the newest dialog's standard android.R.id.message view.
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString();
    }

    @Test
    public void theUsersOwnCarIsRefusedAndAnotherBooked() {
        signUp("9100001101", "Mustang");
        book(new Enquiry_two());
        assertEquals("Sorry... No Tesr drive for your profile car", message());
        // Tapping OK closes the refusal before the second booking starts.
        phone.tap("OK");

        // Argument 2 picks a car other than the profile's, so this booking is submitted.
        book(new Test_Drive_Details().setArgument(2));
        assertTrue(phone.top() instanceof First_Activity);
        assertEquals("submitted", message());
    }
}
