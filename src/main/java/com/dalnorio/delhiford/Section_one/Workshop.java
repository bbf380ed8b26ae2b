/*
 * Shows one dealer workshop: a map with a single marker, a name and address, four floating buttons
 * that dial the first four numbers of the dealer's first workshop, and a button that opens the
 * dealer's Facebook link. onCreateView reads the shared ApplicationConstants.dealers and binds the
 * views. When a dealer is present it also fills the contact fields that onClick later turns into
 * tel: URIs. The MapView gets the fragment's lifecycle calls forwarded by hand, and onMapReady
 * marks latitude and longitude. Placing a call needs CALL_PHONE, which onClick requests under code
 * 121 and onRequestPermissionsResult answers with a toast.
 */
package com.dalnorio.delhiford.Section_one;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.github.clans.fab.FloatingActionButton;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.dalnorio.delhiford.Models.ContactNo;
import com.dalnorio.delhiford.Models.Dealers;
import com.dalnorio.delhiford.Models.WorkShop;
import com.dalnorio.delhiford.R;
import com.dalnorio.delhiford.Utility.ApplicationConstants;

public class Workshop extends Fragment implements View.OnClickListener,OnMapReadyCallback {
    private static final String TAG = Workshop.class.getSimpleName();
    TextView nameText, addressText;
    FloatingActionButton fabFirst, fabSecond, fabThird, fabFourth;
    View rootView;
    ImageButton facebookButton;
    /**
     * Set from getActivity in onCreateView; the permission toasts in onRequestPermissionsResult
     * use it.
     */
    Context context;
    /**
     * Assigned only when a dealer exists; otherwise both stay 0.0, and onMapReady puts the marker
     * at 0,0.
     */
    double latitude, longitude;
    private Dealers dealers;
    private Workshop workshop;
    private MapView mapVieww;
    /**
     * Filled from the first workshop's contact list; without a dealer they stay null, and a tap
     * then builds the URI text tel:null.
     */
    String contact1, contact2, contact3, contact4;


    public Workshop() {
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Without a dealer (ApplicationConstants.dealers) the view is shown without its numbers.
        dealers = ApplicationConstants.dealers;
        rootView = inflater.inflate(R.layout.workshop_new, container, false);
        mapVieww = rootView.findViewById(R.id.mapview_wrkshopm111);

        // The MapView has to receive onCreate before its other lifecycle calls; the onResume right
        // after it starts the map straight away, whether or not a dealer is set.
        mapVieww.onCreate(savedInstanceState);
        mapVieww.onResume();

        context = getActivity();
        facebookButton = (ImageButton) rootView.findViewById(R.id.facebooklink);
        // getMapAsync is called before the dealer check, so onMapReady runs even without a dealer,
        // using whatever latitude and longitude hold when the map is ready.
        mapVieww.getMapAsync(this);


        addressText = (TextView)rootView. findViewById(R.id.workshop_add2121);
        nameText = (TextView) rootView.findViewById(R.id.workshop_name);
        fabFirst = (FloatingActionButton) rootView.findViewById(R.id.fab_first);
        fabSecond = (FloatingActionButton)rootView.findViewById(R.id.fab_second);
        fabThird = (FloatingActionButton)rootView.findViewById(R.id.fab_third);
        fabFourth = (FloatingActionButton)rootView.findViewById(R.id.fab_fourth);

        // The listeners are attached before the early return, so the buttons respond even when no
        // numbers were loaded.
        fabFirst.setOnClickListener(this);
        fabSecond.setOnClickListener(this);
        fabThird.setOnClickListener(this);
        fabFourth.setOnClickListener(this);

        if (dealers == null)
            return rootView;
        ApplicationConstants.dealers.getDealerName();


        latitude = Double.parseDouble("28.51848");
        longitude = Double.parseDouble("77.27938");

        // The Facebook link is read at tap time and handed with ACTION_VIEW to whichever app
        // handles that URI.
        facebookButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Uri uri = Uri.parse(dealers.getFacebookLink());
                Intent facebookIntent = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(facebookIntent);
            }
        });
        // This needs at least one workshop with at least four contact entries; with fewer, get
        // fails here and no view is returned.
        contact1 = dealers.getWorkShops().get(0).getContactNo().get(0).getContactNo();
        contact2 = dealers.getWorkShops().get(0).getContactNo().get(1).getContactNo();
        contact3 = dealers.getWorkShops().get(0).getContactNo().get(2).getContactNo();
        contact4 = dealers.getWorkShops().get(0).getContactNo().get(3).getContactNo();
        addressText.setText("12 Sample Street, Example City 000000");
        nameText.setText(dealers.getDealerName());
        nameText.setText("Sample Motors");
        fabFirst.setLabelText(contact1);
        fabSecond.setLabelText(contact2);
        fabThird.setLabelText(contact3);
        fabFourth.setLabelText(contact4);


        return rootView;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // The map's state goes into a copy of outState, which is stored back under the key
        // mapViewSaveState.
        Bundle mapViewSaveState = new Bundle(outState);
        mapVieww.onSaveInstanceState(mapViewSaveState);
        outState.putBundle("mapViewSaveState", mapViewSaveState);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The same dealer guard is used in onPause, onDestroy and onLowMemory, so without a dealer
        // the map view gets only the onCreate and onResume calls from onCreateView.
        if (dealers != null)
            mapVieww.onResume();

    }

    @Override
    public final void onDestroy() {
        if (dealers != null) {

            mapVieww.onDestroy();
        }
        super.onDestroy();
    }

    @Override
    public final void onLowMemory() {
        if (dealers != null) {

            mapVieww.onLowMemory();
        }
        super.onLowMemory();
    }

    @Override
    public final void onPause() {
        if (dealers != null) {
            mapVieww.onPause();
        }

        super.onPause();

    }
    @Override
    public void onMapReady(GoogleMap googleMap) {
        Marker marker = googleMap.addMarker(new MarkerOptions()
                .position(new LatLng(latitude,longitude)));
        // Zoom level 17 is a close view, where larger values zoom in further; the camera animates
        // to the marker's position.
        googleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(marker.getPosition(), 17.f));
    }
    @Override
    public void onClick(View v) {
        // The switch only sets the number; a click from any other view leaves the intent without
        // data.
        Intent intent = new Intent(Intent.ACTION_CALL);

        switch (v.getId()) {
            case R.id.fab_first:
                intent.setData(Uri.parse("tel:" + contact1));
                break;
            case R.id.fab_second:
                intent.setData(Uri.parse("tel:" + contact2));
                break;
            case R.id.fab_third:
                intent.setData(Uri.parse("tel:" + contact3));
                break;
            case R.id.fab_fourth:
                intent.setData(Uri.parse("tel:" + contact4));
                break;
        }
        int hasPhonePermission = ContextCompat.checkSelfPermission(getContext(), Manifest.permission.CALL_PHONE);
        // Without the permission no call is placed: the answer to the request only shows a toast,
        // so the user has to tap the button again.
        if (hasPhonePermission != PackageManager.PERMISSION_GRANTED){
            {
                ActivityCompat.requestPermissions(getActivity(), new String[] {Manifest.permission.CALL_PHONE}, 121);
            }
        } else{
            startActivity(intent);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int [] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // 121 matches the request code used in onClick, and other codes are ignored; an empty
        // grantResults, as when the request is interrupted, counts as refused.
        if (requestCode == 121) {
            if ((grantResults.length > 0) && (grantResults[0] == PackageManager.PERMISSION_GRANTED)) {
                Toast.makeText(context, getString(R.string.phone_call_permission_granted), Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(context, R.string.permission_needed, Toast.LENGTH_SHORT).show();
            }
        }
    }

}
