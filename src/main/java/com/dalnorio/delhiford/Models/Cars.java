/*
 * Data holder for one user's car: name, image, model, a fuel list, registration number and date,
 * insurance expiry and a beacon id, with Parcelable support for passing between Android
 * components. writeToParcel writes ten values in a fixed order, and the Parcel constructor reads
 * them back in the same order. CREATOR rebuilds instances for the framework.
 */
package com.dalnorio.delhiford.Models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class Cars implements Parcelable {
    /**
     * The ids travel as longs in the parcel. All other scalar fields are Strings, so the dates are
     * neither parsed nor checked here.
     */
    private long carId, userId;
    /**
     * Written with writeStringList and read with createStringArrayList, so a null list comes back
     * as null and an empty list comes back empty.
     */
    private ArrayList<String> carFuel;
    private String carName, carImage, carModel, regNo, regDate, insuranceExpire;

    public String getBeaconId() {
        return beaconId;
    }

    public void setBeaconId(String beaconId) {
        this.beaconId = beaconId;
    }

    /**
     * Although it is declared after its accessors, it is still part of the parcel, as the last
     * value written and read.
     */
    private String beaconId;

    public Cars() {
    }

    /**
     * Reads mirror writeToParcel one to one. The fuel list sits between carModel and regNo, so any
     * change to the order on one side must be made on the other.
     */
    protected Cars(Parcel in) {
        carId = in.readLong();
        userId = in.readLong();
        carName = in.readString();
        carImage = in.readString();
        carModel = in.readString();
        carFuel = in.createStringArrayList();
        regNo = in.readString();
        regDate = in.readString();
        insuranceExpire = in.readString();
        beaconId = in.readString();
    }

    public static final Creator<Cars> CREATOR = new Creator<Cars>() {
        @Override
        public Cars createFromParcel(Parcel in) {
            return new Cars(in);
        }

        @Override
        public Cars[] newArray(int size) {
            return new Cars[size];
        }
    };

    public ArrayList<String> getCarFuel() {
        return carFuel;
    }

    public long getCarId() {
        return carId;
    }

    public String getCarImage() {
        return carImage;
    }

    public String getCarModel() {
        return carModel;
    }

    public String getCarName() {
        return carName;
    }

    public String getInsuranceExpire() {
        return insuranceExpire;
    }

    public String getRegDate() {
        return regDate;
    }

    public String getRegNo() {
        return regNo;
    }

    public long getUserId() {
        return userId;
    }

    public void setCarFuel(ArrayList<String> carFuel) {
        this.carFuel = carFuel;
    }

    public void setCarId(long carId) {
        this.carId = carId;
    }

    public void setCarImage(String carImage) {
        this.carImage = carImage;
    }

    public void setCarModel(String carModel) {
        this.carModel = carModel;
    }

    public void setCarName(String carName) {
        this.carName = carName;
    }

    public void setInsuranceExpire(String insuranceExpire) {
        this.insuranceExpire = insuranceExpire;
    }

    public void setRegDate(String regDate) {
        this.regDate = regDate;
    }

    public void setRegNo(String regNo) {
        this.regNo = regNo;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    /**
     * Lists every field except beaconId.
     */
    @Override
    public String toString() {
        return "Cars{" +
                "carId=" + carId +
                ", userId=" + userId +
                ", carName='" + carName + '\'' +
                ", carImage='" + carImage + '\'' +
                ", carModel='" + carModel + '\'' +
                ", carFuel=" + carFuel +
                ", regNo='" + regNo + '\'' +
                ", regDate='" + regDate + '\'' +
                ", insuranceExpire='" + insuranceExpire + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The order of writes here defines the parcel layout that the protected constructor decodes.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(carId);
        dest.writeLong(userId);
        dest.writeString(carName);
        dest.writeString(carImage);
        dest.writeString(carModel);
        dest.writeStringList(carFuel);
        dest.writeString(regNo);
        dest.writeString(regDate);
        dest.writeString(insuranceExpire);
        dest.writeString(beaconId);
    }
}
