package com.dalnorio.delhiford;

import java.io.Serializable;

/**
 * One test drive booking as History reads it from the server's "test" array.
 */
public class TestDeriveModel implements Serializable {
    private String type, car, date;

    public String getCar() {
        return car;
    }

    public String getDate() {
        return date;
    }

    public String getType() {
        return type;
    }

    public void setCar(String car) {
        this.car = car;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setType(String type) {
        this.type = type;
    }
}
