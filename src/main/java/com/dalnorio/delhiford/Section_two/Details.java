/*
 * Shows one model's picture and name for the index it was created with. Tapping the picture
 * replaces the content of fragment_for_view with a Gallery for that index, and tapping the name
 * opens the Old_reviews screen. The index is kept in the fragment arguments, so a recreated
 * fragment shows the same model. The host activity is cast to Second_Activity in onCreate, and the
 * picture's tap handler calls that host's setBack.
 */
package com.dalnorio.delhiford.Section_two;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.dalnorio.delhiford.R;
import com.dalnorio.delhiford.helper.Custom_methods;
import com.dalnorio.delhiford.ui.Old_reviews;

@SuppressLint("ValidFragment")
public class Details extends Fragment {
    int index;
    Context context;
    /**
     * Cast in onCreate; inside any other activity that cast throws ClassCastException.
     */
    Second_Activity host;

    String[][] slidingImageUrls = {
            {
                    "http://www.dealer.example/images/ext_page.jpg",
                    "http://www.dealer.example/images/ext1.jpg",
                    "http://www.dealer.example/images/int1_page.jpg",
                    "http://www.dealer.example/images/int2_page.jpg",
                    "http://www.dealer.example/images/int3_page.jpg",
                    "http://www.dealer.example/images/int4_page.jpg",
                    "http://www.dealer.example/images/int5_page.jpg"
            },

            {
                    "http://www.dealer.example/images/figo_exter.jpg",
                    "http://www.dealer.example/images/ext_front.jpg",
                    "http://www.dealer.example/images/figo_gallery4.jpg",
                    "http://www.dealer.example/images/figo_gallery5.jpg",
                    "http://www.dealer.example/images/figo_gallery1.jpg",
                    "http://www.dealer.example/images/figo_gallery3.jpg",
                    "http://www.dealer.example/images/figo_gallery2.jpg"
            },

            {
                    "http://www.dealer.example/images/e1.jpg",
                    "http://www.dealer.example/images/e3.jpg",
                    "http://www.dealer.example/images/int1_page.jpg",
                    "http://www.dealer.example/images/int2_page.jpg",
                    "http://www.dealer.example/images/int3_page.jpg",
                    "http://www.dealer.example/images/int_page_eco.jpg",
                    "http://www.dealer.example/images/int1_page_eco.jpg"

            },

            {
                    "http://farm6.staticflickr.com/5035/7187433101_e10a1c3abe.jpg",
                    "http://farm6.staticflickr.com/5035/7187433101_e10a1c3abe.jpg",
                    "http://farm6.staticflickr.com/5035/7187433101_e10a1c3abe.jpg",
                    "http://farm6.staticflickr.com/5035/7187433101_e10a1c3abe.jpg",
                    "http://farm6.staticflickr.com/5035/7187433101_e10a1c3abe.jpg",
                    "http://farm6.staticflickr.com/5035/7187433101_e10a1c3abe.jpg",
                    "http://farm6.staticflickr.com/5035/7187433101_e10a1c3abe.jpg",
                    "http://farm6.staticflickr.com/5035/7187433101_e10a1c3abe.jpg"
            },
    };
    ImageView slideImage;
    TextView slideName;

    public Details(int index) {
        this.index = index;
        Bundle arguments = new Bundle();
        arguments.putInt("index", index);
        setArguments(arguments);
    }

    /** The system's way to recreate the fragment: index comes back from the arguments. */
    public Details() {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = getActivity();
        new Custom_methods(context);
        // The cast has to happen here, before onCreateView, because the picture's click handler
        // calls host.setBack.
        host = (Second_Activity) getActivity();

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.details_new, container, false);
        slideImage = view.findViewById(R.id.selected_item_slide_img);
        slideName = view.findViewById(R.id.selected_item_slide_name);
        // Without arguments index stays 0, which shows the aspire picture.
        if (getArguments() != null) index = getArguments().getInt("index");
        // Indices 0 to 4 each pick a picture; any other value keeps whatever the layout sets.
        switch (index) {
            case 3:
                slideImage.setImageResource(R.drawable.endeavour);
                break;
            case 0:
                slideImage.setImageResource(R.drawable.aspire);
                break;
            case 1:
                slideImage.setImageResource(R.drawable.ecosport);
                break;
            case 2:
                slideImage.setImageResource(R.drawable.figo);
                break;
            case 4:
                slideImage.setImageResource(R.drawable.freestyle);
                break;
        }
        slideImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Fragment fragment = new Gallery(index);
                FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
                // replace removes this fragment from fragment_for_view without adding a back-stack
                // entry, so the back key does not undo it; after the commit the host receives 4
                // and Details through setBack.
                transaction.replace(R.id.fragment_for_view, fragment);
                transaction.commit();
                host.setBack(4, "Details");
            }
        });
        slideName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent =new Intent(getActivity(), Old_reviews.class);
                startActivity(intent);
                // The message box appears after startActivity returns, while the reviews screen is
                // still opening.
                Custom_methods.msg_box(context, "working...");
            }
        });
        return view;
    }
}
