/*
 * Keeps the app's local copy of the signed-in user, their car, one dealer with its contacts,
 * workshops, reviews and typed extra data, and a set of accessories, in one SQLite database run
 * through SQLiteOpenHelper. Each entity has two private helpers: one turns a model object into
 * ContentValues for writing, and one reads the cursor's current row back into a new model object.
 * Most insert methods empty their table before writing, so the table holds only the latest record.
 * insertDealer fans out to insertContact, insertWorkShop, insertUserReviews and insertOtherData so
 * a dealer and its child lists are written in one call. getDealerByUser reads those lists back and
 * attaches them to the dealer.
 */
package com.dalnorio.delhiford.Database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.dalnorio.delhiford.Models.Accessorie;
import com.dalnorio.delhiford.Models.Cars;
import com.dalnorio.delhiford.Models.ContactNo;
import com.dalnorio.delhiford.Models.Dealers;
import com.dalnorio.delhiford.Models.OtherData;
import com.dalnorio.delhiford.Models.User;
import com.dalnorio.delhiford.Models.UserReview;
import com.dalnorio.delhiford.Models.WorkShop;
import com.dalnorio.delhiford.Utility.ApplicationConstants;

import java.util.ArrayList;

/**
 * The public methods open the database through the helper on each call. Read methods return new
 * model objects or lists, and several write methods close the database before they return.
 */
public class DatabaseHandler extends SQLiteOpenHelper {

    /**
     * Log tag; every row reader and insert logs the model's string form under it.
     */
    private static final String TAG=DatabaseHandler.class.getSimpleName();
    /**
     * Raising this number makes SQLiteOpenHelper call onUpgrade on the next open, which drops and
     * rebuilds every table, so all stored rows are lost.
     */
    private static final int DATABASE_VERSION=1;
    /**
     * File name handed to SQLiteOpenHelper; the file is created in the app's database directory on
     * first open.
     */
    private static final String DATABASE_NAME="delhiford";
    //tables
    private static final String TABLE_DEALER="Dealer";
    private static final String TABLE_USER="User";
    private static final String TABLE_CARS="Cars";
    private static final String TABLE_ACCESSORIES="Accessories";
    private static final String TABLE_USER_REVIEW="UserReview";
    private static final String TABLE_CONTACT="contact";
    private static final String TABLE_WORKSHOP= "workshop";
    /**
     * Holds free-form typed rows; getDealerByUser reads the types "price_list", "days" and "offer"
     * from it.
     */
    private static final String TABLE_OTHER_DATA="other_data";

    //cars column
    private static final String COLUMN_CAR_NAME="car_name";
    private static final String COLUMN_CAR_IMAGE= "car_image";
    private static final String COLUMN_CAR_MODEL= "car_model";
    /**
     * Registration date is stored as TEXT in whatever string form the model holds; no date parsing
     * happens here.
     */
    private static final String COLUMN_CAR_REG_DATE="car_reg_date";
    private static final String COLUMN_CAR_REG_NO= "car_regno";
    /**
     * Insurance expiry is kept as plain text under the column name car_insurance.
     */
    private static final String COLUMN_CAR_INSURANCE_EXP= "car_insurance";
    //accessories column
    private static final String COLUMN_ACCESSORIES_NAME="accessories_name";
    private static final String COLUMN_ACCESSORIES_IMAGE="accessories_image";
    private static final String COLUMN_ACCESSORIES_DESCRIPTION= "accessories_description";
    /**
     * Declared INTEGER in the table but read back with getString, which returns the number's text
     * form; a stored 1500 comes back as "1500".
     */
    private static final String COLUMN_ACCESSORIES_PRICE="accessories_price";
    private static final String COLUMN_ACCESSORIES_CAR="accessories_car";
    //user review column
    private static final String COLUMN_USER_REVIEW_NAME="user_review_name";
    private static final String COLUMN_USER_REVIEW_RATTING="user_review_ratting";
    /**
     * Despite its text, this column holds the review's description, written from
     * getUserRattingDescription.
     */
    private static final String COLUMN_USER_REVIEW_DESCRIPTION="user_review_address";
    //user column
    private static final String COLUMN_USER_NAME="user_name";
    private static final String COLUMN_USER_EMAIL_ID="user_email_id";
    private static final String COLUMN_USER_ADDRESS="user_address";
    private static final String COLUMN_USER_MOBILE_NO="user_mobile_no";
    //dealer column
    private static final String COLUMN_DEALER_NAME="dealer_name";
    private static final String COLUMN_DEALER_EMAIL="dealer_email";
    private static final String COLUMN_DEALER_ADDRESS="dealer_address";
    private static final String COLUMN_DEALER_WEBSITE="dealer_website";
    private static final String COLUMN_DEALER_TIME="dealer_time";
    private static final String COLUMN_DEALER_FACEBOOK="dealer_facebook_link";
    private static final String COLUMN_DEALER_DISTANCE="dealer_distance";
    private static final String COLUMN_DEALER_OPENING_HOUR="dealer_openinghoure";
    private static final String COLUMN_DEALER_GOOGLE_LINK="dealer_googlelink";
    private final static String COLUMN_DEALER_RATTING= "dealer_ratting";
    /**
     * Contact number stored as TEXT, so leading zeros and plus signs survive.
     */
    private final static String COLUMN_CONTACT_NO= "contact_no";
    /**
     * Category string that getContactByDealerIdAndType filters on; the values used in this class
     * are "servicestation", "insurance", "accidental" and "workshop".
     */
    private final static String COLUMN_CONTACT_TYPE="contact_type";
    private final static String COLUMN_WORKSHOP_NAME="workshop_name";
    private final static String COLUMN_WORKSHOP_ADDRESS="workshop_address";
    private final static String COLUMN_WORKSHOP_IMAGE="workshop_image";
    private final static String COLUMN_OTHER_DATA="other_data";
    private final static String COLUMN_OTHER_DATA_TYPE="other_data_type";
    /**
     * Latitude and longitude are stored as TEXT and handed back as strings, with no numeric
     * conversion.
     */
    private static final String COLUMN_DEALER_LAT= "dealer_lat";
    private static final String COLUMN_DEALER_LOG="dealer_log";
    private static final String COLUMN_DEALER_IMAGE= "dealer_image";
    // Table Columns names
    private static final String P_COLUMN_OTHER_DATA_ID="other_data_id";
    private static final String P_COLUMN_WORKSHOP_ID= "workshop_id";
    private static final String P_COLUMN_ACCESSORIES_ID="accessories_id";
    private static final String P_COLUMN_CONTACT_ID="contact_id";
    /**
     * The car, review, contact, workshop, accessory and other_data keys are AUTOINCREMENT, so
     * SQLite assigns them and the builders never write them.
     */
    private static final String P_COLUMN_CAR_ID = "car_id";
    private static final String P_COLUMN_USER_REVIEW_ID="user_review_id";
    /**
     * dealer_id and user_id are plain INTEGER PRIMARY KEY columns. The builders write the model's
     * own id, so the server-side id becomes the row id unchanged.
     */
    private static final String P_COLUMN_DEALER_ID = "dealer_id";
    private static final String P_COLUMN_USER_ID = "user_id";

    private static final String F_COLUMN_DEALER_CAR_ID= "dealer_car_id";
    /**
     * Holds the owning user's id despite its text; getCarsByUserId filters on it.
     */
    private static final String F_COLUMN_CAR_USER_ID= "f_car_dealer_id";
    private static final String F_COLUMN_ACCESSORIES_DEALER_ID= "accessories_dealerId";
    private static final String F_COLUMN_USER_REVIEW_DEALER_ID="f_userreview_dealer_id";
    /**
     * For dealer numbers this holds the dealer id. For rows of type "workshop" it holds a workshop
     * row id, so every lookup pairs it with a type.
     */
    private static final String F_COLUMN_CONTACT_DEALER_ID="f_dealer_contact_id";
    private static final String F_COLUMN_DEALER_USER_ID="dealer_user_id";
    /**
     * Written from WorkShop.getDealerId and used by getWorkShopByDealerID to find a dealer's
     * workshops.
     */
    private static final String F_COLUMN_WORKSHOP_DEALER_ID= "f_workshop_contact_id";


    //table creating string
    String accessoriesTableSql="CREATE TABLE "+ TABLE_ACCESSORIES+ "("+ P_COLUMN_ACCESSORIES_ID +" INTEGER PRIMARY KEY AUTOINCREMENT,"+ COLUMN_ACCESSORIES_CAR +" TEXT NOT NULL,"+COLUMN_ACCESSORIES_DESCRIPTION+" TEXT NOT NULL,"+ COLUMN_ACCESSORIES_IMAGE +" TEXT, "+ COLUMN_ACCESSORIES_NAME +" TEXT, "+ COLUMN_ACCESSORIES_PRICE +" INTEGER ," +  F_COLUMN_ACCESSORIES_DEALER_ID +" INTEGER ,FOREIGN KEY("+ F_COLUMN_ACCESSORIES_DEALER_ID +") REFERENCES "+TABLE_DEALER+" ("+ P_COLUMN_DEALER_ID+") ON DELETE CASCADE ON UPDATE CASCADE )";
    /**
     * Cars: car_id is assigned by SQLite and returned by insertCar; every other column is nullable
     * TEXT apart from the owning user's id.
     */
    String carsTableSql="CREATE TABLE "+TABLE_CARS + "(" + P_COLUMN_CAR_ID + " INTEGER PRIMARY KEY AUTOINCREMENT,"+ COLUMN_CAR_IMAGE +" TEXT," + COLUMN_CAR_INSURANCE_EXP +" TEXT," + COLUMN_CAR_MODEL+" TEXT," + COLUMN_CAR_NAME + " TEXT," + COLUMN_CAR_REG_DATE + " TEXT," + COLUMN_CAR_REG_NO + " TEXT," + F_COLUMN_CAR_USER_ID + " INTEGER, FOREIGN KEY( "+ F_COLUMN_CAR_USER_ID +" ) REFERENCES  "+ TABLE_USER +" ( " + P_COLUMN_USER_ID +") ON DELETE CASCADE ON UPDATE CASCADE )";
    /**
     * Dealer table: the id is supplied by the caller, and the row carries optional links to a car
     * and a user through the last two INTEGER columns.
     */
    String dealerTableSql="CREATE TABLE "+ TABLE_DEALER +"("+ P_COLUMN_DEALER_ID+ " INTEGER PRIMARY KEY ,"+ COLUMN_DEALER_ADDRESS +" TEXT,"+ COLUMN_DEALER_IMAGE +" TEXT," + COLUMN_DEALER_NAME + " TEXT,"+ COLUMN_DEALER_FACEBOOK + " TEXT,"+ COLUMN_DEALER_DISTANCE + " TEXT,"+ COLUMN_DEALER_OPENING_HOUR+" TEXT,"+ COLUMN_DEALER_GOOGLE_LINK +" TEXT,"+ COLUMN_DEALER_WEBSITE +" TEXT,"+ COLUMN_DEALER_TIME +" TEXT," + COLUMN_DEALER_RATTING + " TEXT ," + COLUMN_DEALER_EMAIL + " TEXT ," + COLUMN_DEALER_LAT + " TEXT ," + COLUMN_DEALER_LOG +" TEXT ," + F_COLUMN_DEALER_CAR_ID+" INTEGER ," + F_COLUMN_DEALER_USER_ID + " INTEGER , FOREIGN KEY( "+ F_COLUMN_DEALER_CAR_ID +" ) REFERENCES  "+ TABLE_CARS +" ( " + P_COLUMN_CAR_ID +") ON DELETE CASCADE ON UPDATE CASCADE , FOREIGN KEY( "+ F_COLUMN_DEALER_USER_ID +" ) REFERENCES  "+ TABLE_USER +" ( " + F_COLUMN_DEALER_USER_ID +") ON DELETE CASCADE ON UPDATE CASCADE )";
    /**
     * Reviews: each row points at a dealer through f_userreview_dealer_id; the rating is kept as
     * TEXT.
     */
    String userReviewTableSql="CREATE TABLE "+ TABLE_USER_REVIEW +"("+ P_COLUMN_USER_REVIEW_ID +" INTEGER PRIMARY KEY AUTOINCREMENT ," + COLUMN_USER_REVIEW_NAME+ " TEXT,"+ COLUMN_USER_REVIEW_DESCRIPTION+" TEXT,"+ COLUMN_USER_REVIEW_RATTING +" TEXT ,"+ F_COLUMN_USER_REVIEW_DEALER_ID+" INTEGER ,FOREIGN KEY("+ F_COLUMN_USER_REVIEW_DEALER_ID +") REFERENCES "+ TABLE_DEALER +" ("+ P_COLUMN_DEALER_ID +") ON DELETE CASCADE ON UPDATE CASCADE )";
    /**
     * User table has no foreign keys; insertUser keeps it at a single row.
     */
    String userTableSql="CREATE TABLE "+TABLE_USER+"("+P_COLUMN_USER_ID+" INTEGER PRIMARY KEY ,"+ COLUMN_USER_NAME +" TEXT,"+ COLUMN_USER_EMAIL_ID+ " TEXT," + COLUMN_USER_ADDRESS + " TEXT," + COLUMN_USER_MOBILE_NO + " TEXT )";
    /**
     * Contact table shared by dealer and workshop numbers; contact_type separates them.
     */
    String contactTableSql="CREATE TABLE "+ TABLE_CONTACT +"("+ P_COLUMN_CONTACT_ID +" INTEGER PRIMARY KEY AUTOINCREMENT ," + COLUMN_CONTACT_NO +" TEXT,"+ COLUMN_CONTACT_TYPE +" TEXT ," + F_COLUMN_CONTACT_DEALER_ID +" INTEGER ," + "FOREIGN KEY( "+ F_COLUMN_CONTACT_DEALER_ID +" ) REFERENCES "+ TABLE_DEALER +" ("+ P_COLUMN_DEALER_ID +") ON DELETE CASCADE ON UPDATE CASCADE )";
    /**
     * other_data has no link to a dealer, so its rows apply to whichever dealer is read back.
     */
    String otherDataTableSql="CREATE TABLE "+ TABLE_OTHER_DATA +"("+ P_COLUMN_OTHER_DATA_ID +" INTEGER PRIMARY KEY AUTOINCREMENT ," + COLUMN_OTHER_DATA +" TEXT,"+ COLUMN_OTHER_DATA_TYPE +" TEXT )";
    /**
     * Workshop rows link to a dealer; their phone numbers live in the contact table under the
     * workshop's own id.
     */
    String workshopTableSql="CREATE TABLE "+ TABLE_WORKSHOP +"("+ P_COLUMN_WORKSHOP_ID +" INTEGER PRIMARY KEY AUTOINCREMENT ," + COLUMN_WORKSHOP_NAME +" TEXT,"+ COLUMN_WORKSHOP_ADDRESS +" TEXT ," + COLUMN_WORKSHOP_IMAGE +" TEXT ," + F_COLUMN_WORKSHOP_DEALER_ID +" INTEGER ," + "FOREIGN KEY( "+ F_COLUMN_WORKSHOP_DEALER_ID +" ) REFERENCES "+ TABLE_DEALER +" ("+ P_COLUMN_DEALER_ID +") ON DELETE CASCADE ON UPDATE CASCADE )";

    /**
     * Opening is deferred: the file is created and onCreate runs on the first getReadableDatabase
     * or getWritableDatabase call. The null factory selects the default cursor.
     */
    public DatabaseHandler(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    /**
     * Reads the row the cursor is positioned on; callers move the cursor first. getColumnIndex
     * returns -1 for a missing column, and a get with -1 throws. Price and dealer id are read as
     * strings.
     */
    private Accessorie getAccessoriesByCursor(Cursor cursor){
        Accessorie accessorie=new Accessorie();
        accessorie.setAccessoriesId(cursor.getLong(cursor.getColumnIndex(P_COLUMN_ACCESSORIES_ID)));
        accessorie.setAccessoriesName(cursor.getString(cursor.getColumnIndex(COLUMN_ACCESSORIES_NAME)));
        accessorie.setAccessoriesImage(cursor.getString(cursor.getColumnIndex(COLUMN_ACCESSORIES_IMAGE)));
        accessorie.setAccessoriesDescription(cursor.getString( cursor.getColumnIndex(COLUMN_ACCESSORIES_DESCRIPTION)));
        accessorie.setAccessoriesPrice(cursor.getString( cursor.getColumnIndex(COLUMN_ACCESSORIES_PRICE)));
        accessorie.setCarName(cursor.getString(cursor.getColumnIndex(COLUMN_ACCESSORIES_CAR)));
        accessorie.setDealerId(cursor.getString(cursor.getColumnIndex(F_COLUMN_ACCESSORIES_DEALER_ID)));
        Log.i(TAG,"fetch one row "+accessorie);
        return accessorie;
    }
    /**
     * Fills a Cars object from the current row; the owning user id is read as a long, which gives
     * 0 for a NULL column.
     */
    private Cars getCarByCursor(Cursor cursor){
        Cars cars=new Cars();
        cars.setCarId(cursor.getLong( cursor.getColumnIndex(P_COLUMN_CAR_ID) ) );
        cars.setCarName(cursor.getString(cursor.getColumnIndex(COLUMN_CAR_NAME)));
        cars.setCarImage(cursor.getString(cursor.getColumnIndex(COLUMN_CAR_IMAGE)));
        cars.setCarModel(cursor.getString(cursor.getColumnIndex(COLUMN_CAR_MODEL)));
        cars.setRegDate(cursor.getString( cursor.getColumnIndex(COLUMN_CAR_REG_DATE)));
        cars.setRegNo(cursor.getString( cursor.getColumnIndex(COLUMN_CAR_REG_NO)));
        cars.setUserId(cursor.getLong(cursor.getColumnIndex(F_COLUMN_CAR_USER_ID)));
        cars.setInsuranceExpire(cursor.getString(cursor.getColumnIndex(COLUMN_CAR_INSURANCE_EXP)));
        Log.i(TAG,"fetch one row "+cars);
        return cars;
    }
    /**
     * Unlike the other row readers this one logs nothing; getContactByDealerIdAndType logs the
     * whole list instead.
     */
    private ContactNo getContactByCursor(Cursor cursor){
        ContactNo contactNo=new ContactNo();
        contactNo.setContactId(cursor.getLong(cursor.getColumnIndex(P_COLUMN_CONTACT_ID)));
        contactNo.setContactNo(cursor.getString(cursor.getColumnIndex(COLUMN_CONTACT_NO)));
        contactNo.setContactType(cursor.getString(cursor.getColumnIndex(COLUMN_CONTACT_TYPE)));
        contactNo.setDealerId(cursor.getLong(cursor.getColumnIndex(F_COLUMN_CONTACT_DEALER_ID)));
        return contactNo;
    }
    /**
     * No id is put, so SQLite assigns accessories_id. The image column is written from getImageUrl
     * and read back through setAccessoriesImage.
     */
    private ContentValues getContentValueOfAccessories(Accessorie accessorie){
        ContentValues values= new ContentValues();
        values.put(COLUMN_ACCESSORIES_NAME, accessorie.getAccessoriesName());
        values.put(COLUMN_ACCESSORIES_IMAGE, accessorie.getImageUrl());
        values.put(COLUMN_ACCESSORIES_DESCRIPTION ,accessorie.getAccessoriesDescription());
        values.put(COLUMN_ACCESSORIES_PRICE ,accessorie.getAccessoriesPrice());
        values.put(COLUMN_ACCESSORIES_CAR ,accessorie.getCarName());
        values.put(F_COLUMN_ACCESSORIES_DEALER_ID ,accessorie.getDealerId());
        return values;
    }
    /**
     * The car id is left out, so each insert receives a fresh car_id.
     */
    private ContentValues getContentValueOfCar(Cars cars){
        ContentValues values =new ContentValues();
        values.put(COLUMN_CAR_NAME,cars.getCarName());
        values.put(COLUMN_CAR_IMAGE,cars.getCarImage());
        values.put(COLUMN_CAR_MODEL,cars.getCarModel());
        values.put(COLUMN_CAR_REG_DATE,cars.getRegDate());
        values.put(COLUMN_CAR_REG_NO,cars.getRegNo());
        values.put(COLUMN_CAR_INSURANCE_EXP,cars.getInsuranceExpire());
        values.put(F_COLUMN_CAR_USER_ID,cars.getUserId());
        return values;

    }
    /**
     * The foreign key comes in as a parameter, so the same builder serves dealer contacts (dealer
     * id) and workshop contacts (workshop row id). The contact's own id is never written.
     */
    private ContentValues getContentValueOfContact(ContactNo contactNo,long foreignkey) {
        ContentValues values =new ContentValues();
        values.put(COLUMN_CONTACT_NO,contactNo.getContactNo());
        values.put(COLUMN_CONTACT_TYPE,contactNo.getContactType());
        values.put(F_COLUMN_CONTACT_DEALER_ID,foreignkey);
        return values;
    }
    /**
     * The dealer id is written explicitly, so it becomes the row id. Inserting an id that already
     * exists fails, which insertDealer avoids by emptying the table first.
     */
    private ContentValues getContentValueOfDealer(Dealers dealers) {
        ContentValues values =new ContentValues();
        values.put(COLUMN_DEALER_ADDRESS,dealers.getDealerAddress() );
        values.put(P_COLUMN_DEALER_ID,dealers.getDealerId() );
        values.put(COLUMN_DEALER_IMAGE,dealers.getDealerImage());
        values.put(COLUMN_DEALER_NAME,dealers.getDealerName());
        values.put(COLUMN_DEALER_FACEBOOK,dealers.getFacebookLink());
        values.put(COLUMN_DEALER_DISTANCE,dealers.getDistance() );
        values.put(COLUMN_DEALER_OPENING_HOUR,dealers.getOpeningHour());
        values.put(COLUMN_DEALER_GOOGLE_LINK,dealers.getGoogleMapLink());
        values.put( COLUMN_DEALER_WEBSITE,dealers.getWebSite() );
        values.put(COLUMN_DEALER_TIME,dealers.getTime());
        values.put(COLUMN_DEALER_RATTING,dealers.getDealerRating());
        values.put(COLUMN_DEALER_EMAIL,dealers.getDealerEmail());
        values.put(COLUMN_DEALER_LAT,dealers.getLattitude());
        values.put(COLUMN_DEALER_LOG,dealers.getLongitude());
        values.put(F_COLUMN_DEALER_USER_ID,dealers.getUserId());
        values.put(F_COLUMN_DEALER_CAR_ID,dealers.getCarId());
        return values;
    }
    /**
     * Only the payload and its type are written; the row id is assigned by SQLite.
     */
    private ContentValues getContentValueOfOtherData(OtherData otherData) {
        ContentValues values = new ContentValues();
        values.put( COLUMN_OTHER_DATA , otherData.getData());
        values.put(COLUMN_OTHER_DATA_TYPE , otherData.getType());
        return values;
    }
    /**
     * Includes user_id, so updateUser, which reuses this builder, also rewrites the id column with
     * the same value it matches on.
     */
    private ContentValues getContentValueOfUser(User user){
        ContentValues values = new ContentValues();
        values.put(P_COLUMN_USER_ID, user.getUserId());
        values.put(COLUMN_USER_MOBILE_NO, user.getUserMobileNo());
        values.put(COLUMN_USER_EMAIL_ID, user.getEmailId());
        values.put(COLUMN_USER_NAME, user.getUserName());
        values.put(COLUMN_USER_ADDRESS, user.getUserAddress());
        return values;
    }
    /**
     * The review's own id is not written; SQLite assigns user_review_id.
     */
    private ContentValues getContentValueOfUserReview(UserReview userReview){
        ContentValues contentValues = new ContentValues();
        contentValues.put(COLUMN_USER_REVIEW_NAME,userReview.getUserName());
        contentValues.put(COLUMN_USER_REVIEW_RATTING,userReview.getUserRatting());
        contentValues.put(COLUMN_USER_REVIEW_DESCRIPTION,userReview.getUserRattingDescription());
        contentValues.put(F_COLUMN_USER_REVIEW_DEALER_ID, userReview.getDealer_id());
        return contentValues;
    }
    /**
     * Workshop contacts are not part of these values; insertWorkShop stores them separately after
     * it has the new row id.
     */
    private ContentValues getContentValueOfWorkShop(WorkShop workShop) {
        ContentValues values= new ContentValues();
        values.put(COLUMN_WORKSHOP_NAME, workShop.getWorkShopName());
        values.put(COLUMN_WORKSHOP_ADDRESS, workShop.getWorkShopAddress());
        values.put(COLUMN_WORKSHOP_IMAGE ,workShop.getWorkShopImage());
        values.put(F_COLUMN_WORKSHOP_DEALER_ID, workShop.getDealerId());
        return values;
    }
    /**
     * Fills only the dealer's own columns; the review, contact, workshop and other_data lists are
     * attached afterwards by getDealerByUser.
     */
    private Dealers getDealerByCursor(Cursor cursor){
        Dealers dealers=new Dealers();
        dealers.setDealerId(cursor.getLong (cursor.getColumnIndex(P_COLUMN_DEALER_ID) ) );
        dealers.setDealerAddress(cursor.getString( cursor.getColumnIndex(COLUMN_DEALER_ADDRESS) ) );
        dealers.setDealerImage(cursor.getString( cursor.getColumnIndex(COLUMN_DEALER_IMAGE) ) );
        dealers.setDealerName(cursor.getString( cursor.getColumnIndex(COLUMN_DEALER_NAME) ) );
        dealers.setFacebookLink(cursor.getString( cursor.getColumnIndex(COLUMN_DEALER_FACEBOOK) ) );
        dealers.setDistance(cursor.getString( cursor.getColumnIndex(COLUMN_DEALER_DISTANCE) ) );
        dealers.setOpeningHour(cursor.getString( cursor.getColumnIndex(COLUMN_DEALER_OPENING_HOUR) ) );
        dealers.setGoogleMapLink(cursor.getString( cursor.getColumnIndex(COLUMN_DEALER_GOOGLE_LINK) ) );
        dealers.setWebSite(cursor.getString( cursor.getColumnIndex(COLUMN_DEALER_WEBSITE) ) );
        dealers.setTime(cursor.getString( cursor.getColumnIndex(COLUMN_DEALER_TIME) ) );
        dealers.setDealerRating(cursor.getString( cursor.getColumnIndex(COLUMN_DEALER_RATTING) ) );
        dealers.setDealerEmail(cursor.getString( cursor.getColumnIndex( COLUMN_DEALER_EMAIL) ) );
        dealers.setUserId(cursor.getLong( cursor.getColumnIndex( F_COLUMN_DEALER_USER_ID) ) );
        dealers.setCarId(cursor.getLong( cursor.getColumnIndex(F_COLUMN_DEALER_CAR_ID) ) );
        dealers.setLattitude(cursor.getString( cursor.getColumnIndex(COLUMN_DEALER_LAT) ) );
        dealers.setLongitude(cursor.getString( cursor.getColumnIndex(COLUMN_DEALER_LOG) ) );
        Log.i(TAG,"Fetch one row "+dealers);
        return dealers;
    }
    /**
     * Maps one other_data row; the type string is what getOtherDataByType matched on.
     */
    private OtherData getOtherDataByCursor(Cursor cursor){
        OtherData data=new OtherData();
        data.setOtherDataId(cursor.getLong(cursor.getColumnIndex(P_COLUMN_OTHER_DATA_ID)));
        data.setData(cursor.getString(cursor.getColumnIndex(COLUMN_OTHER_DATA)));
        data.setType(cursor.getString( cursor.getColumnIndex(COLUMN_OTHER_DATA_TYPE)));
        Log.i(TAG,"fetch one row "+data);
        return data;
    }
    /**
     * Reads one user row; the user id comes back as the caller-supplied value stored by
     * insertUser.
     */
    private User getUserByCursor(Cursor cursor){
        User user=new User();
        user.setUserId(cursor.getLong(cursor.getColumnIndex(P_COLUMN_USER_ID)));
        user.setUserMobileNo(cursor.getString(cursor.getColumnIndex(COLUMN_USER_MOBILE_NO)));
        user.setEmailId(cursor.getString(cursor.getColumnIndex(COLUMN_USER_EMAIL_ID)));
        user.setUserName(cursor.getString(cursor.getColumnIndex(COLUMN_USER_NAME)));
        user.setUserAddress(cursor.getString(cursor.getColumnIndex(COLUMN_USER_ADDRESS)));

        Log.i(TAG,"fetch one row "+user);
        return user;
    }
    /**
     * The review's row id is placed in the model through setUserId, and the dealer id is read as a
     * long.
     */
    private UserReview getUserReviewByCursor(Cursor cursor){
        UserReview userReview=new UserReview();
        userReview.setUserId(cursor.getLong(cursor.getColumnIndex(P_COLUMN_USER_REVIEW_ID)));
        userReview.setUserName(cursor.getString(cursor.getColumnIndex(COLUMN_USER_REVIEW_NAME)));
        userReview.setUserRatting(cursor.getString(cursor.getColumnIndex(COLUMN_USER_REVIEW_RATTING)));
        userReview.setUserRattingDescription(cursor.getString(cursor.getColumnIndex(COLUMN_USER_REVIEW_DESCRIPTION)));
        userReview.setDealer_id(cursor.getLong(cursor.getColumnIndex(F_COLUMN_USER_REVIEW_DEALER_ID)) );
        Log.i(TAG,"fetch one row "+ userReview);
        return userReview;
    }
    /**
     * Leaves the contact list empty; getWorkShopByDealerID fills it with a second query per
     * workshop.
     */
    private WorkShop getWorkShopByCursor(Cursor cursor){
        WorkShop workShop=new WorkShop();
        workShop.setWorkShopId(cursor.getLong(cursor.getColumnIndex(P_COLUMN_WORKSHOP_ID)));
        workShop.setWorkShopName(cursor.getString(cursor.getColumnIndex(COLUMN_WORKSHOP_NAME)));
        workShop.setWorkShopAddress(cursor.getString(cursor.getColumnIndex(COLUMN_WORKSHOP_ADDRESS)));
        workShop.setWorkShopImage(cursor.getString(cursor.getColumnIndex(COLUMN_WORKSHOP_IMAGE)));
        workShop.setDealerId(cursor.getLong(cursor.getColumnIndex(F_COLUMN_WORKSHOP_DEALER_ID)));
        Log.i(TAG,"fetch one row "+workShop);
        return workShop;
    }
    /**
     * Clears seven tables with null where clauses (accessories is not among them) and resets the
     * static user, cars and dealers held in ApplicationConstants, so the cached copies match the
     * emptied tables.
     */
    public void deleteAllData(){
        SQLiteDatabase db=getReadableDatabase();
        db.delete(TABLE_USER,null,null);
        db.delete(TABLE_USER_REVIEW,null,null);
        db.delete(TABLE_DEALER,null,null);
        db.delete(TABLE_CARS,null,null);
        db.delete(TABLE_CONTACT,null,null);
        db.delete(TABLE_WORKSHOP,null,null);
        db.delete(TABLE_OTHER_DATA,null,null);
        ApplicationConstants.user= null;
        ApplicationConstants.cars= null;
        ApplicationConstants.dealers= null;
        db.close();
    }
    /**
     * A null where clause deletes every contact row; the return value is the number of rows
     * removed, 0 if the table was already empty.
     */
    public int deleteContact(){
        SQLiteDatabase db=getReadableDatabase();
        int no=db.delete(TABLE_CONTACT,null,null);
        db.close();
        return no;
    }
    /**
     * Full scan of accessories. moveToFirst returns false on an empty table, so the list is
     * returned empty rather than null.
     */
    public ArrayList<Accessorie> getAccessories(){
        ArrayList<Accessorie> list= new ArrayList<>();
        SQLiteDatabase db= getReadableDatabase();
        String sql="SELECT * FROM "+ TABLE_ACCESSORIES;
        Cursor cursor=db.rawQuery(sql,null);
        if( cursor.moveToFirst() ){
            do{
               Accessorie accessorie= getAccessoriesByCursor( cursor );
                list.add( accessorie );
            }while( cursor.moveToNext() );
        }
        cursor.close();

        return list;
    }
    /**
     * Returns every stored user row; with insertUser's replace-on-insert this is normally zero or
     * one entry.
     */
    public ArrayList< User > getAllUser(){
        ArrayList<User> list= new ArrayList<>();
        SQLiteDatabase db= getReadableDatabase();
        String sql="SELECT * FROM "+ TABLE_USER;
        Cursor cursor=db.rawQuery(sql,null);
        if( cursor.moveToFirst() ){
            do{
               User user= getUserByCursor( cursor );
                list.add( user );
            }while( cursor.moveToNext() );
        }
        cursor.close();

        return list;
    }
    /**
     * Counts by fetching every car row and reading the cursor's count; an empty table gives 0.
     */
    public int getCarCount(){
        SQLiteDatabase db=getReadableDatabase();
        String sql="SELECT * FROM "+ TABLE_CARS;
        Cursor cursor= db.rawQuery(sql,null);
        int count= cursor.getCount();
        cursor.close();
        return count;
    }
    /**
     * Reads all car rows in storage order into a new list; empty if none.
     */
    public ArrayList<Cars> getCars(){
        ArrayList<Cars> list= new ArrayList<>();
        SQLiteDatabase db= getReadableDatabase();
        String sql="SELECT * FROM "+ TABLE_CARS;
        Cursor cursor=db.rawQuery(sql,null);
        if( cursor.moveToFirst() ){
            do{
                Cars car= getCarByCursor( cursor );
                list.add( car );
            }while( cursor.moveToNext() );
        }
        cursor.close();

        return list;
    }
    /**
     * Returns only the first car whose user id matches, or null if none. The id is concatenated
     * into the SQL as a number, e.g. 12 gives "... f_car_dealer_id = 12".
     */
    public Cars getCarsByUserId(long userId){

        SQLiteDatabase db= getReadableDatabase();
        String sql="SELECT * FROM "+ TABLE_CARS+" WHERE "+F_COLUMN_CAR_USER_ID+" = "+ userId;
        Cursor cursor=db.rawQuery(sql,null);
        if(  cursor.moveToFirst() ){
                Cars car= getCarByCursor( cursor );
            cursor.close();
            return car;
        }else{
        cursor.close();
        return null;
        }
    }
    /**
     * Both filters are bound as strings; dealer id 42 becomes "42". Because the column has INTEGER
     * affinity, SQLite converts the text to 42 before comparing, so the match still works.
     */
    public ArrayList<ContactNo > getContactByDealerIdAndType(long dealerId,String type) {
        ArrayList<ContactNo> list= new ArrayList<>();
        SQLiteDatabase db= getReadableDatabase();
        String sql="SELECT * FROM "+ TABLE_CONTACT+" WHERE "+ F_COLUMN_CONTACT_DEALER_ID +" = ? AND "+COLUMN_CONTACT_TYPE+" = ?";
        Cursor cursor=db.rawQuery(sql,new String[]{""+dealerId,type});
        if( cursor.moveToFirst() ){
            do{
                ContactNo contactNo= getContactByCursor( cursor );
                list.add( contactNo );
            }while( cursor.moveToNext() );
        }
        cursor.close();
        Log.i(TAG,""+list);
        return list;
    }
    /**
     * Returns every dealer row without child lists attached.
     */
    public ArrayList<Dealers>getDealer(){
        ArrayList<Dealers> list= new ArrayList<>();
        SQLiteDatabase db= getReadableDatabase();
        String sql="SELECT * FROM "+ TABLE_DEALER;
        Cursor cursor=db.rawQuery(sql,null);
        if( cursor.moveToFirst() ){
            do{
                Dealers dealer= getDealerByCursor( cursor );
                list.add( dealer );
            }while( cursor.moveToNext() );
        }
        cursor.close();

        return list;
    }
    /**
     * Takes the first dealer whose user link matches. The cursor is closed before the follow-up
     * queries, which attach reviews, three contact categories, the other_data lists and workshops.
     * Returns null when no dealer matches.
     */
    public Dealers getDealerByUser(long userId){

        SQLiteDatabase db= getReadableDatabase();
        String sql="SELECT * FROM "+ TABLE_DEALER+" WHERE "+F_COLUMN_DEALER_USER_ID+" = "+ userId;
        Cursor cursor=db.rawQuery(sql,null);
        if( cursor.moveToFirst() ){
            // The reviews are looked up with the dealer id read from this row, so they are the
            // ones stored with that id by insertDealer.
            Dealers dealer= getDealerByCursor( cursor );
            cursor.close();
            dealer.setUserReviews(getUserReviewByDealerId(dealer));
            dealer.setServiceStationNo(getContactByDealerIdAndType(dealer.getDealerId(),"servicestation"));
            dealer.setInsurance(getContactByDealerIdAndType(dealer.getDealerId(),"insurance"));
            dealer.setAccidental(getContactByDealerIdAndType(dealer.getDealerId(),"accidental"));
            // other_data rows carry no dealer id, so these three lists are whatever rows of each
            // type are stored, whichever dealer is read.
            dealer.setDealerPriceList(getOtherDataByType("price_list"));
            dealer.setWorkingDays(getOtherDataByType("days"));
            dealer.setOffer(getOtherDataByType("offer"));
            dealer.setWorkShops(getWorkShopByDealerID(dealer.getDealerId()));
            return dealer;
        }else{
            cursor.close();
            return null;
        }
    }
    /**
     * Same count-by-scan pattern as getCarCount, over the dealer table.
     */
    public int getDealerCount(){
        SQLiteDatabase db=getReadableDatabase();
        String sql="SELECT * FROM "+ TABLE_DEALER;
        Cursor cursor=db.rawQuery(sql,null);
        int count= cursor.getCount();
        cursor.close();
        return count;
    }
    /**
     * Exact match on other_data_type; an unknown type yields an empty list.
     */
    public ArrayList<OtherData> getOtherDataByType(String type){
        ArrayList<OtherData> list=new ArrayList<>();
        SQLiteDatabase db= getReadableDatabase();
        String sql="SELECT * FROM "+ TABLE_OTHER_DATA + " WHERE "+ COLUMN_OTHER_DATA_TYPE+" = ?";
        Cursor cursor=db.rawQuery(sql,new String[]{type});
        if( cursor.moveToFirst() ){
            do{
                OtherData otherData= getOtherDataByCursor( cursor );
                list.add( otherData );
            }while( cursor.moveToNext() );
        }
        cursor.close();

        return list;
    }
    /**
     * Returns the first user row or null on an empty table; insertUser keeps at most one row.
     */
    public User getUser(){
        SQLiteDatabase db= getReadableDatabase();
        String sql="SELECT * FROM "+TABLE_USER;
        Cursor cursor=db.rawQuery(sql,null);
        if( cursor.moveToFirst() ){
           User user= getUserByCursor( cursor );
            cursor.close();
            return user;
        }else{
        cursor.close();
        return null;
        }
    }
    /**
     * Returns every stored review regardless of dealer.
     */
    public ArrayList<UserReview> getUserReview(){
        ArrayList<UserReview> list= new ArrayList<>();
        SQLiteDatabase db= getReadableDatabase();
        String sql="SELECT * FROM "+ TABLE_USER_REVIEW;
        Cursor cursor=db.rawQuery(sql,null);
        if( cursor.moveToFirst() ){
            do{
                UserReview userReview= getUserReviewByCursor( cursor );
                list.add( userReview );
            }while( cursor.moveToNext() );
        }
        cursor.close();

        return list;
    }
    /**
     * Uses only the dealer's id from the passed object, concatenated into the SQL as a number.
     */
    public ArrayList<UserReview> getUserReviewByDealerId(Dealers dealers){
        ArrayList<UserReview> list= new ArrayList<>();
        SQLiteDatabase db= getReadableDatabase();
        String sql="SELECT * FROM "+ TABLE_USER_REVIEW+" WHERE "+F_COLUMN_USER_REVIEW_DEALER_ID+" = "+ dealers.getDealerId();
        Cursor cursor=db.rawQuery(sql,null);
        if( cursor.moveToFirst() ){
            do{
                UserReview userReview= getUserReviewByCursor( cursor );
                list.add( userReview );
            }while( cursor.moveToNext() );
        }
        cursor.close();
        return list;
    }
    /**
     * Each workshop row costs one extra contact query, so the work grows with the number of
     * workshops.
     */
    public ArrayList<WorkShop> getWorkShopByDealerID(long dealerId){
        ArrayList<WorkShop> list= new ArrayList<>();
        SQLiteDatabase db= getReadableDatabase();
        String sql="SELECT * FROM "+ TABLE_WORKSHOP+" WHERE "+ F_COLUMN_WORKSHOP_DEALER_ID +" = ?";
        Cursor cursor=db.rawQuery(sql,new String[]{""+dealerId});
        Log.i(TAG,cursor.getCount()+" Dealer Id "+dealerId);
        if( cursor.moveToFirst() ){
            do{
                WorkShop workShop= getWorkShopByCursor( cursor );
                // Workshop numbers share the contact table with the dealer's numbers. They are
                // told apart by the type "workshop" and are keyed by the workshop's own row id.
                workShop.setContactNo(getContactByDealerIdAndType(workShop.getWorkShopId(),"workshop"));
                list.add( workShop );
            }while( cursor.moveToNext() );
        }
        cursor.close();
            return list;

    }
    /**
     * Empties the table first, so afterwards it holds just this accessory. Returns the new row id,
     * or -1 if the insert failed.
     */
    public long insertAccessories(Accessorie accessorie){
        SQLiteDatabase db = getReadableDatabase();
        db.delete( TABLE_ACCESSORIES,null,null );
        long id=0;
        id= db.insert( TABLE_ACCESSORIES,null ,getContentValueOfAccessories( accessorie ) );
        Log.i(TAG,"inserting accessorie "+accessorie);
        db.close();
        return id;
    }
    /**
     * Replaces the stored car with this one and returns its new car_id, or -1 on failure.
     */
    public long insertCar(Cars car){
        SQLiteDatabase db = getReadableDatabase();
        db.delete( TABLE_CARS,null,null );
        long id=0;
        id= db.insert( TABLE_CARS,null ,getContentValueOfCar(car) );
        Log.i(TAG,"inserting cars "+car);
        db.close();
        return id;
    }
    /**
     * Appends every contact under dealerId without clearing anything first. Returns the row id of
     * the last insert, 0 for an empty list, or -1 if the last insert failed. A null list throws
     * NullPointerException in the loop. The database stays open for a caller that shares it.
     */
    public long insertContact(ArrayList<ContactNo> contactNo,long dealerId){
        SQLiteDatabase db = getReadableDatabase();
        // insertDealer and insertWorkShop go on with this same database: close below releases
        // only the reference taken here
        db.acquireReference();
        long id=0;
        for(ContactNo contact:contactNo ) {
            // Every row gets the passed key as its foreign key; any dealer id already set on the
            // ContactNo objects is not used.
            id = db.insert(TABLE_CONTACT, null, getContentValueOfContact(contact, dealerId));
            Log.i(TAG, "Inserting Contact " + contact);
        }
        db.close();
        return id;
    }
    /**
     * Stores one dealer and everything hanging off it. The order matters: the dealer, contact and
     * other_data tables are emptied first, then the dealer row, its contacts, its workshops (with
     * their own contacts), its reviews and the other_data lists are written.
     */
    public Dealers insertDealer(Dealers dealer){
        // The nested insert calls below get this same database object from the helper, which is
        // why insertContact takes an extra reference.
        SQLiteDatabase db = getReadableDatabase();
        db.delete( TABLE_DEALER,null,null );
        // Clearing contacts here also wipes the workshop numbers, which insertWorkShop writes back
        // below.
        db.delete(TABLE_CONTACT,null,null);
        db.delete(TABLE_OTHER_DATA,null,null);
        long id=0;
        // Because dealer_id is the row id and is supplied, a successful insert returns the
        // dealer's own id; dealer 7 gives 7, and a failed insert gives -1.
        id= db.insert( TABLE_DEALER,null ,getContentValueOfDealer(dealer) );
        Log.i(TAG,"inserting dealers "+dealer);
        // The three contact categories are stored under the dealer's id; their type field tells
        // them apart when getDealerByUser reads them back.
        insertContact(dealer.getServiceStationNo(),dealer.getDealerId());
        insertContact(dealer.getInsurance(),dealer.getDealerId());
        insertContact(dealer.getAccidental(),dealer.getDealerId());
        // insertWorkShop empties the workshop table itself before writing this list.
        insertWorkShop(dealer.getWorkShops());
        // insertUserReviews empties the review table, so reviews stored for any other dealer are
        // removed too.
        insertUserReviews(dealer.getUserReviews());
        // other_data was emptied above, so these three appends leave exactly this dealer's price
        // list, working days and offers.
        insertOtherData(dealer.getDealerPriceList());
        insertOtherData(dealer.getWorkingDays());
        insertOtherData(dealer.getOffer());
        // Copies the insert result back onto the model, so a failed insert leaves -1 as the dealer
        // id.
        dealer.setDealerId(id);
        db.close();
        return dealer;
    }
    /**
     * Appends without deleting, so calling it outside insertDealer adds duplicates of rows already
     * stored. A null list throws in the loop; an empty one returns 0.
     */
    public long insertOtherData(ArrayList<OtherData> data){
        SQLiteDatabase db=getWritableDatabase();
        long id=0;
        for(OtherData otherData:data ) {
            id = db.insert(TABLE_OTHER_DATA, null, getContentValueOfOtherData(otherData));
            Log.i(TAG, "inserting otherdata " + otherData);
        }
        db.close();
        return id;
    }
    /**
     * Keeps the user table at one row: deletes any stored user, then inserts this one with its own
     * id, which insert returns (or -1 on failure).
     */
    public long insertUser(User user){
        SQLiteDatabase db = getReadableDatabase();
        db.delete( TABLE_USER,null,null );
        long id= db.insert( TABLE_USER,null , getContentValueOfUser(user) );
        db.close();
        Log.i(TAG,"inserting User "+user);

    return id;
    }
    /**
     * Replaces every stored review with this list and returns the last row id, 0 for an empty
     * list; a null list throws NullPointerException.
     */
    public long insertUserReviews(ArrayList<UserReview> userReviews) {
        SQLiteDatabase db = getWritableDatabase();
        long id = 0;
        db.delete(TABLE_USER_REVIEW,null,null);
        for (UserReview userReview : userReviews) {
            id = db.insert(TABLE_USER_REVIEW, null, getContentValueOfUserReview(userReview));
            Log.i(TAG, "inserting userReview " + userReview);
        }
        db.close();
        return id;
    }
    /**
     * Replaces all workshops and appends each workshop's contacts under that workshop's row id.
     * Returns the last workshop row id, 0 for an empty list.
     */
    public long insertWorkShop(ArrayList<WorkShop> workShops){
        SQLiteDatabase db=getWritableDatabase();
        long id = 0;
        // Removing workshops leaves their contact rows in place; insertDealer has already emptied
        // the contact table before calling this.
        db.delete( TABLE_WORKSHOP,null,null );
        for(WorkShop workShop:workShops){
            id = db.insert( TABLE_WORKSHOP,null, getContentValueOfWorkShop(workShop) );
            // The row id just assigned becomes the key of this workshop's contacts, which
            // getWorkShopByDealerID later reads back through getWorkShopId.
            insertContact(workShop.getContactNo(),id);
            Log.i(TAG,"inserting workshop "+workShop);
        }
        db.close();
        return id;
    }
    /**
     * Runs once when the database file is first created. SQLite checks foreign key targets only
     * when rows are written, so the tables can be created in any order. SQLite acts on the foreign
     * key clauses only when foreign key support is turned on for the connection, and this class
     * never turns it on.
     */
    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase) {
        sqLiteDatabase.execSQL(accessoriesTableSql);
        sqLiteDatabase.execSQL(carsTableSql);
        sqLiteDatabase.execSQL(dealerTableSql);
        sqLiteDatabase.execSQL(userReviewTableSql);
        sqLiteDatabase.execSQL(userTableSql);
        sqLiteDatabase.execSQL(contactTableSql);
        sqLiteDatabase.execSQL(workshopTableSql);
        sqLiteDatabase.execSQL(otherDataTableSql);
    }

    /**
     * Called when DATABASE_VERSION is higher than the stored version. It drops all eight tables
     * and rebuilds them through onCreate, so every stored row is lost.
     */
    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int oldVersion, int newVersion) {
        sqLiteDatabase.execSQL("DROP TABLE IF EXISTS "+TABLE_DEALER);
        sqLiteDatabase.execSQL("DROP TABLE IF EXISTS "+TABLE_ACCESSORIES);
        sqLiteDatabase.execSQL("DROP TABLE IF EXISTS "+TABLE_USER_REVIEW);
        sqLiteDatabase.execSQL("DROP TABLE IF EXISTS "+TABLE_CARS);
        sqLiteDatabase.execSQL("DROP TABLE IF EXISTS "+TABLE_USER);
        sqLiteDatabase.execSQL("DROP TABLE IF EXISTS "+TABLE_CONTACT);
        sqLiteDatabase.execSQL("DROP TABLE IF EXISTS "+TABLE_WORKSHOP);
        sqLiteDatabase.execSQL("DROP TABLE IF EXISTS "+TABLE_OTHER_DATA);

        onCreate(sqLiteDatabase);
    }
    /**
     * Matches the row by user id concatenated into the where clause and returns the number of rows
     * changed, 0 if no row has that id. The database is left open.
     */
    public long updateUser(User user){
        SQLiteDatabase db= getWritableDatabase();
       return db.update(TABLE_USER, getContentValueOfUser(user)," "+ P_COLUMN_USER_ID+" = "+ user.getUserId(), null);
    }

}
