/*
 * Drives the model details screen, reached from the home list, through its sections, links, tabs
 * and recreation, using the phone driver inherited from AppCase. Most tests sign up with a fresh
 * mobile number and then call model or open, which choose a model by its index in MODELS. Every
 * tab or link is then reached by tapping an id or a text. Pictures are checked by the top-left
 * pixel: stub reads it from the same URL the screen loads, and pixel or pixels read it from the
 * shown ImageViews. Helpers that find, tap or read views are called after open, once the details
 * screen is on top.
 */
package com.dalnorio.delhiford.Section_two;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.dalnorio.delhiford.AppCase;
import com.dalnorio.delhiford.R;
import com.dalnorio.delhiford.host.Phone;
import com.dalnorio.delhiford.ui.Reviews_new;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;


public class ModelScreenTest extends AppCase {
    /**
     * The index of a model here is also its home-list position, because open scrolls to position i
     * and then taps MODELS[i] by its text; index 2, the Mustang, uses its own section ids in
     * everyModelOpensAClosedSectionWhileAnotherIsOpen.
     */
    private static final String[] MODELS = {"FreeStyle", "EcoSport", "Mustang", "Endeavour", "Figo", "Aspire"};

    /** Signs up with a Figo and opens the model's row on home. */
    private AppCompatActivity model(String mobile, int position) {
        // The profile car is always Figo, whatever position is passed; position alone picks the
        // details screen that opens.
        signUp(mobile, "Figo");
        return open(position);
    }

    /** Taps the model's row on home, scrolled into view first. */
    private AppCompatActivity open(int position) {
        ((ListView) phone.find("home_page_list")).setSelection(position);
        phone.settle();
        phone.tap(MODELS[position]);
        // After the tap the details activity is the top one, and callers read its fragment or
        // views.
        return (AppCompatActivity) phone.top();
    }

    private Object shown(AppCompatActivity screen) {
        // The details activity shows the chosen model's fragment in fragment_for_view, so the
        // fragment's class tells which model opened.
        return screen.getSupportFragmentManager().findFragmentById(R.id.fragment_for_view);
    }

    /** The first pixel of the picture the stub serves at url. */
    private static int stub(String url) throws Exception {
        // The expected colour is read from the same URL the app loads, so no colour is hard-coded;
        // try-with-resources closes the stream.
        try (InputStream in = new URL(url).openStream()) {
            // If the bytes do not decode, decodeStream returns null and the getPixel call throws,
            // which fails the test.
            return BitmapFactory.decodeStream(in).getPixel(0, 0);
        }
    }

    private static int pixel(View image) {
        // The view must be an ImageView holding a BitmapDrawable; any other drawable makes the
        // cast throw, so the test fails rather than compares.
        return ((BitmapDrawable) ((ImageView) image).getDrawable()).getBitmap().getPixel(0, 0);
    }

    private boolean shows(View image, int drawable) {
        // Drawables loaded from the same resource share a ConstantState, so equal states mean the
        // view shows that resource.
        return ((ImageView) image).getDrawable().getConstantState()
                .equals(phone.app.getDrawable(drawable).getConstantState());
    }

    @Test
    public void eachHomeRowOpensItsModelsDetails() {
        signUp("9100001001", "Figo");
        // Each entry pairs with MODELS at the same index; for example, index 4, Figo, expects
        // FigoDeail.
        Class<?>[] details = {FreeStyle_details.class, Eco_Sport_details.class, Mustang_Details.class,
                Endeavour_detail.class, FigoDeail.class, Aspire_Details.class};
        for (int i = 0; i < MODELS.length; i++) {
            assertEquals(details[i], shown(open(i)).getClass());
            // Going back returns to home, where open can scroll and tap the next row.
            phone.back();
        }
    }

    @Test
    public void aSectionHeaderShowsItsListAndTheNextTapHidesIt() {
        model("9100001002", 0);
        // This list and arrow belong to the FreeStyle at position 0; the section starts collapsed.
        View list = phone.find("vwflayout4"), arrow = phone.find("vwflayout4arrow");
        assertEquals(View.GONE, list.getVisibility());

        phone.tap("dvwflfour");
        assertEquals(View.VISIBLE, list.getVisibility());
        // The first tap expands the section, swaps the arrow to drp1 and leaves its animation at
        // the final frame.
        assertTrue(shows(arrow, R.drawable.drp1));
        assertTrue(arrow.getAnimation().getFillAfter());

        phone.tap("dvwflfour");
        assertEquals(View.GONE, list.getVisibility());
        // The second tap collapses the section again and restores the drp12 arrow.
        assertTrue(shows(arrow, R.drawable.drp12));
    }

    @Test
    public void everyModelOpensAClosedSectionWhileAnotherIsOpen() {
        signUp("9100001010", "Figo");
        // Each row holds a first header, the content it opens, a second header and the content
        // that one opens; row 1 serves the Mustang, row 0 every other model.
        String[][] sections = {{"general_spec21212", "gen_spec0000993e2", "dvwflone", "vwflayout1"},
                {"menginelayout", "englayout", "havclayout", "havcdeatail"}};
        for (int i = 0; i < MODELS.length; i++) {
            open(i);
            String[] ids = sections[i == 2 ? 1 : 0];
            phone.tap(ids[0]);
            phone.tap(ids[2]);
            // Both contents must still be shown, so opening a second section leaves the first one
            // open; the message names the failing model.
            assertTrue(MODELS[i], phone.find(ids[1]).isShown() && phone.find(ids[3]).isShown());
            phone.back();
        }
    }

    /** Taps the details' reviews link: the names Reviews_new lists. */
    private String reviewers() {
        // The names are read through the adapter, with getView given a null convertView, and
        // joined by List.toString into the form "[a, b, c]".
        phone.tap("tv_review221");
        assertTrue(phone.top() instanceof Reviews_new);
        ListView list = (ListView) phone.find("review_list");
        List<String> names = new ArrayList<>();
        // The loop uses getCount, so rows not laid out on screen are counted too.
        for (int i = 0; i < list.getCount(); i++) {
            names.add(((TextView) list.getAdapter().getView(i, null, list).findViewById(R.id.tv_name_rev)).getText().toString());
        }
        return names.toString();
    }

    @Test
    public void theReviewsAndBrochureLinksOpenTheirScreens() {
        model("9100001003", 3);
        // The Endeavour, at position 3, lists three reviews in this order.
        assertEquals("[Vikram Rao, Simran Kaur, Arjun Mehta]", reviewers());
        phone.back();

        phone.tap("brochurebtn");
        // The newest entry in phone.outside is the intent sent by the brochure tap.
        Intent pdf = phone.outside.get(phone.outside.size() - 1);
        assertEquals(Intent.ACTION_VIEW, pdf.getAction());
        assertTrue(pdf.getDataString().endsWith("/BR_endeavour.pdf"));

        phone.back();
        // After going back to home, the Figo at position 4 lists two reviews; two backs leave
        // Reviews_new and then the details screen.
        open(4);
        assertEquals("[Pooja Verma, Deepak Joshi]", reviewers());
        phone.back();
        phone.back();
        open(2);
        phone.tap("mu_review");
        // The Mustang's reviews link, mu_review, shows a toast instead of opening Reviews_new.
        assertEquals(phone.app.getString(R.string.no_review_for_this_car), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void thePriceListShowsTheModelsImageFromTheStub() throws Exception {
        model("9100001004", 3);
        phone.tap("click_three1");

        assertEquals(stub("http://www.dealer.example/images/PL_endeavour.jpg"), pixel(phone.find("home_page_list323")));
    }

    @Test
    public void thePriceListOffersReloadWhenTheStubCannotBeReached() {
        model("9100001005", 4);
        // The app goes offline before the price list tab loads, so the load fails and the reload
        // offer appears.
        phone.online(false);
        phone.tap("click_three1");

        assertTrue(phone.find("No internet!").isShown());
        assertTrue(phone.find("Reload").isShown());
    }

    @Test
    public void compareOffersTheModelsComparisonsAndTheirPdf() {
        model("9100001006", 1);
        phone.tap("click_four1");
        Spinner comparisons = (Spinner) phone.find("spinner_car_name11112");
        // The EcoSport has two comparison entries; choosing index 1 and tapping compare sends a
        // view intent for that comparison's PDF.
        assertEquals(2, comparisons.getCount());
        comparisons.setSelection(1);
        phone.settle();
        phone.tap("compare_car1112");
        assertTrue(phone.outside.get(phone.outside.size() - 1).getDataString().endsWith("/ecoSport_vs_creta.pdf"));

        phone.back();
        open(2);
        phone.tap("click_four1");
        // The Mustang has no comparisons, so the spinner holds only "No Variant" and the compare
        // button is disabled.
        assertEquals("No Variant", ((Spinner) phone.find("spinner_car_name11112")).getSelectedItem());
        assertFalse(phone.find("compare_car1112").isEnabled());
    }

    @Test
    public void theGalleryShowsTheModelsPicturesAndOpensTheTappedOne() throws Exception {
        model("9100001007", 3);
        phone.tap("click_five1");
        ViewPager tabs = (ViewPager) phone.find("gallery_pager");
        GridView exterior = (GridView) tabs.getChildAt(0);
        // Gallery tab 0 is the exterior grid with seven pictures, tab 1 the interior and tab 2 the
        // colour variants.
        assertEquals(7, exterior.getCount());
        assertEquals(stub("https://www.dealer.example/gallery/Endeavour/Exterior/endeavour_exterior_1.jpg"), pixel(exterior.getChildAt(0)));
        assertEquals(stub("https://www.dealer.example/gallery/Endeavour/Interior/endeavour_interior_1.jpg"),
                pixel(((GridView) tabs.getChildAt(1)).getChildAt(0)));

        // Clicking grid position 2 opens a full pager at item 2, the third picture,
        // endeavour_exterior_3.
        exterior.performItemClick(exterior.getChildAt(2), 2, 2);
        phone.settle();
        assertEquals(2, ((ViewPager) phone.find("container")).getCurrentItem());
        // Neighbouring pages are laid out as well, so the check only requires the picture to be
        // among the pager's children, not at a given child index.
        assertTrue(pixels("container").contains(stub("https://www.dealer.example/gallery/Endeavour/Exterior/endeavour_exterior_3.jpg")));
        phone.back();

        tabs.setCurrentItem(2);
        phone.settle();
        String colours = "https://www.dealer-gallery.example/media/showroom/Endeavour/ColorVariant/";
        // The colours tab starts on White; tapping btn4 switches to Black, and no page keeps the
        // white front picture.
        assertTrue(pixels("galarycvviewpager").contains(stub(colours + "White/endeavour_360view_white_front.jpg")));
        phone.tap("btn4");
        Set<Integer> black = pixels("galarycvviewpager");
        assertTrue(black.contains(stub(colours + "Black/endeavour_360view_black_front.jpg")));
        assertFalse(black.contains(stub(colours + "White/endeavour_360view_white_front.jpg")));
    }

    @Test
    public void everyShownColourButtonOfEveryModelHasPictures() {
        signUp("9100001009", "Figo");
        for (int i = 0; i < MODELS.length; i++) {
            open(i);
            phone.tap("click_five1");
            ((ViewPager) phone.find("gallery_pager")).setCurrentItem(2);
            phone.settle();
            // Models show different numbers of swatches, so hidden buttons are skipped and each
            // shown one must load at least one page.
            for (int button = 1; button <= 8; button++) {
                View swatch = phone.find("btn" + button);
                if (swatch.isShown()) {
                    // The swatch view is already at hand, so it is tapped directly through the
                    // static Phone.tap.
                    Phone.tap(swatch);
                    assertTrue(MODELS[i] + " btn" + button, ((ViewPager) phone.find("galarycvviewpager")).getAdapter().getCount() > 0);
                }
            }
            phone.back();
        }
    }

    @Test
    public void aRecreatedModelScreenKeepsItsModelInEveryTab() throws Exception {
        model("9100001011", 3);
        phone.top().recreate();
        phone.settle();
        // After recreation the container must hold a single child; a second child would mean the
        // fragment was added again on top of the restored one.
        assertEquals(1, ((ViewGroup) phone.find("fragment_for_view")).getChildCount());

        phone.tap("click_three1");
        phone.top().recreate();
        phone.settle();
        // The price list tab still shows the Endeavour picture after a recreation.
        assertEquals(stub("http://www.dealer.example/images/PL_endeavour.jpg"), pixel(phone.find("home_page_list323")));

        phone.tap("click_five1");
        ((ViewPager) phone.find("gallery_pager")).setCurrentItem(2);
        phone.settle();
        ((ViewPager) phone.find("gallery_pager")).setCurrentItem(0);
        phone.settle();
        phone.top().recreate();
        phone.settle();
        ViewPager tabs = (ViewPager) phone.find("gallery_pager");
        assertEquals("https://www.dealer.example/gallery/Endeavour/Exterior/endeavour_exterior_1.jpg",
                ((GridView) tabs.getChildAt(0)).getAdapter().getItem(0));
        assertEquals("https://www.dealer.example/gallery/Endeavour/Interior/endeavour_interior_1.jpg",
                ((GridView) tabs.getChildAt(1)).getAdapter().getItem(0));
        tabs.setCurrentItem(2);
        phone.settle();
        // the colours of the Endeavour, whose first button the FreeStyle hides
        assertTrue(phone.find("btn1").isShown());
    }

    private Set<Integer> pixels(String pager) {
        // Pixels go into a set, so duplicates collapse and page order does not matter.
        Set<Integer> pixels = new HashSet<>();
        ViewGroup pages = (ViewGroup) phone.find(pager);
        // Only the pages attached as children at this moment are read.
        for (int i = 0; i < pages.getChildCount(); i++) {
            pixels.add(pixel(pages.getChildAt(i)));
        }
        return pixels;
    }

    @Test
    public void theBottomTabHighlightFollowsTheTappedTab() {
        // The Aspire is at position 5.
        model("9100001008", 5);
        phone.tap("click_five1");
        // The active bottom tab gets the text colour #FF3798CC and its blue icon; after another
        // tab is tapped, it goes back to black text and its white icon.
        assertEquals(Color.parseColor("#FF3798CC"), ((TextView) phone.find("txtGallery_two")).getCurrentTextColor());
        assertTrue(shows(phone.find("imgGallery_two"), R.drawable.gallery_blue));

        phone.tap("click_three1");
        assertEquals(Color.BLACK, ((TextView) phone.find("txtGallery_two")).getCurrentTextColor());
        assertTrue(shows(phone.find("imgGallery_two"), R.drawable.gallery_white));
        assertTrue(shows(phone.find("imgPriceList_two"), R.drawable.pricelist_blue));
    }
}
