/*
 * Runs as an AsyncTask. After execute(), the whole body goes out in one POST on a background
 * thread and the reply bytes are collected into a UTF-8 string. onPostExecute then passes that
 * string, or null after any IOException, to the callback on the main thread. The context argument
 * is not kept.
 */
package com.dalnorio.delhiford.connection;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import com.dalnorio.delhiford.Interfaces.Callback;

import org.json.JSONException;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Posts body form-urlencoded to url off the main thread and hands the reply to callback.result on
 * the main thread: null when the request fails.
 */
public class Web_service_new extends AsyncTask<Void, Void, String> {
    private static final String TAG = "Web_service_new";
    /**
     * body must be non-null, because doInBackground calls getBytes on it.
     */
    private final String url, body;
    private final Callback callback;

    public Web_service_new(Context context, String url, Callback callback, String body) {
        this.url = url;
        this.callback = callback;
        this.body = body;
    }

    @Override
    protected String doInBackground(Void... voids) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setRequestMethod("POST");
            // Allows 60 seconds for connecting and 60 seconds for reading.
            connection.setConnectTimeout(60000);
            connection.setReadTimeout(60000);
            // Must be set before getOutputStream so the connection accepts a request body.
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            OutputStream out = connection.getOutputStream();
            out.write(body.getBytes("UTF-8"));
            out.close();
            // HttpURLConnection throws IOException here for error statuses such as 404 or 500, so
            // those replies also end as null.
            InputStream in = connection.getInputStream();
            ByteArrayOutputStream reply = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            // Reads in 4096-byte chunks until read returns -1. Decoding all bytes once at the end
            // keeps multi-byte UTF-8 characters intact even when a chunk boundary splits one.
            for (int n; (n = in.read(buffer)) != -1; ) {
                reply.write(buffer, 0, n);
            }
            in.close();
            return reply.toString("UTF-8");
        } catch (IOException e) {
            Log.e(TAG, "post to " + url + " failed", e);
            return null;
        }
    }

    @Override
    protected void onPostExecute(String result) {
        try {
            callback.result(result);
        } catch (JSONException e) {
            Log.e(TAG, "result: " + result, e);
        }
    }
}
