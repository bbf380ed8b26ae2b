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

/**
 * List of home entries; tapping one opens Second_Activity with that row's index.
 */
public class Home_adapter extends BaseAdapter {

    /**
     * Taken from this adapter's own context.
     */
    private LayoutInflater inflater;
    ArrayList<Home_model> items=new ArrayList<>();
    Context context;
    public  Home_adapter(Context context,ArrayList<Home_model> cal)
    {
        this.context=context;
       this.items=cal;
               inflater=(LayoutInflater)this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }


    @Override
    public int getCount() {
        return items.size();
    }

    /**
     * Returns the index as an Integer, not the Home_model.
     */
    @Override
    public Object getItem(int i) {
        return i;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int i, View view1, ViewGroup viewGroup) {

        Holder_CustomList holder;
        if(view1==null)
        {
            holder=new Holder_CustomList();
            view1=inflater.inflate(R.layout.list_row_home_new,viewGroup,false);
            holder.image=(ImageView)view1.findViewById(R.id.img_id_row);
            holder.name=(TextView)view1.findViewById(R.id.tv_id_row);

            view1.setTag(holder);
        }
        else
            {
                holder=(Holder_CustomList)view1.getTag();

            }

            // Decoding a large drawable can exhaust memory; the error is shown in a message box
            // instead of ending the app.
            try {
                holder.image.setImageResource(items.get(i).getImage());
                holder.name.setText(items.get(i).getName());
            }
            catch (OutOfMemoryError e) {
                Custom_methods.msg_box(context, ""+e);
            }

        // Second_Activity receives the row index under "position", which only means something in
        // the order of items.
        view1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i1;

                i1=new Intent(context,Second_Activity.class);
                i1.putExtra("position", i);
                context.startActivity(i1);
            }
        });

        return view1;
    }


  public  class Holder_CustomList
    {
        ImageView image;
        TextView name;
    }
}
