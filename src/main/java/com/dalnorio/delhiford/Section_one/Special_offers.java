/*
 * Shows the first two offer texts of the dealer in ApplicationConstants.dealers and handles three
 * clickable texts. Booking service swaps an Enquiry_one fragment into the host's fragment_for_view
 * container and updates the host through setBack. Contact opens the Contact_Us_new activity, and
 * the offer link opens a web page. The host must be First_Activity, which onCreate casts before
 * any click can arrive.
 */
package com.dalnorio.delhiford.Section_one;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.dalnorio.delhiford.Models.Dealers;
import com.dalnorio.delhiford.Models.OtherData;
import com.dalnorio.delhiford.R;
import com.dalnorio.delhiford.Utility.ApplicationConstants;
import com.dalnorio.delhiford.font_helper.Text_view_regular;
import com.dalnorio.delhiford.ui.Contact_Us_new;

import java.util.ArrayList;

public class Special_offers extends Fragment implements View.OnClickListener {
    private Text_view_regular offer1, offer2;
    TextView bookServiceText, contactUsText, offerUrlText;
    Dealers dealers;
    First_Activity activity;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The cast throws ClassCastException unless the host is First_Activity. Keeping the host
        // here gives onClick access to setBack.
        activity = (First_Activity) getActivity();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.special_offers_new, container, false);
        bookServiceText = (TextView) view.findViewById(R.id.book_srvc);
        contactUsText = (TextView) view.findViewById(R.id.contact_pg);
        offer1 = (Text_view_regular) view.findViewById(R.id.offer1);
        offer2 = (Text_view_regular) view.findViewById(R.id.offer2);
        offerUrlText = (TextView) view.findViewById(R.id.urladd_offer00);

        bookServiceText.setOnClickListener(this);
        contactUsText.setOnClickListener(this);
        offerUrlText.setOnClickListener(this);

        dealers = ApplicationConstants.dealers;
        // Needs a stored dealer with at least two offers; Visit_us.result builds exactly two, from
        // the offer1 and offer2 keys.
        ArrayList<OtherData> arrayList = dealers.getOffer();
        offer1.setText(arrayList.get(0).getData());
        offer2.setText(arrayList.get(1).getData());
        return view;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.book_srvc:
                Enquiry_one enquiry_one = new Enquiry_one(0);
                FragmentTransaction fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
                // Uses the activity's fragment manager, not a child one, so whatever fills the
                // host's fragment_for_view container is replaced. No back-stack entry is added,
                // and the host is told through setBack with 1 and the enquiry title.
                fragmentTransaction.replace(R.id.fragment_for_view, enquiry_one);
                fragmentTransaction.commit();
                activity.setBack(1, getString(R.string.enquiry));
                break;

            case R.id.contact_pg:
                startActivity(new Intent(getActivity(), Contact_Us_new.class));
                break;

            case R.id.urladd_offer00:
                Intent intent = new Intent(Intent.ACTION_VIEW);
                // A fixed page, opened in whichever app handles ACTION_VIEW for this URI.
                Uri data = Uri.parse("http://dealer.example/Special_Offer.aspx");
                intent.setData(data);
                startActivity(intent);
                break;
        }
    }
}
