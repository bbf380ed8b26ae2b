/*
 * Server endpoint URLs plus builders that turn user, car, chat and dealer data into request
 * bodies. Most builders return form strings of the shape key=value&key=value, with values passed
 * through encodeParam. The two car builders wrap a JSON object in a single data= field, and
 * updateDealerId returns raw JSON. Utils supplies the date, time and timestamp strings stamped
 * into the feedback, complaint, chat and quick-connect bodies.
 */
package com.dalnorio.delhiford.Utility;

import android.util.Log;

import com.dalnorio.delhiford.Models.Cars;
import com.dalnorio.delhiford.Models.ChatModel;
import com.dalnorio.delhiford.Models.User;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

public class WebConstants {
    private static final String TAG=WebConstants.class.getSimpleName();
    public static final String add_car_url="https://www.dealer-services.example/dealerapp/add_car.php";

    public static final String otp_url="https://api.textlocal.in/send/";
    public static final String Conn="Check your internet connection";
    public static final String complain="https://www.dealer-services.example/dealerapp/complaint.php";
    public static final String updateDealerId="https://www.dealer-services.example/dealerapp/update_delarid.php";
    public static final String gcmRegister="https://www.dealer-services.example/dealerapp/webservices/insertgcm.php";

    public static final String getUserDetailsUrl="https://www.dealer-services.example/dealerapp/webservices/user_detail_webservice.php";

    public static final String sendMessage="https://www.dealer-services.example/dealerapp/delar/chat_webservice.php";

    public static String feedback="https://www.dealer-services.example/dealerapp/feedback.php";

    public static final String crashReport = "https://www.dealer-services.example/app_crash/appcrash_webservice.php";

    public static final String   accessories="https://www.dealer-services.example/dealerapp/delar/accessories_webservice.php";

    public static final String  update_Data="https://www.dealer-services.example/dealerapp/retrun_data.php";
    public static final String QuikConnect="https://www.dealer-services.example/dealerapp/quick_chat.php";

    public static final String   url="https://www.dealer-services.example/dealerapp/Book_services.php";
    public static final String   history="https://www.dealer-services.example/dealerapp/webservices/updated_ford_api.php";
    public static final String   insurance="https://www.dealer-services.example/dealerapp/insurance.php";

    public static final String   chat="https://www.dealer-services.example/dealerapp/tri_chat.php";
    public static final String   chat_details="https://www.dealer-services.example/dealerapp/tri_chat_details.php";


    public static final String   book_test_drive_url="https://www.dealer-services.example/dealerapp/testdrive.php";

    /**
     * Builds JSON from the user's contact fields, the car's name, variant, plate, registration and
     * insurance dates, and lng/lat. With a null car it returns "data=" with an empty value before
     * touching user; otherwise user must be non-null. A JSONException leaves json empty, so the
     * body is again "data=".
     */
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
            // toString gives compact JSON, which encodeParam then percent-encodes so its braces,
            // quotes and commas travel as one form value.
            json= jsonObject.toString();
            Log.e(TAG, "add_car_make_json: "+json );
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return "data="+encodeParam(json);
    }
    /**
     * Produces exactly the same body as update_make_json for the same arguments; a field changed
     * in one is not picked up by the other.
     */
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
        return "data="+encodeParam(json);
    }

    /**
     * dealerId is a long appended as digits, so it needs no encoding; for example 42 gives
     * "opType=getCarAccessories&delar_id=42".
     */
    public  static String getAccessories(long dealerId) {
        return new StringBuffer()
                .append("opType=getCarAccessories&")
                .append("delar_id="+dealerId)
                .toString();
    }

    public static String getUserDetails(String phone){
        return new StringBuffer()
                .append("opType=checkexistingusernum&")
                .append("phone="+encodeParam(phone))
                .toString();
    }

    /**
     * ReportTime carries the current Date in its toString() form, URL-encoded so its spaces become
     * '+' signs.
     */
    public static String reportCrash(String crash_description){
        return new StringBuffer()
                .append("opType=insetappcrash&")
                .append("packageName=com.dalnorio.delhiford&")
                .append("Appname=Dealer Connect&")
                .append("ReportTime="+encodeParam(new Date())+"&")
                .append("Crash_Description="+encodeParam(crash_description))
                .toString();
    }
    /**
     * Both from and userid carry the model's user id. date_time is the Utils.timestamp() value at
     * call time, encoded.
     */
    public static String sendMessage(ChatModel model){

        return new StringBuffer()
                .append("date_time="+encodeParam(Utils.timestamp())+"&")
                .append("from="+model.getUserId()+"&")
                .append("userid="+model.getUserId()+"&")
                .append("message="+encodeParam(model.getMessage()))
                .toString();


    }
    /**
     * The body is only the userid field followed by a trailing '&'.
     */
    public static String  recieveMessage(ChatModel model){

        return new StringBuffer()
                .append("userid="+model.getUserId()+"&")
                .toString();


    }
    /**
     * Name, phone, email, address and created_at are encoded; dealerId is appended as digits and
     * regId as given. created_at is the current Date's toString().
     */
    public static String registerForChat(User user,long dealerId,String regId){
        return new StringBuffer()
                .append("user_name="+encodeParam(user.getUserName())+"&")
                .append("user_phone="+encodeParam(user.getUserMobileNo())+"&")
                .append("user_email="+encodeParam(user.getEmailId())+"&")
                .append("user_address="+encodeParam(user.getUserAddress())+"&")
                .append("delar_id="+dealerId+"&")
                .append("reg_id="+regId+"&")
                .append("created_at="+encodeParam(new Date())).toString();
    }
    /**
     * feedback and complain differ only in the key that carries subject ("feedback" versus
     * "complaint"). Both stamp the Utils date and time at call time. Both need non-null user and
     * cars, since their getters are called directly.
     */
    public static String feedback(User user,Cars cars ,String message ,String app ,String subject){

        return new StringBuffer()
                .append("name="+encodeParam(user.getUserName())+"&")
                .append("email="+encodeParam(user.getEmailId())+"&")
                .append("phone="+encodeParam(user.getUserMobileNo())+"&")
                .append("date="+encodeParam(Utils.getDate())+"&")
                .append("time="+encodeParam(Utils.getTime())+"&")
                .append("car="+encodeParam(cars.getCarName())+"&")
                .append("app="+encodeParam(app)+"&")
                .append("feedback="+encodeParam(subject)+"&")
                .append("address="+encodeParam(user.getUserAddress())+"&")
                .append("message="+encodeParam(message)).toString();
    }

    public static String complain(
            User user,
            Cars cars,
            String message,
            String app,
            String subject) {

        return new StringBuffer().append("name=" + encodeParam(user.getUserName()) + "&")
                .append("email=" +encodeParam(user.getEmailId()) + "&")
                .append("phone=" + encodeParam(user.getUserMobileNo()) + "&")
                .append("date=" + encodeParam(Utils.getDate()) + "&")
                .append("time=" + encodeParam(Utils.getTime()) + "&")
                .append("car=" + encodeParam(cars.getCarName()) + "&")
                .append("app=" + encodeParam(app) + "&")
                .append("complaint=" + encodeParam(subject) + "&")
                .append("address=" + encodeParam(user.getUserAddress()) + "&")
                .append("message=" + encodeParam(message)).toString();
    }

    /**
     * Unlike the other builders, this returns plain JSON such as
     * {"phone":<phoneNumber>,"dealerid":42}, with no form key and no encoding. A JSONException
     * keeps whichever fields were already put.
     */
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

    /**
     * The type field carries the encoded current Date, while the date field is the caller's
     * string.
     */
    public static String bookTestDriver(User user,String carName,String date){
        StringBuffer buffer=new StringBuffer().append("name="+encodeParam(user.getUserName())+"&")
                .append("email="+encodeParam(user.getEmailId())+"&")
                .append("phone="+encodeParam(user.getUserMobileNo())+"&")
                .append("date="+encodeParam(date)+"&")
                .append("car="+encodeParam(carName)+"&")
                .append("address="+encodeParam(user.getUserAddress())+"&")
                .append("type="+encodeParam(new Date()));
        return buffer.toString();
    }

    /**
     * For example, the email "a b@x" is sent as "a+b%40x". date_time is the timestamp at call
     * time.
     */
    public static  String quickConnect(String email, String phone){
        return new StringBuffer()
                .append("email="+encodeParam(email)+"&")
                .append("phone="+encodeParam(phone)+"&")
                .append("date_time="+encodeParam(Utils.timestamp())).toString();
    }

    // form values go URL-encoded, so an '&', '=' or '%' typed by the user stays inside its field
    private static String encodeParam(Object value) {
        try {
            // String.valueOf turns null into the text "null", and Dates or numbers into their
            // toString(), so every argument type takes one path; for example "a&b c" becomes
            // "a%26b+c".
            return URLEncoder.encode(String.valueOf(value), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            // Every Java platform must support UTF-8, so this branch is not expected. It is
            // rethrown unchecked rather than forcing callers to handle it.
            throw new RuntimeException(e);
        }
    }
}
