/*
 * Builds the detail screen for one car model: it inflates a shared details layout, fills its text
 * from string resources and in-code arrays, and turns its headers into sections that open and
 * close. All setup happens in one pass of onCreateView: look up views, set text, fix body heights,
 * set starting visibility, and attach click listeners; afterwards only those listeners run. Each
 * header's listener reads its own body's visibility into the shared expanded field, hides or shows
 * that body (and, for the spec and engine sections, its rows), and swaps and animates the arrow.
 * Two other listeners leave the screen: one starts Reviews_new with a model key, the other hands a
 * brochure address to an app that can view it.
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
 * Every field is a view or resource reference captured during onCreateView, and nothing reassigns
 * them later. Taps can only arrive after that method has returned the view, so every field a
 * listener reads is already set when it runs.
 */
public class Aspire_Details extends Fragment {
    /**
     * Value texts for the general spec rows, the three engine section titles and the review link.
     * The spec values come from specTexts[1] and the engine titles from specTexts[2].
     */
    TextView fuelEfficiencyText, measurementText, wheelbaseText, groundClearanceText, turningRadiusText, bootSpaceText,
            fuelTankText, engineText1, engineText2, engineText3, reviewLink;
    /**
     * The seven rows inside the general spec body. The spec header listener hides or shows all
     * seven together with generalSpecLayout, so they always change with their parent.
     */
    LinearLayout specRowLayout1, specRowLayout2, specRowLayout3, specRowLayout4, specRowLayout5, specRowLayout6, specRowLayout7;
    /**
     * For each variant n from 1 to 11, variantHeaderN is the tappable title row and variantLayoutN
     * is the body holding that variant's feature list. A tap on header n changes only body n.
     */
    LinearLayout variantLayout1, variantHeader1, variantLayout2, variantHeader2, variantLayout3, variantHeader3,
            variantLayout4, variantHeader4, variantLayout5, variantHeader5, variantLayout6, variantHeader6,
            variantLayout7, variantHeader7, variantLayout8, variantHeader8, variantLayout9, variantHeader9,
            variantLayout10, variantHeader10, variantLayout11, variantHeader11;
    /**
     * Headers and bodies of the general spec section and the three engine sections, plus the three
     * rows of the third engine. Each header and body pair is joined by one click listener set up
     * in onCreateView.
     */
    LinearLayout dieselEngineHeader, dieselEngineDetails, tiVctEngineLayout, tiVctPetrolLayout, rngHeaderLayout,
            rngDetailLayout, generalSpecHeader, generalSpecLayout, tiVctAutoLayout1, tiVctAutoLayout2, tiVctAutoLayout3;
    /**
     * One arrow per collapsible header. On every tap its image becomes drp12 when its section
     * closes and drp1 when it opens, and the matching animation is started on it.
     */
    ImageView variantArrow1, specArrow, engineArrow1,engineArrow2,engineArrow3,
            variantArrow2, variantArrow3, variantArrow4, variantArrow5, variantArrow6, variantArrow7, variantArrow8,
            variantArrow9, variantArrow10, variantArrow11;
    /**
     * Each animation is loaded once and reused by every arrow. Fill-after is set on both, so an
     * arrow keeps the end pose of its last animation instead of snapping back.
     */
    Animation arrowInAnimation, arrowOutAnimation;
    /**
     * Open/closed flag of the tapped section: each header tap first sets it from that section's
     * body, 1 when shown (the tap closes it) and 0 when hidden (the tap opens it).
     */
    int expanded = 0;
    /**
     * Host activity, assigned in onCreateView before any listener is built. The review link
     * listener reads it when tapped and uses it as the Intent's context.
     */
    Context context;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false, so the inflated tree is not added to container here. The fragment
        // framework attaches the view that this method returns at its end.
        View v = inflater.inflate(R.layout.details_new, container, false);

        // The details layout is shared, so the model picture is set here in code.
        ImageView imageView = (ImageView)v.findViewById(R.id.selected_item_slide_img);
        imageView.setImageResource(R.drawable.aspire);

        // The out animation is played when a section closes and the in animation when one opens.
        arrowOutAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.excoarrowout);
        arrowOutAnimation.setFillAfter(true);

        arrowInAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.excoarrowin);
        arrowInAnimation.setFillAfter(true);

        // The listeners below read this field when a tap arrives, not when they are created.
        context = getActivity();

        generalSpecHeader = (LinearLayout) v.findViewById(R.id.general_spec21212);
        Connection_Detector cd = new Connection_Detector(context);
        TextView textView;

        textView = (TextView) v.findViewById(R.id.mustangcar_deatilgenralspecificationtext);
        specRowLayout1 = (LinearLayout) v.findViewById(R.id.genralspecifiactionlayout1);
        specRowLayout2 = (LinearLayout) v.findViewById(R.id.genralspecifiactionlayout2);
        specRowLayout3 = (LinearLayout) v.findViewById(R.id.genralspecifiactionlayout3);
        specRowLayout4 = (LinearLayout) v.findViewById(R.id.genralspecifiactionlayout4);
        specRowLayout5 = (LinearLayout) v.findViewById(R.id.genralspecifiactionlayout5);
        specRowLayout6 = (LinearLayout) v.findViewById(R.id.genralspecifiactionlayout6);
        specRowLayout7 = (LinearLayout) v.findViewById(R.id.genralspecifiactionlayout7);
        // This is the body that generalSpecHeader toggles. The visibility given to it just below
        // decides what the first tap does.
        generalSpecLayout = (LinearLayout) v.findViewById(R.id.gen_spec0000993e2);
        reviewLink = (TextView)v.findViewById(R.id.tv_review221);

        // The spec body starts hidden, so the first tap on this header opens it.
        generalSpecLayout.setVisibility(View.GONE);
        reviewLink.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The only data passed to Reviews_new is the extra "s" with the value "aspire".
                startActivity(new Intent(context, Reviews_new.class).putExtra("s","aspire"));
            }
        });



        // The arrow must be found before the listener runs, because the listener reads it through
        // the field.
        specArrow = (ImageView) v.findViewById(R.id.spec_arrow);
        generalSpecHeader.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The branch is chosen from the body's real visibility, not from the shared flag's
                // old value, because another header may have written that flag since. Example:
                // open spec (flag 1), then close variant 1 (flag 0), then tap spec. The body is
                // VISIBLE, so the flag becomes 1 and the section closes as it should. The flag's
                // old value of 0 would have picked the open branch instead.
                expanded = generalSpecLayout.getVisibility() == View.VISIBLE ? 1 : 0;
                // The flag is only ever 0 or 1 at this point, so exactly one branch runs on each
                // tap.
                if (expanded == 1) {
                    generalSpecLayout.setVisibility(View.GONE);
                    // clearAnimation stops any opening animation still running on the arrow before
                    // the closing icon and animation are applied.
                    specArrow.clearAnimation();
                    specArrow.setImageResource(R.drawable.drp12);
                    specArrow.startAnimation(arrowOutAnimation);

                    // The rows are hidden along with their parent, and the open branch sets all
                    // seven visible again, so the rows always match the body's state.
                    specRowLayout1.setVisibility(View.GONE);
                    specRowLayout2.setVisibility(View.GONE);
                    specRowLayout3.setVisibility(View.GONE);
                    specRowLayout4.setVisibility(View.GONE);
                    specRowLayout5.setVisibility(View.GONE);
                    specRowLayout6.setVisibility(View.GONE);
                    specRowLayout7.setVisibility(View.GONE);
                    // After the tap the flag holds the new state of the section just tapped. The
                    // next tap on any header recomputes the flag from that header's own body.
                    expanded = 0;
                } else if (expanded == 0) {

                    generalSpecLayout.setVisibility(View.VISIBLE);
                    specArrow.startAnimation(arrowInAnimation);
                    specArrow.setImageResource(R.drawable.drp1);
                    // The rows are shown explicitly, so an earlier close that hid them cannot
                    // leave them hidden under a visible body.
                    specRowLayout1.setVisibility(View.VISIBLE);
                    specRowLayout2.setVisibility(View.VISIBLE);
                    specRowLayout3.setVisibility(View.VISIBLE);
                    specRowLayout4.setVisibility(View.VISIBLE);
                    specRowLayout5.setVisibility(View.VISIBLE);
                    specRowLayout6.setVisibility(View.VISIBLE);
                    specRowLayout7.setVisibility(View.VISIBLE);
                    expanded = 1;
                }
            }
        });

        // Each array is one variant's feature list, shown one entry per ListView row. Its length
        // also sets the body height further down at 80 pixels per entry. Variant4 has 7 entries,
        // variant6 and variant9 have 5, and every other array has 6.
        String[] variant1 = {"Fuel Economy: 18.16 km/l ","Standard features, including :"," * 1.2l Ti-VCT (Petrol)"," * Driver & Passenger Airbags"," * Power Windows Front"," * Two Tone (Charcoal Black + Light Oak) Environment"};
        String[] variant2 = {"Fuel Economy: 18.16 km/l","Standard features, including :"," * 1.2l Ti-VCT (Petrol)"," * Driver & Passenger Airbags"," * Power Windows Front + Rear"," * Two Tone (Charcoal Black + Light Oak) Environment"};
        String[] variant3 = {"Fuel Economy: 18.16 km/l","Standard features, including :"," * 1.2l Ti-VCT (Petrol)"," * Driver & Passenger Airbags"," * Power Windows Front+Rear"," * Two Tone (Charcoal Black + Light Oak) Environment"};
        String[] variant4 = {"Fuel Economy: 18.16 km/l","Standard features, including :"," * 1.2l Ti-VCT (Petrol)"," * Driver & Passenger Airbags"," * Power Windows Front+Rear"," * Side & Curtain Airbags"," * Two Tone (Charcoal Black + Light Oak) Environment"};
        // Variants 5 to 8 pair with titles 4 to 7 in specTexts[4], and variant9 pairs with title
        // 8.
        String[] variant5 = {"Fuel Economy: 25.83 km/l","Standard features, including :"," * 1.5l TDCi (Diesel)"," * Driver & Passenger Airbags"," * Power Windows Front"," * Two Tone (Charcoal Black + Light Oak) Environment"};
        String[] variant6 = {"Fuel Economy: 25.83 km/l","Standard features, including :"," * 1.5l TDCi (Diesel)"," *Driver & Passenger Airbags"," * Two Tone (Charcoal Black + Light Oak) Environment"};
        String[] variant7 = {"Fuel Economy: 25.83 km/l","Standard features, including :"," * 1.5l TDCi (Diesel)"," * Driver & Passenger Airbags"," * Power Windows Front+Rear"," * Two Tone (Charcoal Black + Light Oak) Environment"};
        String[] variant8 = {"Fuel Economy: 25.83 km/l","Standard features, including :"," * 1.5l TDCi (Diesel)"," * Driver & Passenger Airbags"," * Side & Curtain Airbags"," * Two Tone (Charcoal Black + Light Oak) Environment"};
        String[] variant9 = {"Fuel Economy: 17.0 km/l", "Standard features, including :", " * 1.5l Ti-VCT (Petrol)", " * Driver & Passenger Airbags", " * Two Tone (Charcoal Black + Light Oak) Environment"};
        // Variants 10 and 11 list trim features instead of an engine line. They pair with titles 9
        // and 10 in specTexts[4].
        String[] variant10 ={"Fuel Economy: 18.12 km/l", "Standard features, including :", " * Dynamic Graphics", " * Sporty Black Interiors", " * Sporty Grille & Lamps", " * Wheels & Tyres R15 Silver Alloys"};
        String[] variant11={"Fuel Economy: 24.29 km/l","Standard features, including :"," * Dynamic Graphics"," * Sporty Black Interiors"," * Sporty Grille & Lamps"," * Wheels & Tyres R15 Silver Alloys"};


        // Display text grouped by purpose: row 0 is the heading, row 1 the general spec values,
        // row 2 the engine titles, row 3 the engine figures, and row 4 the variant titles.
        String[][] specTexts = new String[5][];

        specTexts[0] = new String[]{getString(R.string.specifications)};
        // Entries 0 to 6 are written, in this order, to fuelEfficiencyText, measurementText,
        // wheelbaseText, groundClearanceText, turningRadiusText, bootSpaceText and fuelTankText.
        specTexts[1] = new String[]{getString(R.string._2583kmpl_dsl_and_1816Petrol),getString(R.string._3995X1695X1525MM), getString(R.string._2491), getString(R.string._174MM), getString(R.string._9M), getString(R.string._359), getString(R.string._42Ltr), getString(R.string._2583kmpl_dsl_and_181)};
        // Engine titles in section order: index 0 the tdci section, 1 the tivctp section and 2 the
        // ticvtpau section.
        specTexts[2] = new String[]{getString(R.string._15TDCIDIESEL), getString(R.string._12TIVCTPETROL), getString(R.string._15TI_VCT_PETROL_automatic)};
        // Nine figures in three triples, one triple per engine in the same order as row 2. Indices
        // 0 to 2 fill the tdci cc, po and to texts, 3 to 5 the tivctp texts, and 6 to 8 the
        // ticvtpau texts.
        specTexts[3] = new String[]{getString(R.string._1498_cc_), getString(R.string._100ps_3750Rpm), getString(R.string._1750), getString(R.string._1196cc), getString(R.string._6300Rpm_),getString(R.string._112nm),getString(R.string._1499cc_),getString(R.string._112ps),getString(R.string._136nm)};
        // Eleven titles; the title at index i-1 goes on the header of variant i. For example,
        // index 4, "1.5D Ambiente MT", is shown on header 5, whose list is variant5.
        specTexts[4] = new String[]{"1.2P Ambiente MT", "1.2P Trend MT", "1.2P Titanium MT", "1.2P Titanium+ MT", "1.5D Ambiente MT", "1.5D Trend MT", "1.5D Titanium MT", "1.5D Titanium+ MT", "1.5P Titanium AT","1.2P Sports Edition MT","1.5D Sports Edition MT"};

        engineText1 = (TextView) v.findViewById(R.id.deatilenginetext1);
        engineText1.setText(specTexts[2][0]);

        // These locals are final because the anonymous listener below captures them, and Java only
        // lets anonymous classes capture final or effectively final locals.
        final LinearLayout tdciLayout1, tdciLayout2, tdciLayout3;
        final TextView tdciCcText, tdciPoText, tdciToText;
        tdciLayout1 = (LinearLayout) v.findViewById(R.id.tdcid_layout1);
        tdciLayout2 = (LinearLayout) v.findViewById(R.id.tdcid_layout2);
        tdciLayout3 = (LinearLayout) v.findViewById(R.id.tdcid_layout3);
        tdciCcText = (TextView) v.findViewById(R.id.tdcid_cc_text);
        tdciPoText = (TextView) v.findViewById(R.id.tdcid_po_text);
        tdciToText = (TextView) v.findViewById(R.id.tdcid_to_text);
        tdciCcText.setText(specTexts[3][0]);
        tdciPoText.setText(specTexts[3][1]);
        tdciToText.setText(specTexts[3][2]);

        // dieselEngineDetails is this section's body. Its visibility, not the header's, decides
        // whether a tap opens or closes the section.
        dieselEngineHeader = (LinearLayout) v.findViewById(R.id.tdci_diesel_12342);
        dieselEngineDetails = (LinearLayout) v.findViewById(R.id.tdci_pet_88774);
        engineArrow1 = (ImageView) v.findViewById(R.id.elayoutarrow1);
        // This header shows or hides dieselEngineDetails together with the three tdci rows, driven
        // by the shared flag.
        dieselEngineHeader.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A visible body gives 1, and the tap hides the body and its three tdci rows. A
                // hidden body gives 0, and the tap shows all four.
                expanded = dieselEngineDetails.getVisibility() == View.VISIBLE ? 1 : 0;
                if (expanded == 1) {
                    engineArrow1.setImageResource(R.drawable.drp12);
                    engineArrow1.startAnimation(arrowOutAnimation);
                    dieselEngineDetails.setVisibility(View.GONE);
                    tdciLayout1.setVisibility(View.GONE);
                    tdciLayout2.setVisibility(View.GONE);
                    tdciLayout3.setVisibility(View.GONE);
                    expanded = 0;
                } else if (expanded == 0) {
                    engineArrow1.setImageResource(R.drawable.drp1);
                    engineArrow1.startAnimation(arrowInAnimation);
                    dieselEngineDetails.setVisibility(View.VISIBLE);
                    tdciLayout1.setVisibility(View.VISIBLE);
                    tdciLayout2.setVisibility(View.VISIBLE);
                    tdciLayout3.setVisibility(View.VISIBLE);
                    expanded = 1;
                }
            }
        });
        // The second engine section's title is taken from specTexts[2][1].
        engineText2 = (TextView) v.findViewById(R.id.deatilenginetext2);
        engineText2.setText(specTexts[2][1]);

        engineText1 = (TextView) v.findViewById(R.id.deatilenginetext1);
        engineText1.setText(specTexts[2][0]);

        // Rows and value texts of the tivctp section, filled from specTexts[3] indices 3 to 5. The
        // listener below hides and shows the three rows.
        final LinearLayout tivctpLayout1, tivctpLayout2, tivctpLayout3;
        final TextView tivctpCcText, tivctpPoText, tivctpToText;
        tivctpLayout1 = (LinearLayout) v.findViewById(R.id.tivctp_layout1);
        tivctpLayout2 = (LinearLayout) v.findViewById(R.id.tivctp_layout2);
        tivctpLayout3 = (LinearLayout) v.findViewById(R.id.tivctp_layout3);
        tivctpCcText = (TextView) v.findViewById(R.id.tivctp_cc_text);
        tivctpPoText = (TextView) v.findViewById(R.id.ticvtp_po_text);
        tivctpToText = (TextView) v.findViewById(R.id.ticvtp_to_text);
        tivctpCcText.setText(specTexts[3][3]);
        tivctpPoText.setText(specTexts[3][4]);
        tivctpToText.setText(specTexts[3][5]);

        // tiVctEngineLayout is this section's header and tiVctPetrolLayout its body.
        tiVctEngineLayout = (LinearLayout) v.findViewById(R.id.lin_eng_2004);
        tiVctPetrolLayout = (LinearLayout) v.findViewById(R.id.ti_vct_petrol_t663i9);
        engineArrow2 = (ImageView) v.findViewById(R.id.elayoutarrow2);
        tiVctEngineLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This listener follows the same rule as the diesel one: the state of
                // tiVctPetrolLayout picks the branch, and the three tivctp rows follow the body.
                expanded = tiVctPetrolLayout.getVisibility() == View.VISIBLE ? 1 : 0;
                if (expanded == 1) {
                    engineArrow2.setImageResource(R.drawable.drp12);
                    engineArrow2.startAnimation(arrowOutAnimation);
                    tiVctPetrolLayout.setVisibility(View.GONE);
                    tivctpLayout1.setVisibility(View.GONE);
                    tivctpLayout2.setVisibility(View.GONE);
                    tivctpLayout3.setVisibility(View.GONE);
                    expanded = 0;
                } else if (expanded == 0) {
                    engineArrow2.setImageResource(R.drawable.drp1);
                    engineArrow2.startAnimation(arrowInAnimation);
                    tiVctPetrolLayout.setVisibility(View.VISIBLE);
                    tivctpLayout1.setVisibility(View.VISIBLE);
                    tivctpLayout2.setVisibility(View.VISIBLE);
                    tivctpLayout3.setVisibility(View.VISIBLE);
                    expanded = 1;
                }
            }
        });
        // The third engine's rows are forced visible in code rather than left to the layout. Its
        // header's taps follow the group's body, rngDetailLayout.
        engineText3 = (TextView) v.findViewById(R.id.deatilenginetext3);
        engineText3.setText(specTexts[2][2]);
        engineText3.setVisibility(View.VISIBLE);
        tiVctAutoLayout1 = (LinearLayout) v.findViewById(R.id.ticvtpau_layout1);
        tiVctAutoLayout1.setVisibility(View.VISIBLE);
        tiVctAutoLayout2 = (LinearLayout) v.findViewById(R.id.ticvtpau_layout2);
        tiVctAutoLayout2.setVisibility(View.VISIBLE);
        tiVctAutoLayout3 = (LinearLayout) v.findViewById(R.id.ticvtpau_layout3);
        tiVctAutoLayout3.setVisibility(View.VISIBLE);
        // These texts stay local because nothing reads them after their values from specTexts[3]
        // indices 6 to 8 are set.
        TextView tivctauCcText = (TextView) v.findViewById(R.id.ticvtpau_cc_text);
        TextView tivctauPoText = (TextView) v.findViewById(R.id.ticvtpau_po_text);
        TextView tivctauToText = (TextView) v.findViewById(R.id.ticvtpau_to_text);
        tivctauCcText.setText(specTexts[3][6]);
        tivctauPoText.setText(specTexts[3][7]);
        tivctauToText.setText(specTexts[3][8]);

        // Header and body of the third engine section. The tap hides or shows rngDetailLayout
        // together with the three tiVctAuto rows.
        rngHeaderLayout = (LinearLayout) v.findViewById(R.id.lin_rng_8864);
        rngDetailLayout = (LinearLayout) v.findViewById(R.id.ti_vct_55443);
        engineArrow3 = (ImageView) v.findViewById(R.id.elayoutarrow3);
        rngHeaderLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only rngDetailLayout is read here, so the rows forced visible above do not
                // affect which branch the first tap takes.
                expanded = rngDetailLayout.getVisibility() == View.VISIBLE ? 1 : 0;
                if (expanded == 1) {
                    engineArrow3.setImageResource(R.drawable.drp12);
                    engineArrow3.startAnimation(arrowOutAnimation);
                    rngDetailLayout.setVisibility(View.GONE);
                    tiVctAutoLayout1.setVisibility(View.GONE);
                    tiVctAutoLayout2.setVisibility(View.GONE);
                    tiVctAutoLayout3.setVisibility(View.GONE);
                    expanded = 0;
                } else if (expanded == 0) {
                    engineArrow3.setImageResource(R.drawable.drp1);
                    engineArrow3.startAnimation(arrowInAnimation);
                    rngDetailLayout.setVisibility(View.VISIBLE);
                    tiVctAutoLayout1.setVisibility(View.VISIBLE);
                    tiVctAutoLayout2.setVisibility(View.VISIBLE);
                    tiVctAutoLayout3.setVisibility(View.VISIBLE);
                    expanded = 1;
                }
            }
        });

        // The spec value views are filled straight from specTexts[1] below, in the order given
        // where that array is built.
        fuelEfficiencyText = (TextView) v.findViewById(R.id.fuelefftext);
        measurementText = (TextView) v.findViewById(R.id.measurmentc_d);
        wheelbaseText = (TextView) v.findViewById(R.id.wheelbasec_d);
        groundClearanceText = (TextView) v.findViewById(R.id.groundc_cdtext);
        turningRadiusText = (TextView) v.findViewById(R.id.tr_cdtext);
        bootSpaceText = (TextView) v.findViewById(R.id.bs_cdtext);
        fuelTankText = (TextView) v.findViewById(R.id.ftc_cdtext);

        fuelEfficiencyText.setText(specTexts[1][0]);
        measurementText.setText(specTexts[1][1]);
        wheelbaseText.setText(specTexts[1][2]);
        groundClearanceText.setText(specTexts[1][3]);
        turningRadiusText.setText(specTexts[1][4]);
        bootSpaceText.setText(specTexts[1][5]);
        fuelTankText.setText(specTexts[1][6]);

        // Header n is joined further down to body vwflayoutN, arrow vwflayoutNarrow and list
        // vwflayoutN_listview.
        variantHeader1 = (LinearLayout) v.findViewById(R.id.dvwflone);
        variantHeader2 = (LinearLayout) v.findViewById(R.id.dvwfltwo);
        variantHeader3 = (LinearLayout) v.findViewById(R.id.dvwflthree);
        variantHeader4 = (LinearLayout) v.findViewById(R.id.dvwflfour);
        variantHeader5 = (LinearLayout) v.findViewById(R.id.dvwflfive);
        variantHeader6 = (LinearLayout) v.findViewById(R.id.dvwflsix);
        variantHeader7 = (LinearLayout) v.findViewById(R.id.dvwflseven);
        variantHeader8 = (LinearLayout) v.findViewById(R.id.dvwfleight);
        variantHeader9 = (LinearLayout) v.findViewById(R.id.dvwflnine);
        variantHeader10 = (LinearLayout) v.findViewById(R.id.dvwflten);
        variantHeader11=(LinearLayout) v.findViewById(R.id.dvwfleleven);

        // Headers 6 to 11 are made visible in code; headers 1 to 5 keep the visibility they get
        // from the inflated layout.
        variantHeader6.setVisibility(View.VISIBLE);
        variantHeader7.setVisibility(View.VISIBLE);
        variantHeader8.setVisibility(View.VISIBLE);
        variantHeader9.setVisibility(View.VISIBLE);
        variantHeader10.setVisibility(View.VISIBLE);
        variantHeader11.setVisibility(View.VISIBLE);

        // Each variant follows the same steps: fill its ListView from its array, put its title
        // from specTexts[4] on the header, give the body a fixed height from the array length, and
        // make the header toggle the body.
        ListView listView1 = (ListView) v.findViewById(R.id.vwflayout1_listview);
        // With this ArrayAdapter constructor, each String is shown by setting it as the text of
        // the row view inflated from vwfl1, which must therefore be a TextView.
        ArrayAdapter<String> arrayAdapter = new ArrayAdapter<String>(getContext(), R.layout.vwfl1, variant1);
        listView1.setAdapter(arrayAdapter);

        variantArrow1 = (ImageView) v.findViewById(R.id.vwflayout1arrow);
        TextView v1 = (TextView) v.findViewById(R.id.vwftext1);
        v1.setText(specTexts[4][0]);
        variantLayout1 = (LinearLayout) v.findViewById(R.id.vwflayout1);
        // LayoutParams heights are raw pixels, so 6 entries times 80 gives a 480-pixel body.
        // Adding or removing an entry in an array changes its body height by 80.
        int v1h = variant1.length * 80;
        // New LayoutParams replace those from the inflated layout, so only MATCH_PARENT width and
        // this height apply to the body, and any margins or weight set in the layout for it are
        // lost.
        variantLayout1.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, v1h));
        // Body 1 gets no visibility call in code, so its starting state comes from the layout, and
        // the first tap opens or closes it according to that.
        variantHeader1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Variant listeners toggle only the body and its arrow; the body's ListView is
                // hidden and shown along with it.
                expanded = variantLayout1.getVisibility() == View.VISIBLE ? 1 : 0;
                if (expanded == 1) {
                    variantArrow1.setImageResource(R.drawable.drp12);
                    variantArrow1.startAnimation(arrowOutAnimation);
                    variantLayout1.setVisibility(View.GONE);
                    expanded = 0;
                } else if (expanded == 0) {
                    variantArrow1.setImageResource(R.drawable.drp1);
                    variantArrow1.startAnimation(arrowInAnimation);
                    variantLayout1.setVisibility(View.VISIBLE);
                    expanded = 1;
                }
            }
        });

        TextView v2 = (TextView) v.findViewById(R.id.vwftext2);
        v2.setText(specTexts[4][1]);
        variantArrow2 = (ImageView) v.findViewById(R.id.vwflayout2arrow);
        variantLayout2 = (LinearLayout) v.findViewById(R.id.vwflayout2);

        ListView listView2 = (ListView) v.findViewById(R.id.vwflayout2_listview);
        ArrayAdapter<String> arrayAdapter2 = new ArrayAdapter<String>(getContext(), R.layout.vwfl1, variant2);
        listView2.setAdapter(arrayAdapter2);
        // Variant2 has 6 entries, so the body is 480 pixels high.
        int v2h = variant2.length * 80;
        variantLayout2.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, v2h));

        variantLayout2 = (LinearLayout) v.findViewById(R.id.vwflayout2);
        // Like body 1, body 2 starts in whatever visibility the layout gives it.
        variantHeader2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                expanded = variantLayout2.getVisibility() == View.VISIBLE ? 1 : 0;
                if (expanded == 1) {
                    variantArrow2.setImageResource(R.drawable.drp12);
                    variantArrow2.startAnimation(arrowOutAnimation);
                    variantLayout2.setVisibility(View.GONE);
                    expanded = 0;
                } else if (expanded == 0) {
                    variantArrow2.setImageResource(R.drawable.drp1);
                    variantArrow2.startAnimation(arrowInAnimation);
                    variantLayout2.setVisibility(View.VISIBLE);
                    expanded = 1;
                }
            }
        });


        TextView v3 = (TextView) v.findViewById(R.id.vwftext3);
        v3.setText(specTexts[4][2]);

        // Variant3 has 6 entries, so 6 times 80 gives 480 pixels.
        int v3h = variant3.length * 80;

        ListView listView3 = (ListView) v.findViewById(R.id.vwflayout3_listview);
        ArrayAdapter<String> arrayAdapter3 = new ArrayAdapter<String>(getContext(), R.layout.vwfl1, variant3);
        listView3.setAdapter(arrayAdapter3);

        // Body 3, like bodies 1 and 2, has no visibility set in code before its listener is
        // attached.
        variantLayout3 = (LinearLayout) v.findViewById(R.id.vwflayout3);
        variantArrow3 = (ImageView) v.findViewById(R.id.vwflayout3arrow);
        variantLayout3.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, v3h));
        variantHeader3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                expanded = variantLayout3.getVisibility() == View.VISIBLE ? 1 : 0;
                if (expanded == 1) {
                    variantArrow3.setImageResource(R.drawable.drp12);
                    variantArrow3.startAnimation(arrowOutAnimation);
                    variantLayout3.setVisibility(View.GONE);
                    expanded = 0;
                } else if (expanded == 0) {
                    variantArrow3.setImageResource(R.drawable.drp1);
                    variantArrow3.startAnimation(arrowInAnimation);
                    variantLayout3.setVisibility(View.VISIBLE);
                    expanded = 1;
                }
            }
        });


        variantLayout4 = (LinearLayout) v.findViewById(R.id.vwflayout4);
        // Bodies 4 to 11 are hidden in code during setup, so the first tap on any of those headers
        // always opens its body.
        variantLayout4.setVisibility(View.GONE);
        TextView v4 = (TextView) v.findViewById(R.id.vwftext4);
        variantArrow4 = (ImageView) v.findViewById(R.id.vwflayout4arrow);
        // Variant4 is the only seven-entry list, so its body is 7 times 80, or 560 pixels.
        int v4h = variant4.length*80;
        v4.setVisibility(View.VISIBLE);
        v4.setText(specTexts[4][3]);

        ListView listView4 = (ListView) v.findViewById(R.id.vwflayout4_listview);
        final ArrayAdapter<String> arrayAdapter4 = new ArrayAdapter<String>(getContext(), R.layout.vwfl1, variant4);
        listView4.setAdapter(arrayAdapter4);
        variantLayout4.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, v4h));
        // The header toggles only body 4; the title text v4 stays visible in both states.
        variantHeader4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                expanded = variantLayout4.getVisibility() == View.VISIBLE ? 1 : 0;
                if (expanded == 1) {
                    variantArrow4.setImageResource(R.drawable.drp12);
                    variantArrow4.startAnimation(arrowOutAnimation);
                    variantLayout4.setVisibility(View.GONE);
                    expanded = 0;
                } else if (expanded == 0) {
                    variantArrow4.setImageResource(R.drawable.drp1);
                    variantArrow4.startAnimation(arrowInAnimation);
                    variantLayout4.setVisibility(View.VISIBLE);
                    expanded = 1;
                }
            }
        });

        final TextView v5 = (TextView)v.findViewById(R.id.vwftext5);
        v5.setText(specTexts[4][4]);
        v5.setVisibility(View.VISIBLE);
       final ListView listView5 = (ListView) v.findViewById(R.id.vwflayout5_listview);
        ArrayAdapter<String> arrayAdapter5 = new ArrayAdapter<String>(getContext(),R.layout.vwfl1,variant5);
        listView5.setAdapter(arrayAdapter5);
        variantLayout5 = (LinearLayout)v.findViewById(R.id.vwflayout5);
        // This height alone adds 40 pixels: 6 entries times 80 plus 40 gives 520.
        int v5h = (variant5.length*80)+40;
        variantLayout5.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, v5h));
        // Visibility and layout params are independent, so hiding the body after giving it its
        // height has the same result as hiding it before.
        variantLayout5.setVisibility(View.GONE);
        variantArrow5 =(ImageView)v.findViewById(R.id.vwflayout5arrow);
        // Since body 5 starts hidden, the first tap reads 0 and opens it.
        variantHeader5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                expanded=variantLayout5.getVisibility()==View.VISIBLE?1:0;
                if(expanded==1){
                    variantArrow5.setImageResource(R.drawable.drp12);
                    variantArrow5.startAnimation(arrowOutAnimation);
                    variantLayout5.setVisibility(View.GONE);
                    expanded=0;
                }
                else if(expanded==0){
                    variantArrow5.setImageResource(R.drawable.drp1);
                    variantArrow5.startAnimation(arrowInAnimation);
                    variantLayout5.setVisibility(View.VISIBLE);
                    expanded=1;
                }
            }
        });

        final TextView v6 = (TextView)v.findViewById(R.id.vwftext6);
        v6.setText(specTexts[4][5]);
        v6.setVisibility(View.VISIBLE);
        final ListView listView6 = (ListView) v.findViewById(R.id.vwflayout6_listview);
        ArrayAdapter<String> arrayAdapter6 = new ArrayAdapter<String>(getContext(),R.layout.vwfl1,variant6);
        listView6.setAdapter(arrayAdapter6);
        variantLayout6=(LinearLayout)v.findViewById(R.id.vwflayout6);
        // Variant6 has 5 entries, so the body is 400 pixels high.
        int v6h = variant6.length*80;
        variantLayout6.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, v6h));
        variantLayout6.setVisibility(View.GONE);
        variantArrow6=(ImageView)v.findViewById(R.id.vwflayout6arrow);
        // The branch is chosen only from variantLayout6's visibility; the forced-visible header
        // and title have no effect on it.
        variantHeader6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                expanded=variantLayout6.getVisibility()==View.VISIBLE?1:0;
                if(expanded==1){
                    variantArrow6.setImageResource(R.drawable.drp12);
                    variantArrow6.startAnimation(arrowOutAnimation);
                    variantLayout6.setVisibility(View.GONE);
                    expanded=0;
                }
                else if(expanded==0){
                    variantArrow6.setImageResource(R.drawable.drp1);
                    variantArrow6.startAnimation(arrowInAnimation);
                    variantLayout6.setVisibility(View.VISIBLE);
                    expanded=1;
                }
            }
        });


        TextView v7 = (TextView)v.findViewById(R.id.vwftext7);
        v7.setText(specTexts[4][6]);
        v7.setVisibility(View.VISIBLE);

        ListView listView7 = (ListView) v.findViewById(R.id.vwflayout7_listview);
        ArrayAdapter<String> arrayAdapter7 = new ArrayAdapter<String>(getContext(),R.layout.vwfl1,variant7);
        listView7.setAdapter(arrayAdapter7);
        variantLayout7=(LinearLayout)v.findViewById(R.id.vwflayout7);
        // Variant7 has 6 entries, so the body is 480 pixels high.
        int v7h = variant7.length*80;
        variantLayout7.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, v7h));
        variantLayout7.setVisibility(View.GONE);
        variantArrow7=(ImageView)v.findViewById(R.id.vwflayout7arrow);
        variantHeader7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                expanded=variantLayout7.getVisibility()==View.VISIBLE?1:0;
                if(expanded==1){
                    variantArrow7.setImageResource(R.drawable.drp12);
                    variantArrow7.startAnimation(arrowOutAnimation);
                    variantLayout7.setVisibility(View.GONE);
                    expanded=0;
                }
                else if(expanded==0){
                    variantArrow7.setImageResource(R.drawable.drp1);
                    variantArrow7.startAnimation(arrowInAnimation);
                    variantLayout7.setVisibility(View.VISIBLE);
                    expanded=1;
                }
            }
        });

        TextView v8 = (TextView)v.findViewById(R.id.vwftext8);
        v8.setText(specTexts[4][7]);
        v8.setVisibility(View.VISIBLE);

        ListView listView8 = (ListView) v.findViewById(R.id.vwflayout8_listview);
        ArrayAdapter<String> arrayAdapter8 = new ArrayAdapter<String>(getContext(),R.layout.vwfl1,variant8);
        listView8.setAdapter(arrayAdapter8);
        variantLayout8=(LinearLayout)v.findViewById(R.id.vwflayout8);
        // Variant8 has 6 entries, so the body is 480 pixels high.
        int v8h = variant8.length*80;
        variantLayout8.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, v8h));
        variantLayout8.setVisibility(View.GONE);
        variantArrow8=(ImageView)v.findViewById(R.id.vwflayout8arrow);
        variantHeader8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                expanded=variantLayout8.getVisibility()==View.VISIBLE?1:0;
                if(expanded==1){
                    variantArrow8.setImageResource(R.drawable.drp12);
                    variantArrow8.startAnimation(arrowOutAnimation);
                    variantLayout8.setVisibility(View.GONE);
                    expanded=0;
                }
                else if(expanded==0){
                    variantArrow8.setImageResource(R.drawable.drp1);
                    variantArrow8.startAnimation(arrowInAnimation);
                    variantLayout8.setVisibility(View.VISIBLE);
                    expanded=1;
                }
            }
        });

        TextView v9 = (TextView)v.findViewById(R.id.vwftext9);
        v9.setText(specTexts[4][8]);
        v9.setVisibility(View.VISIBLE);

        ListView listView9 = (ListView) v.findViewById(R.id.vwflayout9_listview);
        ArrayAdapter<String> arrayAdapter9 = new ArrayAdapter<String>(getContext(),R.layout.vwfl1,variant9);
        listView9.setAdapter(arrayAdapter9);
        variantLayout9=(LinearLayout)v.findViewById(R.id.vwflayout9);
        // Variant9 has 5 entries, so 5 times 80 gives 400 pixels.
        int v9h = variant9.length*80;
        variantLayout9.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, v9h));
        variantLayout9.setVisibility(View.GONE);
        variantArrow9=(ImageView)v.findViewById(R.id.vwflayout9arrow);
        variantHeader9.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                expanded=variantLayout9.getVisibility()==View.VISIBLE?1:0;
                if(expanded==1){
                    variantArrow9.setImageResource(R.drawable.drp12);
                    variantArrow9.startAnimation(arrowOutAnimation);
                    variantLayout9.setVisibility(View.GONE);
                    expanded=0;
                }
                else if(expanded==0){
                    variantArrow9.setImageResource(R.drawable.drp1);
                    variantArrow9.startAnimation(arrowInAnimation);
                    variantLayout9.setVisibility(View.VISIBLE);
                    expanded=1;
                }
            }
        });
        TextView v10 = (TextView)v.findViewById(R.id.vwftext10);
        v10.setText(specTexts[4][9]);
        v10.setVisibility(View.VISIBLE);
        ListView listView10 = (ListView) v.findViewById(R.id.vwflayout10_listview);
        ArrayAdapter<String> arrayAdapter10 = new ArrayAdapter<String>(getContext(),R.layout.vwfl1,variant10);
        listView10.setAdapter(arrayAdapter10);
        variantLayout10=(LinearLayout)v.findViewById(R.id.vwflayout10);
        // Variant10 has 6 entries, so 6 times 80 gives 480 pixels.
        int v10h = variant10.length*80;
        variantLayout10.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, v10h));
        variantLayout10.setVisibility(View.GONE);
        variantArrow10=(ImageView)v.findViewById(R.id.vwflayout10arrow);
        variantHeader10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                expanded=variantLayout10.getVisibility()==View.VISIBLE?1:0;
                if(expanded==1){
                    variantArrow10.setImageResource(R.drawable.drp12);
                    variantArrow10.startAnimation(arrowOutAnimation);
                    variantLayout10.setVisibility(View.GONE);
                    expanded=0;
                }
                else if(expanded==0){
                    variantArrow10.setImageResource(R.drawable.drp1);
                    variantArrow10.startAnimation(arrowInAnimation);
                    variantLayout10.setVisibility(View.VISIBLE);
                    expanded=1;
                }
            }
        });

        TextView v11 = (TextView)v.findViewById(R.id.vwftext11);
        v11.setText(specTexts[4][10]);
        v11.setVisibility(View.VISIBLE);
        ListView listView11 = (ListView) v.findViewById(R.id.vwflayout11_listview);
        ArrayAdapter<String> arrayAdapter11 = new ArrayAdapter<String>(getContext(),R.layout.vwfl1,variant11);
        listView11.setAdapter(arrayAdapter11);
        variantLayout11=(LinearLayout)v.findViewById(R.id.vwflayout11);
        // Variant11 has 6 entries, so the body is 480 pixels high.
        int v11h = variant11.length*80;
        variantLayout11.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, v11h));
        variantLayout11.setVisibility(View.GONE);
        variantArrow11=(ImageView)v.findViewById(R.id.vwflayout11arrow);
        // This is the last variant toggle; like the others, it writes the shared flag, but no
        // other listener relies on the value it leaves.
        variantHeader11.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                expanded=variantLayout11.getVisibility()==View.VISIBLE?1:0;
                if(expanded==1){
                    variantArrow11.setImageResource(R.drawable.drp12);
                    variantArrow11.startAnimation(arrowOutAnimation);
                    variantLayout11.setVisibility(View.GONE);
                    expanded=0;
                }
                else if(expanded==0){
                    variantArrow11.setImageResource(R.drawable.drp1);
                    variantArrow11.startAnimation(arrowInAnimation);
                    variantLayout11.setVisibility(View.VISIBLE);
                    expanded=1;
                }
            }
        });

        TextView viewBrochure = (TextView)v.findViewById(R.id.brochurebtn);
        viewBrochure.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The address is passed to any app that handles ACTION_VIEW for it; startActivity
                // throws ActivityNotFoundException if no such app is installed.
                Intent brochureIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.dealer.example/files/BR_aspire.pdf"));
                startActivity(brochureIntent);
            }
        });

        // This is the tree every field and listener above refers to; the framework attaches it
        // because inflation did not.
        return v;
    }
}
