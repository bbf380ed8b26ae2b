package com.dalnorio.delhiford.helper;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's own string settings, such as the "co" flag (1 once the user's car and dealer are
 * fetched).
 */
public class My_Shared_Prefrence {
    private static final String PREF = "app_pref";
    private final SharedPreferences sharedPreferences;

    public My_Shared_Prefrence(Context context) {
        sharedPreferences = context.getSharedPreferences(PREF, Context.MODE_PRIVATE);
    }

    public void set(String key, String value) {
        sharedPreferences.edit().putString(key, value).apply();
    }

    /**
     * Returns "" for a key never set.
     */
    public String get(String key) {
        return sharedPreferences.getString(key, "");
    }
}
