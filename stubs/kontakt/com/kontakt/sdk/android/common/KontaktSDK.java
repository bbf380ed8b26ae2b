// Stand-in for the Kontakt.io beacon SDK (a device SDK no registry serves), compiled into the app:
// keeps the API key the app starts it with; there is no Bluetooth behind it.
package com.kontakt.sdk.android.common;

public final class KontaktSDK {
    private static String apiKey;

    public static void initialize(String key) {
        apiKey = key;
    }
}
