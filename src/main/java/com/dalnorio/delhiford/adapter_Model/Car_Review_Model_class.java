/*
 * Plain holder for the five text fields of one car review (name, dob, contact, model and review),
 * which CarReview_Array_Adapter reads to fill a row; each field stays null until its setter is
 * called.
 */
package com.dalnorio.delhiford.adapter_Model;

public class Car_Review_Model_class {

    String name;
    String dob;

    String contact;
    String model;
    String review;

    public String getContact() {
        return contact;
    }

    public String getDob() {
        return dob;
    }

    public String getModel() {
        return model;
    }

    public String getName() {
        return name;
    }

    public String getReview() {
        return review;
    }

    public void setContact(String contact) {
        this.contact = contact;
    }

    public void setDob(String dob) {
        this.dob = dob;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setReview(String review) {
        this.review = review;
    }


}
