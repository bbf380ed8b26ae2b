// Stand-in for the Kontakt.io beacon SDK (a device SDK no registry serves), compiled into the app:
// the scanning manager; the app implements it itself.
package com.kontakt.sdk.android.ble.manager;

import com.kontakt.sdk.android.ble.connection.OnServiceReadyListener;
import com.kontakt.sdk.android.ble.manager.configuration.FiltersConfigurator;
import com.kontakt.sdk.android.ble.manager.configuration.GeneralConfigurator;
import com.kontakt.sdk.android.ble.manager.configuration.SpacesConfigurator;
import com.kontakt.sdk.android.ble.manager.listeners.EddystoneListener;
import com.kontakt.sdk.android.ble.manager.listeners.IBeaconListener;
import com.kontakt.sdk.android.ble.manager.listeners.ScanStatusListener;
import com.kontakt.sdk.android.ble.manager.listeners.SecureProfileListener;
import com.kontakt.sdk.android.ble.manager.listeners.SpaceListener;

public interface ProximityManager {
    void setSecureProfileListener(SecureProfileListener secureProfileListener);

    void setScanStatusListener(ScanStatusListener scanStatusListener);

    void setIBeaconListener(IBeaconListener iBeaconListener);

    void setEddystoneListener(EddystoneListener eddystoneListener);

    void setSpaceListener(SpaceListener spaceListener);

    GeneralConfigurator configuration();

    FiltersConfigurator filters();

    SpacesConfigurator spaces();

    void startScanning();

    void stopScanning();

    void connect(OnServiceReadyListener onServiceReadyListener);

    void disconnect();

    boolean isConnected();

    void restartScanning();

    boolean isScanning();
}
