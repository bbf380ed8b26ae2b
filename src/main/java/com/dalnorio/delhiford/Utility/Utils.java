/*
 * Static helpers for network and GPS checks, current date and time strings, reverse geocoding, and
 * intent flags. They also map a car name to an index and then to a drawable. setCarImageByCarName
 * relies on getIndexByCarName, so the two switch tables must stay in step.
 */
package com.dalnorio.delhiford.Utility;

import android.content.Context;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.os.Build;
import android.util.Log;
import android.widget.ImageView;

import com.dalnorio.delhiford.R;

import java.io.IOException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class Utils {
    private static final String TAG = Utils.class.getSimpleName();

    /**
     * Below Android M it needs an active, connected Wi-Fi or mobile network. From M on it accepts
     * any active network with a cellular, Wi-Fi or Ethernet transport. It returns false when there
     * is no connectivity service or no active network.
     */
    public static boolean isConnectingToInternet(Context _context) {
        ConnectivityManager cm = (ConnectivityManager) _context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm != null) {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                // deprecated method
                NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
                return (activeNetwork != null)
                        && activeNetwork.isConnected()
                        && (activeNetwork.getType() == ConnectivityManager.TYPE_WIFI
                        || activeNetwork.getType() == ConnectivityManager.TYPE_MOBILE);
            } else {
                // Android M and above use network capabilities
                Network network = cm.getActiveNetwork();
                if (network != null) {
                    NetworkCapabilities nwc = cm.getNetworkCapabilities(network);
                    return nwc.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
                            || nwc.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
                            || nwc.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET);
                }
            }
        }
        return false;
    }

    /**
     * Formats as yyyy-MM-dd in the device's time zone. Building a new formatter on each call
     * avoids sharing a SimpleDateFormat, a class that is not thread-safe.
     */
    public static String getDate() {

        DateFormat df = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        return df.format(new Date());
    }

    public static String getTime() {
        DateFormat df = new SimpleDateFormat("HH:mm", Locale.getDefault());
        return df.format(new Date());
    }

    /**
     * Mutates and returns the same intent. Together the flags start the target as the root of a
     * new task and clear the existing task, so Back does not lead to earlier screens. CLEAR_TASK
     * only takes effect together with NEW_TASK.
     */
    public static Intent flushIntent(Intent intent) {
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        return intent;
    }

    /**
     * Checks only the GPS provider, so network-based location being on still gives false.
     */
    public static boolean is_gps_enabled(Context context) {
        final LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        return manager.isProviderEnabled(LocationManager.GPS_PROVIDER);
    }


    public static String timestamp() {

        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        return df.format(new Date());
    }

    /**
     * Asks the geocoder for at most one result and joins its second address line (index 1) and its
     * locality with a comma. With no result, or on an IOException, both parts stay empty and the
     * return value is just ",".
     */
    public static String address_text(Context  context , double latitude, double longitude) {
        String cityName="" ;
        String address_text="";
        try {
            Geocoder gcd = new Geocoder(context, Locale.getDefault());
            List<Address> addresses = gcd.getFromLocation(latitude, longitude, 1);
            if (addresses != null && !addresses.isEmpty()) {
                address_text =addresses.get(0).getAddressLine(1);
                cityName = addresses.get(0).getLocality();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return address_text + "," + cityName;
    }

    /**
     * Matching ignores case through toUpperCase; for example "Figo" becomes "FIGO" and maps to 4.
     * A null name returns 0, the same index as FREESTYLE, and an unknown name returns 10.
     */
    public static int getIndexByCarName(String car_name) {


        if (car_name == null) return 0;
        car_name = car_name.toUpperCase();

        Log.e(TAG, "getIndexByCarName:   " + car_name);
        switch (car_name) {
            case "MUSTANG":
                return 2;
            case "FREESTYLE":
                return 0;
            case "ASPIRE":
                return 5;
            case "FIGO":
                return 4;
            case "ECOSPORT":
                return 1;
            case "ENDEAVOUR":
                return 3;
            case "CLASSIC":
                return 6;
            case "FIESTA":
                return 7;
            default:
                return 10;


        }
    }

    /**
     * Index 10 from an unknown name falls to the default branch, which shows the freestyle image.
     * A null name shows the same image through index 0.
     */
    public static void setCarImageByCarName(ImageView imageView, String carName) {
        Log.i(TAG, " adat   " + carName + getIndexByCarName(carName));
        switch (getIndexByCarName(carName)) {
            case 0:
                imageView.setImageResource(R.drawable.freestyle);
                Log.i(TAG, "Mustange");
                break;
            case 1:
                imageView.setImageResource(R.drawable.ecosport);
                break;
            case 2:
                imageView.setImageResource(R.drawable.mustang);
                break;
            case 3:
                imageView.setImageResource(R.drawable.endeavour);

                break;
            case 4:
                imageView.setImageResource(R.drawable.figo);
                break;
            case 5:
                imageView.setImageResource(R.drawable.aspire);

                break;
            case 6:
                imageView.setImageResource(R.drawable.classic);

                break;
            case 7:
                imageView.setImageResource(R.drawable.fiesta);

                break;
            default:
                imageView.setImageResource(R.drawable.freestyle);
        }
    }
}
