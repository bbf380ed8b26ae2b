/*
 * Builds a dialog that lists a car's specifications in collapsible sections and offers a brochure
 * link. onCreateView inflates one layout and fills each section's ListView from a string array
 * through an ArrayAdapter. It also gives each section header a click listener that toggles the
 * matching details container between VISIBLE and GONE. Each toggle swaps the header arrow's image
 * and plays one of two shared animations, so the arrow's look follows the container's visibility.
 * A review label only shows a toast, and the brochure label hands a web address to another app
 * through a view intent.
 */
package com.dalnorio.delhiford.Section_two;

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
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.dalnorio.delhiford.R;

/**
 * Everything this dialog does is wired up in onCreateView. It keeps no state beyond view
 * references, the two animations and the shared toggle flag.
 */
public class Mustang_Details extends DialogFragment {

    /**
     * Labels that act as buttons: reviewView shows a toast and brochureLink fires the brochure
     * intent.
     */
    TextView reviewView,brochureLink;
    /**
     * Only the engine and sands sections keep their header and details as fields. The other
     * sections hold them in final locals, which the anonymous listeners can capture just as well.
     */
    LinearLayout engineHeader, sandsHeader,engineDetails,sandsDetails;
    /**
     * havcArrow is a field even though its header and details are locals. The other sections
     * beyond engine and sands keep their arrows as final locals.
     */
    ImageView engineArrow, sandsArrow, havcArrow;
    /**
     * Loaded once per onCreateView and started on every section's arrow, so all arrows share these
     * two Animation objects.
     */
    Animation expandAnimation, collapseAnimation;

    /**
     * Only 0 and 1 are ever assigned. One flag is shared by every section header in this dialog;
     * each click first sets it from its own section's visibility, then reads and flips it.
     */
    int expandState = 0;
    /**
     * Runs the whole setup in one pass: inflate, find each section's views by id, bind its list
     * and listener, then return the root. Each findViewById result is cast directly, so a layout
     * id that points at a different widget type fails here with a ClassCastException.
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // hierarchy itself. The container only supplies layout parameters for the root.
        View view=inflater.inflate(R.layout.mustang_new,container,false);
        reviewView = (TextView) view.findViewById(R.id.mu_review);

        // Clicking the review label never navigates anywhere; it only shows a long toast with a
        // fixed string resource.
        reviewView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Toast.makeText(getContext(), R.string.no_review_for_this_car, Toast.LENGTH_LONG).show();

            }
        });

        // getActivity supplies the context for loading the anim resources. Both animations are
        // built before any listener exists, so every click handler below can start them.
        expandAnimation =
                AnimationUtils.loadAnimation(getActivity(), R.anim.excoarrowout);
        // Fill-after keeps the arrow at the animation's final frame instead of snapping back to
        // its layout state. This way a section's arrow keeps showing the open or closed look until
        // its next click.
        expandAnimation.setFillAfter(true);

        collapseAnimation =
                AnimationUtils.loadAnimation(getActivity(), R.anim.excoarrowin);
        collapseAnimation.setFillAfter(true);

        // Engine rows are hard-coded literals, not string resources like the last two sections.
        // Array order is the order the rows appear in the list.
        String engList[] = {"Displacement (cc) : 4951", "Max. Engine Output, kW @ rpm : 295 kW @ 6500+-50rpm", "Max. Torque, Nm @ rpm : 515 Nm @ 4250+-50 rpm", "Transmission : 6 Speed Automatic"};
        ListView engListview = (ListView) view.findViewById(R.id.englist);
        // The ArrayAdapter constructor that takes only a layout id expects vwfl1's root to be a
        // TextView, and fills it with each element's toString.
        engListview.setAdapter(new ArrayAdapter(getContext(), R.layout.vwfl1, engList));

        engineHeader = (LinearLayout) view.findViewById(R.id.menginelayout);
        engineDetails = (LinearLayout) view.findViewById(R.id.englayout);
        engineArrow = (ImageView) view.findViewById(R.id.meecimg);

        // Toggles the engine section. The container's visibility, not any stored flag, decides
        // whether the click opens or closes it.
        engineHeader.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Reading visibility first lets the view decide the branch, whatever the last
                // click on any other header left in the flag. Trace: details GONE gives 0, so the
                // else branch shows them and sets 1. The next click sees VISIBLE, gives 1, hides
                // them and sets 0.
                expandState = engineDetails.getVisibility() == View.VISIBLE ? 1 : 0;
                if (expandState == 1) {
                    engineDetails.setVisibility(View.GONE);
                    // In every handler drp12 pairs with the collapse animation and drp1 with the
                    // expand animation. Swapping one without the other would make the arrow
                    // disagree with its section.
                    engineArrow.setImageResource(R.drawable.drp12);
                    engineArrow.startAnimation(collapseAnimation);
                    expandState = 0;
                }
                else if (expandState == 0) {

                    engineArrow.setImageResource(R.drawable.drp1);
                    engineDetails.setVisibility(View.VISIBLE);
                    engineArrow.startAnimation(expandAnimation);
                    expandState = 1;
                }

            }
        });

        // havcHeader need not be final because only the setOnClickListener call uses it.
        // havcDetails is read inside the listener, so it must be.
        LinearLayout havcHeader = (LinearLayout) view.findViewById(R.id.havclayout);
        final LinearLayout havcDetails = (LinearLayout) view.findViewById(R.id.havcdeatail);
        havcArrow = (ImageView) view.findViewById(R.id.havcimg);

        havcHeader.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Same toggle as the engine section, keyed on havcDetails and driving havcArrow.
                expandState = havcDetails.getVisibility() == View.VISIBLE ? 1 : 0;
                if (expandState == 1) {
                    havcDetails.setVisibility(View.GONE);
                    havcArrow.setImageResource(R.drawable.drp12);
                    havcArrow.startAnimation(collapseAnimation);
                    expandState = 0;
                }
                else if (expandState == 0) {

                    havcArrow.setImageResource(R.drawable.drp1);
                    havcDetails.setVisibility(View.VISIBLE);
                    havcArrow.startAnimation(expandAnimation);
                    expandState = 1;
                }

            }
        });


        String sandsList[] = {"Airbags - Driver", "Airbags -Front Passenger", "Airbags - Side & Curtain", "Anti-lock Braking System (ABS)", "Capless Fuel Fill w/ Locking Fuel Cap", "Cruise Control - Steering Wheel Mounted Controls", "Driver Knee Airbag", "Engine Immobiliser", "Ford MyKey\u00AE", "Front Seatbelt Pretensioners", "Immobiliser - Passive Anti-Theft System (PATS)", "Intelligent Access with Push Button Start (Passive Entry Passive Startup - PEPS)", "Passenger Knee Airbag (Active Globe Box)", "Perimetric Alarm", "Pull-drift Compensation (EPAS)", "Reverse Parking Sensors", "Reverse Sensing System", "Seatbelts - Beltminder\u2122 System", "Seats - ISOFIX Child Seat Anchorage Points"};
        ListView sandsListview = (ListView) view.findViewById(R.id.msandslist);
        sandsListview.setAdapter(new ArrayAdapter(getContext(), R.layout.vwfl1, sandsList));

        sandsArrow = (ImageView) view.findViewById(R.id.msandsceimg);
        sandsDetails = (LinearLayout) view.findViewById(R.id.sandslayout);
        sandsHeader = (LinearLayout) view.findViewById(R.id.msandslayout);

        // Here visibility changes before the image swap, the reverse of the engine and havc
        // handlers. Both steps run in the same click on the UI thread before the next frame is
        // drawn, so the result on screen is the same.
        sandsHeader.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                expandState = sandsDetails.getVisibility() == View.VISIBLE ? 1 : 0;
                if (expandState == 1) {

                    sandsDetails.setVisibility(View.GONE);
                    sandsArrow.setImageResource(R.drawable.drp12);
                    sandsArrow.startAnimation(collapseAnimation);
                    expandState = 0;
                }
                else if (expandState == 0) {
                    sandsDetails.setVisibility(View.VISIBLE);
                    sandsArrow.setImageResource(R.drawable.drp1);
                    sandsArrow.startAnimation(expandAnimation);
                    expandState = 1;
                }
            }
        });

        // Exterior rows follow the same pattern: literal array, shared row layout vwfl1, then a
        // header toggle.
        String exfeList[] = {"Automatic Headlamp - On & Off", "Bright Chrome, Dual Rolled Exhaust Pipe", "Daytime Running Lamps", "Front Fog Lamps", "HID Headlamps","Illuminated Front Scuff Plates", "Mirrors - Power Adjust, Power Fold, with Side Indicators, Heated", "Pony Projection Puddle Lamp", "Rain-Sensing Wipers", "Rear Diffuser", "Tail Lamps - LED Clear, Non-Sequential Tail Lamps w/ Amber Turn Lamps", "Windows - Fixed Rear Quarter Windows", "Windows - Power One Touch Up/Down - Driver & Passenger"};
        ListView exfeListview = (ListView) view.findViewById(R.id.exfelist);
        exfeListview.setAdapter(new ArrayAdapter(getContext(), R.layout.vwfl1, exfeList));

        // Arrow and details are final so the anonymous listener below can capture them. The header
        // is only used to register the listener.
        final ImageView exfeArrow = (ImageView) view.findViewById(R.id.mexfeceimg);
        final LinearLayout exfeDetails = (LinearLayout) view.findViewById(R.id.exfelayout);
        LinearLayout exfeHeader = (LinearLayout) view.findViewById(R.id.mexfelayout);

        exfeHeader.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggle keyed on exfeDetails. Its arrow and animations behave exactly as in the
                // sections above.
                expandState = exfeDetails.getVisibility() == View.VISIBLE ? 1 : 0;
                if (expandState == 1) {

                    exfeDetails.setVisibility(View.GONE);
                    exfeArrow.setImageResource(R.drawable.drp12);
                    exfeArrow.startAnimation(collapseAnimation);
                    expandState = 0;
                }
                else if (expandState == 0) {
                    exfeDetails.setVisibility(View.VISIBLE);
                    exfeArrow.setImageResource(R.drawable.drp1);
                    exfeArrow.startAnimation(expandAnimation);
                    expandState = 1;
                }
            }
        });

        // Rows for in-car entertainment, using the same adapter setup as the other literal lists.
        String incarList[] = {"10.66 cm Colour Cluster Screen", "20.32 cm Colour Touch Screen", "AM/FM Back Glass Mounted Antenna", "Audio - 9 Speaker Sound System with Amplifier", "Audio - Single CD Player", "Bluetooth\u00AE & Voice Control", "SYNC\u00AE 3 in Vehicle Communication System", "Trip Computer"};
        ListView incarListview = (ListView) view.findViewById(R.id.incarlist);
        incarListview.setAdapter(new ArrayAdapter(getContext(), R.layout.vwfl1, incarList));

        final ImageView incarArrow = (ImageView) view.findViewById(R.id.incarceimg);
        final LinearLayout incarDetails = (LinearLayout) view.findViewById(R.id.inxcarlayout);
        LinearLayout incarHeader = (LinearLayout) view.findViewById(R.id.incarlayout);

        incarHeader.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The branch is chosen from incarDetails' current visibility, so opening or
                // closing other sections has no effect on it.
                expandState = incarDetails.getVisibility() == View.VISIBLE ? 1 : 0;
                if (expandState == 1) {

                    incarDetails.setVisibility(View.GONE);
                    incarArrow.setImageResource(R.drawable.drp12);
                    incarArrow.startAnimation(collapseAnimation);
                    expandState = 0;
                }
                else if (expandState == 0) {
                    incarDetails.setVisibility(View.VISIBLE);
                    incarArrow.setImageResource(R.drawable.drp1);
                    incarArrow.startAnimation(expandAnimation);
                    expandState = 1;
                }
            }
        });

        // The longest literal list here. Every row is still inflated from vwfl1 and shown in array
        // order.
        String infeList[] = {"2 Cupholders in Centre Console", "Aluminium Foot Pedals", "Ambient Lighting", "Electric Rear Window Defroster", "Electrochromic/Auto Dimming Rear-View Mirror", "Front Carpet Floor Mats","Front Seats - Heated/Cooled", "Head Restraints - Front 4-way Adjustable", "Illuminated Driver & Passenger Sun Visor", "Leather Gear Knob", "Leather Handbrake Grip", "Leather Wrapped Steering Wheel", "Locking Centre Console Bin", "Lumbar Adjust - Driver & Passenger (Static for Passenger)", "Map Reading Light", "Power - 12V Outlet (Centre Console) & Under Centre Stack", "Power Windows - 1 Touch Up/Down Driver/Passenger", "Seat Adjust - Power 6-way Driver", "Seat Adjust-Power 6-way Passenger", "Split Fold Second Row Seats", "Track Applications Including Lap Timer"};
        ListView infeListview = (ListView) view.findViewById(R.id.infelist);
        infeListview.setAdapter(new ArrayAdapter(getContext(), R.layout.vwfl1, infeList));

        final ImageView infeArrow = (ImageView) view.findViewById(R.id.infeceimg);
        final LinearLayout infeDetails = (LinearLayout) view.findViewById(R.id.inxfelayout);
        LinearLayout infeHeader = (LinearLayout) view.findViewById(R.id.infelayout);

        infeHeader.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same visibility-driven toggle, for infeDetails and infeArrow.
                expandState = infeDetails.getVisibility() == View.VISIBLE ? 1 : 0;
                if (expandState == 1) {

                    infeDetails.setVisibility(View.GONE);
                    infeArrow.setImageResource(R.drawable.drp12);
                    infeArrow.startAnimation(collapseAnimation);
                    expandState = 0;
                }
                else if (expandState == 0) {
                    infeDetails.setVisibility(View.VISIBLE);
                    infeArrow.setImageResource(R.drawable.drp1);
                    infeArrow.startAnimation(expandAnimation);
                    expandState = 1;
                }
            }
        });

        // Two rows, front then rear, shown in that order.
        String sufeList[] = {"Front : Double Ball Joint MacPherson Strut with Stabilizer Bar", "Rear : Integral Link Independent with Coil Springs & Stabilizer Bar"};
        ListView sufeListview = (ListView) view.findViewById(R.id.sufelist);
        sufeListview.setAdapter(new ArrayAdapter(getContext(), R.layout.vwfl1, sufeList));

        final ImageView sufeArrow = (ImageView) view.findViewById(R.id.sufeceimg);
        final LinearLayout sufeDetails = (LinearLayout) view.findViewById(R.id.suxfelayout);
        LinearLayout sufeHeader = (LinearLayout) view.findViewById(R.id.sufelayout);

        sufeHeader.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggle for the sufe section. A first click opens it if the layout starts it as
                // GONE, or closes it if the layout starts it as VISIBLE.
                expandState = sufeDetails.getVisibility() == View.VISIBLE ? 1 : 0;
                if (expandState == 1) {

                    sufeDetails.setVisibility(View.GONE);
                    sufeArrow.setImageResource(R.drawable.drp12);
                    sufeArrow.startAnimation(collapseAnimation);
                    expandState = 0;
                }
                else if (expandState == 0) {
                    sufeDetails.setVisibility(View.VISIBLE);
                    sufeArrow.setImageResource(R.drawable.drp1);
                    sufeArrow.startAnimation(expandAnimation);
                    expandState = 1;
                }
            }
        });

        // Two rows; the semicolon inside the second string is part of the text, so it stays on one
        // row.
        String wufeList[] = {"Tyres : Radial, Tubeless", "Wheels : Front - 9.0 J X 19 X 45 Alloy; Rear - 9.5 J X 19 X 52.5 Alloy"};
        ListView wufeListview = (ListView) view.findViewById(R.id.wufelist);
        wufeListview.setAdapter(new ArrayAdapter(getContext(), R.layout.vwfl1, wufeList));

        final ImageView wufeArrow = (ImageView) view.findViewById(R.id.wufeceimg);
        final LinearLayout wufeDetails = (LinearLayout) view.findViewById(R.id.wuxfelayout);
        LinearLayout wufeHeader = (LinearLayout) view.findViewById(R.id.wufelayout);

        wufeHeader.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggle for the wufe section, reading wufeDetails' visibility before acting.
                expandState = wufeDetails.getVisibility() == View.VISIBLE ? 1 : 0;
                if (expandState == 1) {

                    wufeDetails.setVisibility(View.GONE);
                    wufeArrow.setImageResource(R.drawable.drp12);
                    wufeArrow.startAnimation(collapseAnimation);
                    expandState = 0;
                }
                else if (expandState == 0) {
                    wufeDetails.setVisibility(View.VISIBLE);
                    wufeArrow.setImageResource(R.drawable.drp1);
                    wufeArrow.startAnimation(expandAnimation);
                    expandState = 1;
                }
            }
        });

        // Each dimension row already carries its unit in the text, so the adapter only displays
        // it.
        String dimList[] = {"Fuel Tank Capacity (l) : 60.9", "Minimum Ground Clearance (mm) : 137", "Overall Height (mm) : 1391", "Overall Length (mm) : 4784", "Overall Width (mm) : 2080 (With Mirrors)", "Wheelbase (mm) : 2720"};
        ListView dimListview = (ListView) view.findViewById(R.id.dimlist);
        dimListview.setAdapter(new ArrayAdapter(getContext(), R.layout.vwfl1, dimList));

        final ImageView mdimArrow = (ImageView) view.findViewById(R.id.mdimimg);
        final LinearLayout dimDetails = (LinearLayout) view.findViewById(R.id.dimlayout);
        LinearLayout dimHeader = (LinearLayout) view.findViewById(R.id.mdimlayout);

        dimHeader.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggle for the dimensions section, with mdimArrow as its indicator.
                expandState = dimDetails.getVisibility() == View.VISIBLE ? 1 : 0;
                if (expandState == 1) {

                    dimDetails.setVisibility(View.GONE);
                    mdimArrow.setImageResource(R.drawable.drp12);
                    mdimArrow.startAnimation(collapseAnimation);
                    expandState = 0;
                }
                else if (expandState == 0) {
                    dimDetails.setVisibility(View.VISIBLE);
                    mdimArrow.setImageResource(R.drawable.drp1);
                    mdimArrow.startAnimation(expandAnimation);
                    expandState = 1;
                }
            }
        });

        // Two rows, front then rear, displayed through the same adapter layout.
        String brList[] = {"Front : Disc", "Rear : Disc"};
        ListView brListview = (ListView) view.findViewById(R.id.brlist);
        brListview.setAdapter(new ArrayAdapter(getContext(), R.layout.vwfl1, brList));

        final ImageView brakeArrow = (ImageView) view.findViewById(R.id.mbreakimg);
        final LinearLayout brDetails = (LinearLayout) view.findViewById(R.id.brlayout);
        LinearLayout brakeHeader = (LinearLayout) view.findViewById(R.id.mbrakelayout);

        brakeHeader.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggle for the brake section, keyed on brDetails. Its arrow field name differs,
                // but the flow is the same.
                expandState = brDetails.getVisibility() == View.VISIBLE ? 1 : 0;
                if (expandState == 1) {

                    brDetails.setVisibility(View.GONE);
                    brakeArrow.setImageResource(R.drawable.drp12);
                    brakeArrow.startAnimation(collapseAnimation);
                    expandState = 0;
                }
                else if (expandState == 0) {
                    brDetails.setVisibility(View.VISIBLE);
                    brakeArrow.setImageResource(R.drawable.drp1);
                    brakeArrow.startAnimation(expandAnimation);
                    expandState = 1;
                }
            }
        });

        // Driver-assist rows as literal strings, in display order.
        String driverList[] = {"6 Speed Auto Transmission with Paddle Shifters", "Hill Launch Assist", "Parking Sensors - Rear", "Rear-View Camera", "Selectable Driving Modes", "Tyre Pressure Monitoring System (TPMS)"};
        ListView driverListview = (ListView) view.findViewById(R.id.driverlist);
        driverListview.setAdapter(new ArrayAdapter(getContext(), R.layout.vwfl1, driverList));

        final ImageView driverArrow = (ImageView) view.findViewById(R.id.driverimg);
        final LinearLayout driverDetails = (LinearLayout) view.findViewById(R.id.driverlistlayout);
        LinearLayout driverHeader = (LinearLayout) view.findViewById(R.id.driverlayout);

        driverHeader.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggle for the driver section, reading driverDetails' visibility each time.
                expandState = driverDetails.getVisibility() == View.VISIBLE ? 1 : 0;
                if (expandState == 1) {

                    driverDetails.setVisibility(View.GONE);
                    driverArrow.setImageResource(R.drawable.drp12);
                    driverArrow.startAnimation(collapseAnimation);
                    expandState = 0;
                }
                else if (expandState == 0) {
                    driverDetails.setVisibility(View.VISIBLE);
                    driverArrow.setImageResource(R.drawable.drp1);
                    driverArrow.startAnimation(expandAnimation);
                    expandState = 1;
                }
            }
        });


        // Built with getString, so entries follow the current locale's resources and are resolved
        // once per onCreateView. Every listed id must exist, or getString throws
        // Resources.NotFoundException before the dialog is shown.
        String motherList[] = {getString(R.string.amfma_ntenna),getString(R.string.ambient_lighting),getString(R.string.audio_input_jack),getString(R.string.auto_dimming_mirror),getString(R.string.automatic_on_off),getString(R.string.body_coloured_turn_signal),getString(R.string.console_full_armrest_with_locking_storage),getString(R.string.covered),getString(R.string.diversity_antenna),getString(R.string.dz),getString(R.string.floor_front_black),getString(R.string.footrest_driver),getString(R.string.heated_powerfolding_mirrors),getString(R.string.illuminated_visors),getString(R.string.instrument_cluster),getString(R.string.intelligent_access_with),getString(R.string.interior_trunk),getString(R.string.interior_upgrade),getString(R.string.lamps_center_high),getString(R.string.leather_seats),getString(R.string.leather_seats_power),getString(R.string.leather_steering_wheel),getString(R.string.lighted_bezel),getString(R.string.map_pockets),getString(R.string.message_center),getString(R.string.myFord_touch),getString(R.string.particulate_flters),getString(R.string.power_point),getString(R.string.puddle_lamps),getString(R.string.seatbelt_reminder_for_front_seating_position),getString(R.string.selectable_driving_modes),getString(R.string.sunvisor_storage),getString(R.string.syn),getString(R.string.upgraded_audio)};
        ListView motherListview = (ListView) view.findViewById(R.id.motherlist);
        motherListview.setAdapter(new ArrayAdapter(getContext(), R.layout.vwfl1, motherList));

        final ImageView motherArrow = (ImageView) view.findViewById(R.id.motherceimg);
        final LinearLayout otherDetails = (LinearLayout) view.findViewById(R.id.otherlayout);
        LinearLayout otherHeader = (LinearLayout) view.findViewById(R.id.motherlayout);

        // Toggle for the section whose container is otherDetails. Its arrow is motherArrow, and it
        // uses the same drp1 and drp12 pairing as every other section.
        otherHeader.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                expandState = otherDetails.getVisibility() == View.VISIBLE ? 1 : 0;
                if (expandState == 1) {

                    otherDetails.setVisibility(View.GONE);
                    motherArrow.setImageResource(R.drawable.drp12);
                    motherArrow.startAnimation(collapseAnimation);
                    expandState = 0;
                }
                else if (expandState == 0) {
                    otherDetails.setVisibility(View.VISIBLE);
                    motherArrow.setImageResource(R.drawable.drp1);
                    motherArrow.startAnimation(expandAnimation);
                    expandState = 1;
                }
            }
        });

        // Seven resource strings, resolved the same way as the list above. Their order here is
        // their display order.
        String mpfList[] = {getString(R.string.painted_aluminium),getString(R.string.rear_summer_tyres),getString(R.string.automatic_transmission),getString(R.string.electric_power_assist_steering),getString(R.string.brake_package),getString(R.string.performance_package),getString(R.string.unique)};
        ListView mpfListview = (ListView) view.findViewById(R.id.mpflist);
        mpfListview.setAdapter(new ArrayAdapter(getContext(), R.layout.vwfl1, mpfList));

        final ImageView mpfArrow = (ImageView) view.findViewById(R.id.mpfceimg);
        final LinearLayout pfDetails = (LinearLayout) view.findViewById(R.id.pflayout);
        LinearLayout pfHeader = (LinearLayout) view.findViewById(R.id.mpflayout);

        // Last section toggle, keyed on pfDetails and driving mpfArrow.
        pfHeader.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                expandState = pfDetails.getVisibility() == View.VISIBLE ? 1 : 0;
                if (expandState == 1) {

                    pfDetails.setVisibility(View.GONE);
                    mpfArrow.setImageResource(R.drawable.drp12);
                    mpfArrow.startAnimation(collapseAnimation);
                    expandState = 0;
                }
                else if (expandState == 0) {
                    pfDetails.setVisibility(View.VISIBLE);
                    mpfArrow.setImageResource(R.drawable.drp1);
                    mpfArrow.startAnimation(expandAnimation);
                    expandState = 1;
                }
            }
        });

        // The brochure label is a plain TextView, made clickable by the listener attached below.
        brochureLink = (TextView) view.findViewById(R.id.mus_brocher);

        brochureLink.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The intent carries only ACTION_VIEW and a parsed web address, so the system
                // picks whichever app handles it. Nothing here dismisses the dialog.
                Intent myIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.cardealer.example/files/BR_mustang.pdf"));
                startActivity(myIntent);
            }
        });

        // DialogFragment uses the returned view as the dialog's content. All listeners hold
        // references into this hierarchy.
        return view;
    }
}
