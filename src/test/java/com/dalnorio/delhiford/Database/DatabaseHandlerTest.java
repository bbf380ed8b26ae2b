/*
 * Robolectric tests of DatabaseHandler against a database that is emptied before each test.
 * storeAsChooseACar writes one user, one dealer with four numbers in each contact list, one
 * workshop, offers, days, a price list and one car. The tests read these back through
 * ApplicationConstants or the DatabaseHandler getters. They check read-back order, that deletion
 * clears both the tables and the static cache, that re-storing a dealer does not duplicate
 * workshops, and that an upgrade leaves empty, usable tables.
 */
package com.dalnorio.delhiford.Database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;

import org.robolectric.RuntimeEnvironment;

import com.dalnorio.delhiford.Models.Cars;
import com.dalnorio.delhiford.Models.ContactNo;
import com.dalnorio.delhiford.Models.Dealers;
import com.dalnorio.delhiford.Models.OtherData;
import com.dalnorio.delhiford.Models.User;
import com.dalnorio.delhiford.Models.WorkShop;
import com.dalnorio.delhiford.Utility.ApplicationConstants;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class DatabaseHandlerTest {
    private Context context;
    private DatabaseHandler db;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        db = new DatabaseHandler(context);
        // Clearing first keeps each test independent of rows an earlier test left in the shared
        // database; the second test shows it also nulls ApplicationConstants' fields.
        db.deleteAllData();
    }

    /**
     * Builds one ContactNo per number, all with the same type and dealer id, in argument order;
     * the index checks in the tests rely on that order.
     */
    private static ArrayList<ContactNo> contacts(String type, long dealerId, String... numbers) {
        ArrayList<ContactNo> list = new ArrayList<>();
        for (String number : numbers) {
            ContactNo contactNo = new ContactNo();
            contactNo.setContactNo(number);
            contactNo.setContactType(type);
            contactNo.setDealerId(dealerId);
            list.add(contactNo);
        }
        return list;
    }

    /**
     * Same pattern for OtherData, which carries only a value and a type.
     */
    private static ArrayList<OtherData> others(String type, String... data) {
        ArrayList<OtherData> list = new ArrayList<>();
        for (String value : data) {
            OtherData otherData = new OtherData();
            otherData.setData(value);
            otherData.setType(type);
            list.add(otherData);
        }
        return list;
    }

    /** Stores what Choose_A_Car stores after add_car: user, dealer (with its lists), car. */
    private void storeAsChooseACar() {
        User user = new User();
        user.setUserId(1);
        user.setUserName("Asha");
        user.setEmailId("asha@mail.example");
        user.setUserMobileNo("9000000001");
        user.setUserAddress("12 Ring Road");
        db.insertUser(user);

        Dealers dealer = new Dealers();
        dealer.setDealerId(7);
        dealer.setDealerName("North Motors");
        dealer.setDealerAddress("1 Main Street");
        dealer.setDealerRating("4.5");
        dealer.setUserId(1);
        // Each list has its own number range (111-114, 221-224, 331-334), so the asserts can tell
        // which list a row was read back into.
        dealer.setServiceStationNo(contacts("servicestation", 7, "111", "112", "113", "114"));
        dealer.setInsurance(contacts("insurance", 7, "221", "222", "223", "224"));
        dealer.setAccidental(contacts("accidental", 7, "331", "332", "333", "334"));
        WorkShop workShop = new WorkShop();
        workShop.setWorkShopName("North Workshop");
        workShop.setWorkShopAddress("2 Side Street");
        workShop.setDealerId(7);
        workShop.setContactNo(contacts("workshop", 7, "441", "442"));
        ArrayList<WorkShop> workShops = new ArrayList<>();
        workShops.add(workShop);
        dealer.setWorkShops(workShops);
        dealer.setOffer(others("offer", "Free wash", "5% off"));
        dealer.setWorkingDays(others("days", "Mon", "Tue"));
        dealer.setDealerPriceList(others("price_list", "price.jpg"));
        dealer.setUserReviews(new ArrayList<>());
        db.insertDealer(dealer);

        Cars car = new Cars();
        car.setUserId(1);
        car.setCarName("EcoSport");
        car.setRegNo("DL1CA1234");
        db.insertCar(car);
    }

    @Test
    public void storedDataLoadsBackThroughApplicationConstants() {
        storeAsChooseACar();

        // The constructor reads the stored rows into the static fields user, cars and dealers.
        new ApplicationConstants(context);

        assertEquals("9000000001", ApplicationConstants.user.getUserMobileNo());
        assertEquals("EcoSport", ApplicationConstants.cars.getCarName());
        assertEquals("DL1CA1234", ApplicationConstants.cars.getRegNo());
        Dealers dealer = ApplicationConstants.dealers;
        assertEquals(7, dealer.getDealerId());
        assertEquals("North Motors", dealer.getDealerName());
        // Index 1 is the second number given, 112, so the read-back keeps insertion order.
        assertEquals("112", dealer.getServiceStationNo().get(1).getContactNo());
        assertEquals(4, dealer.getInsurance().size());
        assertEquals("334", dealer.getAccidental().get(3).getContactNo());
        assertEquals("North Workshop", dealer.getWorkShops().get(0).getWorkShopName());
        assertEquals("5% off", dealer.getOffer().get(1).getData());
        assertEquals(2, dealer.getWorkingDays().size());
        assertEquals("price.jpg", dealer.getDealerPriceList().get(0).getData());
    }

    @Test
    public void deleteAllDataEmptiesTablesAndConstants() {
        storeAsChooseACar();
        new ApplicationConstants(context);

        db.deleteAllData();

        // deleteAllData nulls the static cache as well as emptying the tables; the constructor
        // call after it checks that nothing stale is loaded again.
        assertNull(ApplicationConstants.user);
        assertNull(ApplicationConstants.cars);
        assertNull(ApplicationConstants.dealers);
        assertNull(db.getUser());
        assertEquals(0, db.getCarCount());
        assertEquals(0, db.getDealerCount());
        new ApplicationConstants(context);
        assertNull(ApplicationConstants.user);
    }

    @Test
    public void twoWorkshopsAreStoredEachWithItsOwnNumbers() {
        storeAsChooseACar();
        // Reads the stored dealer, adds a second workshop and stores the whole dealer again. The
        // asserts expect two workshops with two and one numbers, so the re-insert does not
        // duplicate the first workshop or its numbers.
        Dealers dealer = db.getDealerByUser(1);
        WorkShop second = new WorkShop();
        second.setWorkShopName("South Workshop");
        second.setDealerId(7);
        second.setContactNo(contacts("workshop", 7, "551"));
        dealer.getWorkShops().add(second);
        db.insertDealer(dealer);

        ArrayList<WorkShop> workShops = db.getDealerByUser(1).getWorkShops();
        assertEquals(2, workShops.size());
        assertEquals("442", workShops.get(0).getContactNo().get(1).getContactNo());
        assertEquals(2, workShops.get(0).getContactNo().size());
        assertEquals("551", workShops.get(1).getContactNo().get(0).getContactNo());
        assertEquals(1, workShops.get(1).getContactNo().size());
    }

    @Test
    public void anUpgradeDropsEveryTableAndMakesThemAgain() {
        storeAsChooseACar();

        // Called directly with versions 1 and 2; the rows written before are gone, and the count
        // queries still work on the rebuilt tables.
        db.onUpgrade(db.getWritableDatabase(), 1, 2);

        assertNull(db.getUser());
        assertEquals(0, db.getDealerCount());
    }
}
