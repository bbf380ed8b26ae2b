// Stand-in for the Kontakt.io beacon SDK (a device SDK no registry serves), compiled into the app:
// told when the scanning service is ready.
package com.kontakt.sdk.android.ble.connection;

public interface OnServiceReadyListener {
    void onServiceReady();
}
