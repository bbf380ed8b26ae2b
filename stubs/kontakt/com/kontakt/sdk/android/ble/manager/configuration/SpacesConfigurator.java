// Stand-in for the Kontakt.io beacon SDK (a device SDK no registry serves), compiled into the app:
// a configurator type the app names but never uses.
package com.kontakt.sdk.android.ble.manager.configuration;

public interface SpacesConfigurator {
}
