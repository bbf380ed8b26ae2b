/*
 * Builds a dialog with the details of one car model. It inflates a fixed layout, sets a fixed
 * image, fills specification and engine text views from a local two-dimensional string array, and
 * fills eight variant lists from hard-coded string arrays through ArrayAdapter. Each collapsible
 * section has a header whose click listener reads the section's current visibility into the shared
 * expandState. It then hides or shows the section, swaps the header arrow's image and plays one of
 * two shared arrow animations. Two text views start other screens: a reviews activity, and a
 * viewer for a brochure address. All setup happens in onCreateView, which assigns every field the
 * listeners read before it returns the view, so no click can arrive first.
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
 * A DialogFragment whose whole view is built in onCreateView. The view fields are kept so the
 * anonymous click listeners created there can reach them after the method returns.
 */
public class FreeStyle_details extends DialogFragment{
    TextView engineText1,engineText2,engineText3;
    TextView reviewsText;
    TextView measurementText,wheelbaseText,groundClearanceText,turningRadiusText,bootSpaceText,fuelTankText,fuelEfficiencyText;
    /**
     * The container layouts and row layouts that the header listeners hide and show. Some of these
     * are assigned only to locals in onCreateView, and some not at all, so a field can stay null.
     */
    LinearLayout rangeHeaderLayout,engineLayout2,tdciPetrolLayout,tivctPetrolLayout,tdciDieselLayout,vwfLayout1,vwfLayout2,vwfLayout3,vwfLayout4,vwfLayout5,vwfLayout6,vwfLayout7,vwfLayout8,tivctpauLayout1,tivctpauLayout2,tivctpauLayout3,rangeDetailLayout,generalSpecHeader
            ,generalSpecLayout,generalSpecLayout1,generalSpecLayout2,generalSpecLayout3,generalSpecLayout4,generalSpecLayout5,generalSpecLayout6,generalSpecLayout7;
    LinearLayout vwfHeader1,vwfHeader2,vwfHeader3,vwfHeader4,vwfHeader5,vwfHeader6,vwfHeader7,vwfHeader8;
    /**
     * Header arrows. An expanded section shows drp1 and a collapsed one shows drp12; each listener
     * sets the image together with the matching animation.
     */
    ImageView specArrow,engineArrow1,engineArrow2,engineArrow3;
    ImageView vwfArrow1,vwfArrow2,vwfArrow3,vwfArrow4,vwfArrow5,vwfArrow6,vwfArrow7,vwfArrow8;
    /**
     * Set from getActivity in onCreateView and used later as the source context of the reviews
     * Intent.
     */
    Context context;
    /**
     * Loaded once and shared by every arrow in the dialog. fillAfter keeps each arrow in the
     * animation's end state instead of snapping back when it finishes.
     */
    Animation arrowInAnimation,arrowOutAnimation;
    /**
     * One flag shared by every header in this dialog. A click on any header first sets it from
     * that section's own visibility, then runs its expand branch when the flag is 0 and its
     * collapse branch when it is 1, and flips it.
     */
    int expandState=0;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment machinery attaches the returned view to the
        // dialog itself; attaching it here as well would add it twice.
        View rootView= inflater.inflate(R.layout.details_new, container, false);

        //Image view for details_new
        ImageView imageView = (ImageView) rootView.findViewById(R.id.selected_item_slide_img);
        // The picture is a fixed drawable for this model. Nothing passed to the fragment changes
        // it.
        imageView.setImageResource(R.drawable.freestyle);

        // Both animations must be loaded before any listener runs, because every listener calls
        // startAnimation on these fields.
        arrowOutAnimation= AnimationUtils.loadAnimation(getActivity(),R.anim.excoarrowout);
        arrowOutAnimation.setFillAfter(true);
        arrowInAnimation= AnimationUtils.loadAnimation(getActivity(),R.anim.excoarrowin);
        arrowInAnimation.setFillAfter(true);
        // getActivity is non-null here because onCreateView only runs while the fragment is
        // attached.
        context=getActivity();
        // Only the constructor runs; no reference to the new instance is kept.
        new Connection_Detector(context);

        /**General specification expand and collapse*/
        generalSpecHeader = (LinearLayout) rootView.findViewById(R.id.general_spec21212);
        TextView genralTextView = (TextView) rootView.findViewById(R.id.mustangcar_deatilgenralspecificationtext);
        generalSpecLayout1=(LinearLayout)rootView.findViewById(R.id.genralspecifiactionlayout1);
        generalSpecLayout2=(LinearLayout)rootView.findViewById(R.id.genralspecifiactionlayout2);
        generalSpecLayout3=(LinearLayout)rootView.findViewById(R.id.genralspecifiactionlayout3);
        generalSpecLayout4=(LinearLayout)rootView.findViewById(R.id.genralspecifiactionlayout4);
        generalSpecLayout5=(LinearLayout)rootView.findViewById(R.id.genralspecifiactionlayout5);
        generalSpecLayout6=(LinearLayout)rootView.findViewById(R.id.genralspecifiactionlayout6);
        generalSpecLayout7=(LinearLayout)rootView.findViewById(R.id.genralspecifiactionlayout7);
        // This container's visibility is what the general-specification listener reads to choose
        // between collapsing and expanding.
        generalSpecLayout=(LinearLayout)rootView.findViewById(R.id.gen_spec0000993e2);
        reviewsText = (TextView) rootView.findViewById(R.id.tv_review221);
        // The content starts hidden, so the first click on
        // generalSpecHeader runs the expand branch.
        generalSpecLayout.setVisibility(LinearLayout.GONE);

        // Opens the reviews screen for this model.
        reviewsText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The model is passed under the extra key "s" with the value "freestyle"; whatever
                // reads it on the other side has to use the same key.
                startActivity(new Intent(context,Reviews_new.class).putExtra("s","freestyle"));

            }
        });

        specArrow=(ImageView)rootView.findViewById(R.id.spec_arrow);
        // Toggles the general-specification container and its seven rows together as one section.
        generalSpecHeader.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Deriving the flag from this container rather than trusting the stored value
                // matters because every other header overwrites expandState. For example,
                // expanding a variant leaves it at 1 while this section is still hidden, yet this
                // line resets it to 0 so the click expands.
                expandState=generalSpecLayout.getVisibility()==LinearLayout.VISIBLE?1:0;
                if(expandState==1) {


                    generalSpecLayout.setVisibility(LinearLayout.GONE);

                    // The running or filled-after animation is cleared before the image swap. This
                    // way the out animation starts from a fresh state on the new drawable.
                    specArrow.clearAnimation();
                    specArrow.setImageResource(R.drawable.drp12);
                    specArrow.startAnimation(arrowOutAnimation);
                    // The seven rows are hidden along with the container, and the expand branch
                    // shows all seven again, so the rows always follow the container's state after
                    // a click.
                    generalSpecLayout1.setVisibility(LinearLayout.GONE);
                    generalSpecLayout2.setVisibility(LinearLayout.GONE);
                    generalSpecLayout3.setVisibility(LinearLayout.GONE);
                    generalSpecLayout4.setVisibility(LinearLayout.GONE);
                    generalSpecLayout5.setVisibility(LinearLayout.GONE);
                    generalSpecLayout6.setVisibility(LinearLayout.GONE);
                    generalSpecLayout7.setVisibility(LinearLayout.GONE);
                    // Leaves the flag equal to this section's new visibility: 0 when hidden.
                    expandState=0;
                }
                else if(expandState==0){

                    generalSpecLayout.setVisibility(LinearLayout.VISIBLE);
                    specArrow.startAnimation(arrowInAnimation);
                    specArrow.setImageResource(R.drawable.drp1);
                    generalSpecLayout1.setVisibility(LinearLayout.VISIBLE);
                    generalSpecLayout2.setVisibility(LinearLayout.VISIBLE);
                    generalSpecLayout3.setVisibility(LinearLayout.VISIBLE);
                    generalSpecLayout4.setVisibility(LinearLayout.VISIBLE);
                    generalSpecLayout5.setVisibility(LinearLayout.VISIBLE);
                    generalSpecLayout6.setVisibility(LinearLayout.VISIBLE);
                    generalSpecLayout7.setVisibility(LinearLayout.VISIBLE);
                    // Leaves the flag at 1, matching the now visible container.
                    expandState=1;
                }
            }
        });


        // One array per variant, in the same order as the variant titles in texts[4]. Each array
        // becomes the rows of one ListView, and its length sets that list container's height.
        // Arrays 1 to 3 and 5 to 7 have 7 entries, while arrays 4 and 8 have 9.
        String[] vwfitems1={"Fuel Efficiency : 19.0 km/l","Seating Number : 5","Standard features, including :"," *  1.2l Petrol Engine"," * ABS With EBD"," * Front Dual Airbags"," * Power Windows Front Only"};
        String[] vwfitems2={"Fuel Efficiency : 19.0 km/l","Seating Number : 5","Standard features, including :"," *  1.2l Petrol Engine"," * Power Windows Front & Rear"," * Rear - View Camera"," * Touchscreen(Capacitive)Infotainment System"};
        String[] vwfitems3={"Fuel Efficiency : 19.0 km/l"," Seating Number : 5","Standard features, including :"," * 1.2l Petrol Engine"," * Push Button Start"," * Touchscreen (Capacitive) Infotainment System"," * Wheels 6.0x15 Alloy Wheels"};
        String[] vwfitems4={"Fuel Efficiency : 19.0 km/l","Seating Number : 5","Standard features, including :"," * 1.2l Petrol Engine"," * Automatic Headlamp"," * Front Dual Airbags"," * Rain Sensing Wiper"," * SYNC\u00AE3 (with Voice Control)"," * Side & Curtain Airbags"};
        String[] vwfitems5={"Fuel Efficiency : 24.4 km/l","Seating Number : 5","Standard features, including :"," * 1.5l Diesel Engine"," * ABS With EBD"," * Front Dual Airbags"," * Power Windows Front Only"};
        String[] vwfitems6={"Fuel Efficiency : 24.4 km/l","Seating Number : 5","Standard features, including :"," * 1.5l Diesel Engine"," * Power Windows Front & Rear"," * Rear-View Camera"," * Touchscreen (Capacitive) Infotainment System"};
        String[] vwfitems7={"Fuel Efficiency : 24.4 km/l","Seating Number : 5","Standard features, including :"," * 1.5l Diesel Engine"," * Push Button Start"," * Touchscreen (Capacitive) Infotainment System"," * Wheels 6.0x15 Alloy Wheels"};
        String[] vwfitems8={"Fuel Efficiency : 24.4 km/l","Seating Number : 5","Standard features, including :"," * 1.5l Diesel Engine"," * Automatic Headlamp"," * Front Dual Airbags"," * Rain Sensing Wiper"," * SYNC\u00AE 3 (with Voice Control)"," * Side & Curtain Airbags"};
        // Height given to each list row, in raw pixels. LayoutParams takes pixels, so this value
        // is not scaled for screen density.
        int heightpixel=80;
        // Row 0 holds a single heading. Row 1 holds general-specification values. Row 2 holds the
        // three engine names. Row 3 holds nine engine figures read in groups of three (indices
        // 0–2, 3–5, 6–8), one group per engine block. Row 4 holds the eight variant titles.
        // getString needs the fragment attached, which is true inside onCreateView.
        String[][] texts={{getString(R.string.specifications)},{"19.0 km/l",getString(R.string._399917651708),getString(R.string._252mm),getString(R.string._200Mm),getString(R.string._53m),getString(R.string._346Ltr),getString(R.string._52Ltr),getString(R.string._42LtrPetroland40LtrDsl)},{getString(R.string._15_TDCI_DIESEL),getString(R.string._15TIVCTPETROL),getString(R.string._1EcoboostPetrol)},{getString(R.string._1498_cc),getString(R.string._100ps),getString(R.string._205Nm17503250Rpm),getString(R.string._1499cc),getString(R.string._6300Rpm),getString(R.string._4400Rpm),getString(R.string._999cc),getString(R.string._125ps),getString(R.string._170Nm)},{"1.2l Petrol Ambiente MT","1.2l Petrol Trend MT","1.2l Petrol Titanium MT","1.2l Petrol Titanium+ MT","1.5l Diesel Ambiente MT","1.5l Diesel Trend MT","1.5l Diesel Titanium MT","1.5l Diesel Titanium+ MT"}};

        /**engine details*/
        engineText1=(TextView)rootView.findViewById(R.id.deatilenginetext1);

        // The first engine block takes its name from texts[2][0].
        engineText1.setText(texts[2][0]);

        // Clicking this header toggles the tdciPetrolLayout container and the three rows below,
        // not the header itself.
        tdciDieselLayout=(LinearLayout) rootView.findViewById(R.id.tdci_diesel_12342);
        // Declared final so the anonymous listener below can capture these local views.
        final LinearLayout tdciDLaout1=(LinearLayout) rootView.findViewById(R.id.tdcid_layout1);
        final LinearLayout tdciDLaout2=(LinearLayout) rootView.findViewById(R.id.tdcid_layout2);
        final LinearLayout tdciDLaout3=(LinearLayout) rootView.findViewById(R.id.tdcid_layout3);


        TextView tdciDlayoutCCText=(TextView)rootView.findViewById(R.id.tdcid_cc_text);
        TextView tdciDlayoutPOText=(TextView)rootView.findViewById(R.id.tdcid_po_text);
        TextView tdciDlayoutTOText=(TextView)rootView.findViewById(R.id.tdcid_to_text);

        // The first engine block shows the first triple of texts[3], indices 0 to 2.
        tdciDlayoutCCText.setText(texts[3][0]);
        tdciDlayoutPOText.setText(texts[3][1]);
        tdciDlayoutTOText.setText(texts[3][2]);
        tdciPetrolLayout=(LinearLayout)rootView.findViewById(R.id.tdci_pet_88774);

        engineArrow1=(ImageView)rootView.findViewById(R.id.elayoutarrow1);
        tdciDieselLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The first engine block's open or closed state is read from tdciPetrolLayout
                // alone, and the three rows are then forced to match it.
                expandState=tdciPetrolLayout.getVisibility()==LinearLayout.VISIBLE?1:0;
                if(expandState==1) {
                    engineArrow1.setImageResource(R.drawable.drp12);
                    engineArrow1.startAnimation(arrowOutAnimation);

                    tdciPetrolLayout.setVisibility(LinearLayout.GONE);
                    tdciDLaout1.setVisibility(LinearLayout.GONE);
                    tdciDLaout2.setVisibility(LinearLayout.GONE);
                    tdciDLaout3.setVisibility(LinearLayout.GONE);
                    expandState=0;

                }
                else if(expandState==0){
                    engineArrow1.setImageResource(R.drawable.drp1);
                    engineArrow1.startAnimation(arrowInAnimation);

                    tdciPetrolLayout.setVisibility(LinearLayout.VISIBLE);
                    tdciDLaout1.setVisibility(LinearLayout.VISIBLE);
                    tdciDLaout2.setVisibility(LinearLayout.VISIBLE);
                    tdciDLaout3.setVisibility(LinearLayout.VISIBLE);
                    expandState=1;
                }
            }
        });

        engineText2=(TextView)rootView.findViewById(R.id.deatilenginetext2);
        // The second engine block's name is texts[2][1].
        engineText2.setText(texts[2][1]);
        engineText1=(TextView)rootView.findViewById(R.id.deatilenginetext1);

        engineText1.setText(texts[2][0]);
        final LinearLayout tivctpLayout1=(LinearLayout)rootView.findViewById(R.id.tivctp_layout1);
        final LinearLayout tivctpLayout2=(LinearLayout)rootView.findViewById(R.id.tivctp_layout2);
        final LinearLayout tivctpLayout3=(LinearLayout)rootView.findViewById(R.id.tivctp_layout3);
        TextView tivctpLayoutCCText=(TextView)rootView.findViewById(R.id.tivctp_cc_text);
        TextView tivctpLayoutPOText=(TextView)rootView.findViewById(R.id.ticvtp_po_text);
        TextView tivctpLayoutTOText=(TextView)rootView.findViewById(R.id.ticvtp_to_text);
        // The second engine block uses the middle triple of texts[3]. For example, its PO text
        // gets texts[3][4].
        tivctpLayoutCCText.setText(texts[3][3]);
        tivctpLayoutPOText.setText(texts[3][4]);
        tivctpLayoutTOText.setText(texts[3][5]);
        engineLayout2=(LinearLayout)rootView.findViewById(R.id.lin_eng_2004);
        tivctPetrolLayout=(LinearLayout)rootView.findViewById(R.id.ti_vct_petrol_t663i9);
        engineArrow2=(ImageView)rootView.findViewById(R.id.elayoutarrow2);
        // Clicking engineLayout2 toggles the tivctPetrolLayout container and its three rows
        // captured above.
        engineLayout2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The same visibility-derived flag pattern as the other headers, read from this
                // block's own container.
                expandState=tivctPetrolLayout.getVisibility()==LinearLayout.VISIBLE?1:0;
                if(expandState==1) {
                    engineArrow2.setImageResource(R.drawable.drp12);
                    engineArrow2.startAnimation(arrowOutAnimation);

                    tivctPetrolLayout.setVisibility(LinearLayout.GONE);
                    tivctpLayout1.setVisibility(LinearLayout.GONE);
                    tivctpLayout2.setVisibility(LinearLayout.GONE);
                    tivctpLayout3.setVisibility(LinearLayout.GONE);
                    expandState=0;
                }
                else if(expandState==0){
                    engineArrow2.setImageResource(R.drawable.drp1);
                    engineArrow2.startAnimation(arrowInAnimation);

                    tivctPetrolLayout.setVisibility(LinearLayout.VISIBLE);
                    tivctpLayout1.setVisibility(LinearLayout.VISIBLE);
                    tivctpLayout2.setVisibility(LinearLayout.VISIBLE);
                    tivctpLayout3.setVisibility(LinearLayout.VISIBLE);
                    expandState=1;
                }

            }
        });
        engineText3=(TextView)rootView.findViewById(R.id.deatilenginetext3);
        engineText3.setText(texts[2][2]);
        // The third engine's name is shown above its figure rows.
        engineText3.setVisibility(LinearLayout.VISIBLE);

        tivctpauLayout1=(LinearLayout)rootView.findViewById(R.id.ticvtpau_layout1);
        // The rows are made visible here, but rangeDetailLayout's starting visibility is left to
        // the layout file. So whether the third block appears at first, and which branch the first
        // click takes, depends on that file.
        tivctpauLayout1.setVisibility(LinearLayout.VISIBLE);
        tivctpauLayout2=(LinearLayout)rootView.findViewById(R.id.ticvtpau_layout2);
        tivctpauLayout2.setVisibility(LinearLayout.VISIBLE);
        tivctpauLayout3=(LinearLayout)rootView.findViewById(R.id.ticvtpau_layout3);

        tivctpauLayout3.setVisibility(LinearLayout.VISIBLE);

        TextView tivctpauLayoutCCText=(TextView)rootView.findViewById(R.id.ticvtpau_cc_text);
        TextView tivctpauLayoutPOText=(TextView)rootView.findViewById(R.id.ticvtpau_po_text);
        TextView tivctpauLayoutTOText=(TextView)rootView.findViewById(R.id.ticvtpau_to_text);
        // The third engine block uses the last triple of texts[3], indices 6 to 8.
        tivctpauLayoutCCText.setText(texts[3][6]);
        tivctpauLayoutPOText.setText(texts[3][7]);
        tivctpauLayoutTOText.setText(texts[3][8]);
        rangeHeaderLayout=(LinearLayout)rootView.findViewById(R.id.lin_rng_8864);
        rangeDetailLayout=(LinearLayout)rootView.findViewById(R.id.ti_vct_55443);
        engineArrow3=(ImageView)rootView.findViewById(R.id.elayoutarrow3);
        // The rangeHeaderLayout header toggles rangeDetailLayout and the three tivctpau rows,
        // which are fields so the listener can reach them.
        rangeHeaderLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The third block's listener branches on rangeDetailLayout's visibility and then
                // forces the rows to match.
                expandState=rangeDetailLayout.getVisibility()==LinearLayout.VISIBLE?1:0;
                if(expandState==1) {
                    engineArrow3.setImageResource(R.drawable.drp12);
                    engineArrow3.startAnimation(arrowOutAnimation);

                    rangeDetailLayout.setVisibility(LinearLayout.GONE);
                    tivctpauLayout1.setVisibility(LinearLayout.GONE);
                    tivctpauLayout2.setVisibility(LinearLayout.GONE);
                    tivctpauLayout3.setVisibility(LinearLayout.GONE);
                    expandState=0;
                }
                else if(expandState==0){
                    engineArrow3.setImageResource(R.drawable.drp1);
                    engineArrow3.startAnimation(arrowInAnimation);

                    rangeDetailLayout.setVisibility(LinearLayout.VISIBLE);
                    tivctpauLayout1.setVisibility(LinearLayout.VISIBLE);
                    tivctpauLayout2.setVisibility(LinearLayout.VISIBLE);
                    tivctpauLayout3.setVisibility(LinearLayout.VISIBLE);
                    expandState=1;
                }




            }
        });


        /**General Specification*/
        fuelEfficiencyText=(TextView)rootView.findViewById(R.id.fuelefftext);
        measurementText=(TextView)rootView.findViewById(R.id.measurmentc_d);
        wheelbaseText=(TextView)rootView.findViewById(R.id.wheelbasec_d);
        groundClearanceText=(TextView)rootView.findViewById(R.id.groundc_cdtext);
        turningRadiusText=(TextView)rootView.findViewById(R.id.tr_cdtext);
        bootSpaceText=(TextView)rootView.findViewById(R.id.bs_cdtext);
        fuelTankText=(TextView)rootView.findViewById(R.id.ftc_cdtext);

        // texts[1] indices 0 to 5 map to fuel efficiency, measurement, wheelbase, ground
        // clearance, turning radius and boot space; index 7 is the fuel tank capacity.
        fuelEfficiencyText.setText(texts[1][0]);
        measurementText.setText(texts[1][1]);
        wheelbaseText.setText(texts[1][2]);
        groundClearanceText.setText(texts[1][3]);
        turningRadiusText.setText(texts[1][4]);
        bootSpaceText.setText(texts[1][5]);
        fuelTankText.setText(texts[1][7]);
        // Looks up all eight variant headers before any list is built, since each header's
        // listener is attached further down next to its list.
        vwfHeader1=(LinearLayout)rootView.findViewById(R.id.dvwflone);vwfHeader2=(LinearLayout)rootView.findViewById(R.id.dvwfltwo);vwfHeader3=(LinearLayout)rootView.findViewById(R.id.dvwflthree);vwfHeader4=(LinearLayout)rootView.findViewById(R.id.dvwflfour);
        vwfHeader5=(LinearLayout)rootView.findViewById(R.id.dvwflfive);vwfHeader6=(LinearLayout)rootView.findViewById(R.id.dvwflsix);vwfHeader7=(LinearLayout)rootView.findViewById(R.id.dvwflseven);vwfHeader8=(LinearLayout)rootView.findViewById(R.id.dvwfleight);
        // Headers 6 to 8 are forced visible in code, while headers 1 to 5 keep whatever visibility
        // the layout file gives them.
        vwfHeader6.setVisibility(LinearLayout.VISIBLE);vwfHeader7.setVisibility(LinearLayout.VISIBLE);vwfHeader8.setVisibility(LinearLayout.VISIBLE);
        ListView vwfListView1 = (ListView) rootView.findViewById(R.id.vwflayout1_listview);

        // With this three-argument constructor, ArrayAdapter expects vwfl1 to be a layout whose
        // root is a TextView, and it puts each string into that TextView as one row.
        ArrayAdapter<String> arrayAdapter1 = new ArrayAdapter<String>(getContext(), R.layout.vwfl1, vwfitems1);
        vwfListView1.setAdapter(arrayAdapter1);
        vwfArrow1=(ImageView)rootView.findViewById(R.id.vwflayout1arrow);
        TextView variantTitle1 = (TextView) rootView.findViewById(R.id.vwftext1);
        variantTitle1.setText(texts[4][0]);
        // Unlike variants 4 to 8, this container's starting visibility is not set in code, so the
        // layout file decides whether variant 1 starts open.
        vwfLayout1=(LinearLayout)rootView.findViewById(R.id.vwflayout1);
        // Height is one slot per entry. vwfitems1 has 7 entries, so 7 × 80 = 560 px; vwfitems4 and
        // vwfitems8 have 9 entries, giving 720 px.
        int listHeight = vwfitems1.length * heightpixel;
        // LinearLayout.LayoutParams matches a LinearLayout parent. The fixed height gives the list
        // room for its entry count at heightpixel each; if rows render taller, not all of them fit
        // at once.
        vwfLayout1.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, listHeight));
        vwfHeader1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {expandState=vwfLayout1.getVisibility()==LinearLayout.VISIBLE?1:0;if(expandState==1) {
                vwfArrow1.setImageResource(R.drawable.drp12);
                vwfArrow1.startAnimation(arrowOutAnimation);
                vwfLayout1.setVisibility(LinearLayout.GONE);
                expandState=0;
            }
            else if(expandState==0){
                vwfArrow1.setImageResource(R.drawable.drp1);
                vwfArrow1.startAnimation(arrowInAnimation);
                vwfLayout1.setVisibility(LinearLayout.VISIBLE);
                expandState=1;
            }

            }
        });
        TextView variantTitle2 = (TextView) rootView.findViewById(R.id.vwftext2);
        variantTitle2.setText(texts[4][1]);
        vwfArrow2=(ImageView)rootView.findViewById(R.id.vwflayout2arrow);
        vwfLayout2=(LinearLayout)rootView.findViewById(R.id.vwflayout2);
        ListView vwfListView2=(ListView)rootView.findViewById(R.id.vwflayout2_listview);
        ArrayAdapter<String> arrayAdapter2 = new ArrayAdapter<String>(getContext(), R.layout.vwfl1, vwfitems2);
        vwfListView2.setAdapter(arrayAdapter2);
        // The second variant has 7 entries, so its container is 7 × 80 = 560 px high.
        listHeight = vwfitems2.length * heightpixel;
        vwfLayout2.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, listHeight));
        vwfLayout2=(LinearLayout)rootView.findViewById(R.id.vwflayout2);
        vwfHeader2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Branches on vwfLayout2's visibility and toggles only that container.
                expandState=vwfLayout2.getVisibility()==LinearLayout.VISIBLE?1:0;
                if(expandState==1) {
                    vwfArrow2.setImageResource(R.drawable.drp12);
                    vwfArrow2.startAnimation(arrowOutAnimation);
                    vwfLayout2.setVisibility(LinearLayout.GONE);
                    expandState=0;
                }
                else if(expandState==0){
                    vwfArrow2.setImageResource(R.drawable.drp1);
                    vwfArrow2.startAnimation(arrowInAnimation);
                    vwfLayout2.setVisibility(LinearLayout.VISIBLE);
                    expandState=1;
                }

            }
        });
        TextView variantTitle3 = (TextView) rootView.findViewById(R.id.vwftext3);
        variantTitle3.setText(texts[4][2]);
        // The third variant also has 7 entries, giving 560 px. The height is computed before the
        // container lookup but applied after it.
        listHeight = vwfitems3.length * heightpixel;
        ListView vwfListView3 = (ListView) rootView.findViewById(R.id.vwflayout3_listview);
        ArrayAdapter<String> arrayAdapter3 = new ArrayAdapter<String>(getContext(), R.layout.vwfl1, vwfitems3);
        vwfListView3.setAdapter(arrayAdapter3);
        vwfLayout3=(LinearLayout)rootView.findViewById(R.id.vwflayout3);
        vwfArrow3=(ImageView)rootView.findViewById(R.id.vwflayout3arrow);
        vwfLayout3.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,listHeight));
        vwfHeader3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggles vwfLayout3 on its own visibility; the flag left behind affects no other
                // header, since each one re-reads its own view.
                expandState=vwfLayout3.getVisibility()==LinearLayout.VISIBLE?1:0;
                if(expandState==1) {
                    vwfArrow3.setImageResource(R.drawable.drp12);
                    vwfArrow3.startAnimation(arrowOutAnimation);
                    vwfLayout3.setVisibility(LinearLayout.GONE);
                    expandState=0;
                }
                else if(expandState==0){
                    vwfArrow3.setImageResource(R.drawable.drp1);
                    vwfArrow3.startAnimation(arrowInAnimation);
                    vwfLayout3.setVisibility(LinearLayout.VISIBLE);
                    expandState=1;
                }

            }
        });

        vwfLayout4=(LinearLayout)rootView.findViewById(R.id.vwflayout4);
        // This variant starts hidden, so its first header click runs the expand branch.
        vwfLayout4.setVisibility(LinearLayout.GONE);
        TextView variantTitle4 = (TextView) rootView.findViewById(R.id.vwftext4);
        vwfArrow4=(ImageView)rootView.findViewById(R.id.vwflayout4arrow);
        listHeight = vwfitems4.length * heightpixel;
        // The title is forced visible even though the list container below it starts hidden.
        variantTitle4.setVisibility(LinearLayout.VISIBLE);
        variantTitle4.setText(texts[4][3]);
        ListView vwfListView4 = (ListView) rootView.findViewById(R.id.vwflayout4_listview);
        ArrayAdapter<String> arrayAdapter4 = new ArrayAdapter<String>(getContext(), R.layout.vwfl1,vwfitems4);
        vwfListView4.setAdapter(arrayAdapter4);
        vwfLayout4.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, listHeight));
        vwfHeader4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The same collapse-or-expand choice as the earlier variants, on vwfLayout4.
                expandState=vwfLayout4.getVisibility()==LinearLayout.VISIBLE?1:0;
                if(expandState==1) {
                    vwfArrow4.setImageResource(R.drawable.drp12);
                    vwfArrow4.startAnimation(arrowOutAnimation);
                    vwfLayout4.setVisibility(LinearLayout.GONE);
                    expandState=0;
                }
                else if(expandState==0){
                    vwfArrow4.setImageResource(R.drawable.drp1);
                    vwfArrow4.startAnimation(arrowInAnimation);
                    vwfLayout4.setVisibility(LinearLayout.VISIBLE);
                    expandState=1;
                }

            }
        });

        TextView variantTitle5 = (TextView) rootView.findViewById(R.id.vwftext5);
        // Variant 5 is the first diesel entry, and its title comes from texts[4][4].
        variantTitle5.setText(texts[4][4]);
        variantTitle5.setVisibility(LinearLayout.VISIBLE);
        listHeight = vwfitems5.length * heightpixel;
        ListView vwfListView5 = (ListView) rootView.findViewById(R.id.vwflayout5_listview);
        ArrayAdapter<String> arrayAdapter5 = new ArrayAdapter<String>(getContext(), R.layout.vwfl1, vwfitems5);
        vwfListView5.setAdapter(arrayAdapter5);
        vwfLayout5=(LinearLayout)rootView.findViewById(R.id.vwflayout5);
        listHeight = vwfitems5.length * heightpixel;
        // The 7-row height (560 px) is applied first and the container is then hidden. The height
        // takes effect whenever the header later shows it.
        vwfLayout5.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, listHeight));vwfLayout5.setVisibility(LinearLayout.GONE);
        vwfArrow5=(ImageView)rootView.findViewById(R.id.vwflayout5arrow);
        vwfHeader5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Expands vwfLayout5 on the first click, because it was set to GONE above.
                expandState=vwfLayout5.getVisibility()==LinearLayout.VISIBLE?1:0;
                if(expandState==1) {
                    vwfArrow5.setImageResource(R.drawable.drp12);
                    vwfArrow5.startAnimation(arrowOutAnimation);
                    vwfLayout5.setVisibility(LinearLayout.GONE);
                    expandState=0;
                }
                else if(expandState==0){
                    vwfArrow5.setImageResource(R.drawable.drp1);
                    vwfArrow5.startAnimation(arrowInAnimation);
                    vwfLayout5.setVisibility(LinearLayout.VISIBLE);
                    expandState=1;
                }
            }
        });

        TextView variantTitle6 = (TextView) rootView.findViewById(R.id.vwftext6);
        // Variant 6 title from texts[4][5]; its list also has 7 rows.
        variantTitle6.setText(texts[4][5]);
        variantTitle6.setVisibility(LinearLayout.VISIBLE);
        listHeight = vwfitems6.length * heightpixel;
        ListView vwfListView6 = (ListView) rootView.findViewById(R.id.vwflayout6_listview);
        ArrayAdapter<String> arrayAdapter6 = new ArrayAdapter<String>(getContext(), R.layout.vwfl1, vwfitems6);
        vwfListView6.setAdapter(arrayAdapter6);
        vwfLayout6=(LinearLayout)rootView.findViewById(R.id.vwflayout6);
        listHeight = vwfitems6.length * heightpixel;
        // Sized to 560 px and hidden at start, like variant 5.
        vwfLayout6.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, listHeight));vwfLayout6.setVisibility(LinearLayout.GONE);
        vwfArrow6=(ImageView)rootView.findViewById(R.id.vwflayout6arrow);
        vwfHeader6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Branches on vwfLayout6's own visibility.
                expandState=vwfLayout6.getVisibility()==LinearLayout.VISIBLE?1:0;
                if(expandState==1) {
                    vwfArrow6.setImageResource(R.drawable.drp12);
                    vwfArrow6.startAnimation(arrowOutAnimation);
                    vwfLayout6.setVisibility(LinearLayout.GONE);
                    expandState=0;
                }
                else if(expandState==0){
                    vwfArrow6.setImageResource(R.drawable.drp1);
                    vwfArrow6.startAnimation(arrowInAnimation);
                    vwfLayout6.setVisibility(LinearLayout.VISIBLE);
                    expandState=1;
                }
            }
        });

        TextView variantTitle7 = (TextView) rootView.findViewById(R.id.vwftext7);
        // Variant 7 title from texts[4][6].
        variantTitle7.setText(texts[4][6]);
        variantTitle7.setVisibility(LinearLayout.VISIBLE);
        listHeight = vwfitems7.length * heightpixel;
        ListView vwfListView7 = (ListView) rootView.findViewById(R.id.vwflayout7_listview);
        ArrayAdapter<String> arrayAdapter7 = new ArrayAdapter<String>(getContext(), R.layout.vwfl1, vwfitems7);
        vwfListView7.setAdapter(arrayAdapter7);
        vwfLayout7=(LinearLayout)rootView.findViewById(R.id.vwflayout7);
        // Sized from vwfitems7's 7 entries and hidden at start.
        vwfLayout7.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, listHeight));vwfLayout7.setVisibility(LinearLayout.GONE);
        vwfArrow7=(ImageView)rootView.findViewById(R.id.vwflayout7arrow);
        vwfHeader7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Branches on vwfLayout7's own visibility.
                expandState=vwfLayout7.getVisibility()==LinearLayout.VISIBLE?1:0;
                if(expandState==1) {
                    vwfArrow7.setImageResource(R.drawable.drp12);
                    vwfArrow7.startAnimation(arrowOutAnimation);
                    vwfLayout7.setVisibility(LinearLayout.GONE);
                    expandState=0;
                }
                else if(expandState==0){
                    vwfArrow7.setImageResource(R.drawable.drp1);
                    vwfArrow7.startAnimation(arrowInAnimation);
                    vwfLayout7.setVisibility(LinearLayout.VISIBLE);
                    expandState=1;
                }
            }
        });

        TextView variantTitle8 = (TextView) rootView.findViewById(R.id.vwftext8);
        // Variant 8 title from texts[4][7], the last index of that row.
        variantTitle8.setText(texts[4][7]);
        variantTitle8.setVisibility(LinearLayout.VISIBLE);
        listHeight = vwfitems8.length * heightpixel;
        ListView vwfListView8 = (ListView) rootView.findViewById(R.id.vwflayout8_listview);
        ArrayAdapter<String> arrayAdapter8 = new ArrayAdapter<String>(getContext(), R.layout.vwfl1, vwfitems8);
        vwfListView8.setAdapter(arrayAdapter8);
        vwfLayout8=(LinearLayout)rootView.findViewById(R.id.vwflayout8);
        listHeight = vwfitems8.length * heightpixel;
        // Sized for 9 entries and hidden at start, so the first header click shows it.
        vwfLayout8.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, listHeight));vwfLayout8.setVisibility(LinearLayout.GONE);
        vwfArrow8=(ImageView)rootView.findViewById(R.id.vwflayout8arrow);
        vwfHeader8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Branches on vwfLayout8's own visibility, the same as the other variant headers.
                expandState=vwfLayout8.getVisibility()==LinearLayout.VISIBLE?1:0;
                if(expandState==1) {
                    vwfArrow8.setImageResource(R.drawable.drp12);
                    vwfArrow8.startAnimation(arrowOutAnimation);
                    vwfLayout8.setVisibility(LinearLayout.GONE);
                    expandState=0;
                }
                else if(expandState==0){
                    vwfArrow8.setImageResource(R.drawable.drp1);
                    vwfArrow8.startAnimation(arrowInAnimation);
                    vwfLayout8.setVisibility(LinearLayout.VISIBLE);
                    expandState=1;
                }
            }
        });


        // Tapping this text opens the model brochure outside the app.
        TextView textToLoadBroucher = (TextView) rootView.findViewById(R.id.brochurebtn);
        textToLoadBroucher.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An ACTION_VIEW Intent for a document address; the system picks an installed app
                // that can show it.
                Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.dealer.example/files/BR_freestyle.pdf"));
                // startActivity throws ActivityNotFoundException when no installed app can handle
                // the Intent, and nothing around this call catches it.
                startActivity(browserIntent);
            }
        });

        // By this point every field the listeners read has been assigned. The returned view
        // becomes the dialog's content.
        return rootView;
    }




}
