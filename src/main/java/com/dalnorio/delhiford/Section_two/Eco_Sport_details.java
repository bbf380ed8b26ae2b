/*
 * Builds a car's specification dialog in one pass of onCreateView. It inflates the details layout,
 * fills labels from fixed strings and string resources gathered in the two-dimensional group
 * array, binds each variant's feature array to its own ListView, and attaches a click listener to
 * every section header. Each header listener reads the visibility of its own section, flips it,
 * swaps the arrow drawable and plays one of two shared fill-after animations. The shared field
 * expandedState serves only as scratch within a single tap. Two listeners leave the dialog: the
 * review label starts Reviews_new with a model key, and the brochure label fires an ACTION_VIEW
 * intent for a document address.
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
import androidx.fragment.app.DialogFragment;

import com.dalnorio.delhiford.R;
import com.dalnorio.delhiford.connection.Connection_Detector;
import com.dalnorio.delhiford.ui.Reviews_new;

/**
 * Dialog fragment showing one car's specification sheet: a collapsible general specification block,
 * three engine blocks and eleven variant blocks, each opened or closed by tapping its header. Every
 * toggle first sets the single field expandedState from the tapped section's own visibility, so a
 * tap opens a hidden section and closes a shown one, whatever was tapped before.
 */
public class Eco_Sport_details extends DialogFragment {
    /**
     * Host activity captured in onCreateView. The review listener builds its Intent from it, which
     * works because the assignment runs before any tap can reach that listener.
     */
    Context ctx;
    // Expand/collapse state of the section being toggled, set from its visibility on each tap
    int expandedState = 0;
    /**
     * Views of the general specification block and the three engine blocks. eco_spcl1 to eco_spcl7
     * are the seven rows that the general header hides and shows together with gen_spec_layout.
     * etdci, etivct and etivctau are the tappable engine headers, each paired with the detail
     * layout named after it in this list.
     */
    LinearLayout generalSpecHeader, eco_spcl1, eco_spcl2, eco_spcl3, eco_spcl4, eco_spcl5, eco_spcl6, eco_spcl7,
            gen_spec_layout, etdci, tdciDetailLayout, etivct, tivctDetailLayout, etivctau, tivctAutoDetailLayout;
    /**
     * Tappable headers of the eleven variant blocks. Header hedN toggles variantLayoutN and
     * animates variantArrowN; the name under it comes from group[4][N-1] and the rows from
     * variantNFeatures.
     */
    LinearLayout hed1, hed2, hed3, hed4, hed5, hed6, hed7, hed8, hed9, hed10, hed11;
    /**
     * Collapsible bodies, one per variant, each holding that variant's ListView. Their heights are
     * fixed in code as the feature count times a per-row pixel figure of 80 or 100, chosen per
     * block.
     */
    LinearLayout variantLayout1, variantLayout2, variantLayout3, variantLayout4, variantLayout5, variantLayout6,
            variantLayout7, variantLayout8, variantLayout9, variantLayout10, variantLayout11;
    /**
     * Engine name labels, the review link, and seven measurement labels that take group[1][0] to
     * group[1][6] in declaration order, from fuel efficiency through fuel tank.
     */
    TextView engineText1, engineText3, engineText2, tv_review,
            mfuelefficiency, mmeasure, mwheelbase, mgroundclr, mturnrdi, mbootspace, mfueltank;
    /**
     * arrowOutAnimation and arrowInAnimation are single Animation instances shared by every arrow
     * in the dialog. They are loaded once each time the view is created.
     */
    Animation arrowOutAnimation, arrowInAnimation;
    /**
     * Arrows of the general block and the three engine blocks. Each shows drp1 after opening and
     * drp12 after closing.
     */
    ImageView specArrow, tdciArrow, tivctArrow, tivctAutoArrow;
    /**
     * Arrows of the eleven variant blocks, switched between drp1 and drp12 the same way as the
     * engine arrows.
     */
    ImageView variantArrow1, variantArrow2, variantArrow3, variantArrow4, variantArrow5, variantArrow6,
            variantArrow7, variantArrow8, variantArrow9, variantArrow10, variantArrow11;

    /**
     * Every lookup, text, adapter and listener is set up here, so each listener reads only fields
     * that were assigned earlier in this same call. The order inside each block is: find the
     * views, fill the text, attach the adapter and height, then register the header toggle.
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // attachToRoot is false because DialogFragment places the returned view in its dialog
        // itself; attaching it here as well would give the view two parents.
        View view = inflater.inflate(R.layout.details_new, container, false);

        // The header image is chosen in code, the same way every text on this screen is filled in
        // below.
        ImageView selectedItemSlideImg = (ImageView)view.findViewById(R.id.selected_item_slide_img);
        selectedItemSlideImg.setImageResource(R.drawable.ecosport);

        // Both animations are loaded once per view creation and shared by all fifteen arrows. With
        // setFillAfter(true), the end transform stays on the view after the animation finishes, so
        // an arrow keeps its end pose until another animation replaces it or clearAnimation
        // removes it.
        arrowOutAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.excoarrowout);
        arrowOutAnimation.setFillAfter(true);
        // Every toggle below plays arrowInAnimation when it opens a section and arrowOutAnimation
        // when it closes one.
        arrowInAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.excoarrowin);
        arrowInAnimation.setFillAfter(true);


        // getActivity() returns the host activity while the fragment is attached, which holds
        // during onCreateView.
        ctx = getActivity();
        new Connection_Detector(ctx);

        /*"Car Details"*/

        generalSpecHeader=(LinearLayout)view.findViewById(R.id.general_spec21212);
        TextView genralspec=(TextView)view.findViewById(R.id.mustangcar_deatilgenralspecificationtext);
        // Seven rows inside the general block. The header listener keeps them in the same
        // visibility as gen_spec_layout.
        eco_spcl1=(LinearLayout)view.findViewById(R.id.genralspecifiactionlayout1);
        eco_spcl2=(LinearLayout)view.findViewById(R.id.genralspecifiactionlayout2);
        eco_spcl3=(LinearLayout)view.findViewById(R.id.genralspecifiactionlayout3);
        eco_spcl4=(LinearLayout)view.findViewById(R.id.genralspecifiactionlayout4);
        eco_spcl5=(LinearLayout)view.findViewById(R.id.genralspecifiactionlayout5);
        eco_spcl6=(LinearLayout)view.findViewById(R.id.genralspecifiactionlayout6);
        eco_spcl7=(LinearLayout)view.findViewById(R.id.genralspecifiactionlayout7);
        gen_spec_layout=(LinearLayout)view.findViewById(R.id.gen_spec0000993e2);
        tv_review=(TextView)view.findViewById(R.id.tv_review221);
        // Setting GONE here means the first tap on generalSpecHeader finds the block hidden and
        // opens it.
        gen_spec_layout.setVisibility(View.GONE);
        // Each tap starts a new Reviews_new activity carrying the same fixed model key under the
        // extra "s".
        tv_review.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The extra name "s" is just an Intent key.
                startActivity(new Intent(ctx, Reviews_new.class).putExtra("s", "ecosport"));
            }
        });

       /*"Arrow define"*/
        specArrow=(ImageView)view.findViewById(R.id.spec_arrow);

        // Toggles the general block. The branch depends only on gen_spec_layout's visibility at
        // tap time, so taps on other headers in between do not change the outcome.
        generalSpecHeader.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // expandedState is only ever assigned 0 or 1, so exactly one branch runs per tap.
                // Any other value would make every header tap do nothing.
                expandedState=gen_spec_layout.getVisibility()==View.VISIBLE?1:0;
                // A value of 1 means the block was visible when tapped, so this branch collapses
                // it. INVISIBLE counts as hidden and leads to the opening branch.
                if(expandedState==1)
                {
                    // The parent is hidden first, then its arrow is animated, then its seven rows
                    // are hidden.
                    gen_spec_layout.setVisibility(View.GONE);
                    // Removes the transform still held by the previous fill-after animation before
                    // the image is swapped and arrowOutAnimation is started. Only this header
                    // clears first; the other toggles start their animation directly on top of the
                    // previous one.
                    specArrow.clearAnimation();
                    // The drawable is swapped after the held transform is cleared and before the
                    // out animation starts, so the new image animates from an untransformed view.
                    specArrow.setImageResource(R.drawable.drp12);
                    specArrow.startAnimation(arrowOutAnimation);
                    // The seven rows are hidden as well as their parent. The opening branch shows
                    // all of them again, so the eight views always leave a tap in the same state,
                    // whatever the layout gave the rows at first.
                    eco_spcl1.setVisibility(View.GONE);
                    eco_spcl2.setVisibility(View.GONE);
                    eco_spcl3.setVisibility(View.GONE);
                    eco_spcl4.setVisibility(View.GONE);
                    eco_spcl5.setVisibility(View.GONE);
                    eco_spcl6.setVisibility(View.GONE);
                    eco_spcl7.setVisibility(View.GONE);


                    // expandedState now matches the new visibility. Every listener recomputes it
                    // from its own section before reading it, so the value left here never decides
                    // another section's toggle.
                    expandedState = 0;
                }
                else if(expandedState==0)
                {
                    // When opening, the in animation starts before the drawable changes to drp1,
                    // and there is no clearAnimation. Starting the new animation replaces the out
                    // transform still held from the last close.
                    gen_spec_layout.setVisibility(View.VISIBLE);
                    specArrow.startAnimation(arrowInAnimation);
                    specArrow.setImageResource(R.drawable.drp1);

                    // The rows are shown again together with their parent, mirroring the closing
                    // branch.
                    eco_spcl1.setVisibility(View.VISIBLE);
                    eco_spcl2.setVisibility(View.VISIBLE);
                    eco_spcl3.setVisibility(View.VISIBLE);
                    eco_spcl4.setVisibility(View.VISIBLE);
                    eco_spcl5.setVisibility(View.VISIBLE);
                    eco_spcl6.setVisibility(View.VISIBLE);
                    eco_spcl7.setVisibility(View.VISIBLE);
                    expandedState = 1;
                }
            }
        });


        // Feature lists for the eleven variants, in the same order as the names in group[4]. This
        // one goes with group[4][0] and hed1, variant2Features with [1] and hed2, variant3Features
        // with [2], and so on up to variant11Features with [10] and hed11. Reordering either side
        // pairs names with the wrong features. Each element becomes one list row, and the array
        // length also sets the pixel height of its block below.
        final String[] variant1Features=new String[]
                {"Fuel Economy (km/l): 17.0",
                        "Standard features, including :",
                        " * ABS With EBD",
                        " * Front And Rear Power Windows",
                        " * Front Dual Airbags",
                };

        // A trailing comma in a Java array initializer adds no element, so this array, like the
        // others, has exactly as many entries as quoted strings. Here that is five.
        final String[] variant2Features=new String[]
                {"Fuel Economy (km/l): 23.0 ",
                        "Standard features, including :",
                        " * ABS With EBD",
                        " * Front And Rear Power Windows",
                        " * Front Dual Airbags",
                };

        final String[] variant3Features=new String[]
                {"Fuel Economy (km/l): 17.0 ",
                        "Standard features, including :",
                        " * Air Conditioning With Heater Automatic",
                        " * Audio And Bluetooth Control On Steering",
                        " * Body Colored Exterior Door Handles And Outside Mirror",
                        " * Touchscreen (Capacitive) Infotainment System 22.86 cm(9.0)",
                };

        final String[] variant4Features=new String[]
                {"Fuel Economy(km / l):23.0 ",
                        "Standard features, including :",
                        " * Air Conditioning With Heater Automatic",
                        " * Audio And Bluetooth Control On Steering",
                        " * Body Colored Exterior Door Handles And Outside Mirror",
                        " * Touchscreen(Capacitive) Infotainment System 22.86 cm(9.0)",
                };

        final String[] variant5Features =new String[]
                {"Fuel Economy(km / l):14.8 ",
                        "Standard features, including :",
                        " * HLA, ESC, EBA, TCS",
                        " * No.of Gears 6 Speed AT",
                        " * Rear Parking Sensors",
                        " * Tyres 205 / 60 R16",
                };

        final String[] variant6Features =new String[]
                {"Fuel Economy(km / l):23.0 ",
                        "Standard features, including :",
                        " * Front Full Console Armrest With Storage",
                        " * Puddle Lamps On Outside Mirrors",
                        " * Rear Parking Sensors",
                        " * Tyres 205 / 60 R16",
                };

        final String[] variant7Features =new String[]
                {"Fuel Economy(km / l):17.0 ",
                        "Standard features, including :",
                        " * LED Day Time Running Lamps",
                        " * Projector Beam Headlamps",
                        " * Push Start/Stop And Smart Entry With Capacitive Sensor",
                        " * Touchscreen(Capacitive) Infotainment System 22.86 cm(9.0)",
                        " * Tyres 205 / 60 R16",
                };

        final String[] variant8Features =new String[]
                {"Fuel Economy(km / l):23.0 ",
                        "Standard features, including :",
                        " * LED Day Time Running Lamps",
                        " * Projector Beam Headlamps",
                        " * Push Start/Stop And Smart Entry With Capacitive Sensor",
                        " * Touchscreen(Capacitive) Infotainment System 22.86 cm(9.0)",
                        " * Tyres 205 / 60 R16",
                };

        final String[] variant9Features=new String[]
                {"Fuel Economy (km/l): 14.8 ",
                        "Standard features, including :",
                        " * Front Dual Airbags",
                        " * HLA, ESC, EBA, TCS",
                        " * Paddle Shift",
                        " Side & Curtain Airbags",
                };

        final String[] variant10Features=new String[]
                {"Fuel Economy (km/l): 23.0 ",
                        "Standard features, including :",
                        " * Front Dual Airbags",
                        " * Seats Premium Leather",
                        " * Side & Curtain Airbags",
                        " * Tyres 205/50 R17",
                };

        final String[] variant11Features=new String[]
                {"Fuel Economy (km/l): 16.3",
                        "Standard features, including :",
                        " * Front Dual Airbags",
                        " * Seats Premium Leather",
                        " * Side & Curtain Airbags",
                        " * Tyres 205/50 R17",
                };

        // [0] header, [1] measurements, [2] engine names, [3] engine figures, [4] variant names
        final String[][] group = {
                {
                        getString(R.string.specifications)
                },
                {
                        getString(R.string._Dieseland1888kmpl),
                        getString(R.string._399917651708),
                        getString(R.string._252mm),
                        getString(R.string._200Mm),
                        getString(R.string._53m),
                        getString(R.string._346Ltr),
                        getString(R.string._52Ltr),
                        getString(R.string._42LtrPetroland40LtrDsl),


                },
                {
                        getString(R.string._15_TDCI_DIESEL),
                        getString(R.string._15TIVCTPETROL),
                        getString(R.string._1EcoboostPetrol),
                },
                {
                        getString(R.string._1498_cc),
                        getString(R.string._100ps),
                        getString(R.string._205Nm17503250Rpm),

                        getString(R.string._1499cc),
                        getString(R.string._6300Rpm),
                        getString(R.string._4400Rpm),

                        getString(R.string._999cc),
                        getString(R.string._125ps),
                        getString(R.string._170Nm),
                },
                {
                        "1.5l Petrol Ambiente MT",
                        "1.5l Diesel Ambiente MT",
                        "1.5l Petrol Trend MT",
                        "1.5l Diesel Trend MT",
                        "1.5l Petrol Trend+ AT",
                        "1.5l Diesel Trend+ MT",
                        "1.5l Petrol Titanium MT",
                        "1.5l Diesel Titanium MT",
                        "1.5l Petrol Titanium+ AT",
                        "1.5l Diesel Titanium+ MT",
                        "1.5l Petrol Titanium+ MT",
                }
        };
        // group[2] holds the three engine names by block position. group[3] holds three figures
        // per engine, so engine k uses indices 3k, 3k+1 and 3k+2. For the third engine, k = 2
        // gives indices 6, 7 and 8.
        engineText1 = (TextView) view.findViewById(R.id.deatilenginetext1);
        engineText1.setText(group[2][0]);
        // The first engine's three figure rows. The listener below captures them and shows or
        // hides them together with tdciDetailLayout.
        LinearLayout layout11 = (LinearLayout) view.findViewById(R.id.tdcid_layout1);
        LinearLayout layout12 = (LinearLayout) view.findViewById(R.id.tdcid_layout2);
        LinearLayout layout13 = (LinearLayout) view.findViewById(R.id.tdcid_layout3);
        TextView tdciCcText = (TextView) view.findViewById(R.id.tdcid_cc_text);
        TextView tdciPowerText = (TextView) view.findViewById(R.id.tdcid_po_text);
        TextView tdciTorqueText = (TextView) view.findViewById(R.id.tdcid_to_text);
        // Figures for engine 0 are indices 0, 1 and 2 of group[3], in the order displacement,
        // power, torque.
        tdciCcText.setText(group[3][0]);
        tdciPowerText.setText(group[3][1]);
        tdciTorqueText.setText(group[3][2]);
        // etdci is the tappable header and tdciDetailLayout the body it opens. Their initial
        // visibility comes from the layout, not from code.
        etdci = (LinearLayout) view.findViewById(R.id.tdci_diesel_12342);
        tdciDetailLayout = (LinearLayout) view.findViewById(R.id.tdci_pet_88774);
        tdciArrow = (ImageView) view.findViewById(R.id.elayoutarrow1);
        // One tap shows or hides tdciDetailLayout together with the first engine's three figure
        // rows. layout11, layout12 and layout13 are local variables captured by this listener, so
        // they must not be reassigned.
        etdci.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only tdciDetailLayout's visibility chooses the branch. The three figure rows
                // follow it, so if they ever differed from the body, one tap would set all four to
                // the same state.
                expandedState = tdciDetailLayout.getVisibility() == View.VISIBLE ? 1 : 0;
                if (expandedState == 1) {
                    tdciArrow.setImageResource(R.drawable.drp12);
                    tdciArrow.startAnimation(arrowOutAnimation);
                    // The body and its three rows are hidden together, after the arrow has
                    // switched to drp12 and started its out animation.
                    tdciDetailLayout.setVisibility(View.GONE);
                    layout11.setVisibility(View.GONE);
                    layout12.setVisibility(View.GONE);
                    layout13.setVisibility(View.GONE);
                    expandedState = 0;
                } else if (expandedState == 0) {
                    tdciArrow.setImageResource(R.drawable.drp1);
                    tdciArrow.startAnimation(arrowInAnimation);
                    tdciDetailLayout.setVisibility(View.VISIBLE);
                    layout11.setVisibility(View.VISIBLE);
                    layout12.setVisibility(View.VISIBLE);
                    layout13.setVisibility(View.VISIBLE);
                    expandedState = 1;
                }
            }
        });
        // The second engine block uses name index 1 and figures 3, 4 and 5, following the 3k rule
        // with k = 1.
        engineText2 = (TextView) view.findViewById(R.id.deatilenginetext2);
        engineText2.setText(group[2][1]);
        engineText1 = (TextView) view.findViewById(R.id.deatilenginetext1);
        engineText1.setText(group[2][0]);
        // Local rows captured by the listener below. They must stay unassigned after this point,
        // just like the first engine's rows.
        LinearLayout layout21 = (LinearLayout) view.findViewById(R.id.tivctp_layout1);
        LinearLayout layout22 = (LinearLayout) view.findViewById(R.id.tivctp_layout2);
        LinearLayout layout23 = (LinearLayout) view.findViewById(R.id.tivctp_layout3);
        TextView tivctCcText = (TextView) view.findViewById(R.id.tivctp_cc_text);
        TextView tivctPowerText = (TextView) view.findViewById(R.id.ticvtp_po_text);
        TextView tivctTorqueText = (TextView) view.findViewById(R.id.ticvtp_to_text);
        // Displacement, power and torque of engine 1, taken from group[3][3] to group[3][5].
        tivctCcText.setText(group[3][3]);
        tivctPowerText.setText(group[3][4]);
        tivctTorqueText.setText(group[3][5]);
        // Header, body and arrow of the second engine block. They follow the same toggle rule as
        // the first block.
        etivct = (LinearLayout) view.findViewById(R.id.lin_eng_2004);
        tivctDetailLayout = (LinearLayout) view.findViewById(R.id.ti_vct_petrol_t663i9);
        tivctArrow = (ImageView) view.findViewById(R.id.elayoutarrow2);
        etivct.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The branch depends only on tivctDetailLayout; the three rows follow it.
                expandedState = tivctDetailLayout.getVisibility() == View.VISIBLE ? 1 : 0;
                if (expandedState == 1) {
                    tivctArrow.setImageResource(R.drawable.drp12);
                    tivctArrow.startAnimation(arrowOutAnimation);
                    tivctDetailLayout.setVisibility(View.GONE);
                    layout21.setVisibility(View.GONE);
                    layout22.setVisibility(View.GONE);
                    layout23.setVisibility(View.GONE);
                    expandedState = 0;
                } else if (expandedState == 0) {
                    tivctArrow.setImageResource(R.drawable.drp1);
                    tivctArrow.startAnimation(arrowInAnimation);
                    tivctDetailLayout.setVisibility(View.VISIBLE);
                    layout21.setVisibility(View.VISIBLE);
                    layout22.setVisibility(View.VISIBLE);
                    layout23.setVisibility(View.VISIBLE);
                    expandedState = 1;
                }
            }
        });
        // The third engine label and its three figure rows are forced VISIBLE in code. The first
        // two engine blocks leave that to the layout.
        engineText3 = (TextView) view.findViewById(R.id.deatilenginetext3);
        engineText3.setText(group[2][2]);
        engineText3.setVisibility(View.VISIBLE);
        LinearLayout layout31 = (LinearLayout) view.findViewById(R.id.ticvtpau_layout1);
        // The rows start VISIBLE while tivctAutoDetailLayout keeps its layout-given visibility. If
        // the body starts hidden, the first tap opens it and sets the rows VISIBLE again, so from
        // then on all four move together.
        layout31.setVisibility(View.VISIBLE);
        LinearLayout layout32 = (LinearLayout) view.findViewById(R.id.ticvtpau_layout2);
        layout32.setVisibility(View.VISIBLE);
        LinearLayout layout33 = (LinearLayout) view.findViewById(R.id.ticvtpau_layout3);
        layout33.setVisibility(View.VISIBLE);
        TextView tivctAutoCcText = (TextView) view.findViewById(R.id.ticvtpau_cc_text);
        TextView tivctAutoPowerText = (TextView) view.findViewById(R.id.ticvtpau_po_text);
        TextView tivctAutoTorqueText = (TextView) view.findViewById(R.id.ticvtpau_to_text);
        // Figures of engine 2, taken from group[3][6] to group[3][8].
        tivctAutoCcText.setText(group[3][6]);
        tivctAutoPowerText.setText(group[3][7]);
        tivctAutoTorqueText.setText(group[3][8]);
        // Header, body and arrow of the third engine block.
        etivctau = (LinearLayout) view.findViewById(R.id.lin_rng_8864);
        tivctAutoDetailLayout = (LinearLayout) view.findViewById(R.id.ti_vct_55443);
        tivctAutoArrow = (ImageView) view.findViewById(R.id.elayoutarrow3);
        etivctau.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Branch chosen from tivctAutoDetailLayout alone, as in the other engine blocks.
                expandedState = tivctAutoDetailLayout.getVisibility() == View.VISIBLE ? 1 : 0;
                if (expandedState == 1) {
                    tivctAutoArrow.setImageResource(R.drawable.drp12);
                    tivctAutoArrow.startAnimation(arrowOutAnimation);
                    tivctAutoDetailLayout.setVisibility(View.GONE);
                    layout31.setVisibility(View.GONE);
                    layout32.setVisibility(View.GONE);
                    layout33.setVisibility(View.GONE);
                    expandedState = 0;
                } else if (expandedState == 0) {
                    tivctAutoArrow.setImageResource(R.drawable.drp1);
                    tivctAutoArrow.startAnimation(arrowInAnimation);
                    tivctAutoDetailLayout.setVisibility(View.VISIBLE);
                    layout31.setVisibility(View.VISIBLE);
                    layout32.setVisibility(View.VISIBLE);
                    layout33.setVisibility(View.VISIBLE);
                    expandedState = 1;
                }
            }
        });
      /*   for Measurements diesel or petrol  */
        mfuelefficiency = (TextView) view.findViewById(R.id.fuelefftext);
        // Measurement labels looked up once and filled once. Nothing below changes their text, and
        // no toggle hides them.
        mmeasure = (TextView) view.findViewById(R.id.measurmentc_d);
        mwheelbase = (TextView) view.findViewById(R.id.wheelbasec_d);
        mgroundclr = (TextView) view.findViewById(R.id.groundc_cdtext);
        mturnrdi = (TextView) view.findViewById(R.id.tr_cdtext);
        mbootspace = (TextView) view.findViewById(R.id.bs_cdtext);
        mfueltank = (TextView) view.findViewById(R.id.ftc_cdtext);
        // Index i of group[1] goes to the i-th label here. Reordering group[1] would put each
        // value under the wrong label.
        mfuelefficiency.setText(group[1][0]);
        mmeasure.setText(group[1][1]);
        mwheelbase.setText(group[1][2]);
        mgroundclr.setText(group[1][3]);
        mturnrdi.setText(group[1][4]);
        mbootspace.setText(group[1][5]);
        mfueltank.setText(group[1][6]);

        // All eleven variant headers are looked up together, before any of their listeners are
        // registered further down.
        hed1 = (LinearLayout) view.findViewById(R.id.dvwflone);
        hed2 = (LinearLayout) view.findViewById(R.id.dvwfltwo);
        hed3 = (LinearLayout) view.findViewById(R.id.dvwflthree);
        hed4 = (LinearLayout) view.findViewById(R.id.dvwflfour);
        hed5 = (LinearLayout) view.findViewById(R.id.dvwflfive);

        hed6 = (LinearLayout) view.findViewById(R.id.dvwflsix);
        hed7 = (LinearLayout) view.findViewById(R.id.dvwflseven);
        hed8 = (LinearLayout) view.findViewById(R.id.dvwfleight);
        hed9 = (LinearLayout) view.findViewById(R.id.dvwflnine);
        hed10 = (LinearLayout) view.findViewById(R.id.dvwflten);
        hed11 = (LinearLayout) view.findViewById(R.id.dvwfleleven);

        // Headers six to eleven are forced VISIBLE. Headers one to five keep whatever visibility
        // the layout gives them.
        hed6.setVisibility(View.VISIBLE);
        hed7.setVisibility(View.VISIBLE);
        hed8.setVisibility(View.VISIBLE);
        hed9.setVisibility(View.VISIBLE);
        hed10.setVisibility(View.VISIBLE);
        hed11.setVisibility(View.VISIBLE);
        // Each variant block repeats the same steps: attach an adapter over its feature array to
        // its ListView, set its name from group[4], fix its height, and register its header
        // toggle.
        ListView listView1 = (ListView) view.findViewById(R.id.vwflayout1_listview);
        // This three-argument ArrayAdapter constructor expects vwfl1 to be a layout whose root is
        // a TextView, and it shows each element's toString() there. One array element becomes one
        // row.
        ArrayAdapter adapter1 = new ArrayAdapter(getContext(), R.layout.vwfl1, variant1Features);
        listView1.setAdapter(adapter1);
         /*initialised list layout*/
        variantArrow1 = (ImageView) view.findViewById(R.id.vwflayout1arrow);
        TextView variantText1 = (TextView) view.findViewById(R.id.vwftext1);
        variantText1.setText(group[4][0]);
        variantLayout1 = (LinearLayout) view.findViewById(R.id.vwflayout1);
        // variant1Features has 5 entries, so the height is 5 * 80 = 400. LayoutParams take raw
        // pixels, not dp, so the on-screen size of these blocks changes with screen density.
        variantLayout1.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, variant1Features.length * 80));
        hed1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The code never sets variantLayout1's initial visibility. The first tap therefore
                // closes it if the layout shows it, and opens it otherwise.
                expandedState = variantLayout1.getVisibility() == View.VISIBLE ? 1 : 0;
                if (expandedState == 1) {
                    variantArrow1.setImageResource(R.drawable.drp12);
                    variantArrow1.startAnimation(arrowOutAnimation);
                    variantLayout1.setVisibility(View.GONE);
                    expandedState = 0;
                } else if (expandedState == 0) {
                    variantArrow1.setImageResource(R.drawable.drp1);
                    variantArrow1.startAnimation(arrowInAnimation);
                    variantLayout1.setVisibility(View.VISIBLE);

                    expandedState = 1;
                }
            }
        });
        // Block two follows the same steps, with group[4][1] for its name and variant2Features for
        // its rows.
        TextView variantText2 = (TextView) view.findViewById(R.id.vwftext2);
        variantText2.setText(group[4][1]);
        variantArrow2 = (ImageView) view.findViewById(R.id.vwflayout2arrow);
        variantLayout2 = (LinearLayout) view.findViewById(R.id.vwflayout2);
        ListView listView2 = (ListView) view.findViewById(R.id.vwflayout2_listview);
        ArrayAdapter adapter2 = new ArrayAdapter(getContext(), R.layout.vwfl1, variant2Features);
        listView2.setAdapter(adapter2);
        // variant2Features has 5 entries, so the height is 5 * 80 = 400 px.
        variantLayout2.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, variant2Features.length * 80));
        variantLayout2 = (LinearLayout) view.findViewById(R.id.vwflayout2);
        // Block two toggles exactly like block one. Its initial visibility also comes from the
        // layout.
        hed2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only variantLayout2's visibility decides the branch.
                expandedState = variantLayout2.getVisibility() == View.VISIBLE ? 1 : 0;
                if (expandedState == 1) {
                    variantArrow2.setImageResource(R.drawable.drp12);
                    variantArrow2.startAnimation(arrowOutAnimation);
                    variantLayout2.setVisibility(View.GONE);
                    expandedState = 0;
                } else if (expandedState == 0) {
                    variantArrow2.setImageResource(R.drawable.drp1);
                    variantArrow2.startAnimation(arrowInAnimation);
                    variantLayout2.setVisibility(View.VISIBLE);
                    expandedState = 1;
                }
            }
        });
        // Block three takes group[4][2] as its name. Its initial visibility is not set in code.
        TextView variantText3 = (TextView) view.findViewById(R.id.vwftext3);
        variantText3.setText(group[4][2]);
        ListView listView3 = (ListView) view.findViewById(R.id.vwflayout3_listview);
        ArrayAdapter adapter3 = new ArrayAdapter(getContext(), R.layout.vwfl1, variant3Features);
        listView3.setAdapter(adapter3);
        variantLayout3 = (LinearLayout) view.findViewById(R.id.vwflayout3);
        // This block uses 100 px per row instead of 80. variant3Features has 6 entries, so the
        // height is 600 px.
        variantLayout3.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, variant3Features.length * 100));
        // The arrow is found before the listener is registered, so variantArrow3 is assigned by
        // the time any tap reaches the listener.
        variantArrow3 = (ImageView) view.findViewById(R.id.vwflayout3arrow);
        hed3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same visibility-driven toggle as the other variant blocks.
                expandedState = variantLayout3.getVisibility() == View.VISIBLE ? 1 : 0;
                if (expandedState == 1) {
                    variantArrow3.setImageResource(R.drawable.drp12);
                    variantArrow3.startAnimation(arrowOutAnimation);
                    variantLayout3.setVisibility(View.GONE);
                    expandedState = 0;
                } else if (expandedState == 0) {
                    variantArrow3.setImageResource(R.drawable.drp1);
                    variantArrow3.startAnimation(arrowInAnimation);
                    variantLayout3.setVisibility(View.VISIBLE);
                    expandedState = 1;
                }
            }
        });
        // Block four is set GONE before its height is set. Replacing LayoutParams does not change
        // visibility, so the block starts collapsed and its first tap opens it.
        variantLayout4 = (LinearLayout) view.findViewById(R.id.vwflayout4);
        variantLayout4.setVisibility(View.GONE);
        TextView variantText4 = (TextView) view.findViewById(R.id.vwftext4);
        variantArrow4 = (ImageView) view.findViewById(R.id.vwflayout4arrow);
        variantText4.setVisibility(View.VISIBLE);
        variantText4.setText(group[4][3]);
        ListView listView4 = (ListView) view.findViewById(R.id.vwflayout4_listview);
        ArrayAdapter adapter4 = new ArrayAdapter(getContext(), R.layout.vwfl1, variant4Features);
        listView4.setAdapter(adapter4);
        // variant4Features has 6 entries, so the height is 6 * 100 = 600 px.
        variantLayout4.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, variant4Features.length * 100));
        hed4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens block four on the first tap, because it was set GONE above.
                expandedState = variantLayout4.getVisibility() == View.VISIBLE ? 1 : 0;
                if (expandedState == 1) {
                    variantArrow4.setImageResource(R.drawable.drp12);
                    variantArrow4.startAnimation(arrowOutAnimation);
                    variantLayout4.setVisibility(View.GONE);
                    expandedState = 0;
                } else if (expandedState == 0) {
                    variantArrow4.setImageResource(R.drawable.drp1);
                    variantArrow4.startAnimation(arrowInAnimation);
                    variantLayout4.setVisibility(View.VISIBLE);
                    expandedState = 1;
                }
            }
        });
        // Block five takes group[4][4]. Its name label is forced visible even when the block below
        // it is collapsed.
        TextView variantText5 = (TextView) view.findViewById(R.id.vwftext5);
        variantText5.setText(group[4][4]);
        variantText5.setVisibility(View.VISIBLE);
        ListView listView5 = (ListView) view.findViewById(R.id.vwflayout5_listview);
        ArrayAdapter adapter5 = new ArrayAdapter(getContext(), R.layout.vwfl1, variant5Features);
        listView5.setAdapter(adapter5);
        variantLayout5 = (LinearLayout) view.findViewById(R.id.vwflayout5);
        // variant5Features has 6 entries, so the height is 6 * 80 = 480 px.
        variantLayout5.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, variant5Features.length * 80));
        // Blocks five to eleven are set GONE right after their height is set. Each starts
        // collapsed, and its first header tap opens it.
        variantLayout5.setVisibility(View.GONE);
        variantArrow5 = (ImageView) view.findViewById(R.id.vwflayout5arrow);
        hed5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                expandedState = variantLayout5.getVisibility() == View.VISIBLE ? 1 : 0;
                if (expandedState == 1) {
                    variantArrow5.setImageResource(R.drawable.drp12);
                    variantArrow5.startAnimation(arrowOutAnimation);
                    variantLayout5.setVisibility(View.GONE);
                    expandedState = 0;
                } else if (expandedState == 0) {
                    variantArrow5.setImageResource(R.drawable.drp1);
                    variantArrow5.startAnimation(arrowInAnimation);
                    variantLayout5.setVisibility(View.VISIBLE);
                    expandedState = 1;
                }
            }
        });
        // Block six takes group[4][5] and follows the same steps as block five.
        TextView variantText6 = (TextView) view.findViewById(R.id.vwftext6);
        variantText6.setText(group[4][5]);
        variantText6.setVisibility(View.VISIBLE);
        ListView listView6 = (ListView) view.findViewById(R.id.vwflayout6_listview);
        ArrayAdapter adapter6 = new ArrayAdapter(getContext(), R.layout.vwfl1, variant6Features);
        listView6.setAdapter(adapter6);
        variantLayout6 = (LinearLayout) view.findViewById(R.id.vwflayout6);
        // variant6Features has 6 entries, so the height is 6 * 80 = 480 px.
        variantLayout6.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, variant6Features.length * 80));
        // Starts collapsed, like blocks five to eleven.
        variantLayout6.setVisibility(View.GONE);
        variantArrow6 = (ImageView) view.findViewById(R.id.vwflayout6arrow);
        hed6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                expandedState = variantLayout6.getVisibility() == View.VISIBLE ? 1 : 0;
                if (expandedState == 1) {
                    variantArrow6.setImageResource(R.drawable.drp12);
                    variantArrow6.startAnimation(arrowOutAnimation);
                    variantLayout6.setVisibility(View.GONE);
                    expandedState = 0;
                } else if (expandedState == 0) {
                    variantArrow6.setImageResource(R.drawable.drp1);
                    variantArrow6.startAnimation(arrowInAnimation);
                    variantLayout6.setVisibility(View.VISIBLE);
                    expandedState = 1;
                }


            }
        });
        // Block seven takes group[4][6]. Its seven rows at 100 px give one of the two tallest
        // blocks.
        TextView variantText7 = (TextView) view.findViewById(R.id.vwftext7);
        variantText7.setText(group[4][6]);
        variantText7.setVisibility(View.VISIBLE);
        ListView listView7 = (ListView) view.findViewById(R.id.vwflayout7_listview);
        ArrayAdapter adapter7 = new ArrayAdapter(getContext(), R.layout.vwfl1, variant7Features);
        listView7.setAdapter(adapter7);
        variantLayout7 = (LinearLayout) view.findViewById(R.id.vwflayout7);
        // variant7Features has 7 entries at 100 px each, so the height is 700 px.
        variantLayout7.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, variant7Features.length * 100));
        // Starts collapsed until hed7 is tapped.
        variantLayout7.setVisibility(View.GONE);
        variantArrow7 = (ImageView) view.findViewById(R.id.vwflayout7arrow);
        hed7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                expandedState = variantLayout7.getVisibility() == View.VISIBLE ? 1 : 0;
                if (expandedState == 1) {
                    variantArrow7.setImageResource(R.drawable.drp12);
                    variantArrow7.startAnimation(arrowOutAnimation);
                    variantLayout7.setVisibility(View.GONE);
                    expandedState = 0;
                } else if (expandedState == 0) {
                    variantArrow7.setImageResource(R.drawable.drp1);
                    variantArrow7.startAnimation(arrowInAnimation);
                    variantLayout7.setVisibility(View.VISIBLE);

                    expandedState = 1;
                }
            }
        });
        // Block eight takes group[4][7]. It has the same row count and pixel factor as block
        // seven.
        TextView variantText8 = (TextView) view.findViewById(R.id.vwftext8);
        variantText8.setText(group[4][7]);
        variantText8.setVisibility(View.VISIBLE);
        ListView listView8 = (ListView) view.findViewById(R.id.vwflayout8_listview);
        ArrayAdapter adapter8 = new ArrayAdapter(getContext(), R.layout.vwfl1, variant8Features);
        listView8.setAdapter(adapter8);
        variantLayout8 = (LinearLayout) view.findViewById(R.id.vwflayout8);
        // variant8Features has 7 entries at 100 px each, so the height is 700 px.
        variantLayout8.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, variant8Features.length * 100));
        // Starts collapsed until hed8 is tapped.
        variantLayout8.setVisibility(View.GONE);
        variantArrow8 = (ImageView) view.findViewById(R.id.vwflayout8arrow);
        hed8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                expandedState = variantLayout8.getVisibility() == View.VISIBLE ? 1 : 0;
                if (expandedState == 1) {
                    variantArrow8.setImageResource(R.drawable.drp12);
                    variantArrow8.startAnimation(arrowOutAnimation);
                    variantLayout8.setVisibility(View.GONE);
                    expandedState = 0;
                } else if (expandedState == 0) {
                    variantArrow8.setImageResource(R.drawable.drp1);
                    variantArrow8.startAnimation(arrowInAnimation);
                    variantLayout8.setVisibility(View.VISIBLE);

                    expandedState = 1;
                }
            }
        });
        // Block nine takes group[4][8], with six rows at 80 px each.
        TextView variantText9 = (TextView) view.findViewById(R.id.vwftext9);
        variantText9.setText(group[4][8]);
        variantText9.setVisibility(View.VISIBLE);
        ListView listView9 = (ListView) view.findViewById(R.id.vwflayout9_listview);
        ArrayAdapter adapter9 = new ArrayAdapter(getContext(), R.layout.vwfl1, variant9Features);
        listView9.setAdapter(adapter9);
        variantLayout9 = (LinearLayout) view.findViewById(R.id.vwflayout9);
        // variant9Features has 6 entries, so the height is 6 * 80 = 480 px.
        variantLayout9.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, variant9Features.length * 80));
        // Starts collapsed until hed9 is tapped.
        variantLayout9.setVisibility(View.GONE);
        variantArrow9 = (ImageView) view.findViewById(R.id.vwflayout9arrow);
        hed9.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                expandedState = variantLayout9.getVisibility() == View.VISIBLE ? 1 : 0;
                if (expandedState == 1) {
                    variantArrow9.setImageResource(R.drawable.drp12);
                    variantArrow9.startAnimation(arrowOutAnimation);
                    variantLayout9.setVisibility(View.GONE);
                    expandedState = 0;
                } else if (expandedState == 0) {
                    variantArrow9.setImageResource(R.drawable.drp1);
                    variantArrow9.startAnimation(arrowInAnimation);
                    variantLayout9.setVisibility(View.VISIBLE);
                    expandedState = 1;
                }
            }
        });
        // Block ten takes group[4][9], with six rows at 80 px each.
        TextView variantText10 = (TextView) view.findViewById(R.id.vwftext10);
        variantText10.setText(group[4][9]);
        variantText10.setVisibility(View.VISIBLE);
        ListView listView10 = (ListView) view.findViewById(R.id.vwflayout10_listview);
        ArrayAdapter adapter10 = new ArrayAdapter(getContext(), R.layout.vwfl1, variant10Features);
        listView10.setAdapter(adapter10);
        variantLayout10 = (LinearLayout) view.findViewById(R.id.vwflayout10);
        // variant10Features has 6 entries, so the height is 6 * 80 = 480 px.
        variantLayout10.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, variant10Features.length * 80));
        // Starts collapsed until hed10 is tapped.
        variantLayout10.setVisibility(View.GONE);
        variantArrow10 = (ImageView) view.findViewById(R.id.vwflayout10arrow);
        hed10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                expandedState = variantLayout10.getVisibility() == View.VISIBLE ? 1 : 0;
                if (expandedState == 1) {
                    variantArrow10.setImageResource(R.drawable.drp12);
                    variantArrow10.startAnimation(arrowOutAnimation);
                    variantLayout10.setVisibility(View.GONE);
                    expandedState = 0;
                } else if (expandedState == 0) {
                    variantArrow10.setImageResource(R.drawable.drp1);
                    variantArrow10.startAnimation(arrowInAnimation);
                    variantLayout10.setVisibility(View.VISIBLE);
                    expandedState = 1;
                }
            }
        });
        // Block eleven takes group[4][10], the last index of the eleven names.
        TextView variantText11 = (TextView) view.findViewById(R.id.vwftext11);
        variantText11.setText(group[4][10]);
        variantText11.setVisibility(View.VISIBLE);
        ListView listView11 = (ListView) view.findViewById(R.id.vwflayout11_listview);
        ArrayAdapter adapter11 = new ArrayAdapter(getContext(), R.layout.vwfl1, variant11Features);
        listView11.setAdapter(adapter11);
        variantLayout11 = (LinearLayout) view.findViewById(R.id.vwflayout11);
        // variant11Features has 6 entries, so the height is 6 * 80 = 480 px.
        variantLayout11.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, variant11Features.length * 80));
        // Starts collapsed until hed11 is tapped.
        variantLayout11.setVisibility(View.GONE);
        variantArrow11 = (ImageView) view.findViewById(R.id.vwflayout11arrow);
        hed11.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                expandedState = variantLayout11.getVisibility() == View.VISIBLE ? 1 : 0;
                if (expandedState == 1) {
                    variantArrow11.setImageResource(R.drawable.drp12);
                    variantArrow11.startAnimation(arrowOutAnimation);
                    variantLayout11.setVisibility(View.GONE);
                    expandedState = 0;
                } else if (expandedState == 0) {
                    variantArrow11.setImageResource(R.drawable.drp1);
                    variantArrow11.startAnimation(arrowInAnimation);
                    variantLayout11.setVisibility(View.VISIBLE);
                    expandedState = 1;
                }
            }
        });



       /*brochure click*/
        TextView brochure = (TextView)view.findViewById(R.id.brochurebtn);
        // Each tap builds a new ACTION_VIEW intent for a fixed brochure address, and the system
        // picks the app that opens it. startActivity raises ActivityNotFoundException when no
        // installed app can handle the intent.
        brochure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The address is fixed and the same for every tap. No connectivity check comes
                // before this launch.
                Uri uri=Uri.parse("http://www.dealer.example/files/BR_ecosport.pdf");

                Intent i =new Intent(Intent.ACTION_VIEW,uri);
                startActivity(i);

            }
        });

        // Returns the fully wired view. Because every listener was registered before this point,
        // all sections respond as soon as the dialog is shown.
        return view;
    }
}
