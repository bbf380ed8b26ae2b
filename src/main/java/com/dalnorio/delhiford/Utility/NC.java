package com.dalnorio.delhiford.Utility;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NC {

    private NetworkInfo ni;
    public NC(Context context) {
        ConnectivityManager connMgr = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        ni = connMgr.getActiveNetworkInfo();
    }
    public static boolean z(Context context){
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        return activeNetwork != null && activeNetwork.isConnected();
    }
    public boolean ic() {
        return ni != null && ni.isConnected();
    }
    public boolean im() {
        return ni != null && ni.isConnected() && ConnectivityManager.TYPE_MOBILE == ni.getType();
    }

    public boolean iw() {
        return ni != null && ni.isConnected() && ConnectivityManager.TYPE_WIFI == ni.getType();
    }

}
