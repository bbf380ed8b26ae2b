// Stand-in for the Kontakt.io beacon SDK (a device SDK no registry serves), compiled into the app:
// one iBeacon a scan found.
package com.kontakt.sdk.android.common.profile;

import com.kontakt.sdk.android.common.Proximity;

public interface IBeaconDevice {
    String getUniqueId();

    Proximity getProximity();
}
