/*
 * Runs in the background, listening for iBeacons, and opens BeaconScanner when one is immediately
 * close. Each onStartCommand initialises the SDK, builds a new proximity manager and preference
 * helper, registers the iBeacon listener and starts scanning through connect. On an IMMEDIATE
 * discovery the listener launches BeaconScanner with the beacon's unique id as the "becongUID"
 * extra, stops scanning and stores that id in Beaconsharedpref; a farther beacon triggers another
 * connect-and-scan. The fields proximityManager, beaconId and beaconPrefs are replaced on every
 * start command.
 */
package com.dalnorio.delhiford.BeaconScanner;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.util.Log;

import androidx.annotation.Nullable;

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
import com.kontakt.sdk.android.common.Proximity;
import com.kontakt.sdk.android.common.profile.IBeaconDevice;
import com.kontakt.sdk.android.common.profile.IBeaconRegion;

import java.util.List;

public class BeconeService extends Service {

        private static final String TAG = "BeconeService";
        ProximityManager proximityManager;
        String beaconId;
        Beaconsharedpref beaconPrefs;

        /**
         * Returns null, so the service cannot be bound and runs only as a started service.
         */
        @Nullable
        @Override
        public IBinder onBind(Intent intent) {
                return null;
        }

        /**
         * Called on every startService; the intent, flags and startId are not read, so a null
         * intent after a sticky restart takes the same path.
         */
        @Override
        public int onStartCommand(Intent intent, int flags, int startId) {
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
                // Built before the listener is registered, so the listener can read and write the
                // stored id; this also resets the static preferences shared with BeaconScanner.
                beaconPrefs = new Beaconsharedpref(this);
                proximityManager.setIBeaconListener(new IBeaconListener() {
                        @Override
                        public void onIBeaconDiscovered(IBeaconDevice iBeacon, IBeaconRegion region) {
                                // Copies the id stored by the last immediate hit into the beaconId
                                // field; the branch below decides on proximity alone.
                                beaconId = beaconPrefs.getBUID();
                                String uniqueId = iBeacon.getUniqueId();
                                Log.e(TAG, "onIBeaconDiscovered: "+uniqueId  );
                                // Only IMMEDIATE opens the screen; for example, a beacon reported
                                // as NEAR goes to the else branch and rescans.
                                if (iBeacon.getProximity().equals(Proximity.IMMEDIATE)) {
                                        Intent beaconIntent = new Intent(BeconeService.this, BeaconScanner.class);
                                        // A service has no activity task of its own, so NEW_TASK
                                        // is needed to start an activity; together with
                                        // CLEAR_TASK, any existing task for BeaconScanner is
                                        // cleared first, so the screen opens fresh for each hit.
                                        beaconIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                        beaconIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                        beaconIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                        // The key must match the one BeaconScanner.onCreate reads;
                                        // the proximity extra is not read there.
                                        beaconIntent.putExtra("becongUID", iBeacon.getUniqueId());
                                        beaconIntent.putExtra("beacon_proximity", iBeacon.getProximity().toString());
                                        startActivity(beaconIntent);
                                        // Stopping here keeps one immediate hit from opening the
                                        // screen again until scanning restarts.
                                        proximityManager.stopScanning();
                                        beaconPrefs.setBUID(uniqueId);
                                }else{
                                        // Calls connect again, whose listener restarts scanning
                                        // once the service reports ready.
                                        startScanning();
                                }
                        }

                        @Override
                        public void onIBeaconLost(IBeaconDevice iBeacon, IBeaconRegion region) {

                        }

                        @Override
                        public void onIBeaconsUpdated(List<IBeaconDevice> iBeacons, IBeaconRegion region) {

                                Log.e(TAG, "onIBeaconsUpdated: " + iBeacons);
                        }

                });
                startScanning();


                // START_STICKY asks the system to recreate the service after it is killed and to
                // call onStartCommand again, which rebuilds the manager and the listener.
                return START_STICKY;
        }

        /**
         * Scanning starts from the ready callback, only after connect has finished.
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
