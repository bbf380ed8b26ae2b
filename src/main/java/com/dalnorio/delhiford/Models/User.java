/*
 * Plain mutable holder for one user's id, name, email, mobile number and address. It is filled
 * through its setters after the empty constructor and read back through its getters.
 */
package com.dalnorio.delhiford.Models;

/**
 * The app's user as sign-up stores it; userId is the row's primary key.
 */
public class User {
    /**
     * A primitive long, so an id never set reads as 0, not null.
     */
    private long userId;
    /**
     * Each string stays null until its setter runs.
     */
    private String userName, emailId, userMobileNo, userAddress;

    public User() {
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getEmailId() {
        return emailId;
    }

    public void setEmailId(String emailId) {
        this.emailId = emailId;
    }

    public String getUserMobileNo() {
        return userMobileNo;
    }

    public void setUserMobileNo(String userMobileNo) {
        this.userMobileNo = userMobileNo;
    }

    public String getUserAddress() {
        return userAddress;
    }

    public void setUserAddress(String userAddress) {
        this.userAddress = userAddress;
    }

    @Override
    public String toString() {
        // Each string field is printed inside single quotes, so an unset one shows as
        // userName='null' rather than being left out.
        return "User{" +
                "userId=" + userId +
                ", userName='" + userName + '\'' +
                ", emailId='" + emailId + '\'' +
                ", userMobileNo='" + userMobileNo + '\'' +
                ", userAddress='" + userAddress + '\'' +
                '}';
    }
}
