/*
 * Finds which car a beacon id belongs to and reports that car's index through CarNameCallback. The
 * constructor starts a fetch at once; since the list is empty then, ParseUrl posts
 * opType=carBeacon and calls result, which fills cars from the response and reports the index.
 * Later calls to fetchCarNameByUniqueId answer from the filled list without a new request.
 */
package com.dalnorio.delhiford.BeaconScanner;

import android.content.Context;
import android.util.Log;

import com.dalnorio.delhiford.Models.Cars;
import com.dalnorio.delhiford.Utility.Utils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class WebServiceCarUtils implements ParseUrl.Callback {

    CarNameCallback callback;
    ArrayList<Cars> cars;
    String requestParams, beaconUniqueId,
            url = "http://backend.example/delar/car-beacon.php";

    public WebServiceCarUtils(Context context, CarNameCallback callback, String beaconUniqueId) {
        this.beaconUniqueId = beaconUniqueId;
        this.callback = callback;
        this.cars = new ArrayList<>();
        fetchCarNameByUniqueId();
    }

    public void fetchCarNameByUniqueId() {
        requestParams = "opType=carBeacon";
        // An empty list, including one left by a response with no rows, triggers a new request.
        if (cars.size() <= 0)
            new ParseUrl(WebServiceCarUtils.this, url, requestParams).execute();
        else
            callback.carIndex(getCarIndexFromListByUniqueId());
    }

    /**
     * Matches beacon ids ignoring case and maps the upper-cased car name through
     * Utils.getIndexByCarName; returns 0 when no car matches, when the list is empty or when
     * beaconUniqueId is null.
     */
    public int getCarIndexFromListByUniqueId() {
        for (Cars car : cars) {
            if (car.getBeaconId().equalsIgnoreCase(beaconUniqueId)) {
                Log.i("Car Name ", car.getCarName());
                return Utils.getIndexByCarName(car.getCarName().toUpperCase());
            }
        }
        return 0;
    }

    @Override
    public void result(String result) {
        try {
            JSONObject json_data = new JSONObject(result);
            Log.e("The result is ", "is " + result);

            JSONArray myCars = json_data.getJSONArray("result");

            for (int i = 0; i < myCars.length(); i++) {
                JSONObject carJson = myCars.getJSONObject(i);

                Cars car = new Cars();

                car.setCarName(carJson.getString("car_name"));
                car.setCarId(carJson.getInt("car_name_beacon_id"));
                car.setBeaconId(carJson.getString("beacon_name"));
                cars.add(car);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The callback still runs after a parse error, using whatever rows were added before it.
        callback.carIndex(getCarIndexFromListByUniqueId());
    }
}
