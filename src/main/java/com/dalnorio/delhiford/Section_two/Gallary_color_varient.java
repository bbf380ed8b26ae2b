/*
 * Shows a swipeable image gallery drawn from one of six URL tables, picked by an int variant, with
 * up to eight image buttons that switch the gallery to another row of that table. onCreateView
 * reads variant from the arguments, shows or hides buttons, stores the chosen table in
 * variantImageUrls, then builds a SliderAdapter over row 4 and binds the pager to a TabLayout.
 * onClick maps button N to row N-1 of the same table and installs a new SliderAdapter for that
 * row. SliderAdapter turns each URL of a row into one page whose ImageView is filled through
 * AQuery. onClick depends on variantImageUrls and galleryPager, which are only assigned in
 * onCreateView.
 */
package com.dalnorio.delhiford.Section_two;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.androidquery.AQuery;
import com.google.android.material.tabs.TabLayout;
import com.dalnorio.delhiford.R;
import com.dalnorio.delhiford.Utility.ZoomOutPageTransformer;

/**
 * Needed because of the int constructor below. The fragment manager rebuilds fragments through the
 * no-argument constructor, so variant is also kept in the arguments bundle.
 */
@SuppressLint("ValidFragment")
public class Gallary_color_varient extends Fragment implements View.OnClickListener {

    public static final String TAG = "Links Slider";
    /**
     * Picks the table in onCreateView: 0 freestyle, 1 ecosport, 2 mustang, 3 endeavour, 4 figo, 5
     * aspire. The int constructor sets it, and onCreateView overwrites it from the arguments
     * bundle whenever arguments exist.
     */
    int variant;
    /**
     * Used by both onCreateView and onClick, and onClick replaces its adapter on every press. It
     * is always set by the time a click arrives, because the click listeners are only registered
     * after it is found in onCreateView.
     */
    ViewPager galleryPager;
    TabLayout pagerTabs;

    /**
     * Button N is wired to row N-1 of variantImageUrls in onClick. A visible button N therefore
     * needs a table with at least N rows and a non-empty row N-1; onCreateView hides buttons to
     * keep to this for each variant.
     */
    ImageView colorButton1,colorButton2,colorButton3,colorButton4,colorButton5,colorButton6,colorButton7,colorButton8;

    /**
     * Replaced, never updated, on each press; only the newest instance is installed in the pager.
     */
    SliderAdapter sliderAdapter;
    /**
     * Points at one of the six tables below rather than holding a copy, and is assigned only in
     * onCreateView's switch.
     */
    String[][] variantImageUrls;

    /**
     * Seven rows of four URLs, used when variant is 5. With row index equal to button number minus
     * one, button 8 has no row here and is hidden for this variant.
     */
    String[][] aspireImageUrls = {
            {
                "https://www.dealer-gallery.example/media/showroom/Aspire/ColorVariant/Red/aspire_360view_red_front.jpg",
                "https://www.dealer-gallery.example/media/showroom/Aspire/ColorVariant/Red/aspire_360view_red_back.jpg",
                "https://www.dealer-gallery.example/media/showroom/Aspire/ColorVariant/Red/aspire_360view_red_left.jpg",
                "https://www.dealer-gallery.example/media/showroom/Aspire/ColorVariant/Red/aspire_360view_red_right.jpg",

            },{
                "https://www.dealer-gallery.example/media/showroom/Aspire/ColorVariant/Blue/aspire_360view_blue_front.jpg",
                "https://www.dealer-gallery.example/media/showroom/Aspire/ColorVariant/Blue/aspire_360view_blue_back.jpg",
                "https://www.dealer-gallery.example/media/showroom/Aspire/ColorVariant/Blue/aspire_360view_blue_left.jpg",
                "https://www.dealer-gallery.example/media/showroom/Aspire/ColorVariant/Blue/aspire_360view_blue_right.jpg",
            },
            {
                "https://www.dealer-gallery.example/media/showroom/Aspire/ColorVariant/Gold/aspire_360view_gold_front.jpg",
                "https://www.dealer-gallery.example/media/showroom/Aspire/ColorVariant/Gold/aspire_360view_gold_back.jpg",
                "https://www.dealer-gallery.example/media/showroom/Aspire/ColorVariant/Gold/aspire_360view_gold_left.jpg",
                "https://www.dealer-gallery.example/media/showroom/Aspire/ColorVariant/Gold/aspire_360view_gold_right.jpg",
            },
            {
                "https://www.dealer-gallery.example/media/showroom/Aspire/ColorVariant/Black/aspire_360view_black_front.jpg",
                "https://www.dealer-gallery.example/media/showroom/Aspire/ColorVariant/Black/aspire_360view_black_back.jpg",
                "https://www.dealer-gallery.example/media/showroom/Aspire/ColorVariant/Black/aspire_360view_black_left.jpg",
                "https://www.dealer-gallery.example/media/showroom/Aspire/ColorVariant/Black/aspire_360view_black_right.jpg"
            },
            {
                "https://www.dealer-gallery.example/media/showroom/Aspire/ColorVariant/White/aspire_360view_white_front.jpg",
                "https://www.dealer-gallery.example/media/showroom/Aspire/ColorVariant/White/aspire_360view_white_back.jpg",
                "https://www.dealer-gallery.example/media/showroom/Aspire/ColorVariant/White/aspire_360view_white_left.jpg",
                "https://www.dealer-gallery.example/media/showroom/Aspire/ColorVariant/White/aspire_360view_white_right.jpg"
            },
            {
                "https://www.dealer-gallery.example/media/showroom/Aspire/ColorVariant/Grey/aspire_360view_grey_front.jpg",
                "https://www.dealer-gallery.example/media/showroom/Aspire/ColorVariant/Grey/aspire_360view_grey_back.jpg",
                "https://www.dealer-gallery.example/media/showroom/Aspire/ColorVariant/Grey/aspire_360view_grey_left.jpg",
                "https://www.dealer-gallery.example/media/showroom/Aspire/ColorVariant/Grey/aspire_360view_grey_right.jpg"
            },
            {
                "https://www.dealer-gallery.example/media/showroom/Aspire/ColorVariant/Silver/aspire_360view_silver_front.jpg",
                "https://www.dealer-gallery.example/media/showroom/Aspire/ColorVariant/Silver/aspire_360view_silver_back.jpg",
                "https://www.dealer-gallery.example/media/showroom/Aspire/ColorVariant/Silver/aspire_360view_silver_left.jpg",
                "https://www.dealer-gallery.example/media/showroom/Aspire/ColorVariant/Silver/aspire_360view_silver_right.jpg",
            }

    };
    /**
     * Eight rows, used when variant is 0. Rows 0 and 1 are empty arrays, which would give a pager
     * with zero pages; for this variant buttons 1 and 2 are hidden and button 8 is shown to reach
     * row 7.
     */
    String[][] freestyleImageUrls ={

            new String[0],
            new String[0],
            {
                "https://www.dealer-gallery.example/media/showroom/Freestyle/ColorVariant/Bronze/freestyle_360view_bronze_front.jpg",
                "https://www.dealer-gallery.example/media/showroom/Freestyle/ColorVariant/Bronze/freestyle_360view_bronze_back.jpg",
                "https://www.dealer-gallery.example/media/showroom/Freestyle/ColorVariant/Bronze/freestyle_360view_bronze_left.jpg",
                "https://www.dealer-gallery.example/media/showroom/Freestyle/ColorVariant/Bronze/freestyle_360view_bronze_right.jpg",
            },
            {
                "https://www.dealer-gallery.example/media/showroom/Freestyle/ColorVariant/Black/freestyle_360view_black_front.jpg",
                "https://www.dealer-gallery.example/media/showroom/Freestyle/ColorVariant/Black/freestyle_360view_black_back.jpg",
                "https://www.dealer-gallery.example/media/showroom/Freestyle/ColorVariant/Black/freestyle_360view_black_left.jpg",
                "https://www.dealer-gallery.example/media/showroom/Freestyle/ColorVariant/Black/freestyle_360view_black_right.jpg",
            },
            {
                "https://www.dealer-gallery.example/media/showroom/Freestyle/ColorVariant/Silver/freestyle_360view_silver_front.jpg",
                "https://www.dealer-gallery.example/media/showroom/Freestyle/ColorVariant/Silver/freestyle_360view_silver_back.jpg",
                "https://www.dealer-gallery.example/media/showroom/Freestyle/ColorVariant/Silver/freestyle_360view_silver_left.jpg",
                "https://www.dealer-gallery.example/media/showroom/Freestyle/ColorVariant/Silver/freestyle_360view_silver_right.jpg",
            },
            {
                "https://www.dealer-gallery.example/media/showroom/Freestyle/ColorVariant/Grey/freestyle_360view_grey_front.jpg",
                "https://www.dealer-gallery.example/media/showroom/Freestyle/ColorVariant/Grey/freestyle_360view_grey_back.jpg",
                "https://www.dealer-gallery.example/media/showroom/Freestyle/ColorVariant/Grey/freestyle_360view_grey_left.jpg",
                "https://www.dealer-gallery.example/media/showroom/Freestyle/ColorVariant/Grey/freestyle_360view_grey_right.jpg",
            },
            {
                "https://www.dealer-gallery.example/media/showroom/Freestyle/ColorVariant/White/freestyle_360view_white_front.jpg",
                "https://www.dealer-gallery.example/media/showroom/Freestyle/ColorVariant/White/freestyle_360view_white_back.jpg",
                "https://www.dealer-gallery.example/media/showroom/Freestyle/ColorVariant/White/freestyle_360view_white_left.jpg",
                "https://www.dealer-gallery.example/media/showroom/Freestyle/ColorVariant/White/freestyle_360view_white_right.jpg",
            },
            {
                "https://www.dealer-gallery.example/media/showroom/Freestyle/ColorVariant/GoldWhite/freestyle_360view_gold_white_front.jpg",
                "https://www.dealer-gallery.example/media/showroom/Freestyle/ColorVariant/GoldWhite/freestyle_360view_gold_white_back.jpg",
                "https://www.dealer-gallery.example/media/showroom/Freestyle/ColorVariant/GoldWhite/freestyle_360view_gold_white_left.jpg",
                "https://www.dealer-gallery.example/media/showroom/Freestyle/ColorVariant/GoldWhite/freestyle_360view_gold_white_right.jpg",
            }
    };
    /**
     * Seven rows, used when variant is 2. Rows 1 and 5 are empty, matching buttons 2 and 6 being
     * hidden, and the lack of a row 7 matches button 8 being hidden.
     */
    String[][] mustangImageUrls ={
            {
                    "https://www.dealer-gallery.example/media/showroom/Mustang/ColorVariant/Red/mustang_360view_red_front.jpg",
                    "https://www.dealer-gallery.example/media/showroom/Mustang/ColorVariant/Red/mustang_360view_red_back.jpg",
                    "https://www.dealer-gallery.example/media/showroom/Mustang/ColorVariant/Red/mustang_360view_red_left.jpg",
                    "https://www.dealer-gallery.example/media/showroom/Mustang/ColorVariant/Red/mustang_360view_red_right.jpg",
            },
            new String[0],
            {
                    "https://www.dealer-gallery.example/media/showroom/Mustang/ColorVariant/Yellow/mustang_360view_yellow_front.jpg",
                    "https://www.dealer-gallery.example/media/showroom/Mustang/ColorVariant/Yellow/mustang_360view_yellow_back.jpg",
                    "https://www.dealer-gallery.example/media/showroom/Mustang/ColorVariant/Yellow/mustang_360view_yellow_left.jpg",
                    "https://www.dealer-gallery.example/media/showroom/Mustang/ColorVariant/Yellow/mustang_360view_yellow_right.jpg",
            },
            {
                    "https://www.dealer-gallery.example/media/showroom/Mustang/ColorVariant/Black/mustang_360view_black_front.jpg",
                    "https://www.dealer-gallery.example/media/showroom/Mustang/ColorVariant/Black/mustang_360view_black_back.jpg",
                    "https://www.dealer-gallery.example/media/showroom/Mustang/ColorVariant/Black/mustang_360view_black_left.jpg",
                    "https://www.dealer-gallery.example/media/showroom/Mustang/ColorVariant/Black/mustang_360view_black_right.jpg",
            },
            {
                    "https://www.dealer-gallery.example/media/showroom/Mustang/ColorVariant/White/mustang_360view_white_front.jpg",
                    "https://www.dealer-gallery.example/media/showroom/Mustang/ColorVariant/White/mustang_360view_white_back.jpg",
                    "https://www.dealer-gallery.example/media/showroom/Mustang/ColorVariant/White/mustang_360view_white_left.jpg",
                    "https://www.dealer-gallery.example/media/showroom/Mustang/ColorVariant/White/mustang_360view_white_right.jpg",
            },
            new String[0],
            {
                    "https://www.dealer-gallery.example/media/showroom/Mustang/ColorVariant/Silver/mustang_360view_silver_front.jpg",
                    "https://www.dealer-gallery.example/media/showroom/Mustang/ColorVariant/Silver/mustang_360view_silver_back.jpg",
                    "https://www.dealer-gallery.example/media/showroom/Mustang/ColorVariant/Silver/mustang_360view_silver_left.jpg",
                    "https://www.dealer-gallery.example/media/showroom/Mustang/ColorVariant/Silver/mustang_360view_silver_right.jpg",
            }

    };
    /**
     * Seven rows of four URLs, used when variant is 3. onCreateView hides buttons 2 and 8, so
     * clicks reach only rows 0 and 2 to 6.
     */
    String[][] endeavourImageUrls = {
            {
                    "https://www.dealer-gallery.example/media/showroom/Endeavour/ColorVariant/Red/endeavour_360view_red_front.jpg",
                    "https://www.dealer-gallery.example/media/showroom/Endeavour/ColorVariant/Red/endeavour_360view_red_back.jpg",
                    "https://www.dealer-gallery.example/media/showroom/Endeavour/ColorVariant/Red/endeavour_360view_red_left.jpg",
                    "https://www.dealer-gallery.example/media/showroom/Endeavour/ColorVariant/Red/endeavour_360view_red_right.jpg",
            },
            {
                    "https://www.dealer-gallery.example/media/showroom/Endeavour/ColorVariant/Bronze/endeavour_360view_bronze_front.jpg",
                    "https://www.dealer-gallery.example/media/showroom/Endeavour/ColorVariant/Bronze/endeavour_360view_bronze_back.jpg",
                    "https://www.dealer-gallery.example/media/showroom/Endeavour/ColorVariant/Bronze/endeavour_360view_bronze_left.jpg",
                    "https://www.dealer-gallery.example/media/showroom/Endeavour/ColorVariant/Bronze/endeavour_360view_bronze_right.jpg",
            },
            {
                    "https://www.dealer-gallery.example/media/showroom/Endeavour/ColorVariant/Bronze/endeavour_360view_bronze_front.jpg",
                    "https://www.dealer-gallery.example/media/showroom/Endeavour/ColorVariant/Bronze/endeavour_360view_bronze_back.jpg",
                    "https://www.dealer-gallery.example/media/showroom/Endeavour/ColorVariant/Bronze/endeavour_360view_bronze_left.jpg",
                    "https://www.dealer-gallery.example/media/showroom/Endeavour/ColorVariant/Bronze/endeavour_360view_bronze_right.jpg",
            },
            {
                    "https://www.dealer-gallery.example/media/showroom/Endeavour/ColorVariant/Black/endeavour_360view_black_front.jpg",
                    "https://www.dealer-gallery.example/media/showroom/Endeavour/ColorVariant/Black/endeavour_360view_black_back.jpg",
                    "https://www.dealer-gallery.example/media/showroom/Endeavour/ColorVariant/Black/endeavour_360view_black_left.jpg",
                    "https://www.dealer-gallery.example/media/showroom/Endeavour/ColorVariant/Black/endeavour_360view_black_right.jpg",
            },
            {
                    "https://www.dealer-gallery.example/media/showroom/Endeavour/ColorVariant/White/endeavour_360view_white_front.jpg",
                    "https://www.dealer-gallery.example/media/showroom/Endeavour/ColorVariant/White/endeavour_360view_white_back.jpg",
                    "https://www.dealer-gallery.example/media/showroom/Endeavour/ColorVariant/White/endeavour_360view_white_left.jpg",
                    "https://www.dealer-gallery.example/media/showroom/Endeavour/ColorVariant/White/endeavour_360view_white_right.jpg",
            },
            {
                    "https://www.dealer-gallery.example/media/showroom/Endeavour/ColorVariant/Grey/endeavour_360view_grey_front.jpg",
                    "https://www.dealer-gallery.example/media/showroom/Endeavour/ColorVariant/Grey/endeavour_360view_grey_back.jpg",
                    "https://www.dealer-gallery.example/media/showroom/Endeavour/ColorVariant/Grey/endeavour_360view_grey_left.jpg",
                    "https://www.dealer-gallery.example/media/showroom/Endeavour/ColorVariant/Grey/endeavour_360view_grey_right.jpg",
            },
            {
                    "https://www.dealer-gallery.example/media/showroom/Endeavour/ColorVariant/Silver/endeavour_360view_silver_front.jpg",
                    "https://www.dealer-gallery.example/media/showroom/Endeavour/ColorVariant/Silver/endeavour_360view_silver_back.jpg",
                    "https://www.dealer-gallery.example/media/showroom/Endeavour/ColorVariant/Silver/endeavour_360view_silver_left.jpg",
                    "https://www.dealer-gallery.example/media/showroom/Endeavour/ColorVariant/Silver/endeavour_360view_silver_right.jpg",
            }
    };
    /**
     * Eight rows, one of the two tables with a row 7. Variant 1 changes no button visibility, so
     * all eight buttons keep the layout's setting and button 8 maps to this last row.
     */
    String[][] ecosportImageUrls= {
            {
                    "https://www.dealer-gallery.example/media/showroom/Ecosport/ColorVariant/Red/ecosport_360view_red_front.jpg",
                    "https://www.dealer-gallery.example/media/showroom/Ecosport/ColorVariant/Red/ecosport_360view_red_back.jpg",
                    "https://www.dealer-gallery.example/media/showroom/Ecosport/ColorVariant/Red/ecosport_360view_red_left.jpg",
                    "https://www.dealer-gallery.example/media/showroom/Ecosport/ColorVariant/Red/ecosport_360view_red_right.jpg",

            },
            {
                    "https://www.dealer-gallery.example/media/showroom/Ecosport/ColorVariant/Blue/ecosport_360view_blue_front.jpg",
                    "https://www.dealer-gallery.example/media/showroom/Ecosport/ColorVariant/Blue/ecosport_360view_blue_back.jpg",
                    "https://www.dealer-gallery.example/media/showroom/Ecosport/ColorVariant/Blue/ecosport_360view_blue_left.jpg",
                    "https://www.dealer-gallery.example/media/showroom/Ecosport/ColorVariant/Blue/ecosport_360view_blue_right.jpg",
            },
            {
                    "https://www.dealer-gallery.example/media/showroom/Ecosport/ColorVariant/Bronze/ecosport_360view_bronze_front.jpg",
                    "https://www.dealer-gallery.example/media/showroom/Ecosport/ColorVariant/Bronze/ecosport_360view_bronze_back.jpg",
                    "https://www.dealer-gallery.example/media/showroom/Ecosport/ColorVariant/Bronze/ecosport_360view_bronze_left.jpg",
                    "https://www.dealer-gallery.example/media/showroom/Ecosport/ColorVariant/Bronze/ecosport_360view_bronze_right.jpg",
            },
            {
                    "https://www.dealer-gallery.example/media/showroom/Ecosport/ColorVariant/Black/ecosport_360view_black_front.jpg",
                    "https://www.dealer-gallery.example/media/showroom/Ecosport/ColorVariant/Black/ecosport_360view_black_back.jpg",
                    "https://www.dealer-gallery.example/media/showroom/Ecosport/ColorVariant/Black/ecosport_360view_black_left.jpg",
                    "https://www.dealer-gallery.example/media/showroom/Ecosport/ColorVariant/Black/ecosport_360view_black_right.jpg",

            },
            {
                    "https://www.dealer-gallery.example/media/showroom/Ecosport/ColorVariant/White/ecosport_360view_white_front.jpg",
                    "https://www.dealer-gallery.example/media/showroom/Ecosport/ColorVariant/White/ecosport_360view_white_back.jpg",
                    "https://www.dealer-gallery.example/media/showroom/Ecosport/ColorVariant/White/ecosport_360view_white_left.jpg",
                    "https://www.dealer-gallery.example/media/showroom/Ecosport/ColorVariant/White/ecosport_360view_white_right.jpg",
            },
            {
                    "https://www.dealer-gallery.example/media/showroom/Ecosport/ColorVariant/Grey/ecosport_360view_grey_front.jpg",
                    "https://www.dealer-gallery.example/media/showroom/Ecosport/ColorVariant/Grey/ecosport_360view_grey_back.jpg",
                    "https://www.dealer-gallery.example/media/showroom/Ecosport/ColorVariant/Grey/ecosport_360view_grey_left.jpg",
                    "https://www.dealer-gallery.example/media/showroom/Ecosport/ColorVariant/Grey/ecosport_360view_grey_right.jpg",
            },
            {
                    "https://www.dealer-gallery.example/media/showroom/Ecosport/ColorVariant/Silver/ecosport_360view_silver_front.jpg",
                    "https://www.dealer-gallery.example/media/showroom/Ecosport/ColorVariant/Silver/ecosport_360view_silver_back.jpg",
                    "https://www.dealer-gallery.example/media/showroom/Ecosport/ColorVariant/Silver/ecosport_360view_silver_left.jpg",
                    "https://www.dealer-gallery.example/media/showroom/Ecosport/ColorVariant/Silver/ecosport_360view_silver_right.jpg",
            },
            {
                    "https://www.dealer-gallery.example/media/showroom/Ecosport/ColorVariant/Chill/ecosport_360view_chill_front.jpg",
                    "https://www.dealer-gallery.example/media/showroom/Ecosport/ColorVariant/Chill/ecosport_360view_chill_back.jpg",
                    "https://www.dealer-gallery.example/media/showroom/Ecosport/ColorVariant/Chill/ecosport_360view_chill_left.jpg",
                    "https://www.dealer-gallery.example/media/showroom/Ecosport/ColorVariant/Chill/ecosport_360view_chill_right.jpg"
            }

    };
    /**
     * Seven rows of four URLs, used when variant is 4. Every row is filled, so only button 8 is
     * hidden.
     */
    String[][] figoImageUrls = {
            {
                    "https://www.dealer-gallery.example/media/showroom/Figo/ColorVariant/Red/figo_360view_red_front.jpg",
                    "https://www.dealer-gallery.example/media/showroom/Figo/ColorVariant/Red/figo_360view_red_back.jpg",
                    "https://www.dealer-gallery.example/media/showroom/Figo/ColorVariant/Red/figo_360view_red_left.jpg",
                    "https://www.dealer-gallery.example/media/showroom/Figo/ColorVariant/Red/figo_360view_red_right.jpg"
            },
            {
                    "https://www.dealer-gallery.example/media/showroom/Figo/ColorVariant/Blue/figo_360view_blue_front.jpg",
                    "https://www.dealer-gallery.example/media/showroom/Figo/ColorVariant/Blue/figo_360view_blue_back.jpg",
                    "https://www.dealer-gallery.example/media/showroom/Figo/ColorVariant/Blue/figo_360view_blue_left.jpg",
                    "https://www.dealer-gallery.example/media/showroom/Figo/ColorVariant/Blue/figo_360view_blue_right.jpg",
            },
            {
                    "https://www.dealer-gallery.example/media/showroom/Figo/ColorVariant/Gold/figo_360view_gold_front.jpg",
                    "https://www.dealer-gallery.example/media/showroom/Figo/ColorVariant/Gold/figo_360view_gold_back.jpg",
                    "https://www.dealer-gallery.example/media/showroom/Figo/ColorVariant/Gold/figo_360view_gold_left.jpg",
                    "https://www.dealer-gallery.example/media/showroom/Figo/ColorVariant/Gold/figo_360view_gold_right.jpg",
            },
            {
                    "https://www.dealer-gallery.example/media/showroom/Figo/ColorVariant/Black/figo_360view_black_front.jpg",
                    "https://www.dealer-gallery.example/media/showroom/Figo/ColorVariant/Black/figo_360view_black_back.jpg",
                    "https://www.dealer-gallery.example/media/showroom/Figo/ColorVariant/Black/figo_360view_black_left.jpg",
                    "https://www.dealer-gallery.example/media/showroom/Figo/ColorVariant/Black/figo_360view_black_right.jpg",
            },
            {
                    "https://www.dealer-gallery.example/media/showroom/Figo/ColorVariant/White/figo_360view_white_front.jpg",
                    "https://www.dealer-gallery.example/media/showroom/Figo/ColorVariant/White/figo_360view_white_back.jpg",
                    "https://www.dealer-gallery.example/media/showroom/Figo/ColorVariant/White/figo_360view_white_left.jpg",
                    "https://www.dealer-gallery.example/media/showroom/Figo/ColorVariant/White/figo_360view_white_right.jpg",
            },
            {
                    "https://www.dealer-gallery.example/media/showroom/Figo/ColorVariant/Grey/figo_360view_grey_front.jpg",
                    "https://www.dealer-gallery.example/media/showroom/Figo/ColorVariant/Grey/figo_360view_grey_back.jpg",
                    "https://www.dealer-gallery.example/media/showroom/Figo/ColorVariant/Grey/figo_360view_grey_left.jpg",
                    "https://www.dealer-gallery.example/media/showroom/Figo/ColorVariant/Grey/figo_360view_grey_right.jpg",
            },
            {
                    "https://www.dealer-gallery.example/media/showroom/Figo/ColorVariant/Silver/figo_360view_silver_front.jpg",
                    "https://www.dealer-gallery.example/media/showroom/Figo/ColorVariant/Silver/figo_360view_silver_back.jpg",
                    "https://www.dealer-gallery.example/media/showroom/Figo/ColorVariant/Silver/figo_360view_silver_left.jpg",
                    "https://www.dealer-gallery.example/media/showroom/Figo/ColorVariant/Silver/figo_360view_silver_right.jpg",
            }

    };

    /**
     * Leaves variant at its int default of 0, which selects the freestyle table and its button
     * layout, unless the arguments of a recreated fragment hold one.
     */
    public Gallary_color_varient() {

    }

    /**
     * Writes the value both to the field and to the "variant" argument. onCreateView reads the
     * argument back under the same key and overwrites the field, so the two key strings must
     * match.
     */
    public Gallary_color_varient(int variant) {
        this.variant = variant;
        Bundle arguments = new Bundle();
        arguments.putInt("variant", variant);
        setArguments(arguments);
    }

    /**
     * Builds a fresh SliderAdapter for the pressed button's row and installs it, which drops the
     * current pages and starts the pager again at the first page of the new row. Example: with
     * variant 2, pressing btn3 selects mustangImageUrls[2], which holds four URLs, so the pager
     * gets four pages.
     */
    @Override
    public void onClick(View view) {
        String[] imageUrl;

        // Button ids map one to one onto row indexes 0 to 7. The index must exist in the current
        // table; onCreateView hides button 8 for all four seven-row tables.
        switch (view.getId())
        {
            case R.id.btn1:
                imageUrl=variantImageUrls[0];
                break;
            case R.id.btn2:
                imageUrl=variantImageUrls[1];
                break;
            case R.id.btn3:
                imageUrl=variantImageUrls[2];
                break;
            case R.id.btn4:
                imageUrl=variantImageUrls[3];
                break;
            case R.id.btn5:
                imageUrl=variantImageUrls[4];
                break;
            case R.id.btn6:
                imageUrl=variantImageUrls[5];
                break;
            case R.id.btn7:
                imageUrl=variantImageUrls[6];
                break;
            case R.id.btn8:
                imageUrl=variantImageUrls[7];
                break;
            // Any other view id falls back to row 0; in this class the listener is set only on the
            // eight buttons.
            default:
                imageUrl=variantImageUrls[0];

                break;

        }

        // getContext() supplies the context that AQuery and each page's ImageView are built with.
        // The TabLayout, bound to this pager in onCreateView, follows the adapter swap and
        // rebuilds one tab per page.
        sliderAdapter = new SliderAdapter(getContext(), imageUrl);

        galleryPager.setAdapter(sliderAdapter);

    }


    /**
     * Pager adapter over one row of URLs, with one page per URL. Each page is an ImageView that
     * also serves as the key object handed back to the pager.
     */
    class SliderAdapter extends PagerAdapter{

        Context context;
        String[] imageUrls;
        AQuery query;

        public SliderAdapter(Context context,String[] imageUrls) {
            this.context = context;
            this.imageUrls=imageUrls;
            // One AQuery per adapter, built on the same context and reused for every page's image
            // load.
            query=new AQuery(context);
        }

        @Override
        public int getCount() {
            // An empty row gives zero, so the pager shows no pages and the tab strip stays empty.
            return imageUrls.length;
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            // Identity comparison works because instantiateItem returns the very ImageView it
            // added as the page key.
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            // A new ImageView is created on every call. ViewPager asks for the current page and
            // its neighbours, and destroyItem removes pages that leave that range, so views are
            // never shared between positions.
            ImageView imageView = new ImageView(context);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // id(...) binds AQuery to this view and image(url) starts loading that URL into it.
            // The page is added straight away, before the image arrives.
            query.id(imageView).image(imageUrls[position]);

            // Index 0 places the view first among the container's children. The pager lays pages
            // out by position, so child order does not decide page order.
            container.addView(imageView, 0);
            return imageView;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            // The cast matches what instantiateItem returns. Without this removal the container
            // would keep views for pages the pager has already dropped.
            container.removeView((ImageView)object);
        }

    }






    /**
     * Inflates the layout and wires the eight buttons, then uses variant to choose the table and
     * the visible button set before showing the first row. Each step after inflation assumes the
     * layout holds the pager, the tab layout and all eight button ids.
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState)
    {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view=inflater.inflate(R.layout.gallry_color_varient,container,false);

        galleryPager = view.findViewById(R.id.galarycvviewpager);
        pagerTabs = view.findViewById(R.id.galarycvviewpagertablayout);

        // Each of these lookups must find its view, because every button gets a listener just
        // below and a missing id would fail at that call.
        colorButton1=view.findViewById(R.id.btn1);
        colorButton2=view.findViewById(R.id.btn2);
        colorButton3=view.findViewById(R.id.btn3);
        colorButton4=view.findViewById(R.id.btn4);
        colorButton5=view.findViewById(R.id.btn5);
        colorButton6=view.findViewById(R.id.btn6);
        colorButton7=view.findViewById(R.id.btn7);
        colorButton8=view.findViewById(R.id.btn8);

        // Every button shares this one listener, and onClick tells them apart by view id.
        // Registering before the table is chosen causes no problem, because clicks are delivered
        // on the main thread only after onCreateView returns.
        colorButton1.setOnClickListener(this);
        colorButton2.setOnClickListener(this);
        colorButton3.setOnClickListener(this);
        colorButton4.setOnClickListener(this);
        colorButton5.setOnClickListener(this);
        colorButton6.setOnClickListener(this);
        colorButton7.setOnClickListener(this);
        colorButton8.setOnClickListener(this);

        // The argument takes precedence over the field, so a fragment recreated through the empty
        // constructor still gets the value saved by the int constructor. getInt returns 0 when the
        // key is absent, which selects freestyle.
        if (getArguments() != null) variant = getArguments().getInt("variant");
        // color button visibilities and image set per car model
        switch (variant)
        {
            case 0:     //freestyle
            {
                // Buttons 1 and 2 lead to the two empty rows. Button 8 is forced visible because
                // this table has a row 7.
                colorButton2.setVisibility(View.GONE);
                colorButton1.setVisibility(View.GONE);
                colorButton8.setVisibility(View.VISIBLE);

                variantImageUrls=freestyleImageUrls;

                break;
            }
            case 1:     //ecoSport
            {
                variantImageUrls=ecosportImageUrls;
                break;
            }
            case 2:     //mustang
            {
                // Button 3 maps to row 2, and its picture is replaced with mu_yellow; the aspire
                // case sets the same drawable.
                colorButton3.setImageResource(R.drawable.mu_yellow);
                colorButton2.setVisibility(View.GONE);
                colorButton6.setVisibility(View.GONE);
                // Mustang has seven rows, so there is no row 7 for button 8.
                colorButton8.setVisibility(View.GONE);
                variantImageUrls=mustangImageUrls;


                break;
            }
            case 3:     //endeavour
            {
                // Hiding only buttons 2 and 8 leaves rows 0 and 2 to 6 reachable.
                colorButton8.setVisibility(View.GONE);
                colorButton2.setVisibility(View.GONE);

                variantImageUrls=endeavourImageUrls;


                break;
            }
            case 4:     //figo
            {
                // Seven rows, so no button 8.
                colorButton8.setVisibility(View.GONE);
                variantImageUrls=figoImageUrls;

                break;
            }
            case 5:     //aspire
            {
                // Buttons 2 and 6 are forced visible, so rows 1 and 5 of this table can be reached
                // by a click.
                colorButton2.setVisibility(View.VISIBLE);
                colorButton6.setVisibility(View.VISIBLE);
                colorButton3.setImageResource(R.drawable.mu_yellow);
                // Seven rows, so no button 8.
                colorButton8.setVisibility(View.GONE);
                variantImageUrls=aspireImageUrls;

                break;
            }
            // For any value outside 0 to 5, shows a long Toast through the activity's application
            // context.
            default:
            {
                Toast.makeText(getActivity().getApplicationContext(),"Something Went wrong from Galary CV",Toast.LENGTH_LONG).show();
            }
        }
        // Opens on row 4 whatever button set is visible. Row 4 holds four URLs in all six tables,
        // so the first gallery has four pages for every variant from 0 to 5.
        sliderAdapter = new SliderAdapter(getContext(),variantImageUrls[4]);

        galleryPager.setAdapter(sliderAdapter);
        // Passing true draws pages from last to first while the transformer animates them.
        galleryPager.setPageTransformer(true, new ZoomOutPageTransformer(true));

        // Creates one tab per page of the current adapter and keeps following the pager, so each
        // adapter swap in onClick replaces the tabs. SliderAdapter supplies no page titles, so the
        // tabs carry no text.
        pagerTabs.setupWithViewPager(galleryPager);

        return view;
    }
}
