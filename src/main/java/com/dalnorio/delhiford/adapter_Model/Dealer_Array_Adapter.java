/*
 * Binds a list of Dealers into RecyclerView rows that show name, photo, rating and distance, and
 * reports a tapped dealer to the hosting context. The constructor needs a Context that also
 * implements OnListFragmentInteractionListener, because it casts the context to that type; any
 * other context throws ClassCastException there.
 */
package com.dalnorio.delhiford.adapter_Model;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.androidquery.AQuery;
import com.dalnorio.delhiford.Interfaces.OnListFragmentInteractionListener;
import com.dalnorio.delhiford.Models.Dealers;
import com.dalnorio.delhiford.R;

import java.util.List;

public class Dealer_Array_Adapter extends RecyclerView.Adapter<Dealer_Array_Adapter.PersonViewHolder> {
    AQuery aq;
    OnListFragmentInteractionListener listener;
    List<Dealers> dealers;

    public Dealer_Array_Adapter(Context context, List<Dealers> dealers) {

        this.dealers = dealers;
        aq = new AQuery(context);
        listener = (OnListFragmentInteractionListener) context;
    }

    @Override
    public int getItemCount() {
        return dealers.size();
    }

    @Override
    public void onBindViewHolder(PersonViewHolder holder, final int position) {
        holder.dealerName.setText(dealers.get(position).getDealerName());
        // AQuery loads the image named by the dealer's image string into the row's ImageView.
        aq.id(holder.dealerPhoto).image(dealers.get(position).getDealerImage());
        // The rating string must parse as a float, e.g. "4.5" gives 4.5 stars.
        holder.ratingBar.setRating(Float.parseFloat(dealers.get(position).getDealerRating()));

        // A distance of exactly "0" shows N/A; any other value gets the suffix, e.g. "12" shows
        // "12km away".
        if(dealers.get(position).getDistance().equals("0"))
        {
            holder.distance.setText("N/A");
        }
        else
            {
                holder.distance.setText(dealers.get(position).getDistance() + "km away");
            }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the position captured at bind time, so it reports whichever dealer sat at
                // that index when this row was last bound.
                listener.onListFragmentInteraction(dealers.get(position));
            }
        });
    }

    @Override
    public PersonViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.dealeritem_new, viewGroup, false);
        return new PersonViewHolder(view);
    }

    public static class PersonViewHolder extends RecyclerView.ViewHolder {

        View itemView;

        TextView dealerName;
        ImageView dealerPhoto;
        RatingBar ratingBar;
        TextView distance;


        public PersonViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;

            dealerName = (TextView) itemView.findViewById(R.id.dealer_name);
            dealerPhoto = (ImageView) itemView.findViewById(R.id.dealer_photo);
            distance = (TextView) itemView.findViewById(R.id.kimtxt);
            ratingBar = (RatingBar) itemView.findViewById(R.id.ratingBar);
            TextView address = (TextView) itemView.findViewById(R.id.address_dealer1122);
            // Makes the rating bar ignore clicks so that it only displays the value.
            ratingBar.setClickable(false);

            Context context = itemView.getContext();
        }
    }
}
