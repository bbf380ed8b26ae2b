/*
 * Binds a list of Accessorie entries into RecyclerView rows that show car name, price, accessory
 * name and image. onCreateViewHolder inflates the row and creates an AQuery on it.
 * onBindViewHolder fills the holder's views from the entry at that position and loads the image
 * through the AQuery held in the aq field.
 */
package com.dalnorio.delhiford.adapter_Model;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.androidquery.AQuery;
import com.dalnorio.delhiford.Interfaces.OnListFragmentInteractionListener;
import com.dalnorio.delhiford.Models.Accessorie;
import com.dalnorio.delhiford.R;

import java.util.List;

public class MyAccessorieRecyclerViewAdapter extends RecyclerView.Adapter<MyAccessorieRecyclerViewAdapter.ViewHolder> {

    /**
     * Fixed log tag used by the per-bind logging.
     */
    private static final String TAG = "MyAccessorieRecyclerViewAdapter";
    AQuery aq;
    private final List<Accessorie> mValues;
    private final OnListFragmentInteractionListener mListener;

    public MyAccessorieRecyclerViewAdapter(List<Accessorie> items, OnListFragmentInteractionListener listener) {
        mValues = items;
        mListener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.fragment_item, parent, false);
        aq = new AQuery(view);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        // Stored so the holder knows which entry it currently shows, which toString and the bind
        // log use.
        holder.mItem = mValues.get(position);
        holder.accessoriesCar.setText(mValues.get(position).getCarName());
        // The price is shown with an asterisk appended, e.g. 1500 becomes 1500*.
        holder.accessoriesCost.setText(mValues.get(position).getAccessoriesPrice() + "*");
        holder.accessoriesName.setText(mValues.get(position).getAccessoriesName());
        // Logs the bound entry under the adapter's tag on every bind.
        Log.i(TAG, "" + holder.mItem);
        // AQuery loads the image named by the entry's image string into the row's ImageView.
        aq.id(holder.accessoriesImage).image(mValues.get(position).getAccessoriesImage());
    }

    @Override
    public int getItemCount() {
        return mValues.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public final View mView;
        private ImageView accessoriesImage;
        private TextView accessoriesCar;
        private TextView accessoriesCost;
        private TextView accessoriesName;

        public Accessorie mItem;

        public ViewHolder(View view) {
            super(view);
            mView = view;
            accessoriesImage = (ImageView) view.findViewById(R.id.accessorie_image);
            accessoriesCar = (TextView) view.findViewById(R.id.tvcarname);
            accessoriesCost = (TextView) view.findViewById(R.id.tvcost);
            accessoriesName = (TextView) view.findViewById(R.id.tvaccessories_name);

        }

        @Override
        public String toString() {
            // Appends the accessory name shown in the row, in quotes, to the default description.
            return super.toString() + " '" + accessoriesName.getText() + "'";
        }
    }
}
