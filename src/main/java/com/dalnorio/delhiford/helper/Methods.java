package com.dalnorio.delhiford.helper;

import android.content.Context;
import android.content.Intent;

import com.dalnorio.delhiford.Utility.Utils;

public class Methods {

    /**
     * An intent for that screen that clears the task, so back does not return to the caller.
     */
    public static Intent getClearIntent(Context context, Class<?> screen) {
        return Utils.flushIntent(new Intent(context, screen));
    }

    public static boolean netConnected(Context context) {
        return Utils.isConnectingToInternet(context);
    }
}
