/*
 * Stores and reads one beacon id under the key beaconuniqid in the private Beacon_pref
 * preferences.
 */
package com.dalnorio.delhiford.BeaconScanner;

import android.content.Context;
import android.content.SharedPreferences;

public class Beaconsharedpref {

    public static final String B_PREF = "Beacon_pref";
    public static final String B_UID = "beaconuniqid";
    /**
     * Static, so each construction replaces it for all instances; getBUID and setBUID need one
     * instance to have been constructed first.
     */
    public static SharedPreferences sharedPreferences;
    public static SharedPreferences.Editor shaEditor;

    public Beaconsharedpref(Context context) {
        sharedPreferences = context.getSharedPreferences(B_PREF,
                Context.MODE_PRIVATE);
    }

    private void setValue(String key, String value) {
        shaEditor = sharedPreferences.edit();
        shaEditor.putString(key, value);
        shaEditor.apply();
    }

    public String getBUID() {
        // Returns an empty string when no id has been stored yet.
        return sharedPreferences.getString(B_UID, "");
    }

    public void setBUID(String beaconId) {
        setValue(B_UID, beaconId);
    }

}
