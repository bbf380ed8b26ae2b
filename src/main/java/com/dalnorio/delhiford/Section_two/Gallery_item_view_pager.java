/*
 * Full-screen swipe viewer for the image URLs sent by the gallery grids. onCreate reads the "data"
 * array and the "postion" index from the launching intent, builds a SliderAdapter over the URLs
 * and moves the ViewPager to that index. SliderAdapter creates a Zoom_image page only when the
 * pager asks for one, fills it through AQuery, and removes it when the pager destroys that page.
 */
package com.dalnorio.delhiford.Section_two;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.androidquery.AQuery;
import com.dalnorio.delhiford.R;
import com.dalnorio.delhiford.helper.Zoom_image;

public class Gallery_item_view_pager extends AppCompatActivity {
    private Context ctx;
    private SliderAdapter sliderAdapter;
    private ViewPager mViewPager;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.gallery_item_view_pager);
        ctx = getApplicationContext();
        getSupportActionBar().setTitle("Car View ");
        Bundle bundle  = getIntent().getExtras();
        // Fallbacks for an intent without extras: an empty array gives a pager with no pages, and
        // the start position is 0.
        String[] urls = {};
        int position = 0;
        if(bundle!=null){
            urls = (String []) bundle.get("data");
            // The cast unboxes the extra, so the "postion" key must be present whenever any extras
            // are.
            position =(int) bundle.get("postion");

        }
        Log.d("Data is ","Urls" +  urls);
        sliderAdapter = new SliderAdapter(ctx,urls);
        mViewPager = (ViewPager)findViewById(R.id.container);
        mViewPager.setAdapter(sliderAdapter);
        // Called after setAdapter because the pager needs the page count to accept the index. For
        // example, tapping grid cell 3 opens the fourth URL.
        mViewPager.setCurrentItem(position);
    }
    class SliderAdapter extends PagerAdapter{

        Context context;
        String[] urls;
        AQuery aQuery;

        public SliderAdapter(Context context, String[] urls) {
            this.context = context;
            this.urls = urls;
            aQuery = new AQuery(context);
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
          // Removes the view that instantiateItem added. That view is also the page's key object,
          // hence the cast.
          container.removeView((ImageView)object);
        }

        @Override
        public int getCount() {
            return urls.length;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {

            // Pages are created on demand for the positions the pager keeps loaded, not for every
            // URL up front.
            Zoom_image imageView = new Zoom_image(context);
            aQuery.id(imageView).image(urls[position]);
            // The view must be added to the container before it is returned, or the pager has
            // nothing to show for this page.
            container.addView(imageView);
            return imageView;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the view itself as the key, so an identity comparison is
            // enough.
            return view == object;
        }
    }
}
