/*
 * Supplies one page per UserReview to a ViewPager. instantiateItem inflates a fresh page, fills in
 * the reviewer name, review text, rating and optional image, adds the page to the container and
 * returns the page itself as the key. isViewFromObject matches that key by identity, and
 * destroyItem removes it from the container. Pages are not recycled, so each call builds its own
 * Holder.
 */
package com.dalnorio.delhiford.adapter_Model;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import com.androidquery.AQuery;
import com.dalnorio.delhiford.Models.UserReview;
import com.dalnorio.delhiford.R;
import com.dalnorio.delhiford.connection.Connection_Detector;

import java.util.ArrayList;

public class Dealer_review_Pic_Adapter extends PagerAdapter {

    private Context mContext;
    ArrayList<UserReview> userReviews;
    AQuery aq;

    public class Holder
    {
               TextView name,review;
        ImageView image;
                RatingBar rating;
    }

    public Dealer_review_Pic_Adapter(Context context, ArrayList<UserReview> userReviews) {
        mContext = context;
        this.userReviews = userReviews;
        new Connection_Detector(mContext);
         aq = new AQuery(mContext);
        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {

                    return userReviews.size();

        }

    @Override
    public CharSequence getPageTitle(int position) {
        // Every page has an empty title.
        return "";
    }

    @Override
    public View instantiateItem(ViewGroup collection, int position) {

            LayoutInflater inflater = LayoutInflater.from(mContext);
            ViewGroup layout = (ViewGroup) inflater.inflate(R.layout.dealer_review_pic_row_new, collection, false);
            Holder holder=new Holder();
        holder.name=(TextView)layout.findViewById(R.id.revir_name);
        holder.image=(ImageView)layout.findViewById(R.id.img_row55363);
        holder.rating=(RatingBar)layout.findViewById(R.id.rating_br_review);
        holder.review=(TextView)layout.findViewById(R.id.revir_review1);
        holder.name.setText(userReviews.get(position).getUserName());
        holder.review.setText(userReviews.get(position).getUserRattingDescription());
        // The rating string must parse as a float, e.g. "3" gives three stars.
        holder.rating.setRating(Float.parseFloat(userReviews.get(position).getUserRatting()));
        if(userReviews.get(position).getUserImage()!=null)
        {
            holder.image.setVisibility(View.VISIBLE);
            aq.id(holder.image).image("http:" + userReviews.get(position).getUserImage());
        }
        else
            {
                holder.image.setVisibility(View.GONE);
            }
        // The pager expects instantiateItem to add the page to the container itself; returning the
        // page without adding it would leave it off screen.
        collection.addView(layout);
        Log.e("this is ","image of review in dealer http:" + userReviews.get(position).getUserImage());
        return layout;
        }



    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view==object;
    }

    @Override
    public void destroyItem(ViewGroup collection, int position, Object view) {
       // Removes the same view that instantiateItem added, which the pager passes back as its key.
       collection.removeView((View) view);
    }
}
