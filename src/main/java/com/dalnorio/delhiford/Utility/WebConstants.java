package com.dalnorio.delhiford.Utility;

import android.util.Log;

import com.dalnorio.delhiford.Models.Cars;
import com.dalnorio.delhiford.Models.ChatModel;
import com.dalnorio.delhiford.Models.User;

import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

public class WebConstants {
    private static final String TAG=WebConstants.class.getSimpleName();
    public static final String add_car_url="http://www.dealer-services.example/dealerapp/add_car.php";

    public static final String otp_url="http://api.textlocal.in/send/";
    public static final String Conn="Check your internet connection";
    public static final String complain="http://www.dealer-services.example/dealerapp/complaint.php";
    public static final String updateDealerId="http://www.dealer-services.example/dealerapp/update_delarid.php";
    public static final String gcmRegister="http://www.dealer-services.example/dealerapp/webservices/insertgcm.php";

    public static final String getUserDetailsUrl="http://www.dealer-services.example/dealerapp/webservices/user_detail_webservice.php";

    public static final String sendMessage="http://www.dealer-services.example/dealerapp/delar/chat_webservice.php";

    public static String feedback="http://www.dealer-services.example/dealerapp/feedback.php";

    public static final String crashReport = "http://www.dealer-services.example/app_crash/appcrash_webservice.php";

    public static final String   accessories="http://www.dealer-services.example/dealerapp/delar/accessories_webservice.php";

    public static final String  update_Data="http://www.dealer-services.example/dealerapp/retrun_data.php";
    public static final String QuikConnect="http://www.dealer-services.example/dealerapp/quick_chat.php";

    public static final String   url="http://www.dealer-services.example/dealerapp/Book_services.php";
    public static final String   history="http://www.dealer-services.example/dealerapp/webservices/updated_ford_api.php";
    public static final String   insurance="http://www.dealer-services.example/dealerapp/insurance.php";

    public static final String   chat="http://www.dealer-services.example/dealerapp/tri_chat.php";
    public static final String   chat_details="http://www.dealer-services.example/dealerapp/tri_chat_details.php";


    public static final String   book_test_drive_url="http://www.dealer-services.example/dealerapp/testdrive.php";

    public static  String update_make_json(User user , Cars cars , double longitude, double latitude){
        String json="";
        Log.i(TAG,""+user);
        if (cars==null)return "data="+json;
        try {
            JSONObject jsonObject=new JSONObject();
            jsonObject.put("phone", user.getUserMobileNo());
            jsonObject.put("name", user.getUserName());
            jsonObject.put("email",user.getEmailId());
            jsonObject.put("address",user.getUserAddress());
            jsonObject.put("carname", cars.getCarName());
            jsonObject.put("carvariant", cars.getCarModel());
            jsonObject.put("car_plate_number", cars.getRegNo());
            jsonObject.put("Registration_date",cars.getRegDate());
            jsonObject.put("insurance_expire_date",cars.getInsuranceExpire());
            jsonObject.put("lng",longitude);
            jsonObject.put("lat", latitude);
            json= jsonObject.toString();
            Log.e(TAG, "add_car_make_json: "+json );
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return "data="+json;
    }
    public static  String add_car_make_json(User user , Cars cars , double longitude, double latitude){
        String json="";
        Log.i(TAG,""+user);
        if (cars==null)return "data="+json;
        try {
            JSONObject jsonObject=new JSONObject();
            jsonObject.put("phone", user.getUserMobileNo());
            jsonObject.put("name", user.getUserName());
            jsonObject.put("email",user.getEmailId());
            jsonObject.put("address",user.getUserAddress());
            jsonObject.put("carname", cars.getCarName());
            jsonObject.put("carvariant", cars.getCarModel());
            jsonObject.put("car_plate_number", cars.getRegNo());
            jsonObject.put("Registration_date",cars.getRegDate());
            jsonObject.put("insurance_expire_date",cars.getInsuranceExpire());
            jsonObject.put("lng",longitude);
            jsonObject.put("lat", latitude);
            json= jsonObject.toString();
            Log.e(TAG, "add_car_make_json: "+json );
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return "data="+json;
    }

    public  static String getAccessories(long dealerId) {
        return new StringBuffer()
                .append("opType=getCarAccessories&")
                .append("delar_id="+dealerId)
                .toString();
    }

    public static String getUserDetails(String phone){
        return new StringBuffer()
                .append("opType=checkexistingusernum&")
                .append("phone="+phone)
                .toString();
    }

    public static String reportCrash(String crash_description){
        return new StringBuffer()
                .append("opType=insetappcrash&")
                .append("packageName=com.dalnorio.delhiford&")
                .append("Appname=Dealer Connect&")
                .append("ReportTime="+new Date()+"&")
                .append("Crash_Description="+crash_description)
                .toString();
    }
    public static String sendMessage(ChatModel model){

        return new StringBuffer()
                .append("date_time="+Utils.timestamp()+"&")
                .append("from="+model.getUserId()+"&")
                .append("userid="+model.getUserId()+"&")
                .append("message="+model.getMessage())
                .toString();


    }
    public static String  recieveMessage(ChatModel model){

        return new StringBuffer()
                .append("userid="+model.getUserId()+"&")
                .toString();


    }
    public static String registerForChat(User user,long dealerId,String regId){
        return new StringBuffer()
                .append("user_name="+user.getUserName()+"&")
                .append("user_phone="+user.getUserMobileNo()+"&")
                .append("user_email="+user.getEmailId()+"&")
                .append("user_address="+user.getUserAddress()+"&")
                .append("delar_id="+dealerId+"&")
                .append("reg_id="+regId+"&")
                .append("created_at="+new Date()).toString();
    }
    public static String feedback(User user,Cars cars ,String address ,String app ,String message){

        return new StringBuffer()
                .append("name="+user.getUserName()+"&")
                .append("email="+user.getEmailId()+"&")
                .append("phone="+user.getUserMobileNo()+"&")
                .append("date="+Utils.getDate()+"&")
                .append("time="+Utils.getTime()+"&")
                .append("car="+cars.getCarName()+"&")
                .append("app="+app+"&")
                .append("feedback="+message+"&")
                .append("address="+user.getUserAddress()+"&")
                .append("message="+address).toString();
    }

    public static String complain(
            User user,
            Cars cars,
            String address,
            String app,
            String message) {

        return new StringBuffer().append("name=" + user.getUserName() + "&")
                .append("email=" +user.getEmailId() + "&")
                .append("phone=" + user.getUserMobileNo() + "&")
                .append("date=" + Utils.getDate() + "&")
                .append("time=" + Utils.getTime() + "&")
                .append("car=" + cars.getCarName() + "&")
                .append("app=" + app + "&")
                .append("complaint=" + message + "&")
                .append("address=" + user.getUserAddress() + "&")
                .append("message=" + address).toString();
    }

    public static String updateDealerId(String phoneNumber ,long dealerId){

        JSONObject dealerIdUpdate=new JSONObject();
        try {
            dealerIdUpdate.put("phone",phoneNumber);
            dealerIdUpdate.put("dealerid",dealerId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return dealerIdUpdate.toString();
    }

    public static String bookTestDriver(User user,String carName,String date){
        StringBuffer buffer=new StringBuffer().append("name="+user.getUserName()+"&")
                .append("email="+user.getEmailId()+"&")
                .append("phone="+user.getUserMobileNo()+"&")
                .append("date="+date+"&")
                .append("car="+carName+"&")
                .append("address="+user.getUserAddress()+"&")
                .append("type="+new Date());
        return buffer.toString();
    }

    public static  String quickConnect(String email, String phone){
        return new StringBuffer()
                .append("email="+email+"&")
                .append("phone="+phone+"&")
                .append("date_time="+Utils.timestamp()).toString();
    }
}
