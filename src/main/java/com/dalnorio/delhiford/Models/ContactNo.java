/*
 * Plain holder for one phone number tied to a dealer, with a free-text type. Dealers and WorkShop
 * keep lists of these.
 */
package com.dalnorio.delhiford.Models;

public class ContactNo {
    private long contactId, dealerId;
    /**
     * The number is a String, so leading zeros or a plus sign are kept.
     */
    private String contactNo, contactType;

    public long getContactId() {
        return contactId;
    }

    public String getContactNo() {
        return contactNo;
    }

    public String getContactType() {
        return contactType;
    }

    public long getDealerId() {
        return dealerId;
    }

    public void setContactId(long contactId) {
        this.contactId = contactId;
    }

    public void setContactNo(String contactNo) {
        this.contactNo = contactNo;
    }

    public void setContactType(String contactType) {
        this.contactType = contactType;
    }

    public void setDealerId(long dealerId) {
        this.dealerId = dealerId;
    }

    /**
     * dealerId is printed in quotes even though it is a long.
     */
    @Override
    public String toString() {
        return "ContactNo{" +
                "contactId=" + contactId +
                ", contactNo='" + contactNo + '\'' +
                ", contactType='" + contactType + '\'' +
                ", dealerId='" + dealerId + '\'' +
                '}';
    }
}
