package com.dalnorio.delhiford.connection;

import android.content.Context;

import com.dalnorio.delhiford.Utility.NC;

/**
 * The connection check under the name the screens use; NC does the work.
 */
public class Connection_Detector extends NC {

    public Connection_Detector(Context context) {
        super(context);
    }
}
