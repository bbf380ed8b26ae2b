/*
 * Stores user profile rows (name, contact, email, address) in Profile_detail and reads back fields
 * of the newest row. insert_profile_data adds a row and returns its id. Each profile_last_* method
 * and last_id runs its own query, picking the row with the highest sr_id, and returns one column
 * from it. Reading several fields of the newest profile therefore takes one query per field.
 * Errors are caught and printed, and the read methods then return an empty string.
 */
package com.dalnorio.delhiford.sql_helper;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

/**
 * Profile_detail table in its own Study_india_profile file, apart from Sqlite_Table2_helper's
 * Study_india. sr_id is AUTOINCREMENT, so new ids only grow and deleted ids are not reused.
 */
public class Sqlite_helper extends SQLiteOpenHelper {
    // creating DB variables
    public static final int DB_VERSION = 1;
    private static final String LOGCAT = null;


    /**
     * The file name is fixed here, and DB_VERSION is the version that onUpgrade compares against.
     */
    public Sqlite_helper(Context context )
    {
        super(context, "Study_india_profile" ,null, DB_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db)
    {
        try {
            //creating table
            db.execSQL("CREATE TABLE Profile_detail " +
                    "(sr_id INTEGER PRIMARY KEY AUTOINCREMENT," +
                    "User_detail TEXT," +
                    "User_contact TEXT," +
                    "Email_id TEXT," +
                    "Address TEXT)");

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Runs only when DB_VERSION is raised above the stored version; it drops Profile_detail and
     * nothing more.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion)
    {
        db.execSQL("DROP TABLE IF EXISTS Profile_detail");

    }

    /**
     * Returns what db.insert gives: the new rowid, or -1 on a failed insert. Because sr_id is
     * INTEGER PRIMARY KEY, the rowid equals sr_id, so the first row in a new file returns 1.
     */
    public long insert_profile_data(String user_detail ,String user_contact ,String email_id ,String address ) {

        SQLiteDatabase db = this.getWritableDatabase();
        long result = 0;

        try {

            ContentValues values = new ContentValues();
            values.put("User_detail", user_detail);
            values.put("User_contact",user_contact);
            values.put("Email_id",email_id);
            values.put("Address",address);
            result = db.insert("Profile_detail", null, values);
            db.close();

        } catch (Exception e) {
            Log.e("========", "Error inserting ", e);
            e.printStackTrace();
        }

       return result ;
    }


    /**
     * DESC LIMIT 1 leaves at most one row, so moveToLast lands on the newest one. With ids 1 and 3
     * left after 2 was deleted, this returns "3". An empty table makes getString throw, which is
     * caught, and "" is returned.
     */
    public String last_id() {
        String lastId = "";
        Cursor cursor;
        try {
            SQLiteDatabase db = this.getReadableDatabase();
            String query = "Select * from " + "Profile_detail" + " ORDER BY sr_id  DESC LIMIT 1;";
            cursor = db.rawQuery(query, null);
            cursor.moveToLast();
            lastId = cursor.getString(cursor.getColumnIndex("sr_id"));
            cursor.close();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return lastId;
    }

    /**
     * Same newest-row query as last_id, reading the Address column.
     */
    public String profile_last_address() {
        String latest_address = "";
        Cursor cursor;
        try {
            SQLiteDatabase db = this.getReadableDatabase();
            String query = "Select * from Profile_detail" + " ORDER BY sr_id  DESC LIMIT 1;";
            cursor = db.rawQuery(query, null);
            cursor.moveToLast();
            latest_address = cursor.getString(cursor.getColumnIndex("Address"));
            cursor.close();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return latest_address;
    }

    /**
     * Same newest-row query as last_id, reading the Email_id column.
     */
    public String profile_last_email() {
        String latest_email = "";
        Cursor cursor;
        try {
            SQLiteDatabase db = this.getReadableDatabase();
            String query = "Select * from Profile_detail" + " ORDER BY sr_id  DESC LIMIT 1;";
            cursor = db.rawQuery(query, null);
            cursor.moveToLast();
            latest_email = cursor.getString(cursor.getColumnIndex("Email_id"));
            cursor.close();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return latest_email;
    }

    /**
     * Same newest-row query as last_id, reading the User_contact column.
     */
    public String profile_last_number() {
        String number = "";
        Cursor cursor;
        try {
            SQLiteDatabase db = this.getReadableDatabase();
            String query = "Select * from Profile_detail" + " ORDER BY sr_id  DESC LIMIT 1;";
            cursor = db.rawQuery(query, null);
            cursor.moveToLast();
            number = cursor.getString(cursor.getColumnIndex("User_contact"));
            cursor.close();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return number;
    }

    /**
     * Same newest-row query as last_id, reading the User_detail column.
     */
    public String profile_last_name() {
        String name = "";
        Cursor cursor;
        try {
            SQLiteDatabase db = this.getReadableDatabase();
            String query = "Select * from Profile_detail" + " ORDER BY sr_id  DESC LIMIT 1;";
            cursor = db.rawQuery(query, null);
            cursor.moveToLast();
            name = cursor.getString(cursor.getColumnIndex("User_detail"));
            cursor.close();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return name;
    }
}
