/*
 * Lists a dealer's accessories and lets the user phone the dealer. onCreateView builds the adapter
 * over the fragment's accessories list. When the device is online and ApplicationConstants holds a
 * dealer, it also starts a Web_service_new request whose reply comes back through result(), which
 * refills that list and refreshes the adapter. The floating button opens the dialer, while tapping
 * a list item tries a direct call that first needs CALL_PHONE. getPhoneCallPermission asks for
 * that permission under request code PHONE_CALL, and onRequestPermissionsResult only reports the
 * outcome with a toast.
 */
package com.dalnorio.delhiford.Section_one;

import android.Manifest;
import android.annotation.TargetApi;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.dalnorio.delhiford.Interfaces.Callback;
import com.dalnorio.delhiford.Interfaces.OnListFragmentInteractionListener;
import com.dalnorio.delhiford.Models.Accessorie;
import com.dalnorio.delhiford.R;
import com.dalnorio.delhiford.Utility.ApplicationConstants;
import com.dalnorio.delhiford.Utility.Utils;
import com.dalnorio.delhiford.Utility.WebConstants;
import com.dalnorio.delhiford.adapter_Model.MyAccessorieRecyclerViewAdapter;
import com.dalnorio.delhiford.connection.Web_service_new;
import com.dalnorio.delhiford.helper.Custom_methods;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AccessorieFragment extends Fragment implements OnListFragmentInteractionListener, Callback {
    private static final String TAG = AccessorieFragment.class.getSimpleName();
    private MyAccessorieRecyclerViewAdapter myAccessorieRecyclerViewAdapter;
    private ArrayList<Accessorie> accessories;
    FloatingActionButton callFab;
    /**
     * Request code matched in onRequestPermissionsResult; any other code is handed to the
     * superclass.
     */
    private int PHONE_CALL = 300;
    private boolean isRecording = false;

    /**
     * Mandatory empty constructor for the fragment manager to instantiate the
     * fragment (e.g. upon screen orientation changes).
     */
    public AccessorieFragment() {
        // Created here so the adapter built in onCreateView gets a non-null list, which stays
        // empty until a web reply arrives.
        accessories = new ArrayList<>();
    }


    /**
     * Fills the list with eleven placeholder entries, numbered 1 to 11 because the loop stops
     * before 12.
     */
    private void createDummyData() {
        for (int i = 1; i < 12; i++) {
            Accessorie accessorie = new Accessorie();
            accessorie.setCarName("Car Name " + i);
            accessorie.setAccessoriesDescription("Description " + i);
            accessorie.setAccessoriesId(i);
            accessorie.setAccessoriesPrice("Rs " + i);
            accessorie.setAccessoriesName("Accessories Name " + i);
            accessories.add(accessorie);
        }
    }

    @TargetApi(Build.VERSION_CODES.M)
    public void getPhoneCallPermission() {
        // Asks only when the permission is missing; the user's answer arrives asynchronously in
        // onRequestPermissionsResult.
        if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
            shouldShowRequestPermissionRationale(Manifest.permission.CALL_PHONE);
            requestPermissions(new String[]{Manifest.permission.CALL_PHONE}, PHONE_CALL);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_accessorie_list, container, false);
        // Set the adapter
        RecyclerView mRecyclerView = (RecyclerView) view.findViewById(R.id.list);
        callFab = (FloatingActionButton) view.findViewById(R.id.callaccressries);


        myAccessorieRecyclerViewAdapter = new MyAccessorieRecyclerViewAdapter(accessories, AccessorieFragment.this);
        if (Utils.isConnectingToInternet(getContext())) {

            // Without a selected dealer no request is made and the list stays empty, with no
            // message shown.
            if (ApplicationConstants.dealers != null) {
                new Web_service_new(getContext(), "http://www.autoservice.example/app/delar/accessories_webservice.php", AccessorieFragment.this, WebConstants.getAccessories(ApplicationConstants.dealers.getDealerId())).execute();
            }
        } else {
            Custom_methods.msg_box(getContext(), "Check your internet connection");
        }
        // The adapter is attached whether or not a request was started, so when offline the screen
        // shows an empty list under the message box.
        mRecyclerView.setAdapter(myAccessorieRecyclerViewAdapter);


        callFab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // ACTION_DIAL only opens the dialer with the number filled in, so this path needs
                // no call permission.
                Intent dialIntent = new Intent(Intent.ACTION_DIAL);
                dialIntent.setData(Uri.parse(getString(R.string.tel_9871807860)));
                startActivity(dialIntent);
            }
        });

        return view;
    }

    @Override
    public void onListFragmentInteraction(Object item) {

        // The tapped item is not used, so every row calls the same number from string resources.
        // ACTION_CALL places the call directly, which is why CALL_PHONE is checked first. When the
        // permission is missing only the request runs, so the user has to tap again after granting
        // it.
        Intent dialIntent = new Intent(Intent.ACTION_CALL);
        dialIntent.setData(Uri.parse(getString(R.string.tel_9871807860)));
        if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
            getPhoneCallPermission();
        } else {
            startActivity(dialIntent);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (requestCode == PHONE_CALL) {
            // Counts as granted only when exactly one result came back and it is
            // PERMISSION_GRANTED; an empty array, as after a cancelled dialog, counts as denied.
            if (grantResults.length == 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                Toast.makeText(getContext(), R.string.phone_call_permission_granted, Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(getContext(), R.string.call_permission_denied, Toast.LENGTH_SHORT).show();
            }
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    public void result(String s) throws JSONException {
        // Expects an object holding a result array whose elements each carry delar_id, name, cost,
        // description, image and carname; getString throws JSONException on a missing key. The
        // list is cleared before parsing, so a reply with an empty array empties the screen.
        JSONObject object = new JSONObject(s);
        JSONArray array = object.getJSONArray("result");
        accessories.clear();
        for (int i = 0; i < array.length(); i++) {
            Accessorie accessorie = new Accessorie();
            JSONObject jsonObject = array.getJSONObject(i);
            accessorie.setDealerId(jsonObject.getString("delar_id"));
            accessorie.setAccessoriesName(jsonObject.getString("name"));
            accessorie.setAccessoriesPrice(jsonObject.getString("cost"));
            accessorie.setAccessoriesDescription(jsonObject.getString("description"));
            String imgurl=jsonObject.getString("image");
            Log.e(TAG, "accse imgurl "+imgurl );
            accessorie.setAccessoriesImage(imgurl);
            accessorie.setCarName(jsonObject.getString("carname"));
            accessories.add(accessorie);
        }
        // Reached only after every element has parsed; an exception earlier skips this refresh.
        myAccessorieRecyclerViewAdapter.notifyDataSetChanged();

    }
}
