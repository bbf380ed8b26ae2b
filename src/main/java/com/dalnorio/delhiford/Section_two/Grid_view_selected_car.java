/*
 * Activity that reads the "car_name" extra from its intent and passes its text to
 * Custom_methods.msg_box. The action bar shows an up button, and any menu selection closes the
 * activity.
 */
package com.dalnorio.delhiford.Section_two;

import android.content.Context;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;

import com.dalnorio.delhiford.R;
import com.dalnorio.delhiford.helper.Custom_methods;

public class Grid_view_selected_car extends AppCompatActivity {
    Context context;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.grid_view_selected_car_new);
        getSupportActionBar().setTitle("Grid View");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        context = this;
        Bundle extras = getIntent().getExtras();
        // The intent must carry extras. A missing key gives null, which the concatenation below
        // turns into the text "null".
        Object carName = extras.get("car_name");
        Custom_methods.msg_box(context,carName+"");
    }
  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
      // Every menu item, the home/up button included, finishes the activity before the default
      // handling runs.
      finish();
      return super.onOptionsItemSelected(item);
  }
}
