// Stand-in for the Kontakt.io beacon SDK (a device SDK no registry serves), compiled into the app:
// how near a beacon is.
package com.kontakt.sdk.android.common;

public enum Proximity {
    IMMEDIATE, NEAR, FAR, UNKNOWN
}
