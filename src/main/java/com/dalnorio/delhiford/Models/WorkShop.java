/*
 * Data holder for one workshop of a dealer, with name, address, image, ids and a list of contact
 * numbers, made Parcelable for passing between Android components. writeToParcel writes five
 * scalar values and the Parcel constructor reads them back in the same order. The contact list is
 * not part of the parcel, so a rebuilt instance has it null.
 */
package com.dalnorio.delhiford.Models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class WorkShop implements Parcelable {
    private long workShopId, dealerId;
    private String workShopName, workShopAddress, workShopImage;
    /**
     * The field shares its name with the ContactNo type. Java tells them apart by context, which
     * is why the type still resolves in ArrayList<ContactNo>.
     */
    private ArrayList<ContactNo> ContactNo;

    public WorkShop() {
    }

    /**
     * dealerId is read last because writeToParcel writes it last, after the three strings. Reading
     * it before the strings would decode string data as a long.
     */
    protected WorkShop(Parcel in) {
        workShopId = in.readLong();
        workShopName = in.readString();
        workShopAddress = in.readString();
        workShopImage = in.readString();
        dealerId = in.readLong();
    }

    public static final Creator<WorkShop> CREATOR = new Creator<WorkShop>() {
        @Override
        public WorkShop createFromParcel(Parcel in) {
            return new WorkShop(in);
        }

        @Override
        public WorkShop[] newArray(int size) {
            return new WorkShop[size];
        }
    };

    public ArrayList<ContactNo> getContactNo() {
        return ContactNo;
    }

    public long getDealerId() {
        return dealerId;
    }

    public String getWorkShopAddress() {
        return workShopAddress;
    }

    public long getWorkShopId() {
        return workShopId;
    }

    public String getWorkShopImage() {
        return workShopImage;
    }

    public String getWorkShopName() {
        return workShopName;
    }

    /**
     * Stores the given list itself, not a copy.
     */
    public void setContactNo(ArrayList<ContactNo> workShopContactNo) {
       this.ContactNo = workShopContactNo;
    }

    public void setDealerId(long dealerId) {
        this.dealerId = dealerId;
    }

    public void setWorkShopAddress(String workShopAddress) {
        this.workShopAddress = workShopAddress;
    }

    public void setWorkShopId(long workShopId) {
        this.workShopId = workShopId;
    }

    public void setWorkShopImage(String workShopImage) {
        this.workShopImage = workShopImage;
    }

    public void setWorkShopName(String workShopName) {
        this.workShopName = workShopName;
    }

    /**
     * Prints the contact list but not dealerId.
     */
    @Override
    public String toString() {
        return "WorkShop{" +
                "workShopId=" + workShopId +
                ", workShopName='" + workShopName + '\'' +
                ", workShopAddress='" + workShopAddress + '\'' +
                ", workShopImage='" + workShopImage + '\'' +
                ", ContactNo=" + ContactNo +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(workShopId);
        dest.writeString(workShopName);
        dest.writeString(workShopAddress);
        dest.writeString(workShopImage);
        dest.writeLong(dealerId);
    }
}
