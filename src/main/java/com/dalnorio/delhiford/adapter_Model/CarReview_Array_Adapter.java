/*
 * Turns a list of Car_Review_Model_class entries into list rows. The constructor keeps the list
 * and a LayoutInflater, and getCount reports the list size. getView inflates or reuses a row,
 * caches its five TextViews in a Holder stored as the view tag, then copies name, dob, contact,
 * model and review from the entry at that position. Tapping the contact text places a phone call
 * to whatever number that field shows, but only if the CALL_PHONE permission has already been
 * granted.
 */
package com.dalnorio.delhiford.adapter_Model;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.dalnorio.delhiford.R;

import java.util.ArrayList;

public class CarReview_Array_Adapter extends BaseAdapter {

    Context context;
    ArrayList<Car_Review_Model_class> items=new ArrayList<>();
    /**
     * Caches the row's TextViews so a recycled row skips the findViewById lookups.
     */
    public class Holder
    {
        TextView nameView,dobView,contactView,modelView,reviewView;
    }


    LayoutInflater inflater;


  public  CarReview_Array_Adapter( Context context,ArrayList<Car_Review_Model_class> car_review_model_classes)
    {
        this.context=context;
        this.items=car_review_model_classes;
        inflater=(LayoutInflater) this.context.getSystemService(context.LAYOUT_INFLATER_SERVICE);

    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {

          Holder holder;

        // A null view means no recycled row is available, so a new one is inflated and its Holder
        // is attached as the tag; otherwise the tag set here earlier is read back.
        if(view==null)
        {
            holder=new Holder();
            view=inflater.inflate(R.layout.review_layout_row_new,viewGroup,false);
            holder.nameView=(TextView) view.findViewById(R.id.tv_name_rev);
            holder.dobView=(TextView)view.findViewById(R.id.tv_contact_dod);
            holder.contactView=(TextView)view.findViewById(R.id.tv_contact_rev);
            holder.modelView=(TextView)view.findViewById(R.id.tv_model_rev);
            holder.reviewView=(TextView)view.findViewById(R.id.tv_review_rev);

            view.setTag(holder);

        }
        else
            {
                holder=(Holder)view.getTag();
            }
        holder.nameView.setText(items.get(i).getName());
        holder.dobView.setText(items.get(i).getDob());
        holder.contactView.setText(items.get(i).getContact());

        holder.modelView.setText( items.get(i).getModel());
        holder.reviewView.setText(items.get(i).getReview());

        // Final copy so the anonymous listener can capture it; the number is read from the view
        // when it is tapped, so a recycled row dials the contact it currently shows.
        final Holder rowHolder=holder;
        holder.contactView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Intent.ACTION_CALL);
                // The shown text is appended to the scheme, e.g. 12345 gives tel:12345.
                intent.setData(Uri.parse("tel:" + rowHolder.contactView.getText()));
                // Without CALL_PHONE granted the tap does nothing, and no request for the
                // permission is made here.
                if (ContextCompat.checkSelfPermission(context, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED)
                {
                    return;
                }
                context.startActivity(intent);
            }
        });



        return view;
    }
}
