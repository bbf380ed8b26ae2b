/*
 * Answers network questions in two ways. The static isConnected reads the active network at call
 * time. An instance instead captures the active network once in its constructor, and isConnected,
 * isMobile and isWifi all answer from that snapshot.
 */
package com.dalnorio.delhiford.connection;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class Connection_Detector {

    /**
     * The snapshot is null when no network is active, and every instance check then returns false.
     */
    private NetworkInfo networkInfo;
    public Connection_Detector(Context context) {
        ConnectivityManager connMgr = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        networkInfo = connMgr.getActiveNetworkInfo();
    }
    public static boolean isConnected(Context context){
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        return activeNetwork != null && activeNetwork.isConnected();
    }
    /**
     * Reflects the moment of construction, not now; a fresh instance is needed to check again.
     */
    public boolean isConnected() {
        return networkInfo != null && networkInfo.isConnected();
    }
    public boolean isMobile() {
        return networkInfo != null && networkInfo.isConnected() && ConnectivityManager.TYPE_MOBILE == networkInfo.getType();
    }

    public boolean isWifi() {
        return networkInfo != null && networkInfo.isConnected() && ConnectivityManager.TYPE_WIFI == networkInfo.getType();
    }

}
