// Stand-in for the Kontakt.io beacon SDK (a device SDK no registry serves), compiled into the app:
// the region a beacon was found in.
package com.kontakt.sdk.android.common.profile;

public interface IBeaconRegion {
}
