/*
 * Fills a list of Home_model entries into rows with an image and a name, reusing rows through a
 * Holder_CustomList kept in the view tag. Tapping a row opens Second_Activity with the row's
 * position in the "position" extra, so the receiving activity works from the index rather than
 * from the entry itself.
 */
package com.dalnorio.delhiford.adapter_Model;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalnorio.delhiford.R;
import com.dalnorio.delhiford.Section_two.Second_Activity;
import com.dalnorio.delhiford.helper.Custom_methods;

import java.util.ArrayList;

public class Home_adapter extends BaseAdapter {

    /**
     * Taken from this adapter's own context.
     */
    private LayoutInflater inflater;
    ArrayList<Home_model> items=new ArrayList<>();
    Context context;
    public  Home_adapter(Context context,ArrayList<Home_model> items)
    {
        this.context=context;
       this.items=items;
               inflater=(LayoutInflater)this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }


    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int i) {
        // Returns the position itself, and getItemId does the same, so item and id both equal the
        // index.
        return i;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int i, View convertView, ViewGroup viewGroup) {

        Holder_CustomList holder;
        if(convertView==null)
        {
            holder=new Holder_CustomList();
            convertView=inflater.inflate(R.layout.list_row_home_new,viewGroup,false);
            holder.image=(ImageView)convertView.findViewById(R.id.img_id_row);
            holder.name=(TextView)convertView.findViewById(R.id.tv_id_row);

            convertView.setTag(holder);
        }
        else
            {
                holder=(Holder_CustomList)convertView.getTag();

            }

            // Loading the drawable resource can run out of memory. The error is caught and its
            // text is shown through Custom_methods.msg_box instead of ending the app. If
            // setImageResource throws, the name is not set either, so a recycled row keeps its
            // previous text.
            try {
                holder.image.setImageResource(items.get(i).getImage());
                holder.name.setText(items.get(i).getName());
            }
            catch (OutOfMemoryError e) {
                Custom_methods.msg_box(context, ""+e);
            }

        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent=new Intent(context,Second_Activity.class);
                // Passes i, the position this row was last bound to; e.g. tapping the third row
                // sends 2.
                intent.putExtra("position", i);
                context.startActivity(intent);
            }
        });

        return convertView;
    }


  public  class Holder_CustomList
    {
        ImageView image;
        TextView name;
    }
}
