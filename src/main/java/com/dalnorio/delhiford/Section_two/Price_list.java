/*
 * Shows one car's price list as a remote image in a zoomable view. The car is picked by position,
 * which indexes a fixed URL array and is kept both in a field and in the fragment arguments.
 * onCreateView builds the view only when ApplicationConstants.dealers is set, and creates the
 * progress dialog and target view that loadImage relies on. It then either warns that the entry is
 * empty or starts the load. loadImage fetches the image with Picasso while a progress dialog
 * shows, and on failure offers to retry or to leave.
 */
package com.dalnorio.delhiford.Section_two;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.androidquery.AQuery;
import com.squareup.picasso.Callback;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;
import com.dalnorio.delhiford.Models.Dealers;
import com.dalnorio.delhiford.R;
import com.dalnorio.delhiford.Utility.ApplicationConstants;
import com.dalnorio.delhiford.helper.Zoom_image;

public class Price_list extends Fragment {
    private static final String TAG = "Price_list";

    /**
     * Target of the Picasso load; it is assigned in onCreateView, so loadImage must not run before
     * that.
     */
    Zoom_image zoomImage;
    /**
     * Index into imageUrls; onCreateView reloads it from the arguments, so it is 0 only when no
     * argument was set.
     */
    int position;
Context context;
     /**
      * Created in onCreateView and shared by every loadImage call and its callback.
      */
     ProgressDialog progressDialog;




    public Price_list()
    {

    }
    /**
     * The system recreates fragments through the no-argument constructor, so position is also
     * kept in the arguments.
     */
    @SuppressLint("ValidFragment")
    public Price_list(int position) {
        // The "position" key written here is what onCreateView reads back.
        this.position=position;
        Bundle arguments=new Bundle();
        arguments.putInt("position",position);
        setArguments(arguments);
    }

    /**
     * One price-list image per car, looked up by the same position that Second_Activity passes in;
     * position 2, for example, loads the third entry.
     */
    String[] imageUrls={"http://www.dealer.example/images/PL_freestyle.jpg",
            "http://www.dealer.example/images/PL_ecosport.jpg",
            "http://www.dealer.example/images/PL_mustang.jpg",
            "http://www.dealer.example/images/PL_endeavour.jpg",
            "http://www.dealer.example/images/PL_figo.jpg",
            "http://www.dealer.example/images/PL_aspire.jpg",
    };
    /**
     * Stays null unless a dealer was set when the view was created, and onCreateView returns it as
     * it stands.
     */
    View rootView;
    Dealers dealer;

    public void loadImage(String url){

        progressDialog.setMessage("Loading price list...");
        progressDialog.show();
        // Both NO_CACHE policies make Picasso skip its cached copies and fetch again, so a retry
        // after a failed load goes back to the network.
        Picasso.get().
               load(url).
                networkPolicy(NetworkPolicy.NO_CACHE).
                memoryPolicy(MemoryPolicy.NO_CACHE).
                into(zoomImage, new Callback() {
                    @Override
                    public void onSuccess() {
                        progressDialog.dismiss();
                    }

                    @Override
                    public void onError(Exception e) {
                        progressDialog.dismiss();
                        // Once the fragment is detached, getContext() is null, so only the
                        // progress dialog is dismissed and no alert is shown.
                        if (getContext()!=null){
                            final AlertDialog.Builder builder=new AlertDialog.Builder(getContext());
                            builder.setTitle("No internet!")
                                    .setCancelable(false)
                                    .setMessage("In order to view the price list you need to be connected to internet.")
                                    .setPositiveButton("Reload", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            // Retries with the stored position rather than the
                                            // failed URL and shows the progress dialog again; each
                                            // further failure builds a new alert.
                                            loadImage(imageUrls[position]);
                                        }
                                    })
                                    .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                            // Cancel leaves the screen the way the back key would.
                                            getActivity().onBackPressed();

                                        }
                                    })
                                    .show();
                        } } });
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater,  @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {

        dealer= ApplicationConstants.dealers;
        // Arguments override the field, so a fragment rebuilt by the system through the
        // no-argument constructor still gets its car.
        if (getArguments()!=null) position=getArguments().getInt("position");
        Log.e(TAG, "onCreateView: "+dealer );
        if (dealer!=null) {
            rootView = inflater.inflate(R.layout.pricee_list_new, container, false);
            context=getActivity();
            new AQuery(context);
            progressDialog=new ProgressDialog(context);
            zoomImage = rootView.findViewById(R.id.home_page_list323);
            Log.e(TAG, "onCreateView: "+imageUrls[position]);
            // An empty entry shows an alert whose Ok only closes it, and no load starts.
            if (TextUtils.isEmpty(imageUrls[position])){
                if (getContext()!=null){
                    AlertDialog.Builder dailog=new AlertDialog.Builder(getContext());
                    dailog.setTitle("Alert...!")
                            .setCancelable(false)
                            .setMessage("Price list not available").setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).show();
                }
            }else {
                loadImage(imageUrls[position]);
            }


        }
        return rootView;
    }
}
