/*
 * Holds app-wide static state: the signed-in user and that user's car and dealer, read from the
 * local database, plus broadcast, sender id and key-name strings. The statics are shared by all
 * instances, so building another instance only fills fields that are still null.
 */
package com.dalnorio.delhiford.Utility;

import android.content.Context;

import com.dalnorio.delhiford.Database.DatabaseHandler;
import com.dalnorio.delhiford.Models.Cars;
import com.dalnorio.delhiford.Models.Dealers;
import com.dalnorio.delhiford.Models.User;

public class ApplicationConstants {
    public static String MESSAGE_BROADCAST = "CustomMessageBroadCast";
    public static String PROJECT_NO="YOUR_GCM_SENDER_ID";
    public static User user;
    public static Cars cars;
    public static Dealers dealers;

    public static final String SERVICESTATION="servicestation",OFFERS="offer",DEALER_PRICE_LIST="price_list",WORKING_DAYS="days",
            INSURANCE="insurance",WORKSHOP="workshop",ACCEDENTAL="accidental";


    public ApplicationConstants(Context context) {
        setData(context);
    }
    /**
     * Loads in dependency order: the user first, then cars only if a user exists, then dealers
     * only if cars exist. A value that is already set is never reloaded here.
     */
    public void setData(Context context){
        DatabaseHandler controller=new DatabaseHandler(context);
        if(user==null)
            user= controller.getUser();
        if(user !=null ){
        if(cars ==null)
         cars= controller.getCarsByUserId(user.getUserId());
        if (cars != null) {
            if(dealers==null)
            dealers=controller.getDealerByUser(user.getUserId());
        }}
    }


}
