/*
 * Shows a grid of remote exterior photos for one of six car models and opens a full-screen pager
 * at the tapped photo. The model index comes from the constructor and is saved in the fragment
 * arguments. onCreateView reads it back, points currentUrls at the matching URL array and hands
 * that array to MyAdapter, which builds one ImageView per URL and loads it through AQuery. A tap
 * sends the tapped position and the whole currentUrls array to Gallery_item_view_pager as intent
 * extras.
 */
package com.dalnorio.delhiford.Section_two;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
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

public class Gallery_exterior extends Fragment {
    /**
     * Shared by the grid adapter and the click listener. It stays empty until onCreateView picks a
     * model, so an unknown index leaves a fresh instance with a grid of no cells.
     */
    String[] currentUrls = {};
    /**
     * Chosen by index 0 in the switch; six URLs, so grid positions 0 to 5.
     */
    String[] freestyleUrls = {"https://www.dealer.example/gallery/Freestyle/Exterior/freestyle_exterior_1.jpg",
            "https://www.dealer.example/gallery/Freestyle/Exterior/freestyle_exterior_2.jpg",
            "https://www.dealer.example/gallery/Freestyle/Exterior/freestyle_exterior_3.jpg",
            "https://www.dealer.example/gallery/Freestyle/Exterior/freestyle_exterior_4.jpg",
            "https://www.dealer.example/gallery/Freestyle/Exterior/freestyle_exterior_5.jpg",
            "https://www.dealer.example/gallery/Freestyle/Exterior/freestyle_exterior_6.jpg"};

    /**
     * Chosen by index 5; seven URLs.
     */
    String[] aspireUrls = {"https://www.dealer.example/gallery/Aspire/Exterior/aspire_exterior_1.jpg",
            "https://www.dealer.example/gallery/Aspire/Exterior/aspire_exterior_2.jpg",
            "https://www.dealer.example/gallery/Aspire/Exterior/aspire_exterior_3.jpg",
            "https://www.dealer.example/gallery/Aspire/Exterior/aspire_exterior_4.jpg",
            "https://www.dealer.example/gallery/Aspire/Exterior/aspire_exterior_5.jpg",
            "https://www.dealer.example/gallery/Aspire/Exterior/aspire_exterior_6.jpg",
            "https://www.dealer.example/gallery/Aspire/Exterior/aspire_exterior_7.jpg" };
    /**
     * Chosen by index 4; seven URLs.
     */
    String[] figoUrls = {   "https://www.dealer.example/gallery/Figo/Exterior/figo_exterior_1.jpg",
                            "https://www.dealer.example/gallery/Figo/Exterior/figo_exterior_2.jpg",
                            "https://www.dealer.example/gallery/Figo/Exterior/figo_exterior_3.jpg",
                            "https://www.dealer.example/gallery/Figo/Exterior/figo_exterior_4.jpg",
                            "https://www.dealer.example/gallery/Figo/Exterior/figo_exterior_5.jpg",
                            "https://www.dealer.example/gallery/Figo/Exterior/figo_exterior_6.jpg",
                            "https://www.dealer.example/gallery/Figo/Exterior/figo_exterior_7.jpg" };
    /**
     * Chosen by index 1; seven URLs.
     */
    String[] ecosportUrls = {"https://www.dealer.example/gallery/Ecosport/Exterior/ecosport_exterior_1.jpg",
                             "https://www.dealer.example/gallery/Ecosport/Exterior/ecosport_exterior_2.jpg",
                             "https://www.dealer.example/gallery/Ecosport/Exterior/ecosport_exterior_3.jpg",
                             "https://www.dealer.example/gallery/Ecosport/Exterior/ecosport_exterior_4.jpg",
                             "https://www.dealer.example/gallery/Ecosport/Exterior/ecosport_exterior_5.jpg",
                             "https://www.dealer.example/gallery/Ecosport/Exterior/ecosport_exterior_6.jpg",
                             "https://www.dealer.example/gallery/Ecosport/Exterior/ecosport_exterior_7.jpg"};
    /**
     * Chosen by index 3; seven URLs.
     */
    String[] endeavourUrls = {"https://www.dealer.example/gallery/Endeavour/Exterior/endeavour_exterior_1.jpg",
                              "https://www.dealer.example/gallery/Endeavour/Exterior/endeavour_exterior_2.jpg",
                              "https://www.dealer.example/gallery/Endeavour/Exterior/endeavour_exterior_3.jpg",
                              "https://www.dealer.example/gallery/Endeavour/Exterior/endeavour_exterior_4.jpg",
                              "https://www.dealer.example/gallery/Endeavour/Exterior/endeavour_exterior_5.jpg",
                              "https://www.dealer.example/gallery/Endeavour/Exterior/endeavour_exterior_6.jpg",
                              "https://www.dealer.example/gallery/Endeavour/Exterior/endeavour_exterior_7.jpg"};
    /**
     * Chosen by index 2; six URLs.
     */
    String[] mustangUrls = {"https://www.dealer.example/gallery/Mustang/Exterior/mustang_exterior_1.jpg",
            "https://www.dealer.example/gallery/Mustang/Exterior/mustang_exterior_2.jpg",
            "https://www.dealer.example/gallery/Mustang/Exterior/mustang_exterior_3.jpg",
            "https://www.dealer.example/gallery/Mustang/Exterior/mustang_exterior_4.jpg",
            "https://www.dealer.example/gallery/Mustang/Exterior/mustang_exterior_5.jpg",
            "https://www.dealer.example/gallery/Mustang/Exterior/mustang_exterior_6.jpg" };
    /**
     * Valid values are 0 to 5. onCreateView overwrites this field from the arguments whenever they
     * exist, so the Bundle, not this field, decides what a recreated fragment shows.
     */
    int categoryIndex;
    /**
     * Rebuilt on every onCreateView over whichever array was chosen there.
     */
    MyAdapter exteriorAdapter;

    /**
     * No-arg constructor, which the system uses when it recreates the fragment; categoryIndex is
     * then read back from the arguments, and without any it keeps its default of 0 (Freestyle).
     */
    public Gallery_exterior(){

    }
    /**
     * The lint check is suppressed because the index arrives through this constructor. It is also
     * kept in the arguments Bundle, so a recreated fragment shows the same model.
     */
    @SuppressLint("ValidFragment")
    public Gallery_exterior(int categoryIndex){
        this.categoryIndex = categoryIndex;
        // Stored under "categoryIndex", the same key onCreateView reads back.
        Bundle arguments = new Bundle();
        arguments.putInt("categoryIndex", categoryIndex);
        setArguments(arguments);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View v = inflater.inflate(R.layout.gallery_ext_ent, container, false);
        // Bundle.getInt returns 0 for a missing key, so arguments without "categoryIndex" also
        // fall back to index 0.
        if (getArguments() != null) categoryIndex = getArguments().getInt("categoryIndex");
        // For example, categoryIndex 3 selects endeavourUrls, giving seven cells at positions 0 to
        // 6.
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
            // Any other index only shows a toast. currentUrls keeps its previous value, which is
            // the empty array on a new instance, and the adapter setup below still runs.
            default:Toast.makeText(getActivity().getApplicationContext(), "Key not found", Toast.LENGTH_LONG).show();
        }
        // The adapter keeps a reference to currentUrls rather than a copy, and the application
        // context also backs the AQuery instance it creates.
        exteriorAdapter = new MyAdapter(getActivity().getApplicationContext(), currentUrls);
        GridView gridView = (GridView) v.findViewById(R.id.gridview);
        gridView.setAdapter(exteriorAdapter);

        // The listener reads currentUrls when the tap happens, so it sends the same array the grid
        // was built from.
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(getActivity().getApplicationContext(), Gallery_item_view_pager.class);
                // The extra keys "postion" and "data" must stay spelled exactly as
                // Gallery_item_view_pager reads them.
                intent.putExtra("postion",position);
                intent.putExtra("data",currentUrls);
                Log.d("Links are ", " :" + currentUrls);


                startActivity(intent);
            }
        });
        return v;
    }

    /**
     * Adapter over a fixed array of image URLs. The count is the array length, each item is its
     * URL string, and each item id is its position.
     */
    class MyAdapter extends BaseAdapter {
        Context context;
        String[] urls;
        AQuery aQuery;
        /**
         * One AQuery is created per adapter and reused for every cell's image load.
         */
        public MyAdapter(Context context, String[] urls) {
            this.context = context;
            this.urls = urls;
            aQuery = new AQuery(context);
        }


        @Override
        public int getCount() {
            // Zero for an empty array, which leaves the grid blank.
            return urls.length;
        }

        @Override
        public Object getItem(int position) {
            return urls[position];
        }

        @Override
        public long getItemId(int position) {
            // The position doubles as the id because the URL array has no other key.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Each call builds a fresh ImageView and ignores convertView, so every cell gets its
            // own view and its own load request.
            ImageView imageView = new ImageView(context);
            // GridView children need AbsListView.LayoutParams. wrap_content lets the cell size
            // follow the loaded image.
            imageView.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            // CENTER draws the image centered at its own size without scaling. The padding adds 8
            // pixels on every side.
            imageView.setScaleType(ImageView.ScaleType.CENTER);
            imageView.setPadding(8, 8, 8, 8);
            imageView.setMaxHeight(20);
            imageView.setMaxWidth(20);
            // AQuery loads the URL for this position into the view asynchronously, so the view is
            // returned before the image arrives.
            aQuery.id(imageView).image(urls[position]);
            return imageView;
        }
    }
}
