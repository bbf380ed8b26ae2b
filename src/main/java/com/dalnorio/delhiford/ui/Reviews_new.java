/*
 * Reads the raw JSON resource into memory and picks the array stored under the key passed in the
 * intent extra "s". Each element becomes a Car_Review_Model_class, and CarReview_Array_Adapter
 * shows them in the list. A read or parse failure, or a key with no array, is printed. The list
 * then shows whatever rows were added before the failure, possibly none.
 */
package com.dalnorio.delhiford.ui;

import android.os.Bundle;
import android.view.MenuItem;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import com.dalnorio.delhiford.R;
import com.dalnorio.delhiford.adapter_Model.CarReview_Array_Adapter;
import com.dalnorio.delhiford.adapter_Model.Car_Review_Model_class;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

/**
 * Reviews of one model: the model key comes in the extra "s" ("freestyle", "ecosport",
 * "endeavour", "figo", "aspire") and picks that model's rows from res/raw/reviews.
 */
public class Reviews_new extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reviews_new);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setTitle("Review");

        ArrayList<Car_Review_Model_class> reviews = new ArrayList<>();
        // try-with-resources closes the resource stream even when parsing throws.
        try (InputStream in = getResources().openRawResource(R.raw.reviews)) {
            ByteArrayOutputStream text = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            // Copies chunks of up to 4096 bytes until read returns -1 at end of stream, so a file
            // of any size is joined before parsing.
            for (int n; (n = in.read(buffer)) > 0; ) {
                text.write(buffer, 0, n);
            }
            // The whole text is decoded as UTF-8 into one top-level object whose keys each hold an
            // array of review rows.
            JSONArray rows = new JSONObject(text.toString("UTF-8")).getJSONArray(getIntent().getStringExtra("s"));
            for (int i = 0; i < rows.length(); i++) {
                JSONObject row = rows.getJSONObject(i);
                Car_Review_Model_class review = new Car_Review_Model_class();
                // getString throws if a row lacks any of these five fields, which ends the loop;
                // rows added before it stay in the list.
                review.setName(row.getString("name"));
                review.setDob(row.getString("dob"));
                review.setContact(row.getString("contact"));
                review.setModel(row.getString("model"));
                review.setReview(row.getString("review"));
                reviews.add(review);
            }
        } catch (IOException | JSONException e) {
            e.printStackTrace();
        }
        ((ListView) findViewById(R.id.review_list)).setAdapter(new CarReview_Array_Adapter(this, reviews));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        finish();
        return super.onOptionsItemSelected(item);
    }
}
