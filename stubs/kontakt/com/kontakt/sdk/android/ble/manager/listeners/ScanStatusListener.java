// Stand-in for the Kontakt.io beacon SDK (a device SDK no registry serves), compiled into the app:
// a listener type the app names but never implements.
package com.kontakt.sdk.android.ble.manager.listeners;

public interface ScanStatusListener {
}
