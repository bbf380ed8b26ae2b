/*
 * Keeps a HISTORY table of three text columns (BOOK_SERVICE, BOOK_TEST_DRIVE, INSURANCE) in the
 * Study_india SQLite file. Each insert_dealer_history call writes one row holding all three values
 * side by side. The retrive_* methods read one column from every row, and the last_* methods each
 * return a single value from one column. Most methods call getWritableDatabase or
 * getReadableDatabase afresh and close the handle afterwards, so no connection is held between
 * calls. Exceptions are caught and printed, and callers get a default result instead.
 */
package com.dalnorio.delhiford.sql_helper;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public class Sqlite_Table2_helper extends SQLiteOpenHelper {


    // creating DB variables
    public static final int DB_VERSION = 1;
    /**
     * Sqlite_helper keeps its table in a file of its own: SQLiteOpenHelper calls onCreate only
     * when the file itself is first created, so one file shared by both would get one table.
     */
    public static final String db_name = "Study_india";
    /**
     * Table name used by onCreate, onUpgrade, insert and last_service_detail; the raw queries and
     * delete_all_data2 spell "HISTORY" out, so a rename must change those strings too.
     */
    public static final String TABLE_Name_two = "HISTORY";

    /**
     * A null CursorFactory gives default cursors, and DB_VERSION 1 is the schema version that
     * onUpgrade compares against.
     */
    public Sqlite_Table2_helper(Context context) {
        super(context, db_name, null, DB_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {

        // A failed CREATE is only printed, so the helper still opens, but later queries on HISTORY
        // throw and fall into their own catch blocks.
        try {
            //creating table
            db.execSQL("CREATE TABLE " + TABLE_Name_two + " ( BOOK_SERVICE TEXT , BOOK_TEST_DRIVE TEXT ,INSURANCE TEXT )");

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Runs only when DB_VERSION is raised above the version stored in the file; it drops HISTORY
     * and nothing more.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_Name_two);

    }

    /**
     * Adds one row. db.insert returns the new rowid, or -1 when the insert fails, and -1 maps to
     * false; the handle is closed afterwards, so the next call opens it again.
     */
    public boolean insert_dealer_history(String book_service, String book_test_drive , String insurance) {

        SQLiteDatabase db = this.getWritableDatabase();
        long result = 0;

        try {
            ContentValues values = new ContentValues();
            values.put("BOOK_SERVICE", book_service);
            values.put("BOOK_TEST_DRIVE", book_test_drive);
            values.put("INSURANCE", insurance);
            result = db.insert(TABLE_Name_two, null, values);
            db.close();

        } catch (Exception e) {
            Log.e("========", "Error inserting  car name", e);
            e.printStackTrace();
        }

        return result != -1;
    }

    /**
     * A null whereClause deletes every row, and res is set to the number of rows removed, e.g. 3
     * after clearing a three-row table.
     */
    public boolean delete_all_data2() {

        SQLiteDatabase db = getWritableDatabase();

        int res = 0;

        try {
            res = db.delete("HISTORY", null, null);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return res != -1;
    }

    /**
     * With no ORDER BY, moveToFirst lands on whatever row SQLite returns first. On an empty table
     * getString throws, the catch prints it, and null is returned.
     */
    public String last_service_detail(){
        Cursor cursor = null;
        String detail = null;
        try {
            cursor = this.getReadableDatabase().query(TABLE_Name_two, new String[]{"BOOK_SERVICE"},
                    null, null,
                    null, null, null);
            cursor.moveToFirst();
            detail = cursor.getString(cursor.getColumnIndex("BOOK_SERVICE"));
            cursor.close();

        } catch (Exception e) {
            e.printStackTrace();
        }

        return detail;
    }

    /**
     * The loop overwrites detail on each row, so it ends holding the last row the query returns;
     * it stays null on an empty table or on error.
     */
    public String last_testDrive_detail(){

        String detail = null;
        try {

            SQLiteDatabase db = this.getReadableDatabase();
            Cursor cursor2 = db.rawQuery("Select BOOK_TEST_DRIVE from HISTORY ;",null);
            if(cursor2.moveToFirst()){
                do {
                    detail = cursor2.getString(cursor2.getColumnIndex("BOOK_TEST_DRIVE"));
                } while (cursor2.moveToNext());
            }
            cursor2.close();

            db.close();

        } catch (Exception e) {
            e.printStackTrace();
        }

        return detail;

    }

    /**
     * Collects BOOK_SERVICE from every row in query order. An empty table gives an empty list, and
     * a NULL cell is added as a null entry.
     */
    public List<String> retrive_service() {
        List<String> service_detail = new ArrayList<>();
        try {

            SQLiteDatabase db = this.getReadableDatabase();
            Cursor cursor2 = db.rawQuery("Select BOOK_SERVICE from HISTORY ;",null);
            if(cursor2.moveToFirst()){
                do {
                    service_detail.add(cursor2.getString(cursor2.getColumnIndex("BOOK_SERVICE")));
                } while (cursor2.moveToNext());
            }
            cursor2.close();

            db.close();

        } catch (Exception e) {
            e.printStackTrace();
        }

        return service_detail;
    }


    /**
     * Same pattern as retrive_service, applied to the BOOK_TEST_DRIVE column.
     */
    public List<String> retrive_test_drive() {
        List<String> test_drive = new ArrayList<>();
        try {

            SQLiteDatabase db = this.getReadableDatabase();
            Cursor cursor2 = db.rawQuery("Select BOOK_TEST_DRIVE from HISTORY ;",null);
            if(cursor2.moveToFirst()){
                do {
                    test_drive.add(cursor2.getString(cursor2.getColumnIndex("BOOK_TEST_DRIVE")));
                } while (cursor2.moveToNext());
            }
            cursor2.close();

            db.close();

        } catch (Exception e) {
            e.printStackTrace();
        }

        return test_drive;
    }

    /**
     * Same pattern as retrive_service, applied to the INSURANCE column.
     */
    public List<String> retrive_insurance() {
        List<String> insurance_detail = new ArrayList<>();
        try {

            SQLiteDatabase db = this.getReadableDatabase();
            Cursor cursor2 = db.rawQuery("Select INSURANCE from HISTORY ;",null);
            if(cursor2.moveToFirst()){
                do {
                    insurance_detail.add(cursor2.getString(cursor2.getColumnIndex("INSURANCE")));
                } while (cursor2.moveToNext());
            }
            cursor2.close();

            db.close();

        } catch (Exception e) {
            e.printStackTrace();
        }

        return insurance_detail;
    }

}
