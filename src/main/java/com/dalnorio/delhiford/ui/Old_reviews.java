/*
 * Shows a screen titled "Review" with a dark blue action bar and up navigation. On creation it
 * checks connectivity and shows a message box through Custom_methods when there is none. Choosing
 * the up arrow closes the screen.
 */
package com.dalnorio.delhiford.ui;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.dalnorio.delhiford.R;
import com.dalnorio.delhiford.Utility.Utils;
import com.dalnorio.delhiford.connection.Web_service;
import com.dalnorio.delhiford.helper.Custom_methods;
import com.dalnorio.delhiford.helper.Gettiing_contact;

public class Old_reviews extends AppCompatActivity {
    private CharSequence mtitle,page_title;
    Context context;
    private LinearLayout lin_lay;

    /**
     * Parses each decimal string into one byte at the same index, so {"12","-3"} gives {12,-3}. An
     * entry outside -128..127 or not a number throws NumberFormatException and no array is
     * returned. Empty input gives an empty array.
     */
    private static byte[] convertToBytes(String[] b) {
        byte[] bytes = new byte[b.length];

        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = Byte.parseByte(b[i]);
        }
        return bytes;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.review_layout_new);
        Gettiing_contact gettiing_contact=new Gettiing_contact();
        Gettiing_contact gettiing_contact1=new Gettiing_contact();
        mtitle="Review";
        context =this;
        page_title=getTitle();
        lin_lay =findViewById(R.id.rev_lay);
        getSupportActionBar().setBackgroundDrawable(new ColorDrawable(Color.parseColor("#0D47A1")));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setTitle(mtitle);
        Web_service web_service=new Web_service();
        // The check only warns; the screen stays open either way.
        if(!Utils.isConnectingToInternet(context)){
            Custom_methods.msg_box(context,"Check your internet connection");
        }
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if(!item.equals(null)) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
