/*
 * Shows one accessory on a detail screen: onCreate inflates the layout, looks up its text and
 * image views, and fills the text views from the Accessorie passed in the intent extras under the
 * key ACCESS.
 */
package com.dalnorio.delhiford.Section_one;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.dalnorio.delhiford.Models.Accessorie;
import com.dalnorio.delhiford.R;

public class AccessoriesDescription extends AppCompatActivity {

    private TextView carName;
    private TextView cost;
    private TextView accessoriesName;
    private TextView description;
    private ImageView accessoriesImage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_accessories_description);
        carName=(TextView)findViewById(R.id.tvdetail_carname);
        cost=(TextView)findViewById(R.id.tvdetails_Cost);
        accessoriesName=(TextView)findViewById(R.id.tvdetailsaccessrie_nme);
        description=(TextView)findViewById(R.id.tvdetailsdescription);
        accessoriesImage=(ImageView)findViewById(R.id.ivdetailaccessories);


        // With no extras the views keep their layout text. When extras exist, the ACCESS entry
        // must be present, because a missing one makes the cast yield null and the first setText
        // throws.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            Accessorie accessorie= (Accessorie) extras.get("ACCESS");
            description.setText(accessorie.getAccessoriesDescription());
            carName.setText(accessorie.getCarName());
            cost.setText(accessorie.getAccessoriesPrice());
            accessoriesName.setText(accessorie.getAccessoriesName());//TODO SET IMAGE
        }
    }


}
