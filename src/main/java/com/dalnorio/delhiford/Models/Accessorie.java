/*
 * Plain data holder for one accessory offered for a car, with getters, setters and Android
 * Parcelable support so it can be passed between components. The Parcel constructor and
 * writeToParcel are a matched pair: writeToParcel writes the eight fields in a fixed sequence and
 * the constructor reads them back in that same sequence. CREATOR is what the framework calls to
 * rebuild instances, including when Dealers restores its accessories list.
 */
package com.dalnorio.delhiford.Models;

import android.os.Parcel;
import android.os.Parcelable;

public class Accessorie implements Parcelable {
    /**
     * The id is a long, but every other field is a String, including the price, so any arithmetic
     * on it needs parsing by the caller.
     */
    private long accessoriesId;
    private String accessoriesName;
    private String accessoriesDescription;
    private String accessoriesImage;
    private String accessoriesPrice;
    private String carName;
    private String imageUrl;
    private String dealerId;

    public Accessorie() {
    }

    /**
     * Reads must mirror writeToParcel one to one. Price comes before image here, unlike the field
     * declarations, and swapping any two reads would silently put one string into the other field.
     */
    protected Accessorie(Parcel in) {
        accessoriesId = in.readLong();
        accessoriesName = in.readString();
        accessoriesDescription = in.readString();
        accessoriesPrice = in.readString();
        accessoriesImage = in.readString();
        carName = in.readString();
        imageUrl = in.readString();
        dealerId = in.readString();
    }

    /**
     * Parcelable requires this static field; the framework uses it to rebuild single instances and
     * arrays.
     */
    public static final Creator<Accessorie> CREATOR = new Creator<Accessorie>() {
        @Override
        public Accessorie createFromParcel(Parcel in) {
            return new Accessorie(in);
        }

        @Override
        public Accessorie[] newArray(int size) {
            return new Accessorie[size];
        }
    };

    public String getAccessoriesDescription() {
        return accessoriesDescription;
    }

    public long getAccessoriesId() {
        return accessoriesId;
    }

    public String getAccessoriesImage() {
        return accessoriesImage;
    }

    public String getAccessoriesName() {
        return accessoriesName;
    }

    public String getAccessoriesPrice() {
        return accessoriesPrice;
    }

    public String getCarName() {
        return carName;
    }

    public String getDealerId() {
        return dealerId;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setAccessoriesDescription(String accessoriesDescription) {
        this.accessoriesDescription = accessoriesDescription;
    }

    public void setAccessoriesId(long accessoriesId) {
        this.accessoriesId = accessoriesId;
    }

    public void setAccessoriesImage(String accessoriesImage) {
        this.accessoriesImage = accessoriesImage;
    }

    public void setAccessoriesName(String accessoriesName) {
        this.accessoriesName = accessoriesName;
    }

    public void setAccessoriesPrice(String accessoriesPrice) {
        this.accessoriesPrice = accessoriesPrice;
    }

    public void setCarName(String carName) {
        this.carName = carName;
    }

    public void setDealerId(String dealerId) {
        this.dealerId = dealerId;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(accessoriesId);
        dest.writeString(accessoriesName);
        dest.writeString(accessoriesDescription);
        dest.writeString(accessoriesPrice);
        dest.writeString(accessoriesImage);
        dest.writeString(carName);
        dest.writeString(imageUrl);
        dest.writeString(dealerId);
    }
}
