/*
 * Shows the dealer stored in ApplicationConstants.dealers: its name and address, a map marker at
 * its coordinates, a button that opens its Facebook link, and four floating buttons that call its
 * service station numbers. onCreateView reads the dealer and fills the fields, and onMapReady and
 * onClick use them later. The MapView needs this fragment's lifecycle events passed on to it.
 * Calls need the CALL_PHONE permission, which is requested with code 121;
 * onRequestPermissionsResult only shows a toast for that code.
 */
package com.dalnorio.delhiford.Section_one;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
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
import com.github.clans.fab.FloatingActionMenu;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.MapsInitializer;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.dalnorio.delhiford.Models.Dealers;
import com.dalnorio.delhiford.R;
import com.dalnorio.delhiford.Utility.ApplicationConstants;

public class Showroom extends Fragment implements View.OnClickListener,OnMapReadyCallback {

    private static final String TAG = "Showroom";
    private MapView mapView;
    /**
     * Read from ApplicationConstants.dealers in onCreateView; the Facebook click handler reads its
     * link from here.
     */
    Dealers dealer;
    Context context;
    TextView nameView, addressView ;
    /**
     * Parsed from the dealer's text coordinates in onCreateView and read by onMapReady to place
     * the marker; they stay 0.0 when no dealer is stored.
     */
    double latitude, longitude;
    ImageButton facebookButton;
    /**
     * The four numbers shown as button labels and dialled by the matching button, taken from
     * positions 0 to 3 of the dealer's service station list; null until a dealer is loaded.
     */
    String phoneFirst;
    String phoneSecond;
    String phoneThird;
    String phoneFourth;

    FloatingActionButton fabFirst;
    FloatingActionButton fabSecond;
    FloatingActionButton fabThird;
    FloatingActionButton fabFourth;

    private void getAnimations(){

    }
    @Override
    public void onClick(View view) {
        // ACTION_CALL places the call directly instead of opening the dialer, which is why the
        // CALL_PHONE check below gates it.
        Intent intent = new Intent(Intent.ACTION_CALL);
        switch (view.getId()) {

            case R.id.fab_first://floating action button for first number
                intent.setData(Uri.parse("tel:" + phoneFirst));
                break;

            case R.id.fab_second://floating action button for sec number
                intent.setData(Uri.parse("tel:" + phoneSecond));
                break;

            case R.id.fab_third: //floating action button for third number
                intent.setData(Uri.parse("tel:" + phoneThird));
                break;

            case R.id.fab_fourth://fabaction button for fourth number
                intent.setData(Uri.parse("tel:" + phoneFourth));
                break;

            default:
                break;
        }
        // Without the permission the tapped call is dropped. The request uses code 121, which
        // onRequestPermissionsResult matches to show a toast, so the user must tap again once
        // permission is granted.
        if (ContextCompat.checkSelfPermission(getContext(),
                Manifest.permission.CALL_PHONE)
                != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.CALL_PHONE}, 121);
        } else {
            startActivity(intent);
        }

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater,  @Nullable ViewGroup container, Bundle savedInstanceState)
    {   View view=inflater.inflate(R.layout.showroom_new,container,false);

            mapView = (MapView) view.findViewById(R.id.mapview_showroom111);
            facebookButton = (ImageButton) view.findViewById(R.id.facebooklink);
            // MapView needs its host's lifecycle events passed on by hand: onCreate here with the
            // saved state, and onResume, onPause, onDestroy and onLowMemory in the overrides
            // below.
            mapView.onCreate(savedInstanceState);
        mapView.onResume();
        new First_Activity();
        MapsInitializer.initialize(getActivity().getApplicationContext());
        context = getActivity();
        // onMapReady gets the map and reads latitude and longitude, which are set further down in
        // this method.
        mapView.getMapAsync(this);

        FloatingActionMenu fabMenu = (FloatingActionMenu) view.findViewById(R.id.aser);

        fabFirst = (FloatingActionButton) view.findViewById(R.id.fab_first);
        fabSecond = (FloatingActionButton) view.findViewById(R.id.fab_second);
        fabThird = (FloatingActionButton) view.findViewById(R.id.fab_third);
        fabFourth = (FloatingActionButton) view.findViewById(R.id.fab_fourth);
        fabFirst.setOnClickListener(this);
        fabSecond.setOnClickListener(this);
        fabThird.setOnClickListener(this);
        fabFourth.setOnClickListener(this);

        addressView = (TextView) view.findViewById(R.id.showroom_ad121);
        nameView = (TextView) view.findViewById(R.id.showroommane);
        dealer = ApplicationConstants.dealers;
        // With no stored dealer the view is returned with only the call listeners set, so the
        // labels, texts and Facebook button stay empty and the phone fields stay null.
        if (dealer != null)
            dealer.getDealerName();
        else
            return view;

        facebookButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Uri uri = Uri.parse(dealer.getFacebookLink());
                Intent intent=new Intent(Intent.ACTION_VIEW,uri);
                startActivity(intent);
            }
        });

        MapsInitializer.initialize(getActivity());
        // Double.parseDouble throws NumberFormatException for text that is not a number, such as
        // an empty coordinate.
        latitude =  Double.parseDouble(dealer.getLattitude());
        longitude =  Double.parseDouble(dealer.getLongitude());
        Log.e(TAG, "Lattitude of deales " + latitude +"logtitude "+ longitude);

        // get(0) to get(3) need at least four entries. Visit_us.result builds exactly four per
        // dealer, in this order: mobile, alternate mobile, landline, alternate landline.
        phoneFirst = dealer.getServiceStationNo().get(0).getContactNo();
        phoneSecond = dealer.getServiceStationNo().get(1).getContactNo();
        phoneThird = dealer.getServiceStationNo().get(2).getContactNo();
        phoneFourth = dealer.getServiceStationNo().get(3).getContactNo();
        fabFirst.setLabelText(phoneFirst);
        fabSecond.setLabelText(phoneSecond);
        fabThird.setLabelText(phoneThird);
        fabFourth.setLabelText(phoneFourth);

        addressView.setText(dealer.getDealerAddress());
        nameView.setText(dealer.getDealerName());
        return view;
    }
    @Override
    public final void onDestroy() {
        if (mapView != null)
            mapView.onDestroy();
        super.onDestroy();
    }
    @Override
    public final void onLowMemory() {
        mapView.onLowMemory();
        super.onLowMemory();
    }
    @Override
    public void onMapReady(GoogleMap googleMap) {
        Marker marker = googleMap
                .addMarker(new MarkerOptions()
                        .position(new LatLng(latitude, longitude)));

        // Zoom level 17 centres the camera close on the marker, and animateCamera moves it there
        // smoothly instead of jumping.
        CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLngZoom(
                marker.getPosition(), 17);
        googleMap.animateCamera(cameraUpdate);

        googleMap.setMaxZoomPreference(23);
    }
    @Override
    public final void onPause() {
        mapView.onPause();
        super.onPause();
    }
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 121) {
            Toast toast;
            // An empty grantResults array, as when the request is interrupted, counts as a denial.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                toast = Toast.makeText(context, getString(R.string.phone_call_permission_granted), Toast.LENGTH_SHORT);
            } else {
                toast = Toast.makeText(context, R.string.permission_needed, Toast.LENGTH_SHORT);
            }
            toast.show();
        }
    }
    @Override
    public  void onResume(){
        super.onResume();
        mapView.onResume();
    }
}
