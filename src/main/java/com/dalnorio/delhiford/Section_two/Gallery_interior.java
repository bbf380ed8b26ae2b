/*
 * Shows a grid of remote interior photos for one of six car models and opens the full-screen pager
 * at the tapped photo. The constructor stores the model index in the fragment arguments.
 * onCreateView reads it back, selects one URL array into currentUrls and builds MyAdapter over it,
 * and AQuery fills each cell from its URL. A tap passes the position and the same array to
 * Gallery_item_view_pager, so the grid and the pager list the photos in the same order.
 */
package com.dalnorio.delhiford.Section_two;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.androidquery.AQuery;
import com.dalnorio.delhiford.R;

public class Gallery_interior extends Fragment {
    /**
     * Read by both the adapter and the click listener. It stays empty when the index matches no
     * case, so the grid then has zero cells.
     */
    String[] currentUrls = {};

    /**
     * Chosen by index 5 in the switch; seven URLs, grid positions 0 to 6.
     */
    String[] aspireUrls = {"https://www.dealer.example/gallery/Aspire/Interior/aspire_interior_1.jpg",
            "https://www.dealer.example/gallery/Aspire/Interior/aspire_interior_2.jpg",
            "https://www.dealer.example/gallery/Aspire/Interior/aspire_interior_3.jpg",
            "https://www.dealer.example/gallery/Aspire/Interior/aspire_interior_4.jpg",
            "https://www.dealer.example/gallery/Aspire/Interior/aspire_interior_5.jpg",
            "https://www.dealer.example/gallery/Aspire/Interior/aspire_interior_6.jpg",
            "https://www.dealer.example/gallery/Aspire/Interior/aspire_interior_7.jpg" };
    /**
     * Chosen by index 4; seven URLs.
     */
    String[] figoUrls = {   "https://www.dealer.example/gallery/Figo/Interior/figo_interior_1.jpg",
            "https://www.dealer.example/gallery/Figo/Interior/figo_interior_2.jpg",
            "https://www.dealer.example/gallery/Figo/Interior/figo_interior_3.jpg",
            "https://www.dealer.example/gallery/Figo/Interior/figo_interior_4.jpg",
            "https://www.dealer.example/gallery/Figo/Interior/figo_interior_5.jpg",
            "https://www.dealer.example/gallery/Figo/Interior/figo_interior_6.jpg",
            "https://www.dealer.example/gallery/Figo/Interior/figo_interior_7.jpg" };
    /**
     * Chosen by index 1; seven URLs.
     */
    String[] ecosportUrls = {"https://www.dealer.example/gallery/Ecosport/Interior/ecosport_interior_1.jpg",
            "https://www.dealer.example/gallery/Ecosport/Interior/ecosport_interior_2.jpg",
            "https://www.dealer.example/gallery/Ecosport/Interior/ecosport_interior_3.jpg",
            "https://www.dealer.example/gallery/Ecosport/Interior/ecosport_interior_4.jpg",
            "https://www.dealer.example/gallery/Ecosport/Interior/ecosport_interior_5.jpg",
            "https://www.dealer.example/gallery/Ecosport/Interior/ecosport_interior_6.jpg",
            "https://www.dealer.example/gallery/Ecosport/Interior/ecosport_interior_7.jpg"};
    /**
     * Chosen by index 3; seven URLs.
     */
    String[] endeavourUrls = {"https://www.dealer.example/gallery/Endeavour/Interior/endeavour_interior_1.jpg",
            "https://www.dealer.example/gallery/Endeavour/Interior/endeavour_interior_2.jpg",
            "https://www.dealer.example/gallery/Endeavour/Interior/endeavour_interior_3.jpg",
            "https://www.dealer.example/gallery/Endeavour/Interior/endeavour_interior_4.jpg",
            "https://www.dealer.example/gallery/Endeavour/Interior/endeavour_interior_5.jpg",
            "https://www.dealer.example/gallery/Endeavour/Interior/endeavour_interior_6.jpg",
            "https://www.dealer.example/gallery/Endeavour/Interior/endeavour_interior_7.jpg"};
    /**
     * Chosen by index 2; six URLs.
     */
    String[] mustangUrls = {"https://www.dealer.example/gallery/Mustang/Interior/mustang_interior_1.jpg",
            "https://www.dealer.example/gallery/Mustang/Interior/mustang_interior_2.jpg",
            "https://www.dealer.example/gallery/Mustang/Interior/mustang_interior_3.jpg",
            "https://www.dealer.example/gallery/Mustang/Interior/mustang_interior_4.jpg",
            "https://www.dealer.example/gallery/Mustang/Interior/mustang_interior_5.jpg",
            "https://www.dealer.example/gallery/Mustang/Interior/mustang_interior_6.jpg" };
    /**
     * Chosen by index 0, the value a fragment without arguments ends up with; six URLs.
     */
    String[] freestyleUrls = {"https://www.dealer.example/gallery/Freestyle/Interior/freestyle_interior_1.jpg",
                              "https://www.dealer.example/gallery/Freestyle/Interior/freestyle_interior_2.jpg",
                              "https://www.dealer.example/gallery/Freestyle/Interior/freestyle_interior_3.jpg",
                              "https://www.dealer.example/gallery/Freestyle/Interior/freestyle_interior_4.jpg",
                              "https://www.dealer.example/gallery/Freestyle/Interior/freestyle_interior_5.jpg",
                              "https://www.dealer.example/gallery/Freestyle/Interior/freestyle_interior_6.jpg"};
    /**
     * Valid values are 0 to 5. onCreateView replaces it with the value from the arguments whenever
     * arguments exist.
     */
    int categoryIndex;
    /**
     * Recreated on each onCreateView over the array chosen there.
     */
    MyAdapter interiorAdapter;

   /**
    * No-arg constructor, which the system uses when it recreates the fragment; categoryIndex is
    * then read back from the arguments, and without any it stays 0 (the Freestyle interior).
    */
   public Gallery_interior(){

    }
    /**
     * The index is set through the constructor, hence the suppressed lint check, and kept in the
     * arguments for a recreated fragment.
     */
    @SuppressLint("ValidFragment")
    public Gallery_interior(int categoryIndex){
        this.categoryIndex = categoryIndex;
        Bundle arguments = new Bundle();
        // Same key that onCreateView reads, so a fragment rebuilt by the no-arg constructor gets
        // the index back.
        arguments.putInt("categoryIndex", categoryIndex);
        setArguments(arguments);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Reuses the gallery_ext_ent layout, which must contain the gridview id looked up below.
        // attachToRoot is false because the fragment manager attaches the view.
        View v = inflater.inflate(R.layout.gallery_ext_ent, container, false);
        // getInt yields 0 when the key is missing, so such arguments select freestyleUrls.
        if (getArguments() != null) categoryIndex = getArguments().getInt("categoryIndex");
       // For example, categoryIndex 2 selects mustangUrls, giving six cells at positions 0 to 5.
       switch(categoryIndex){
           case 0: currentUrls = freestyleUrls;
               break;
           case 1: currentUrls = ecosportUrls;
               break;
           case 2: currentUrls = mustangUrls;
               break;
           case 3: currentUrls = endeavourUrls;
               break;
           case 4: currentUrls = figoUrls;
               break;
           case 5: currentUrls = aspireUrls;
               break;
            // An unmatched index only shows a toast. currentUrls keeps its earlier value and the
            // grid is still built from it.
            default:Toast.makeText(getActivity().getApplicationContext(), "Key not found", Toast.LENGTH_LONG).show();
       }
        // The adapter holds the currentUrls array itself, not a copy.
        interiorAdapter = new MyAdapter(getActivity().getApplicationContext(), currentUrls);
        GridView gridView = (GridView) v.findViewById(R.id.gridview);
        gridView.setAdapter(interiorAdapter);
        // The tap position indexes straight into currentUrls, because the adapter maps positions
        // one-to-one onto that array.
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(getActivity().getApplicationContext(), Gallery_item_view_pager.class);
                // "postion" and "data" must match the keys Gallery_item_view_pager reads. The
                // pager converts "postion" to an int, so it must always be sent.
                intent.putExtra("postion",position);
                intent.putExtra("data",currentUrls);


                startActivity(intent);
            }
        });
        return v;
    }

    /**
     * Grid adapter over a URL array. The count is the array length, each item is a URL, and each
     * id is the position.
     */
    class MyAdapter extends BaseAdapter {
        Context context;
        String[] urls;
        AQuery aQuery;
        /**
         * A single AQuery per adapter serves every cell's image request.
         */
        public MyAdapter(Context context, String[] urls) {
            this.context = context;
            this.urls = urls;
            aQuery = new AQuery(context);
        }


        @Override
        public int getCount() {
            // Returns 0 for the empty default array, so no cells are drawn.
            return urls.length;
        }

        @Override
        public Object getItem(int position) {
            return urls[position];
        }

        @Override
        public long getItemId(int position) {
            // The position is the only stable key the array offers.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A fresh ImageView is made on every call, so each cell starts its own image load.
            ImageView imageView = new ImageView(context);
            // MATCH_PARENT cells fill the width and height the GridView gives them. Unlike the
            // exterior grid, no padding or size limits are set.
            imageView.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            imageView.setScaleType(ImageView.ScaleType.CENTER);

            // AQuery fetches the URL asynchronously and sets the image on the view when it
            // arrives.
            aQuery.id(imageView).image(urls[position]);
            return imageView;
        }
    }
}
