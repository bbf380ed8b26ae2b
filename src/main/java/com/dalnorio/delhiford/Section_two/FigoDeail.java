/*
 * Builds a read-only detail screen for one car model as a Fragment. onCreateView inflates the
 * detail layout and fills its parts: a general-spec block, two engine blocks and twelve
 * trim-variant blocks, using string resources and inline string arrays. It then gives each block
 * header a tap listener that shows or hides that block. Every header listener follows one pattern:
 * copy the block's current visibility into the shared expandedState field, then either hide the
 * block and play the close animation on its arrow, or show it and play the open animation. Two
 * further controls leave the screen: one starts the reviews activity and one hands a brochure
 * address to the system viewer.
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
 * Holds only view references and two shared animations. All setup happens once in onCreateView;
 * after that, only the click listeners read or write these fields.
 */
public class FigoDeail extends Fragment
{

    /**
     * Loaded once in onCreateView and reused by all fifteen arrows: the general-spec arrow, two
     * engine arrows and twelve variant arrows. openAnimation plays when a block is shown and
     * closeAnimation when it is hidden.
     */
    Animation openAnimation, closeAnimation;
    /**
     * The hosting activity, kept so the listeners can build intents after onCreateView has
     * returned.
     */
    Context context;
    // Expand/collapse flag of the section being toggled, set from its visibility on each tap
    int expandedState = 0;
    /**
     * Arrow beside the first engine header; it swaps between the drp1 and drp12 icons as
     * dieselEngineDetails is shown or hidden.
     */
    ImageView dieselArrow;
    ImageView petrolArrow;

    /**
     * Arrows of the twelve variant headers, numbered like variantRowN and variantDetailsN, and
     * like the title at specs[4][N-1].
     */
    ImageView variantArrow1,variantArrow2,variantArrow3,variantArrow4,variantArrow5,variantArrow6,variantArrow7,variantArrow8,variantArrow9,variantArrow10,variantArrow11,variantArrow12;

    /**
     * Arrow on the general specification header; it is the only arrow whose animation is cleared
     * before the close animation starts.
     */
    ImageView generalSpecArrow;
    /**
     * generalSpecRow1 to generalSpecRow7 are hidden and shown together with generalSpecContainer,
     * so after each tap they end in the same state as the container.
     */
    LinearLayout generalSpecHeader,dieselEngineHeader,petrolEngineHeader,generalSpecRow1,generalSpecRow2,generalSpecRow3,generalSpecRow4,generalSpecRow5,generalSpecRow6,generalSpecRow7;
    /**
     * rangeContainer is hidden once in onCreateView, and no listener here touches it again.
     */
    LinearLayout petrolEngineDetails,rangeContainer, generalSpecContainer;
    /**
     * Only its visibility decides the branch of the first engine's listener; the three tdcid rows
     * inside it follow whatever the listener does to it.
     */
    LinearLayout dieselEngineDetails;
    /**
     * Each holds one variant's feature ListView and gets a fixed height of 80 pixels per feature
     * line.
     */
    LinearLayout variantDetails1,variantDetails2,variantDetails3,variantDetails4,variantDetails5,variantDetails6,variantDetails7,variantDetails8,variantDetails9,variantDetails10,variantDetails11,variantDetails12;
    /**
     * Tappable header row for each variant. Rows 6 to 12 are forced visible in onCreateView; rows
     * 1 to 5 keep the visibility the layout gives them.
     */
    LinearLayout variantRow1,variantRow2,variantRow3,variantRow4,variantRow5,variantRow6,variantRow7,variantRow8,variantRow9,variantRow10,variantRow11,variantRow12;
    /**
     * Filled from specs[1][0] through specs[1][6], in the order they are declared here.
     */
    TextView fuelEfficiencyText,measurementText,wheelbaseText,groundClearanceText,turningRadiusText,bootSpaceText,fuelTankText;
    /**
     * engineText1 shows specs[2][0] and engineText2 shows specs[2][1].
     */
    TextView engineText1,engineText2;
    TextView reviewsLink;

    /**
     * Builds the whole screen in one pass and returns the inflated root. For each block, the views
     * must be found before its listener is created, because the anonymous listeners capture those
     * fields and the effectively final locals at that point.
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState)
    {
        // attachToRoot is false because the fragment framework attaches the returned view to
        // container itself; passing true would add it twice.
        View view =inflater.inflate(R.layout.details_new,container,false);
        ImageView image = view.findViewById(R.id.selected_item_slide_img);
        // Replaces whatever image the layout declares with this model's picture.
        image.setImageResource(R.drawable.figo);


        // Played when a block is hidden. setFillAfter(true) keeps the arrow in the animation's end
        // state once it finishes, instead of snapping back to its laid-out pose.
        closeAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.excoarrowout);
        closeAnimation.setFillAfter(true);

        // Played when a block is shown. It also fills after, so the arrow holds its end state
        // until the next animation started on it replaces that state.
        openAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.excoarrowin);
        openAnimation.setFillAfter(true);

        // getActivity returns the attached activity here, since onCreateView runs while the
        // fragment is attached.
        context=getActivity();
        Connection_Detector detector=new Connection_Detector(context);


        // The header is only the tap target; the container found below is what actually opens and
        // closes.
        generalSpecHeader=view.findViewById(R.id.general_spec21212);
        TextView generalSpec=view.findViewById(R.id.mustangcar_deatilgenralspecificationtext);

        // All seven rows are switched on every tap together with generalSpecContainer, so none of
        // them can stay visible inside a hidden container.
        generalSpecRow1=view.findViewById(R.id.genralspecifiactionlayout1);
        generalSpecRow2=view.findViewById(R.id.genralspecifiactionlayout2);
        generalSpecRow3=view.findViewById(R.id.genralspecifiactionlayout3);
        generalSpecRow4=view.findViewById(R.id.genralspecifiactionlayout4);
        generalSpecRow5=view.findViewById(R.id.genralspecifiactionlayout5);
        generalSpecRow6=view.findViewById(R.id.genralspecifiactionlayout6);
        generalSpecRow7=view.findViewById(R.id.genralspecifiactionlayout7);
        generalSpecContainer=view.findViewById(R.id.gen_spec0000993e2);

        // Link to the reviews screen, wired just below.
        reviewsLink=view.findViewById(R.id.tv_review221);
        // Starts collapsed, so the first tap on the header takes the open branch.
        generalSpecContainer.setVisibility(View.GONE);

        reviewsLink.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the reviews screen and passes a fixed model key as the string extra "s".
                startActivity(new Intent(context, Reviews_new.class).putExtra("s","figo"));
            }
        });

        generalSpecArrow=view.findViewById(R.id.spec_arrow);

        // Toggles the container, its seven rows and the arrow icon together. Here drp12 marks the
        // hidden state and drp1 the shown state, the same pairing every other header in this
        // method uses.
        generalSpecHeader.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The branch follows expandedState, which every header first sets from whether
                // its own block is visible, so a tap here does not depend on taps on other headers.
                expandedState = generalSpecContainer.getVisibility() == View.VISIBLE ? 1 : 0;
                if(expandedState == 1){

                    generalSpecContainer.setVisibility(View.GONE);
                    // clearAnimation drops the fill-after state left by the last open animation
                    // before the icon is swapped and the close animation begins.
                    generalSpecArrow.clearAnimation();
                    generalSpecArrow.setImageResource(R.drawable.drp12);
                    generalSpecArrow.startAnimation(closeAnimation);

                    generalSpecRow1.setVisibility(View.GONE);
                    generalSpecRow2.setVisibility(View.GONE);
                    generalSpecRow3.setVisibility(View.GONE);
                    generalSpecRow4.setVisibility(View.GONE);
                    generalSpecRow5.setVisibility(View.GONE);
                    generalSpecRow6.setVisibility(View.GONE);
                    generalSpecRow7.setVisibility(View.GONE);
                    // Leaves the field matching what is now on screen; the next tap on any header
                    // overwrites it from that header's own block anyway.
                    expandedState = 0;
                }
                else if(expandedState == 0){

                    generalSpecContainer.setVisibility(View.VISIBLE);
                    // In this branch the animation starts before the icon swap, the reverse of the
                    // close branch's order.
                    generalSpecArrow.startAnimation(openAnimation);
                    generalSpecArrow.setImageResource(R.drawable.drp1);

                    generalSpecRow1.setVisibility(View.VISIBLE);
                    generalSpecRow2.setVisibility(View.VISIBLE);
                    generalSpecRow3.setVisibility(View.VISIBLE);
                    generalSpecRow4.setVisibility(View.VISIBLE);
                    generalSpecRow5.setVisibility(View.VISIBLE);
                    generalSpecRow6.setVisibility(View.VISIBLE);
                    generalSpecRow7.setVisibility(View.VISIBLE);
                    expandedState = 1;

                }


            }
        });


        // Feature lines for variant 1. The array length also sets the height of its block: 5 lines
        // give 80 * 5 = 400 pixels.
        String variant1Feauters[] = {"Fuel Economy: 18.16 km/l ","Standard features, including :"," * 1.2l Ti-VCT Petrol MT"," * Manual A/C"," * Power Windows Front"};
        // Variants 2 to 12 share this shape: an economy line, a header line, then bullet lines.
        // Their order matches the titles in specs[4].
        String variant2Feauters[]={"Fuel Economy: 18.16 km/l ","Standard features, including :"," * 1.2l Ti-VCT Petrol MT"," * FM/AM Radio + Aux-in + USB"," * Manual A/C"," * Power Windows Front+Rear"};
        String variant3Feauturs[]={"Fuel Economy: 18.16 km/l","Standard features, including :"," * 1.2l Ti-VCT Petrol MT"," * Auto A/C"," * FM/AM Radio + Aux-in + USB"," * Power Windows Front+Rear"};
        String variant4Feauters[]={"Fuel Economy: 18.16 km/l ","Standard features, including :"," * 1.2l Ti-VCT Petrol MT"," * Auto A/C"," * Power Windows Front+Rear"," * SYNC® AppLink™ (with Voice Control)"};
        String variant5Feauters[]={ "Fuel Economy: 17 km/l ","Standard features, including :", " * 1.5l Ti-VCT Petrol AT"," * Auto A/C"," * FM/AM Radio + Aux-in + USB"," * Power Windows Front+Rear"};
        // At 4 entries, variant 6 has the shortest list of the twelve, so it gets the smallest
        // block.
        String variant6Feauters[]={ "Fuel Economy: 25.83 km/l","Standard features, including :"," * 1.5l TDCi Diesel MT"," * Manual A/C"};
        String variant7Feauters[]={"Fuel Economy: 25.83 km/l","Standard features, including :"," * 1.5l TDCi Diesel MT"," * Manual A/C"," * Power Windows Front"};
        String variant8Feauters[]={"Fuel Economy: 25.83 km/l","Standard features, including :"," * 1.5l TDCi Diesel MT"," * FM/AM Radio + Aux-in + USB"," * Manual A/C"," * Power Windows Front+Rear"};
        String variant9Feauters[]={"Fuel Economy: 25.83 km/l","Standard features, including :"," * 1.5l TDCi Diesel MT"," * Auto A/C"," * FM/AM Radio + Aux-in + USB"," * Power Windows Front+Rear"};
        String variant10Feauters[]={"Fuel Economy: 25.83 km/l","Standard features, including :"," * 1.5l TDCi Diesel MT"," * Auto A/C"," * Power Windows Front+Rear "," * SYNC® AppLink™ (with Voice Control) " };
        // Variants 11 and 12 list appearance items in place of the engine line that variants 1 to
        // 10 carry.
        String variant11Feauters[]={"Fuel Economy: 18.12 km/l","Standard features, including :"," * Dual Tone Exterior"," * Rear Spoiler"," * Sporty Grille and Lamps"," * Wheels & Tyres R15 Black Alloys"};
        String variant12Feauters[]={"Fuel Economy: 24.29 km/l","Standard features, including :"," * Dual Tone Exterior"," * Rear Spoiler"," * Sporty Grille and Lamps"," * Wheels & Tyres R15 Black Alloys"};

        // Display strings grouped by row. specs[0] holds one heading and specs[1] the general-spec
        // values, of which indexes 0 to 6 are shown. specs[2] holds the two engine names and
        // specs[3] three figures per engine: 0 to 2 for the first engine, 3 to 5 for the second.
        // The trailing comma in that row adds no element, so it has six entries. specs[4] holds
        // the twelve variant titles. getString needs the fragment attached, which holds during
        // onCreateView.
        String specs[][] = {{getString(R.string.specifications)},{getString(R.string._156kmpl_Petrol),getString(R.string._3795X1680X1427MM),getString(R.string._2489),getString(R.string._168),getString(R.string._49M),getString(R.string._284LTR),getString(R.string._45LTR),getString(R.string._2583kmpl_ds_and)},{getString(R.string._15TDCI_DIESEL),getString(R.string._12_TIVCT_PETROL)},
                {getString(R.string._1399_cc),getString(R.string._69ps_4000Rpm),getString(R.string._160Nm_2000Rpm),getString(R.string._1196CC),getString(R.string._6250Rpm),getString(R.string._102nm),},{"1.2P Ambiente MT","1.2P Trend MT","1.2P Titanium MT","1.2P Titanium+ MT","1.5P Titanium AT","1.5D Base MT","1.5D Ambiente MT","1.5D Trend MT","1.5D Titanium MT","1.5D Titanium+ MT","1.2P Sports Edition MT","1.5D Sports Edition MT"}};
        engineText1 = view.findViewById(R.id.deatilenginetext1);
        // Index 0 of specs[2] is the name shown on the first engine block.
        engineText1.setText(specs[2][0]);
        // These three rows are locals captured by the first engine's listener, so Java requires
        // them to be assigned exactly once before that listener is created.
        LinearLayout engine1Multijet1 = view.findViewById(R.id.tdcid_layout1);
        LinearLayout engine1Multijet2 = view.findViewById(R.id.tdcid_layout2);
        LinearLayout engine1Multijet3 = view.findViewById(R.id.tdcid_layout3);
        TextView cc = view.findViewById(R.id.tdcid_cc_text);
        TextView po = view.findViewById(R.id.tdcid_po_text);
        TextView to = view.findViewById(R.id.tdcid_to_text);
        // cc, po and to take specs[3][0], specs[3][1] and specs[3][2] in that order.
        cc.setText(specs[3][0]);
        po.setText(specs[3][1]);
        to.setText(specs[3][2]);

        // Header and detail block of the first engine; the listener reads the detail block's
        // visibility, not the header's.
        dieselEngineHeader=view.findViewById(R.id.tdci_diesel_12342);
        dieselEngineDetails=view.findViewById(R.id.tdci_pet_88774);

        dieselArrow = view.findViewById(R.id.elayoutarrow1);
        // Same toggle as the general-spec header, applied to dieselEngineDetails and its three
        // rows; no clearAnimation runs before the close animation here.
        dieselEngineHeader.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                expandedState = dieselEngineDetails.getVisibility() == View.VISIBLE ? 1 : 0;
                if(expandedState == 1){

                    dieselArrow.setImageResource(R.drawable.drp12);
                    dieselArrow.startAnimation(closeAnimation);
                    dieselEngineDetails.setVisibility(View.GONE);
                    engine1Multijet1.setVisibility(View.GONE);
                    engine1Multijet2.setVisibility(View.GONE);
                    engine1Multijet3.setVisibility(View.GONE);
                    expandedState = 0;
                }
                else if(expandedState == 0){

                    dieselArrow.setImageResource(R.drawable.drp1);
                    dieselArrow.startAnimation(openAnimation);
                    dieselEngineDetails.setVisibility(View.VISIBLE);
                    engine1Multijet1.setVisibility(View.VISIBLE);
                    engine1Multijet2.setVisibility(View.VISIBLE);
                    engine1Multijet3.setVisibility(View.VISIBLE);
                    expandedState = 1;

                }
            }
        });

        // The second engine block reads specs[2][1] and the second half of specs[3].
        engineText2 = view.findViewById(R.id.deatilenginetext2);
        engineText2.setText(specs[2][1]);
        engineText1 = view.findViewById(R.id.deatilenginetext1);
        engineText1.setText(specs[2][0]);
        LinearLayout engine2Multijet1 = view.findViewById(R.id.tivctp_layout1);
        LinearLayout engine2Multijet2 = view.findViewById(R.id.tivctp_layout2);
        LinearLayout engine2Multijet3 = view.findViewById(R.id.tivctp_layout3);
        TextView cc2 = view.findViewById(R.id.tivctp_cc_text);
        TextView po2 = view.findViewById(R.id.ticvtp_po_text);
        TextView to2 = view.findViewById(R.id.ticvtp_to_text);
        // Indexes 3 to 5 of specs[3], the figures that follow the first engine's three.
        cc2.setText(specs[3][3]);
        po2.setText(specs[3][4]);
        to2.setText(specs[3][5]);

        petrolEngineHeader=view.findViewById(R.id.lin_eng_2004);
        petrolEngineDetails=view.findViewById(R.id.ti_vct_petrol_t663i9);
        petrolArrow = view.findViewById(R.id.elayoutarrow2);

        // Mirrors the first engine's listener, applied to petrolEngineDetails and the three tivctp
        // rows captured above.
        petrolEngineHeader.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                expandedState = petrolEngineDetails.getVisibility() == View.VISIBLE ? 1 : 0;
                if(expandedState == 1){

                    petrolArrow.setImageResource(R.drawable.drp12);
                    petrolArrow.startAnimation(closeAnimation);
                    petrolEngineDetails.setVisibility(View.GONE);
                    engine2Multijet1.setVisibility(View.GONE);
                    engine2Multijet2.setVisibility(View.GONE);
                    engine2Multijet3.setVisibility(View.GONE);
                    expandedState = 0;
                }
                else if(expandedState == 0){

                    petrolArrow.setImageResource(R.drawable.drp1);
                    petrolArrow.startAnimation(openAnimation);
                    petrolEngineDetails.setVisibility(View.VISIBLE);
                    engine2Multijet1.setVisibility(View.VISIBLE);
                    engine2Multijet2.setVisibility(View.VISIBLE);
                    engine2Multijet3.setVisibility(View.VISIBLE);
                    expandedState = 1;

                }
            }
        });

        rangeContainer=view.findViewById(R.id.lin_rng_8864);

        // Set once at creation; no later code in this method changes it, so the block stays hidden
        // for the life of this view.
        rangeContainer.setVisibility(View.GONE);


        fuelEfficiencyText = view.findViewById(R.id.fuelefftext);
        measurementText = view.findViewById(R.id.measurmentc_d);
        wheelbaseText = view.findViewById(R.id.wheelbasec_d);
        groundClearanceText = view.findViewById(R.id.groundc_cdtext);
        turningRadiusText = view.findViewById(R.id.tr_cdtext);
        bootSpaceText = view.findViewById(R.id.bs_cdtext);
        fuelTankText = view.findViewById(R.id.ftc_cdtext);

        // specs[1][0] to specs[1][6] map one to one onto the seven text fields found just above.
        fuelEfficiencyText.setText(specs[1][0]);
        measurementText.setText(specs[1][1]);
        wheelbaseText.setText(specs[1][2]);
        groundClearanceText.setText(specs[1][3]);
        turningRadiusText.setText(specs[1][4]);
        bootSpaceText.setText(specs[1][5]);
        fuelTankText.setText(specs[1][6]);

        // Twelve variant header rows; row N shows the title at specs[4][N-1].
        variantRow1=view.findViewById(R.id.dvwflone);
        variantRow2=view.findViewById(R.id.dvwfltwo);
        variantRow3=view.findViewById(R.id.dvwflthree);
        variantRow4=view.findViewById(R.id.dvwflfour);
        variantRow5=view.findViewById(R.id.dvwflfive);
        variantRow6=view.findViewById(R.id.dvwflsix);
        variantRow7=view.findViewById(R.id.dvwflseven);
        variantRow8=view.findViewById(R.id.dvwfleight);
        variantRow9=view.findViewById(R.id.dvwflnine);
        variantRow10=view.findViewById(R.id.dvwflten);
        variantRow11=view.findViewById(R.id.dvwfleleven);
        variantRow12=view.findViewById(R.id.dvwfltwelve);

        // Only rows 6 to 12 are made visible in code; rows 1 to 5 rely on the visibility set in
        // the layout.
        variantRow6.setVisibility(View.VISIBLE);
        variantRow7.setVisibility(View.VISIBLE);
        variantRow8.setVisibility(View.VISIBLE);
        variantRow9.setVisibility(View.VISIBLE);
        variantRow10.setVisibility(View.VISIBLE);
        variantRow11.setVisibility(View.VISIBLE);
        variantRow12.setVisibility(View.VISIBLE);


        // Every variant block gets four things: a feature ListView fed by an ArrayAdapter over its
        // array, a title from specs[4], a fixed-height container and a header listener. The order
        // of the other steps differs between blocks, but the listener is always set last.
        ListView list1 = view.findViewById(R.id.vwflayout1_listview);
        // This ArrayAdapter constructor needs R.layout.vwfl1 to have a TextView as its root; each
        // string is shown through toString.
        ArrayAdapter adapter1 =new ArrayAdapter(getContext(),R.layout.vwfl1,variant1Feauters);
        list1.setAdapter(adapter1);
        variantArrow1 = view.findViewById(R.id.vwflayout1arrow);

        TextView variantTitle = view.findViewById(R.id.vwftext1);
        variantTitle.setText(specs[4][0]);

        variantDetails1 = view.findViewById(R.id.vwflayout1);

        // LayoutParams takes raw pixels, so the height does not scale with screen density: 5 lines
        // give 400 pixels on any screen.
        int totalHeight = 80 * variant1Feauters.length;
        // MATCH_PARENT width with the fixed height replaces whatever size the layout gave the
        // container.
        LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, totalHeight);
        variantDetails1.setLayoutParams(params1);

        // variantDetails1 gets no visibility call in code, so the branch of the first tap depends
        // on the layout: if it starts visible, the first tap hides it.
        variantRow1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                expandedState = variantDetails1.getVisibility() == View.VISIBLE ? 1 : 0;
                if(expandedState == 1){

                    variantArrow1.setImageResource(R.drawable.drp12);
                    variantArrow1.startAnimation(closeAnimation);
                    variantDetails1.setVisibility(View.GONE);

                    expandedState = 0;
                }
                else if(expandedState == 0){

                    variantArrow1.setImageResource(R.drawable.drp1);
                    variantArrow1.startAnimation(openAnimation);
                    variantDetails1.setVisibility(View.VISIBLE);

                    expandedState = 1;
                }
            }
        });
        // variantTitle is one local reused for each block's title; no listener captures it, so
        // reassigning it is allowed.
        variantTitle = view.findViewById(R.id.vwftext2);
        variantTitle.setText(specs[4][1]);
        variantArrow2 = view.findViewById(R.id.vwflayout2arrow);

        variantDetails2 = view.findViewById(R.id.vwflayout2);

        ListView list2 = view.findViewById(R.id.vwflayout2_listview);
        ArrayAdapter adapter2=new ArrayAdapter(getContext(),R.layout.vwfl1,variant2Feauters);
        list2.setAdapter(adapter2);

        // Six lines give 80 * 6 = 480 pixels.
        int totalHeight2 = 80 * variant2Feauters.length;
        LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, totalHeight2);
        variantDetails2.setLayoutParams(params2);
        variantDetails2 = view.findViewById(R.id.vwflayout2) ;
        // Like variant 1, variant 2's container keeps the layout's initial visibility, which
        // decides its first branch.
        variantRow2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                expandedState = variantDetails2.getVisibility() == View.VISIBLE ? 1 : 0;
                if(expandedState == 1){

                    variantArrow2.setImageResource(R.drawable.drp12);
                    variantArrow2.startAnimation(closeAnimation);
                    variantDetails2.setVisibility(View.GONE);

                    expandedState = 0;
                }
                else if(expandedState == 0){

                    variantArrow2.setImageResource(R.drawable.drp1);
                    variantArrow2.startAnimation(openAnimation);
                    variantDetails2.setVisibility(View.VISIBLE);

                    expandedState = 1;
                }
            }
        });

        variantTitle = view.findViewById(R.id.vwftext3);
        variantTitle.setText(specs[4][2]);

        // Only the array length is needed here, so the height can be computed before the container
        // is found.
        int totalHeight3 = 80 * variant3Feauturs.length;

        ListView list3 = view.findViewById(R.id.vwflayout3_listview);
        ArrayAdapter adapter3=new ArrayAdapter(getContext(),R.layout.vwfl1,variant3Feauturs);
        list3.setAdapter(adapter3);
        variantDetails3 = view.findViewById(R.id.vwflayout3);
        variantArrow3 = view.findViewById(R.id.vwflayout3arrow);
        LinearLayout.LayoutParams params3= new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, totalHeight3);
        variantDetails3.setLayoutParams(params3);

        // Variant 3 also has no visibility set in code before this listener.
        variantRow3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                expandedState = variantDetails3.getVisibility() == View.VISIBLE ? 1 : 0;
                if(expandedState == 1){

                    variantArrow3.setImageResource(R.drawable.drp12);
                    variantArrow3.startAnimation(closeAnimation);
                    variantDetails3.setVisibility(View.GONE);

                    expandedState = 0;
                }
                else if(expandedState == 0){

                    variantArrow3.setImageResource(R.drawable.drp1);
                    variantArrow3.startAnimation(openAnimation);
                    variantDetails3.setVisibility(View.VISIBLE);

                    expandedState = 1;
                }
            }
        });

        // From variant 4 on, each container is hidden at creation, so the first tap on its header
        // opens it.
        variantDetails4 = view.findViewById(R.id.vwflayout4);
        variantDetails4.setVisibility(View.GONE);

        variantTitle = view.findViewById(R.id.vwftext4);
        variantArrow4 = view.findViewById(R.id.vwflayout4arrow);
        int totalHeight4 = 80 * variant4Feauters.length;

        // The title is forced visible here and for variants 5 to 12, whatever the layout sets.
        variantTitle.setVisibility(View.VISIBLE);
        variantTitle.setText(specs[4][3]);
        ListView list4 = view.findViewById(R.id.vwflayout4_listview);
        ArrayAdapter adapter4=new ArrayAdapter(getContext(),R.layout.vwfl1,variant4Feauters);
        list4.setAdapter(adapter4);
        LinearLayout.LayoutParams params4 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, totalHeight4);
        variantDetails4.setLayoutParams(params4);
        // Same toggle as variant 1, applied to variantDetails4 and variantArrow4.
        variantRow4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                expandedState = variantDetails4.getVisibility() == View.VISIBLE ? 1 : 0;
                if(expandedState == 1){

                    variantArrow4.setImageResource(R.drawable.drp12);
                    variantArrow4.startAnimation(closeAnimation);
                    variantDetails4.setVisibility(View.GONE);

                    expandedState = 0;
                }
                else if(expandedState == 0){

                    variantArrow4.setImageResource(R.drawable.drp1);
                    variantArrow4.startAnimation(openAnimation);
                    variantDetails4.setVisibility(View.VISIBLE);

                    expandedState = 1;
                }
            }
        });

        variantTitle = view.findViewById(R.id.vwftext5);
        variantTitle.setText(specs[4][4]);
        variantTitle.setVisibility(View.VISIBLE);
        ListView list5 = view.findViewById(R.id.vwflayout5_listview);
        ArrayAdapter adapter5 = new ArrayAdapter(getContext(),R.layout.vwfl1,variant5Feauters);
        list5.setAdapter(adapter5);
        variantDetails5 = view.findViewById(R.id.vwflayout5);
        int totalHeight5 = 80 * variant5Feauters.length;
        LinearLayout.LayoutParams params5 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, totalHeight5);
        variantDetails5.setLayoutParams(params5);
        // Hidden after its height is set; setLayoutParams does not change visibility, so the order
        // of these two calls does not matter.
        variantDetails5.setVisibility(View.GONE);
        // A field read only inside the listener, so any assignment before the first tap is enough.
        variantArrow5 = view.findViewById(R.id.vwflayout5arrow);
        variantRow5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                expandedState = variantDetails5.getVisibility() == View.VISIBLE ? 1 : 0;
                if(expandedState == 1){

                    variantArrow5.setImageResource(R.drawable.drp12);
                    variantArrow5.startAnimation(closeAnimation);
                    variantDetails5.setVisibility(View.GONE);

                    expandedState = 0;
                }
                else if(expandedState == 0){

                    variantArrow5.setImageResource(R.drawable.drp1);
                    variantArrow5.startAnimation(openAnimation);
                    variantDetails5.setVisibility(View.VISIBLE);

                    expandedState = 1;
                }
            }
        });

        variantTitle = view.findViewById(R.id.vwftext6);
        // specs[4][5] is the sixth title and pairs with variant6Feauters.
        variantTitle.setText(specs[4][5]);
        variantTitle.setVisibility(View.VISIBLE);
        ListView list6 = view.findViewById(R.id.vwflayout6_listview);
        ArrayAdapter adapter6 = new ArrayAdapter(getContext(),R.layout.vwfl1,variant6Feauters);
        list6.setAdapter(adapter6);
        variantDetails6 = view.findViewById(R.id.vwflayout6);
        // Variant 6 has 4 lines, giving 80 * 4 = 320 pixels, the smallest block here.
        int totalHeight6 = 80 * variant6Feauters.length;
        LinearLayout.LayoutParams params6 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, totalHeight6);
        variantDetails6.setLayoutParams(params6);
        variantDetails6.setVisibility(View.GONE);
        variantArrow6 = view.findViewById(R.id.vwflayout6arrow);
        variantRow6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                expandedState = variantDetails6.getVisibility() == View.VISIBLE ? 1 : 0;
                if(expandedState == 1){

                    variantArrow6.setImageResource(R.drawable.drp12);
                    variantArrow6.startAnimation(closeAnimation);
                    variantDetails6.setVisibility(View.GONE);

                    expandedState = 0;
                }
                else if(expandedState == 0){

                    variantArrow6.setImageResource(R.drawable.drp1);
                    variantArrow6.startAnimation(openAnimation);
                    variantDetails6.setVisibility(View.VISIBLE);

                    expandedState = 1;
                }
            }
        });

        variantTitle = view.findViewById(R.id.vwftext7);
        // specs[4][6] is the seventh title and pairs with variant7Feauters.
        variantTitle.setText(specs[4][6]);
        variantTitle.setVisibility(View.VISIBLE);
        ListView list7 = view.findViewById(R.id.vwflayout7_listview);
        ArrayAdapter adapter7 = new ArrayAdapter(getContext(),R.layout.vwfl1,variant7Feauters);
        list7.setAdapter(adapter7);
        variantDetails7 = view.findViewById(R.id.vwflayout7);
        // Five lines give 400 pixels, the same as variant 1.
        int totalHeight7 = 80 * variant7Feauters.length;
        LinearLayout.LayoutParams params7 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, totalHeight7);
        variantDetails7.setLayoutParams(params7);
        variantDetails7.setVisibility(View.GONE);
        variantArrow7 = view.findViewById(R.id.vwflayout7arrow);
        // Same toggle again; its first tap opens the block, because the container was hidden two
        // lines up.
        variantRow7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                expandedState = variantDetails7.getVisibility() == View.VISIBLE ? 1 : 0;
                if(expandedState == 1){

                    variantArrow7.setImageResource(R.drawable.drp12);
                    variantArrow7.startAnimation(closeAnimation);
                    variantDetails7.setVisibility(View.GONE);

                    expandedState = 0;
                }
                else if(expandedState == 0){

                    variantArrow7.setImageResource(R.drawable.drp1);
                    variantArrow7.startAnimation(openAnimation);
                    variantDetails7.setVisibility(View.VISIBLE);

                    expandedState = 1;
                }
            }
        });

        variantTitle = view.findViewById(R.id.vwftext8);
        variantTitle.setText(specs[4][7]);
        variantTitle.setVisibility(View.VISIBLE);
        ListView list8 = view.findViewById(R.id.vwflayout8_listview);
        ArrayAdapter adapter8 = new ArrayAdapter(getContext(),R.layout.vwfl1,variant8Feauters);
        list8.setAdapter(adapter8);
        variantDetails8 = view.findViewById(R.id.vwflayout8);
        // Six lines give 480 pixels, the same as variants 9 to 12.
        int totalHeight8 = 80 * variant8Feauters.length;
        LinearLayout.LayoutParams params8 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, totalHeight8);
        variantDetails8.setLayoutParams(params8);
        variantDetails8.setVisibility(View.GONE);
        variantArrow8 = view.findViewById(R.id.vwflayout8arrow);
        // Same toggle, applied to variantDetails8 and variantArrow8.
        variantRow8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                expandedState = variantDetails8.getVisibility() == View.VISIBLE ? 1 : 0;
                if(expandedState == 1){

                    variantArrow8.setImageResource(R.drawable.drp12);
                    variantArrow8.startAnimation(closeAnimation);
                    variantDetails8.setVisibility(View.GONE);

                    expandedState = 0;
                }
                else if(expandedState == 0){

                    variantArrow8.setImageResource(R.drawable.drp1);
                    variantArrow8.startAnimation(openAnimation);
                    variantDetails8.setVisibility(View.VISIBLE);

                    expandedState = 1;
                }
            }
        });

        variantTitle = view.findViewById(R.id.vwftext9);
        variantTitle.setText(specs[4][8]);
        variantTitle.setVisibility(View.VISIBLE);
        ListView list9 = view.findViewById(R.id.vwflayout9_listview);
        ArrayAdapter adapter9 = new ArrayAdapter(getContext(),R.layout.vwfl1,variant9Feauters);
        list9.setAdapter(adapter9);
        variantDetails9 = view.findViewById(R.id.vwflayout9);
        // Six lines give 480 pixels.
        int totalHeight9 = 80 * variant9Feauters.length;
        LinearLayout.LayoutParams params9 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, totalHeight9);
        variantDetails9.setLayoutParams(params9);
        variantDetails9.setVisibility(View.GONE);
        variantArrow9 = view.findViewById(R.id.vwflayout9arrow);
        // Same toggle, applied to variantDetails9 and variantArrow9.
        variantRow9.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                expandedState = variantDetails9.getVisibility() == View.VISIBLE ? 1 : 0;
                if(expandedState == 1){

                    variantArrow9.setImageResource(R.drawable.drp12);
                    variantArrow9.startAnimation(closeAnimation);
                    variantDetails9.setVisibility(View.GONE);

                    expandedState = 0;
                }
                else if(expandedState == 0){

                    variantArrow9.setImageResource(R.drawable.drp1);
                    variantArrow9.startAnimation(openAnimation);
                    variantDetails9.setVisibility(View.VISIBLE);

                    expandedState = 1;
                }
            }
        });

        variantTitle = view.findViewById(R.id.vwftext10);
        // specs[4][9] pairs with variant10Feauters. Two of its strings end in a space, which the
        // list shows as written.
        variantTitle.setText(specs[4][9]);
        variantTitle.setVisibility(View.VISIBLE);
        ListView list10 = view.findViewById(R.id.vwflayout10_listview);
        ArrayAdapter adapter10 = new ArrayAdapter(getContext(),R.layout.vwfl1,variant10Feauters);
        list10.setAdapter(adapter10);
        variantDetails10 = view.findViewById(R.id.vwflayout10);
        int totalHeight10 = 80 * variant10Feauters.length;
        LinearLayout.LayoutParams params10 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, totalHeight10);
        variantDetails10.setLayoutParams(params10);
        variantDetails10.setVisibility(View.GONE);
        variantArrow10 = view.findViewById(R.id.vwflayout10arrow);
        // Same toggle, applied to variantDetails10 and variantArrow10.
        variantRow10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                expandedState = variantDetails10.getVisibility() == View.VISIBLE ? 1 : 0;
                if(expandedState == 1){

                    variantArrow10.setImageResource(R.drawable.drp12);
                    variantArrow10.startAnimation(closeAnimation);
                    variantDetails10.setVisibility(View.GONE);

                    expandedState = 0;
                }
                else if(expandedState == 0){

                    variantArrow10.setImageResource(R.drawable.drp1);
                    variantArrow10.startAnimation(openAnimation);
                    variantDetails10.setVisibility(View.VISIBLE);

                    expandedState = 1;
                }
            }
        });




        // Variants 11 and 12 use indexes 10 and 11 of specs[4], the last two of its twelve titles.
        variantTitle = view.findViewById(R.id.vwftext11);
        variantTitle.setText(specs[4][10]);
        variantTitle.setVisibility(View.VISIBLE);
        ListView list11 = view.findViewById(R.id.vwflayout11_listview);
        ArrayAdapter adapter11 = new ArrayAdapter(getContext(),R.layout.vwfl1,variant11Feauters);
        list11.setAdapter(adapter11);
        variantDetails11 = view.findViewById(R.id.vwflayout11);
        int totalHeight11 = 80 * variant11Feauters.length;
        LinearLayout.LayoutParams params11 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, totalHeight11);
        variantDetails11.setLayoutParams(params11);
        variantDetails11.setVisibility(View.GONE);
        variantArrow11 = view.findViewById(R.id.vwflayout11arrow);
        // Same toggle, applied to variantDetails11 and variantArrow11.
        variantRow11.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                expandedState = variantDetails11.getVisibility() == View.VISIBLE ? 1 : 0;
                if(expandedState == 1){

                    variantArrow11.setImageResource(R.drawable.drp12);
                    variantArrow11.startAnimation(closeAnimation);
                    variantDetails11.setVisibility(View.GONE);

                    expandedState = 0;
                }
                else if(expandedState == 0){

                    variantArrow11.setImageResource(R.drawable.drp1);
                    variantArrow11.startAnimation(openAnimation);
                    variantDetails11.setVisibility(View.VISIBLE);

                    expandedState = 1;
                }
            }
        });

        variantTitle = view.findViewById(R.id.vwftext12);
        variantTitle.setText(specs[4][11]);
        variantTitle.setVisibility(View.VISIBLE);
        ListView list12 = view.findViewById(R.id.vwflayout12_listview);
        ArrayAdapter adapter12 = new ArrayAdapter(getContext(),R.layout.vwfl1,variant12Feauters);
        list12.setAdapter(adapter12);
        variantDetails12 = view.findViewById(R.id.vwflayout12);
        // Six lines give 480 pixels, the last fixed height set in this method.
        int totalHeight12 = 80 * variant12Feauters.length;
        LinearLayout.LayoutParams params12 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, totalHeight12);
        variantDetails12.setLayoutParams(params12);
        variantDetails12.setVisibility(View.GONE);
        variantArrow12 = view.findViewById(R.id.vwflayout12arrow);
        // Last header listener; like variants 4 to 11, its first tap opens the block.
        variantRow12.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                expandedState = variantDetails12.getVisibility() == View.VISIBLE ? 1 : 0;
                if(expandedState == 1){

                    variantArrow12.setImageResource(R.drawable.drp12);
                    variantArrow12.startAnimation(closeAnimation);
                    variantDetails12.setVisibility(View.GONE);

                    expandedState = 0;
                }
                else if(expandedState == 0){

                    variantArrow12.setImageResource(R.drawable.drp1);
                    variantArrow12.startAnimation(openAnimation);
                    variantDetails12.setVisibility(View.VISIBLE);

                    expandedState = 1;
                }
            }
        });

        // Brochure button: it opens a fixed PDF address with ACTION_VIEW and leaves the choice of
        // viewer to the system.
        TextView brochure=view.findViewById(R.id.brochurebtn);
        brochure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // startActivity throws ActivityNotFoundException if no installed app can handle
                // this view intent.
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.cardealer.example/files/BR_figo.pdf")));
            }
        });

        // The returned root becomes the fragment's view. Every listener holds references into this
        // inflated copy, so each acts only on it.
        return view;
    }
}
