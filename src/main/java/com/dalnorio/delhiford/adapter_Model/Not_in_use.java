/*
 * Parses a JSON array string of booking objects into message, type, date and time fields.
 */
package com.dalnorio.delhiford.adapter_Model;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Not_in_use {

    String message;
    String type;
    String date;
    String time;

    public Not_in_use(String data) {
        try {
            JSONArray bookings= new JSONArray(data);
            // Each pass overwrites all four fields, so afterwards they hold the last object's
            // values; e.g. for two bookings, the second one's. An empty array leaves all four
            // null.
            for(int i=0;i<bookings.length();i++)
            {
                JSONObject booking=bookings.getJSONObject(i);
                message=booking.getString("message");
                type=booking.getString("booking_Type");
                date=booking.getString("booking_date");
                time=booking.getString("booking_time");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public String getDate() {
        return date;
    }

    public String getMessage() {
        return message;
    }

    public String getTime() {
        return time;
    }

    public String getType() {
        return type;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setType(String type) {
        this.type = type;
    }
}
