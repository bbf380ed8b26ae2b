/*
 * Data holder for one dealer: contact and location details as Strings, ids as longs, and nested
 * lists of accessories, reviews, contact numbers, workshops and other typed entries. It is
 * Parcelable so it can move between Android components, but the parcel carries only part of the
 * state: the scalar fields plus the accessories list, which is written with writeTypedList and
 * rebuilt with Accessorie.CREATOR. The Parcel constructor must read values in exactly the order
 * writeToParcel writes them. The list getters and setters hand over the stored list object itself,
 * not a copy.
 */
package com.dalnorio.delhiford.Models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class Dealers implements Parcelable {
    /**
     * Ids default to 0 until set. In the parcel, userId and carId come right after dealerEmail.
     */
    private long dealerId, userId, carId;
    /**
     * Rating, distance and both coordinates are Strings, so a caller must parse them before any
     * comparison or map use. lattitude is the field's actual spelling and is used by its getter
     * and setter.
     */
    private String dealerName, dealerRating, dealerAddress, dealerImage,
            dealerEmail, distance, webSite, facebookLink, openingHour,
            googleMapLink, time, lattitude, longitude;
    /**
     * The only list included in the parcel. A null list is written as a marker and read back as
     * null, and each element goes through Accessorie's own writeToParcel.
     */
    private ArrayList<Accessorie> accessories;
    /**
     * This list and every list field below are left out of writeToParcel. An instance rebuilt from
     * a parcel has them all null, and they must be filled again before use.
     */
    private ArrayList<UserReview> userReviews;
    /**
     * Four separate contact lists of the same type, kept apart by which setter filled them rather
     * than by ContactNo's contactType.
     */
    private ArrayList<ContactNo> serviceStationNo, accidental, insurance, roadContact;
    private ArrayList<WorkShop> workShops;
    /**
     * OtherData lists, where each entry carries its own data and type strings.
     */
    private ArrayList<OtherData> offer, workingDays, dealerPriceList;

    public Dealers() {
    }

    /**
     * Each read pairs with the write at the same position in writeToParcel. For example, the
     * fourteenth value is the accessories list; reading a String there instead would misalign
     * time, lattitude and longitude, which follow it.
     */
    protected Dealers(Parcel in) {
        dealerId = in.readLong();
        dealerName = in.readString();
        dealerRating = in.readString();
        dealerAddress = in.readString();
        dealerImage = in.readString();
        dealerEmail = in.readString();
        userId = in.readLong();
        carId = in.readLong();
        distance = in.readString();
        webSite = in.readString();
        facebookLink = in.readString();
        openingHour = in.readString();
        googleMapLink = in.readString();
        // Needs Accessorie.CREATOR so each element is rebuilt through Accessorie's Parcel
        // constructor. It returns null when the writer stored a null list.
        accessories = in.createTypedArrayList(Accessorie.CREATOR);
        time = in.readString();
        lattitude = in.readString();
        longitude = in.readString();
    }

    public static final Creator<Dealers> CREATOR = new Creator<Dealers>() {
        @Override
        public Dealers createFromParcel(Parcel in) {
            return new Dealers(in);
        }

        @Override
        public Dealers[] newArray(int size) {
            return new Dealers[size];
        }
    };

    /**
     * The list getters return the stored object, so a caller's edits change this dealer's data
     * directly.
     */
    public ArrayList<Accessorie> getAccessories() {
        return accessories;
    }

    public ArrayList<ContactNo> getAccidental() {
        return accidental;
    }

    public long getCarId() {
        return carId;
    }

    public String getDealerAddress() {
        return dealerAddress;
    }

    public String getDealerEmail() {
        return dealerEmail;
    }

    public long getDealerId() {
        return dealerId;
    }

    public String getDealerImage() {
        return dealerImage;
    }

    public String getDealerName() {
        return dealerName;
    }

    public ArrayList<OtherData> getDealerPriceList() {
        return dealerPriceList;
    }

    public String getDealerRating() {
        return dealerRating;
    }

    public String getDistance() {
        return distance;
    }

    public String getFacebookLink() {
        return facebookLink;
    }

    public String getGoogleMapLink() {
        return googleMapLink;
    }

    public ArrayList<ContactNo> getInsurance() {
        return insurance;
    }

    public String getLattitude() {
        return lattitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public ArrayList<OtherData> getOffer() {
        return offer;
    }

    public String getOpeningHour() {
        return openingHour;
    }

    public ArrayList<ContactNo> getRoadContact() {
        return roadContact;
    }

    public ArrayList<ContactNo> getServiceStationNo() {
        return serviceStationNo;
    }

    public String getTime() {
        return time;
    }

    public long getUserId() {
        return userId;
    }

    public ArrayList<UserReview> getUserReviews() {
        return userReviews;
    }

    public String getWebSite() {
        return webSite;
    }

    public ArrayList<WorkShop> getWorkShops() {
        return workShops;
    }

    public ArrayList<OtherData> getWorkingDays() {
        return workingDays;
    }

    public void setAccessories(ArrayList<Accessorie> accessories) {
        this.accessories = accessories;
    }

    public void setAccidental(ArrayList<ContactNo> accidental) {
        this.accidental = accidental;
    }

    public void setCarId(long carId) {
        this.carId = carId;
    }

    public void setDealerAddress(String dealerAddress) {
        this.dealerAddress = dealerAddress;
    }

    public void setDealerEmail(String dealerEmail) {
        this.dealerEmail = dealerEmail;
    }

    public void setDealerId(long dealerId) {
        this.dealerId = dealerId;
    }

    public void setDealerImage(String dealerImage) {
        this.dealerImage = dealerImage;
    }

    public void setDealerName(String dealerName) {
        this.dealerName = dealerName;
    }

    public void setDealerPriceList(ArrayList<OtherData> dealerPriceList) {
        this.dealerPriceList = dealerPriceList;
    }

    public void setDealerRating(String dealerRating) {
        this.dealerRating = dealerRating;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public void setFacebookLink(String facebookLink) {
        this.facebookLink = facebookLink;
    }

    public void setGoogleMapLink(String googleMapLink) {
        this.googleMapLink = googleMapLink;
    }

    public void setInsurance(ArrayList<ContactNo> insurance) {
        this.insurance = insurance;
    }

    public void setLattitude(String lattitude) {
        this.lattitude = lattitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public void setOffer(ArrayList<OtherData> offer) {
        this.offer = offer;
    }

    public void setOpeningHour(String openingHour) {
        this.openingHour = openingHour;
    }

    public void setRoadContact(ArrayList<ContactNo> roadContact) {
        this.roadContact = roadContact;
    }

    public void setServiceStationNo(ArrayList<ContactNo> serviceStationNo) {
        this.serviceStationNo = serviceStationNo;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public void setUserReviews(ArrayList<UserReview> userReviews) {
        this.userReviews = userReviews;
    }

    public void setWebSite(String webSite) {
        this.webSite = webSite;
    }

    public void setWorkShops(ArrayList<WorkShop> workShops) {
        this.workShops = workShops;
    }

    public void setWorkingDays(ArrayList<OtherData> workingDays) {
        this.workingDays = workingDays;
    }

    /**
     * Includes the nested lists, so each element's own toString is called. A dealer with many
     * reviews or accessories produces a long string.
     */
    @Override
    public String toString() {
        return "Dealers{" +
                "dealerId=" + dealerId +
                ", dealerName='" + dealerName + '\'' +
                ", dealerRating='" + dealerRating + '\'' +
                ", dealerAddress='" + dealerAddress + '\'' +
                ", dealerImage='" + dealerImage + '\'' +
                ", dealerEmail='" + dealerEmail + '\'' +
                ", userId=" + userId +
                ", carId=" + carId +
                ", distance='" + distance + '\'' +
                ", dealerPriceList=" + dealerPriceList +
                ", webSite='" + webSite + '\'' +
                ", facebookLink='" + facebookLink + '\'' +
                ", openingHour='" + openingHour + '\'' +
                ", googleMapLink='" + googleMapLink + '\'' +
                ", accessories=" + accessories +
                ", userReviews=" + userReviews +
                ", serviceStationNo=" + serviceStationNo +
                ", accidental=" + accidental +
                ", insurance=" + insurance +
                ", roadContact=" + roadContact +
                ", workShops=" + workShops +
                ", offer=" + offer +
                ", workingDays=" + workingDays +
                ", lattitude='" + lattitude + '\'' +
                ", longitude='" + longitude + '\'' +
                ", time='" + time + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes seventeen values in a fixed order. Adding a field means adding a write here and a
     * read at the same position in the Parcel constructor, or the later fields are decoded
     * wrongly.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(dealerId);
        dest.writeString(dealerName);
        dest.writeString(dealerRating);
        dest.writeString(dealerAddress);
        dest.writeString(dealerImage);
        dest.writeString(dealerEmail);
        dest.writeLong(userId);
        dest.writeLong(carId);
        dest.writeString(distance);
        dest.writeString(webSite);
        dest.writeString(facebookLink);
        dest.writeString(openingHour);
        dest.writeString(googleMapLink);
        // writeTypedList writes the size and then each element through its writeToParcel, or -1
        // when the list is null.
        dest.writeTypedList(accessories);
        dest.writeString(time);
        dest.writeString(lattitude);
        dest.writeString(longitude);
    }
}
