/*
 * Plain, non-Parcelable holder for one user's review of a dealer: name, rating, description and
 * image, keyed by userId and dealer_id. Dealers keeps a list of these, and that list is not
 * carried in its parcel.
 */
package com.dalnorio.delhiford.Models;

public class UserReview {
    /**
     * dealer_id uses an underscore, unlike the other models' dealerId, and its getter and setter
     * follow that spelling.
     */
    private long userId, dealer_id;
    /**
     * The rating is a String, so averaging it needs parsing first.
     */
    private String userName, userRatting, userRattingDescription, userImage;

    public long getDealer_id() {
        return dealer_id;
    }

    public long getUserId() {
        return userId;
    }

    public String getUserImage() {
        return userImage;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserRatting() {
        return userRatting;
    }

    public String getUserRattingDescription() {
        return userRattingDescription;
    }

    public void setDealer_id(long dealer_id) {
        this.dealer_id = dealer_id;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public void setUserImage(String userImage) {
        this.userImage = userImage;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setUserRatting(String userRatting) {
        this.userRatting = userRatting;
    }

    public void setUserRattingDescription(String userRattingDescription) {
        this.userRattingDescription = userRattingDescription;
    }

    /**
     * Prints every field.
     */
    @Override
    public String toString() {
        return "UserReview{" +
                "userId=" + userId +
                ", userName='" + userName + '\'' +
                ", userRatting='" + userRatting + '\'' +
                ", userRattingDescription='" + userRattingDescription + '\'' +
                ", userImage='" + userImage + '\'' +
                ", dealer_id=" + dealer_id +
                '}';
    }
}
