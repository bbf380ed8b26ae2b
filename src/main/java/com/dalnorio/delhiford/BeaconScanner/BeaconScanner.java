/*
 * Shows the car details screen that matches a beacon id handed in by the launching intent.
 * onCreate reads the id, finds the fragment container and sets the request parameters. onStart
 * then connects the proximity manager and calls loadBeaconCar, which posts opType=carBeacon to the
 * car-beacon URL through ParseUrl. Its callback walks the returned rows, and rows whose
 * beacon_name equals the id decide the outcome: a known car name swaps Mustang_Details or
 * Eco_Sport_details into the container, and any other name opens First_Activity. The fields
 * carName, beaconName and fragment are shared between the callback's steps and are overwritten for
 * each row.
 */
package com.dalnorio.delhiford.BeaconScanner;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;

import com.kontakt.sdk.android.ble.connection.OnServiceReadyListener;
import com.kontakt.sdk.android.ble.manager.ProximityManager;
import com.kontakt.sdk.android.ble.manager.configuration.FiltersConfigurator;
import com.kontakt.sdk.android.ble.manager.configuration.GeneralConfigurator;
import com.kontakt.sdk.android.ble.manager.configuration.SpacesConfigurator;
import com.kontakt.sdk.android.ble.manager.listeners.EddystoneListener;
import com.kontakt.sdk.android.ble.manager.listeners.IBeaconListener;
import com.kontakt.sdk.android.ble.manager.listeners.ScanStatusListener;
import com.kontakt.sdk.android.ble.manager.listeners.SecureProfileListener;
import com.kontakt.sdk.android.ble.manager.listeners.SpaceListener;
import com.kontakt.sdk.android.common.KontaktSDK;
import com.dalnorio.delhiford.R;
import com.dalnorio.delhiford.Section_one.First_Activity;
import com.dalnorio.delhiford.Section_two.Eco_Sport_details;
import com.dalnorio.delhiford.Section_two.Mustang_Details;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BeaconScanner extends FragmentActivity {
    private static final String TAG = "BeaconScanner";

    /**
     * onCreate writes requestParams and beaconUniqueId; the response callback writes carName and
     * beaconName for each row it reads.
     */
    String carName, beaconName, requestParams, beaconUniqueId;
    String carBeaconUrl = "http://backend.example/delar/car-beacon.php";
    /**
     * Set by the switch in loadBeaconCar just before the transaction that puts it in the
     * container.
     */
    DialogFragment fragment;
    FrameLayout container;
    ProximityManager proximityManager;

    private String currentBeeaconId = "";

    /**
     * Sends requestParams to carBeaconUrl, so it relies on onCreate having set both requestParams
     * and beaconUniqueId first. A null response only shows a "Please wait" toast. Malformed JSON,
     * or a row missing car_name or beacon_name, throws JSONException, which is printed; rows
     * handled before it keep their effect.
     */
    public void loadBeaconCar() {
        ParseUrl getData = new ParseUrl(result -> {
            try {
                if (result != null) {
                    JSONObject json_data = new JSONObject(result);

                    JSONArray myCars = json_data.getJSONArray("result");
                    Log.e(TAG, "result: " + myCars.toString());
                    for (int i = 0; i < myCars.length(); i++) {
                        JSONObject carJson = myCars.getJSONObject(i);
                        carName = carJson.getString("car_name");
                        beaconName = carJson.getString("beacon_name");
                        Log.e(TAG, "unique id is " + beaconUniqueId);
                        // A null id means the activity was started without the "becongUID" extra,
                        // and the activity finishes instead of matching; an empty result array
                        // reaches neither branch.
                        if(beaconUniqueId != null){
                            if (beaconName.equals(beaconUniqueId)) {

                                // Example: id "B7" and a row {car_name: "ecosport", beacon_name:
                                // "B7"} take the ecosport case, make the container visible and put
                                // Eco_Sport_details into beacon_framlayout. The match is
                                // case-sensitive, so "EcoSport" falls to default.
                                switch (carName) {

                                    case "mastang":
                                        container.setVisibility(View.VISIBLE);
                                        fragment = new Mustang_Details();
                                        Toast.makeText(BeaconScanner.this, "This is " + carName, Toast.LENGTH_SHORT).show();
                                        break;
                                    case "ecosport":
                                        Log.e(TAG, "result: car name" + carName);
                                        container.setVisibility(View.VISIBLE);
                                        fragment = new Eco_Sport_details();
                                        Toast.makeText(BeaconScanner.this, "This is " + carName, Toast.LENGTH_SHORT).show();
                                        break;

                                    // Any other car name opens First_Activity and returns, which
                                    // ends the loop and skips the fragment transaction for this
                                    // row.
                                    default:
                                        Intent homeIntent = new Intent(getBaseContext(), First_Activity.class);
                                        startActivity(homeIntent);
                                        return;
                                }

                                // Only the two known cases reach this point, so fragment holds the
                                // instance just created for this row; a later matching row
                                // replaces it again.
                                FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                                transaction.replace(R.id.beacon_framlayout, fragment);
                                transaction.commit();
                            } else {
                                Toast.makeText(BeaconScanner.this, "Thodi der ruko", Toast.LENGTH_SHORT).show();
                            }
                        }else {
                            finish();
                        }



                    }
                } else {
                    Toast.makeText(BeaconScanner.this, "Please wait", Toast.LENGTH_SHORT).show();

                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }, carBeaconUrl, requestParams);
        getData.execute();
    }


    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.beacon_scanner);

        KontaktSDK.initialize("YOUR_KONTAKT_API_KEY");
        proximityManager = new ProximityManager() {
            @Override
            public void setSecureProfileListener(SecureProfileListener secureProfileListener) {

            }

            @Override
            public void setScanStatusListener(ScanStatusListener scanStatusListener) {

            }

            @Override
            public void setIBeaconListener(IBeaconListener iBeaconListener) {

            }

            @Override
            public void setEddystoneListener(EddystoneListener eddystoneListener) {

            }

            @Override
            public void setSpaceListener(SpaceListener spaceListener) {

            }

            @Override
            public GeneralConfigurator configuration() {
                return null;
            }

            @Override
            public FiltersConfigurator filters() {
                return null;
            }

            @Override
            public SpacesConfigurator spaces() {
                return null;
            }

            @Override
            public void startScanning() {

            }

            @Override
            public void stopScanning() {

            }

            @Override
            public void connect(OnServiceReadyListener onServiceReadyListener) {

            }

            @Override
            public void disconnect() {

            }

            @Override
            public boolean isConnected() {
                return false;
            }

            @Override
            public void restartScanning() {

            }

            @Override
            public boolean isScanning() {
                return false;
            }
        };

        // Constructing the helper assigns its static SharedPreferences, which every
        // Beaconsharedpref instance shares; the object itself is not kept.
        new Beaconsharedpref(this);
        // getStringExtra returns null when the extra is absent, and loadBeaconCar then finishes the
        // activity once the response arrives.
        beaconUniqueId = getIntent().getStringExtra("becongUID");
        container = findViewById(R.id.beacon_framlayout);
        // Must be set here, before onStart, because loadBeaconCar sends it with the request.
        requestParams = "opType=carBeacon";
    }

    /**
     * Runs on each start, including a return from the background, so every start sends a fresh
     * request and may swap the fragment again.
     */
    @Override
    protected void onStart() {
        super.onStart();
        startScanning();
        loadBeaconCar();
    }

    /**
     * Scanning begins only once connect reports the service ready through the listener.
     */
    public void startScanning() {
        proximityManager.connect(new OnServiceReadyListener() {
            @Override
            public void onServiceReady() {
                proximityManager.startScanning();
            }
        });
    }
}
