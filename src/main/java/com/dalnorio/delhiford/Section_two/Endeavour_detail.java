/*
 * Builds the Endeavour detail screen from one inflated layout: it sets the model image, fills
 * spec, engine and variant rows from a local string table and three feature arrays, and opens
 * reviews or the brochure on tap. Each expandable section has a header listener that reads its
 * panel's current visibility, then shows or hides that panel's rows and swaps and animates its
 * arrow. The two arrow animations are loaded once and shared by every header. All views and
 * listeners are set up inside onCreateView, so the fields hold views of the latest inflated
 * layout.
 */
package com.dalnorio.delhiford.Section_two;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.dalnorio.delhiford.R;
import com.dalnorio.delhiford.connection.Connection_Detector;
import com.dalnorio.delhiford.ui.Reviews_new;

/**
 * Detail screen for the Endeavour model. It fills the spec, engine and variant rows from fixed
 * strings and wires tap-to-expand panels. Every panel toggles on the single panelState field, set
 * from the tapped panel's own visibility first.
 */
public class Endeavour_detail extends Fragment {
    /**
     * Seven general specification rows, shown and hidden together with the
     * genralSpecificationPannel container by the general spec header.
     */
    LinearLayout genralSpecificationPannel1;
    LinearLayout genralSpecificationPannel2;
    LinearLayout genralSpecificationPannel3;
    LinearLayout genralSpecificationPannel4;
    LinearLayout genralSpecificationPannel5;
    LinearLayout genralSpecificationPannel6;
    LinearLayout genralSpecificationPannel7;

    ////Image View/////
    ImageView specificationarrowimageview;
    /**
     * tdciImageView is the arrow on the TDCi engine header and tivciImageView the arrow on the
     * Ti-VCT engine header; both get the drp1 or drp12 image and a shared animation on each
     * toggle.
     */
    ImageView tivciImageView;
    ImageView tdciImageView;
    /**
     * Arrows for the three variant feature panels, one per landRoverPannel of the same number.
     */
    ImageView landRoverArrowimageview1;
    ImageView landRoverArrowimageview2;
    ImageView landRoverArrowimageview3;

    // Open/closed state of the panel being toggled, set from its visibility on each tap
    int panelState=0;
    ///text views
    TextView groundclearance_cd_inno_text;
    TextView TurningRadius_cd_inno_text;
    TextView bootspace_cd_inno_text;
    TextView fueltank_inno_text;
    TextView measurment_cd_inno_text;
    TextView wheelbase_cd_inno_text;
    TextView fuelefftext;
    TextView tv_review;

    /**
     * The diesel title panel is the tap target; the petrol title panel is hidden or shown with the
     * three tdci layouts, and its visibility decides which way a tap goes.
     */
    LinearLayout tdciDieselTitlePanel;
    LinearLayout tdciPetrolTitlePanel;


    /**
     * Container of the seven general rows; hidden at start so the first header tap opens it.
     */
    LinearLayout genralSpecificationPannel;
    LinearLayout landRoverPannel1;
    LinearLayout landRoverPannel2;
    LinearLayout landRoverPannel3;
    LinearLayout fuelEfficiencyLayout;
    Context context;

    TextView tdcid1;
    LinearLayout tdciLayout1;
    LinearLayout tdciLayout2;
    LinearLayout tdciLayout3;
    /**
     * Loaded once in onCreateView and started on every arrow, whichever section is tapped.
     */
    Animation arrowOutAnimation;
    Animation arrowInAnimation;
    TextView mustangCarDeatilGenralSpecificationText;
    TextView dpcar_deatilengineinfotext1;

    LinearLayout fearturesLayout1;
    LinearLayout fearturesLayout2;
    LinearLayout fearturesLayout3;
    LinearLayout fearturesLayout4;
    LinearLayout fearturesLayout5;
    LinearLayout fearturesLayout6;


    /**
     * The engine title panel is the tap target; the petrol title panel's visibility decides the
     * toggle direction, as with the TDCi pair.
     */
    LinearLayout tivctEngineTitlePanel;
    LinearLayout tivctPetrolTitlePanel;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // attachToRoot is false because the fragment returns the view and the fragment manager
        // attaches it to the container.
        View view = inflater.inflate(R.layout.details_new, container, false);

        ImageView imageView = view.findViewById(R.id.selected_item_slide_img);
        imageView.setImageResource(R.drawable.endeavour);
        // setFillAfter(true) keeps each arrow in the animation's end state after it finishes,
        // instead of snapping back to its start.
        arrowOutAnimation=AnimationUtils.loadAnimation(getActivity(), R.anim.excoarrowout);
        arrowOutAnimation.setFillAfter(true);
        arrowInAnimation=AnimationUtils.loadAnimation(getActivity(),R.anim.excoarrowin);
        arrowInAnimation.setFillAfter(true);
        // Held in a field so the review listener can build its Intent later; it is the host
        // activity, available while onCreateView runs.
        context = getActivity();
        specificationarrowimageview = view.findViewById(R.id.spec_arrow);
        LinearLayout generalSpecHeader =  view.findViewById(R.id.general_spec21212);


        new Connection_Detector(context);
        mustangCarDeatilGenralSpecificationText =view.findViewById(R.id.mustangcar_deatilgenralspecificationtext);

        //////genaralspecification/////

        genralSpecificationPannel1=view.findViewById(R.id.genralspecifiactionlayout1);
        genralSpecificationPannel2=view.findViewById(R.id.genralspecifiactionlayout2);
        genralSpecificationPannel3=view.findViewById(R.id.genralspecifiactionlayout3);
        genralSpecificationPannel4=view.findViewById(R.id.genralspecifiactionlayout4);
        genralSpecificationPannel5=view.findViewById(R.id.genralspecifiactionlayout5);
        genralSpecificationPannel6=view.findViewById(R.id.genralspecifiactionlayout6);
        genralSpecificationPannel7=view.findViewById(R.id.genralspecifiactionlayout7);
        genralSpecificationPannel=view.findViewById(R.id.gen_spec0000993e2);
        tv_review = view.findViewById(R.id.tv_review221);

        // The general block starts hidden, so the first tap takes the open branch.
        genralSpecificationPannel.setVisibility(View.GONE);

        // Opens the reviews screen with the model key "endeavour" under the extra "s".
        tv_review.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent reviewsIntent = new Intent(context, Reviews_new.class).putExtra("s","endeavour");
                startActivity(reviewsIntent);
            }
        });
        generalSpecHeader.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // panelState is shared, so it is first set from this block's own visibility; a
                // panel opened earlier does not change what this tap does.
                panelState = genralSpecificationPannel.getVisibility() == View.VISIBLE ? 1 : 0;
                // Example: container currently VISIBLE gives panelState 1, so this branch hides
                // the container and all seven rows and ends at 0; a GONE container gives 0 and the
                // else branch shows them and ends at 1.
                if (panelState == 1) {

                    genralSpecificationPannel.setVisibility(View.GONE);
                    // The earlier in-animation is cleared before the image swap, so its fill-after
                    // end state does not stay on the arrow while the out-animation starts.
                    specificationarrowimageview.clearAnimation();
                    specificationarrowimageview.setImageResource(R.drawable.drp12);
                    specificationarrowimageview.startAnimation(arrowOutAnimation);
                    genralSpecificationPannel1.setVisibility(View.GONE);
                    genralSpecificationPannel2.setVisibility(View.GONE);
                    genralSpecificationPannel3.setVisibility(View.GONE);
                    genralSpecificationPannel4.setVisibility(View.GONE);
                    genralSpecificationPannel5.setVisibility(View.GONE);
                    genralSpecificationPannel6.setVisibility(View.GONE);
                    genralSpecificationPannel7.setVisibility(View.GONE);
                    panelState = 0;
                }
                else if (panelState == 0) {
                    // The container is shown before the rows; each row also needs its own VISIBLE
                    // call because the close branch hid each one.
                    genralSpecificationPannel.setVisibility(View.VISIBLE);
                    specificationarrowimageview.startAnimation(arrowInAnimation);
                    specificationarrowimageview.setImageResource(R.drawable.drp1);
                    genralSpecificationPannel1.setVisibility(View.VISIBLE);
                    genralSpecificationPannel2.setVisibility(View.VISIBLE);
                    genralSpecificationPannel3.setVisibility(View.VISIBLE);
                    genralSpecificationPannel4.setVisibility(View.VISIBLE);
                    genralSpecificationPannel5.setVisibility(View.VISIBLE);
                    genralSpecificationPannel6.setVisibility(View.VISIBLE);
                    genralSpecificationPannel7.setVisibility(View.VISIBLE);
                    panelState = 1;
                }
            }
        });

        // Feature text for the 2.2l Trend variant; each array becomes one ListView's rows, and its
        // length sets that panel's height below.
        final String[] dpcar_trendString = {
                "Fuel Economy: 12.62 km/l",
                "Standard features, including :",
                " * Dual front airbags (Driver & passenger)",
                " * Leather upholstery + Leather wrapped gear knob & steering wheel",
                " * Powerful 2.2l engine with 118 kW output"};


        // Feature text for the 3.2l top variant, six entries, shown in the third feature panel.
        final String[] dpcar_TitaniumOpt_String = {
                "Fuel Economy: 10.91 km/l",
                "Standard features, including :",
                " * 7 Airbags (Driver, Passenger, Side and Curtain Airbags)",
                " * Powerful 3.2l engine with 147 kW output",
                " * Semi-Auto Parallel Park Assist",
                " * Terrain Management System"};

        // Feature text for the 2.2l Titanium variant, shown in the second feature panel.
        final String[] dpcar_TitaniumString = {
                "Fuel Economy: 12.62 km/l",
                "Standard features, including :",
                " * 6 Airbags (Driver, Passenger, Side and Curtain Airbags)",
                " * Electric Panoramic Sunroof",
                " * Powerful 2.2l engine with 118 kW output"};

        // Rows by index: [1] holds fuel efficiency at 0 and spec values at 1 to 6; [2] holds the
        // TDCi and Ti-VCT engine titles; [3] holds three TDCi figures at 0 to 2 and three Ti-VCT
        // figures at 3 to 5; [4] holds the variant titles in panel order 1, 2, 3.
        final String[][] strings =
                {
                        {getString(R.string.specifications)},
                        {getString(R.string.kmpl_4x4_at),  getString(R.string._5062x1788x1826mm), getString(R.string._2860), getString(R.string._210MM), getString(R.string._61M),getString(R.string._sp), getString(R.string._4X2MT), getString(R.string._sp)},
                        {getString(R.string._25ltrTDCIMt), getString(R.string._30LTR4x2)},
                        {getString(R.string._2499cc), getString(R.string._143ps3500Rpm), getString(R.string._330Nm1800Rpm), getString(R.string._2953cc), getString(R.string._156Ps3200Rpm), getString(R.string._380Nm2500Rpm)},
                        {"2.2l 4X2 AT Trend","2.2l 4X2 AT Titanium","3.2l 4X4 AT Titanium"}
                };


        //TDCID Titles
        tdcid1 = view.findViewById(R.id.deatilenginetext1);
        // The first engine title from row 2 labels the TDCi section.
        tdcid1.setText(strings[2][0]);
        tdciLayout1 = view.findViewById(R.id.tdcid_layout1);
        tdciLayout2 = view.findViewById(R.id.tdcid_layout2);
        tdciLayout3 = view.findViewById(R.id.tdcid_layout3);

        // The three TDCi text views take strings[3][0], [1] and [2] in order.
        TextView tdcid_cc = view.findViewById(R.id.tdcid_cc_text);
        TextView tdcid_po = view.findViewById(R.id.tdcid_po_text);
        TextView tdcid_to = view.findViewById(R.id.tdcid_to_text);

        //TDCID DS
        tdcid_cc.setText(strings[3][0]);
        tdcid_po.setText(strings[3][1]);
        tdcid_to.setText(strings[3][2]);

        //// Tdcid _titlepanel//////
        tdciDieselTitlePanel = view.findViewById(R.id.tdci_diesel_12342);
        tdciPetrolTitlePanel = view.findViewById(R.id.tdci_pet_88774);
        tdciImageView = view.findViewById(R.id.elayoutarrow1);

        tdciDieselTitlePanel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Whatever visibility the layout gives the petrol title panel at inflate time
                // decides the first tap: VISIBLE makes the first tap close the section.
                panelState = tdciPetrolTitlePanel.getVisibility() == View.VISIBLE ? 1 : 0;
                if (panelState == 1) {

                    // The arrow image is set before the animation starts here, the reverse of the
                    // general header's open branch.
                    tdciImageView.setImageResource(R.drawable.drp12);
                    tdciImageView.startAnimation(arrowOutAnimation);
                    tdciPetrolTitlePanel.setVisibility(View.GONE);
                    tdciLayout1.setVisibility(View.GONE);
                    tdciLayout2.setVisibility(View.GONE);
                    tdciLayout3.setVisibility(View.GONE);
                    panelState = 0;
                }
                else if (panelState == 0) {
                    tdciImageView.setImageResource(R.drawable.drp1);
                    tdciImageView.startAnimation(arrowInAnimation);
                    tdciPetrolTitlePanel.setVisibility(View.VISIBLE);
                    tdciLayout1.setVisibility(View.VISIBLE);
                    tdciLayout2.setVisibility(View.VISIBLE);
                    tdciLayout3.setVisibility(View.VISIBLE);
                    panelState = 1;
                }

            }
        });
//tivco oPetrol
        dpcar_deatilengineinfotext1 =view.findViewById(R.id.deatilenginetext2);
        // The second engine title from row 2 labels the Ti-VCT section.
        dpcar_deatilengineinfotext1.setText(strings[2][1]);

        tdcid1 = view.findViewById(R.id.deatilenginetext1);
        tdcid1.setText(strings[2][0]);

//tivco occ,po,to text view
        LinearLayout tivctPetrolLayout1 = (LinearLayout) view.findViewById(R.id.tivctp_layout1);
        LinearLayout tivctPetrolLayout2 = (LinearLayout) view.findViewById(R.id.tivctp_layout2);
        LinearLayout tivctPetrolLayout3 = (LinearLayout) view.findViewById(R.id.tivctp_layout3);

        TextView tivctp_cc=(TextView) view.findViewById(R.id.tivctp_cc_text);
        TextView tivctp_po=(TextView) view.findViewById(R.id.ticvtp_po_text);
        TextView tivctp_to=(TextView) view.findViewById(R.id.ticvtp_to_text);

        // The last three entries of row 3 go to the Ti-VCT text views, after the three used by
        // TDCi.
        tivctp_cc.setText(strings[3][3]);
        tivctp_po.setText(strings[3][4]);
        tivctp_to.setText(strings[3][5]);


        //TAP: showing tivct engine panel and title
        tivctEngineTitlePanel=(LinearLayout) view.findViewById(R.id.lin_eng_2004);
        tivctPetrolTitlePanel=(LinearLayout) view.findViewById(R.id.ti_vct_petrol_t663i9);
        tivciImageView=(ImageView) view.findViewById(R.id.elayoutarrow2);

        tivctEngineTitlePanel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Same visibility-driven toggle as the TDCi header, keyed on
                // tivctPetrolTitlePanel.
                panelState = tivctPetrolTitlePanel.getVisibility() == View.VISIBLE ? 1 : 0;
                if (panelState == 1) {

                    tivciImageView.setImageResource(R.drawable.drp12);
                    tivciImageView.startAnimation(arrowOutAnimation);
                    tivctPetrolTitlePanel.setVisibility(View.GONE);
                    tivctPetrolLayout1.setVisibility(View.GONE);
                    tivctPetrolLayout2.setVisibility(View.GONE);
                    tivctPetrolLayout3.setVisibility(View.GONE);
                    panelState = 0;
                }
                else if (panelState == 0) {
                    tivciImageView.setImageResource(R.drawable.drp1);
                    tivciImageView.startAnimation(arrowInAnimation);
                    tivctPetrolTitlePanel.setVisibility(View.VISIBLE);
                    tivctPetrolLayout1.setVisibility(View.VISIBLE);
                    tivctPetrolLayout2.setVisibility(View.VISIBLE);
                    tivctPetrolLayout3.setVisibility(View.VISIBLE);
                    panelState = 1;
                }

            }
        });




        ///LinearLayout for Range
        fuelEfficiencyLayout = view.findViewById(R.id.lin_rng_8864);

        // The range layout is hidden and nothing in this method shows it again, though fuelefftext
        // still gets its text.
        fuelEfficiencyLayout.setVisibility(View.GONE);


/////stendered component titles///////

        //Range
        fuelefftext=(TextView)view.findViewById(R.id.fuelefftext);

        //Specification_TextView
        measurment_cd_inno_text=(TextView)view.findViewById(R.id.measurmentc_d);
        wheelbase_cd_inno_text=(TextView)view.findViewById(R.id.wheelbasec_d);
        groundclearance_cd_inno_text=(TextView)view.findViewById(R.id.groundc_cdtext);
        TurningRadius_cd_inno_text=(TextView)view.findViewById(R.id.tr_cdtext);
        bootspace_cd_inno_text=(TextView)view.findViewById(R.id.bs_cdtext);
        fueltank_inno_text=(TextView)view.findViewById(R.id.ftc_cdtext);


        // Index 0 of row 1 is the fuel efficiency entry; indexes 1 to 6 feed the spec text views
        // in the lines after it.
        fuelefftext.setText(strings[1][0]);// MARK: Range fuel efficiency
       //MARK: Spec
       measurment_cd_inno_text.setText(strings[1][1]);
        // Each spec text view takes the next row-1 index in turn: wheelbase 2, ground clearance 3,
        // turning radius 4, boot space 5, fuel tank 6.
        wheelbase_cd_inno_text.setText(strings[1][2]);
        groundclearance_cd_inno_text.setText(strings[1][3]);
        TurningRadius_cd_inno_text.setText(strings[1][4]);
        bootspace_cd_inno_text.setText(strings[1][5]);
        fueltank_inno_text.setText(strings[1][6]);


/////////// features /////

        fearturesLayout1=(LinearLayout)view.findViewById(R.id.dvwflone);
        fearturesLayout2=(LinearLayout)view.findViewById(R.id.dvwfltwo);
        fearturesLayout3=(LinearLayout)view.findViewById(R.id.dvwflthree);
        fearturesLayout4=(LinearLayout)view.findViewById(R.id.dvwflfour);
        fearturesLayout5=(LinearLayout)view.findViewById(R.id.dvwflfive);
        fearturesLayout6=(LinearLayout)view.findViewById(R.id.dvwflsix);

        ///MARK: Showing trend

        ListView listView1=view.findViewById(R.id.vwflayout1_listview);
        landRoverArrowimageview1 = view.findViewById(R.id.vwflayout1arrow);
        //MARK:set the trend features sting/////
        TextView   variantTitle1  = view.findViewById(R.id.vwftext1);
        // Title index 0 matches this panel's trend feature array.
        variantTitle1.setText(strings[4][0]);



        landRoverPannel1 = view.findViewById(R.id.vwflayout1);
        // ArrayAdapter with only a layout id needs vwfl1 to be a TextView at its root, or getView
        // throws an IllegalStateException.
        listView1.setAdapter(new ArrayAdapter<String>(getContext(), R.layout.vwfl1, dpcar_trendString));


        // The panel height is the entry count times 80 in pixels, since LayoutParams take raw
        // pixels: 5 trend entries give 400.
        int len=dpcar_trendString.length*80;
        LinearLayout.LayoutParams params1=new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,len);
        // The new params replace the panel's XML layout params, so its width becomes MATCH_PARENT
        // and its height the fixed value.
        landRoverPannel1.setLayoutParams(params1);
        fearturesLayout1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Keyed on the list panel's own visibility, so opening another panel earlier does
                // not change what this tap does.
                panelState = landRoverPannel1.getVisibility() == View.VISIBLE ? 1 : 0;
                if (panelState == 1) {
                    landRoverArrowimageview1.setImageResource(R.drawable.drp12);
                    landRoverArrowimageview1.startAnimation(arrowOutAnimation);
                    landRoverPannel1.setVisibility(View.GONE);
                    panelState = 0;

                }
                else if (panelState == 0) {
                    landRoverArrowimageview1.setImageResource(R.drawable.drp1);
                    landRoverArrowimageview1.startAnimation(arrowInAnimation);
                    landRoverPannel1.setVisibility(View.VISIBLE);
                    panelState = 1;
                }

            }
        });
        //MARK: Showing Titanium
        ListView listView2=(ListView)view.findViewById(R.id.vwflayout2_listview);
        landRoverArrowimageview2 = (ImageView)view.findViewById(R.id.vwflayout2arrow);
        //MARK:set the Titanium features sting/////
        TextView   variantTitle2=(TextView)view.findViewById(R.id.vwftext2);
        // Title index 1 goes with the Titanium array used just below.
        variantTitle2.setText(strings[4][1]);
        landRoverPannel2 = view.findViewById(R.id.vwflayout2);
        listView2.setAdapter(new ArrayAdapter<String>(getContext(), R.layout.vwfl1, dpcar_TitaniumString));

        // 5 Titanium entries give a 400 pixel panel height.
        int len2=dpcar_TitaniumString.length*80;
        LinearLayout.LayoutParams params2=new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,len2);
        landRoverPannel2 = view.findViewById(R.id.vwflayout2);
        landRoverPannel2.setLayoutParams(params2);
        fearturesLayout2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                panelState = landRoverPannel2.getVisibility() == View.VISIBLE ? 1 : 0;
                if (panelState == 1) {
                    landRoverArrowimageview2.setImageResource(R.drawable.drp12);
                    landRoverArrowimageview2.startAnimation(arrowOutAnimation);
                    landRoverPannel2.setVisibility(View.GONE);
                    panelState = 0;

                }
                else if (panelState == 0) {
                    landRoverArrowimageview2.setImageResource(R.drawable.drp1);
                    landRoverArrowimageview2.startAnimation(arrowInAnimation);
                    landRoverPannel2.setVisibility(View.VISIBLE);
                    panelState = 1;
                }
            }
        });
        //MARK: Showing Top Variant
        TextView variantTitle3=(TextView)view.findViewById(R.id.vwftext3);
        // Title index 2 goes with the six-entry top variant array.
        variantTitle3.setText(strings[4][2]);
        ListView listView3=(ListView)view.findViewById(R.id.vwflayout3_listview);
        landRoverArrowimageview3 = (ImageView)view.findViewById(R.id.vwflayout3arrow);
        //MARK:set the top variant features sting/////

        int len3=dpcar_TitaniumOpt_String.length*80;
        listView3.setAdapter(new ArrayAdapter<String>(getContext(),R.layout.vwfl1, dpcar_TitaniumOpt_String));
        landRoverPannel3 = view.findViewById(R.id.vwflayout3);
        landRoverArrowimageview3 = view.findViewById(R.id.vwflayout3arrow);
        LinearLayout.LayoutParams params33=new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,len3);
        landRoverPannel3.setLayoutParams(params33);
        fearturesLayout3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same toggle as the first two variant panels, applied to the third panel and its
                // arrow.
                panelState = landRoverPannel3.getVisibility() == View.VISIBLE ? 1 : 0;
                if (panelState == 1) {
                    landRoverArrowimageview3.setImageResource(R.drawable.drp12);
                    landRoverArrowimageview3.startAnimation(arrowOutAnimation);
                    landRoverPannel3.setVisibility(View.GONE);
                    panelState = 0;

                }
                else if (panelState == 0) {
                    landRoverArrowimageview3.setImageResource(R.drawable.drp1);
                    landRoverArrowimageview3.startAnimation(arrowInAnimation);
                    landRoverPannel3.setVisibility(View.VISIBLE);
                    panelState = 1;
                }
            }
        });
        //MARK: extra features hidden for this model
        fearturesLayout4=(LinearLayout)view.findViewById(R.id.feat_4th);
        fearturesLayout5=(LinearLayout)view.findViewById(R.id.feat_5th);
        fearturesLayout4.setVisibility(View.GONE);
        fearturesLayout5.setVisibility(View.GONE);


        TextView brochureBtnn =  view.findViewById(R.id.brochurebtn);
        // Opens the brochure with an ACTION_VIEW Intent; if no installed app handles it,
        // startActivity throws ActivityNotFoundException.
        brochureBtnn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(Intent.ACTION_VIEW,Uri.parse("http://www.cardealer.example/files/BR_endeavour.pdf"));
                startActivity(i);
            }
        });
        // All listeners are attached to views inside this returned hierarchy.
        return view;
    }

}
