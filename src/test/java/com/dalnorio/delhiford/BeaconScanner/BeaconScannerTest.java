package com.dalnorio.delhiford.BeaconScanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.dalnorio.delhiford.AppCase;
import com.dalnorio.delhiford.R;
import com.dalnorio.delhiford.Section_one.First_Activity;
import com.dalnorio.delhiford.Section_two.Mustang_Details;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class BeaconScannerTest extends AppCase {

    @Test
    public void aBeaconOfTheStubsTableShowsItsCar() {
        // the stub ties Nf3x to "mastang"
        BeaconScanner scanner = (BeaconScanner) phone.start(asTheServiceStartsIt("Nf3x"));

        assertTrue(scanner.getSupportFragmentManager().findFragmentById(R.id.beacon_framlayout) instanceof Mustang_Details);
    }

    @Test
    public void aBeaconOfAnotherCarOpensHome() {
        signUp("7200000002", "Aspire");

        // the stub ties Zq9w to "figo", a car without a beacon screen
        phone.start(asTheServiceStartsIt("Zq9w"));

        assertTrue(phone.top() instanceof First_Activity);
    }

    @Test
    public void carUtilsGiveTheIndexOfTheBeaconsCarOrZero() {
        List<Integer> indexes = new ArrayList<>();

        // the stub ties Kp7q to "ecosport", home's row 1; the case of an id does not matter
        new WebServiceCarUtils(phone.app, indexes::add, "kp7q");
        new WebServiceCarUtils(phone.app, indexes::add, "unknown");
        phone.settle();

        assertEquals(Arrays.asList(1, 0), indexes);
    }

    /** As BeconeService starts it for a beacon at IMMEDIATE proximity. */
    private Intent asTheServiceStartsIt(String beaconId) {
        return new Intent(phone.app, BeaconScanner.class)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP)
                .putExtra("becongUID", beaconId).putExtra("beacon_proximity", "IMMEDIATE");
    }

    @Test
    public void homeStartsTheBeaconService() {
        Beaconsharedpref.sharedPreferences = null;

        signUp("7200000001", "Figo");

        // only BeconeService.onStartCommand and BeaconScanner set it
        assertNotNull(Beaconsharedpref.sharedPreferences);
    }
}
