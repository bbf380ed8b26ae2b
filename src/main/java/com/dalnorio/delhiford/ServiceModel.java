/*
 * Holds one booking's five text fields behind plain getters and setters, with no checks or
 * conversion; being Serializable, the object can be written whole into a Bundle or Intent extra.
 */
package com.dalnorio.delhiford;

import java.io.Serializable;

/**
 * One service booking as History reads it from the server's "service" array.
 */
public class ServiceModel implements Serializable {
    /**
     * Each field stays null until its setter runs, and each getter then returns that null.
     */
    private String car, date, type, time, cupon;

    public String getCar() {
        return car;
    }

    public String getCupon() {
        return cupon;
    }

    public String getDate() {
        return date;
    }

    public String getTime() {
        return time;
    }

    public String getType() {
        return type;
    }

    public void setCar(String car) {
        this.car = car;
    }

    public void setCupon(String cupon) {
        this.cupon = cupon;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setType(String type) {
        this.type = type;
    }
}
