/*
 * Fills the contact screen from the dealer that ApplicationConstants holds once its constructor
 * has run. Name, address and email go into three text views. The three number lists are flattened
 * into one list view in service-station, insurance, accidental order. Two parallel lists are built
 * so that a row's label text and its bare number share a position, and a tap uses that position to
 * find the number to dial. Any action-bar item, the up arrow included, closes the screen.
 */
package com.dalnorio.delhiford.ui;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.dalnorio.delhiford.Models.ContactNo;
import com.dalnorio.delhiford.Models.Dealers;
import com.dalnorio.delhiford.R;
import com.dalnorio.delhiford.Utility.ApplicationConstants;

import java.util.ArrayList;

/**
 * The stored dealer's name, address, email and its service-station, insurance and accidental
 * numbers. A tapped number opens the dialler.
 */
public class Contact_Us_new extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contact_us_new);
        getSupportActionBar().setTitle("Contact Us");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // The instance is thrown away; the constructor is called because it loads the stored rows
        // into static fields, and the next line reads the dealer from one of them.
        new ApplicationConstants(this);
        Dealers dealer = ApplicationConstants.dealers;

        ((TextView) findViewById(R.id.contact_dealer_name)).setText(dealer.getDealerName());
        ((TextView) findViewById(R.id.contact_dealer_address)).setText(dealer.getDealerAddress());
        ((TextView) findViewById(R.id.contact_dealer_email)).setText(dealer.getDealerEmail());

        // numbers and rows grow together, so list position i always maps to numbers.get(i). For
        // example, with two service-station numbers and one insurance number, position 2 is the
        // insurance number.
        final ArrayList<String> numbers = new ArrayList<>();
        ArrayList<String> rows = new ArrayList<>();
        // labels[i] must line up with groups.get(i), so a new group needs its label at the same
        // index.
        String[] labels = {"Service station", "Insurance", "Accidental"};
        ArrayList<ArrayList<ContactNo>> groups = new ArrayList<>();
        groups.add(dealer.getServiceStationNo());
        groups.add(dealer.getInsurance());
        groups.add(dealer.getAccidental());
        for (int i = 0; i < labels.length; i++) {
            for (ContactNo contactNo : groups.get(i)) {
                numbers.add(contactNo.getContactNo());
                rows.add(labels[i] + ": " + contactNo.getContactNo());
            }
        }
        ListView numberList = findViewById(R.id.contact_numbers);
        numberList.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, rows));
        numberList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // ACTION_DIAL only opens the dialler with the number filled in, so no call
                // permission is needed.
                startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + numbers.get(position))));
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Finishes on any selected item, not only home, and then lets the superclass handle it
        // too.
        finish();
        return super.onOptionsItemSelected(item);
    }
}
